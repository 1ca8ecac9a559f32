/*
 * Binds a form under a root LinearLayout with three EditTexts (oldpaw, editpaw, editpawAGAIN) and
 * a save TextView. The constructor looks each view up once through mapBindings. No expressions are
 * bound, so the overrides below do no work and the binding never has pending changes.
 */
package com.sl.house_property.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sl.house_property.R;

public class ActivityModifyPswdBinding extends ViewDataBinding {
    @NonNull
    public final EditText editpaw;
    @NonNull
    public final EditText editpawAGAIN;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final EditText oldpaw;
    @NonNull
    public final TextView save;
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The slots are oldpaw 1, editpaw 2, editpawAGAIN 3 and save 4; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.oldpaw, 1);
        sViewsWithIds.put(R.id.editpaw, 2);
        sViewsWithIds.put(R.id.editpawAGAIN, 3);
        sViewsWithIds.put(R.id.save, 4);
    }

    public ActivityModifyPswdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 5 covers the root plus four ids. The casts assume the layout keeps three EditTexts
        // and one TextView at those slots.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.editpaw = (EditText) bindings[2];
        this.editpawAGAIN = (EditText) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.oldpaw = (EditText) bindings[1];
        this.save = (TextView) bindings[4];
        // Ties this binding to the root view.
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
