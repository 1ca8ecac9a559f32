/*
 * Binds one row of a used-parking list. The root LinearLayout is public here, and a
 * Rent_info_Entity fills two text views with the garage serial and the time. Six further views
 * (car number, stop, time span, amount, pay container and pay button) are only looked up by id, so
 * caller code fills them. The cycle matches the other row bindings: setMyentity or a whole-object
 * notification sets bit 0x1, invalidateAll sets 0x2, and executeBindings clears mDirtyFlags under
 * the lock before writing the two texts.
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

import entity.Rent_info_Entity;

public class MyusedlistItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The id-only views take slots 3–8, after the root (0) and the two bound texts (1–2),
        // giving nine mapped slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.carnumber, 3);
        sViewsWithIds.put(R.id.stop, 4);
        sViewsWithIds.put(R.id.timeSpan, 5);
        sViewsWithIds.put(R.id.amountText, 6);
        sViewsWithIds.put(R.id.pay_container, 7);
        sViewsWithIds.put(R.id.pay_btn, 8);
    }
    // views
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView carnumber;
    @NonNull
    public final LinearLayout fragmentRecyclerviewVorizationItem;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    public final Button payBtn;
    @NonNull
    public final LinearLayout payContainer;
    @NonNull
    public final TextView stop;
    @NonNull
    public final TextView timeSpan;
    // variables
    @Nullable
    private Rent_info_Entity mMyentity;

    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    public MyusedlistItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed slot, index 0, for the entity.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.fragmentRecyclerviewVorizationItem = (LinearLayout) bindings[0];
        // In this layout the root itself is the public fragmentRecyclerviewVorizationItem, so its
        // tag is cleared like the bound views.
        this.fragmentRecyclerviewVorizationItem.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.carnumber = (TextView) bindings[3];
        this.stop = (TextView) bindings[4];
        this.timeSpan = (TextView) bindings[5];
        this.amountText = (TextView) bindings[6];
        this.payContainer = (LinearLayout) bindings[7];
        this.payBtn = (Button) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the 0x3 mask, so a full refresh rewrites both bound texts.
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
            // A non-null value of another type under this id throws ClassCastException at the
            // cast.
            setMyentity((Rent_info_Entity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMyentity(@Nullable Rent_info_Entity Myentity) {
        // Registers the entity in slot 0, replacing any earlier one, so its notifications arrive
        // in onFieldChange.
        updateRegistration(0, Myentity);
        this.mMyentity = Myentity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Nullable
    public Rent_info_Entity getMyentity() {
        return mMyentity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only a notification with field id 0 marks the row dirty. A notification for any
                // other single property returns false and leaves the views as they are.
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
            // Read and reset in one locked step, so a change made during the writes below triggers
            // a further pass.
            mDirtyFlags = 0;
        }
        Rent_info_Entity myentity = mMyentity;
        // Example: setMyentity sets 0x1, and 0x1 & 0x3 is nonzero, so the garage serial and the
        // time are written. With a null entity both views keep their previous text.
        if ((dirtyFlags & 0x3L) != 0 && myentity != null) {
            TextViewBindingAdapter.setText(this.mboundView1, myentity.getGarage_sn());
            TextViewBindingAdapter.setText(this.mboundView2, myentity.getCtime());
        }
    }
}
