/*
 * Holds a user profile as string properties observable through data binding and writable with Java
 * serialization. Each setter assigns its field first and then calls notifyPropertyChanged with
 * that property's fixed integer id, so a listener reading the getter in response already sees the
 * new value. No field has an initializer, so every getter returns null until its setter runs or
 * deserialization fills it. Numeric-looking data such as age, wallet, longitude and the province,
 * city and region ids is kept as text, with no parsing or range checks.
 */
package entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.io.Serializable;

public class RegisterUser extends BaseObservable implements Serializable {
    /**
     * "userid": "用户ID",
     * "user_group_id": "用户分组",
     * "phone": "手机号",
     * "nickname": "用户昵称",
     * "gender": "性别",
     * "age": "年龄",
     * "ctime": "注册时间",
     * "longitude": "经度",
     * "status": "用户状态",
     * "idcard": "身份证",
     * "province_id": "省",
     * "city_id": "市",
     * "region_id": "区",
     * "wallet": "钱包",
     * ***/

    private static final long serialVersionUID = 1L;


    /**
     * Fields sit next to, and sometimes after, their accessors, and is_del is far from its getter
     * and setter; since no field has an initializer, declaration order does not change behavior.
     */
    @Bindable
    private String is_del;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
        notifyPropertyChanged(142);
    }

    @Bindable
    private String userid;

    public String getUser_group_id() {
        return user_group_id;
    }

    public void setUser_group_id(String user_group_id) {
        this.user_group_id = user_group_id;
        notifyPropertyChanged(140);
    }

    @Bindable
    private String user_group_id;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        // The id 75 matches the one setPhone uses in MyCaragraItemEntity, and ctime and status
        // likewise share ids with Rent_info_Entity, so same-named properties notify with the same
        // number across these classes.
        notifyPropertyChanged(75);
    }

    @Bindable
    private String phone;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
        notifyPropertyChanged(67);
    }

    @Bindable
    private String nickname;

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
        notifyPropertyChanged(39);
    }

    @Bindable
    private String gender;

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
        notifyPropertyChanged(27);
    }

    /**
     * last_login_time, username, birthday, avatar and address are held here though the field list
     * above leaves them out.
     */
    public String getLast_login_time() {
        return last_login_time;
    }

    public void setLast_login_time(String last_login_time) {
        this.last_login_time = last_login_time;
        notifyPropertyChanged(53);
    }

    @Bindable
    private String last_login_time;


    @Bindable
    private String ctime;


    @Bindable
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
        notifyPropertyChanged(117);
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
        notifyPropertyChanged(143);
    }

    @Bindable
    private String username;

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
        notifyPropertyChanged(44);
    }

    @Bindable
    private String idcard;

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
        notifyPropertyChanged(80);
    }

    @Bindable
    private String province_id;

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
        notifyPropertyChanged(23);
    }

    @Bindable
    private String city_id;

    public String getRegion_id() {
        return region_id;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
        notifyPropertyChanged(81);
    }

    @Bindable
    private String region_id;

    /**
     * age is a String like every other field, so any comparison or arithmetic must convert it
     * first and cope with null or non-numeric text.
     */
    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
        notifyPropertyChanged(12);
    }

    @Bindable
    private String age;

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
        notifyPropertyChanged(20);
    }

    @Bindable
    private String birthday;

    public String getWallet() {
        return wallet;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
        notifyPropertyChanged(144);
    }

    @Bindable
    private String wallet;

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
        notifyPropertyChanged(54);
    }

    @Bindable
    private String longitude;

    public String getIs_del() {
        return is_del;
    }

    /**
     * is_del is only stored and notified; nothing in the class reads it or changes behavior by its
     * value.
     */
    public void setIs_del(String is_del) {
        this.is_del = is_del;
        notifyPropertyChanged(51);
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
        notifyPropertyChanged(14);
    }

    @Bindable
    private String avatar;
    @Bindable
    private String address;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
        // address notifies with id 1; as with every setter, the number must be the one the binding
        // layer assigns to this property name, or listeners watching address will not refresh.
        notifyPropertyChanged(1);
    }
}
