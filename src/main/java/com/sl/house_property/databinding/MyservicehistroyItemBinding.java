/*
 * Binds one service-history row: a ServiceRecord in mMyentity supplies the content name, order
 * status name, order number and start time for four text views, and the row's inner LinearLayout
 * is exposed by id. Construction maps the views and calls invalidateAll to schedule the first
 * pass. setMyentity and change notifications from the registered record set bit 0x1 of the
 * lock-guarded mDirtyFlags, invalidateAll sets 0x2, and executeBindings consumes both in one pass
 * that writes the four texts.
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
import entity.ServiceRecord;

public class MyservicehistroyItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The single id-only view takes slot 5, after the root at 0 and the bound text views at
        // 1–4, which is why six slots are mapped.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_recyclerview_vorization_item, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    public final LinearLayout fragmentRecyclerviewVorizationItem;
    // variables
    @Nullable
    private ServiceRecord mMyentity;

    /**
     * All bits set at construction; invalidateAll narrows this to 0x2 before the first pass.
     */
    private long mDirtyFlags = -1L;

    public MyservicehistroyItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed-object slot, used for the ServiceRecord.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The layout tag used to find each bound view is cleared after lookup.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.fragmentRecyclerviewVorizationItem = (LinearLayout) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 on its own satisfies the 0x3 mask in executeBindings, so a full refresh
                // rewrites all four views.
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
            // A non-null argument that is not a ServiceRecord fails the cast with
            // ClassCastException.
            setMyentity((ServiceRecord) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMyentity(@Nullable ServiceRecord Myentity) {
        // Swaps the observed object in slot 0, so notifications now come from this record and no
        // longer from the previous one.
        updateRegistration(0, Myentity);
        this.mMyentity = Myentity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Nullable
    public ServiceRecord getMyentity() {
        return mMyentity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every field id reported by slot 0 is treated as a change of the whole record.
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so bits set during the view updates below start a
            // new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ServiceRecord myentity = mMyentity;
        // Example: a notification from the record sets 0x1, and 0x1 & 0x3 is nonzero, so all four
        // getters are read again. A null record skips the writes, leaving the old text in place.
        if ((dirtyFlags & 0x3L) != 0 && myentity != null) {
            TextViewBindingAdapter.setText(this.mboundView1, myentity.getServe_content_name());
            TextViewBindingAdapter.setText(this.mboundView2, myentity.getServe_order_status_name());
            TextViewBindingAdapter.setText(this.mboundView3, myentity.getServe_order_number());
            TextViewBindingAdapter.setText(this.mboundView4, myentity.getServe_start_time());
        }
    }
}
