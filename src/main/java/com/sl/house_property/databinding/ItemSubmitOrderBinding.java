/*
 * Provides the views of an order-submission item row: goods image, name, an info line, price and
 * quantity. In one constructor pass, mapBindings fills a six-entry array from the id-to-slot table
 * and each slot is cast into its field; the root is slot 0 and stays private. No data variables
 * are bound, so values are written into the views by callers.
 */
package com.sl.house_property.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sl.house_property.R;

public class ItemSubmitOrderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivGoods;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvGoodsName;
    @NonNull
    public final TextView tvInfo2;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvPrice;
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots follow the layout order; tv_price is 4 and tv_num is 5, which the casts below must
        // match.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_goods, 1);
        sViewsWithIds.put(R.id.tv_goods_name, 2);
        sViewsWithIds.put(R.id.tv_info2, 3);
        sViewsWithIds.put(R.id.tv_price, 4);
        sViewsWithIds.put(R.id.tv_num, 5);
    }

    public ItemSubmitOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 entries: five listed ids plus slot 0 for the root.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivGoods = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's locating tag is dropped once the view is held.
        this.mboundView0.setTag(null);
        this.tvGoodsName = (TextView) bindings[2];
        this.tvInfo2 = (TextView) bindings[3];
        this.tvNum = (TextView) bindings[5];
        this.tvPrice = (TextView) bindings[4];
        // Stores this binding on the root for retrieval from that view.
        setRootTag(root);
    }

    public void invalidateAll() {
    }

    public boolean hasPendingBindings() {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id, as this layout defines no variables.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
    }
}
