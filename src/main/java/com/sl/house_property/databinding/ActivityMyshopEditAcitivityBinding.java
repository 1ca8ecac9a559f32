/*
 * Wraps three EditTexts, a MyRecyclerView and a TextView under a root LinearLayout, looked up in
 * one mapBindings pass through the slot table. The constructor assigns each slot to a field, tags
 * the binding onto the root and invalidates, which sets a dirty bit and requests a rebind. Since
 * the layout declares no variables, that bit is the only state: hasPendingBindings reads it and
 * executeBindings clears it without touching any view.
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

import my_view.tao_bao_refresh.my_drag_recyle_view.recycle.MyRecyclerView;

public class ActivityMyshopEditAcitivityBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_titile, 1);
        sViewsWithIds.put(R.id.edit_phone, 2);
        sViewsWithIds.put(R.id.edit_content, 3);
        sViewsWithIds.put(R.id.recyle_top, 4);
        // Slots 1 to 5 plus the root's slot 0 give the array size of 6 used in the constructor.
        sViewsWithIds.put(R.id.save, 5);
    }
    // views
    @NonNull
    public final EditText editContent;
    @NonNull
    public final EditText editPhone;
    @NonNull
    public final EditText editTitile;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final MyRecyclerView recyleTop;
    @NonNull
    public final TextView save;
    /**
     * All bits are set at first, so the binding reads as pending before the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityMyshopEditAcitivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.editContent = (EditText) bindings[3];
        this.editPhone = (EditText) bindings[2];
        this.editTitile = (EditText) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The cast target must match the view class the layout declares at slot 4.
        this.recyleTop = (MyRecyclerView) bindings[4];
        this.save = (TextView) bindings[5];
        setRootTag(root);
        // Schedules the first rebind. Because there are no expressions, that pass only resets the
        // flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writes here and the reset in executeBindings share this lock, so neither one
            // overwrites the other partway through.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero from construction until executeBindings has run.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id because no variable exists to receive the value.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind; no view is updated.
            mDirtyFlags = 0;
        }
    }
}
