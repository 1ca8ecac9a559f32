/*
 * Exposes four LinearLayouts (id0 to id3) and three TextViews as typed fields under a root
 * LinearLayout. All are found through the static slot table in one mapBindings pass. The binding
 * declares no variables or dirty flags, so it never schedules a rebind and executeBindings has no
 * work.
 */
package com.sl.house_property.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sl.house_property.R;

public class ActivitySettingBinding extends ViewDataBinding {
    @NonNull
    public final TextView cachsiez;
    @NonNull
    public final LinearLayout id0;
    @NonNull
    public final LinearLayout id1;
    @NonNull
    public final LinearLayout id2;
    @NonNull
    public final LinearLayout id3;
    @NonNull
    public final TextView loginout;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView myverion;
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id0, 1);
        sViewsWithIds.put(R.id.id1, 2);
        // Slots follow the listed order, so cachsiez sits at 3, between id1 and id2. The casts in
        // the constructor depend on these exact numbers.
        sViewsWithIds.put(R.id.cachsiez, 3);
        sViewsWithIds.put(R.id.id2, 4);
        sViewsWithIds.put(R.id.id3, 5);
        sViewsWithIds.put(R.id.myverion, 6);
        sViewsWithIds.put(R.id.loginout, 7);
    }

    public ActivitySettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Array size 8 covers slot 0 for the root and slots 1 to 7.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.cachsiez = (TextView) bindings[3];
        this.id0 = (LinearLayout) bindings[1];
        this.id1 = (LinearLayout) bindings[2];
        this.id2 = (LinearLayout) bindings[4];
        this.id3 = (LinearLayout) bindings[5];
        this.loginout = (TextView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker tag on the root after mapping.
        this.mboundView0.setTag(null);
        this.myverion = (TextView) bindings[6];
        // Stores this binding on the root so it can be looked up from that view.
        setRootTag(root);
    }

    public void invalidateAll() {
    }

    public boolean hasPendingBindings() {
        // Always false, because no expressions are bound.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id without storing anything.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
    }
}
