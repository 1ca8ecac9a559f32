/*
 * Holds direct references to the views of the item_cart_cart layout: a check box, a goods image,
 * three text views and an AmountView under a RelativeLayout root. The static inflate and bind
 * methods all end in the constructor. It resolves each view once through an id-to-slot table, so
 * callers read public fields instead of searching the tree. One dirty-flag field, read and written
 * under the instance lock, records whether a rebind is pending.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sl.house_property.R;
import com.sl.house_property.cart.AmountView;

public class ItemCartCartBinding extends ViewDataBinding {
    /**
     * No included layouts are mapped, so mapBindings fills only the root slot and the slots listed
     * in sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the array returned by mapBindings; the static block at the
     * end of the class fills it.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AmountView amountView;
    @NonNull
    public final CheckBox cb;
    @NonNull
    public final ImageView ivGoods;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvGoodsName;
    @NonNull
    public final TextView tvInfo2;
    @NonNull
    public final TextView tvPrice;
    /**
     * Starts at -1, with every bit set, so the binding already counts as pending before the
     * constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1;

    public ItemCartCartBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: slot 0 is the root, found through its layout tag, and slots 1 to 6 come
        // from sViewsWithIds. For example, amount_view is put at 6, which is why bindings[6] is
        // cast to AmountView.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.amountView = (AmountView) bindings[6];
        this.cb = (CheckBox) bindings[1];
        this.ivGoods = (ImageView) bindings[2];
        this.rootView = (RelativeLayout) bindings[0];
        // Clearing the layout tag that bind() checked means a second bind() on this same view
        // throws.
        this.rootView.setTag(null);
        this.tvGoodsName = (TextView) bindings[3];
        this.tvInfo2 = (TextView) bindings[4];
        this.tvPrice = (TextView) bindings[5];
        // Attaches this binding to the root view so it can be found from the view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares the lock with executeBindings, so setting the flag cannot interleave with its
        // read-and-clear.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules executeBindings to run later rather than calling it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and resetting under one lock makes hasPendingBindings report false until the
        // next invalidateAll.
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
    public static ItemCartCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCartCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding; with attachToParent false,
        // root only supplies layout params.
        return DataBindingUtil.inflate(inflater, R.layout.item_cart_cart, root, attachToParent, bindingComponent);
    }

    @NonNull
    public static ItemCartCartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCartCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from one, then goes through
        // bind() for the tag check.
        return bind(inflater.inflate(R.layout.item_cart_cart, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCartCartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCartCartBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a freshly inflated item_cart_cart root carries this tag; any other view fails, and
        // the message shows the tag actually found, which may be null.
        if ("layout/item_cart_cart_0".equals(view.getTag())) {
            return new ItemCartCartBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cb, 1);
        sViewsWithIds.put(R.id.iv_goods, 2);
        sViewsWithIds.put(R.id.tv_goods_name, 3);
        sViewsWithIds.put(R.id.tv_info2, 4);
        sViewsWithIds.put(R.id.tv_price, 5);
        sViewsWithIds.put(R.id.amount_view, 6);
    }
}
