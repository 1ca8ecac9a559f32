/*
 * Data binding for a layout with no variables. The constructor maps the root and six id-tagged
 * views into fields through mapBindings. The dirty-flag methods only track whether a rebind is
 * pending, since executeBindings has nothing to set.
 */
package com.sl.house_property.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sl.house_property.R;

public class ActivityAddAcarBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each view id maps to its slot in the bindings array; slot 0 is the root, so 7 slots are
        // requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.save, 1);
        sViewsWithIds.put(R.id.carmeg, 2);
        sViewsWithIds.put(R.id.carpai, 3);
        sViewsWithIds.put(R.id.editcarnumber, 4);
        sViewsWithIds.put(R.id.addaname, 5);
        sViewsWithIds.put(R.id.addaphone, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final EditText addaname;
    @NonNull
    public final EditText addaphone;
    @NonNull
    public final TextView carmeg;
    @NonNull
    public final TextView carpai;
    @NonNull
    public final EditText editcarnumber;
    @NonNull
    public final Button save;
    /**
     * Starts with all bits set, so the binding reports pending work until executeBindings first
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivityAddAcarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // setRootTag below attaches this binding to the root view.
        this.mboundView0.setTag(null);
        this.addaname = (EditText) bindings[5];
        this.addaphone = (EditText) bindings[6];
        this.carmeg = (TextView) bindings[2];
        this.carpai = (TextView) bindings[3];
        this.editcarnumber = (EditText) bindings[4];
        this.save = (Button) bindings[1];
        setRootTag(root);
        // Sets the single dirty bit and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded by the binding's lock, as is every flag access in this class.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the only work, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
