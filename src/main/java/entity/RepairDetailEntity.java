/*
 * Serializable, observable detail record of one repair request. It holds ids, number, type,
 * repairer name and phone, description, images, payment id, two amounts, state, creation time and
 * reporter name. Every setter for a @Bindable field assigns and then notifies a fixed id. Several
 * of those ids (112, 142, 91, 87, 27, 85, 92) match Repair_listEntity's for the same-named
 * properties. repair_time and serve_address sit outside this notification scheme.
 */
package entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.io.Serializable;
import java.util.ArrayList;

public class RepairDetailEntity extends BaseObservable implements Serializable{

    /**
     * "serve_repair_id": "服务报修ID",
     "userid": "用户id",
     "repair_number": "报修编号",
     "repair_amount": "报修金额",
     "repaie_name": "报修人",
     "repair_type": "维修类型",
     "repair_user_name": "维修人",
     "repair_user_phone": "维修人电话",
     "repair_describe": "报修内容",
     "repair_img": "照片",
     "payment_id": "支付流水号",
     "repair_money": "维修金额",
     "repair_state": "状态",

     * **/


    private static final long serialVersionUID = 1L;
    @Bindable
    private String serve_repair_id;
    @Bindable
    private String userid;
    @Bindable
    private String repair_number;
    @Bindable
    private String repair_type;
    @Bindable
    private String repair_user_name;
    @Bindable
    private String repair_user_phone;
    @Bindable
    private String repair_describe;
    /**
     * repair_img and repair_img_array are separate fields. Setting the single string does not fill
     * or change the list, and the reverse also holds, so readers must check which one was
     * populated.
     */
    @Bindable
    private String repair_img;
    /**
     * The list is stored by reference, so edits made to it after setRepair_img_array send no
     * change notice. Serializing this object also serializes the list and its strings.
     */
    @Bindable
    private ArrayList<String> repair_img_array;
    @Bindable
    private String payment_id;
    /**
     * repair_amount and repair_money are independent strings with separate ids, 86 and 90. Neither
     * gets any arithmetic or format check.
     */
    @Bindable
    private String repair_amount;
    @Bindable
    private String repair_money;
    @Bindable
    private String repair_state;
    @Bindable
    private String ctime;
   @Bindable
   private String repaie_name;
    private String repair_time;
    private String serve_address;


    public String getServe_repair_id() {
        return serve_repair_id;
    }

    public void setServe_repair_id(String serve_repair_id) {
        this.serve_repair_id = serve_repair_id;
        notifyPropertyChanged(112);
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
        notifyPropertyChanged(142);
    }

    public String getRepair_type() {
        return repair_type;
    }

    /**
     * Notifies 93, while Repair_listEntity's repair_type_name uses 94, so the two classes do not
     * share this property.
     */
    public void setRepair_type(String repair_type) {
        this.repair_type = repair_type;
        notifyPropertyChanged(93);
    }

    public String getRepair_number() {
        return repair_number;
    }

    public void setRepair_number(String repair_number) {
        this.repair_number = repair_number;
        notifyPropertyChanged(91);
    }

    public String getRepair_user_name() {
        return repair_user_name;
    }

    public void setRepair_user_name(String repair_user_name) {
        this.repair_user_name = repair_user_name;
        notifyPropertyChanged(95);
    }

    public String getRepair_user_phone() {
        return repair_user_phone;
    }

    public void setRepair_user_phone(String repair_user_phone) {
        this.repair_user_phone = repair_user_phone;
        notifyPropertyChanged(96);
    }

    public String getRepair_describe() {
        return repair_describe;
    }

    public void setRepair_describe(String repair_describe) {
        this.repair_describe = repair_describe;
        notifyPropertyChanged(87);
    }

    public String getRepair_img() {
        return repair_img;
    }

    public void setRepair_img(String repair_img) {
        this.repair_img = repair_img;
        notifyPropertyChanged(88);
    }

    public String getPayment_id() {
        return payment_id;
    }

    public void setPayment_id(String payment_id) {
        this.payment_id = payment_id;
        notifyPropertyChanged(73);
    }

    public String getRepair_amount() {
        return repair_amount;
    }

    public void setRepair_amount(String repair_amount) {
        this.repair_amount = repair_amount;
        notifyPropertyChanged(86);
    }

    public String getRepair_money() {
        return repair_money;
    }

    public void setRepair_money(String repair_money) {
        this.repair_money = repair_money;
        notifyPropertyChanged(90);
    }

    public String getRepair_state() {
        return repair_state;
    }

    public void setRepair_state(String repair_state) {
        this.repair_state = repair_state;
        notifyPropertyChanged(92);
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
        notifyPropertyChanged(27);
    }

    public String getRepaie_name() {
        return repaie_name;
    }

    public void setRepaie_name(String repaie_name) {
        this.repaie_name = repaie_name;
        notifyPropertyChanged(85);
    }

    public ArrayList<String> getRepair_img_array() {
        return repair_img_array;
    }

    /**
     * Replaces the list reference and notifies 89. Null is accepted, and the getter then returns
     * null.
     */
    public void setRepair_img_array(ArrayList<String> repair_img_array) {
        this.repair_img_array = repair_img_array;
    notifyPropertyChanged(89);


    }

    public String getServe_address() {
        return serve_address;
    }

    public void setServe_address(String serve_address) {
        this.serve_address = serve_address;
    }

    public String getRepair_time() {
        return repair_time;
    }

    public void setRepair_time(String repair_time) {
        this.repair_time = repair_time;
    }
}
