/*
 * Holds one rental entry for a parking space as string properties that a data-binding layout can
 * observe and that Java serialization can write whole. Each setter stores its value and then calls
 * notifyPropertyChanged with a fixed integer id, so bound views refresh just that property, and
 * getters return the field unchanged. No setter validates its input or depends on another setter,
 * so calls may come in any order.
 */
package entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.io.Serializable;

public class MyCaragraItemEntity extends BaseObservable implements Serializable{
    /**
     *"rent_id": "租赁ID",
     "garage_id": "车位ID",
     "garage_sn": "车位编号",
     "start_time": "开始时间",
     "end_time": "结束时间",
     * **/

    private static final long serialVersionUID = 1L;

    /**
     * rent_id starts as an empty string, not null, while garage_id, garage_sn, name and phone have
     * no initializer and return null until set.
     */
    @Bindable
    private String rent_id="";
    @Bindable
    private String garage_id;
    @Bindable
    private  String garage_sn;
    /**
     * type defaults to "1", index to "0", date to empty, and both start and end time to "00:00",
     * so a new item reads as having equal start and end times.
     */
    @Bindable
    private String type="1";
    @Bindable
    private String date="";
    @Bindable
    private String start_time="00:00";
    @Bindable
    private String index="0";
    @Bindable
    private String end_time="00:00";
    /**
     * week defaults to the text "[]"; the class never parses it, so whatever text callers store
     * comes back verbatim.
     */
    @Bindable
    private String week="[]";
    @Bindable
    private String name;
    @Bindable
    private String phone;
    private boolean editEnable=false;

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
        notifyPropertyChanged(49);
    }

    public String getRent_id() {
        return rent_id;
    }

    public void setRent_id(String rent_id) {
        this.rent_id = rent_id;
        notifyPropertyChanged(83);
    }

    public String getGarage_id() {
        return garage_id;
    }

    public void setGarage_id(String garage_id) {
        this.garage_id = garage_id;
        notifyPropertyChanged(35);
    }

    public String getGarage_sn() {
        return garage_sn;
    }

    public void setGarage_sn(String garage_sn) {
        this.garage_sn = garage_sn;
        notifyPropertyChanged(38);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
        notifyPropertyChanged(139);
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
        notifyPropertyChanged(28);
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
        notifyPropertyChanged(116);
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
        notifyPropertyChanged(30);
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
        notifyPropertyChanged(145);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(66);
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        notifyPropertyChanged(75);
    }

    public boolean isEditEnable() {
        return editEnable;
    }

    public void setEditEnable(boolean editEnable) {
        this.editEnable = editEnable;
    }
}
