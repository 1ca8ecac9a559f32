/*
 * Provides typed fields for four EditTexts, two CheckBoxes and two TextViews under a root
 * LinearLayout. They are collected in a single mapBindings pass over the inflated tree using the
 * slot table in the static block. Each field is read from its array slot by a cast that must match
 * the layout. The binding has no variables, observers or dirty state, and its overrides are empty
 * or constant, so it never rebinds.
 */
package com.sl.house_property.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sl.house_property.R;

public class ActivityRegisterBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox agreewhitemeg;
    @NonNull
    public final CheckBox agreewhitemegy;
    @NonNull
    public final EditText editagainpaw;
    @NonNull
    public final EditText editpaw;
    @NonNull
    public final TextView getcode;
    @NonNull
    public final EditText logincode;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView register;
    @NonNull
    public final EditText registerphone;
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.registerphone, 1);
        sViewsWithIds.put(R.id.logincode, 2);
        sViewsWithIds.put(R.id.getcode, 3);
        sViewsWithIds.put(R.id.editpaw, 4);
        sViewsWithIds.put(R.id.editagainpaw, 5);
        sViewsWithIds.put(R.id.agreewhitemeg, 6);
        sViewsWithIds.put(R.id.agreewhitemegy, 7);
        // Eight entries in slots 1 to 8, plus root slot 0, explain the array size of 9 in the
        // constructor.
        sViewsWithIds.put(R.id.register, 8);
    }

    public ActivityRegisterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Fields are assigned in name order, not slot order. The slot index inside each cast, not
        // the line order, decides which view a field receives.
        this.agreewhitemeg = (CheckBox) bindings[6];
        this.agreewhitemegy = (CheckBox) bindings[7];
        this.editagainpaw = (EditText) bindings[5];
        this.editpaw = (EditText) bindings[4];
        this.getcode = (TextView) bindings[3];
        this.logincode = (EditText) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's marker tag once mapBindings has found it.
        this.mboundView0.setTag(null);
        this.register = (TextView) bindings[8];
        this.registerphone = (EditText) bindings[1];
        // Stores this binding on the root so it can be looked up from that view.
        setRootTag(root);
    }

    /**
     * Empty, because nothing is bound, so no rebind is ever requested.
     */
    public void invalidateAll() {
    }

    public boolean hasPendingBindings() {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value, so callers cannot tell an unknown
        // variable from one that was set.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
    }
}
