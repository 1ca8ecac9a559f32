/*
 * Binds a SimpleEntity to three text views under the public simplelayout root, with one dirty bit
 * per view. Notifications from the registered entity are mapped by field id to bits 0x2, 0x4 and
 * 0x8, a whole-entity change sets 0x1, and invalidateAll sets 0x10. executeBindings tests each
 * view against its own mask, so a single-property change rewrites only the view that shows it.
 * mDirtyFlags is read and written under the object's lock.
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

import entity.SimpleEntity;

public class SimpleLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because every view is either the root or a bound text view, so none is mapped by id
     * alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    public final LinearLayout simplelayout;
    // variables
    @Nullable
    private SimpleEntity mMyentity;
    /**
     * All bits set at construction; invalidateAll narrows this to 0x10.
     */
    private long mDirtyFlags = -1L;

    public SimpleLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed slot, index 0, for the entity.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.simplelayout = (LinearLayout) bindings[0];
        this.simplelayout.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies outside the four change bits and passes all three masks in
            // executeBindings, so a full refresh rewrites every view.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 65: myentity
        if (65 == variableId) {
            // A non-null value of another type throws ClassCastException at the cast.
            setMyentity((SimpleEntity) variable);
            return true;
        }
        return false;
    }

    public void setMyentity(@Nullable SimpleEntity Myentity) {
        // Makes the entity the observed object in slot 0, replacing any previous one.
        updateRegistration(0, Myentity);
        this.mMyentity = Myentity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Nullable
    public SimpleEntity getMyentity() {
        return mMyentity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration, so any other slot is ignored.
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Field id 0 marks the whole entity. Each of the other three accepted ids marks one
            // view's bit. Any unlisted id returns false without touching the flags.
            if (fieldId == 0) {
                mDirtyFlags |= 0x1L;
            }
            else if (fieldId == 118) {
                mDirtyFlags |= 0x2L;
            }
            else if (fieldId == 124) {
                mDirtyFlags |= 0x4L;
            }
            else if (fieldId == 125) {
                mDirtyFlags |= 0x8L;
            }
            else {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset together under the lock, so bits set during the writes below lead
            // to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SimpleEntity myentity = mMyentity;
        // 0x13 is 0x10 | 0x2 | 0x1, so the first view updates on a full refresh, a whole-entity
        // change, or a field-118 notification.
        if ((dirtyFlags & 0x13L) != 0) {
            // A null entity writes null text, clearing the view instead of keeping its old text.
            TextViewBindingAdapter.setText(this.mboundView1, myentity != null ? myentity.getString1() : null);
        }
        // Example: a field-124 notification sets 0x4. 0x4 & 0x15 is nonzero, but 0x4 & 0x13 and
        // 0x4 & 0x19 are zero, so only the second view is rewritten.
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, myentity != null ? myentity.getString2() : null);
        }
        // 0x19 is 0x10 | 0x8 | 0x1: a full refresh, a whole-entity change, or a field-125
        // notification.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, myentity != null ? myentity.getString3() : null);
        }
    }}
