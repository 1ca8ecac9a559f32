/*
 * Holds one message entry, with its id, title, picture address, creation time and page address,
 * and serves as an element of MainF1Entity's message list. Every setter stores the value and then
 * notifies with a fixed property id. The ctime id 27 is the same one the other entities use for
 * their creation time.
 */
package entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.io.Serializable;

/**
 * 消息
 */
public class Message_listEntity extends BaseObservable implements Serializable
{
    /**
     * A fixed serialization id keeps serialized messages readable when compatible fields are
     * added.
     */
    private static final long serialVersionUID = 1L;
    
    // 消息id
    @Bindable
    private String message_id;
    
    // 消息标题
    @Bindable
    private String message_title;
    
    // 消息图片url
    @Bindable
    private String message_picture;
    
    // 创建时间
    @Bindable
    private String ctime;
    
    // 消息链接
    @Bindable 
    private String message_url;

    
    public String getMessage_id()
    {
        return message_id;
    }


    public void setMessage_id(String message_id)
    {
        this.message_id = message_id;
        notifyPropertyChanged(56);
    }


    public String getMessage_title()
    {
        return message_title;
    }


    public void setMessage_title(String message_title)
    {
        this.message_title = message_title;
        notifyPropertyChanged(59);
    }


    public String getMessage_picture()
    {
        return message_picture;
    }


    public void setMessage_picture(String message_picture)
    {
        this.message_picture = message_picture;
        notifyPropertyChanged(58);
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


    public String getMessage_url()
    {
        return message_url;
    }


    public void setMessage_url(String message_url)
    {
        this.message_url = message_url;
        // The address is stored unchecked, including a null or empty value, and the notification
        // fires either way.
        notifyPropertyChanged(60);
    }
}
