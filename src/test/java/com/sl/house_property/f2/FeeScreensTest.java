/*
 * Robolectric tests for the five fee screens that list the user's houses, take an amount and start
 * MyPayActivity, and for the fee history opened from them. Each test opens a screen through open,
 * which waits until the backend's two houses are bound. confirm then drives a house click, amount
 * choices and typed text, and returns the intent the confirm button started, or null when the
 * screen refused. PayTask answers paid only in a test that sets it, and unpaid() resets it after
 * each test. paidFeeShowsAsPaidAndInTheHistory relies on the backend keeping a payment between two
 * openings of FeeActivity.
 */
package com.sl.house_property.f2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.sl.house_property.Host;
import com.sl.house_property.MainTabActivityTest;
import com.sl.house_property.R;
import com.sl.house_property.f3.MyFeeBillHistory;
import com.sl.house_property.user.MyBillDetailActivity;
import com.sl.house_property.user.MyBillHistoryTest;
import com.sl.house_property.user.MyPayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import entity.HomeEntity;
import entity.RegisterUser;
import my_view.two_recy_view.ChooseMoneyLayout;
import tools.Config;

@RunWith(RobolectricTestRunner.class)
public class FeeScreensTest {
    @Before
    public void logIn() throws Exception {
        // Calls Host.backend() before any screen is built and stores user 1, whose two houses
        // every test expects.
        Host.backend();
        RegisterUser user = new RegisterUser();
        user.setUserid("1");
        Config.getInstance(RuntimeEnvironment.getApplication()).putUser(user);
    }

    @After
    public void unpaid() {
        // Sets PayTask back to unpaid after every test, including one that failed after answering
        // paid.
        PayTask.answerPaid(false);
    }

