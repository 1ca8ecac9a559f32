/*
 * Binds a form with two EditTexts (editnmae, phone) and two TextViews (home, confirm) inside a
 * root LinearLayout. The constructor resolves every view once through mapBindings. Nothing is
 * bound by expression, so the rebind and change hooks are empty and the binding never reports
 * pending work.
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

public class ActivityAddAnewFamilyNumberPermissionBinding extends ViewDataBinding {
    @NonNull
    public final TextView confirm;
    @NonNull
    public final EditText editnmae;
    @NonNull
    public final TextView home;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final EditText phone;
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers must match the index reads in the constructor; for example R.id.home is
        // slot 3 and is read as bindings[3].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editnmae, 1);
        sViewsWithIds.put(R.id.phone, 2);
        sViewsWithIds.put(R.id.home, 3);
        sViewsWithIds.put(R.id.confirm, 4);
    }

    public ActivityAddAnewFamilyNumberPermissionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.confirm = (TextView) bindings[4];
        this.editnmae = (EditText) bindings[1];
        this.home = (TextView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the plain layout tag that the library used to find the root during mapping.
        // setRootTag below then attaches this binding to the root view.
        this.mboundView0.setTag(null);
        this.phone = (EditText) bindings[2];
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
