/*
 * Binds one HomeEntity to a list item, writing getAddress and getProperty_costs into two
 * TextViews; the ImageView is only exposed for outside code. setMyentity registers the entity as
 * observed slot 0 and marks it dirty. Later change notifications from the entity map to separate
 * dirty bits in onFieldChange. executeBindings takes the flags and updates each text only when one
 * of its own bits is set, so a change to one property leaves the other text untouched.
 */
package com.sl.house_property.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sl.house_property.R;

import entity.HomeEntity;

public class FeelistitemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the ImageView needs an id; the two TextViews and the root are found by binding
        // tags. Slot 3 comes after their slots 0 to 2, which gives the array size of 4.
        sViewsWithIds.put(R.id.image, 3);
    }
    // views
    @NonNull
    public final ImageView image;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    public final LinearLayout myl1;
    // variables
    @Nullable
    private HomeEntity mMyentity;
    /**
     * Bit 0x1 means the entity was set or all properties changed, 0x2 means field 1, 0x4 means
     * field 79, and 0x8 means invalidateAll. -1L starts with every bit set.
     */
    private long mDirtyFlags = -1L;

    public FeelistitemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves the single observed-object slot that setMyentity fills.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.myl1 = (LinearLayout) bindings[0];
        this.myl1.setTag(null);
        this.image = (ImageView) bindings[3];
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which writes both texts, or nulls if no entity is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is inside both masks, 0xb and 0xd, so both texts refresh.
            mDirtyFlags = 0x8L;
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
            setMyentity((HomeEntity) variable);
            return true;
        }
        return false;
    }

    public void setMyentity(@Nullable HomeEntity Myentity) {
        // Moves observation to this entity, so its notifications arrive in onFieldChange with
        // localFieldId 0.
        updateRegistration(0, Myentity);
        this.mMyentity = Myentity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Nullable
    public HomeEntity getMyentity() {
        return mMyentity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other slot is not handled.
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            if (fieldId == 0) {
                mDirtyFlags |= 0x1L;
            }
            else if (fieldId == 1) {
                mDirtyFlags |= 0x2L;
            }
            else if (fieldId == 79) {
                // Example: a field 79 notification sets 0x4. In executeBindings, 0x4 & 0xb is 0,
                // so the first text is skipped, while 0x4 & 0xd is 4, so only the second text is
                // rewritten.
                mDirtyFlags |= 0x4L;
            }
            else {
                // Any other field id leaves the flags unchanged and returns false, so no rebind is
                // requested.
                return false;
            }
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeEntity myentity = mMyentity;
        // 0xb combines 0x8, 0x2 and 0x1: an invalidation, a field 1 change, or a new or wholly
        // changed entity.
        if ((dirtyFlags & 0xbL) != 0) {
            // A null entity sets the text to null rather than leaving the old value.
            TextViewBindingAdapter.setText(this.mboundView1, myentity != null ? myentity.getAddress() : null);
        }
        // 0xd combines 0x8, 0x4 and 0x1, so a field 1 change alone does not rewrite this text.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, myentity != null ? myentity.getProperty_costs() : null);
        }
    }}
