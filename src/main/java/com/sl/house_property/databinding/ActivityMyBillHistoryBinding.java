/*
 * Holds the views of the activity_my_bill_history layout so callers can reach them as fields
 * without repeated lookups. The static inflate overloads create the view tree, and the bind
 * overloads check its root tag before the constructor walks it once through mapBindings and stores
 * each view. No data variables or observable objects are attached, so setVariable, onFieldChange
 * and executeBindings change no view. The dirty flag word is set by invalidateAll, reported by
 * hasPendingBindings and cleared by executeBindings.
 */
package com.sl.house_property.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.sl.house_property.R;

public class ActivityMyBillHistoryBinding extends ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view resource id to its slot in the array that mapBindings fills. Slots 0 and 1, the
     * root and the refresh layout, are not listed here; the constructor casts them from the array
     * directly.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.noDate, 2);
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.search_content, 4);
        sViewsWithIds.put(R.id.search, 5);
        sViewsWithIds.put(R.id.imageView3, 6);
        sViewsWithIds.put(R.id.recyView, 7);
    }
    // views
    @android.support.annotation.NonNull
    public final my_view.tao_bao_refresh.ScrollViewExtend content;
    @android.support.annotation.NonNull
    public final android.widget.ImageView imageView3;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Unlike the other views, this one is marked nullable, so check it before use.
     */
    @android.support.annotation.Nullable
    public final android.view.View noDate;
    @android.support.annotation.NonNull
    public final my_view.tao_bao_refresh.RecyView recyView;
    @android.support.annotation.NonNull
    public final android.widget.ImageView search;
    @android.support.annotation.NonNull
    public final android.widget.EditText searchContent;
    @android.support.annotation.NonNull
    public final my_view.tao_bao_refresh.TaoBaoRefreshLayout taobaoRefreshLayout;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMyBillHistoryBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The third argument 0 means no observable objects are tracked, which is why onFieldChange
        // has nothing to handle.
        super(bindingComponent, root, 0);
        // Eight slots cover indices 0 to 7: the two tagged views plus the six ids listed in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.content = (my_view.tao_bao_refresh.ScrollViewExtend) bindings[3];
        this.imageView3 = (android.widget.ImageView) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noDate = (android.view.View) bindings[2];
        this.recyView = (my_view.tao_bao_refresh.RecyView) bindings[7];
        this.search = (android.widget.ImageView) bindings[5];
        this.searchContent = (android.widget.EditText) bindings[4];
        this.taobaoRefreshLayout = (my_view.tao_bao_refresh.TaoBaoRefreshLayout) bindings[1];
        this.taobaoRefreshLayout.setTag(null);
        // Attaches this binding to the root view so later lookups from that view return this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses; any non-zero value makes
                // hasPendingBindings report true until executeBindings clears it.
                mDirtyFlags = 0x1L;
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

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Returns true for any id and stores nothing, because this binding has no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step; there are no bound values, so nothing is
        // written to the views.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @android.support.annotation.NonNull
    public static ActivityMyBillHistoryBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityMyBillHistoryBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityMyBillHistoryBinding>inflate(inflater, R.layout.activity_my_bill_history, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityMyBillHistoryBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityMyBillHistoryBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the root through the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.activity_my_bill_history, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityMyBillHistoryBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityMyBillHistoryBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other tag, null included, throws
        // before a binding is built.
        if (!"layout/activity_my_bill_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyBillHistoryBinding(bindingComponent, view);
    }
}
