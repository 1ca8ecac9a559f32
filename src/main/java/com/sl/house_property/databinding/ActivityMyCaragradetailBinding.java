/*
 * Shows three strings of a SimpleEntity in three text views inside a root layout exposed as
 * cagitem. setMyentity, or setVariable with id 65, registers the entity as observable slot 0, sets
 * dirty bit 0x1 and requests a rebind. Property changes on the entity then set bit 0x2, 0x4 or 0x8
 * for string1, string2 or string3 through onFieldChange. executeBindings takes and clears the bits
 * under the lock, then reads and writes only the strings whose own bit, or the 0x1 or 0x10 bit, is
 * set.
 */
package com.sl.house_property.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.sl.house_property.R;

public class ActivityMyCaragradetailBinding extends ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No views are found by resource id alone; all four bound views are located by tag.
        sViewsWithIds = null;
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout cagitem;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView1;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView2;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView3;
    // variables
    @android.support.annotation.Nullable
    private entity.SimpleEntity mMyentity;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMyCaragradetailBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // One observable slot, 0, used for myentity.
        super(bindingComponent, root, 1);
        // Four slots: the root at 0 and the three text views at 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.cagitem = (android.widget.LinearLayout) bindings[0];
        this.cagitem.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit and appears in all three view masks, so the first
                // pass after construction writes every view.
                mDirtyFlags = 0x10L;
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
        // Accepts only id 65; any other id returns false and leaves the binding unchanged.
        boolean variableSet = true;
        // 65: myentity
        if (65 == variableId) {
            setMyentity((entity.SimpleEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMyentity(@android.support.annotation.Nullable entity.SimpleEntity Myentity) {
        // Moves the slot-0 listener to the new entity so its property changes reach
        // onChangeMyentity.
        updateRegistration(0, Myentity);
        this.mMyentity = Myentity;
        synchronized(this) {
            // Bit 0x1 is in every view mask, so a new entity, or null, refreshes all three views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public entity.SimpleEntity getMyentity() {
        return mMyentity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; only slot 0 exists here.
        switch (localFieldId) {
            case 0 :
                return onChangeMyentity((entity.SimpleEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMyentity(entity.SimpleEntity Myentity, int fieldId) {
        // 0: whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 118: string1
        else if (fieldId == 118) {
            // Returning true reports that the change affects this binding; each string gets its
            // own bit, so only its view is rewritten.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // 124: string2
        else if (fieldId == 124) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // 125: string3
        else if (fieldId == 125) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Other property ids set no bit and return false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock so a change arriving during the writes sets fresh bits for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values start null, so a null entity clears each selected view's text.
        java.lang.String myentityString2 = null;
        entity.SimpleEntity myentity = mMyentity;
        java.lang.String myentityString3 = null;
        java.lang.String myentityString1 = null;

        // 0x1f is all five bits, so the block runs whenever anything is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Worked example: after only a string2 change the flags are 0x4. 0x4 & 0x13 is zero,
            // 0x4 & 0x15 is 0x4 and 0x4 & 0x19 is zero, so only string2 is read and only the
            // second view is written.
            if ((dirtyFlags & 0x13L) != 0) {
                if (myentity != null) {
                    // read myentity.string1
                    myentityString1 = myentity.getString1();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (myentity != null) {
                    // read myentity.string2
                    myentityString2 = myentity.getString2();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (myentity != null) {
                    // read myentity.string3
                    myentityString3 = myentity.getString3();
                }
            }
        }
        // The write masks repeat the read masks, so a view is only written when its value was just
        // read.
        if ((dirtyFlags & 0x13L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, myentityString1);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, myentityString2);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, myentityString3);
        }
    }
    @android.support.annotation.NonNull
    public static ActivityMyCaragradetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityMyCaragradetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityMyCaragradetailBinding>inflate(inflater, R.layout.activity_my_caragradetail, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityMyCaragradetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityMyCaragradetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then sends the root through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_my_caragradetail, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityMyCaragradetailBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityMyCaragradetailBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any root whose tag is not this layout's, null included, throws before a binding is
        // created.
        if (!"layout/activity_my_caragradetail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyCaragradetailBinding(bindingComponent, view);
    }
}
