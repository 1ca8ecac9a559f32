/*
 * Holds one home of the user, with its home id, address and property cost text, plus a selection
 * flag for list UI. The three text setters notify bound views with fixed ids. The flag is neither
 * @Bindable nor notified, so toggling it does not refresh a bound view on its own.
 */
package entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.io.Serializable;

public class HomeEntity extends BaseObservable implements Serializable{

	private static final long serialVersionUID = 1L;

	/** 用户住宅id **/
	@Bindable
	private String user_home_id;

	public void setUser_home_id(String user_home_id) {
		this.user_home_id = user_home_id;
		notifyPropertyChanged(141);
	}

	public String getUser_home_id() {
		return user_home_id;
	}

	/** 地址 **/
	@Bindable
	private String address;

	public void setAddress(String address) {
		this.address = address;
		notifyPropertyChanged(1);
	}

	public String getAddress() {
		return address;
	}

	@Bindable
	private String property_costs;

	public void setProperty_costs(String property_costs) {
		this.property_costs = property_costs;
		notifyPropertyChanged(79);
	}

	public String getProperty_costs() {
		return property_costs;
	}
	
	/**
	 * Starts as false for a new instance. It is not transient, so it is serialized along with the
	 * other fields.
	 */
	private boolean select;

	public boolean isSelect() {
		return select;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}
}
