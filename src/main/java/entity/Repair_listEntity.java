/*
 * Serializable, observable summary of one repair request. It holds ids, number, type name,
 * description, creation time, state, reporter name and a separate type string. Each setter assigns
 * and then notifies a fixed id. The ids match RepairDetailEntity's for every property the two
 * classes share by name.
 */
package entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.io.Serializable;

public class Repair_listEntity extends BaseObservable implements Serializable {
    /**
     * "serve_repair_id": "服务报修ID",
     *                  "userid": "用户ID",
     *                  "repair_number": "报修编号",
     *                  "repair_type_name": "维修类型",
     *                  "repair_describe": "报修内容",
     *                  "ctime": "时间",
     *                  "repair_state": "状态",
     *                  "repaie_name":"报修人姓名",
     * **/

    private static final long serialVersionUID = 1L;


    @Bindable      // 声明可观测字段
    private String serve_repair_id;
    @Bindable      // 声明可观测字段
    private String userid;
    @Bindable      // 声明可观测字段
    private String repair_number;
    @Bindable      // 声明可观测字段
    private String repair_type_name;
    @Bindable      // 声明可观测字段
    private String repair_describe;
    @Bindable      // 声明可观测字段
    private String ctime;
    @Bindable      // 声明可观测字段
    private String repair_state;
    @Bindable      // 声明可观测字段
    private String repaie_name;

    public String getServe_repair_id() {
        return serve_repair_id;
    }

    /**
     * Uses the same id, 112, as RepairDetailEntity, so both classes raise the same property change
     * for this field.
     */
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
    /**
     * type is separate from repair_type_name and notifies 139, the same id RentEntity's type uses.
     * Setting one of the two fields leaves the other unchanged.
     */
    @Bindable      // 声明可观测字段
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
        notifyPropertyChanged(139);
    }

    public String getRepair_number() {
        return repair_number;
    }

    public void setRepair_number(String repair_number) {
        this.repair_number = repair_number;
        notifyPropertyChanged(91);
    }

    public String getRepair_describe() {
        return repair_describe;
    }

    public void setRepair_describe(String repair_describe) {
        this.repair_describe = repair_describe;
        notifyPropertyChanged(87);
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

    public String getRepair_type_name() {
        return repair_type_name;
    }

    /**
     * Notifies 94, whereas RepairDetailEntity's repair_type uses 93. Copying a detail into a list
     * entry therefore needs an explicit mapping between these two fields.
     */
    public void setRepair_type_name(String repair_type_name) {
        this.repair_type_name = repair_type_name;
        notifyPropertyChanged(94);
    }

    public String getRepair_state() {
        return repair_state;
    }

    /**
     * The state is stored as the raw string with no allowed-values check. Callers must supply
     * whatever form the views expect.
     */
    public void setRepair_state(String repair_state) {
        this.repair_state = repair_state;
        notifyPropertyChanged(92);
    }
}
