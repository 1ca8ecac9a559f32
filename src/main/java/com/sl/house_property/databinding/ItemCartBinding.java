/*
 * Exposes the views of a cart row: a selection checkbox, a head image, a user name and a nested
 * RecyclerView, grouped inside an inner LinearLayout. The constructor has mapBindings walk the
 * item once, placing each listed id into its slot of a six-entry array, and casts the slots into
 * fields; the outer root at slot 0 stays private. Nothing is data-bound, so adapters update these
 * views directly.
 */
package com.sl.house_property.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sl.house_property.R;

public class ItemCartBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbCheck;
    @NonNull
    public final RecyclerView itemRec;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final LinearLayout ll;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvUsername;
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // ll is an inner layout at slot 1, distinct from the private root at slot 0.
        sViewsWithIds.put(R.id.ll, 1);
        sViewsWithIds.put(R.id.cb_check, 2);
        sViewsWithIds.put(R.id.iv_head, 3);
        sViewsWithIds.put(R.id.tv_username, 4);
        sViewsWithIds.put(R.id.item_rec, 5);
    }

    public ItemCartBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 entries cover the five listed ids plus the root.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.cbCheck = (CheckBox) bindings[2];
        this.itemRec = (RecyclerView) bindings[5];
        this.ivHead = (ImageView) bindings[3];
        this.ll = (LinearLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's locating tag once the root has been stored.
        this.mboundView0.setTag(null);
        this.tvUsername = (TextView) bindings[4];
        // Links this binding to the root so it can be found again from that view.
        setRootTag(root);
    }

    public void invalidateAll() {
    }

    public boolean hasPendingBindings() {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id with no effect, since the item declares no variables.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
    }
}
