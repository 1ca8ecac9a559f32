/*
 * Binds one garage list row, showing the garage number taken from a RentEntity and giving callers
 * direct access to a status text, time text, week layout and stop button. setMyentity observes the
 * entity in slot 0, stores it, marks bit 0x1 and requests a rebind. onFieldChange reacts only to
 * whole-object change notices. executeBindings takes and clears the dirty bits under a lock and
 * writes the garage number only when a full refresh or entity change is pending and an entity
 * exists. Dirty bits are touched only inside synchronized blocks, because change callbacks may
 * arrive while a rebind is being prepared.
 */
package com.sl.house_property.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sl.house_property.R;

import entity.RentEntity;

public class MycaragelistItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is absent from this table; that text view is bound by expression and is found
        // through its binding tag.
        sViewsWithIds.put(R.id.states, 2);
        sViewsWithIds.put(R.id.time, 3);
        sViewsWithIds.put(R.id.week_layout, 4);
        sViewsWithIds.put(R.id.eweek, 5);
        sViewsWithIds.put(R.id.stop, 6);
    }
    // views
    @NonNull
    public final TextView eweek;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    public final TextView states;
    @NonNull
    public final Button stop;
    @NonNull
    public final TextView time;
    @NonNull
    public final LinearLayout weekLayout;
    // variables
    @Nullable
    private RentEntity mMyentity;

    /**
     * Starts fully set, and the constructor's invalidateAll immediately replaces it with the
     * full-refresh bit 0x2.
     */
    private long mDirtyFlags = -1L;

    public MycaragelistItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-object slot for the entity.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.states = (TextView) bindings[2];
        this.time = (TextView) bindings[3];
        this.weekLayout = (LinearLayout) bindings[4];
        this.eweek = (TextView) bindings[5];
        this.stop = (Button) bindings[6];
        setRootTag(root);
        // Forces an initial bind so the row is filled once an entity is available.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh and 0x1 an entity change; executeBindings checks both
                // through the mask 0x3.
                mDirtyFlags = 0x2L;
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
            setMyentity((RentEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMyentity(@Nullable RentEntity Myentity) {
        // Moves the change listener from any previous entity to this one, so its notifications
        // reach onFieldChange.
        updateRegistration(0, Myentity);
        this.mMyentity = Myentity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Nullable
    public RentEntity getMyentity() {
        return mMyentity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only fieldId 0, a change notice for the whole entity, marks the row dirty;
                // notices for individual properties return false and trigger no rebind.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RentEntity myentity = mMyentity;
        // Example: after setMyentity with a non-null entity the bits are 0x1, 0x1 & 0x3 is
        // non-zero, and the garage number is written. If the entity is null, the text view is left
        // unchanged.
        if ((dirtyFlags & 0x3L) != 0 && myentity != null) {
            TextViewBindingAdapter.setText(this.mboundView1, myentity.getGarage_sn());
        }
    }
}
