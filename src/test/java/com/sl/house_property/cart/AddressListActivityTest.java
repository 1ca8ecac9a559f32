/*
 * Drives adding a delivery address from the selectable address list, and then picking it. The list
 * screen's add button starts AddAddressActivity for a result. The test first runs that form
 * through its three validation refusals, then saves a valid entry. It hands the form's result back
 * to the list, waits for the new row to appear, and taps it. In select mode the tap finishes the
 * list with the chosen address as JSON.
 */
package com.sl.house_property.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.sl.house_property.Host;
import com.sl.house_property.R;

import entity.RegisterUser;
import tools.Config;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddressListActivityTest {
    /**
     * Fills the three fields and presses save; the callers read the outcome from a toast or from
     * the activity finishing.
     */
    private static void type(Activity activity, String name, String phone, String address) {
        ((EditText) activity.findViewById(R.id.et_name)).setText(name);
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_address)).setText(address);
        activity.findViewById(R.id.btn_save).performClick();
    }

    @Test
    public void addsAnAddressAndChoosesIt() throws Exception {
        // Called before any request so the backend is ready; the logged-in user id is stored in
        // Config for the screens to read.
        Host.backend();
        RegisterUser user = new RegisterUser();
        user.setUserid("1");
        Config.getInstance(RuntimeEnvironment.getApplication()).putUser(user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressListActivity.class)
                .putExtra("usertitile", "选择收货地址").putExtra("select", true);
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, intent).setup().get();
        assertEquals("选择收货地址", ((TextView) list.findViewById(R.id.title)).getText().toString());

        list.findViewById(R.id.btn_add).performClick();
        // The add button uses startActivityForResult; the same intent is later passed to
        // receiveResult so the list can match the reply to its request.
        Intent adding = shadowOf(list).getNextStartedActivityForResult().intent;
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class, adding).setup().get();
        // Each row holds name, phone, address and the expected toast. A name of only a space is
        // treated as empty. A phone with ten digits is rejected.
        String[][] cases = {
                {" ", "13900003333", "3栋303", "请输入收货人姓名"},
                {"王五", "1390000333", "3栋303", "请输入正确的手机号"},
                {"王五", "13900003333", "", "请输入详细地址"},
        };
        for (String[] c : cases) {
            type(add, c[0], c[1], c[2]);
            // Idling the main looper lets any posted work run before the latest toast is read.
            ShadowLooper.idleMainLooper();
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
            assertFalse(add.isFinishing());
        }
        type(add, "王五", "13900003333", "3栋303");
        Host.waitFor(add::isFinishing);
        // Robolectric does not deliver results between activities by itself, so the form's result
        // code and intent are fed back to the list by hand.
        shadowOf(list).receiveResult(adding, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());

        RecyclerView rv = (RecyclerView) list.findViewById(R.id.rv);
        // The list reloads asynchronously after the result arrives, so the test waits until the
        // last adapter position is bound and shows the new name.
        Host.waitFor(() -> {
            RecyclerView.ViewHolder last = rv.findViewHolderForAdapterPosition(rv.getAdapter().getItemCount() - 1);
            return last != null && "王五".equals(((TextView) last.itemView.findViewById(R.id.tv_name)).getText().toString());
        });
        RecyclerView.ViewHolder last = rv.findViewHolderForAdapterPosition(rv.getAdapter().getItemCount() - 1);
        assertEquals("13900003333", ((TextView) last.itemView.findViewById(R.id.tv_phone)).getText().toString());
        last.itemView.performClick();
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        // The "address" extra is a JSON string of the whole entry; its address field must be the
        // one just typed.
        assertEquals("3栋303", new JSONObject(shadowOf(list).getResultIntent().getStringExtra("address")).getString("address"));
    }
}
