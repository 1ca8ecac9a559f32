/*
 * Holds references to the three input fields of an item row used when adding goods: property,
 * price and stock. The static table gives each field's id a slot, and the constructor has
 * mapBindings fill a four-entry array in one pass, slot 0 being the root. Nothing is data-bound,
 * so callers read and write the EditTexts directly.
 */
package com.sl.house_property.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.sl.house_property.R;

public class ItemAddGoodsBinding extends ViewDataBinding {
    @NonNull
    public final EditText etPrice;
    @NonNull
    public final EditText etProperty;
    @NonNull
    public final EditText etStock;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers must agree with the indexes cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_property, 1);
        sViewsWithIds.put(R.id.et_price, 2);
        sViewsWithIds.put(R.id.et_stock, 3);
    }

    public ItemAddGoodsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 4 entries: three id slots plus the root at slot 0.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.etPrice = (EditText) bindings[2];
        this.etProperty = (EditText) bindings[1];
        this.etStock = (EditText) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag used to locate the root once the view is captured.
        this.mboundView0.setTag(null);
        setRootTag(root);
    }

    public void invalidateAll() {
    }

    public boolean hasPendingBindings() {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id even though this layout has no variables to set.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
    }
}
