/*
 * Exposes the views of a property-fee screen, a RecyView list, an EditText for the amount and a
 * confirm text view, under a LinearLayout root. The layout has no variables. The single dirty bit
 * 0x1 is set by invalidateAll, which the constructor calls, and cleared by executeBindings, which
 * is the only state change the binding performs.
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

import my_view.tao_bao_refresh.RecyView;

public class PropertyFeeBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots are fixed by these values (recy_view 1, input_money 2, confirm 3), and the
        // constructor's casts read the same indexes, so the two must be changed together.
        sViewsWithIds.put(R.id.confirm, 3);
        sViewsWithIds.put(R.id.input_money, 2);
        sViewsWithIds.put(R.id.recy_view, 1);
    }
    // views
    @NonNull
    public final TextView confirm;
    @NonNull
    public final EditText inputMoney;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyView recyView;
    private long mDirtyFlags = -1L;

    public PropertyFeeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 plus the three id-only views.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.confirm = (TextView) bindings[3];
        this.inputMoney = (EditText) bindings[2];
        this.recyView = (RecyView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, false afterward unless
            // invalidateAll runs again.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so the pass only clears the flag.
            mDirtyFlags = 0;
        }
    }}
