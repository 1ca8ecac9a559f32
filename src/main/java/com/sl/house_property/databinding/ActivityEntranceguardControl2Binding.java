/*
 * Binds the activity_entranceguard_control2 layout by looking up its ten views with ids, plus the
 * root LinearLayout, in one pass over the view tree and keeping them as public fields. The layout
 * declares no variables, so setVariable stores nothing and executeBindings only takes and clears
 * the dirty flags. Instances come from the static inflate and bind methods, and bind builds a
 * binding only for a view whose tag names this layout.
 */
package com.sl.house_property.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sl.house_property.R;

public class ActivityEntranceguardControl2Binding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView confirm;
    @NonNull
    public final LinearLayout llAddress;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RadioGroup myradio2;
    @NonNull
    public final RadioButton myradio20;
    @NonNull
    public final RadioButton myradio21;
    @NonNull
    public final RadioButton myradio22;
    @NonNull
    public final RadioButton myradio23;
    /**
     * Starts at -1, with every bit set, so a binding counts as pending from the moment it exists;
     * invalidateAll sets it to 1 and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final EditText telephone;
    @NonNull
    public final TextView tvAddress;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns. The root has no
        // entry because it always takes slot 0, so slots 1 to 10 plus the root give the size 11
        // passed below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.myradio2, 1);
        sViewsWithIds.put(R.id.myradio20, 2);
        sViewsWithIds.put(R.id.myradio21, 3);
        sViewsWithIds.put(R.id.myradio22, 4);
        sViewsWithIds.put(R.id.myradio23, 5);
        sViewsWithIds.put(R.id.telephone, 6);
        sViewsWithIds.put(R.id.ll_address, 7);
        sViewsWithIds.put(R.id.tv_address, 8);
        sViewsWithIds.put(R.id.confirm, 9);
        sViewsWithIds.put(R.id.rv_list, 10);
    }

    public ActivityEntranceguardControl2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument is the count of observed fields, and it is 0 because this layout
        // watches no objects.
        super(bindingComponent, root, 0);
        // Walks the root once and fills the 11 slots. Each cast below must match that view's type
        // in the layout, or the constructor throws ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.confirm = (TextView) bindings[9];
        this.llAddress = (LinearLayout) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag has done its job once the views are mapped, so it is cleared here.
        this.mboundView0.setTag(null);
        this.myradio2 = (RadioGroup) bindings[1];
        this.myradio20 = (RadioButton) bindings[2];
        this.myradio21 = (RadioButton) bindings[3];
        this.myradio22 = (RadioButton) bindings[4];
        this.myradio23 = (RadioButton) bindings[5];
        this.rvList = (RecyclerView) bindings[10];
        this.telephone = (EditText) bindings[6];
        this.tvAddress = (TextView) bindings[8];
        setRootTag(root);
        // Marks the binding dirty and queues a first pass, so executeBindings runs before the
        // views are first drawn.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock that writes them. Any non-zero value means a pass is
     * still owed.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns true for any id and keeps nothing, because the layout has no variables to hold.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and zeroes the flags under the lock, so an invalidateAll on another thread that
     * arrives during the pass is kept for the next one. There are no expressions to apply
     * afterwards.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityEntranceguardControl2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the app-wide default component when the caller passes none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEntranceguardControl2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root only when attachToRoot is true,
        // and picks this binding class from the layout id.
        return DataBindingUtil.inflate(inflater, R.layout.activity_entranceguard_control2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityEntranceguardControl2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEntranceguardControl2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, then checks the tag
        // through bind.
        return bind(inflater.inflate(R.layout.activity_entranceguard_control2, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityEntranceguardControl2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEntranceguardControl2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal this exact string. A view from any other layout, or one with a null
        // tag, fails the equals check and reaches the exception below.
        if ("layout/activity_entranceguard_control2_0".equals(view.getTag())) {
            return new ActivityEntranceguardControl2Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
