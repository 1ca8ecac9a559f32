/*
 * Binds one repair-list row: a Repair_listEntity held in mMyentity fills four text views, and two
 * views that have ids but no binding expression are exposed for callers to set up themselves. The
 * constructor looks up every view and then calls invalidateAll to request the first rebind. After
 * that, setMyentity, or a change reported by the registered entity, sets a dirty bit and requests
 * a rebind, and executeBindings later copies four getter values into the text views. mDirtyFlags
 * is shared under the object's lock: bit 0x1 means the entity changed, and bit 0x2 means a full
 * refresh.
 */
package com.sl.house_property.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.sl.house_property.R;
import entity.Repair_listEntity;

public class MygranteeItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no expression take slots 5 and 6, after the root (0) and the four
        // bound text views (1–4), so mapBindings is asked for seven slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_recyclerview_vorization_item, 5);
        sViewsWithIds.put(R.id.states, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    public final LinearLayout fragmentRecyclerviewVorizationItem;
    @NonNull
    public final TextView states;
    // variables
    @Nullable
    private Repair_listEntity mMyentity;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;

    public MygranteeItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-object slot, index 0, which setMyentity fills through
        // updateRegistration.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Bound views are located through the tags the layout gives them, and each tag is cleared
        // once the reference is stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.fragmentRecyclerviewVorizationItem = (LinearLayout) bindings[5];
        this.states = (TextView) bindings[6];
        // Links this binding to its root view so it can be looked up again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any pending bits, but 0x2 alone still passes
                // the 0x3 test in executeBindings, so every text view is refreshed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 65: myentity
        if (65 == variableId) {
            // A non-null value of another type passed under this id makes the cast throw
            // ClassCastException.
            setMyentity((Repair_listEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMyentity(@Nullable Repair_listEntity Myentity) {
        // Makes the new entity the observed object in slot 0, replacing the previous one, so its
        // later change notifications reach onFieldChange.
        updateRegistration(0, Myentity);
        this.mMyentity = Myentity;
        synchronized(this) {
            // OR keeps a pending 0x2 full refresh instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Nullable
    public Repair_listEntity getMyentity() {
        return mMyentity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration, and any field id reported by it marks the whole row
        // dirty, because all four views read from the same entity.
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared in one locked step, so a change that arrives while
            // the views are being written sets fresh bits and triggers another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Repair_listEntity myentity = mMyentity;
        // Example: after setMyentity, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so all four
        // texts are written. With a null entity nothing is written, and the views keep whatever
        // text they had before.
        if ((dirtyFlags & 0x3L) != 0 && myentity != null) {
            TextViewBindingAdapter.setText(this.mboundView1, myentity.getRepair_type_name());
            TextViewBindingAdapter.setText(this.mboundView2, myentity.getRepair_describe());
            TextViewBindingAdapter.setText(this.mboundView3, myentity.getRepair_number());
            TextViewBindingAdapter.setText(this.mboundView4, myentity.getCtime());
        }
    }
}
