/*
 * Holds one rental charge or order record, covering order number, space number, plate parts,
 * duration, amounts and several status strings, as observable, serializable properties. Setters
 * store the value and then notify with a fixed integer id; getters return the field unchanged, and
 * all values stay as text.
 */
package entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.io.Serializable;

public class Rent_info_Entity  extends BaseObservable implements Serializable{

    /**
     * "rent_log_id": "消费编号",
     * "order_sn": "订单编号",
     * "plate_first": "车牌前缀",
     "number_plate": "车牌后缀",
     "time_span": "时长",
     "total_amount": "总额",
     "true_amount": "实际支付金额",
     "status": "订单状态"
     *
     */
    private static final long serialVersionUID = 1L;

    @Bindable
    private String order_sn;
    @Bindable
    private String garage_sn;
    @Bindable

    private String ctime;
    @Bindable

    private String plate_first;
    @Bindable

    private String number_plate;
    @Bindable

    private String time_span;
    @Bindable

    private String total_amount;
    @Bindable

    private String true_amount;
    @Bindable

    private String status;


    /**
     * rent_log_id is declared after its accessors, and the remaining setters are grouped ahead of
     * their getters; declaration order does not change behavior since no field has an initializer.
     */
    public String getRent_log_id() {
        return rent_log_id;
    }

    public void setRent_log_id(String rent_log_id) {
        this.rent_log_id = rent_log_id;
        notifyPropertyChanged(84);
    }

    @Bindable

    private String rent_log_id;


    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
        notifyPropertyChanged(70);
    }




    public void setGarage_sn(String garage_sn) {
        this.garage_sn = garage_sn;
        // garage_sn notifies with 38, the same id used by setGarage_sn in MyCaragraItemEntity.
        notifyPropertyChanged(38);
    }



    public void setCtime(String ctime) {
        this.ctime = ctime;
        notifyPropertyChanged(27);
    }



    public void setPlate_first(String plate_first) {
        this.plate_first = plate_first;
        notifyPropertyChanged(77);
    }



    /**
     * The plate is kept in two parts, a prefix in plate_first and a suffix here, and nothing in
     * the class joins or checks them.
     */
    public void setNumber_plate(String number_plate) {
        this.number_plate = number_plate;
        notifyPropertyChanged(68);
    }



    public void setTime_span(String time_span) {
        this.time_span = time_span;
        notifyPropertyChanged(134);
    }



    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
        notifyPropertyChanged(136);
    }



    /**
     * true_amount, the amount actually paid, and total_amount are set independently; nothing
     * enforces any relation between them or parses either as a number.
     */
    public void setTrue_amount(String true_amount) {
        this.true_amount = true_amount;
        notifyPropertyChanged(137);
    }



    public void setStatus(String status) {
        this.status = status;
        notifyPropertyChanged(117);
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getGarage_sn() {
        return garage_sn;
    }

    public String getCtime() {
        return ctime;
    }

    public String getPlate_first() {
        return plate_first;
    }

    public String getNumber_plate() {
        return number_plate;
    }

    public String getTime_span() {
        return time_span;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getTrue_amount() {
        return true_amount;
    }

    public String getStatus() {
        return status;
    }

    /**
     * renew_fee and the two garage status fields are not in the field list above; their values are
     * stored as received and never interpreted here.
     */
    public String getRenew_fee() {
        return renew_fee;
    }

    public void setRenew_fee(String renew_fee) {
        this.renew_fee = renew_fee;
        notifyPropertyChanged(82);
    }
    @Bindable

   private String  renew_fee;

    public String getGarage_order_status() {
        return garage_order_status;
    }

    public void setGarage_order_status(String garage_order_status) {

        this.garage_order_status = garage_order_status;
        notifyPropertyChanged(36);
    }

    public String getGarage_renew_status() {
        return garage_renew_status;
    }

    public void setGarage_renew_status(String garage_renew_status) {
        this.garage_renew_status = garage_renew_status;
        notifyPropertyChanged(37);
    }

    @Bindable
    private String garage_order_status;
    @Bindable
    private  String garage_renew_status;
}
