/*
 * Drives one housekeeping order from start to payment. HousekeepingActivity loads a service price
 * for serve_content_id 1, then checks name, phone, time and address in that order, toasting the
 * first one that is missing or invalid, and finally starts MyPayActivity for a result. The time
 * comes from a date dialog followed by a time dialog, and the address from a popup of the user's
 * houses, which the backend's Cas part serves. A payment result of 1 finishes the screen.
 */
package com.sl.house_property.f3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sl.house_property.Host;
import com.sl.house_property.R;
import com.sl.house_property.user.MyPayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import entity.RegisterUser;
import tools.Config;

@RunWith(RobolectricTestRunner.class)
public class HousekeepingActivityTest {
    private static String text(HousekeepingActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void ordersAServiceForAHouseAndGoesToPay() throws Exception {
        // Starts the backend and stores user 1 before the screen is built, since the screen loads
        // the price and the user's houses.
        Host.backend();
        RegisterUser user = new RegisterUser();
        user.setUserid("1");
        Config.getInstance(RuntimeEnvironment.getApplication()).putUser(user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HousekeepingActivity.class)
                .putExtra("titile", "家政保洁").putExtra("serve_content_id", "1");
        HousekeepingActivity activity = Robolectric.buildActivity(HousekeepingActivity.class, intent).setup().get();
        ArrayList<View> price = new ArrayList<>();
        // Waits until the loaded price 80.00 appears in two views of the window.
        Host.waitFor(() -> {
            activity.getWindow().getDecorView().findViewsWithText(price, "80.00", View.FIND_VIEWS_WITH_TEXT);
            return price.size() == 2;
        });
        assertEquals("家政保洁", text(activity, R.id.title));
        // Each case sets name and phone, then submits; the expected toast names the first failing
        // check, so each case that fixes one field meets the next check.
        String[][] cases = {
                {"", "13800138000", "请输入姓名"},
                {"张三", "1380013800", "请输入手机号"},
                {"张三", "12345678901", "请输入有效的手机号"},
                {"张三", "13800138000", "请输入时间"},
        };
        for (String[] c : cases) {
            ((TextView) activity.findViewById(R.id.name)).setText(c[0]);
            ((TextView) activity.findViewById(R.id.phone)).setText(c[1]);
            activity.findViewById(R.id.mycount).performClick();
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // DatePickerDialog months start at 0, so month 4 is May and the field reads 2030-5-6 9:30
        // after the time dialog.
        activity.findViewById(R.id.time).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2030, 4, 6);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling after the date's OK lets the time dialog that the date step opens appear.
        ShadowLooper.idleMainLooper();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("2030-5-6 9:30", text(activity, R.id.time));
        activity.findViewById(R.id.mycount).performClick();
        assertEquals("请输入地址", ShadowToast.getTextOfLatestToast());

        // Value 1 of options1 picks the second of user 1's houses; the shown address must equal
        // that house's address on the backend.
        activity.findViewById(R.id.address).performClick();
        Host.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow houses = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((NumberPicker) houses.getContentView().findViewById(R.id.options1)).setValue(1);
        houses.getContentView().findViewById(R.id.btnSubmit).performClick();
        String address = (String) ((backend.Cas) Host.backend().app("Cas")).houses("1").get(1).get("address");
        assertEquals(address, text(activity, R.id.address));
        activity.findViewById(R.id.mycount).performClick();
        // The order goes to the backend before MyPayActivity starts, so the test waits for the
        // started intent.
        Host.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent pay = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MyPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("80.00 家政缴费 1", pay.getStringExtra("payNumber") + " " + pay.getStringExtra("title") + " " + pay.getStringExtra("feeCategory"));
        // The service order number passed to payment is 18 characters long.
        assertEquals(18, pay.getStringExtra("serve_order_number").length());
        // A payment result code of 1 makes the screen finish.
        shadowOf(activity).receiveResult(pay, 1, new Intent());
        assertTrue(activity.isFinishing());
    }
}
