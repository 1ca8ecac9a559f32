/*
 * Carries one item of an article-style listing: author phone, body text, id, title, one picture
 * address, a picture list, creation time and a page address. Six of the eight setters fire a
 * data-binding notification with a hard-coded property id after storing the value. The phone and
 * content setters only store it, so a view bound to those fields refreshes only when it is
 * rebound. The picture list is kept as the caller's own list object, so later edits to that list
 * show through the getter without any notification.
 */
package entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 咨询列表
 */
public class Advertorial_listEntity extends BaseObservable implements Serializable
{
    private static final long serialVersionUID = 1L;
    
    // 作者号码
    private String advertorial_author_phone;
    
    // 咨询内容
    private String advertorial_content;
    
    // 咨询ID
    @Bindable
    private String advertorial_content_id;
    
    // 咨询标题
    @Bindable
    private String advertorial_title;
    
    // 图片链接
    @Bindable
    private String advertorial_picture;
    
    // 创建时间
    @Bindable
    private String ctime;
    
    // 网页链接
    @Bindable
    private String advertorial_url;
    
    // 图片连接
    @Bindable
    private ArrayList<String> advertorial_picture_array;

    public String getAdvertorial_author_phone()
    {
        return advertorial_author_phone;
    }

    public void setAdvertorial_author_phone(String advertorial_author_phone)
    {
        // There is no notifyPropertyChanged call here, which matches the field having no @Bindable
        // mark.
        this.advertorial_author_phone = advertorial_author_phone;
    }

    public String getAdvertorial_content()
    {
        return advertorial_content;
    }

    public void setAdvertorial_content(String advertorial_content)
    {
        // Like the phone setter, this stores the text without notifying listeners.
        this.advertorial_content = advertorial_content;
    }

    public String getAdvertorial_content_id()
    {
        return advertorial_content_id;
    }

    public void setAdvertorial_content_id(String advertorial_content_id)
    {
        this.advertorial_content_id = advertorial_content_id;
        notifyPropertyChanged(6);
    }

    public String getAdvertorial_title()
    {
        return advertorial_title;
    }

    public void setAdvertorial_title(String advertorial_title)
    {
        this.advertorial_title = advertorial_title;
        notifyPropertyChanged(10);
    }

    public String getAdvertorial_picture()
    {
        return advertorial_picture;
    }

    public void setAdvertorial_picture(String advertorial_picture)
    {
        this.advertorial_picture = advertorial_picture;
        notifyPropertyChanged(8);
    }

    public String getCtime()
    {
        return ctime;
    }

    public void setCtime(String ctime)
    {
        this.ctime = ctime;
        // Id 27 is the same number that the ctime setters in the other entities pass.
        notifyPropertyChanged(27);
    }

    public String getAdvertorial_url()
    {
        return advertorial_url;
    }

    public void setAdvertorial_url(String advertorial_url)
    {
        this.advertorial_url = advertorial_url;
        notifyPropertyChanged(11);
    }

    public ArrayList<String> getAdvertorial_picture_array()
    {
        return advertorial_picture_array;
    }

    public void setAdvertorial_picture_array(ArrayList<String> advertorial_picture_array)
    {
        this.advertorial_picture_array = advertorial_picture_array;
        // Replacing the list fires the notification, but adding to or removing from the existing
        // list does not.
        notifyPropertyChanged(9);
    }
}