    /** The screen as its callers start it, once the backend's houses are on it. */
    private static Activity open(Class<? extends Activity> screen, String feeType, int houses) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("titile", "缴费");
        if (feeType != null) {
            intent.putExtra("feeType", feeType);
        }
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Waits for exactly houses bound rows, and checks that the screen did not finish itself
        // while loading.
        Host.waitFor(() -> rows(activity).getChildCount() == houses && !activity.isFinishing());
        return activity;
    }

    /**
     * Returns the RecyclerView as a ViewGroup, so callers index its bound children, not adapter
     * positions.
     */
    private static ViewGroup rows(Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.recy_view);
    }

    /** A fee row's texts: the address and what it owes. */
    private static String row(Activity activity, int position) {
        // Children 1 and 3 of a row hold the address and the amount owed; the other children are
        // not read.
        ViewGroup row = (ViewGroup) rows(activity).getChildAt(position);
        return ((TextView) row.getChildAt(1)).getText() + " " + ((TextView) row.getChildAt(3)).getText();
    }

    private static Intent confirm(Activity activity, int house, int[] choices, String typed) {
        // A negative house skips the click and keeps whatever house an earlier call selected.
        if (house >= 0) {
            rows(activity).getChildAt(house).performClick();
        }
        // Each choice is passed to performItemClick as both the position and the id.
        for (int choice : choices) {
            ((ChooseMoneyLayout) activity.findViewById(R.id.money_chose_money)).performItemClick(null, choice, choice);
        }
        EditText input = (EditText) activity.findViewById(R.id.input_money);
        // Clears the field, then appends one character at a time, so the field's text watchers run
        // once per character, as they do with typing.
        input.setText("");
        for (char c : typed.toCharArray()) {
            input.getText().append(c);
        }
        activity.findViewById(R.id.confirm).performClick();
        // Idles the main looper so the work the click posted runs before the started intent is
        // read; getNextStartedActivity gives null when nothing started.
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachScreenShowsTheHousesAndGoesToPay() throws Exception {
        // Each pair is a screen and the feeType it is opened with; the pay intent must carry that
        // feeType back, while feeCategory is 2 for all five.
        Object[][] screens = {{FeeActivity.class, "3"}, {ElectricChargeActivity.class, "3"}, {GasFeeActivity.class, "4"},
                {ParkingFeeActivity.class, "5"}, {PropertyFeeActivity.class, "1"}};
        for (Object[] screen : screens) {
            Activity activity = open((Class<? extends Activity>) screen[0], (String) screen[1], 2);
            assertTrue(row(activity, 0).startsWith("阳光花园1号楼1单元101 "));
            assertEquals("幸福家园1号楼1单元101 0.00", row(activity, 1));
            // the first house, not the last row bound
            Intent pay = confirm(activity, 0, new int[]{2}, "");
            assertEquals(MyPayActivity.class.getName(), pay.getComponent().getClassName());
            // Choice 2 of the chooser pays 100.0, sent as a float string.
            assertEquals("100.0", pay.getStringExtra("payNumber"));
            assertEquals("1", ((HomeEntity) pay.getSerializableExtra("usermessage")).getUser_home_id());
            assertEquals("1", pay.getStringExtra("userHomeId"));
            assertEquals(screen[1], pay.getStringExtra("feeType"));
            assertEquals("2", pay.getStringExtra("feeCategory"));
            assertEquals("缴费", pay.getStringExtra("title"));
            // a zero typed over the chosen amount pays the chosen amount
            assertEquals("100.0", confirm(activity, -1, new int[0], "0").getStringExtra("payNumber"));
        }
    }

    @Test
    public void electricLoadMoreAddsNoRowTwice() throws Exception {
        // Pulls up 300 pixels on the two-house list; once the loading dialog closes, loading more
        // must not add the two houses a second time.
        Activity activity = open(ElectricChargeActivity.class, "3", 2);
        MainTabActivityTest.drag(activity.findViewById(R.id.taobao_refresh_layout), -300);
        Host.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        ShadowLooper.idleMainLooper();
        assertEquals(2, rows(activity).getChildCount());
    }

    @Test
    public void paidFeeShowsAsPaidAndInTheHistory() throws Exception {
        // FeeActivity with feeType 1: the first house owes 179.00 before paying and 0.00 after.
        Activity fees = open(FeeActivity.class, "1", 2);
        assertEquals("阳光花园1号楼1单元101 179.00", row(fees, 0));
        // Before any payment, the history shows a single placeholder row reading 暂无数据.
        Activity records = history(fees);
        assertEquals("暂无数据", ((TextView) rows(records).getChildAt(0)).getText().toString());

        // Typing 179 with no choice pays 179.0.
        Intent pay = confirm(fees, 0, new int[0], "179");
        assertEquals("179.0", pay.getStringExtra("payNumber"));
        PayTask.answerPaid(true);
        MyPayActivity payment = Robolectric.buildActivity(MyPayActivity.class, pay).setup().get();
        payment.findViewById(R.id.alpay).performClick();
        payment.findViewById(R.id.confirm).performClick();
        Host.waitFor(payment::isFinishing);
        // Result code 1 from the payment finishes the fee screen, so a new one is opened to see
        // the updated amount.
        shadowOf(fees).receiveResult(pay, 1, new Intent());
        assertTrue(fees.isFinishing());

        fees = open(FeeActivity.class, "1", 2);
        assertEquals("阳光花园1号楼1单元101 0.00", row(fees, 0));
        Activity paid = history(fees);
        // The history loads its paid record asynchronously; unlike the placeholder, that record's
        // row has the simplelayout id.
        Host.waitFor(() -> rows(paid).getChildAt(0).getId() == R.id.simplelayout);
        assertEquals("物业缴费 179.00", ((TextView) ((ViewGroup) ((ViewGroup) rows(paid).getChildAt(0)).getChildAt(0)).getChildAt(0)).getText()
                + " " + ((TextView) ((ViewGroup) rows(paid).getChildAt(0)).getChildAt(1)).getText());
        rows(paid).getChildAt(0).performClick();
        Intent detail = shadowOf(paid).getNextStartedActivity();
        assertEquals(MyBillDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The bill detail is checked through every text under its content view, because only their
        // presence matters here.
        String shown = MyBillHistoryTest.texts(Robolectric.buildActivity(MyBillDetailActivity.class, detail).setup().get().findViewById(android.R.id.content));
        assertTrue(shown, shown.contains("物业缴费") && shown.contains("179.00") && shown.contains("已缴"));
    }

    /** The fee records, as the screen's "缴费记录" opens them. */
    private static Activity history(Activity fees) {
        // right_text starts MyFeeBillHistory, and the test builds that screen from the recorded
        // intent.
        fees.findViewById(R.id.right_text).performClick();
        Intent intent = shadowOf(fees).getNextStartedActivity();
        assertEquals(MyFeeBillHistory.class.getName(), intent.getComponent().getClassName());
        Activity records = Robolectric.buildActivity(MyFeeBillHistory.class, intent).setup().get();
        // Advances the main looper by two seconds, so delayed posts made while loading run before
        // the title and rows are read.
        shadowOf(records.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("缴费记录", ((TextView) records.findViewById(R.id.title)).getText().toString());
        return records;
    }

    @Test
    public void refusedAmountsShowTheirTips() throws Exception {
        // A null feeType leaves that extra out of the intent.
        Activity activity = open(PropertyFeeActivity.class, null, 2);
        Object[][] cases = {
                // house clicked, amounts chosen, amount typed, tip
                {-1, new int[0], "", R.string.fee_select_tip},
                {0, new int[0], "", R.string.fee_money_tip},
                {-1, new int[0], "0", R.string.fee_money_tip},
                {-1, new int[]{3, 3}, "", R.string.fee_money_tip},
        };
        // The cases run in order on one screen. The first has no house and gets fee_select_tip.
        // The second selects house 0, which stays selected for the rest, so each later refusal
        // concerns the amount: none, a typed 0, or choice 3 clicked twice.
        for (Object[] c : cases) {
            assertNull(confirm(activity, (int) c[0], (int[]) c[1], (String) c[2]));
            assertEquals(activity.getString((int) c[3]), ShadowToast.getTextOfLatestToast());
        }
        // Choice 5 with 2.345 typed: the third decimal is not accepted, the field keeps 2.34, and
        // the typed amount, not the choice, goes to payment.
        Intent pay = confirm(activity, -1, new int[]{5}, "2.345");
        assertEquals("2.34", ((EditText) activity.findViewById(R.id.input_money)).getText().toString());
        assertEquals("2.34", pay.getStringExtra("payNumber"));
    }
}
