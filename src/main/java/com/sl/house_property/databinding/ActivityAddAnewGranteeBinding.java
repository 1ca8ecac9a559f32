/*
 * Binds a grantee entry form under a root LinearLayout: EditTexts titile, user, phone and content,
 * TextViews typeText, address, time and save, and a MyRecyclerView. The constructor maps the nine
 * id'd views plus the root, then calls invalidateAll to schedule a first pass. Unlike the plain
 * bindings, it tracks a dirty-flag word, so hasPendingBindings reports true between invalidateAll
 * and the next executeBindings. There are no bound variables, so setVariable reports every id as
 * not set.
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

public class ActivityAddAnewGranteeBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.typeText, 1);
        sViewsWithIds.put(R.id.address, 2);
        sViewsWithIds.put(R.id.titile, 3);
        sViewsWithIds.put(R.id.user, 4);
        sViewsWithIds.put(R.id.phone, 5);
        sViewsWithIds.put(R.id.time, 6);
        sViewsWithIds.put(R.id.content, 7);
        sViewsWithIds.put(R.id.recyleTop, 8);
        sViewsWithIds.put(R.id.save, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView typeText;
    @NonNull
    public final TextView address;
    @NonNull
    public final EditText titile;
    @NonNull
    public final EditText user;
    @NonNull
    public final EditText phone;
    @NonNull
    public final TextView time;
    @NonNull
    public final EditText content;
    @NonNull
    public final MyRecyclerView recyleTop;
    @NonNull
    public final TextView save;

    /**
     * Starts with all bits set, so the binding counts as pending before the first executeBindings.
     * invalidateAll in the constructor then narrows the word to bit 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityAddAnewGranteeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are 10 slots: the root at 0 plus the nine ids above, using the same numbering as
        // the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.typeText = (TextView) bindings[1];
        this.address = (TextView) bindings[2];
        this.titile = (EditText) bindings[3];
        this.user = (EditText) bindings[4];
        this.phone = (EditText) bindings[5];
        this.time = (TextView) bindings[6];
        this.content = (EditText) bindings[7];
        this.recyleTop = (MyRecyclerView) bindings[8];
        this.save = (TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh. It is assigned rather than ORed, under the same
                // lock that executeBindings uses to clear the word.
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
        // No variables are handled here, so every id is reported as not set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, so a flag set after this point waits for the next
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
