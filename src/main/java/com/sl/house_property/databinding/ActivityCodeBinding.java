/*
 * Binds a screen under a root LinearLayout with a qrcode ImageView and TextViews for password,
 * time, share and visitor. The constructor resolves all five through mapBindings and stores the
 * binding on the root. No expressions or variables are bound, so every rebind hook is empty.
 */
package com.sl.house_property.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sl.house_property.R;

public class ActivityCodeBinding extends ViewDataBinding {
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView password;
    @NonNull
    public final ImageView qrcode;
    @NonNull
    public final TextView share;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView visitor;
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The ids take slots 1 to 5 in this order, and the constructor reads them by the same
        // numbers; for example qrcode is bindings[1].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.qrcode, 1);
        sViewsWithIds.put(R.id.password, 2);
        sViewsWithIds.put(R.id.time, 3);
        sViewsWithIds.put(R.id.share, 4);
        sViewsWithIds.put(R.id.visitor, 5);
    }

    public ActivityCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are 6 slots: the root plus five ids.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag the library used to locate the root, once the root has been
        // mapped.
        this.mboundView0.setTag(null);
        this.password = (TextView) bindings[2];
        this.qrcode = (ImageView) bindings[1];
        this.share = (TextView) bindings[4];
        this.time = (TextView) bindings[3];
        this.visitor = (TextView) bindings[5];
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
