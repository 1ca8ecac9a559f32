/*
 * Shows five string properties of the myentity object (name, order_sn, into_time, pre_leave_time
 * and true_leave_time) in five text views. Setting myentity, directly or through setVariable with
 * id 65, registers it as observable slot 0, sets its dirty bit and requests a rebind. Later
 * property changes on the entity arrive in onFieldChange, which sets one bit per property.
 * executeBindings takes and clears those bits under the lock, calls only the getters whose bits
 * are set and updates only the matching views. The five views found by id alone are exposed as
 * public fields for callers to fill.
 */
package com.sl.house_property.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.sl.house_property.R;

public class ActivityMyCarUsedHistoryDetailBinding extends ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the views found by resource id, mapped to array slots 6 to 10; slots 0 to 5 hold the
     * root and the five bound text views, which are found by tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.stopAmount, 6);
        sViewsWithIds.put(R.id.stopStatus, 7);
        sViewsWithIds.put(R.id.type, 8);
        sViewsWithIds.put(R.id.mycarnumber, 9);
        sViewsWithIds.put(R.id.timeSpan, 10);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView1;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView2;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView3;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView4;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView5;
    @android.support.annotation.NonNull
    public final android.widget.TextView mycarnumber;
    @android.support.annotation.NonNull
    public final android.widget.TextView stopAmount;
    @android.support.annotation.NonNull
    public final android.widget.TextView stopStatus;
    @android.support.annotation.NonNull
    public final android.widget.TextView timeSpan;
    @android.support.annotation.NonNull
    public final android.widget.TextView type;
    // variables
    @android.support.annotation.Nullable
    private entity.CarDarageUsedDetailEntity mMyentity;
    @android.support.annotation.Nullable
    private entity.Rent_info_Entity mMyd;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMyCarUsedHistoryDetailBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Reserves two observable slots, 0 for myentity and 1 for myd, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 2);
        // Eleven slots cover indices 0 to 10.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared once the view is captured, so the tag strings used to
        // find them do not remain on the views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mycarnumber = (android.widget.TextView) bindings[9];
        this.stopAmount = (android.widget.TextView) bindings[6];
        this.stopStatus = (android.widget.TextView) bindings[7];
        this.timeSpan = (android.widget.TextView) bindings[10];
        this.type = (android.widget.TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 means rebind everything. It is part of every view's mask in
                // executeBindings, so the next pass reads all five getters and writes all five
                // views.
                mDirtyFlags = 0x80L;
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

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Returns false for any id other than 65 and 64, telling the caller this layout has no
        // such variable.
        boolean variableSet = true;
        // 65: myentity
        if (65 == variableId) {
            setMyentity((entity.CarDarageUsedDetailEntity) variable);
        }
        // 64: myd
        else if (64 == variableId) {
            setMyd((entity.Rent_info_Entity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMyentity(@android.support.annotation.Nullable entity.CarDarageUsedDetailEntity Myentity) {
        // Moves the slot-0 listener onto the new entity so its property changes reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Myentity);
        this.mMyentity = Myentity;
        synchronized(this) {
            // Bit 0x1 is in every view mask, so replacing the entity refreshes all five views.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the myentity variable, id 65, changed.
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public entity.CarDarageUsedDetailEntity getMyentity() {
        return mMyentity;
    }
    public void setMyd(@android.support.annotation.Nullable entity.Rent_info_Entity Myd) {
        // Only stores the reference: unlike setMyentity, it sets no listener or dirty bit and
        // requests no rebind.
        this.mMyd = Myd;
    }
    @android.support.annotation.Nullable
    public entity.Rent_info_Entity getMyd() {
        return mMyd;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeMyentity((entity.CarDarageUsedDetailEntity) object, fieldId);
            case 1 :
                return onChangeMyd((entity.Rent_info_Entity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMyentity(entity.CarDarageUsedDetailEntity Myentity, int fieldId) {
        // 0: whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 66: name
        else if (fieldId == 66) {
            synchronized(this) {
                    // Each property gets its own bit: 0x4 name, 0x8 order_sn, 0x10 into_time, 0x20
                    // pre_leave_time, 0x40 true_leave_time. Returning true reports that the change
                    // affects this binding.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // 70: order_sn
        else if (fieldId == 70) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // 50: into_time
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // 78: pre_leave_time
        else if (fieldId == 78) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // 138: true_leave_time
        else if (fieldId == 138) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Any other property id sets no bit and returns false, so no view is touched.
        return false;
    }
    private boolean onChangeMyd(entity.Rent_info_Entity Myd, int fieldId) {
        // Only a whole-object change on myd is handled, and it sets bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change arriving while views are written
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value starts null, so when myentity is null every view selected by the flags is set
        // to null text.
        java.lang.String myentityName = null;
        java.lang.String myentityInto_time = null;
        entity.CarDarageUsedDetailEntity myentity = mMyentity;
        java.lang.String myentityPre_leave_time = null;
        java.lang.String myentityOrder_sn = null;
        java.lang.String myentityTrue_leave_time = null;

        // 0xfd is every bit from 0x1 to 0x80 except 0x2, so the getters are considered only when
        // the entity, one of its properties or a full invalidation is dirty.
        if ((dirtyFlags & 0xfdL) != 0) {


            // 0x89 combines the order_sn bit 0x8 with 0x1 and 0x80, the pattern every mask here
            // follows.
            if ((dirtyFlags & 0x89L) != 0) {
                if (myentity != null) {
                    // read myentity.order_sn
                    myentityOrder_sn = myentity.getOrder_sn();
                }
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                if (myentity != null) {
                    // read myentity.true_leave_time
                    myentityTrue_leave_time = myentity.getTrue_leave_time();
                }
            }
            // Worked example: a name change alone sets 0x4. 0x4 & 0x85 is 0x4, while against 0x89,
            // 0x91, 0xa1 and 0xc1 it gives zero, so only this getter runs.
            if ((dirtyFlags & 0x85L) != 0) {
                if (myentity != null) {
                    // read myentity.name
                    myentityName = myentity.getName();
                }
            }
            if ((dirtyFlags & 0x91L) != 0) {
                if (myentity != null) {
                    // read myentity.into_time
                    myentityInto_time = myentity.getInto_time();
                }
            }
            if ((dirtyFlags & 0xa1L) != 0) {
                if (myentity != null) {
                    // read myentity.pre_leave_time
                    myentityPre_leave_time = myentity.getPre_leave_time();
                }
            }
        }
        // The writes reuse the same masks as the reads, so a view is only written when its value
        // was just read, in the order name, order_sn, into_time, pre_leave_time, true_leave_time
        // to views 1 to 5.
        if ((dirtyFlags & 0x85L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, myentityName);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, myentityOrder_sn);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, myentityInto_time);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, myentityPre_leave_time);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, myentityTrue_leave_time);
        }
    }
    @android.support.annotation.NonNull
    public static ActivityMyCarUsedHistoryDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityMyCarUsedHistoryDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityMyCarUsedHistoryDetailBinding>inflate(inflater, R.layout.activity_my_car_used_history_detail, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityMyCarUsedHistoryDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityMyCarUsedHistoryDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then passes the root through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_my_car_used_history_detail, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityMyCarUsedHistoryDetailBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityMyCarUsedHistoryDetailBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a root whose tag is not this layout's, null included, by throwing before any
        // binding is built.
        if (!"layout/activity_my_car_used_history_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyCarUsedHistoryDetailBinding(bindingComponent, view);
    }
}
