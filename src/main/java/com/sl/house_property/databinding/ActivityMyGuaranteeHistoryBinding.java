/*
 * Holds typed references to four views under a root LinearLayout: a TaoBaoRefreshLayout, a
 * TextView, a ScrollViewExtend and a RecyclerView. The constructor has mapBindings walk the
 * inflated tree once and fill an array using the slot numbers in the static block. It then casts
 * each slot into its field and schedules a first rebind. The layout declares no variables, so the
 * dirty flag only records that a rebind is pending, and executeBindings clears it.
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

public class ActivityMyGuaranteeHistoryBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 1 because slot 0 holds the root. The array size of 5 passed to
        // mapBindings must exceed the highest slot listed here.
        sViewsWithIds.put(R.id.taobaoRefreshLayout, 1);
        sViewsWithIds.put(R.id.noDate, 2);
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.recyView, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TaoBaoRefreshLayout taobaoRefreshLayout;
    @NonNull
    public final TextView noDate;
    @NonNull
    public final ScrollViewExtend content;
    @NonNull
    public final RecyclerView recyView;

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityMyGuaranteeHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings used to locate the root view.
        this.mboundView0.setTag(null);
        this.taobaoRefreshLayout = (TaoBaoRefreshLayout) bindings[1];
        this.noDate = (TextView) bindings[2];
        this.content = (ScrollViewExtend) bindings[3];
        this.recyView = (RecyclerView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks the binding as pending; no code tests this particular
                // bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting happen under one lock, so a flag set by invalidateAll after the
        // reset survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
