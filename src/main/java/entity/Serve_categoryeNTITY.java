/*
 * Holds one service category, with its id, icon and name plus a list of content entries, as
 * observable beans for Android data binding. Each setter stores its value and then calls
 * notifyPropertyChanged with a fixed integer id so that bound views refresh. The nested content
 * entries follow the same store-then-notify pattern.
 */
package entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.io.Serializable;
import java.util.ArrayList;

public class Serve_categoryeNTITY extends BaseObservable implements Serializable {
    private static final long serialVersionUID = 1L;

    @Bindable
    private String serve_category_id;
    @Bindable
    private String serve_category_icon;
    @Bindable
    private String serve_category_name;
    /**
     * This field is public, so code that assigns it directly bypasses setContent_name and sends no
     * change notification.
     */
    @Bindable
    public ArrayList<Content_nameEntity> content_name;

    public String getServe_category_name() {
        return serve_category_name;
    }

    public void setServe_category_name(String serve_category_name) {
        this.serve_category_name = serve_category_name;
        // Listeners learn which property changed only from this integer, so it must stay in step
        // with the id that data binding assigns to the property.
        notifyPropertyChanged(101);
    }

    public String getServe_category_id() {
        return serve_category_id;
    }

    public void setServe_category_id(String serve_category_id) {
        this.serve_category_id = serve_category_id;
        notifyPropertyChanged(100);
    }

    public String getServe_category_icon() {
        return serve_category_icon;
    }

    public void setServe_category_icon(String serve_category_icon) {
        this.serve_category_icon = serve_category_icon;
        notifyPropertyChanged(99);
    }

    public ArrayList<Content_nameEntity> getContent_name() {
        return content_name;
    }

    public void setContent_name(ArrayList<Content_nameEntity> content_name) {
        this.content_name = content_name;
        // Replacing the whole list notifies listeners, but adding to or removing from the list
        // already held sends no notification.
        notifyPropertyChanged(26);
    }

    /**
     * This is a non-static inner class, so each entry keeps a reference to its enclosing category.
     * Java code must create it from a category instance, and serializing an entry also writes that
     * category.
     */
    public class Content_nameEntity extends BaseObservable implements Serializable{
        private static final long serialVersionUID = 1L;
        @Bindable
        private String serve_content_id;
        @Bindable
        private String serve_content_name;

        public String getServe_content_id() {
            return serve_content_id;
        }

        public void setServe_content_id(String serve_content_id) {
            this.serve_content_id = serve_content_id;
            notifyPropertyChanged(102);
        }

        public String getServe_content_name() {
            return serve_content_name;
        }

        public void setServe_content_name(String serve_content_name) {
            this.serve_content_name = serve_content_name;
            notifyPropertyChanged(104);
        }
    }
}
