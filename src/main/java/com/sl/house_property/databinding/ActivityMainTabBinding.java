/*
 * Binds a tabbed main screen under a root LinearLayout: a FrameLayout content area and an llBottom
 * LinearLayout, plus five tab TextViews and a messageCount TextView. The constructor resolves the
 * eight views once through mapBindings and stores the binding on the root. No expressions or
 * variables are bound, so executeBindings, invalidateAll and onFieldChange do nothing and
 * hasPendingBindings returns false.
 */
package com.sl.house_property.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sl.house_property.R;

public class ActivityMainTabBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flContent;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView messageCount;
    @NonNull
    public final TextView tabCart;
    @NonNull
    public final TextView tabHome;
    @NonNull
    public final TextView tabMarket;
    @NonNull
    public final TextView tabMe;
    @NonNull
    public final TextView tabMessage;
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The ids take slots 1 to 8 in this order: fl_content, ll_bottom, then the tabs, with
        // message_count at 7 between tab_message at 6 and tab_me at 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_content, 1);
        sViewsWithIds.put(R.id.ll_bottom, 2);
        sViewsWithIds.put(R.id.tab_home, 3);
        sViewsWithIds.put(R.id.tab_market, 4);
        sViewsWithIds.put(R.id.tab_cart, 5);
        sViewsWithIds.put(R.id.tab_message, 6);
        sViewsWithIds.put(R.id.message_count, 7);
        sViewsWithIds.put(R.id.tab_me, 8);
    }

    public ActivityMainTabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are 9 slots: the root at 0 plus the eight ids. Slot numbers map to the casts
        // below; for example bindings[8] is tabMe.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.flContent = (FrameLayout) bindings[1];
        this.llBottom = (LinearLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag left on the root after mapping; setRootTag below attaches this
        // binding instead.
        this.mboundView0.setTag(null);
        this.messageCount = (TextView) bindings[7];
        this.tabCart = (TextView) bindings[5];
        this.tabHome = (TextView) bindings[3];
        this.tabMarket = (TextView) bindings[4];
        this.tabMe = (TextView) bindings[8];
        this.tabMessage = (TextView) bindings[6];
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
