/*
 * Drives the wallet screen under Robolectric against the in-memory backend. User 1's stored
 * balance is seeded into Config, and the wallet must show it. The top-up button starts the pay
 * screen for a result, and pay() fills in and confirms that screen. The test then hands the pay
 * screen's result back to the wallet, which must raise both the shown and the cached balance by
 * the paid amount.
 */
package com.sl.house_property.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.sl.house_property.Host;
import com.sl.house_property.R;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import entity.RegisterUser;
import tools.Config;

@RunWith(RobolectricTestRunner.class)
public class MyWalletActivityTest {
    /** Pays amount on the pay screen the intent starts, the Alipay stand-in answering paid or not as told. */
    static MyPayActivity pay(Intent intent, String amount, boolean paid) throws Exception {
        PayTask.answerPaid(paid);
        MyPayActivity activity = Robolectric.buildActivity(MyPayActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.number)).setText(amount);
        activity.findViewById(R.id.alpay).performClick();
        activity.findViewById(R.id.confirm).performClick();
        try {
            // Paying does not finish at once, so this polls until the pay screen either finishes
            // (paid) or shows the failure toast.
            Host.waitFor(() -> activity.isFinishing() || "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Resetting in finally keeps a paid answer from carrying into later tests, even when
            // the wait throws.
            PayTask.answerPaid(false);
        }
        return activity;
    }

    @Test
    public void paidTopUpShowsTheNewBalance() throws Exception {
        String balance = Host.backend().user("1").get("wallet");
        RegisterUser user = new RegisterUser();
        user.setUserid("1");
        user.setWallet(balance);
        Config.getInstance(RuntimeEnvironment.getApplication()).putUser(user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyWalletActivity.class).putExtra("usertitile", "我的钱包");
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class, intent).setup().get();
        TextView money = (TextView) wallet.findViewById(R.id.money);
        assertEquals(balance, money.getText().toString());
        assertEquals("我的钱包", ((TextView) wallet.findViewById(R.id.titile)).getText().toString());

        wallet.findViewById(R.id.mychaarge).performClick();
        // The same intent is passed back to receiveResult so the result matches the request the
        // wallet started.
        Intent payIntent = shadowOf(wallet).getNextStartedActivityForResult().intent;
        MyPayActivity pay = pay(payIntent, "30.5", true);
        shadowOf(wallet).receiveResult(payIntent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        // Scale 2 gives the two-decimal form the wallet keeps; for example, a balance of 0.00 plus
        // 30.5 gives "30.50".
        String topped = new BigDecimal(balance).add(new BigDecimal("30.5")).setScale(2).toPlainString();
        // The text may change only after the result is handled, so the test polls instead of
        // asserting once.
        Host.waitFor(() -> topped.equals(money.getText().toString()));
        // The user cached in Config must carry the new balance as well as the screen.
        assertEquals(topped, Config.getInstance(wallet).getUser().getWallet());
    }
}
