/*
 * Binds a scrolling post editor with a ScrollView as root: title and content EditTexts, the
 * LinearLayout containers llPics, llGoods and llProperty, and two TextViews, tvAddPic and
 * tvAddProperty. The constructor pulls each view out of the inflated tree once via mapBindings. No
 * expressions are bound, so the rebind hooks are empty and hasPendingBindings always returns
 * false.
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.sl.house_property.R;

public class ActivityAddDiscoveryBinding extends ViewDataBinding {
    @NonNull
    public final EditText etContent;
    @NonNull
    public final EditText etTitle;
    @NonNull
    public final LinearLayout llGoods;
    @NonNull
    public final LinearLayout llPics;
    @NonNull
    public final LinearLayout llProperty;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final TextView tvAddPic;
    @NonNull
    public final TextView tvAddProperty;
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The ids are numbered 1 to 7. The root ScrollView takes slot 0 because the library finds
        // it by its layout tag rather than by an id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_title, 1);
        sViewsWithIds.put(R.id.et_content, 2);
        sViewsWithIds.put(R.id.ll_pics, 3);
        sViewsWithIds.put(R.id.tv_add_pic, 4);
        sViewsWithIds.put(R.id.ll_goods, 5);
        sViewsWithIds.put(R.id.ll_property, 6);
        sViewsWithIds.put(R.id.tv_add_property, 7);
    }

    public ActivityAddDiscoveryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // An array size of 8 covers slot 0 and ids 1 to 7. Adding a view needs a new id entry, a
        // larger count and a new cast.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.etContent = (EditText) bindings[2];
        this.etTitle = (EditText) bindings[1];
        this.llGoods = (LinearLayout) bindings[5];
        this.llPics = (LinearLayout) bindings[3];
        this.llProperty = (LinearLayout) bindings[6];
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddPic = (TextView) bindings[4];
        this.tvAddProperty = (TextView) bindings[7];
        // Stores this binding on the root view so it can later be fetched from that view.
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
