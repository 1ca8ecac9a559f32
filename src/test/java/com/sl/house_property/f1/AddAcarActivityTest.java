/*
 * Saves a car and a parking space through AddAcarActivity, and checks its input refusals. A
 * "titile" extra that names a car or a garage switches the screen's label and its checks. For the
 * car, the plate is typed by sending touch events to the on-screen plate keyboard. The garage test
 * then places an order on the saved space through the backend directly and reads it back from the
 * user's garage list. typePlate is package-visible so that the parking-list test can reuse it.
 */
package com.sl.house_property.f1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.sl.house_property.Host;
import com.sl.house_property.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;
import entity.RegisterUser;
import tools.Config;

@RunWith(RobolectricTestRunner.class)
public class AddAcarActivityTest {
    /**
     * Kept so the garage test can call backend apps directly after the screen has saved.
     */
    private Backend backend;

    @Before
    public void logIn() throws Exception {
        backend = Host.backend();
        RegisterUser user = new RegisterUser();
        user.setUserid("1");
        Config.getInstance(RuntimeEnvironment.getApplication()).putUser(user);
    }

    /** Taps each character of plate on the plate keyboard, as a finger would. */
    static void typePlate(KeyboardView keyboard, String plate) {
        for (char c : plate.toCharArray()) {
            for (Keyboard.Key key : keyboard.getKeyboard().getKeys()) {
                // key.label may be null for icon keys; String.valueOf turns that into "null", so
                // those keys only match nothing here.
                if (String.valueOf(c).equals(String.valueOf(key.label))) {
                    long t = SystemClock.uptimeMillis();
                    float x = key.x + key.width / 2f, y = key.y + key.height / 2f;
                    keyboard.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                    keyboard.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
                }
            }
        }
    }

    /** Starts the screen as the home's car buttons would: "titile" names a car (车辆) or a garage (车位). */
    private AddAcarActivity open(String titile, String name, String phone) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddAcarActivity.class).putExtra("titile", titile);
        AddAcarActivity activity = Robolectric.buildActivity(AddAcarActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.addaname)).setText(name);
        ((EditText) activity.findViewById(R.id.addaphone)).setText(phone);
        return activity;
    }

    @Test
    public void addsACarTypedOnThePlateKeyboardAndAGarage() throws Exception {
        AddAcarActivity activity = open("添加车辆", "李四", "13900139000");
        // The keyboard writes into the focused field, so the plate field must hold focus before
        // typing.
        activity.findViewById(R.id.editcarnumber).requestFocus();
        typePlate((KeyboardView) activity.findViewById(R.id.keyboard_view), "粤B12345");
        assertEquals("粤B12345", ((EditText) activity.findViewById(R.id.editcarnumber)).getText().toString());
        activity.findViewById(R.id.save).performClick();
        Host.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        activity = open("添加车位", "李四", "13900139000");
        // The garage title relabels the plate field as garage information, and the field takes a
        // garage number such as B-0122 instead of a plate.
        assertEquals("车库信息", ((TextView) activity.findViewById(R.id.carmeg)).getText().toString());
        ((EditText) activity.findViewById(R.id.editcarnumber)).setText("B-0122");
        activity.findViewById(R.id.save).performClick();
        Host.waitFor(activity::isFinishing);

        Map<String, String> form = new HashMap<>();
        form.put("userid", "1");
        form.put("rent_id", "2");
        form.put("cart_number", "粤B12345");
        form.put("stop_time", "60");
        form.put("end_stop_time", "22:00");
        // Orders the user's space for 60 minutes under the car saved above; the list reply's
        // rent_info then holds that order.
        backend.app("Garage").answer("Garage_an_AddGarageOrder", form);
        Map<?, ?> mine = (Map<?, ?>) backend.app("Garage").answer("MyGarageList", form);
        Map<?, ?> order = (Map<?, ?>) ((List<?>) mine.get("rent_info")).get(0);
        // name comes from the owner name typed on the screen and garage_sn from the number saved
        // as the space.
        assertEquals("李四 B-0122 5.00", order.get("name") + " " + order.get("garage_sn") + " " + order.get("total_amount"));
    }

    @Test
    public void refusesWhatTheCodeChecks() {
        // Columns: title, plate or garage number, name, phone, expected toast. The plate's first
        // character must be a province abbreviation and its second a letter. A lone province
        // character counts as no plate. A one-character name counts as no name. A seven-digit
        // phone is malformed.
        String[][] cases = {
                {"添加车辆", "B粤1234", "李四", "13900139000", "车牌号第一位须为省份简称"},
                {"添加车辆", "粤12345", "李四", "13900139000", "车牌号第二位须为字母"},
                {"添加车辆", "粤", "李四", "13900139000", "请输入车牌号"},
                {"添加车辆", "粤B12345", "李", "13900139000", "请输入姓名"},
                {"添加车位", "B-0122", "李四", "", "请输入手机号"},
                {"添加车位", "B-0122", "李四", "1390013", "手机号格式不正确"},
        };
        for (String[] c : cases) {
            // A fresh screen per case, so no field carries over from the previous case.
            AddAcarActivity activity = open(c[0], c[2], c[3]);
            ((EditText) activity.findViewById(R.id.editcarnumber)).setText(c[1]);
            activity.findViewById(R.id.save).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
            assertFalse(activity.isFinishing());
        }
    }
}
