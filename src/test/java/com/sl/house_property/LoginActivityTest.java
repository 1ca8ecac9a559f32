/*
 * Robolectric tests of LoginActivity against the loopback backend: a right password stores the
 * user and closes the screen, a wrong one shows the backend's message, and the form's own checks
 * stop bad input before any request. Each test opens a fresh activity after pointing the app at
 * the backend.
 */
package com.sl.house_property;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import entity.RegisterUser;
import tools.Config;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private LoginActivity activity;

    @Before
    public void open() throws Exception {
        Host.backend();
        activity = Robolectric.setupActivity(LoginActivity.class);
    }

    private void login(String phone, String password) {
        activity.mDataBinding.phone.setText(phone);
        activity.mDataBinding.password.setText(password);
        activity.mDataBinding.login.performClick();
    }

    @Test
    public void rightPasswordKeepsTheUserAndOverTheTabsOnlyCloses() throws Exception {
        // Marks the screen as not the task root, where a successful login only finishes it instead
        // of starting another screen.
        shadowOf(activity).setIsTaskRoot(false);
        login("13800138000", "abc123");
        Host.waitFor(activity::isFinishing);
        assertNull(shadowOf(activity).getNextStartedActivity());
        RegisterUser user = Config.getInstance(activity).getUser();
        assertEquals("13800138000", user.getPhone());
        assertEquals("1", user.getUserid());
        // userid and nickname come from the backend's answer, since only phone and password were
        // typed.
        assertEquals("业主", user.getNickname());
    }

    @Test
    public void wrongPasswordShowsTheBackendsMessage() throws Exception {
        login("13800138000", "abc999");
        Host.waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertNull(Config.getInstance(activity).getUser());
    }

    @Test
    public void checksBeforeAsking() {
        // Each row holds phone, password and the toast expected; none of them may finish the
        // screen.
        String[][] cases = {
                {"", "abc123", "请输入手机号"},
                {"12345", "abc123", "手机号格式不正确"},
                {"13800138000", "", "请输入密码"},
                {"13800138000", "ab1", "密码须为6到16位字母或数字"},
        };
        for (String[] c : cases) {
            login(c[0], c[1]);
            // Toasts are posted to the main looper, so it is idled before reading.
            ShadowLooper.idleMainLooper();
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            assertFalse(activity.isFinishing());
        }
        // The title is unchanged after all four rejections.
        assertEquals("登录", ((TextView) activity.findViewById(R.id.title)).getText().toString());
    }
}
