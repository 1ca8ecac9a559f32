/*
 * Shows the fields of one RepairDetailEntity in eight untagged TextViews, and exposes the id'd
 * views billstate, imageslayout, a UrlMyRecyclerView and save. setMyentity stores the entity,
 * registers it for change callbacks and sets dirty bit 0x1. invalidateAll sets bit 0x2, and either
 * path requests a rebind. executeBindings then writes each getter's text into its TextView. Every
 * method that reads or writes mDirtyFlags does so under the instance lock.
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
import entity.RepairDetailEntity;
import my_view.tao_bao_refresh.my_drag_recyle_view.recycle.UrlMyRecyclerView;

public class ActivityMyGranteeDetailBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the four views with ids are listed. Slots 1 to 8 hold the bound TextViews, which
        // are found by their binding tags, so the id slots start at 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.billstate, 9);
        sViewsWithIds.put(R.id.imageslayout, 10);
        sViewsWithIds.put(R.id.recyleTop, 11);
        sViewsWithIds.put(R.id.save, 12);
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
    public final TextView billstate;
    @NonNull
    public final LinearLayout imageslayout;
    @NonNull
    public final UrlMyRecyclerView recyleTop;
    @NonNull
    public final TextView save;
    // variables
    @Nullable
    private RepairDetailEntity mMyentity;

    /**
     * Bit 0x1 means the entity changed and bit 0x2 means a full invalidate. Starting at -1L sets
     * both, so the first executeBindings refreshes the texts.
     */
    private long mDirtyFlags = -1L;

    public ActivityMyGranteeDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 tells the base class to track one observable local field: the entity registered at
        // id 0 in setMyentity.
        super(bindingComponent, root, 1);
        // There are 13 slots: the root at 0, the bound TextViews at 1 to 8 and the id'd views at 9
        // to 12.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        // Each bound view has its tag cleared after mapping, since the tag only served to locate
        // it.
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
        this.billstate = (TextView) bindings[9];
        this.imageslayout = (LinearLayout) bindings[10];
        this.recyleTop = (UrlMyRecyclerView) bindings[11];
        this.save = (TextView) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // A variable of another type under id 65 throws ClassCastException here. Any other id
            // returns false without touching state.
            setMyentity((RepairDetailEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMyentity(@Nullable RepairDetailEntity Myentity) {
        // Moves the change listener under local field 0 from any previous entity to this one, so
        // later property changes reach onFieldChange.
        updateRegistration(0, Myentity);
        this.mMyentity = Myentity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 65 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Nullable
    public RepairDetailEntity getMyentity() {
        return mMyentity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Any property change on the entity, whatever its fieldId, sets bit 0x1 so the next
            // pass rewrites all eight texts. Returning true makes the base class request a rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RepairDetailEntity myentity = mMyentity;
        // The 0x3 mask accepts either bit. After setMyentity the word is 0x1, and 0x1 & 0x3 = 1,
        // so the texts update; after invalidateAll it is 0x2. With a null entity nothing is
        // written and the views keep their previous text.
        if ((dirtyFlags & 0x3L) != 0 && myentity != null) {
            TextViewBindingAdapter.setText(this.mboundView1, myentity.getRepair_number());
            TextViewBindingAdapter.setText(this.mboundView2, myentity.getRepair_type());
            TextViewBindingAdapter.setText(this.mboundView3, myentity.getRepaie_name());
            TextViewBindingAdapter.setText(this.mboundView4, myentity.getRepair_user_phone());
            TextViewBindingAdapter.setText(this.mboundView5, myentity.getServe_address());
            TextViewBindingAdapter.setText(this.mboundView6, myentity.getRepair_time());
            TextViewBindingAdapter.setText(this.mboundView7, myentity.getRepair_describe());
            TextViewBindingAdapter.setText(this.mboundView8, myentity.getRepair_money());
        }
    }
}
