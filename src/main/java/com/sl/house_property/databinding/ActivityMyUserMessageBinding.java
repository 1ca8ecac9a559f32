/*
 * Gives typed access to an ImageView, an EditText and three TextViews under a root LinearLayout.
 * The constructor collects them in one mapBindings pass using the slot numbers in the static
 * block. Unlike bindings that track dirty flags, this one keeps no state. It never schedules a
 * rebind, reports nothing pending, and its executeBindings does nothing.
 */
package com.sl.house_property.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sl.house_property.R;

public class ActivityMyUserMessageBinding extends ViewDataBinding {
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView myaddress;
    @NonNull
    public final TextView mybirthday;
    @NonNull
    public final TextView mymale;
    @NonNull
    public final EditText mynickname;
    @NonNull
    public final ImageView myphoto;
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.myphoto, 1);
        sViewsWithIds.put(R.id.mynickname, 2);
        sViewsWithIds.put(R.id.mymale, 3);
        sViewsWithIds.put(R.id.mybirthday, 4);
        // Slots 1 to 5 here, plus slot 0 for the root, account for the array size of 6 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.myaddress, 5);
    }

    public ActivityMyUserMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's marker tag now that mapping is done.
        this.mboundView0.setTag(null);
        this.myaddress = (TextView) bindings[5];
        this.mybirthday = (TextView) bindings[4];
        this.mymale = (TextView) bindings[3];
        this.mynickname = (EditText) bindings[2];
        this.myphoto = (ImageView) bindings[1];
        // No invalidateAll call follows, so this binding never requests a rebind.
        setRootTag(root);
    }

    public void invalidateAll() {
    }

    public boolean hasPendingBindings() {
        // Always false, because there are no bound expressions to run.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted, although nothing is stored or bound.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
    }
}
