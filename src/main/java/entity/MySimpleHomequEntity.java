/*
 * Serializable, observable record of one home. Only user_home_id and address are @Bindable, and
 * only their setters notify; area, Relname and idcard are plain fields whose setters just assign.
 */
package entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.io.Serializable;

public class MySimpleHomequEntity extends BaseObservable implements Serializable {
    /**
     * "address": "房屋地址",
     * ***/
    private static final long serialVersionUID = 1L;

    @Bindable
    private String user_home_id;
    @Bindable
    private String address;
    /**
     * Calling setArea, setRelname or setIdcard sends no change notice, because none of them calls
     * notifyPropertyChanged. A view bound to these values keeps showing the old text until
     * something else triggers a refresh.
     */
    private String area;
    private String Relname;

    public String getRelname() {
        return Relname;
    }

    public void setRelname(String relname) {
        Relname = relname;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    private String idcard;

    public String getUser_home_id() {
        return user_home_id;
    }

    public void setUser_home_id(String user_home_id) {
        this.user_home_id = user_home_id;
        notifyPropertyChanged(141);
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
        notifyPropertyChanged(1);
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
