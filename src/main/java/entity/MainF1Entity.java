/*
 * Aggregates the home screen's data: a carousel list, a listing list, a message list and the user
 * id. Each setter replaces the whole list reference and fires one notification, which is how a
 * bound home view learns to redraw a section. The element types fire their own notifications for
 * per-item changes. The lists are null until set, because no field is initialised.
 */
package entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 首页
 */
public class MainF1Entity extends BaseObservable implements Serializable
{
    private static final long serialVersionUID = 1L;
    
    // 轮播图列表
    @Bindable
    private ArrayList<Advert_carouseleEntity> advert_carousel;
    
    // 楼下咨询
    @Bindable
    private ArrayList<Advertorial_listEntity> advertorial_list;
    
    // 消息列表
    @Bindable
    private ArrayList<Message_listEntity> message_list;
    
    // 用户id
    @Bindable
    private String userid;

    public String getUserid()
    {
        return userid;
    }

    public void setUserid(String userid)
    {
        this.userid = userid;
        notifyPropertyChanged(142);
    }
    
    public ArrayList<Advert_carouseleEntity> getAdvert_carousel()
    {
        return advert_carousel;
    }

    public void setAdvert_carousel(ArrayList<Advert_carouseleEntity> advert_carousel)
    {
        this.advert_carousel = advert_carousel;
        // Changing the stored list in place fires nothing, so pass a new list through this setter
        // to trigger the notification.
        notifyPropertyChanged(2);
    }

    public ArrayList<Advertorial_listEntity> getAdvertorial_list()
    {
        return advertorial_list;
    }

    public void setAdvertorial_list(ArrayList<Advertorial_listEntity> advertorial_list)
    {
        this.advertorial_list = advertorial_list;
        notifyPropertyChanged(7);
    }

    public ArrayList<Message_listEntity> getMessage_list()
    {
        return message_list;
    }

    public void setMessage_list(ArrayList<Message_listEntity> message_list)
    {
        this.message_list = message_list;
        notifyPropertyChanged(57);
    }
}
