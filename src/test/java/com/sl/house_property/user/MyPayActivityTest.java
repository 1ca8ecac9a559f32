package com.sl.house_property.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alipay.sdk.app.PayTask;
import com.sl.house_property.Host;
import com.sl.house_property.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.SystemApp;
import entity.RegisterUser;
import tools.Config;

@RunWith(RobolectricTestRunner.class)
public class MyPayActivityTest {
    private SystemApp system;

    @Before
    public void logIn() throws Exception {
        system = (SystemApp) Host.backend().app("System");
        RegisterUser user = new RegisterUser();
        user.setUserid("1");
        Config.getInstance(RuntimeEnvironment.getApplication()).putUser(user);
    }

    @After
    public void unpaid() {
        PayTask.answerPaid(false);
    }

    /** As the parking screens start it: the amount is given and can't be changed. */
    private MyPayActivity payParking(String orderSn) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyPayActivity.class)
                .putExtra("payNumber", "12.5").putExtra("title", "停车费")
                .putExtra("orderSn", orderSn).putExtra("feeCategory", "4");
        MyPayActivity activity = Robolectric.buildActivity(MyPayActivity.class, intent).setup().get();
        assertFalse(activity.findViewById(R.id.number).isEnabled());
        activity.findViewById(R.id.alpay).performClick();
        activity.findViewById(R.id.confirm).performClick();
        return activity;
    }

    @Test
    public void unpaidAnswerKeepsTheScreenAndTheOrderUnpaid() throws Exception {
        system.onPaid("stop", (order, amount) -> "1");
        MyPayActivity activity = payParking("P100");
        Host.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertFalse(system.isPaid("P100"));
    }

    @Test
    public void paidAnswerTellsTheBackendAndTheCaller() throws Exception {
        String[] told = new String[2];
        system.onPaid("stop", (order, amount) -> {
            told[0] = order;
            told[1] = amount;
            return "1";
        });
        PayTask.answerPaid(true);
        MyPayActivity activity = payParking("P200");
        Host.waitFor(activity::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getStringExtra("payNumber").length() > 0);
        assertEquals("P200", told[0]);
        assertEquals("12.5", told[1]);
        assertTrue(system.isPaid("P200"));
    }

    @Test
    public void checksBeforePaying() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyPayActivity.class)
                .putExtra("title", "充值").putExtra("feeCategory", "3");
        MyPayActivity activity = Robolectric.buildActivity(MyPayActivity.class, intent).setup().get();
        String[][] cases = {
                {"", "false", "请选择支付方式"},
                {"0", "true", "支付金额不能小于或等于0元"},
        };
        for (String[] c : cases) {
            ((EditText) activity.findViewById(R.id.number)).setText(c[0]);
            ((CheckBox) activity.findViewById(R.id.alpay)).setChecked(Boolean.parseBoolean(c[1]));
            activity.findViewById(R.id.confirm).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            assertFalse(activity.isFinishing());
        }
    }
}
