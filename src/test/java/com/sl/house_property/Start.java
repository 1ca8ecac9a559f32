/*
 * Prints the backend's address, then starts the app's launcher activity the way a device launcher
 * would and prints the visible text of its screen as an indented tree. The launcher class comes
 * from the package manager's launch intent, so the screen that starts is whichever activity the
 * manifest marks. print walks the view tree depth-first from the window's decor view.
 */
package com.sl.house_property;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (see README): the backend stand-in on a free loopback port, then the manifest's launcher
 * activity under Robolectric, and what its screen shows. Not a test: surefire runs it only by name.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        System.out.println("backend: " + Host.backend().url());
        String app = RuntimeEnvironment.getApplication().getPackageName();
        // The launch intent is resolved from the manifest's launcher intent filter; its component
        // names the activity class.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(app);
        // asSubclass fails with ClassCastException if the named class is not an Activity.
        Class<? extends Activity> main = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives the activity through create, start, post-create, resume and visible
        // before get() returns it.
        Activity activity = Robolectric.buildActivity(main, launcher).setup().get();
        System.out.println("screen: " + main.getSimpleName());
        print(activity.getWindow().getDecorView(), "");
    }

    /**
     * Prints one line per visible TextView with non-empty text or hint, indented two spaces deeper
     * per nesting level.
     */
    private static void print(View view, String indent) {
        // A view that is invisible or gone is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Prefers the text; when the text is empty, the hint is shown in parentheses; when
            // both are absent, nothing prints.
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() != null ? "(" + text.getHint() + ")" : "";
            if (shown.length() > 0) {
                // Editable fields are wrapped in square brackets so they stand apart from labels.
                System.out.println(indent + (view instanceof EditText ? "[" + shown + "]" : shown));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
