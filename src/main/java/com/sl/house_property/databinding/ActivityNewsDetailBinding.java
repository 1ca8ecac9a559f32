/*
 * Holds references to a WebView and a ProgressBar under a root LinearLayout, collected by
 * mapBindings using a two-entry slot table. There are no variables or dirty flags, and every
 * override is empty or constant. As a result the binding never rebinds and serves only as a typed
 * view holder.
 */
package com.sl.house_property.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.sl.house_property.R;

public class ActivityNewsDetailBinding extends ViewDataBinding {
    @NonNull
    public final WebView fullscreenContent1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ProgressBar progressBar2;
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar2, 1);
        // Two slots plus root slot 0 give the array size of 3 passed below.
        sViewsWithIds.put(R.id.fullscreen_content1, 2);
    }

    public ActivityNewsDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.fullscreenContent1 = (WebView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker tag on the root after mapping.
        this.mboundView0.setTag(null);
        this.progressBar2 = (ProgressBar) bindings[1];
        // Stores this binding on the root so it can be retrieved from that view later.
        setRootTag(root);
    }

    public void invalidateAll() {
    }

    public boolean hasPendingBindings() {
        // Always false, because nothing is bound.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Claims success for every variable id, although nothing is kept.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
    }
}
