/*
 * Keeps the text of logotoptext in the f3_itemrightlayout view tree in step with string1 of a
 * SimpleEntity. The inflate and bind factories check the root's layout tag, then the constructor
 * maps the views and marks everything dirty. setMyentity and change callbacks from the entity OR
 * bits into mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * and writes string1 into the text view. After construction, mDirtyFlags is read and written only
 * under synchronized(this), so a bit set on one thread while another thread rebinds is kept for
 * the next pass.
 */
package com.sl.house_property.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sl.house_property.R;

import entity.SimpleEntity;

public class F3ItemrightlayoutBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // mapBindings stores these id-only views at indexes 2 and 3 of its array; the constructor
        // reads the root from index 0 and the bound text view from 1.
        sViewsWithIds.put(R.id.myItemLayout, 2);
        sViewsWithIds.put(R.id.logotop, 3);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout f3Itemright;
    @NonNull
    public final android.widget.ImageView logotop;
    @NonNull
    public final android.widget.TextView logotoptext;
    @NonNull
    public final android.widget.RelativeLayout myItemLayout;
    // variables
    @Nullable
    private SimpleEntity mMyentity;

    // General Methods
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Flag 2 alone is enough: executeBindings tests the mask 0x7, so any of the three
                // bits rewrites the text.
                mDirtyFlags = 0x4L;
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
        // Only id 65 is taken; any other id returns false. A value that is not a SimpleEntity
        // fails the cast with ClassCastException.
        boolean variableSet = true;
        // 65: myentity
        if (65 == variableId) {
            setMyentity((SimpleEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public static F3ItemrightlayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static F3ItemrightlayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<F3ItemrightlayoutBinding>inflate(inflater, R.layout.f3_itemrightlayout, root, attachToRoot, bindingComponent);
    }

    public static F3ItemrightlayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static F3ItemrightlayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check below still
        // applies.
        return bind(inflater.inflate(R.layout.f3_itemrightlayout, null, false), bindingComponent);
    }

    public static F3ItemrightlayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static F3ItemrightlayoutBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view inflated from another layout has a different tag and is rejected here before any
        // view is cast.
        if (!"layout/f3_itemrightlayout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new F3ItemrightlayoutBinding(bindingComponent, view);
    }
    /**
     * Starts with all bits set, so hasPendingBindings reports true until invalidateAll in the
     * constructor narrows the value to 0x4.
     */
    private long mDirtyFlags = -1L;

    public F3ItemrightlayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // There is one observed local: slot 0 holds the entity, which matches
        // updateRegistration(0, ...) and case 0 in onFieldChange.
        super(bindingComponent, root, 1);

        // The array has 4 entries: the root, the bound text view, then the two id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.f3Itemright = (android.widget.LinearLayout) bindings[0];
        this.f3Itemright.setTag(null);
        this.logotop = (android.widget.ImageView) bindings[3];
        this.logotoptext = (android.widget.TextView) bindings[1];
        this.logotoptext.setTag(null);
        this.myItemLayout = (android.widget.RelativeLayout) bindings[2];
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings writes the text even before any
        // entity is set; with no entity it writes null.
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
    private boolean onChangeMyentity(SimpleEntity Myentity, int fieldId) {
        // 0: all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // A whole-entity change sets flag 0x1 and a string1 change sets 0x2 below;
                    // both lie in mask 0x7. Returning true reports the change as relevant, while
                    // other field ids return false and leave the flags alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 118: string1
        else if (fieldId == 118) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public void setMyentity(@Nullable SimpleEntity Myentity) {
        // Moves the change listener to the new entity before it is stored, so later changes on
        // that entity reach onFieldChange.
        updateRegistration(0, Myentity);
        this.mMyentity = Myentity;
        synchronized(this) {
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
            // Copies and clears in one locked step: a bit set while the rest of this method runs
            // lands in the cleared word and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // myentity
        SimpleEntity myentity = mMyentity;
        // myentity.string1
        java.lang.String myentityString1 = null;
        // Any of the three flags rereads string1; a null entity leaves the value null, and null is
        // what gets written.
        if ((dirtyFlags & 0x7L) != 0) {



                if (myentity != null) {
                    // read myentity.string1
                    myentityString1 = myentity.getString1();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.logotoptext, myentityString1);
        }
    }
    /* flag mapping
        flag 0 (0x1L): myentity
        flag 1 (0x2L): myentity.string1
        flag 2 (0x4L): null
    flag mapping end*/
}
