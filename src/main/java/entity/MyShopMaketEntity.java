/*
 * Observable, serializable holder of one item's id, image URI, title and time text, each kept as a
 * plain String. Every setter stores the value and then calls notifyPropertyChanged with its own
 * fixed id, so only that property is reported as changed. Ids 135 and 43 recur in other entities
 * for their titile and id properties.
 */
package entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.io.Serializable;

//商城
public class MyShopMaketEntity extends BaseObservable implements Serializable {
    /**
     * A fixed serialVersionUID keeps the stream id the same when fields change. BaseObservable is
     * not Serializable, so its listener state is not written out, and a deserialized copy starts
     * with no registered listeners.
     */
    private static final long serialVersionUID = 1L;

    @Bindable
    private String id;
    @Bindable
    private String imageUri;
    @Bindable
     private String titile;

    public String getImageUri() {
        return imageUri;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
        notifyPropertyChanged(45);
    }

    @Bindable
     private String  timeString;

    public String getTimeString() {
        return timeString;
    }

    public void setTimeString(String timeString) {
        this.timeString = timeString;
        notifyPropertyChanged(133);
    }

    public String getTitile() {
        return titile;
    }

    public void setTitile(String titile) {
        this.titile = titile;
        notifyPropertyChanged(135);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
        notifyPropertyChanged(43);
    }
}
