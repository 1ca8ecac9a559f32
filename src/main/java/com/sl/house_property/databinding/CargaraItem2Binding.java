/*
 * Binds a small item layout to a CarEntity. It shows the entity's name in an unnamed text view and
 * its phone in states, while number is only looked up by id and never written. setMyentity and the
 * entity's property notifications set bits in mDirtyFlags, and executeBindings copies only the
 * affected values. Bit 0x1 means the whole entity changed, 0x2 the name, 0x4 the phone, and 0x8 is
 * the full refresh set by invalidateAll.
 */
package com.sl.house_property.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sl.house_property.R;

import entity.CarEntity;

public class CargaraItem2Binding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // number has an id but no bound value, so it is placed by id in slot 3, and its tag is not
        // cleared in the constructor.
        sViewsWithIds.put(R.id.number, 3);
    }
    // views
    @NonNull
    public final LinearLayout cagitem;
    /**
     * Has no id, so the only way to reach this view is through this binding.
     */
    @NonNull
    private final TextView boundView1;
    @NonNull
    public final TextView number;
    @NonNull
    public final TextView states;
    // variables
    @Nullable
    private CarEntity mMyentity;

    /**
     * All bits set at first, so the binding reports pending work even before invalidateAll narrows
     * it to 0x8.
     */
    private long mDirtyFlags = -1L;
    public CargaraItem2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Slots 0 to 2 hold the bound views and slot 3 holds number; each cast must match the
        // layout's view type.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.cagitem = (LinearLayout) bindings[0];
        this.cagitem.setTag(null);
        this.boundView1 = (TextView) bindings[1];
        this.boundView1.setTag(null);
        this.number = (TextView) bindings[3];
        this.states = (TextView) bindings[2];
        this.states.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is included in both write masks, 0xb and 0xd, so this single bit redraws
                // both text views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 65: myentity
        if (65 == variableId) {
            // Only id 65 (myentity) is accepted; other ids return false, and a non-CarEntity value
            // throws ClassCastException.
            setMyentity((CarEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMyentity(@Nullable CarEntity Myentity) {
        // Moves the slot 0 listener to the new entity so its property changes reach onFieldChange;
        // null just stops observing.
        updateRegistration(0, Myentity);
        this.mMyentity = Myentity;
        synchronized(this) {
            // 0x1 is in both masks, so a new entity refreshes both name and phone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Nullable
    public CarEntity getMyentity() {
        return mMyentity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMyentity((CarEntity) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id to a dirty bit: 0 sets 0x1, name (66) sets 0x2 and phone (75) sets 0x4.
     * Any other id returns false, so changes to other entity properties never redraw this item.
     */
    private boolean onChangeMyentity(CarEntity Myentity, int fieldId) {
        // all fields
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // name
        else if (fieldId == 66) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // phone
        else if (fieldId == 75) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes made during this pass set bits for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String myentityPhone = null;
        CarEntity myentity = mMyentity;
        java.lang.String myentityName = null;

        // 0xf covers all four flag bits.
        if ((dirtyFlags & 0xfL) != 0) {

                // 0xb is 0x8 | 0x2 | 0x1, so a phone-only change (0x4) skips this read. With a
                // null entity both locals stay null, and null is passed to setText.
                if ((dirtyFlags & 0xbL) != 0 && myentity != null) {
                    // read myentity.name
                    myentityName = myentity.getName();
                }
                if ((dirtyFlags & 0xdL) != 0 && myentity != null) {
                    // read myentity.phone
                    myentityPhone = myentity.getPhone();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.boundView1, myentityName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The states view receives the phone value, not a status.
            TextViewBindingAdapter.setText(this.states, myentityPhone);
        }
    }
    
    
    @NonNull
    public static CargaraItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CargaraItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CargaraItem2Binding>inflate(inflater, R.layout.cargara_item2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CargaraItem2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CargaraItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.cargara_item2, null, false), bindingComponent);
    }
    @NonNull
    public static CargaraItem2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CargaraItem2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag marks the root of this layout; any other tag, including none, throws
        // RuntimeException.
        if (!"layout/cargara_item2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CargaraItem2Binding(bindingComponent, view);
    }
}
