/*
 * Holds one fee row, an id and an amount kept as text, and notifies bound views when either is
 * set. It declares no serialVersionUID, so Java computes one from the class structure, and any
 * change to the class can make older serialized copies unreadable.
 */
package entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.io.Serializable;

/**
 * 默认内容界面 费用table item
 */
public class FeeEntity extends BaseObservable implements Serializable{

	/** 费用id **/
	@Bindable
	private String fee_id;
	
	/** 费用金额 **/
	@Bindable
	private String money;

	public void setFee_id(String fee_id) {
		this.fee_id = fee_id;
		notifyPropertyChanged(33);
	}

	public String getFee_id() {
		return fee_id;
	}

	public void setMoney(String money) {
		this.money = money;
		notifyPropertyChanged(61);
	}
	
	public String getMoney() {
		return money;
	}
}
