/*
 * Holds one bill row for a list adapter: bill ids, type code and name, amount and its explanation,
 * status code, creation time, bill number, a linked utility bill id, and a payment id and name.
 * Every value is a String, including amounts and codes, so callers format them as text or parse
 * them themselves. Each field is marked @Bindable, but no setter calls notifyPropertyChanged.
 * Views bound to an instance therefore pick up new values only when the binding on the item is run
 * again.
 */
package entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.io.Serializable;

/**
 * 默认内容(账单fragment) adapter  item
 */
public class BillItem extends BaseObservable implements Serializable{

	/**
	 * Fixing the version id at 1 keeps serialized copies readable after compatible changes such as
	 * adding fields. Without it, the JVM derives an id from the class shape.
	 */
	private static final long serialVersionUID = 1L;

	/** 账单ID **/
	@Bindable private String cas_user_bill_id;

	/** 账单类型(1-停车账单,2-代缴账单,3-水费,4-电费,5-物业费) **/
	@Bindable private String bill_type;

	/** 账单金额(元) **/
	@Bindable private String bill_amount;

	/** 账单状态(1-未缴,2-已缴,3-失效) **/
	@Bindable private String bill_status;

	/** 账单生成时间 **/
	@Bindable private String ctime;
	
	/** 账单编号 **/
	@Bindable private String bill_number;
	
	/** 账单类型名称 **/
	@Bindable private String bill_type_name;
	
	/** 账单金额说明 **/
	@Bindable private String payment_amount_explain;
	
	/** 水电气费账单ID[没有缴费时为空,用计费总纪录ID关联获取] **/
	@Bindable private String task_payment_bill;
	
	@Bindable private String payment_id;
	
	@Bindable private String payment_name;
	
	public String getCas_user_bill_id() {
		return cas_user_bill_id;
	}
	public void setCas_user_bill_id(String cas_user_bill_id) {
		this.cas_user_bill_id = cas_user_bill_id;
	}
	public String getBill_type() {
		return bill_type;
	}
	public void setBill_type(String bill_type) {
		this.bill_type = bill_type;
	}
	public String getBill_amount() {
		return bill_amount;
	}
	public void setBill_amount(String bill_amount) {
		this.bill_amount = bill_amount;
	}
	public String getBill_status() {
		return bill_status;
	}
	public void setBill_status(String bill_status) {
		// Status is stored as a text code, so comparisons need equals on strings such as "1", not
		// ==.
		this.bill_status = bill_status;
	}
	public String getCtime() {
		return ctime;
	}
	public void setCtime(String ctime) {
		this.ctime = ctime;
	}
	public String getBill_number() {
		return bill_number;
	}
	public void setBill_number(String bill_number) {
		this.bill_number = bill_number;
	}
	public String getBill_type_name() {
		return bill_type_name;
	}
	public void setBill_type_name(String bill_type_name) {
		this.bill_type_name = bill_type_name;
	}
	public String getPayment_amount_explain() {
		return payment_amount_explain;
	}
	public void setPayment_amount_explain(String payment_amount_explain) {
		this.payment_amount_explain = payment_amount_explain;
	}
	public String getTask_payment_bill() {
		return task_payment_bill;
	}
	public void setTask_payment_bill(String task_payment_bill) {
		this.task_payment_bill = task_payment_bill;
	}
	public String getPayment_id() {
		return payment_id;
	}
	public void setPayment_id(String payment_id) {
		this.payment_id = payment_id;
	}
	public String getPayment_name() {
		return payment_name;
	}
	public void setPayment_name(String payment_name) {
		this.payment_name = payment_name;
	}
}
