/*
 * Holds thirteen text values, one boolean flag and a verification string for Android data binding,
 * and can be serialized. Most setters store the value and then call notifyPropertyChanged with a
 * fixed integer id. BaseObservable passes that id to every registered property-change callback, so
 * bound views can re-read the matching getter. setString6, setString13 and setIs_verify only store
 * the value.
 */
package entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.io.Serializable;

public class SimpleEntity extends BaseObservable implements Serializable {
    /**
     * A fixed version id lets previously serialized instances still deserialize after the class
     * changes, as long as the field changes stay compatible.
     */
    private static final long serialVersionUID = 1L;

    @Bindable
    private String string1;
    @Bindable
    private String string2;
    @Bindable
    private String string3;
    @Bindable
    private String string4;
    @Bindable
    private String string5;
    @Bindable
    private String string6;
    @Bindable
    private String string7;
    @Bindable
    private String string8;
    /**
     * A boolean despite its name, exposed through isString9, the getter form data binding uses for
     * booleans.
     */
    @Bindable
    private boolean string9;
    @Bindable
    private String string10;
    @Bindable
    private String string11;
    @Bindable
    private String string12;
    @Bindable
    private String string13;
    @Bindable
    private String string14;
    private String is_verify;

    public boolean isString9() {
        return string9;
    }

    public void setString9(boolean string9) {
        this.string9 = string9;
        // Notification comes after the assignment, so a callback that reads the getter sees the
        // new value.
        notifyPropertyChanged(131);
    }

    public String getIs_verify() {
        return is_verify;
    }

    public void setIs_verify(String is_verify) {
        this.is_verify = is_verify;
    }

    public String getString7() {
        return string7;
    }

    public void setString7(String string7) {
        this.string7 = string7;
        notifyPropertyChanged(129);
    }

    public String getString8() {
        return string8;
    }

    public void setString8(String string8) {
        this.string8 = string8;
        notifyPropertyChanged(130);
    }

    public String getString14() {
        return string14;
    }

    public void setString14(String string14) {
        this.string14 = string14;
        notifyPropertyChanged(123);
    }

    public String getString12() {
        return string12;
    }

    public void setString12(String string12) {
        this.string12 = string12;
        notifyPropertyChanged(121);
    }

    public String getString13() {
        return string13;
    }

    public void setString13(String string13) {
        // Stores the value without calling notifyPropertyChanged, so listeners get no callback for
        // this change.
        this.string13 = string13;
    }

    public String getString10() {
        return string10;
    }

    public void setString10(String string10) {
        this.string10 = string10;
        notifyPropertyChanged(119);

    }

    public String getString11() {
        return string11;
    }

    public void setString11(String string11) {
        this.string11 = string11;
        notifyPropertyChanged(120);
    }

    public String getString6() {
        return string6;
    }

    public void setString6(String string6) {
        // Like setString13, this only assigns the field and raises no callback.
        this.string6 = string6;
    }

    public String getString1() {
        return string1;
    }

    public void setString1(String string1) {
        this.string1 = string1;
        notifyPropertyChanged(118);
    }

    public String getString2() {
        return string2;
    }

    public void setString2(String string2) {
        this.string2 = string2;
        notifyPropertyChanged(124);
    }

    public String getString3() {
        return string3;
    }

    public void setString3(String string3) {
        this.string3 = string3;
        notifyPropertyChanged(125);
    }

    public String getString4() {
        return string4;
    }

    public void setString4(String string4) {
        this.string4 = string4;
        notifyPropertyChanged(126);
    }

    public String getString5() {
        return string5;
    }

    public void setString5(String string5) {
        this.string5 = string5;
        // The callback fires even when the new value equals the old one, since no comparison is
        // made.
        notifyPropertyChanged(127);
    }
}
