/*
 * Exposes the views of the item_discovery layout as typed fields: two ImageViews, four text views,
 * a NineGridView from the ninegrid library and a RecyclerView, all under a private LinearLayout
 * root. Creation always passes through the constructor, reached from the static inflate or bind
 * methods. The constructor maps ids to slots once and assigns each field from its slot. The dirty
 * flag is the only mutable state; it is read and written under the instance lock.
 */
package com.sl.house_property.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.ninegrid.NineGridView;
import com.sl.house_property.R;

public class ItemDiscoveryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the eight ids with slot numbers 1 to 8; index 0 stays free for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView imageHead;
    @NonNull
    public final ImageView ivComment;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final NineGridView nineGrid;
    @NonNull
    public final RecyclerView rvComment;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvLike;
    @NonNull
    public final TextView tvNikeName;
    @NonNull
    public final TextView tvTime;
    /**
     * The initial -1 makes hasPendingBindings true even before invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1;

    public ItemDiscoveryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots in total. Example: nineGrid is put at 4, so bindings[4] is cast to
        // NineGridView, and rv_comment at 8 gives the RecyclerView.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.imageHead = (ImageView) bindings[1];
        this.ivComment = (ImageView) bindings[6];
        this.rootView = (LinearLayout) bindings[0];
        // Dropping the layout tag here makes any repeated bind() on this view throw.
        this.rootView.setTag(null);
        this.nineGrid = (NineGridView) bindings[4];
        this.rvComment = (RecyclerView) bindings[8];
        this.tvContent = (TextView) bindings[3];
        this.tvLike = (TextView) bindings[7];
        this.tvNikeName = (TextView) bindings[2];
        this.tvTime = (TextView) bindings[5];
        // Links this binding to its root view for later retrieval from the view.
        setRootTag(root);
        // Starts the binding dirty and queues the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guards the flag against a concurrent read-and-clear in executeBindings.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Queues executeBindings for later instead of calling it directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag only drops to 0 inside executeBindings, so this stays true until a pass has
            // run.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags together under the lock keeps hasPendingBindings consistent
        // with the last pass.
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
    public static ItemDiscoveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDiscoveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_discovery and returns its binding; root supplies layout
        // params and becomes the parent only when attachToParent is true.
        return DataBindingUtil.inflate(inflater, R.layout.item_discovery, root, attachToParent, bindingComponent);
    }

    @NonNull
    public static ItemDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDiscoveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so no parent layout params apply, and bind() still checks the tag.
        return bind(inflater.inflate(R.layout.item_discovery, null, false), bindingComponent);
    }

    @NonNull
    public static ItemDiscoveryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDiscoveryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A non-matching tag, such as null on an already bound root, leads to the exception below
        // with that tag in its message.
        if ("layout/item_discovery_0".equals(view.getTag())) {
            return new ItemDiscoveryBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Each slot number must match the index the constructor reads for the same field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_head, 1);
        sViewsWithIds.put(R.id.tv_nikeName, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
        sViewsWithIds.put(R.id.nineGrid, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.iv_comment, 6);
        sViewsWithIds.put(R.id.tv_like, 7);
        sViewsWithIds.put(R.id.rv_comment, 8);
    }
}
