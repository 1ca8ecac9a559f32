/*
 * Acts as a typed view holder for six named views (TextViews, a FrameLayout, a RelativeLayout and
 * a Button) plus the root LinearLayout. All of them are located through the static slot table in a
 * single mapBindings pass. The binding has no variables, observed fields or dirty flags, so every
 * lifecycle override is empty or returns a constant.
 */
package com.sl.house_property.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sl.house_property.R;

public class ActivityMyWalletBinding extends ViewDataBinding {
    @NonNull
    public final TextView back;
    @NonNull
    public final FrameLayout circleImage;
    @NonNull
    public final RelativeLayout circleView;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView money;
    @NonNull
    public final Button mychaarge;
    @NonNull
    public final TextView titile;
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.titile, 2);
        sViewsWithIds.put(R.id.circleView, 3);
        sViewsWithIds.put(R.id.circleImage, 4);
        sViewsWithIds.put(R.id.money, 5);
        // The highest slot is 6, which is why the constructor sizes the array at 7.
        sViewsWithIds.put(R.id.mychaarge, 6);
    }

    public ActivityMyWalletBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Each cast must match the view type the layout places at that slot; a mismatch throws
        // ClassCastException during construction.
        this.back = (TextView) bindings[1];
        this.circleImage = (FrameLayout) bindings[4];
        this.circleView = (RelativeLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.money = (TextView) bindings[5];
        this.mychaarge = (Button) bindings[6];
        this.titile = (TextView) bindings[2];
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
    }

    public void invalidateAll() {
    }

    public boolean hasPendingBindings() {
        // Nothing is ever pending, because no expressions are bound.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing the value.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Empty, so running pending bindings has no effect on the views.
     */
    protected void executeBindings() {
    }
}
