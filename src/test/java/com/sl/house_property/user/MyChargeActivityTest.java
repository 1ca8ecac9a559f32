/*
 * Checks MyChargeActivity's confirm button. The amount is checked before the way of paying, and
 * the screen finishes only once both are valid. Each case sets the amount and the alpay box,
 * clicks confirm, runs the main looper and compares the latest toast.
 */
package com.sl.house_property.user;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.sl.house_property.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyChargeActivityTest {
    @Test
    public void checksTheAmountThenTheWayOfPaying() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyChargeActivity.class)
                .putExtra("title", "充值").putExtra("usermessage", "业主").putExtra("money", 0.0);
        MyChargeActivity activity = Robolectric.buildActivity(MyChargeActivity.class, intent).setup().get();
        EditText number = (EditText) activity.findViewById(R.id.number);
        assertEquals("0.0", number.getText().toString());
        // "0.0" or an empty amount gives the amount tip whether or not alpay is ticked. "50" with
        // nothing ticked gives the pay-way tip.
        String[][] cases = {
                {"0.0", "false", "请输入充值金额"},
                {"", "true", "请输入充值金额"},
                {"50", "false", "请选择支付方式"},
        };
        for (String[] c : cases) {
            number.setText(c[0]);
            ((CheckBox) activity.findViewById(R.id.alpay)).setChecked(Boolean.parseBoolean(c[1]));
            activity.findViewById(R.id.confirm).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // After the last case "50" is still in the field, so clicking wxpaly lets confirm pass
        // both checks and finish.
        activity.findViewById(R.id.wxpaly).performClick();
        activity.findViewById(R.id.confirm).performClick();
        assertEquals(true, activity.isFinishing());
    }
}
