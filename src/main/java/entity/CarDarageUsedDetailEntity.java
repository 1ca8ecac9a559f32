/*
 * Holds the details of one garage rental record: renter, plate, garage number, order number, usage
 * and timing fields, amounts and several status codes, all as Strings. The setters for the first
 * eighteen fields store the value and then fire a data-binding notification with a hard-coded
 * property id. The setters for total_amount, garage_renew_status, garage_order_status and
 * renew_fee only store the value, so bound views do not see those updates until they rebind.
 * Several ids match the ones used by same-named setters in the other entities, for example 27 for
 * ctime, 66 for name, 75 for phone and 38 for garage_sn.
 */
package entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.io.Serializable;

public class CarDarageUsedDetailEntity extends BaseObservable implements
		Serializable {
	/**
	 * A fixed serialization id keeps serialized records readable when compatible fields are added.
	 */
	private static final long serialVersionUID = 1L;

	/** 租用记录id **/
	@Bindable
	private String rent_log_id;

	/** 车主名字 **/
	@Bindable
	private String name;

	/** 车主电话 **/
	@Bindable
	private String phone;

	/** 车库编号 **/
	@Bindable
	private String garage_sn;

	/** 车主id **/
	@Bindable
	private String userid;

	/** 车主id **/
	@Bindable
	private String owner_id;

	/** 订单号 **/
	@Bindable
	private String order_sn;

	/** 状态(1.使用中 2.没使用) **/
	@Bindable
	private String type;

	/** 车牌号码 **/
	@Bindable
	private String number_plate;

	/** 车牌省份 **/
	@Bindable
	private String plate_first;

	/** 需缴费用 **/
	@Bindable
	private String true_amount;

	/** 已经使用时长 **/
	@Bindable
	private String time_span;

	/** 开始出租时间 **/
	@Bindable
	private String into_time;

	/** 预计结束时间 **/
	@Bindable
	private String pre_leave_time;

	/** 实际结束时间 **/
	@Bindable
	private String true_leave_time;

	/** 订单状态(1.未支付 2.已支付 3.已取消) **/
	@Bindable
	private String status;

	/** 租用时间 **/
	@Bindable
	private String ctime;

	/** 更新时间 **/
	@Bindable
	private String mtime;

	/** 停车费（元） **/
	@Bindable
	private String total_amount;

	/** 续租状态(1.已取消 2.已通过 3.审核通过) **/
	@Bindable
	private String garage_renew_status;

	/** 车库订单状态(1.未支付 2.已支付 3.已取消) **/
	@Bindable
	private String garage_order_status;

	/** 续租费用（元 **/
	@Bindable
	private String renew_fee;

	public String getRent_log_id() {
		return rent_log_id;
	}

	public void setRent_log_id(String rent_log_id) {
		this.rent_log_id = rent_log_id;
		notifyPropertyChanged(84);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
		notifyPropertyChanged(66);
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
		notifyPropertyChanged(75);
	}

	public String getGarage_sn() {
		return garage_sn;
	}

	public void setGarage_sn(String garage_sn) {
		this.garage_sn = garage_sn;
		notifyPropertyChanged(38);
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
		// Uses 142, the same id as setUserid in CarEntity and MainF1Entity.
		notifyPropertyChanged(142);
	}

	public String getOwner_id() {
		return owner_id;
	}

	public void setOwner_id(String owner_id) {
		this.owner_id = owner_id;
		// owner_id and userid are separate fields with separate ids, so setting one neither
		// changes nor notifies the other.
		notifyPropertyChanged(71);
	}

	public String getOrder_sn() {
		return order_sn;
	}

	public void setOrder_sn(String order_sn) {
		this.order_sn = order_sn;
		notifyPropertyChanged(70);
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
		// type, status and garage_order_status are independent codes, and each setter notifies
		// only its own id.
		notifyPropertyChanged(139);
	}

	public String getNumber_plate() {
		return number_plate;
	}

	public void setNumber_plate(String number_plate) {
		this.number_plate = number_plate;
		notifyPropertyChanged(68);
	}

	public String getPlate_first() {
		return plate_first;
	}

	public void setPlate_first(String plate_first) {
		this.plate_first = plate_first;
		notifyPropertyChanged(77);
	}

	public String getTrue_amount() {
		return true_amount;
	}

	public void setTrue_amount(String true_amount) {
		this.true_amount = true_amount;
		// true_amount and total_amount are set independently, and nothing here derives one from
		// the other. Only this one of the two fires a notification.
		notifyPropertyChanged(137);
	}

	public String getTime_span() {
		return time_span;
	}

	public void setTime_span(String time_span) {
		this.time_span = time_span;
		notifyPropertyChanged(134);
	}

	public String getInto_time() {
		return into_time;
	}

	public void setInto_time(String into_time) {
		this.into_time = into_time;
		notifyPropertyChanged(50);
	}

	public String getPre_leave_time() {
		return pre_leave_time;
	}

	public void setPre_leave_time(String pre_leave_time) {
		this.pre_leave_time = pre_leave_time;
		notifyPropertyChanged(78);
	}

	public String getTrue_leave_time() {
		return true_leave_time;
	}

	public void setTrue_leave_time(String true_leave_time) {
		this.true_leave_time = true_leave_time;
		notifyPropertyChanged(138);
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
		notifyPropertyChanged(117);
	}

	public String getCtime() {
		return ctime;
	}

	public void setCtime(String ctime) {
		this.ctime = ctime;
		notifyPropertyChanged(27);
	}

	public String getMtime() {
		return mtime;
	}

	public void setMtime(String mtime) {
		this.mtime = mtime;
		notifyPropertyChanged(62);
	}

	public String getTotal_amount() {
		return total_amount;
	}

	public void setTotal_amount(String total_amount) {
		// Stores the value without notifying, unlike the setters above.
		this.total_amount = total_amount;
	}

	public String getGarage_renew_status() {
		return garage_renew_status;
	}

	public void setGarage_renew_status(String garage_renew_status) {
		this.garage_renew_status = garage_renew_status;
	}

	public String getGarage_order_status() {
		return garage_order_status;
	}

	public void setGarage_order_status(String garage_order_status) {
		this.garage_order_status = garage_order_status;
	}

	public String getRenew_fee() {
		return renew_fee;
	}

	public void setRenew_fee(String renew_fee) {
		this.renew_fee = renew_fee;
	}

	/**
	 * A static accessor that returns the fixed serialization id 1 without needing an instance.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

}
