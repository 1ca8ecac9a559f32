/*
 * Binds the activity_housekeeping layout to one observable HousekeepingItemDetailEntity. It copies
 * three of that entity's strings into four TextViews that have no ids, and exposes ten other views
 * with ids as fields. setMyentity registers the entity in observed slot 0, sets bit 1 in
 * mDirtyFlags and queues a pass. onFieldChange turns later property changes on that entity into
 * bits 2, 4 or 8. executeBindings then calls only the getters whose mask overlaps the pending bits
 * and writes their text. invalidateAll sets bit 16, which every mask includes, so all three texts
 * are refreshed.
 */
package com.sl.house_property.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sl.house_property.R;

import entity.HousekeepingItemDetailEntity;

public class ActivityHousekeepingBinding extends ViewDataBinding {
    @NonNull
    public final TextView address;
    @NonNull
    public final EditText erq;
    @NonNull
    public final WebView intruduce;
    /**
     * Null until setMyentity is called, and may be set back to null. The views are filled from
     * this value on each pass.
     */
    @Nullable
    private HousekeepingItemDetailEntity mMyentity;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    public final ImageView myImage;
    @NonNull
    public final TextView mycount;
    @NonNull
    public final EditText name;
    @NonNull
    public final EditText notice;
    @NonNull
    public final EditText phone;
    /**
     * -1 sets all bits, so a pass is pending from construction.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView titilemaony;
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the views with ids appear here, in slots 5 to 14. Slots 1 to 4 are the bound
        // TextViews that have no ids, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.myImage, 5);
        sViewsWithIds.put(R.id.name, 6);
        sViewsWithIds.put(R.id.phone, 7);
        sViewsWithIds.put(R.id.time, 8);
        sViewsWithIds.put(R.id.address, 9);
        sViewsWithIds.put(R.id.erq, 10);
        sViewsWithIds.put(R.id.notice, 11);
        sViewsWithIds.put(R.id.intruduce, 12);
        sViewsWithIds.put(R.id.titilemaony, 13);
        sViewsWithIds.put(R.id.mycount, 14);
    }

    public ActivityHousekeepingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed fields. Its only slot, 0, holds the entity registered in
        // setMyentity.
        super(bindingComponent, root, 1);
        // Fills all 15 slots in one walk, including the four bound TextViews found through their
        // layout tags.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.address = (TextView) bindings[9];
        this.erq = (EditText) bindings[10];
        this.intruduce = (WebView) bindings[12];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root and the four bound TextViews each have their layout tag cleared once found.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.myImage = (ImageView) bindings[5];
        this.mycount = (TextView) bindings[14];
        this.name = (EditText) bindings[6];
        this.notice = (EditText) bindings[11];
        this.phone = (EditText) bindings[7];
        this.time = (TextView) bindings[8];
        this.titilemaony = (TextView) bindings[13];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 16 lies outside the per-field bits 1, 2, 4 and 8. Every mask in executeBindings
            // contains it, so all three texts refresh.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 65 is the only variable id this binding accepts. Any other id is left unset and
            // makes the method return false.
            case 65:
                setMyentity((HousekeepingItemDetailEntity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * updateRegistration comes first, so observation moves from the previous entity to the new
     * one, which may be null. Bit 1 then refreshes every text, because masks 19, 21 and 25 all
     * contain 1.
     */
    public void setMyentity(@Nullable HousekeepingItemDetailEntity Myentity) {
        updateRegistration(0, Myentity);
        this.mMyentity = Myentity;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Tells listeners on this binding that variable 65 has changed, before the pass is queued.
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Nullable
    public HousekeepingItemDetailEntity getMyentity() {
        return this.mMyentity;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only observed object, so any other slot returns false.
                return onChangeMyentity((HousekeepingItemDetailEntity) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 stands for a change to all properties and sets bit 1. Ids 101, 105 and 106 set
     * bits 2, 4 and 8. Any other id returns false, and the change is not acted on.
     */
    private boolean onChangeMyentity(HousekeepingItemDetailEntity Myentity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 101) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 105) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId != 106) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        String serveCategoryName = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are taken and zeroed under the lock, so a change that arrives during this
            // pass sets bits again and queues another pass.
            this.mDirtyFlags = 0;
        }
        // The entity is read once after the flags are taken. If it is null, all three strings stay
        // null.
        HousekeepingItemDetailEntity myentity = this.mMyentity;
        String serveHint = null;
        String serveContentPrice = null;
        // 31 is 16|8|4|2|1, the union of every bit. If none is set, no getter is called at all.
        if ((31 & dirtyFlags) != 0) {
            // 25 is 16|8|1, so the hint is fetched again on a full refresh, a new entity, or field
            // id 106. For example, field 106 alone gives dirtyFlags 8, and 8 & 25 = 8, so only
            // serveHint is read.
            if ((25 & dirtyFlags) != 0 && myentity != null) {
                serveHint = myentity.getServe_hint();
            }
            // 19 is 16|2|1, so field id 101 refreshes the category name and nothing else.
            if ((19 & dirtyFlags) != 0 && myentity != null) {
                serveCategoryName = myentity.getServe_category_name();
            }
            // 21 is 16|4|1, so field id 105 refreshes the price.
            if ((21 & dirtyFlags) != 0 && myentity != null) {
                serveContentPrice = myentity.getServe_content_price();
            }
        }
        // The writes reuse the same masks, so a view is touched only when its value was fetched
        // again. For example, dirtyFlags 2 sets mboundView1 and leaves the other three TextViews
        // unchanged.
        if ((19 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, serveCategoryName);
        }
        if ((21 & dirtyFlags) != 0) {
            // One price string feeds both mboundView2 and mboundView4.
            TextViewBindingAdapter.setText(this.mboundView2, serveContentPrice);
            TextViewBindingAdapter.setText(this.mboundView4, serveContentPrice);
        }
        if ((25 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, serveHint);
        }
    }

    @NonNull
    public static ActivityHousekeepingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component when the caller passes none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHousekeepingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Attaches to root only when attachToRoot is true, and DataBindingUtil picks this class
        // from the layout id.
        return DataBindingUtil.inflate(inflater, R.layout.activity_housekeeping, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityHousekeepingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHousekeepingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.activity_housekeeping, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityHousekeepingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHousekeepingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal this exact string. Other tags, or a null one, reach the exception
        // below.
        if ("layout/activity_housekeeping_0".equals(view.getTag())) {
            return new ActivityHousekeepingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
