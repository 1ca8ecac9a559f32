/*
 * Binds one list item that shows a message's title and time, taken from a Message_listEntity, and
 * keeps them current as the entity changes. setMyentity registers the entity as observed slot 0,
 * stores it, marks it dirty and asks for a rebind. onFieldChange turns property changes on that
 * entity into dirty bits. executeBindings snapshots and clears the bits under a lock, then updates
 * only the text views whose mask overlaps them. All dirty-bit reads and writes happen while
 * synchronized on the binding, because changes can be reported from other threads while rebinding
 * runs on the UI thread.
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

import entity.Message_listEntity;

public class FragmentRecyclerviewVorizationItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the image view is listed by id; the two text views are captured at slots 1 and 2
        // through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 3);
    }
    // views
    @NonNull
    public final LinearLayout fragmentRecyclerviewVorizationItem;
    @NonNull
    public final ImageView imageView;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    // variables
    @Nullable
    private Message_listEntity mMyentity;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to the
     * full-refresh bit 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentRecyclerviewVorizationItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-object slot, which setMyentity uses as slot 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.fragmentRecyclerviewVorizationItem = (LinearLayout) bindings[0];
        this.fragmentRecyclerviewVorizationItem.setTag(null);
        this.imageView = (ImageView) bindings[3];
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules a first bind so both text views are filled even before an entity is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-refresh bit, and it is part of both masks in executeBindings.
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
            setMyentity((Message_listEntity) variable);
            return true;
        }
        return false;
    }

    public void setMyentity(@Nullable Message_listEntity Myentity) {
        // Stops listening to any previous entity and starts listening to this one, so its property
        // changes reach onFieldChange.
        updateRegistration(0, Myentity);
        this.mMyentity = Myentity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            // fieldId 0 means the whole entity changed (0x1, both views); 59 sets 0x2 and 27 sets
            // 0x4, each refreshing a single view. Any other property is ignored and reported as
            // not handled.
            if (fieldId == 0) {
                mDirtyFlags |= 0x1L;
            } else if (fieldId == 59) {
                mDirtyFlags |= 0x2L;
            } else if (fieldId == 27) {
                mDirtyFlags |= 0x4L;
            } else {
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
        Message_listEntity myentity = mMyentity;
        // 0xb is 0x8|0x2|0x1, so after a change to property 59 (bit 0x2) this branch runs, while
        // the ctime branch (0xd) does not, because 0x2 & 0xd is 0.
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, myentity != null ? myentity.getMessage_title() : null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // With a null entity both text views are set to null, which clears them.
            TextViewBindingAdapter.setText(this.mboundView2, myentity != null ? myentity.getCtime() : null);
        }
    }
}
