/*
 * Serializable, observable pair of lists, one of HomeEntity and one of FeeEntity. Each setter
 * replaces its list wholesale and then notifies.
 */
package entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.io.Serializable;
import java.util.ArrayList;

public class PayFessEentity extends BaseObservable implements Serializable {
    private static final long serialVersionUID = 1L;
    @Bindable
    private  ArrayList<HomeEntity> home;

    /**
     * The list is kept by reference. Adding or removing elements afterwards sends no notice; only
     * a new setHome or setFee call does.
     */
    public void setHome(ArrayList<HomeEntity> home) {
        this.home = home;
        notifyPropertyChanged(40);
    }

    public ArrayList<HomeEntity> getHome() {
        return home;
    }
    @Bindable
    private ArrayList<FeeEntity>  fee;

    public void setFee(ArrayList<FeeEntity> fee) {
        this.fee = fee;
        notifyPropertyChanged(32);
    }

    public ArrayList<FeeEntity> getFee() {
        return fee;
    }
}
