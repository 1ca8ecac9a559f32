/*
 * Holds one garage's id, number, status and plate text, and fires a data-binding notification with
 * a fixed id on each set. The ids 38 for garage_sn and 35 for garage_id match those used in
 * Garage_user, and 117 for status matches CarDarageUsedDetailEntity.
 */
package entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.io.Serializable;

/**
 * 车库
 */
public class GarageEntity extends BaseObservable implements Serializable
{
    private static final long serialVersionUID = 1L;
    
    // 车库Id
    @Bindable
    private String garage_id;
    
    // 车库编号
    @Bindable
    private String garage_sn;
    
    // 车库状态
    @Bindable
    private String status;
    
    // 车库车牌
    @Bindable
    private String number_plate_all;

    public String getGarage_id()
    {
        return garage_id;
    }

    public void setGarage_id(String garage_id)
    {
        this.garage_id = garage_id;
        notifyPropertyChanged(35);
    }

    public String getGarage_sn()
    {
        return garage_sn;
    }

    public void setGarage_sn(String garage_sn)
    {
        this.garage_sn = garage_sn;
        notifyPropertyChanged(38);
    }

    public String getStatus()
    {
        return status;
    }

    public void setStatus(String status)
    {
        this.status = status;
        notifyPropertyChanged(117);
    }

    public String getNumber_plate_all()
    {
        return number_plate_all;
    }

    public void setNumber_plate_all(String number_plate_all)
    {
        this.number_plate_all = number_plate_all;
        // number_plate_all is kept as one string and is not split or checked here.
        notifyPropertyChanged(69);
    }
}
