/*
 * Wraps the views of the item_order layout in typed fields: two buttons, a check box, an image, an
 * inner LinearLayout, a RecyclerView and three text views, under a private LinearLayout root. The
 * static inflate overloads create the view tree and the bind overloads check its tag; both lead to
 * the constructor. The constructor resolves all ten slots in a single mapBindings call. A
 * lock-guarded dirty flag tracks whether a rebind is pending, raised by invalidateAll and cleared
 * by executeBindings.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sl.house_property.R;

public class ItemOrderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nine id-to-slot entries, set in the static block and shared by every instance.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnFk;
    @NonNull
    public final CheckBox cbCheck;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final LinearLayout ll;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvInfo;
    @NonNull
    public final TextView tvUsername;
    /**
     * Set to -1 so every bit is dirty from the start; invalidateAll then narrows it to 1.
     */
    private long mDirtyFlags = -1;

    public ItemOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots: root at 0, ids at 1 to 9. For example, btn_cancel is put at 9 and btn_fk at
        // 8, which decides which Button each field receives.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnCancel = (Button) bindings[9];
        this.btnFk = (Button) bindings[8];
        this.cbCheck = (CheckBox) bindings[2];
        this.ivHead = (ImageView) bindings[3];
        this.ll = (LinearLayout) bindings[1];
        this.rootView = (LinearLayout) bindings[0];
        // Once this tag is cleared, passing the same view to bind() again throws.
        this.rootView.setTag(null);
        this.rv = (RecyclerView) bindings[5];
        this.tvAmount = (TextView) bindings[7];
        this.tvInfo = (TextView) bindings[6];
        this.tvUsername = (TextView) bindings[4];
        // Registers this binding on the root so it can be fetched from the view.
        setRootTag(root);
        // Puts the binding in the dirty state and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked so that setting the flag does not overlap executeBindings' read and reset.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Leaves the rebind to a later pass rather than executing bindings inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for both 1 and the starting -1; false only after executeBindings has run.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and zeroes the flags atomically with respect to invalidateAll and
        // hasPendingBindings.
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
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // Inflation and binding creation are handed to DataBindingUtil; root becomes the parent
        // only when attachToParent is true, and otherwise only supplies layout params.
        return DataBindingUtil.inflate(inflater, R.layout.item_order, root, attachToParent, bindingComponent);
    }

    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with a null parent, then routes through bind() so the tag is verified.
        return bind(inflater.inflate(R.layout.item_order, null, false), bindingComponent);
    }

    @NonNull
    public static ItemOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Anything but a fresh item_order root fails here, and the message shows the tag it had.
        if ("layout/item_order_0".equals(view.getTag())) {
            return new ItemOrderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // The constructor reads the same indexes, so the two must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll, 1);
        sViewsWithIds.put(R.id.cb_check, 2);
        sViewsWithIds.put(R.id.iv_head, 3);
        sViewsWithIds.put(R.id.tv_username, 4);
        sViewsWithIds.put(R.id.rv, 5);
        sViewsWithIds.put(R.id.tv_info, 6);
        sViewsWithIds.put(R.id.tv_amount, 7);
        sViewsWithIds.put(R.id.btn_fk, 8);
        sViewsWithIds.put(R.id.btn_cancel, 9);
    }
}
