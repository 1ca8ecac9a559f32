/*
 * Holds one registered vehicle, with its id, plate province and number, owner name and phone,
 * creation time and user id, as a serializable data-binding observable. Every setter except
 * setCar_id fires notifyPropertyChanged with a fixed id after storing its value. The ids for
 * plate_first, number_plate, name, phone, ctime and userid are the same numbers that
 * CarDarageUsedDetailEntity passes for its same-named fields.
 */
package entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.io.Serializable;

/**
 * 车
 */
public class CarEntity extends BaseObservable implements Serializable
{
    private static final long serialVersionUID = 1L;
    
    // 车辆id
    @Bindable
    private String car_id;
    
    // 归属地
    @Bindable
    private String plate_first;
    
    // 车牌号
    @Bindable
    private String number_plate;
    
    // 车主名字
    @Bindable
    private String name;
    
    // 车主号码
    @Bindable
    private String phone;
    
    // 创建时间
    @Bindable
    private String ctime;
    
    //用户ID
    @Bindable
    private String userid;

    public String getCar_id()
    {
        return car_id;
    }

    public void setCar_id(String car_id)
    {
        // This is the only setter here that raises no notification, so a view bound to car_id
        // keeps the old text until it rebinds.
        this.car_id = car_id;
    }
    
    public String getUserid()
    {
        return userid;
    }

    public void setUserid(String userid)
    {
        this.userid = userid;
        notifyPropertyChanged(142);
    }

    public String getPlate_first()
    {
        return plate_first;
    }

    public void setPlate_first(String plate_first)
    {
        this.plate_first = plate_first;
        // Province and number are stored and notified separately, so a view showing the full plate
        // must combine the two and listen for both ids.
        notifyPropertyChanged(77);
    }

    public String getNumber_plate()
    {
        return number_plate;
    }

    public void setNumber_plate(String number_plate)
    {
        this.number_plate = number_plate;
        notifyPropertyChanged(68);
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
        notifyPropertyChanged(66);
    }

    public String getPhone()
    {
        return phone;
    }

    public void setPhone(String phone)
    {
        this.phone = phone;
        notifyPropertyChanged(75);
    }

    public String getCtime()
    {
        return ctime;
    }

    public void setCtime(String ctime)
    {
        this.ctime = ctime;
        notifyPropertyChanged(27);
    }
}
