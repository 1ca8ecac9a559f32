/*
 * Describes one housekeeping service item: item id and name, category id and name, price, picture,
 * introduction text and a hint. Each setter stores its value and then calls notifyPropertyChanged
 * with its own fixed id, so a detail screen bound to the object refreshes field by field. The
 * price stays a String, so any arithmetic needs parsing by the caller.
 */
package entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.io.Serializable;

public class HousekeepingItemDetailEntity extends BaseObservable implements Serializable {
	/**
	 * A fixed serialization id keeps serialized items readable when compatible fields are added.
	 */
	private static final long serialVersionUID = 1L;

	/** 项目id **/
	@Bindable
	private String serve_content_id;

	/** 项目名称 **/
	@Bindable
	private String serve_content_name;

	/** 分类id **/
	@Bindable
	private String serve_category_id;

	/** 分类名称 **/
	@Bindable
	private String serve_category_name;

	/** 订单价格 **/
	@Bindable
	private String serve_content_price;
	
	/** 订单图片 **/
	@Bindable
	private String serve_pic;
	
	/**服务内容介绍**/
	@Bindable
	private String serve_content_introduce;
	
	/**服务提示**/
	@Bindable
	private String serve_hint;
	
	public String getServe_content_id() {
		return serve_content_id;
	}

	public void setServe_content_id(String serve_content_id) {
		this.serve_content_id = serve_content_id;
		notifyPropertyChanged(102);
	}

	public String getServe_content_name() {
		return serve_content_name;
	}

	public void setServe_content_name(String serve_content_name) {
		this.serve_content_name = serve_content_name;
		notifyPropertyChanged(104);
	}

	public String getServe_category_id() {
		return serve_category_id;
	}

	public void setServe_category_id(String serve_category_id) {
		this.serve_category_id = serve_category_id;
		// Category id and name are set separately, and setting the id does not look up or change
		// the name.
		notifyPropertyChanged(100);
	}

	public String getServe_category_name() {
		return serve_category_name;
	}

	public void setServe_category_name(String serve_category_name) {
		this.serve_category_name = serve_category_name;
		notifyPropertyChanged(101);
	}

	public String getServe_content_price() {
		return serve_content_price;
	}

	public void setServe_content_price(String serve_content_price) {
		this.serve_content_price = serve_content_price;
		// The price is stored as received, with no check that it is numeric or non-negative.
		notifyPropertyChanged(105);

	}

	public String getServe_pic() {
		return serve_pic;
	}

	public void setServe_pic(String serve_pic) {
		this.serve_pic = serve_pic;
		notifyPropertyChanged(111);
	}

	public String getServe_content_introduce() {
		return serve_content_introduce;
	}

	public void setServe_content_introduce(String serve_content_introduce) {
		this.serve_content_introduce = serve_content_introduce;
		notifyPropertyChanged(103);
	}

	public String getServe_hint() {
		return serve_hint;
	}

	public void setServe_hint(String serve_hint) {
		this.serve_hint = serve_hint;
		notifyPropertyChanged(106);
	}


}
