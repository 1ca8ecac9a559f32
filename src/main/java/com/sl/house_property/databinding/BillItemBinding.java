/*
 * Binds one BillItem to four TextViews showing its type name, amount, time and a status label.
 * Calling setMyentity, or setVariable with the matching id, stores the item, registers it as
 * observed slot 0, sets dirty bit 0x1 and requests a rebind. An all-properties change notification
 * from the item sets the same bit through onFieldChange. executeBindings then reads and clears the
 * flags under the lock, and writes all four texts when bit 0x1 or the invalidateAll bit 0x2 is set
 * and an item is present.
 */
package com.sl.house_property.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sl.house_property.R;

import entity.BillItem;

public class BillItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Left empty because the TextViews and root carry no ids. mapBindings finds them by their
        // binding tags, with the root at slot 0.
        sViewsWithIds = new SparseIntArray();
    }
    // views
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    public final LinearLayout simplelayout;
    // variables
    @Nullable
    private BillItem mMyentity;

    /**
     * Bit 0x1 means the item was set or changed, and bit 0x2 means invalidateAll was called.
     * Starting at -1L makes everything pending.
     */
    private long mDirtyFlags = -1L;

    public BillItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-object slot, which setMyentity fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView1 = (TextView) bindings[1];
        // Each bound view carried a marker tag for mapBindings; the tag is cleared once the view
        // is mapped.
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.simplelayout = (LinearLayout) bindings[0];
        this.simplelayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 on its own passes the 0x3 mask in executeBindings, which forces all four
                // texts to refresh when an item is present.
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
            // A variable of any other type fails this cast with ClassCastException.
            setMyentity((BillItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMyentity(@Nullable BillItem Myentity) {
        // Moves observation from any previous item to this one, so notifications from the old item
        // stop reaching onFieldChange.
        updateRegistration(0, Myentity);
        this.mMyentity = Myentity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that the myentity property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Nullable
    public BillItem getMyentity() {
        return mMyentity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // fieldId 0 is the library's all-properties id. Single-property notifications fall
                // through and return false, so they trigger no rebind.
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
        // The item is read after the flags are reset, so a setMyentity during this pass sets the
        // flag again and causes another pass.
        BillItem myentity = mMyentity;
        // With no item, the texts keep whatever they showed before instead of being cleared.
        if ((dirtyFlags & 0x3L) != 0 && myentity != null) {
            TextViewBindingAdapter.setText(this.mboundView1, myentity.getBill_type_name());
            TextViewBindingAdapter.setText(this.mboundView2, myentity.getBill_amount());
            TextViewBindingAdapter.setText(this.mboundView3, myentity.getCtime());
            // Status "2" shows 已缴, "1" shows 未缴, and anything else, including null, shows 失效.
            // Calling equals on the literal avoids a null check on the status.
            TextViewBindingAdapter.setText(this.mboundView4, "2".equals(myentity.getBill_status()) ? "已缴" : "1".equals(myentity.getBill_status()) ? "未缴" : "失效");
        }
    }
}
