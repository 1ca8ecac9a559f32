/*
 * Holds the four text views of a gender-choice popup (secrecy, male, female, cancel) under a
 * LinearLayout root so callers can attach handlers. It keeps no variables and no dirty state. The
 * constructor only maps the views and tags the root, and the binding overrides do nothing beyond
 * returning fixed values.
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

public class PopwindowLayoutGenderBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancel;
    @NonNull
    public final TextView female;
    @NonNull
    public final TextView male;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView secrecy;
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The four views take slots 1–4 after the root at 0, so five slots are mapped.
        sViewsWithIds.put(R.id.secrecy, 1);
        sViewsWithIds.put(R.id.male, 2);
        sViewsWithIds.put(R.id.female, 3);
        sViewsWithIds.put(R.id.cancel, 4);
    }

    public PopwindowLayoutGenderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0: no observed-object slots.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cancel = (TextView) bindings[4];
        this.female = (TextView) bindings[3];
        this.male = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.secrecy = (TextView) bindings[1];
        // Unlike the bindings that track dirty flags, no invalidateAll call follows, so no rebind
        // is requested here.
        setRootTag(root);
    }

    public void invalidateAll() {
    }

    public boolean hasPendingBindings() {
        // There is no dirty state, so this is false from construction on.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
    }
}
