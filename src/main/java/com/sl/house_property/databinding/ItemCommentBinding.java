/*
 * Gives typed access to the views of the item_comment layout: a root LinearLayout that is exposed
 * publicly, two inner LinearLayouts and six text views. Callers go through the static inflate or
 * bind methods, which reach the constructor. The constructor resolves every view once by slot and
 * publishes it as a public final field. A single dirty-flag field, guarded by the instance lock,
 * tracks whether a rebind is pending; invalidateAll raises it and executeBindings clears it.
 */
package com.sl.house_property.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sl.house_property.R;

public class ItemCommentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table with eight entries, filled in the static block; slot 0 is left for the
     * root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout ll;
    @NonNull
    public final LinearLayout llHf;
    @NonNull
    public final LinearLayout llItem;
    @NonNull
    public final TextView tvInfo;
    @NonNull
    public final TextView tvInfo2;
    @NonNull
    public final TextView tvInfo3;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvName2;
    @NonNull
    public final TextView tvName3;
    /**
     * -1 sets every bit, so a fresh binding already reports pending bindings.
     */
    private long mDirtyFlags = -1;

    public ItemCommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root at 0 plus the eight ids from sViewsWithIds. For example, ll_hf is
        // put at 4, so bindings[4] becomes llHf.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ll = (LinearLayout) bindings[1];
        this.llHf = (LinearLayout) bindings[4];
        // Unlike a private root, the root view here is reachable by callers as llItem.
        this.llItem = (LinearLayout) bindings[0];
        // With its layout tag removed, this view fails the tag check if passed to bind() again.
        this.llItem.setTag(null);
        this.tvInfo = (TextView) bindings[3];
        this.tvInfo2 = (TextView) bindings[6];
        this.tvInfo3 = (TextView) bindings[8];
        this.tvName = (TextView) bindings[2];
        this.tvName2 = (TextView) bindings[5];
        this.tvName3 = (TextView) bindings[7];
        // Stores this binding on the root view so later lookups from the view find it.
        setRootTag(root);
        // Sets the flag and asks for a rebind, so the first pass runs after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the same lock that executeBindings uses to read and reset the flag.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Defers the actual executeBindings call instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until an executeBindings pass resets the flag to 0.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The read and the reset happen as one step under the lock.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // Delegates inflation and binding creation to DataBindingUtil; root is used for layout
        // params and only becomes the parent when attachToParent is true.
        return DataBindingUtil.inflate(inflater, R.layout.item_comment, root, attachToParent, bindingComponent);
    }

    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passing a null parent means the new root has no parent layout params; bind() then
        // validates the tag.
        return bind(inflater.inflate(R.layout.item_comment, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Matches only the tag an unbound item_comment root carries; anything else, including
        // null, throws.
        if ("layout/item_comment_0".equals(view.getTag())) {
            return new ItemCommentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Slot numbers here must agree with the indexes the constructor reads; changing one side
        // alone casts the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_info, 3);
        sViewsWithIds.put(R.id.ll_hf, 4);
        sViewsWithIds.put(R.id.tv_name2, 5);
        sViewsWithIds.put(R.id.tv_info2, 6);
        sViewsWithIds.put(R.id.tv_name3, 7);
        sViewsWithIds.put(R.id.tv_info3, 8);
    }
}
