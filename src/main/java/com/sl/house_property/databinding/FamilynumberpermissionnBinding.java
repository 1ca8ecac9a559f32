/*
 * Shows three String properties of a SimpleEntity (string12, string1 and string2) in three text
 * views of the familynumberpermissionn layout, next to an edit image view that has no binding.
 * Each property has its own dirty bit, and a new entity or invalidateAll sets a bit shared by all
 * masks, which rewrites every view. setMyentity and entity change callbacks record bits under the
 * lock and request a rebind. executeBindings swaps the bits out, reads only the properties that
 * were hit and writes their views. The bit positions differ from FamilynumberpermissionBinding:
 * here string12 is 0x2 and the invalidate bit is 0x10.
 */
package com.sl.house_property.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sl.house_property.R;

import entity.SimpleEntity;

public class FamilynumberpermissionnBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // edit, with an id but no binding, goes after the root (0) and the three bound text views
        // (1 to 3).
        sViewsWithIds.put(R.id.edit, 4);
    }

    // views
    @NonNull
    public final android.widget.ImageView edit;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    @Nullable
    private SimpleEntity mMyentity;

    // General Methods
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x10 lies in all three write masks (0x13, 0x15, 0x19), so this bit alone
                // refreshes every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 65 is accepted; other ids return false, and a value that is not a SimpleEntity
        // fails the cast.
        boolean variableSet = true;
        // 65: myentity
        if (65 == variableId) {
            setMyentity((SimpleEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public static FamilynumberpermissionnBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FamilynumberpermissionnBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FamilynumberpermissionnBinding>inflate(inflater, R.layout.familynumberpermissionn, root, attachToRoot, bindingComponent);
    }

    public static FamilynumberpermissionnBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FamilynumberpermissionnBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.familynumberpermissionn, null, false), bindingComponent);
    }

    public static FamilynumberpermissionnBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FamilynumberpermissionnBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a root whose tag names a different layout before any view is cast.
        if (!"layout/familynumberpermissionn_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FamilynumberpermissionnBinding(bindingComponent, view);
    }
    /**
     * All bits stay set until the constructor's invalidateAll narrows the value to 0x10, so
     * hasPendingBindings is true from the start.
     */
    private long mDirtyFlags = -1L;

    public FamilynumberpermissionnBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 1);

        // Five slots: the root, the three bound text views, and edit at 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.edit = (android.widget.ImageView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMyentity((SimpleEntity) object, fieldId);
        }
        return false;
    }
    /**
     * Example: fieldId 118 sets 0x4. Only 0x4 & 0x15 is non-zero, so string1 alone is reread and
     * only mboundView2 is written, while the 0x13 and 0x19 branches stay off. Unknown ids return
     * false and set nothing.
     */
    private boolean onChangeMyentity(SimpleEntity Myentity, int fieldId) {
        // 0: all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 121: string12
        else if (fieldId == 121) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // 118: string1
        else if (fieldId == 118) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // 124: string2
        else if (fieldId == 124) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public void setMyentity(@Nullable SimpleEntity Myentity) {
        updateRegistration(0, Myentity);
        this.mMyentity = Myentity;
        synchronized(this) {
            // Flag 0x1 is in every mask, so a new entity, or null, rewrites all three views; in
            // the null case each view gets null.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Nullable
    public SimpleEntity getMyentity() {
        return mMyentity;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears in one locked step, so bits set later in this method trigger a new
            // pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // myentity
        SimpleEntity myentity = mMyentity;
        // myentity.string12
        java.lang.String myentityString12 = null;
        // myentity.string1
        java.lang.String myentityString1 = null;
        // myentity.string2
        java.lang.String myentityString2 = null;
        // 0x1f covers all five bits; when none is set, nothing is read or written.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Each mask combines the entity bit 0x1, the invalidate bit 0x10 and one property bit:
            // 0x15 for string1 (0x4), 0x13 for string12 (0x2) and 0x19 for string2 (0x8).
            if ((dirtyFlags & 0x15L) != 0) {

                    if (myentity != null) {
                        // read myentity.string1
                        myentityString1 = myentity.getString1();
                    }
            }
            if ((dirtyFlags & 0x13L) != 0) {

                    if (myentity != null) {
                        // read myentity.string12
                        myentityString12 = myentity.getString12();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (myentity != null) {
                        // read myentity.string2
                        myentityString2 = myentity.getString2();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x13L) != 0) {

            // mboundView1 shows string12, mboundView2 string1 and mboundView3 string2; each write
            // uses the same mask as the read of its value.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, myentityString12);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, myentityString1);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, myentityString2);
        }
    }
    /* flag mapping
        flag 0 (0x1L): myentity
        flag 1 (0x2L): myentity.string12
        flag 2 (0x4L): myentity.string1
        flag 3 (0x8L): myentity.string2
        flag 4 (0x10L): null
    flag mapping end*/
}
