/*
 * Robolectric tests for the garage-order list, its detail screen and the garage detail screen. The
 * first two tests seed orders through backend.app("Garage").answer before building
 * UserdlistActivity, so the list's first load already includes them. The third test calls no
 * backend and passes its data in the start intent. Every test runs with user 1 stored by logIn,
 * the same userid the seeded forms carry.
 */
package com.sl.house_property.f1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.sl.house_property.Host;
import com.sl.house_property.R;
import com.sl.house_property.user.MyPayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import backend.Backend;
import entity.RegisterUser;
import entity.SimpleEntity;
import tools.Config;

@RunWith(RobolectricTestRunner.class)
public class UserdlistActivityTest {
    /**
     * Reads the text of the TextView with this id; it throws ClassCastException if that view is
     * not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Stores a user with id 1 in Config before each test, so the screens load that user's records,
     * matching the userid in each seeded form.
     */
    @Before
    public void logIn() {
        RegisterUser user = new RegisterUser();
        user.setUserid("1");
        Config.getInstance(RuntimeEnvironment.getApplication()).putUser(user);
    }

    @Test
    public void listsTheRentsShowsOneAndPaysTheUnpaid() throws Exception {
        // Seeds one unpaid order of 90 minutes; the checks below read it as the list's first row,
        // child 0.
        Backend backend = Host.backend();
        Map<String, String> form = new HashMap<>();
        form.put("userid", "1");
        form.put("rent_id", "1");
        form.put("cart_number", "沪C20260");
        form.put("stop_time", "90");
        form.put("end_stop_time", "18:00");
        backend.app("Garage").answer("Garage_an_AddGarageOrder", form);

        Intent start = new Intent(RuntimeEnvironment.getApplication(), UserdlistActivity.class).putExtra("usertitile", "停车记录");
        UserdlistActivity activity = Robolectric.buildActivity(UserdlistActivity.class, start).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recy_view);
        // The list loads asynchronously, so the test waits for a bound row before reading child 0.
        Host.waitFor(() -> list.getChildCount() > 0);
        assertEquals("沪C20260 待支付 ¥10.00 90分钟", ((TextView) list.getChildAt(0).findViewById(R.id.carnumber)).getText() + " "
                + ((TextView) list.getChildAt(0).findViewById(R.id.stop)).getText() + " "
                + ((TextView) list.getChildAt(0).findViewById(R.id.amountText)).getText() + " "
                + ((TextView) list.getChildAt(0).findViewById(R.id.timeSpan)).getText());

        // Clicking the row starts the detail screen; Robolectric does not launch started
        // activities, so the recorded intent is built into a fresh MyCarUsedHistoryDetailActivity
        // by hand.
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        MyCarUsedHistoryDetailActivity shown = Robolectric.buildActivity(MyCarUsedHistoryDetailActivity.class, detail).setup().get();
        Host.waitFor(() -> text(shown, R.id.mycarnumber).length() > 0);
        assertEquals("沪C20260 待支付 ¥10.00 未知", text(shown, R.id.mycarnumber) + " " + text(shown, R.id.stopStatus)
                + " " + text(shown, R.id.stopAmount) + " " + text(shown, R.id.type));

        // The pay button starts MyPayActivity for a result, with the amount as the string 10.0 and
        // fee category 4.
        list.getChildAt(0).findViewById(R.id.pay_btn).performClick();
        Intent pay = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("10.0 4", pay.getStringExtra("payNumber") + " " + pay.getStringExtra("feeCategory"));
        MyPayActivity paying = Robolectric.buildActivity(MyPayActivity.class, pay).setup().get();
        // Makes PayTask report the payment as paid; the finally sets it back to false, so a
        // failure inside cannot leave later tests paying.
        PayTask.answerPaid(true);
        try {
            paying.findViewById(R.id.alpay).performClick();
            paying.findViewById(R.id.confirm).performClick();
            Host.waitFor(paying::isFinishing);
        } finally {
            PayTask.answerPaid(false);
        }
        // Hands MyPayActivity's result code and intent back to the list by hand; the list then
        // refreshes the row to 未入场 and hides its pay container.
        shadowOf(activity).receiveResult(pay, shadowOf(paying).getResultCode(), shadowOf(paying).getResultIntent());
        Host.waitFor(() -> "未入场".equals(((TextView) list.getChildAt(0).findViewById(R.id.stop)).getText().toString()));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.pay_container).getVisibility());
    }

    @Test
    public void pullingUpAtTheEndLoadsTheNextPage() throws Exception {
        // Counts the user's existing orders first, so all is the total after the 11 added below;
        // the first load shows 10 rows and the next at most 10 more, hence min(all, 20).
        Backend backend = Host.backend();
        Map<String, String> form = new HashMap<>();
        form.put("userid", "1");
        int all = Integer.parseInt((String) ((Map<?, ?>) backend.app("Garage").answer("UseGarageList", form)).get("count")) + 11;
        form.put("rent_id", "1");
        form.put("cart_number", "沪C20261");
        form.put("stop_time", "60");
        // Eleven orders ensure more than one page of 10, whatever the backend held before.
        for (int i = 0; i < 11; i++) {
            backend.app("Garage").answer("Garage_an_AddGarageOrder", form);
        }

        UserdlistActivity activity = Robolectric.buildActivity(UserdlistActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recy_view);
        Host.waitFor(() -> list.getAdapter().getItemCount() == 10);
        // Scrolls to the last loaded row and waits until the list can scroll no further down, the
        // state in which a pull-up asks for more.
        list.scrollToPosition(9);
        Host.waitFor(() -> !list.canScrollVertically(1));
        View layout = activity.findViewById(R.id.taobao_refresh_layout);
        // Six events with one timestamp drag upward on taobao_refresh_layout: DOWN at half its
        // height, MOVEs 75, 150, 225 and 300 pixels above that, and UP still 300 above, because
        // Math.min(i, 4) caps the offset when i is 5.
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i <= 5; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 5 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            layout.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, layout.getHeight() / 2f - 75 * Math.min(i, 4), 0));
        }
        Host.waitFor(() -> list.getAdapter().getItemCount() == Math.min(all, 20));
    }

    @Test
    public void garageDetailShowsTheEntityPassed() {
        // The detail screen reads a SimpleEntity from the cagitem extra: string1 becomes the
        // title, string2 and string3 the second and third views of the container's first child.
        SimpleEntity garage = new SimpleEntity();
        garage.setString1("B-0121");
        garage.setString2("短期");
        garage.setString3("08:00-18:00");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MyCaragradetailActivity.class).putExtra("cagitem", garage);
        MyCaragradetailActivity activity = Robolectric.buildActivity(MyCaragradetailActivity.class, start).setup().get();
        ViewGroup shown = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0);
        assertEquals("B-0121", text(activity, R.id.title));
        assertEquals("短期 08:00-18:00", ((TextView) shown.getChildAt(1)).getText() + " " + ((TextView) shown.getChildAt(2)).getText());
    }
}
