/*
 * Drives registration from the login screen under Robolectric against the test backend. open taps
 * the login screen's register button and builds RegisterActivity from the intent Robolectric
 * recorded. fill writes the five form values and taps register; once registration succeeds the
 * screen's bind dialog is filled level by level with pick, the new account logs in, and the bound
 * house is read back from the backend's Cas app. checksBeforeAsking runs one bad form per rule and
 * expects that rule's toast.
 */
package com.sl.house_property;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.Cas;
import tools.Config;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    /**
     * login must already be set up, since its register tap is what records the intent used here.
     */
    private RegisterActivity open(LoginActivity login) throws Exception {
        Host.backend();
        login.mDataBinding.register.performClick();
        return Robolectric.buildActivity(RegisterActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    /**
     * fields holds phone, code, password, repeated password and a flags string; a sixth entry, as
     * in the cases table, is ignored.
     */
    private static void fill(RegisterActivity activity, String... fields) {
        activity.mDataBinding.registerphone.setText(fields[0]);
        activity.mDataBinding.logincode.setText(fields[1]);
        activity.mDataBinding.editpaw.setText(fields[2]);
        activity.mDataBinding.editagainpaw.setText(fields[3]);
        // "a" checks the agreement box and "p" the privacy box, so "ap" checks both and "p" leaves
        // the agreement unchecked.
        activity.mDataBinding.agreewhitemeg.setChecked(fields[4].contains("a"));
        activity.mDataBinding.agreewhitemegy.setChecked(fields[4].contains("p"));
        activity.mDataBinding.register.performClick();
    }

    /** Opens the level's picker in the bind dialog and picks the item with this name. */
    private static void pick(RegisterActivity activity, int row, String name) throws Exception {
        activity.findViewById(row).performClick();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // The picker opens after the tap is processed, so the test waits until the latest popup
        // exists and is showing.
        Host.waitFor(() -> app.getLatestPopupWindow() != null && app.getLatestPopupWindow().isShowing());
        PopupWindow window = app.getLatestPopupWindow();
        NumberPicker picker = (NumberPicker) window.getContentView().findViewById(R.id.options1);
        // Selects by displayed name rather than position, so the test does not depend on the order
        // the backend sends options in.
        picker.setValue(java.util.Arrays.asList(picker.getDisplayedValues()).indexOf(name));
        window.getContentView().findViewById(R.id.btnSubmit).performClick();
    }

    @Test
    public void registersBindsAHouseAndLogsIn() throws Exception {
        String phone = "13900000301";
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        RegisterActivity activity = open(login);
        activity.mDataBinding.registerphone.setText(phone);
        activity.mDataBinding.getcode.performClick();
        Host.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The code the backend's SMS stub recorded for this phone and the "register" purpose.
        String code = Host.backend().sms().sent(phone, "register");
        // A code guaranteed to differ from the real one: if the real code is 111111 the test sends
        // 222222, otherwise 111111.
        fill(activity, phone, code.equals("111111") ? "222222" : "111111", "abc123", "abc123", "ap");
        Host.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        fill(activity, phone, code, "abc123", "abc123", "ap");
        Host.waitFor(() -> "注册成功".equals(ShadowToast.getTextOfLatestToast()));
        pick(activity, R.id.ll_qu, "幸福家园");
        pick(activity, R.id.ll_lou, "2号楼");
        pick(activity, R.id.ll_dan, "1单元");
        pick(activity, R.id.ll_fang, "202");
        // The room row shows the last picked name, so the four picks went through.
        assertEquals("202", ((TextView) activity.findViewById(R.id.fang)).getText().toString());
        ((TextView) activity.findViewById(R.id.et_name)).setText("李四");
        ((TextView) activity.findViewById(R.id.et_cardNumber)).setText("110101199001010022");
        activity.findViewById(R.id.tv_submit).performClick();
        // Submitting the bind dialog ends the registration screen.
        Host.waitFor(activity::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        login.mDataBinding.phone.setText(phone);
        login.mDataBinding.password.setText("abc123");
        login.mDataBinding.login.performClick();
        // A successful login finishes the login screen.
        Host.waitFor(login::isFinishing);
        String userid = Config.getInstance(login).getUser().getUserid();
        List<Map<String, String>> houses = ((Cas) Host.backend().app("Cas")).houses(userid);
        // The stored address is the four picked names joined with no separator.
        assertEquals("幸福家园2号楼1单元202", houses.get(0).get("address"));
        assertEquals("李四", houses.get(0).get("relname"));
    }

    @Test
    public void checksBeforeAsking() throws Exception {
        RegisterActivity activity = open(Robolectric.setupActivity(LoginActivity.class));
        // Each row has form fields, flags and the expected toast; each breaks exactly one rule,
        // and the rows follow the order the screen checks them in.
        String[][] cases = {
                {"", "1", "abc123", "abc123", "ap", "请输入手机号"},
                {"1390000", "1", "abc123", "abc123", "ap", "手机号格式不正确"},
                {"13900000302", "", "abc123", "abc123", "ap", "请输入验证码"},
                {"13900000302", "1", "", "abc123", "ap", "请输入密码"},
                {"13900000302", "1", "ab1", "ab1", "ap", "密码须为6到16位字母或数字"},
                {"13900000302", "1", "abc123", "", "ap", "请再次输入密码"},
                {"13900000302", "1", "abc123", "abc124", "ap", "两次输入的密码不一致"},
                {"13900000302", "1", "abc123", "abc123", "p", "请先同意注册协议"},
                {"13900000302", "1", "abc123", "abc123", "a", "请先同意隐私政策"},
        };
        for (String[] c : cases) {
            fill(activity, c);
            // One idle is enough because these checks raise their toast without a backend call.
            ShadowLooper.idleMainLooper();
            assertEquals(c[5], ShadowToast.getTextOfLatestToast());
        }
        activity.mDataBinding.registerphone.setText("13800138000");
        activity.mDataBinding.getcode.performClick();
        // An already registered phone is refused when asking for a code.
        Host.waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        // A refusal keeps the screen open.
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.agreement).performClick();
        // The agreement link opens WebActivitytwo.
        assertEquals(WebActivitytwo.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
