/*
 * Binds a form under a root LinearLayout with a RadioGroup, a telephone EditText and a confirm
 * TextView. The views are looked up once in the constructor through mapBindings. With no bound
 * variables or expressions, the rebind hooks are no-ops and hasPendingBindings returns false.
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
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sl.house_property.R;

public class ActivityEntranceguardControl1Binding extends ViewDataBinding {
    @NonNull
    public final TextView confirm;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RadioGroup myradio;
    @NonNull
    public final EditText telephone;
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // myradio, telephone and confirm take slots 1 to 3 in that order; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.myradio, 1);
        sViewsWithIds.put(R.id.telephone, 2);
        sViewsWithIds.put(R.id.confirm, 3);
    }

    public ActivityEntranceguardControl1Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 4 covers the root plus three ids. The RadioGroup cast at slot 1 fails at
        // construction if the layout's view there has another type.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.confirm = (TextView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.myradio = (RadioGroup) bindings[1];
        this.telephone = (EditText) bindings[2];
        // Attaches this binding to the root view so it can be looked up from there.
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
