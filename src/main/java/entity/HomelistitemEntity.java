/*
 * Holds a home's id, address, area and wy_id for Android data binding; each setter stores its
 * value, then calls notifyPropertyChanged with a fixed integer field id so bound views re-read
 * that property.
 */
package entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.io.Serializable;

public class HomelistitemEntity extends BaseObservable implements Serializable{

	private static final long serialVersionUID = 1L;

	/** 用户住宅id **/
	@Bindable
	private String user_home_id;

	/** 地址 **/
	@Bindable
	private String address;
	
	/** 区域 **/
	@Bindable
	private String area;
	
	@Bindable private String wy_id;

	public String getWy_id() {
		return wy_id;
	}

	public void setWy_id(String wy_id) {
		this.wy_id = wy_id;
		// The assignment must come before the notification, or observers would read the old value.
		notifyPropertyChanged(146);
	}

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
		notifyPropertyChanged(13);
	}

}
