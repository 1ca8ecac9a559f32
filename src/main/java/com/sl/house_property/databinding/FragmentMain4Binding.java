/*
 * Wraps a profile screen layout with a user header (image, name, gender icon), eight order-status
 * text views, a series of entry rows and a RecyclerView, all reached through public fields. The
 * static table assigns each view id a slot from 1 to 24, and the constructor has mapBindings walk
 * the inflated tree once into a 25-entry array, then casts each entry into its field. The table's
 * slot order follows the layout, not the field names, so the numeric suffixes of the fields do not
 * match their slots. No variables are declared, so the binding lifecycle methods are empty stubs.
 */
package com.sl.house_property.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sl.house_property.R;

public class FragmentMain4Binding extends ViewDataBinding {
    @NonNull
    public final LinearLayout ll1;
    @NonNull
    public final LinearLayout ll2;
    @NonNull
    public final LinearLayout ll3;
    @NonNull
    public final LinearLayout ll4;
    @NonNull
    public final LinearLayout ll5;
    @NonNull
    public final LinearLayout ll6;
    @NonNull
    public final LinearLayout llQianbao;
    @NonNull
    public final LinearLayout llShouhuo;
    @NonNull
    public final LinearLayout llShouquan;
    @NonNull
    public final LinearLayout llYaoshi;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout topView;
    @NonNull
    public final TextView tvOrder1;
    @NonNull
    public final TextView tvOrder2;
    @NonNull
    public final TextView tvOrder3;
    @NonNull
    public final TextView tvOrder4;
    @NonNull
    public final TextView tvOrder5;
    @NonNull
    public final TextView tvOrder6;
    @NonNull
    public final TextView tvOrder7;
    @NonNull
    public final TextView tvOrder8;
    @NonNull
    public final ImageView userImage;
    @NonNull
    public final RelativeLayout userLayout;
    @NonNull
    public final RecyclerView userRecycler;
    @NonNull
    public final ImageView usermale;
    @NonNull
    public final TextView username;
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers follow the order of the views in the layout, and the constructor's indexes
        // must agree with this table exactly.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 1);
        sViewsWithIds.put(R.id.user_layout, 2);
        sViewsWithIds.put(R.id.user_image, 3);
        sViewsWithIds.put(R.id.username, 4);
        sViewsWithIds.put(R.id.usermale, 5);
        sViewsWithIds.put(R.id.tv_order1, 6);
        sViewsWithIds.put(R.id.tv_order2, 7);
        sViewsWithIds.put(R.id.tv_order3, 8);
        // tv_order7 sits at slot 9, before tv_order4 at slot 10, so tvOrder7 is read from
        // bindings[9] and tvOrder4 from bindings[10].
        sViewsWithIds.put(R.id.tv_order7, 9);
        sViewsWithIds.put(R.id.tv_order4, 10);
        sViewsWithIds.put(R.id.tv_order5, 11);
        sViewsWithIds.put(R.id.tv_order6, 12);
        sViewsWithIds.put(R.id.tv_order8, 13);
        sViewsWithIds.put(R.id.ll_qianbao, 14);
        sViewsWithIds.put(R.id.ll_shouquan, 15);
        sViewsWithIds.put(R.id.ll2, 16);
        sViewsWithIds.put(R.id.ll_yaoshi, 17);
        sViewsWithIds.put(R.id.ll3, 18);
        // ll1 takes slot 19 while ll2 has 16 and ll3 has 18, so renaming or reordering these rows
        // means checking both this table and the casts below.
        sViewsWithIds.put(R.id.ll1, 19);
        sViewsWithIds.put(R.id.ll_shouhuo, 20);
        sViewsWithIds.put(R.id.user_recycler, 21);
        sViewsWithIds.put(R.id.ll5, 22);
        sViewsWithIds.put(R.id.ll6, 23);
        sViewsWithIds.put(R.id.ll4, 24);
    }

    public FragmentMain4Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 25 is the highest slot (24) plus one for the root at slot 0; adding a view to the table
        // requires raising this count, or its slot would fall outside the array.
        Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.ll1 = (LinearLayout) bindings[19];
        this.ll2 = (LinearLayout) bindings[16];
        this.ll3 = (LinearLayout) bindings[18];
        this.ll4 = (LinearLayout) bindings[24];
        this.ll5 = (LinearLayout) bindings[22];
        this.ll6 = (LinearLayout) bindings[23];
        this.llQianbao = (LinearLayout) bindings[14];
        this.llShouhuo = (LinearLayout) bindings[20];
        this.llShouquan = (LinearLayout) bindings[15];
        this.llYaoshi = (LinearLayout) bindings[17];
        // The root LinearLayout stays private; only its locating tag is cleared once it is
        // captured.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topView = (RelativeLayout) bindings[1];
        this.tvOrder1 = (TextView) bindings[6];
        this.tvOrder2 = (TextView) bindings[7];
        this.tvOrder3 = (TextView) bindings[8];
        this.tvOrder4 = (TextView) bindings[10];
        this.tvOrder5 = (TextView) bindings[11];
        this.tvOrder6 = (TextView) bindings[12];
        // Reads slot 9 because of the table order above, not slot 7.
        this.tvOrder7 = (TextView) bindings[9];
        this.tvOrder8 = (TextView) bindings[13];
        this.userImage = (ImageView) bindings[3];
        this.userLayout = (RelativeLayout) bindings[2];
        this.userRecycler = (RecyclerView) bindings[21];
        this.usermale = (ImageView) bindings[5];
        this.username = (TextView) bindings[4];
        // Saves this binding on the root so it can be retrieved from that view later.
        setRootTag(root);
    }

    public void invalidateAll() {
    }

    public boolean hasPendingBindings() {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Claims success for any id while storing nothing, since no variables exist to receive it.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing to push to the views; all content is set by callers through the fields.
     */
    protected void executeBindings() {
    }
}
