/*
 * Serializable, observable record of a family member, with its id, name and phone held as strings.
 */
package entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.io.Serializable;

public class MyfamilySimpleEntity extends BaseObservable implements Serializable{

    /**
     *"f_id": "家庭成员ID",
     "member_name": "家庭成员名称",
     "phone": "家庭成员电话号码",
     * **/

    private static final long serialVersionUID = 1L;
  /**
   * All three fields are bound and each setter notifies its own id, so a single change refreshes
   * only that property. Values are stored unchecked, so an empty or null phone is kept as it is.
   */
  @Bindable
  private String f_id;
  @Bindable
  private String member_name;
  @Bindable
  private String phone;

    public String getF_id() {
        return f_id;
    }

    public void setF_id(String f_id) {
        this.f_id = f_id;
        notifyPropertyChanged(31);
    }

    public String getMember_name() {
        return member_name;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
        notifyPropertyChanged(55);
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        notifyPropertyChanged(75);
    }
}
