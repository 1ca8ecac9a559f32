/*
 * Covers the settings screen under Robolectric: the version and cache size it shows, cache
 * clearing, and the password, advice and logout paths it opens. open stores the given user in
 * Config before starting the screen. next checks the class of the activity the previous screen
 * recorded as started and builds it from that intent. Users come from
 * ForgetPwdActivityTest.newUser, and results are checked through ForgetPwdActivityTest.cas or the
 * backend's Cas app.
 */
package com.sl.house_property;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import backend.Cas;
import entity.RegisterUser;
import tools.Config;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private SettingActivity open(RegisterUser user) {
        Config.getInstance(RuntimeEnvironment.getApplication()).putUser(user);
        return Robolectric.setupActivity(SettingActivity.class);
    }

    /**
     * Fails at once if the screen started anything other than the expected class.
     */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void showsTheVersionAndClearsTheCache() throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic"))) {
            // 3072 bytes is 3 x 1024, shown as "3.00KB" with two decimals.
            out.write(new byte[3072]);
        }
        // No user is stored; the cache and version parts need none.
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        assertEquals("V1.0", activity.mDataBinding.myverion.getText().toString());
        assertEquals("3.00KB", activity.mDataBinding.cachsiez.getText().toString());
        activity.mDataBinding.id1.performClick();
        // The tap only starts the clearing; after idling, the progress dialog is up while files
        // are removed.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.progressDialog.isShowing());
        Host.waitFor(() -> !activity.progressDialog.isShowing());
        // An emptied cache is shown as "0B".
        assertEquals("0B", activity.mDataBinding.cachsiez.getText().toString());
        assertEquals("清理完成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFileCachedWhileClearingStillEndsTheClearing() throws Exception {
        File old = new File(RuntimeEnvironment.getApplication().getCacheDir(), "old");
        // An empty file whose deletion marks that the clearing has begun.
        old.createNewFile();
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        activity.mDataBinding.id1.performClick();
        Host.waitFor(() -> !old.exists());
        // a picture cached while the clearing waits
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "new"))) {
            // Written after the old file is gone but while the dialog is still up.
            out.write(new byte[1024]);
        }
        Host.waitFor(() -> !activity.progressDialog.isShowing());
        // The clearing still ends, and the size shown counts the late 1024-byte file as "1.00KB".
        assertEquals("1.00KB", activity.mDataBinding.cachsiez.getText().toString());
    }

    @Test
    public void changesThePasswordAfterTheOldOne() throws Exception {
        SettingActivity setting = open(ForgetPwdActivityTest.newUser("13900000202", "abc123"));
        setting.mDataBinding.id0.performClick();
        ModifyPswdActivity activity = next(setting, ModifyPswdActivity.class);
        // Each row holds the old, new and repeated passwords and the expected toast; the wrong old
        // password is refused by the backend, and only the last row succeeds.
        String[][] cases = {
                {"", "new456", "new456", "请输入原密码"},
                {"abc123", "", "", "请输入密码"},
                {"abc123", "ne4", "ne4", "密码须为6到16位字母或数字"},
                {"abc123", "new456", "", "请再次输入密码"},
                {"abc123", "new456", "new457", "两次输入的密码不一致"},
                {"abc999", "new456", "new456", "原密码错误"},
                {"abc123", "new456", "new456", "密码修改成功"},
        };
        for (String[] c : cases) {
            activity.mDataBinding.oldpaw.setText(c[0]);
            activity.mDataBinding.editpaw.setText(c[1]);
            activity.mDataBinding.editpawAGAIN.setText(c[2]);
            activity.mDataBinding.save.performClick();
            // Waits rather than reading at once, since some rows get their toast only after a
            // backend answer.
            Host.waitFor(() -> c[3].equals(ShadowToast.getTextOfLatestToast()));
        }
        assertTrue(activity.isFinishing());
        // A login with the new password must return status 0.
        assertEquals(0, ForgetPwdActivityTest.cas("UserLogin", "phone", "13900000202", "password", "new456").get("status").getAsInt());
    }

    @Test
    public void keepsTheAdvice() throws Exception {
        SettingActivity setting = open(ForgetPwdActivityTest.newUser("13900000203", "abc123"));
        setting.mDataBinding.id2.performClick();
        AdeviseActivity activity = next(setting, AdeviseActivity.class);
        activity.mDataBinding.submit.performClick();
        // Read without waiting, so the empty check runs before any backend call.
        assertEquals("请输入您的意见", ShadowToast.getTextOfLatestToast());
        activity.mDataBinding.content.setText("电梯常坏");
        activity.mDataBinding.submit.performClick();
        Host.waitFor(activity::isFinishing);
        List<Map<String, String>> advices = ((Cas) Host.backend().app("Cas")).advices();
        // The newest advice the backend kept is the last in its list.
        assertEquals("电梯常坏", advices.get(advices.size() - 1).get("content"));
    }

    @Test
    public void logsOutAndLogsInAgainToTheTabs() throws Exception {
        // Started first, so the logout below must finish screens other than settings too.
        Activity older = Robolectric.setupActivity(AdeviseActivity.class);
        SettingActivity activity = open(ForgetPwdActivityTest.newUser("13900000204", "abc123"));
        activity.mDataBinding.loginout.performClick();
        // Logging out removes the stored user.
        assertNull(Config.getInstance(activity).getUser());
        assertTrue(activity.isFinishing() && older.isFinishing());
        LoginActivity login = next(activity, LoginActivity.class);
        login.mDataBinding.phone.setText("13900000204");
        login.mDataBinding.password.setText("abc123");
        login.mDataBinding.login.performClick();
        Host.waitFor(login::isFinishing);
        // A successful login goes on to MainTabActivity.
        next(login, MainTabActivity.class);
    }
}
