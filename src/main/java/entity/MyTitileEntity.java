/*
 * Observable bundle of an id, a title, a right-hand string, two int values each paired with a
 * click listener, and a finish listener. Each setter stores the value and notifies its own fixed
 * id, so a change refreshes just that attribute. Unlike several sibling entities, it does not
 * implement Serializable.
 */
package entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

public class MyTitileEntity extends BaseObservable {
    @Bindable
    private String id;
    @Bindable
    private String titile;

    public String getTitile() {
        return titile;
    }

    public void setTitile(String titile) {
        this.titile = titile;
        notifyPropertyChanged(135);
    }

    /**
     * The listener is stored as given. Null is accepted and is then what the getter returns.
     */
    @Bindable
    private View.OnClickListener finishlister;

    public View.OnClickListener getFinishlister() {
        return finishlister;
    }

    public void setFinishlister(View.OnClickListener finishlister) {
        this.finishlister = finishlister;
        notifyPropertyChanged(34);
    }


    /**
     * imageday and imagenote pair with clickListenerday and clickListenernote. Each int and each
     * listener notifies separately, so updating both halves of a pair raises two change notices.
     */
    @Bindable
    private int imageday;

    public int getImageday() {
        return imageday;
    }

    public void setImageday(int imageday) {
        this.imageday = imageday;
        notifyPropertyChanged(46);
    }
    @Bindable
    private View.OnClickListener clickListenerday;

    public View.OnClickListener getClickListenerday() {
        return clickListenerday;
    }

    public void setClickListenerday(View.OnClickListener clickListenerday) {
        this.clickListenerday = clickListenerday;
        notifyPropertyChanged(24);
    }

    @Bindable
    private int imagenote;

    public int getImagenote() {
        return imagenote;
    }

    public void setImagenote(int imagenote) {
        this.imagenote = imagenote;
        notifyPropertyChanged(47);
    }
    @Bindable
    private View.OnClickListener clickListenernote;

    public View.OnClickListener getClickListenernote() {
        return clickListenernote;
    }

    public void setClickListenernote(View.OnClickListener clickListenernote) {
        this.clickListenernote = clickListenernote;
        notifyPropertyChanged(25);
    }
    /**
     * Starts as an empty string rather than null, so reading it before setRightString is called
     * gives "". Passing null to the setter removes that guarantee.
     */
    @Bindable
    private String rightString="";

    public String getRightString() {
        return rightString;
    }

    public void setRightString(String rightString) {

        this.rightString = rightString;
        notifyPropertyChanged(97);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
        notifyPropertyChanged(43);
    }
}
