/*
 * Shows one service order's fields in eight TextViews through an observable detail object.
 * setDetail, or setVariable with id 29, stores the object, registers it for change callbacks and
 * sets dirty bit 0x1. invalidateAll sets bit 0x2, and a change reported by the object sets bit 0x1
 * again through onFieldChange. Each of these leads to a rebind, in which executeBindings takes and
 * clears the flags under the lock, then writes every text when either bit is set. A null detail
 * writes null into all eight TextViews.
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
import entity.ServiceRecordDetail.ServeOrderInfoBean;

public class ActivityMyServiceDetailBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the save view is found by id, in slot 9. Slots 1 to 8 are the TextViews filled from
        // the detail, which mapBindings finds through their layout tags.
        sViewsWithIds.put(R.id.save, 9);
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
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    public final TextView save;
    // variables
    @Nullable
    private ServeOrderInfoBean mDetail;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityMyServiceDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 is the number of observed fields: local field 0, the detail object.
        super(bindingComponent, root, 1);
        // 10 slots: the root at 0, the eight text views at 1 to 8, and save at 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.save = (TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh. It replaces, rather than adds to, a pending
                // 0x1, and executeBindings tests both bits together.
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
        // 29: detail
        if (29 == variableId) {
            // The cast throws ClassCastException if id 29 arrives with an object that is not a
            // ServeOrderInfoBean.
            setDetail((ServeOrderInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDetail(@Nullable ServeOrderInfoBean Detail) {
        // Registration at local field 0 ties the detail's property changes to case 0 of
        // onFieldChange. Passing null drops the registration of any earlier object.
        updateRegistration(0, Detail);
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable 29 changed, before the rebind is
        // requested.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Nullable
    public ServeOrderInfoBean getDetail() {
        return mDetail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Any property change on the detail marks all eight texts dirty, whatever fieldId
            // names. Returning true tells the caller a rebind is needed.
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
            // Copying and then clearing under the lock lets a change that arrives during the text
            // updates set a fresh bit for the next pass, rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ServeOrderInfoBean detail = mDetail;
        // 0x3 covers both bits, so after setDetail or a field change (0x1), or after invalidateAll
        // (0x2), all texts are rewritten. For example, 0x2 & 0x3 = 0x2, which is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
            // Each getter runs only when detail is non-null, so an unset detail clears the text
            // instead of throwing.
            TextViewBindingAdapter.setText(this.mboundView1, detail == null ? null : detail.getServe_order_number());
            TextViewBindingAdapter.setText(this.mboundView2, detail == null ? null : detail.getServe_order_money());
            TextViewBindingAdapter.setText(this.mboundView3, detail == null ? null : detail.getServe_user_name());
            TextViewBindingAdapter.setText(this.mboundView4, detail == null ? null : detail.getServe_user_phone());
            TextViewBindingAdapter.setText(this.mboundView5, detail == null ? null : detail.getServe_address());
            TextViewBindingAdapter.setText(this.mboundView6, detail == null ? null : detail.getServe_start_time());
            TextViewBindingAdapter.setText(this.mboundView7, detail == null ? null : detail.getServe_order_note());
            TextViewBindingAdapter.setText(this.mboundView8, detail == null ? null : detail.getCtime());
        }
    }
}
