/*
 * Holds the views of a key-management list item: an address text and two RecyclerViews for
 * separate credential lists. The constructor has mapBindings fill a four-entry array from the
 * id-to-slot table in one pass and casts each slot into its field, with the private root at slot
 * 0. With no variables bound, the binding hooks are empty and callers set adapters and text
 * directly.
 */
package com.sl.house_property.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sl.house_property.R;

public class KeymanagementitemBinding extends ViewDataBinding {
    @NonNull
    public final TextView address;
    @NonNull
    public final RecyclerView doorCardRevice;
    @NonNull
    public final RecyclerView fingerprintRevice;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers here are the indexes the constructor casts from.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.address, 1);
        sViewsWithIds.put(R.id.fingerprint_revice, 2);
        sViewsWithIds.put(R.id.door_card_revice, 3);
    }

    public KeymanagementitemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 4 entries: three listed ids plus the root.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.address = (TextView) bindings[1];
        this.doorCardRevice = (RecyclerView) bindings[3];
        this.fingerprintRevice = (RecyclerView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag served only to locate it and is cleared afterwards.
        this.mboundView0.setTag(null);
        setRootTag(root);
    }

    public void invalidateAll() {
    }

    public boolean hasPendingBindings() {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any id, as no variables are declared.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
    }
}
