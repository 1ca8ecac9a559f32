/*
 * Holds one carousel entry, made of an image address, a type code and a source page address, as a
 * data-binding observable that can also be serialized. Each setter stores its value first and then
 * fires a change notification with a fixed property id, so bound views reload that one field.
 */
package entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.io.Serializable;

/**
 * 轮播图
 */
public class Advert_carouseleEntity extends BaseObservable implements Serializable
{
    private static final long serialVersionUID = 1L;
    
    // 图片链接地址
    @Bindable
    private String advert_img;
    
    // 1报事报修-普通报修 2报事报修-添加公摊报修 3快递-快递柜 4快递-上门取件 5快递-代买快递
    @Bindable
    private String advert_type;
    
    // 网页源地址
    @Bindable
    private String advert_source;

    public String getAdvert_img()
    {
        return advert_img;
    }

    public void setAdvert_img(String advert_img)
    {
        this.advert_img = advert_img;
        // Notifying after the assignment means a listener that reads the getter already sees the
        // new image address.
        notifyPropertyChanged(3);
    }

    public String getAdvert_type()
    {
        return advert_type;
    }

    public void setAdvert_type(String advert_type)
    {
        this.advert_type = advert_type;
        notifyPropertyChanged(5);
    }

    public String getAdvert_source()
    {
        return advert_source;
    }

    public void setAdvert_source(String advert_source)
    {
        this.advert_source = advert_source;
        notifyPropertyChanged(4);
    }
}
