/*
 * Robolectric tests for checkout and order lists against a Backend created for each test, whose
 * Store part also answers the requests the screens send. Orders are placed through SettleActivity
 * or seeded with ask, then checked through OrderActivity for a list type and order type, through
 * listed on the backend, and through stock counts. pay performs the user's Alipay steps in
 * MyPayActivity; whether its result is handed back decides whether the order screen learns of the
 * payment itself. Product 1-1's stock reads 20 with no orders, falls by each unit ordered and
 * rises again on cancel.
 */
package com.sl.house_property.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
import com.sl.house_property.cart.AddressListActivity;
import com.sl.house_property.user.MyPayActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;
import backend.Store;
import entity.RegisterUser;
import http.ApiConfig;
import tools.Config;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Checkout and orders, on a backend of their own: user 1 with no address, goods 1 (1-1 at 39.90, 1-2 at 75.00). */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    private Backend backend;
    private Store store;

    @Before
    public void logIn() throws Exception {
        Host.backend();
        backend = new Backend();
        // Points ApiConfig.BASE_URL at this test's own backend, so every screen's request reaches
        // it and each test starts with user 1 and no address.
        ApiConfig.BASE_URL = backend.url();
        store = (Store) backend.app("Store");
        RegisterUser user = new RegisterUser();
        user.setUserid("1");
        Config.getInstance(RuntimeEnvironment.getApplication()).putUser(user);
    }

    @After
    public void stop() throws Exception {
        // Stops this test's backend, then calls Host.backend() again.
        backend.stop();
        Host.backend();
    }

    /**
     * Builds a form of userid 1 plus name-value pairs and asks the Store directly; fields must
     * come in pairs, because an odd count reads past the array's end.
     */
    private Object ask(String cls, String... fields) throws Exception {
        Map<String, String> form = new HashMap<>();
        form.put("userid", "1");
        for (int i = 0; i < fields.length; i += 2) {
            form.put(fields[i], fields[i + 1]);
        }
        return store.answer(cls, form);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Waits until the adapter position has a bound view holder and returns its view; unlike a
     * child index, this follows adapter order.
     */
    private static View row(Activity activity, int position) throws Exception {
        RecyclerView rv = (RecyclerView) activity.findViewById(R.id.rv);
        Host.waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Pays what the activity last started MyPayActivity for, as the user does with Alipay; hands it the result if handBack. */
    private static void pay(Activity activity, boolean handBack) throws Exception {
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Every order payment here carries fee category 5.
        assertEquals("5", intent.getStringExtra("feeCategory"));
        PayTask.answerPaid(true);
        try {
            MyPayActivity pay = Robolectric.buildActivity(MyPayActivity.class, intent).setup().get();
            pay.findViewById(R.id.alpay).performClick();
            pay.findViewById(R.id.confirm).performClick();
            Host.waitFor(pay::isFinishing);
            // With handBack false the order screen is never told of the payment, which
            // refusesToCancelAnOrderPaidMeanwhile relies on.
            if (handBack) {
                shadowOf(activity).receiveResult(intent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
            }
        } finally {
            PayTask.answerPaid(false);
        }
    }

    private OrderActivity orders(int type, int orderType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("type", type).putExtra("orderType", orderType);
        return Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> listed(String type, String orderType) throws Exception {
        return (List<Map<String, Object>>) ((Map<String, Object>) ask("OrderList", "type", type, "orderType", orderType)).get("order");
    }

    @Test
    public void checksOutTheCartToTheChosenAddressAndPays() throws Exception {
        // Cart ids joined by a comma: two of 1-1 at 39.90 and one of 1-2 at 75.00, so 79.80 +
        // 75.00 = 154.80.
        String cartId = store.addCart("1", "1", "1-1", 2) + "," + store.addCart("1", "1", "1-2", 1);
        ask("AddAddress", "name", "张三", "phone", "13900001111", "address", "1栋101");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettleActivity.class).putExtra("goodsType", 2).putExtra("cart_id", cartId);
        SettleActivity settle = Robolectric.buildActivity(SettleActivity.class, intent).setup().get();
        Host.waitFor(() -> text(settle.findViewById(R.id.tv_amount)).equals("合计：¥154.80"));
        assertEquals("张三  13900001111", text(settle.findViewById(R.id.tv_name)));
        assertEquals("x2", text(row(settle, 0).findViewById(R.id.tv_num)));
        assertEquals("¥75.00", text(row(settle, 1).findViewById(R.id.tv_price)));

        // A second address is added, then chosen through AddressListActivity; its result carries
        // that address as a JSON string with address_id 2.
        ask("AddAddress", "name", "李四", "phone", "13900002222", "address", "2栋202");
        settle.findViewById(R.id.ll_address).performClick();
        Intent choose = shadowOf(settle).getNextStartedActivityForResult().intent;
        assertEquals(AddressListActivity.class.getName(), choose.getComponent().getClassName());
        shadowOf(settle).receiveResult(choose, Activity.RESULT_OK, new Intent()
                .putExtra("address", "{\"address_id\":\"2\",\"name\":\"李四\",\"phone\":\"13900002222\",\"address\":\"2栋202\"}"));
        // Submitting creates the order before payment starts, so the test waits for the started
        // intent.
        settle.findViewById(R.id.btn_submit).performClick();
        Host.waitFor(() -> shadowOf(settle).peekNextStartedActivityForResult() != null);
        assertEquals("154.80", shadowOf(settle).peekNextStartedActivityForResult().intent.getStringExtra("payNumber"));
        pay(settle, true);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(settle.isFinishing());

        // The newest order for type 1, order type 2 holds the total and the chosen address, and
        // 1-1's stock fell from 20 to 18.
        Map<String, Object> order = listed("1", "2").get(0);
        assertEquals("154.80", order.get("amount"));
        assertEquals("2栋202", order.get("address"));
        assertEquals("18", backend.goods().product("1", "1-1").get("stock"));
    }

    @Test
    public void refusesToOrderWithoutAnAddress() throws Exception {
        // Buys directly rather than from a cart: goodsType 1 with a goods id, product code and
        // count.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettleActivity.class)
                .putExtra("goodsType", 1).putExtra("goods_id", "1").putExtra("product_code", "1-1").putExtra("sale_num", "1");
        SettleActivity settle = Robolectric.buildActivity(SettleActivity.class, intent).setup().get();
        Host.waitFor(() -> text(settle.findViewById(R.id.tv_amount)).equals("合计：¥39.90"));
        assertEquals("请选择收货地址", text(settle.findViewById(R.id.tv_name)));
        // With no address, submitting only toasts; no activity starts and the backend records no
        // order.
        settle.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(settle).getNextStartedActivity());
        assertTrue(listed("1", "1").isEmpty());
    }

    @Test
    public void cancelsOnePaysTheOtherThenTheSellerSeesIt() throws Exception {
        ask("AddAddress", "name", "张三", "phone", "13900001111", "address", "1栋101");
        // Seeds one 1-1 at 39.90, then two 1-2 at 150.00; the list shows the newer first, so row 0
        // is 150.00 and row 1 is 39.90.
        ask("SubmitOrder", "goodsType", "1", "goods_id", "1", "product_code", "1-1", "sale_num", "1", "address_id", "1");
        ask("SubmitOrder", "goodsType", "1", "goods_id", "1", "product_code", "1-2", "sale_num", "2", "address_id", "1");
        OrderActivity unpaid = orders(1, 1);
        assertEquals("合计：¥150.00", text(row(unpaid, 0).findViewById(R.id.tv_amount)));
        assertEquals("共2件商品  待付款", text(row(unpaid, 0).findViewById(R.id.tv_info)));
        assertEquals("合计：¥39.90", text(row(unpaid, 1).findViewById(R.id.tv_amount)));
        assertEquals("19", backend.goods().product("1", "1-1").get("stock"));

        // Cancelling the 39.90 order removes its row and returns its one unit, taking stock from
        // 19 to 20.
        row(unpaid, 1).findViewById(R.id.btn_cancel).performClick();
        Host.waitFor(() -> ((RecyclerView) unpaid.findViewById(R.id.rv)).getAdapter().getItemCount() == 1);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        assertEquals("20", backend.goods().product("1", "1-1").get("stock"));

        // Paying the remaining order, with the result handed back, empties the unpaid list.
        row(unpaid, 0).findViewById(R.id.btn_fk).performClick();
        pay(unpaid, true);
        Host.waitFor(() -> ((RecyclerView) unpaid.findViewById(R.id.rv)).getAdapter().getItemCount() == 0);

        // List type 2 shows a paid order with no pay button.
        OrderActivity sold = orders(2, 2);
        assertEquals("合计：¥150.00", text(row(sold, 0).findViewById(R.id.tv_amount)));
        assertEquals(View.GONE, row(sold, 0).findViewById(R.id.btn_fk).getVisibility());
    }

    @Test
    public void anEstateOfficesServiceIsListedByItsNameBesideTheOtherOrdersAndPaid() throws Exception {
        ask("AddAddress", "name", "张三", "phone", "13900001111", "address", "1栋101");
        // Goods 2, product 2-1, costs 80.00 and is listed under the name checked below; being the
        // newer order it is row 0.
        ask("SubmitOrder", "goodsType", "1", "goods_id", "1", "product_code", "1-1", "sale_num", "1", "address_id", "1");
        ask("SubmitOrder", "goodsType", "1", "goods_id", "2", "product_code", "2-1", "sale_num", "1", "address_id", "1");
        OrderActivity unpaid = orders(1, 1);
        assertEquals("物业服务中心 合计：¥80.00", text(row(unpaid, 0).findViewById(R.id.tv_username)) + " " + text(row(unpaid, 0).findViewById(R.id.tv_amount)));
        assertEquals("合计：¥39.90", text(row(unpaid, 1).findViewById(R.id.tv_amount)));
        row(unpaid, 0).findViewById(R.id.btn_fk).performClick();
        pay(unpaid, true);
        // After payment the order appears under order type 2 with the same name.
        assertEquals("物业服务中心", text(row(orders(1, 2), 0).findViewById(R.id.tv_username)));
    }

    @Test
    public void refusesToCancelAnOrderPaidMeanwhile() throws Exception {
        ask("AddAddress", "name", "张三", "phone", "13900001111", "address", "1栋101");
        // Three units of 1-1 take stock from 20 to 17.
        ask("SubmitOrder", "goodsType", "1", "goods_id", "1", "product_code", "1-1", "sale_num", "3", "address_id", "1");
        OrderActivity unpaid = orders(1, 1);
        View row = row(unpaid, 0);
        row.findViewById(R.id.btn_fk).performClick();
        // The payment result is not handed back, so the row still offers cancel as if unpaid.
        pay(unpaid, false);
        row.findViewById(R.id.btn_cancel).performClick();
        // The backend refuses to cancel the paid order; the list then reloads without it, and
        // stock stays at 17.
        Host.waitFor(() -> "该订单不能取消".equals(ShadowToast.getTextOfLatestToast()));
        Host.waitFor(() -> ((RecyclerView) unpaid.findViewById(R.id.rv)).getAdapter().getItemCount() == 0);
        assertEquals("17", backend.goods().product("1", "1-1").get("stock"));
    }
}
