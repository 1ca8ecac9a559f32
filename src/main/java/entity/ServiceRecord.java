/*
 * Carries one service order record: its id, number, content, user, start time, amount and status,
 * all held as strings. The class extends BaseObservable and marks four fields @Bindable, but none
 * of its setters calls notifyPropertyChanged. Values set after binding therefore reach the views
 * only when the record is bound again or notified from outside this class.
 */
package entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.io.Serializable;

public class ServiceRecord extends BaseObservable implements Serializable {
    /**
     * The fixed serialization version keeps stored records readable as long as the field layout
     * stays compatible.
     */
    private static final long serialVersionUID = 1L;

    @Bindable
    private String ctime;
    private String serve_content_id;
    private String userid;
    private String serve_content_name;
    @Bindable
    private String serve_order_number;
    private String serve_order_id;
    @Bindable
    private String serve_start_time;
    /**
     * Java serialization records fields by name, so renaming this one changes how stored records
     * map onto it.
     */
    private String serve_orderl_amount;
    /**
     * The raw status is kept apart from its display name below. The two are set independently, and
     * nothing here keeps them consistent.
     */
    private String serve_order_status;

    @Bindable
    private String serve_order_status_name;//工单状态名称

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

    public String getServe_order_status() {
        return serve_order_status;
    }

    public void setServe_order_status(String serve_order_status) {
        this.serve_order_status = serve_order_status;
    }

    public String getServe_start_time() {
        return serve_start_time;
    }

    public void setServe_start_time(String serve_start_time) {
        this.serve_start_time = serve_start_time;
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

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    /**
     * The amount is returned as an unparsed string; any numeric handling happens in the caller.
     */
    public String getServe_orderl_amount() {
        return serve_orderl_amount;
    }

    public void setServe_orderl_amount(String serve_orderl_amount) {
        this.serve_orderl_amount = serve_orderl_amount;
    }

    public String getServe_order_status_name() {
        return serve_order_status_name;
    }

    public void setServe_order_status_name(String serve_order_status_name) {
        this.serve_order_status_name = serve_order_status_name;
    }
}
