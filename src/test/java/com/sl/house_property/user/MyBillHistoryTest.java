/*
 * Checks the bill list MyBillHistory. A recharge paid through MyWalletActivityTest.pay must show
 * as a bill, and clicking it opens MyBillDetailActivity with the bill's values. A search with no
 * match must show the no-data view and hide the content. logIn stores user 1 in Config before each
 * test. texts flattens a view tree so a screen's text can be checked in one string.
 */
package com.sl.house_property.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.sl.house_property.Host;
import com.sl.house_property.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import entity.BillItem;
import entity.RegisterUser;
import tools.Config;

@RunWith(RobolectricTestRunner.class)
public class MyBillHistoryTest {
    @Before
    public void logIn() throws Exception {
        Host.backend();
        RegisterUser user = new RegisterUser();
        user.setUserid("1");
        // With user 1 stored in Config, the screens below run as that user.
        Config.getInstance(RuntimeEnvironment.getApplication()).putUser(user);
    }

    private MyBillHistory open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyBillHistory.class).putExtra("usertitile", "我的账单");
        return Robolectric.buildActivity(MyBillHistory.class, intent).setup().get();
    }

    @Test
    public void aPaymentMakesABillThatOpensItsDetail() throws Exception {
        Intent recharge = new Intent(RuntimeEnvironment.getApplication(), MyPayActivity.class)
                .putExtra("title", "充值").putExtra("feeCategory", "3");
        // Pays 20 as a recharge (fee category 3) with a paid answer, so at least one bill exists
        // before the list opens.
        MyWalletActivityTest.pay(recharge, "20", true);
        MyBillHistory bills = open();
        RecyclerView list = (RecyclerView) bills.findViewById(R.id.recyView);
        Host.waitFor(() -> list.getChildCount() > 0);
        // Row 0 is clicked. That click must start the detail screen with the BillItem as the
        // serializable extra billItem.
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(bills).getNextStartedActivity();
        BillItem bill = (BillItem) detail.getSerializableExtra("billItem");
        assertEquals("余额充值", bill.getBill_type_name());
        // The amount entered as "20" comes back with two decimals, as "20.00".
        assertEquals("20.00", bill.getBill_amount());
        MyBillDetailActivity shown = Robolectric.buildActivity(MyBillDetailActivity.class, detail).setup().get();
        String text = MyBillHistoryTest.texts(shown.findViewById(android.R.id.content));
        // The collected text is also the failure message, so a failing run shows everything the
        // detail screen displayed.
        assertTrue(text, text.contains("余额充值") && text.contains("20.00") && text.contains("已缴") && text.contains("支付宝"));
    }

    @Test
    public void aSearchWithoutBillsShowsNoData() throws Exception {
        MyBillHistory bills = open();
        ((EditText) bills.findViewById(R.id.search_content)).setText("水费");
        bills.findViewById(R.id.search).performClick();
        Host.waitFor(() -> bills.findViewById(R.id.noDate).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, bills.findViewById(R.id.content).getVisibility());
    }

    /**
     * Returns the text of each TextView under view, depth first in child order, each followed by
     * "|". A TextView's own children are not visited. A view that is neither a TextView nor a
     * ViewGroup gives "". A group holding labels "A" and "B" gives "A|B|".
     */
    public static String texts(View view) {
        if (view instanceof android.widget.TextView) {
            return ((android.widget.TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
