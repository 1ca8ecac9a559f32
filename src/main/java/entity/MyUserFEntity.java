/*
 * Observable entry holding an id, a title, an int value and a Class<T> object. Each setter assigns
 * and then notifies its fixed id; 135 and 43 are shared with other entities' titile and id. T only
 * types the stored Class, and nothing here creates or inspects instances of it.
 */
package entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class MyUserFEntity<T> extends BaseObservable {
    @Bindable
    private String id;
    @Bindable
    private int imagetResource;
    @Bindable
    private String titile;
    @Bindable
    private Class<T> myclazz;

    public String getTitile() {
        return titile;
    }

    public void setTitile(String titile) {
        this.titile = titile;
        notifyPropertyChanged(135);
    }

    public int getImagetResource() {
        return imagetResource;
    }

    public void setImagetResource(int imagetResource) {
        this.imagetResource = imagetResource;
        notifyPropertyChanged(48);
    }

    public Class<T> getMyclazz() {
        return myclazz;
    }

    public void setMyclazz(Class<T> myclazz) {
        this.myclazz = myclazz;
        notifyPropertyChanged(63);
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
        notifyPropertyChanged(43);
    }
}
