/*
 * Binds the activity_forget_pwd layout by finding its eleven views with ids once in the
 * constructor and exposing them as typed fields. These are four EditTexts, two TextViews, an
 * ImageView, a RadioGroup with two RadioButtons, and a CheckBox. There are no bound variables, so
 * the dirty-flag methods only record whether a pass is owed, and callers read input and checked
 * state straight from the fields. The static inflate and bind methods create instances, and bind
 * accepts only a view carrying this layout's tag.
 */
package com.sl.house_property.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sl.house_property.R;

public class ActivityForgetPwdBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox agreewhitemeg;
    @NonNull
    public final EditText editpaw;
    @NonNull
    public final EditText editpawAGAIN;
    @NonNull
    public final RadioButton female;
    @NonNull
    public final RadioGroup femaleradioGROUP;
    @NonNull
    public final TextView getcode;
    @NonNull
    public final EditText logincode;
    @NonNull
    public final RadioButton male;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * -1 sets every bit, so hasPendingBindings is true before the constructor's invalidateAll has
     * run.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final TextView register;
    @NonNull
    public final EditText registerphone;
    @NonNull
    public final ImageView yanzhenglogo;
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 11 follow the order the views appear in this table, the root uses slot 0, and
        // that is why mapBindings is sized 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.registerphone, 1);
        sViewsWithIds.put(R.id.yanzhenglogo, 2);
        sViewsWithIds.put(R.id.logincode, 3);
        sViewsWithIds.put(R.id.getcode, 4);
        sViewsWithIds.put(R.id.editpaw, 5);
        sViewsWithIds.put(R.id.editpawAGAIN, 6);
        sViewsWithIds.put(R.id.femaleradioGROUP, 7);
        sViewsWithIds.put(R.id.male, 8);
        sViewsWithIds.put(R.id.female, 9);
        sViewsWithIds.put(R.id.agreewhitemeg, 10);
        sViewsWithIds.put(R.id.register, 11);
    }

    public ActivityForgetPwdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One tree walk finds all twelve views. A cast below fails if a view's type in the layout
        // changes.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.agreewhitemeg = (CheckBox) bindings[10];
        this.editpaw = (EditText) bindings[5];
        this.editpawAGAIN = (EditText) bindings[6];
        this.female = (RadioButton) bindings[9];
        // The RadioGroup and its two RadioButtons are separate fields, so callers can read the
        // group's checked id or each button directly.
        this.femaleradioGROUP = (RadioGroup) bindings[7];
        this.getcode = (TextView) bindings[4];
        this.logincode = (EditText) bindings[3];
        this.male = (RadioButton) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared after mapping, so the tag string is not read as this
        // layout's tag again.
        this.mboundView0.setTag(null);
        this.register = (TextView) bindings[11];
        this.registerphone = (EditText) bindings[1];
        this.yanzhenglogo = (ImageView) bindings[2];
        setRootTag(root);
        // Schedules the first binding pass. With no expressions, that pass only clears the flags.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit used, because the layout has no per-variable bits.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero means the queued pass has not run yet.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing anything, since there is nothing to bind.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False in all cases, because this binding registers no observable objects.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Swapping the flags to 0 under the lock marks the pass as done. Nothing else is
            // written.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component when none is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Attaches to root only when attachToRoot is true, and DataBindingUtil picks this class
        // from the layout id.
        return DataBindingUtil.inflate(inflater, R.layout.activity_forget_pwd, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and false, so the view is returned detached and then checked
        // by bind.
        return bind(inflater.inflate(R.layout.activity_forget_pwd, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityForgetPwdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityForgetPwdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this exact tag string passes. Any other tag, or a null one, falls through to the
        // exception.
        if ("layout/activity_forget_pwd_0".equals(view.getTag())) {
            return new ActivityForgetPwdBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
