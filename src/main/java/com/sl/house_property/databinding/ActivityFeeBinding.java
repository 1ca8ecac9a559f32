/*
 * Binds the activity_fee layout, which holds a RecyView, a ChooseMoneyLayout, an EditText and a
 * TextView under a root LinearLayout, and exposes each as a field found once in the constructor.
 * No variables or expressions are bound, so invalidateAll and executeBindings only set and clear
 * the dirty flags. The static inflate and bind methods are the ways in, and bind builds a binding
 * only for a view tagged with this layout's tag string.
 */
package com.sl.house_property.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sl.house_property.R;

import my_view.tao_bao_refresh.RecyView;
import my_view.two_recy_view.ChooseMoneyLayout;

public class ActivityFeeBinding extends ViewDataBinding {
    @NonNull
    public final TextView confirm;
    @NonNull
    public final EditText inputMoney;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ChooseMoneyLayout moneyChoseMoney;
    /**
     * Starts at -1 (all bits set) so the binding reports pending work until its first pass has
     * run.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final RecyView recyView;
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 4 go to the views with ids, and the root takes slot 0, which gives the size 5
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recy_view, 1);
        sViewsWithIds.put(R.id.money_chose_money, 2);
        sViewsWithIds.put(R.id.input_money, 3);
        sViewsWithIds.put(R.id.confirm, 4);
    }

    public ActivityFeeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The custom RecyView and ChooseMoneyLayout are found like any other view. Their casts
        // fail if the layout puts a different type under those ids.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.confirm = (TextView) bindings[4];
        this.inputMoney = (EditText) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag on the root now that the views are mapped.
        this.mboundView0.setTag(null);
        this.moneyChoseMoney = (ChooseMoneyLayout) bindings[2];
        this.recyView = (RecyView) bindings[1];
        setRootTag(root);
        // Queues the first pass right after construction.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses, and it replaces the -1 start value.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings has zeroed the flags.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id without storing it, as the layout has no variables.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no object is observed and so no field change can need a rebind.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are consumed under the lock. With nothing bound, no view is written.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityFeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses this class from the layout id and attaches to root only when
        // attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.activity_fee, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFeeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then hands over to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_fee, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityFeeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFeeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including null, fails the equals check and throws with the tag in the
        // message.
        if ("layout/activity_fee_0".equals(view.getTag())) {
            return new ActivityFeeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
