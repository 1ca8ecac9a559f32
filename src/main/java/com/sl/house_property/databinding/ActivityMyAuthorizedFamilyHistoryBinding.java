/*
 * Binds a list screen under a root LinearLayout: a SmartRefreshLayout, a content LinearLayout, a
 * RecyclerView and a noDate TextView. The constructor resolves the four views once through
 * mapBindings. The binding holds no variables and its rebind hooks do nothing.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sl.house_property.R;

public class ActivityMyAuthorizedFamilyHistoryBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout content;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView noDate;
    @NonNull
    public final RecyclerView recyView;
    @NonNull
    public final SmartRefreshLayout taobaoRefreshLayout;
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The slot order is taobaoRefreshLayout 1, content 2, recyView 3 and noDate 4. The casts
        // in the constructor read the same numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.taobaoRefreshLayout, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.recyView, 3);
        sViewsWithIds.put(R.id.noDate, 4);
    }

    public ActivityMyAuthorizedFamilyHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are 5 slots. The SmartRefreshLayout cast at slot 1 needs that library's class at
        // runtime, and a mismatched view type throws ClassCastException here.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.content = (LinearLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noDate = (TextView) bindings[4];
        this.recyView = (RecyclerView) bindings[3];
        this.taobaoRefreshLayout = (SmartRefreshLayout) bindings[1];
        // Stores this binding on the root so it can be retrieved from that view.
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
