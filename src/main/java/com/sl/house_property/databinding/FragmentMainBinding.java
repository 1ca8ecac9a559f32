/*
 * Holds the views of a home screen: an address line and scan entry, a SmartRefreshLayout around a
 * custom ScrollViewExtend that contains a Banner, shortcut text views, a RecyclerView, and a
 * comment input row. The static table gives each view id a slot from 1 to 15. The constructor has
 * mapBindings fill a sixteen-entry array in one tree walk and casts each slot into its field, with
 * slot 0 being the public root myl1. No data variables are bound, so all update hooks are empty.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.sl.house_property.R;

import my_view.tao_bao_refresh.ScrollViewExtend;

public class FragmentMainBinding extends ViewDataBinding {
    @NonNull
    public final Banner banner;
    @NonNull
    public final TextView cargara;
    @NonNull
    public final TextView entrancegurd;
    @NonNull
    public final EditText etComment;
    @NonNull
    public final LinearLayout l3;
    @NonNull
    public final LinearLayout llComment;
    @NonNull
    public final TextView moew1;
    @NonNull
    public final LinearLayout myl1;
    @NonNull
    public final RecyclerView recyView;
    @NonNull
    public final TextView scan;
    @NonNull
    public final ScrollViewExtend scrollViewExtend;
    @NonNull
    public final TextView service;
    @NonNull
    public final SmartRefreshLayout taobaoRefreshLayout;
    @NonNull
    public final TextView tv1Address;
    @NonNull
    public final TextView tvSendComment;
    @NonNull
    public final TextView usershoptextid;
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 15 must line up with the indexes the constructor reads; a mismatch would cast
        // the wrong view and throw ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv1_address, 1);
        sViewsWithIds.put(R.id.scan, 2);
        sViewsWithIds.put(R.id.taobaoRefreshLayout, 3);
        sViewsWithIds.put(R.id.scrollViewExtend, 4);
        sViewsWithIds.put(R.id.banner, 5);
        sViewsWithIds.put(R.id.l3, 6);
        sViewsWithIds.put(R.id.entrancegurd, 7);
        sViewsWithIds.put(R.id.service, 8);
        sViewsWithIds.put(R.id.cargara, 9);
        sViewsWithIds.put(R.id.usershoptextid, 10);
        sViewsWithIds.put(R.id.moew1, 11);
        sViewsWithIds.put(R.id.recy_view, 12);
        sViewsWithIds.put(R.id.ll_comment, 13);
        sViewsWithIds.put(R.id.et_comment, 14);
        sViewsWithIds.put(R.id.tv_send_comment, 15);
    }

    public FragmentMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 16 entries: the fifteen id slots plus slot 0 for the root.
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.banner = (Banner) bindings[5];
        this.cargara = (TextView) bindings[9];
        this.entrancegurd = (TextView) bindings[7];
        this.etComment = (EditText) bindings[14];
        this.l3 = (LinearLayout) bindings[6];
        this.llComment = (LinearLayout) bindings[13];
        this.moew1 = (TextView) bindings[11];
        // The root is exposed publicly here, and its locating tag is cleared after capture.
        this.myl1 = (LinearLayout) bindings[0];
        this.myl1.setTag(null);
        this.recyView = (RecyclerView) bindings[12];
        this.scan = (TextView) bindings[2];
        // Cast to the project's own scroll view class, so the layout element must be of that type
        // or construction fails.
        this.scrollViewExtend = (ScrollViewExtend) bindings[4];
        this.service = (TextView) bindings[8];
        this.taobaoRefreshLayout = (SmartRefreshLayout) bindings[3];
        this.tv1Address = (TextView) bindings[1];
        this.tvSendComment = (TextView) bindings[15];
        this.usershoptextid = (TextView) bindings[10];
        // Attaches this binding to the root view for later lookup from it.
        setRootTag(root);
    }

    public void invalidateAll() {
    }

    public boolean hasPendingBindings() {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without effect, as the layout declares none.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
    }
}
