/*
 * Binds one item layout to a MyCaragraItemEntity. The constructor takes seventeen views out of the
 * inflated tree. setMyentity, or a property notification from the entity, sets bits in
 * mDirtyFlags, and executeBindings later reads those bits to copy only the affected entity values
 * into their views. Bit 0x1 means the whole entity changed, bits 0x2 through 0x100 each stand for
 * one property, and 0x200 is the full-refresh bit set by invalidateAll. The entity's type decides
 * whether riqi or week is shown. The static inflate and bind methods create instances, and bind
 * refuses a view whose tag does not belong to this layout.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sl.house_property.R;

import entity.MyCaragraItemEntity;

/**
 *       设计本Class主要作用就是绑定界面数据和类对象的key-value。
 *      结合xml文件数据UI构建root树，获得对应View找到该View的Id，把xml UI
 *       与本Class进行一个绑定。进而在代码中修改key对应的value值就可以改变对应View的UI展现。
 */
public class CararageitemBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no bound value are placed by id into slots 10 to 16 of the array
     * mapBindings returns; slots 0 to 9 hold the views that receive data.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.delete, 10);
        sViewsWithIds.put(R.id.xie, 11);
        sViewsWithIds.put(R.id.edit, 12);
        sViewsWithIds.put(R.id.raiolentg, 13);
        sViewsWithIds.put(R.id.radios, 14);
        sViewsWithIds.put(R.id.radiol, 15);
        sViewsWithIds.put(R.id.checkboxes, 16);
    }
    // views
    @NonNull
    public final LinearLayout cararageitem;
    @NonNull
    public final LinearLayout checkboxes;
    @NonNull
    public final TextView date;
    @NonNull
    public final ImageView delete;
    @NonNull
    public final ImageView edit;
    @NonNull
    public final TextView endtime;
    @NonNull
    public final TextView index;
    @NonNull
    public final EditText name;
    @NonNull
    public final EditText phone;
    @NonNull
    public final RadioButton radiol;
    @NonNull
    public final RadioButton radios;
    @NonNull
    public final RadioGroup raiolentg;
    @NonNull
    public final LinearLayout riqi;
    @NonNull
    public final EditText snname;
    @NonNull
    public final TextView starttime;
    @NonNull
    public final LinearLayout week;
    @NonNull
    public final ImageView xie;
    // variables
    @Nullable
    private MyCaragraItemEntity mMyentity;

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor
     * calls invalidateAll, which replaces the value with 0x200.
     */
    private long mDirtyFlags = -1L;
    /**
     * The 1 passed to super is the number of observed objects; the entity is the only one and uses
     * slot 0 in updateRegistration.
     */
    public CararageitemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Walks root once and returns a 17-slot array; each cast below must match the view type at
        // that slot in the layout, or the constructor throws ClassCastException.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.cararageitem = (LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find this view; views in slots 10 to 16
        // were found by id, so their tags are left untouched.
        this.cararageitem.setTag(null);
        this.checkboxes = (LinearLayout) bindings[16];
        this.date = (TextView) bindings[7];
        this.date.setTag(null);
        this.delete = (ImageView) bindings[10];
        this.edit = (ImageView) bindings[12];
        this.endtime = (TextView) bindings[9];
        this.endtime.setTag(null);
        this.index = (TextView) bindings[1];
        this.index.setTag(null);
        this.name = (EditText) bindings[3];
        this.name.setTag(null);
        this.phone = (EditText) bindings[4];
        this.phone.setTag(null);
        this.radiol = (RadioButton) bindings[15];
        this.radios = (RadioButton) bindings[14];
        this.raiolentg = (RadioGroup) bindings[13];
        this.riqi = (LinearLayout) bindings[6];
        this.riqi.setTag(null);
        this.snname = (EditText) bindings[2];
        this.snname.setTag(null);
        this.starttime = (TextView) bindings[8];
        this.starttime.setTag(null);
        this.week = (LinearLayout) bindings[5];
        this.week.setTag(null);
        this.xie = (ImageView) bindings[11];
        // Stores this binding on the root view so the binding can be looked up again from that
        // view.
        setRootTag(root);
        // Marks everything dirty so the first pass fills every bound view.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x200 is part of every mask in executeBindings, so
                // this one bit already forces all nine bound views to be written.
                mDirtyFlags = 0x200L;
        }
        // Only schedules executeBindings; the views change on a later pass, not during this call.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Only variable id 65, marked as myentity, is accepted; any other id returns false and changes
     * nothing, and a value of the wrong class throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 65: myentity
        if (65 == variableId) {
            setMyentity((MyCaragraItemEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMyentity(@Nullable MyCaragraItemEntity Myentity) {
        // Moves the change listener in slot 0 from the previous entity to this one, so later
        // property changes reach onFieldChange with localFieldId 0; passing null leaves slot 0
        // unobserved.
        updateRegistration(0, Myentity);
        this.mMyentity = Myentity;
        synchronized(this) {
            // Bit 0x1 is in every mask, so swapping the entity rewrites all nine bound views.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that the myentity variable itself was replaced.
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Nullable
    public MyCaragraItemEntity getMyentity() {
        return mMyentity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other slot reports no change and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMyentity((MyCaragraItemEntity) object, fieldId);
        }
        return false;
    }
    /**
     * Turns one property id from the entity into one dirty bit and returns true so a rebind
     * follows. Id 0 means every property changed and sets 0x1. Unknown ids return false and
     * nothing is redrawn. For example, name (66) sets 0x8, which only the 0x209 mask tests, so
     * only the name field is rewritten.
     */
    private boolean onChangeMyentity(MyCaragraItemEntity Myentity, int fieldId) {
        // all fields
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // index
        else if (fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // garage_sn
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // name
        else if (fieldId == 66) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // phone
        else if (fieldId == 75) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // type
        else if (fieldId == 139) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // date
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // start_time
        else if (fieldId == 116) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // end_time
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and clears them under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String myentityStartTime = null;
        java.lang.String myentityName = null;
        java.lang.String myentityEndTime = null;
        int myentityTypeEqualsJavaLangString1ViewGONEViewVISIBLE = 0;
        int myentityTypeEqualsJavaLangString1ViewVISIBLEViewGONE = 0;
        java.lang.String myentityGarageSn = null;
        java.lang.String myentityIndex = null;
        java.lang.String myentityPhone = null;
        java.lang.String myentityDate = null;
        // Reads the entity once into a local so every value in this pass comes from the same
        // object.
        MyCaragraItemEntity myentity = mMyentity;
        java.lang.String myentityType = null;
        boolean myentityTypeEqualsJavaLangString1 = false;

        // 0x3ff covers every bit from 0x1 to 0x200, so any pending change enters this block.
        if ((dirtyFlags & 0x3ffL) != 0) {

                // Each value is read only when its own bit, 0x1 or 0x200 is set, and only from a
                // non-null entity; otherwise the local stays null, and that null is what setText
                // receives below. Example: 0x281 is 0x200 | 0x80 | 0x1, so a start_time change
                // (0x80) reads only this field.
                if ((dirtyFlags & 0x281L) != 0 && myentity != null) {
                    // read myentity.startTime
                    myentityStartTime = myentity.getStart_time();
                }
                if ((dirtyFlags & 0x209L) != 0 && myentity != null) {
                    // read myentity.name
                    myentityName = myentity.getName();
                }
                if ((dirtyFlags & 0x301L) != 0 && myentity != null) {
                    // read myentity.endTime
                    myentityEndTime = myentity.getEnd_time();
                }
                if ((dirtyFlags & 0x205L) != 0 && myentity != null) {
                    // read myentity.garageSn
                    myentityGarageSn = myentity.getGarage_sn();
                }
                if ((dirtyFlags & 0x203L) != 0 && myentity != null) {
                    // read myentity.index
                    myentityIndex = myentity.getIndex();
                }
                if ((dirtyFlags & 0x211L) != 0 && myentity != null) {
                    // read myentity.phone
                    myentityPhone = myentity.getPhone();
                }
                if ((dirtyFlags & 0x241L) != 0 && myentity != null) {
                    // read myentity.date
                    myentityDate = myentity.getDate();
                }

                // A null entity or a null type leaves the test false, which shows week and hides
                // riqi.
                if ((dirtyFlags & 0x221L) != 0) {
                        if (myentity != null) {
                            // read myentity.type
                            myentityType = myentity.getType();
                        }
                        // The match is exact and case-sensitive, so values such as " 1" or "01"
                        // count as not equal to "1".
                        if (myentityType != null) {
                            // read myentity.type.equals("1")
                            myentityTypeEqualsJavaLangString1 = myentityType.equals("1");
                        }
                    if((dirtyFlags & 0x221L) != 0) {
                        if(myentityTypeEqualsJavaLangString1) {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                        }
                    }


                        // read myentity.type.equals("1") ? View.GONE : View.VISIBLE
                        myentityTypeEqualsJavaLangString1ViewGONEViewVISIBLE = ((myentityTypeEqualsJavaLangString1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read myentity.type.equals("1") ? View.VISIBLE : View.GONE
                        myentityTypeEqualsJavaLangString1ViewVISIBLEViewGONE = ((myentityTypeEqualsJavaLangString1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
        // Writes a view only when its own mask matches, so a phone change (0x10) passes only the
        // 0x211 test and leaves the other views alone.
        if ((dirtyFlags & 0x241L) != 0) {
            TextViewBindingAdapter.setText(this.date, myentityDate);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.endtime, myentityEndTime);
        }
        if ((dirtyFlags & 0x203L) != 0) {
            TextViewBindingAdapter.setText(this.index, myentityIndex);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            TextViewBindingAdapter.setText(this.name, myentityName);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            TextViewBindingAdapter.setText(this.phone, myentityPhone);
        }
        // The two views are always set to opposite states. Type "1" gives riqi VISIBLE and week
        // GONE; any other type gives the reverse. GONE means the hidden row also takes no layout
        // space.
        if ((dirtyFlags & 0x221L) != 0) {
            this.riqi.setVisibility(myentityTypeEqualsJavaLangString1ViewVISIBLEViewGONE);
            this.week.setVisibility(myentityTypeEqualsJavaLangString1ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            TextViewBindingAdapter.setText(this.snname, myentityGarageSn);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            TextViewBindingAdapter.setText(this.starttime, myentityStartTime);
        }
    }
    
    
    /**
     * Same as the four-argument form, using the default binding component.
     */
    @NonNull
    public static CararageitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CararageitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout and returns the binding for its root.
        return DataBindingUtil.<CararageitemBinding>inflate(inflater, R.layout.cararageitem, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CararageitemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CararageitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the resulting root view.
        return bind(inflater.inflate(R.layout.cararageitem, null, false), bindingComponent);
    }
    @NonNull
    public static CararageitemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CararageitemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root view of this layout carries this tag; any other view, or a view with no
        // tag, makes bind throw RuntimeException instead of building a wrong binding.
        if (!"layout/cararageitem_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CararageitemBinding(bindingComponent, view);
    }
}
