/*
 * Gives typed access to the views of a history-record screen: a refresh layout wrapping a scroll
 * view with a header area and image, a RecyclerView, and a comment row with an input field and a
 * send control. The constructor resolves every view in one pass of mapBindings over the inflated
 * tree, using the id-to-slot table, and casts each slot into its field. Unlike most sibling
 * bindings, the root LinearLayout is exposed publicly as rl. There is nothing to bind, so the
 * update methods are empty.
 */
package com.sl.house_property.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sl.house_property.R;

public class FragmentHistoryRecordBinding extends ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout dw;
    @NonNull
    public final EditText etComment;
    @NonNull
    public final ImageView head;
    @NonNull
    public final LinearLayout llComment;
    @NonNull
    public final RecyclerView recyView;
    @NonNull
    public final LinearLayout rl;
    @NonNull
    public final RelativeLayout rl1;
    @NonNull
    public final ScrollView sv;
    @NonNull
    public final TextView tvSendComment;
    @NonNull
    public final View v;
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 9 follow the layout's ids; slot 0 is left for the root, which is why the
        // array below has ten entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dw, 1);
        sViewsWithIds.put(R.id.sv, 2);
        sViewsWithIds.put(R.id.rl1, 3);
        sViewsWithIds.put(R.id.v, 4);
        sViewsWithIds.put(R.id.head, 5);
        sViewsWithIds.put(R.id.recy_view, 6);
        sViewsWithIds.put(R.id.ll_comment, 7);
        sViewsWithIds.put(R.id.et_comment, 8);
        sViewsWithIds.put(R.id.tv_send_comment, 9);
    }

    public FragmentHistoryRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.dw = (SmartRefreshLayout) bindings[1];
        this.etComment = (EditText) bindings[8];
        this.head = (ImageView) bindings[5];
        this.llComment = (LinearLayout) bindings[7];
        this.recyView = (RecyclerView) bindings[6];
        // Slot 0 is the root view; its locating tag is cleared here and, unlike in sibling
        // bindings, the view is kept in a public field.
        this.rl = (LinearLayout) bindings[0];
        this.rl.setTag(null);
        this.rl1 = (RelativeLayout) bindings[3];
        this.sv = (ScrollView) bindings[2];
        this.tvSendComment = (TextView) bindings[9];
        // Typed only as View because the layout element carries no more specific class; callers
        // must cast if they need more.
        this.v = (View) bindings[4];
        // Registers this binding on the root view so the view can lead back to it.
        setRootTag(root);
    }

    public void invalidateAll() {
    }

    public boolean hasPendingBindings() {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing anything, since the layout declares no
        // variables.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
    }
}
