/*
 * Exposes typed fields for a TaoBaoRefreshLayout, a TextView, a ScrollViewExtend and a
 * RecyclerView under a root LinearLayout. The views are found in one mapBindings pass through the
 * slot table in the static block. The constructor assigns each slot to its field, stores the
 * binding on the root and invalidates, which schedules a rebind. With no variables or observed
 * fields, the dirty flag is only a pending marker, and executeBindings resets it.
 */
package com.sl.house_property.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sl.house_property.R;

import my_view.tao_bao_refresh.ScrollViewExtend;
import my_view.tao_bao_refresh.TaoBaoRefreshLayout;

public class ActivityMyMarketShopBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a fixed array slot. Changing a number here without changing the matching
        // cast below would cast a view to the wrong type and throw ClassCastException.
        sViewsWithIds.put(R.id.taobao_refresh_layout, 1);
        sViewsWithIds.put(R.id.noDate, 2);
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.recy_view, 4);
    }
    // views
    @NonNull
    public final ScrollViewExtend content;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView noDate;
    @NonNull
    public final RecyclerView recyView;
    @NonNull
    public final TaoBaoRefreshLayout taobaoRefreshLayout;
    /**
     * -1L sets every bit, so a rebind counts as pending until executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivityMyMarketShopBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.content = (ScrollViewExtend) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker tag on the root once mapBindings has found it.
        this.mboundView0.setTag(null);
        this.noDate = (TextView) bindings[2];
        this.recyView = (RecyclerView) bindings[4];
        this.taobaoRefreshLayout = (TaoBaoRefreshLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only bit used, and executeBindings does not check which bit is set.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until executeBindings runs, because both the initial
            // -1L and invalidateAll leave the flag nonzero.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id because the layout declares no variables, so callers learn
        // that nothing was applied.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind; clearing the flag only ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
