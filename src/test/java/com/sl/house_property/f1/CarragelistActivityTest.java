/*
 * Walks the temporary-parking list through buying parking time and on to payment. Before each
 * test, a logged-in user is stored and the list is opened; the test waits for its three rows to
 * bind. A row's stop button opens ConfirmCarmoneyDialog, where the plate is typed and start and
 * end times are chosen through TimePickerDialogs. Confirming creates the order and starts
 * MyPayActivity for a result. The bad-input test shows each refusal and that no payment screen
 * starts.
 */
package com.sl.house_property.f1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.sl.house_property.Host;
import com.sl.house_property.R;
import com.sl.house_property.user.MyPayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import entity.RegisterUser;
import tools.Config;

@RunWith(RobolectricTestRunner.class)
public class CarragelistActivityTest {
    private CarragelistActivity activity;
    private RecyclerView list;

    @Before
    public void open() throws Exception {
        Host.backend();
        RegisterUser user = new RegisterUser();
        user.setUserid("1");
        Config.getInstance(RuntimeEnvironment.getApplication()).putUser(user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarragelistActivity.class).putExtra("usertitile", "临时停车");
        activity = Robolectric.buildActivity(CarragelistActivity.class, intent).setup().get();
        list = (RecyclerView) activity.findViewById(R.id.recy_view);
        // The rows arrive from the backend asynchronously; the tests index rows 0 to 2, so they
        // must all be laid out first.
        Host.waitFor(() -> list.getChildCount() == 3);
    }

    /**
     * Reads from laid-out child views, so row is a position on screen, which equals the adapter
     * position only while all rows fit.
     */
    private String text(int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** Presses the row's stop button and answers the dialog it opens (ConfirmCarmoneyDialog). */
    private Dialog stop(int row) throws Exception {
        list.getChildAt(row).findViewById(R.id.stop).performClick();
        // The dialog can appear after an asynchronous step, so the latest dialog is polled until
        // it is the confirm dialog.
        Host.waitFor(() -> ShadowDialog.getLatestDialog() instanceof my_view.ConfirmCarmoneyDialog);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Clicking the time field opens a picker; its time is set and its OK button pressed, which
     * writes the time back to the field.
     */
    private static void pickTime(Dialog dialog, int id, int hour, int minute) {
        dialog.findViewById(id).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void buysTimeAndGoesToPay() throws Exception {
        assertEquals("临时停车", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        // Row 0 is short-term. Row 1 is long-term, open every day 07:30-22:00. Row 2 opens only on
        // the weekend.
        assertEquals("短期 长期 周一，周二，周三，周四，周五，周六，周日 07:30-22:00", text(0, R.id.states) + " "
                + text(1, R.id.states) + " " + text(1, R.id.eweek) + " " + text(1, R.id.time));
        assertEquals("周六，周日", text(2, R.id.eweek));
        Dialog dialog = stop(1);
        dialog.findViewById(R.id.car_no_input).requestFocus();
        AddAcarActivityTest.typePlate((KeyboardView) dialog.findViewById(R.id.keyboard_view), "京A88888");
        pickTime(dialog, R.id.starttime, 9, 0);
        pickTime(dialog, R.id.endtime, 11, 15);
        // For 9:00 to 11:15 on row 1, the dialog shows ¥10.0; payment then receives the same sum
        // as "10.00".
        assertEquals("¥10.0", ((TextView) dialog.findViewById(R.id.amountText)).getText().toString());
        dialog.findViewById(R.id.confirmBtn).performClick();
        Host.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent pay = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MyPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("10.00 停车费 4", pay.getStringExtra("payNumber") + " " + pay.getStringExtra("title") + " " + pay.getStringExtra("feeCategory"));
        // The order number passed to payment is 18 characters long.
        assertEquals(18, pay.getStringExtra("orderSn").length());
        Map<String, String> form = new HashMap<>();
        form.put("userid", "1");
        Map<?, ?> order = ((List<Map<?, ?>>) ((Map<?, ?>) Host.backend().app("Garage").answer("UseGarageList", form)).get("rent_info")).get(0);
        // pre_leave_time is compared from index 11 on, which skips a date prefix of 11 characters
        // (such as "yyyy-MM-dd ") and must leave exactly the chosen end time 11:15.
        assertEquals(pay.getStringExtra("orderSn") + " 11:15", order.get("order_sn") + " " + ((String) order.get("pre_leave_time")).substring(11));
    }

    @Test
    public void buyingTimeChecksTheCarAndTheTimes() throws Exception {
        Dialog dialog = stop(1);
        dialog.findViewById(R.id.confirmBtn).performClick();
        // With no plate, confirm only toasts and leaves the dialog open.
        assertEquals("请输入车牌号!", ShadowToast.getTextOfLatestToast());
        ((TextView) dialog.findViewById(R.id.car_no_input)).setText("京A88888");
        pickTime(dialog, R.id.starttime, 6, 0);
        // 6:00 lies before row 1's opening at 07:30, so the start is refused.
        assertEquals("请选择规定范围内的时间!", ShadowToast.getTextOfLatestToast());
        pickTime(dialog, R.id.starttime, 9, 0);
        dialog.findViewById(R.id.confirmBtn).performClick();
        assertEquals("请选择结束时间!", ShadowToast.getTextOfLatestToast());
        pickTime(dialog, R.id.endtime, 9, 20);
        // 9:00 to 9:20 is 20 minutes, under the 30-minute minimum.
        assertEquals("停车时间不能小于30分钟!", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        // After the looper is idled, no payment screen has been started by any refused attempt.
        assertNull(shadowOf(activity).peekNextStartedActivityForResult());
    }
}
