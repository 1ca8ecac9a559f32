/*
 * Exposes the parts of a tabbed action-bar layout (the actionbar RelativeLayout with back, title,
 * two right-side images and a right text, plus a FrameLayout container) under a LinearLayout root
 * for callers to configure. The layout binds no variables. The constructor only looks up the views
 * and tags the root, and the binding methods are fixed no-ops.
 */
package com.sl.house_property.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sl.house_property.R;

public class TabActionbarBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout actionbar;
    @NonNull
    public final TextView back;
    @NonNull
    public final FrameLayout container;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ImageView rightImage1;
    @NonNull
    public final ImageView rightImage2;
    @NonNull
    public final TextView rightText;
    @NonNull
    public final TextView title;
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The seven id-only views take slots 1–7 after the root at 0. The constructor's casts read
        // the same indexes, so both must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionbar, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.right_image1, 4);
        sViewsWithIds.put(R.id.right_image2, 5);
        sViewsWithIds.put(R.id.right_text, 6);
        sViewsWithIds.put(R.id.container, 7);
    }

    public TabActionbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0: no observed-object slots.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.actionbar = (RelativeLayout) bindings[1];
        this.back = (TextView) bindings[2];
        this.container = (FrameLayout) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rightImage1 = (ImageView) bindings[4];
        this.rightImage2 = (ImageView) bindings[5];
        this.rightText = (TextView) bindings[6];
        this.title = (TextView) bindings[3];
        // No invalidateAll call follows, so no rebind is ever requested.
        setRootTag(root);
    }

    /**
     * Does nothing, because there is no dirty state to reset.
     */
    public void invalidateAll() {
    }

    public boolean hasPendingBindings() {
        // Always false, since the binding keeps no flags.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Empty because the layout has nothing to bind.
     */
    protected void executeBindings() {
    }
}
