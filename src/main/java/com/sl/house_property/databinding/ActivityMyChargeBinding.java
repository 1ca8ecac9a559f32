/*
 * Binds a form inside a root LinearLayout with a number EditText, two CheckBoxes (alpay, wxpaly)
 * and a confirm Button. The views are resolved once in the constructor through mapBindings. No
 * expressions are bound, so the hooks below do nothing and no rebind is ever pending.
 */
package com.sl.house_property.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.sl.house_property.R;

public class ActivityMyChargeBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox alpay;
    @NonNull
    public final Button confirm;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final EditText number;
    @NonNull
    public final CheckBox wxpaly;
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The slots are number 1, alpay 2, wxpaly 3 and confirm 4. The constructor reads
        // bindings[] with the same numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.number, 1);
        sViewsWithIds.put(R.id.alpay, 2);
        sViewsWithIds.put(R.id.wxpaly, 3);
        sViewsWithIds.put(R.id.confirm, 4);
    }

    public ActivityMyChargeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are 5 slots: the root plus four ids. Casting slot 4 to Button means the layout
        // must use a Button, or a subclass, for confirm.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.alpay = (CheckBox) bindings[2];
        this.confirm = (Button) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout tag from the root once it has been mapped; setRootTag then attaches
        // this binding.
        this.mboundView0.setTag(null);
        this.number = (EditText) bindings[1];
        this.wxpaly = (CheckBox) bindings[3];
        setRootTag(root);
    }

    public void invalidateAll() {
    }

    public boolean hasPendingBindings() {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
    }
}
