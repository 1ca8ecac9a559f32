/*
 * Checks MyPayActivity for a recharge. An unpaid answer keeps the screen open and the wallet
 * unchanged. A paid answer finishes with result code 1, marks the bill paid in the backend's
 * System app and adds the amount to the wallet. Bad input is refused before any payment. logIn
 * fetches user 1's account map from the backend and stores the same user in Config before each
 * test.
 */
package com.sl.house_property.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.sl.house_property.Host;
import com.sl.house_property.R;

import java.util.Map;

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
    /**
     * User 1's account in the backend, read before and after paying to see the wallet change.
     */
    private Map<String, String> account;
    /**
     * Shared recharge intent with title and fee category 3. It is a field, so each test gets a
     * fresh one.
     */
    private final Intent recharge = new Intent(RuntimeEnvironment.getApplication(), MyPayActivity.class)
            .putExtra("title", "充值").putExtra("feeCategory", "3");

    @Before
    public void logIn() throws Exception {
        account = Host.backend().user("1");
        RegisterUser user = new RegisterUser();
        user.setUserid("1");
        Config.getInstance(RuntimeEnvironment.getApplication()).putUser(user);
    }

    @Test
    public void unpaidAnswerKeepsTheScreenAndTheWallet() throws Exception {
        // Kept as the exact string, so any change to the stored wallet value fails the test.
        String wallet = account.get("wallet");
        MyPayActivity activity = MyWalletActivityTest.pay(recharge, "25", false);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(wallet, account.get("wallet"));
    }

    @Test
    public void paidAnswerTellsTheBackendAndTheCaller() throws Exception {
        double wallet = Double.parseDouble(account.get("wallet"));
        MyPayActivity activity = MyWalletActivityTest.pay(recharge, "25", true);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertEquals(1, shadowOf(activity).getResultCode());
        String billNumber = shadowOf(activity).getResultIntent().getStringExtra("payNumber");
        // The backend looks up the paid state under the payNumber from the result intent with "o1"
        // appended.
        assertTrue(((SystemApp) Host.backend().app("System")).isPaid(billNumber + "o1"));
        // The wallet is parsed as a double and must grow by exactly 25, within 0.001.
        assertEquals(wallet + 25, Double.parseDouble(account.get("wallet")), 0.001);
    }

    @Test
    public void checksBeforePaying() {
        MyPayActivity activity = Robolectric.buildActivity(MyPayActivity.class, recharge).setup().get();
        // Unlike MyChargeActivity, an empty amount with nothing ticked gives the pay-way tip here.
        // "0" with alpay ticked gives the tip for an amount not above zero.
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
            // Neither refusal finishes the screen.
            assertFalse(activity.isFinishing());
        }
    }
}
