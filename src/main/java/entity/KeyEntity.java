/*
 * Holds one key entry, made of its holder's name and a flag string that tells password from
 * fingerprint, and notifies bound views when either changes.
 */
package entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.io.Serializable;

/**
 * 钥匙界面 钥匙adapter item
 */
public class KeyEntity extends BaseObservable implements Serializable{

	private static final long serialVersionUID = 1L;
	
	/** 钥匙所属人名字 **/
	@Bindable private String member_name;

	/** 0 密码 1 指纹 **/
	@Bindable private String is_fingerpint;
	
	public String getMember_name() {
		return member_name;
	}

	public void setMember_name(String member_name) {
		this.member_name = member_name;
		notifyPropertyChanged(55);
	}

	public String getIs_fingerpint() {
		return is_fingerpint;
	}

	public void setIs_fingerpint(String is_fingerpint) {
		this.is_fingerpint = is_fingerpint;
		// The flag is stored as text, so callers compare it as a string, not as an integer.
		notifyPropertyChanged(52);
	}

}
