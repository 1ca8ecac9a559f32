/*
 * Holds a garage number and a garage id string for a user, and notifies bound views on each set.
 */
package entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.io.Serializable;

public class Garage_user extends BaseObservable implements Serializable{

	private static final long serialVersionUID = 1L;

	/** 车库编号 **/
	@Bindable private String garage_sn;
	
	/**车库id（多个借用逗号隔开）**/
	@Bindable private String garage_id;

	
	public String getGarage_sn() {
		return garage_sn;
	}

	public void setGarage_sn(String garage_sn) {
		this.garage_sn = garage_sn;
		notifyPropertyChanged(38);
	}

	public String getGarage_id() {
		return garage_id;
	}

	public void setGarage_id(String garage_id) {
		this.garage_id = garage_id;
		// The whole comma-joined text is stored as given, and nothing here splits or checks it.
		notifyPropertyChanged(35);
	}

}
