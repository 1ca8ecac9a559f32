/*
 * Places housekeeping orders for user 1 through the backend's Serve app, then opens
 * MyServiceHistory, its row-0 order in MyServiceDetailActivity, and the pay screen that order
 * starts. One test checks the rows and the pay intent's extras. The other pays while PayTask
 * answers paid, hands the result back to the detail screen, and expects the pay button gone and
 * the order shown as paid. unpaid sets PayTask's answer back to unpaid after each test.
 */
package com.sl.house_property.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import backend.Backend;
import entity.RegisterUser;
import tools.Config;

@RunWith(RobolectricTestRunner.class)
public class MyServiceHistoryTest {
    /**
     * Set in logIn and used by order to place orders.
     */
    private Backend.App serve;

    @Before
    public void logIn() throws Exception {
        serve = Host.backend().app("Serve");
        RegisterUser user = new RegisterUser();
        user.setUserid("1");
        Config.getInstance(RuntimeEnvironment.getApplication()).putUser(user);
    }

    @After
    public void unpaid() {
        PayTask.answerPaid(false);
    }

    /** An order of the first user for his first house, as HousekeepingActivity sends it; answers its number. */
    @SuppressWarnings("unchecked")
    private String order(String serveContentId) throws Exception {
        // Every order shares these fields. serve_content_id picks the service: "1" shows as the
        // daily cleaning name and "2" as the air-conditioner cleaning name in the list.
        Map<String, String> form = new HashMap<>();
        form.put("userid", "1");
        form.put("serve_content_id", serveContentId);
        form.put("user_home_id", "1");
        form.put("serve_user_name", "张三");
        form.put("serve_user_phone", "13800138000");
        form.put("serve_start_time", "2030-5-6 9:30");
        // The answer is a map; the order number is its serve_order_number.
        return ((Map<String, String>) serve.answer("Serve_an_AddServeOrder", form)).get("serve_order_number");
    }

    /**
     * True if view or any view under it holds text. FIND_VIEWS_WITH_TEXT matches without regard to
     * case and by containment, so "35.00" also matches a longer label that includes it.
     */
    static boolean shows(View view, String text) {
        ArrayList<View> found = new ArrayList<>();
        view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /** Opens the list as the "me" tab does, and its newest row. */
    private RecyclerView list;

    /**
     * rowTexts[i] is checked on row i / 2, so the texts come in pairs for each row. With four
     * texts, 0 and 1 go to row 0 and 2 and 3 to row 1. Row 0 is then opened in the detail screen.
     */
    private MyServiceDetailActivity openNewest(String... rowTexts) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyServiceHistory.class).putExtra("usertitile", "服务订单");
        MyServiceHistory activity = Robolectric.buildActivity(MyServiceHistory.class, intent).setup().get();
        assertEquals("服务订单", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        list = (RecyclerView) activity.findViewById(R.id.recyView);
        Host.waitFor(() -> list.getChildCount() >= 2);
        for (int i = 0; i < rowTexts.length; i++) {
            // Each text is also its own failure message.
            assertTrue(rowTexts[i], shows(list.getChildAt(i / 2), rowTexts[i]));
        }
        list.getChildAt(0).findViewById(R.id.fragment_recyclerview_vorization_item).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(MyServiceDetailActivity.class, detail).setup().get();
    }

    private static Intent pay(Activity detail) throws Exception {
        View save = detail.findViewById(R.id.save);
        // save is clicked only once it is visible on the detail screen.
        Host.waitFor(() -> save.getVisibility() == View.VISIBLE);
        save.performClick();
        // The pay screen is started for a result, so the detail screen can be handed the outcome.
        Intent pay = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(MyPayActivity.class.getName(), pay.getComponent().getClassName());
        return pay;
    }

    @Test
    public void listsTheOrdersAndPaysAnUnpaidOne() throws Exception {
        order("1");
        String number = order("2");
        // The second order is at row 0 and the first at row 1, both unpaid.
        MyServiceDetailActivity detail = openNewest("空调清洗", "待付款", "日常保洁", "待付款");
        Intent pay = pay(detail);
        assertTrue(shows(detail.getWindow().getDecorView(), number));
        // Joins payNumber (120.00), title, fee category 1 and the order number into one string for
        // a single comparison.
        assertEquals("120.00 家政缴费 1 " + number, pay.getStringExtra("payNumber") + " " + pay.getStringExtra("title")
                + " " + pay.getStringExtra("feeCategory") + " " + pay.getStringExtra("serve_order_number"));
    }

    @Test
    public void anOrderOncePaidCanNotBePaidAgain() throws Exception {
        order("1");
        MyServiceDetailActivity detail = openNewest();
        Intent pay = pay(detail);
        // The next PayTask call answers paid.
        PayTask.answerPaid(true);
        MyPayActivity payment = Robolectric.buildActivity(MyPayActivity.class, pay).setup().get();
        payment.findViewById(R.id.alpay).performClick();
        payment.findViewById(R.id.confirm).performClick();
        Host.waitFor(payment::isFinishing);
        // The payment's result code and intent are delivered by hand against the same request
        // intent.
        shadowOf(detail).receiveResult(pay, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        Host.waitFor(() -> detail.findViewById(R.id.save).getVisibility() == View.GONE);
        // The reopened list must show the paid order at row 0.
        openNewest("日常保洁", "已付款");
    }
}
