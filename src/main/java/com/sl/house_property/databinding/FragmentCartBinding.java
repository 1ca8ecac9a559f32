/*
 * Holds direct references to the views of a cart screen layout, so callers need no repeated view
 * lookups. A static table pairs each view id with a slot number. The constructor has mapBindings
 * walk the inflated tree once and fill a nine-slot array, and each field is cast from its slot;
 * slot 0 is the root LinearLayout. No variables or observed objects are bound, so the rebinding
 * hooks do nothing and callers work with the public view fields directly.
 */
package com.sl.house_property.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sl.house_property.R;

public class FragmentCartBinding extends ViewDataBinding {
    @NonNull
    public final Button btnDelete;
    @NonNull
    public final Button btnSettle;
    @NonNull
    public final CheckBox cbAll;
    @NonNull
    public final SmartRefreshLayout dw;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rec;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvManager;
    @NonNull
    public final TextView tvT;
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each slot number here must match the index the constructor reads; an id left out leaves
        // its slot null, and so its field null.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_manager, 1);
        sViewsWithIds.put(R.id.dw, 2);
        sViewsWithIds.put(R.id.rec, 3);
        sViewsWithIds.put(R.id.cb_all, 4);
        sViewsWithIds.put(R.id.tv_t, 5);
        sViewsWithIds.put(R.id.tv_amount, 6);
        sViewsWithIds.put(R.id.btn_settle, 7);
        sViewsWithIds.put(R.id.btn_delete, 8);
    }

    public FragmentCartBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 9 is the highest slot in the table (8) plus one, because slot 0 holds the root.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnDelete = (Button) bindings[8];
        this.btnSettle = (Button) bindings[7];
        this.cbAll = (CheckBox) bindings[4];
        this.dw = (SmartRefreshLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root is found through a tag on it, and that tag is cleared once the view has been
        // captured.
        this.mboundView0.setTag(null);
        this.rec = (RecyclerView) bindings[3];
        this.tvAmount = (TextView) bindings[6];
        this.tvManager = (TextView) bindings[1];
        this.tvT = (TextView) bindings[5];
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
    }

    public void invalidateAll() {
    }

    public boolean hasPendingBindings() {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any variable id as accepted, though nothing is stored.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
    }
}
