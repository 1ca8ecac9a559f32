/*
 * Holds the detail of one service order: an order id, a user id and a list of order-info entries.
 * Each entry carries address, contact, schedule, note, payment, finish and amount values as
 * strings. The outer object is a plain container, while the nested entries mark their display
 * fields @Bindable for data binding. No setter in either class calls notifyPropertyChanged, so
 * bound views show the values present when binding runs. Neither class declares serialVersionUID,
 * so the serialization version is computed from the class shape and changes when members change.
 */
package entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.io.Serializable;
import java.util.List;

public class ServiceRecordDetail extends BaseObservable implements Serializable{

    private String serve_order_id;
    private String userid;
    /**
     * This list stays null until setServe_order_info is called, and an empty list means there is
     * no entry to show.
     */
    private List<ServeOrderInfoBean> serve_order_info;

    public String getServe_order_id() {
        return serve_order_id;
    }

    public void setServe_order_id(String serve_order_id) {
        this.serve_order_id = serve_order_id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * The stored list itself is returned, so changes made through the returned reference alter
     * this object.
     */
    public List<ServeOrderInfoBean> getServe_order_info() {
        return serve_order_info;
    }

    public void setServe_order_info(List<ServeOrderInfoBean> serve_order_info) {
        this.serve_order_info = serve_order_info;
    }

    /**
     * This is a non-static inner class, so each entry holds a reference to its enclosing
     * ServiceRecordDetail. Java code creates it through an outer instance, and serializing an
     * entry writes the outer detail along with it.
     */
    public  class ServeOrderInfoBean extends BaseObservable implements Serializable{
        @Bindable
        private String serve_address;
        @Bindable
        private String serve_start_time;
        @Bindable
        private String serve_user_phone;
        @Bindable
        private String serve_user_name;
        @Bindable
        private String serve_order_note;

        /**
         * The order id and user id repeat the values in the outer detail. Nothing here keeps the
         * two copies equal.
         */
        private String serve_order_id;
        @Bindable
        private String serve_order_number;
        private String userid;
        /**
         * The money value and the later serve_orderl_amount are separate strings; neither is
         * parsed or checked as a number in this class.
         */
        @Bindable
        private String serve_order_money;
        private String serve_order_status;
        /**
         * Payment and finish times are stored as unparsed strings, so their format is whatever the
         * setter receives.
         */
        private String serve_payment_time;
        private String serve_finish_time;
        private String payment_id;

        /**
         * Creation time is bindable for display, while the payment and finish times are not.
         */
        @Bindable
        private String ctime;
        private String serve_room_square;
        private String serve_content_id;
        private String serve_content_name;
        private String serve_orderl_amount;

        public String getServe_order_id() {
            return serve_order_id;
        }

        public void setServe_order_id(String serve_order_id) {
            this.serve_order_id = serve_order_id;
        }

        public String getServe_order_number() {
            return serve_order_number;
        }

        public void setServe_order_number(String serve_order_number) {
            this.serve_order_number = serve_order_number;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getServe_order_money() {
            return serve_order_money;
        }

        public void setServe_order_money(String serve_order_money) {
            this.serve_order_money = serve_order_money;
        }

        public String getServe_order_status() {
            return serve_order_status;
        }

        public void setServe_order_status(String serve_order_status) {
            this.serve_order_status = serve_order_status;
        }

        public String getServe_payment_time() {
            return serve_payment_time;
        }

        public void setServe_payment_time(String serve_payment_time) {
            this.serve_payment_time = serve_payment_time;
        }

        public String getServe_finish_time() {
            return serve_finish_time;
        }

        public void setServe_finish_time(String serve_finish_time) {
            this.serve_finish_time = serve_finish_time;
        }

        public String getPayment_id() {
            return payment_id;
        }

        public void setPayment_id(String payment_id) {
            this.payment_id = payment_id;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getServe_order_note() {
            return serve_order_note;
        }

        public void setServe_order_note(String serve_order_note) {
            // Assignment only: the note is @Bindable, but a bound view picks up a new value only
            // on the next binding pass.
            this.serve_order_note = serve_order_note;
        }

        public String getServe_user_name() {
            return serve_user_name;
        }

        public void setServe_user_name(String serve_user_name) {
            this.serve_user_name = serve_user_name;
        }

        public String getServe_user_phone() {
            return serve_user_phone;
        }

        public void setServe_user_phone(String serve_user_phone) {
            this.serve_user_phone = serve_user_phone;
        }

        public String getServe_start_time() {
            return serve_start_time;
        }

        public void setServe_start_time(String serve_start_time) {
            this.serve_start_time = serve_start_time;
        }

        public String getServe_address() {
            return serve_address;
        }

        public void setServe_address(String serve_address) {
            // As with the other setters, changing the address after binding does not refresh a
            // bound view.
            this.serve_address = serve_address;
        }

        public String getServe_room_square() {
            return serve_room_square;
        }

        public void setServe_room_square(String serve_room_square) {
            this.serve_room_square = serve_room_square;
        }

        public String getServe_content_id() {
            return serve_content_id;
        }

        public void setServe_content_id(String serve_content_id) {
            this.serve_content_id = serve_content_id;
        }

        public String getServe_content_name() {
            return serve_content_name;
        }

        public void setServe_content_name(String serve_content_name) {
            this.serve_content_name = serve_content_name;
        }

        public String getServe_orderl_amount() {
            return serve_orderl_amount;
        }

        /**
         * The field keeps the serve_orderl_amount spelling, and serialization ties stored data to
         * this exact name.
         */
        public void setServe_orderl_amount(String serve_orderl_amount) {
            this.serve_orderl_amount = serve_orderl_amount;
        }
    }
}
