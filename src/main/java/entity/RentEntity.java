/*
 * Serializable, observable record of one rental: an id, type, garage number, date, start and end
 * time, and week, all held as strings. Each setter assigns and notifies a fixed id. The type id
 * 139 is the same one Repair_listEntity uses for its type.
 */
package entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.io.Serializable;

public class RentEntity extends BaseObservable implements Serializable{

    /**
     *"rent_id": "租赁ID",
     "garage_sn": "车位编号",
     "start_time": "开始时间",
     "end_time": "结束时间",
     *
     * **/

    private static final long serialVersionUID = 1L;

    @Bindable
    private String rent_id;
    @Bindable
    private String type;
    @Bindable
    private String garage_sn;
    @Bindable
    private String date;
    /**
     * Start and end times are plain strings with no parsing or ordering check. An end before the
     * start, or an empty value, is stored as given.
     */
    @Bindable
    private String start_time;
    @Bindable
    private String end_time;
    /**
     * The week string is independent of date, and setting date does not recompute it.
     */
    @Bindable
    private String week;

    public String getRent_id() {
        return rent_id;
    }

    public void setRent_id(String rent_id) {
        this.rent_id = rent_id;
        notifyPropertyChanged(83);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
        notifyPropertyChanged(139);
    }

    public String getGarage_sn() {
        return garage_sn;
    }

    public void setGarage_sn(String garage_sn) {
        this.garage_sn = garage_sn;
        notifyPropertyChanged(38);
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
}
