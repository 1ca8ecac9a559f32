/*
 * Robolectric tests of the main tab screen and the screens it leads to, run against the loopback
 * backend: the home feed, the market, the cart, the messages and the me tab, each checked with
 * data the backend holds. Setup goes straight to the backend's in-process apps through answer,
 * while the app itself talks over HTTP. Helpers store a user, open the app from its launcher
 * intent, switch tabs, find views by their text, wait for list rows and popups, and feed finger
 * touches into views. Some tests point BASE_URL at a dead address to make calls fail, then call
 * Host.backend to point it back.
 */
package com.sl.house_property;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sl.house_property.cart.CartFragment;
import com.sl.house_property.discovery.AddDiscoveryActivity;
import com.sl.house_property.discovery.DiscoveryFragment;
import com.sl.house_property.discovery.HistoryRecordActivity;
import com.sl.house_property.discovery.HistoryRecordActivitytwo;
import com.sl.house_property.discovery.LikeActivity;
import com.sl.house_property.message.MessageFragment;
import com.sl.house_property.order.OrderActivity;
import com.sl.house_property.order.SettleActivity;
import com.sl.house_property.user.MyBillHistory;
import com.sl.house_property.user.MyMarketShopActivity;
import com.sl.house_property.user.MyPropertyActivity;
import com.sl.house_property.user.MyUserMessage;
import com.sl.house_property.user.MyWalletActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import entity.RegisterUser;
import my_loader.Loader;
import my_loader.Resultcode;
import utils.Md5;
import utils.SPUtils;
import utils.SelectPicDanimicActivity;

@RunWith(RobolectricTestRunner.class)
public class MainTabActivityTest {
    /**
     * Detail text the tests expect on the backend's preset goods 1, as liking or carting goods 1
     * brings up a row showing it.
     */
    private static final String RICE = "今年的新米，小区门口自提";
    /**
     * The activity that tab, popup, next and tap look at; tests replace it when they open another
     * screen.
     */
    private android.app.Activity activity;

    /** keeps the user on the phone as LoginActivity does (null: nobody logged in) */
    private static void login(String userid, String nickname) {
        // A null userid stores null, which leaves nobody logged in.
        RegisterUser user = null;
        if (userid != null) {
            user = new RegisterUser();
            user.setUserid(userid);
            user.setNickname(nickname);
            user.setGender("1");
        }
        tools.Config.getInstance(RuntimeEnvironment.getApplication()).putUser(user);
    }

    /** a new user registered with the backend, logged in: its userid */
    @SuppressWarnings("unchecked")
    private static String newUser(String phone) throws Exception {
        // Registers through the backend's Cas app in process, with no app, class or sign fields in
        // the form.
        Backend backend = Host.backend();
        Map<String, String> form = new HashMap<>();
        form.put("sendto", phone);
        form.put("action", "register");
        backend.app("Cas").answer("SendCode", form);
        form.put("phone", phone);
        form.put("password", "abc123");
        // SendCode has to run first so the SMS record holds a code for this phone.
        form.put("code", backend.sms().sent(phone, "register"));
        String userid = ((Map<String, String>) backend.app("Cas").answer("UserReg", form)).get("userid");
        // The nickname is 用户 plus the last four digits, so 13911110002 gives 用户0002, the name the
        // later rows are searched for.
        login(userid, "用户" + phone.substring(7));
        return userid;
    }

    private static Object goods(String cls, String... fields) throws Exception {
        return goodsOf("Goods", cls, fields);
    }

    /** what the backend's part app answers the form */
    private static Object goodsOf(String app, String cls, String... fields) throws Exception {
        Map<String, String> form = new HashMap<>();
        // Fields come as name, value pairs; an odd count throws on the missing value.
        for (int i = 0; i < fields.length; i += 2) {
            form.put(fields[i], fields[i + 1]);
        }
        return Host.backend().app(app).answer(cls, form);
    }

    /** goods for sale that user 1 posts now (newest in every list): its goods_id */
    @SuppressWarnings("unchecked")
    private static String sale(String detail) throws Exception {
        // Two products whose codes follow goods_id-index, so goods 7 would sell 7-1 for 5kg and
        // 7-2 for 10kg, as the settle checks expect.
        return ((Map<String, String>) goods("AddGoods", "userid", "1", "type", "2", "title", "小米", "goods_detail", detail, "products",
                "[{property:'5kg',sale_price:'39.90',stock:'20'},{property:'10kg',sale_price:'75.00',stock:'10'}]")).get("goods_id");
    }

    /** opens the app from its launcher */
    private MainTabActivity start() throws Exception {
        Host.backend();
        // The intent comes from the manifest's launcher entry, as a tap on the app icon would send
        // it.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // visible() attaches the window, so views are laid out for popups, drags and taps.
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, launcher).setup().visible().get();
        activity = main;
        return main;
    }

    private <T extends Fragment> T tab(int id, Class<T> type) {
        // Idling lets the tab's fragment transaction run before the fragments are searched; null
        // comes back when no fragment of the type is attached.
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        for (Fragment fragment : ((MainTabActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** the text view showing text under root, or null */
    private static TextView find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        // Groups that are not visible are skipped, so text in a hidden tab or closed panel is not
        // found; a TextView itself matches whatever its visibility.
        if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** waits until a row of the list shows text, and answers that row */
    private static View row(RecyclerView list, String text) throws Exception {
        // Fails after Host.waitFor's limit of about five seconds if no row ever shows the text.
        Host.waitFor(() -> rowOrNull(list, text) != null);
        return rowOrNull(list, text);
    }

    private static View rowOrNull(RecyclerView list, String text) {
        // Each poll also runs 20 ms of the main looper, so list updates and delayed posts can
        // land.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private View popup(int id) throws Exception {
        // Waits until a view with this id is attached anywhere under the activity's decor view.
        Host.waitFor(() -> activity.getWindow().getDecorView().findViewById(id) != null);
        return activity.getWindow().getDecorView().findViewById(id);
    }

    private Intent next(Class<?> type) {
        // Takes the next started intent off the queue; a null intent or another screen fails the
        // test.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** a finger drags the layout up (dy < 0) or down */
    public static void drag(View layout, float dy) {
        // Down at the middle, four moves and then up: for dy -300 the points are 0, -75, -150,
        // -225, -300 from the middle, and up is also at -300.
        long now = SystemClock.uptimeMillis();
        float y = layout.getHeight() / 2f;
        for (int i = 0; i <= 5; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 5 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            layout.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, y + dy * Math.min(i, 4) / 4, 0));
        }
    }

    /** a finger taps the middle of the view on the screen */
    private void tap(View view) {
        int[] at = new int[2];
        // Window coordinates go through the activity, so the touch reaches whatever view lies on
        // top at that point, as a real finger's would.
        view.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0));
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theLauncherOpensOnHomeAndEachTabShowsItsData() throws Exception {
        login("1", "业主");
        // Posted before the app starts, so the first loads already include the sale and the cart
        // line.
        sale("新小米");
        goods("AddCart", "userid", "1", "goods_id", "1", "product_code", "1-2", "num", "2");
        MainTabActivity main = start();
        // The home fragment is the first one added.
        MainFragment home = (MainFragment) main.getSupportFragmentManager().getFragments().get(0);
        row(home.mDataBinding.recyView, "新小米");
        // The banner's second child shows the caption with the page, here page 1 of 2.
        Host.waitFor(() -> ((TextView) home.mDataBinding.banner.getChildAt(1)).getText().toString().equals("邻里集市开张  1/2"));
        Host.waitFor(() -> home.mDataBinding.tv1Address.getText().toString().startsWith("阳光花园"));

        DiscoveryFragment market = tab(R.id.tab_market, DiscoveryFragment.class);
        row(market.mDataBinding.recyView, "新小米");

        CartFragment cart = tab(R.id.tab_cart, CartFragment.class);
        View seller = row(cart.mDataBinding.rec, "业主");
        // The cart row shows the price, product and quantity of product 1-2 added twice.
        assertTrue(find(seller, "¥75.00") != null && find(seller, "10kg") != null && find(seller, "2") != null);

        MessageFragment messages = tab(R.id.tab_message, MessageFragment.class);
        row((RecyclerView) messages.getView().findViewById(R.id.rv), "邻里超市");
        // Two unread messages show in the title and on the tab badge.
        assertEquals("消息(2)", ((TextView) messages.getView().findViewById(R.id.tv_title)).getText().toString());
        assertEquals("2", ((TextView) main.findViewById(R.id.message_count)).getText().toString());

        Main4Fragment me = tab(R.id.tab_me, Main4Fragment.class);
        assertEquals("业主", me.mDataBinding.username.getText().toString());
        // Earlier tabs are hidden rather than removed when another is shown.
        assertTrue(me.isVisible() && market.isHidden() && home.isHidden());
    }

    @Test
    public void aUserNotLoggedInSeesHomeAndIsSentToLogIn() throws Exception {
        login(null, null);
        sale("小米到货");
        MainTabActivity main = start();
        MainFragment home = (MainFragment) main.getSupportFragmentManager().getFragments().get(0);
        row(home.mDataBinding.recyView, "小米到货");
        // Each of these buttons and tabs needs a login and starts LoginActivity, leaving home
        // shown.
        int[] ids = {R.id.scan, R.id.entrancegurd, R.id.service, R.id.tab_cart, R.id.tab_message, R.id.tab_me};
        for (int id : ids) {
            main.findViewById(id).performClick();
            next(LoginActivity.class);
        }
        assertTrue(home.isVisible());
    }

    @Test
    public void homeLikesCommentsDeletesOwnCommentBuysAndAddsToCart() throws Exception {
        // User 1 posts the sale before the new user logs in, so the new user likes, comments on
        // and buys another user's goods.
        String goodsId = sale("小米");
        String userid = newUser("13911110002");
        MainFragment home = (MainFragment) start().getSupportFragmentManager().getFragments().get(0);
        RecyclerView feed = home.mDataBinding.recyView;
        row(feed, "小米").findViewById(R.id.iv_comment).performClick();
        // Liking adds the new user's name to the row's likers.
        popup(R.id.tv_zan).performClick();
        row(feed, "用户0002");

        row(feed, "小米").findViewById(R.id.iv_comment).performClick();
        popup(R.id.tv_comment).performClick();
        // The comment box takes the bottom tab bar's place while open, and the bar comes back
        // after sending.
        assertEquals(View.VISIBLE, home.mDataBinding.llComment.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_bottom).getVisibility());
        home.mDataBinding.etComment.setText("新米不错");
        home.mDataBinding.tvSendComment.performClick();
        row(feed, "新米不错");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_bottom).getVisibility());

        // After the refresh the layout is waited on until it has slid back into place.
        home.mDataBinding.taobaoRefreshLayout.autoRefresh();
        Host.waitFor(() -> home.mDataBinding.scrollViewExtend.getTranslationY() == 0);
        ((View) find(row(feed, "新米不错"), "新米不错").getParent().getParent()).performClick();
        // The comment text sits two levels below its clickable item; the user's own comment offers
        // deletion in the popup.
        find(popup(R.id.ll_items), "删除").performClick();
        Host.waitFor(() -> rowOrNull(feed, "新米不错") == null);

        row(feed, "小米").findViewById(R.id.iv_comment).performClick();
        popup(R.id.tv_bug).performClick();
        ((ViewGroup) popup(R.id.ll_property)).getChildAt(1).performClick();
        // The second product (10kg) is chosen, so the code ends in -2 and the quantity is 1.
        popup(R.id.tv_confirm).performClick();
        Intent settle = next(SettleActivity.class);
        assertEquals(goodsId, settle.getStringExtra("goods_id"));
        assertEquals(goodsId + "-2", settle.getStringExtra("product_code"));
        assertEquals("1", settle.getStringExtra("sale_num"));

        row(feed, "小米").findViewById(R.id.iv_comment).performClick();
        popup(R.id.tv_add).performClick();
        ((ViewGroup) popup(R.id.ll_property)).getChildAt(0).performClick();
        // The first product (5kg) goes to the cart, checked afterwards in the backend's cart.
        popup(R.id.tv_confirm).performClick();
        Host.waitFor(() -> "成功加入购物车".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(new com.google.gson.Gson().toJson(goods("GetCart", "userid", userid)).contains("\"property\":\"5kg\""));
    }

    @Test
    public void entranceAndServiceWantAHouseThenServiceListsTheEstateOffice() throws Exception {
        // A new user with no house stored is sent to the property screen from the door and service
        // buttons.
        newUser("13911110004");
        MainTabActivity main = start();
        main.findViewById(R.id.entrancegurd).performClick();
        assertEquals("我的房产", next(MyPropertyActivity.class).getStringExtra("usertitile"));
        main.findViewById(R.id.service).performClick();
        assertEquals("我的房产", next(MyPropertyActivity.class).getStringExtra("usertitile"));

        login("1", "业主");
        SPUtils.setSP(main, DoConfig.FANGCHAN_DATA, "1");
        // Restarted so the home tab reads the changed user and the stored house value.
        main = start();
        MainFragment home = (MainFragment) main.getSupportFragmentManager().getFragments().get(0);
        Host.waitFor(() -> home.mDataBinding.tv1Address.getText().toString().startsWith("阳光花园"));
        main.findViewById(R.id.entrancegurd).performClick();
        next(CodeActivity.class);
        main.findViewById(R.id.scan).performClick();
        next(QRcodeActivity.class);
        main.findViewById(R.id.moew1).performClick();
        next(MyMarketShopActivity.class);
        main.findViewById(R.id.service).performClick();
        Intent service = next(HistoryRecordActivitytwo.class);
        assertEquals("1", service.getStringExtra("wyuserId"));
        activity = Robolectric.buildActivity(HistoryRecordActivitytwo.class, service).setup().visible().get();
        row((RecyclerView) activity.findViewById(R.id.recy_view), "物业保洁上门服务，按次收费");
        // The service list of user 1 shows the estate office's offer, with the rl1 block hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.rl1).getVisibility());
    }

    @Test
    public void marketRefreshesLoadsMoreOpensASellersPageAndPosts() throws Exception {
        String userid = newUser("13911110005");
        // Eleven posts; the first page shows the newest and leaves out the first post until more
        // is loaded.
        for (int i = 1; i <= 11; i++) {
            goods("AddGoods", "userid", userid, "type", "1", "goods_detail", "第" + i + "条");
        }
        MainTabActivity main = start();
        DiscoveryFragment market = tab(R.id.tab_market, DiscoveryFragment.class);
        RecyclerView list = market.mDataBinding.recyView;
        assertEquals("刚刚", ((TextView) row(list, "第2条").findViewById(R.id.tv_time)).getText().toString());
        assertNull(rowOrNull(list, "第1条"));
        // Scrolls to the list's end, then drags up to load the next page.
        market.mDataBinding.sv.scrollTo(0, list.getBottom());
        drag(market.mDataBinding.dw, -300);
        row(list, "第1条");
        String goodsId = sale("集市小米");
        // Refreshing brings in the sale posted after the page was loaded.
        market.mDataBinding.dw.autoRefresh();
        row(list, "集市小米").findViewById(R.id.iv_comment).performClick();
        popup(R.id.tv_zan).performClick();
        row(list, "用户0005");
        row(list, "集市小米").findViewById(R.id.iv_comment).performClick();
        popup(R.id.tv_bug).performClick();
        ((ViewGroup) popup(R.id.ll_property)).getChildAt(0).performClick();
        popup(R.id.tv_confirm).performClick();
        // The first product is chosen, so the code ends in -1.
        assertEquals(goodsId + "-1", next(SettleActivity.class).getStringExtra("product_code"));

        row(list, "第11条").findViewById(R.id.image_head).performClick();
        Intent seller = next(HistoryRecordActivity.class);
        assertEquals(userid, seller.getStringExtra("userId"));
        assertEquals("用户0005", seller.getStringExtra("title"));
        activity = Robolectric.buildActivity(HistoryRecordActivity.class, seller).setup().visible().get();
        RecyclerView own = (RecyclerView) activity.findViewById(R.id.recy_view);
        row(own, "第11条");
        // The seller's page lists only that seller's goods, not the preset ones.
        assertNull(rowOrNull(own, RICE));

        activity = main;
        market.mDataBinding.ivAdd.performClick();
        popup(R.id.tv_goods).performClick();
        // Posting goods opens AddDiscoveryActivity with type 1.
        assertEquals(1, next(AddDiscoveryActivity.class).getIntExtra("type", -1));
    }

    @Test
    public void likeActivityListsTheLikedGoodsAndUnlikingTakesThemOff() throws Exception {
        String userid = newUser("13911110006");
        // The new user likes the preset goods 1 before the app starts.
        goods("AddUp", "userid", userid, "goods_id", "1");
        start();
        tab(R.id.tab_me, Main4Fragment.class).mDataBinding.ll1.performClick();
        activity = Robolectric.buildActivity(LikeActivity.class, next(LikeActivity.class)).setup().visible().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recy_view);
        row(list, RICE).findViewById(R.id.iv_comment).performClick();
        popup(R.id.tv_zan).performClick();
        // Unliking from this page takes the row off, and the backend's liked list is then empty.
        Host.waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals("{\"info\":[]}", new com.google.gson.Gson().toJson(goods("UpGoodsLists", "userid", userid)));
    }

    @Test
    public void meShowsTheUserAndEachEntryOpensItsScreen() throws Exception {
        newUser("13911110007");
        start();
        Main4Fragment me = tab(R.id.tab_me, Main4Fragment.class);
        assertEquals("用户0007", me.mDataBinding.username.getText().toString());
        me.mDataBinding.llQianbao.performClick();
        assertEquals("我的钱包", next(MyWalletActivity.class).getStringExtra("usertitile"));
        me.mDataBinding.tvOrder5.performClick();
        Intent order = next(OrderActivity.class);
        // The fifth order entry opens OrderActivity with type and orderType both 2.
        assertEquals(2, order.getIntExtra("type", 0));
        assertEquals(2, order.getIntExtra("orderType", 0));
        me.mDataBinding.ll4.performClick();
        next(SettingActivity.class);
        row(me.mDataBinding.userRecycler, "我的账单").performClick();
        assertEquals("我的账单", next(MyBillHistory.class).getStringExtra("usertitile"));
        // The me tab lists nine entries.
        assertEquals(9, me.mDataBinding.userRecycler.getAdapter().getItemCount());
    }

    @Test
    public void savedPersonalInformationShowsOnTheMeTabAtOnce() throws Exception {
        // The stored nickname differs from the backend's, so the edit screen is shown to load its
        // own copy.
        login(newUser("13911110014"), "旧名");
        start();
        Main4Fragment me = tab(R.id.tab_me, Main4Fragment.class);
        me.mDataBinding.userImage.performClick();
        Intent info = next(MyUserMessage.class);
        MyUserMessage edit = Robolectric.buildActivity(MyUserMessage.class, info).setup().get();
        Host.waitFor(() -> "用户0014".equals(edit.mDataBinding.mynickname.getText().toString()));
        edit.mDataBinding.mynickname.setText("小七");
        edit.findViewById(R.id.right_text).performClick();
        Host.waitFor(() -> "小七".equals(tools.Config.getInstance(edit).getUser().getNickname()));
        edit.onBackPressed();
        // The edit screen's result is handed to the tab activity by hand through receiveResult.
        shadowOf(activity).receiveResult(info, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("小七", me.mDataBinding.username.getText().toString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void cartChangesAmountsSettlesAndRemovesAndAnEmptyCartSettlesNothing() throws Exception {
        String userid = newUser("13911110008");
        // One 5kg line of goods 1 and one line of goods 2, each with quantity 1.
        goods("AddCart", "userid", userid, "goods_id", "1", "product_code", "1-1", "num", "1");
        goods("AddCart", "userid", userid, "goods_id", "2", "product_code", "2-1", "num", "1");
        start();
        CartFragment cart = tab(R.id.tab_cart, CartFragment.class);
        // A real tap on the checkbox through window coordinates.
        tap(row(cart.mDataBinding.rec, RICE).findViewById(R.id.cb));
        assertEquals("39.90 结算(1)", cart.mDataBinding.tvAmount.getText() + " " + cart.mDataBinding.btnSettle.getText());
        find(row(cart.mDataBinding.rec, RICE), "+").performClick();
        // One 5kg line costs 39.90; plus makes two, 2 × 39.90 = 79.80.
        assertEquals("79.80 结算(2)", cart.mDataBinding.tvAmount.getText() + " " + cart.mDataBinding.btnSettle.getText());
        // The quantity change is also saved in the backend's cart.
        Host.waitFor(() -> new com.google.gson.Gson().toJson(goods("GetCart", "userid", userid)).contains("\"sale_num\":\"2\""));
        row(cart.mDataBinding.rec, "物业服务中心");
        cart.mDataBinding.cbAll.performClick();
        // Select all adds goods 2's line: 159.80 - 79.80 leaves 80.00 for it, with three items in
        // all.
        assertEquals("159.80", cart.mDataBinding.tvAmount.getText().toString());
        assertEquals("结算(3)", cart.mDataBinding.btnSettle.getText().toString());
        cart.mDataBinding.btnSettle.performClick();
        Intent settle = next(SettleActivity.class);
        assertEquals(2, settle.getIntExtra("goodsType", 0));
        // Two cart lines go to settlement, joined with commas in cart_id.
        assertEquals(2, settle.getStringExtra("cart_id").split(",").length);

        // A third line added later stays out of the order.
        goods("AddCart", "userid", userid, "goods_id", "1", "product_code", "1-2", "num", "1");
        tab(R.id.tab_home, MainFragment.class);
        tab(R.id.tab_cart, CartFragment.class);
        row(cart.mDataBinding.rec, "10kg");
        String addressId = ((Map<String, String>) goodsOf("Store", "AddAddress", "userid", userid, "name", "张三", "phone", "13900001111", "address", "1栋101")).get("address_id");
        // Submitting the order on the backend removes the settled lines; the settle result then
        // makes the cart reload.
        goodsOf("Store", "SubmitOrder", "userid", userid, "goodsType", "2", "cart_id", settle.getStringExtra("cart_id"), "address_id", addressId);
        shadowOf(activity).receiveResult(settle, android.app.Activity.RESULT_OK, null);
        Host.waitFor(() -> rowOrNull(cart.mDataBinding.rec, "物业服务中心") == null && rowOrNull(cart.mDataBinding.rec, "5kg") == null);
        row(cart.mDataBinding.rec, "10kg");

        // Manage mode, select all and delete empty the cart.
        cart.mDataBinding.tvManager.performClick();
        cart.mDataBinding.cbAll.performClick();
        cart.mDataBinding.btnDelete.performClick();
        Host.waitFor(() -> cart.mDataBinding.rec.getAdapter().getItemCount() == 0);

        // A user with an empty cart.
        newUser("13911110012");
        start();
        CartFragment empty = tab(R.id.tab_cart, CartFragment.class);
        // Waits until the list has slid back into place before clicking.
        Host.waitFor(() -> empty.mDataBinding.rec.getTranslationY() == 0);
        empty.mDataBinding.cbAll.performClick();
        empty.mDataBinding.btnSettle.performClick();
        // Settling with nothing selected starts no screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, empty.mDataBinding.rec.getAdapter().getItemCount());
    }

    @Test
    public void messagesShowEachStoresNewestUnreadOnceAndOpenItsPage() throws Exception {
        newUser("13911110009");
        MainTabActivity main = start();
        MessageFragment messages = tab(R.id.tab_message, MessageFragment.class);
        RecyclerView list = (RecyclerView) messages.getView().findViewById(R.id.rv);
        View row = row(list, "本周末桶装水八折");
        // The unread dot shows on the store's newest message.
        assertEquals(View.VISIBLE, row.findViewById(R.id.view).getVisibility());
        row.performClick();
        // The row opens WebActivitytwo on the store's message page.
        assertTrue(next(WebActivitytwo.class).getStringExtra(WebActivitytwo.URL).startsWith("https://wy.example/store/message"));
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) messages.getView().findViewById(R.id.sr)).autoRefresh();
        // After a refresh the title drops its count, the row's dot goes and the tab badge is
        // hidden.
        Host.waitFor(() -> "消息".equals(((TextView) messages.getView().findViewById(R.id.tv_title)).getText().toString()));
        Host.waitFor(() -> row(list, "本周末桶装水八折").findViewById(R.id.view).getVisibility() == View.GONE);
        assertEquals(View.GONE, main.findViewById(R.id.message_count).getVisibility());
    }

    @Test
    public void messagesLeftWhileTheyLoadTakeNoAnswer() throws Exception {
        newUser("13911110019");
        // Built without the launcher intent, so the screen can be destroyed mid-load.
        ActivityController<MainTabActivity> controller = Robolectric.buildActivity(MainTabActivity.class).setup();
        activity = controller.get();
        MessageFragment messages = tab(R.id.tab_message, MessageFragment.class);
        TextView title = (TextView) messages.getView().findViewById(R.id.tv_title);
        Host.waitFor(() -> title.getText().toString().startsWith("消息("));
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) messages.getView().findViewById(R.id.sr)).autoRefresh();
        // Destroyed while the refresh is still in flight.
        controller.pause().stop().destroy();
        // a call sent after the refresh is answered after it
        Resultcode[] later = new Resultcode[1];
        // An empty form is enough; only the arrival of this answer matters.
        new Loader().getMovie(http.ApiConfig.BASE_URL, new HashMap<>()).subscribe(result -> later[0] = result);
        Host.waitFor(() -> later[0] != null);
        // The title keeps its earlier count, so the late answer reached no view.
        assertTrue(title.getText().toString().startsWith("消息("));
    }

    @Test
    public void aRecreatedActivityShowsOneCopyOfEachTabOpened() throws Exception {
        login("1", "业主");
        Host.backend();
        ActivityController<MainTabActivity> controller = Robolectric.buildActivity(MainTabActivity.class).setup();
        activity = controller.get();
        // Home and me are the tabs opened before recreation.
        tab(R.id.tab_me, Main4Fragment.class);
        ViewGroup content = (ViewGroup) controller.recreate().get().findViewById(R.id.fl_content);
        int shown = 0;
        for (int i = 0; i < content.getChildCount(); i++) {
            shown += content.getChildAt(i).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        // After recreation the content holds those two tabs once each, one of them shown.
        assertEquals("2 tabs, 1 shown", content.getChildCount() + " tabs, " + shown + " shown");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void anotherUsersCommentIsAnsweredNotDeletedAndTheBackendRefusesItsDeletion() throws Exception {
        String writer = newUser("13911110010");
        // The writer comments on a sale of user 1, and a second user then logs in.
        String disId = ((Map<String, String>) goods("DisGoods", "userid", writer, "goods_id", sale("小米现货"), "contents", "还有货吗")).get("dis_id");
        String reader = newUser("13911110011");
        MainFragment home = (MainFragment) start().getSupportFragmentManager().getFragments().get(0);
        ((View) find(row(home.mDataBinding.recyView, "还有货吗"), "还有货吗").getParent().getParent()).performClick();
        // Another user's comment opens the reply box addressed to its writer instead of offering
        // deletion.
        assertEquals(View.VISIBLE, home.mDataBinding.llComment.getVisibility());
        assertEquals("回复 用户0010", home.mDataBinding.etComment.getHint().toString());

        Map<String, String> map = new HashMap<>();
        map.put("app", "Goods");
        map.put("class", "DelDis");
        // Signed like every call: MD5 of app, class and the shared secret.
        map.put("sign", Md5.md5("GoodsDelDis" + Md5.secret));
        map.put("dis_id", disId);
        map.put("userid", reader);
        Resultcode[] answer = new Resultcode[1];
        new Loader().getMovie(http.ApiConfig.BASE_URL, map).subscribe(result -> answer[0] = result);
        Host.waitFor(() -> answer[0] != null);
        // The backend refuses the reader's deletion of the writer's comment.
        assertEquals("只能删除自己的评论", answer[0].msg);
    }

    @Test
    public void homeLoadsMoreFromThePageAfterTheFirst() throws Exception {
        // Eleven posts, so the first page leaves out the first one.
        String userid = newUser("13911110015");
        for (int i = 1; i <= 11; i++) {
            goods("AddGoods", "userid", userid, "type", "1", "goods_detail", "首页第" + i + "条");
        }
        MainFragment home = (MainFragment) start().getSupportFragmentManager().getFragments().get(0);
        RecyclerView feed = home.mDataBinding.recyView;
        row(feed, "首页第2条");
        // Lets 300 ms pass and idles before scrolling to the end and dragging up.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        home.mDataBinding.scrollViewExtend.scrollTo(0, feed.getBottom());
        drag(home.mDataBinding.taobaoRefreshLayout, -300);
        row(feed, "首页第1条");
    }

    @Test
    public void cartTotalsFollowTheChecksAfterManagingAndAfterAReload() throws Exception {
        String userid = newUser("13911110016");
        goods("AddCart", "userid", userid, "goods_id", "1", "product_code", "1-1", "num", "1");
        start();
        CartFragment cart = tab(R.id.tab_cart, CartFragment.class);
        tap(row(cart.mDataBinding.rec, RICE).findViewById(R.id.cb));
        cart.mDataBinding.tvManager.performClick();
        // Manage mode on and off again clears the checks, so the total is 0.00 and the count 0.
        cart.mDataBinding.tvManager.performClick();
        assertEquals("0.00 结算(0)", cart.mDataBinding.tvAmount.getText() + " " + cart.mDataBinding.btnSettle.getText());

        cart.mDataBinding.cbAll.performClick();
        goods("AddCart", "userid", userid, "goods_id", "1", "product_code", "1-2", "num", "1");
        tab(R.id.tab_home, MainFragment.class);
        tab(R.id.tab_cart, CartFragment.class);
        row(cart.mDataBinding.rec, "10kg");
        // A reload after select all clears the totals and the select-all box.
        assertEquals("0.00 结算(0) false", cart.mDataBinding.tvAmount.getText() + " " + cart.mDataBinding.btnSettle.getText()
                + " " + cart.mDataBinding.cbAll.isChecked());
    }

    @Test
    public void aCartAnswerArrivingAfterTheAppClosedIsDropped() throws Exception {
        Thread.UncaughtExceptionHandler crashes = Thread.currentThread().getUncaughtExceptionHandler();
        Throwable[] crash = new Throwable[1];
        // Uncaught exceptions on the main thread are caught here instead of ending the run.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        newUser("13911110017");
        Host.backend();
        ActivityController<MainTabActivity> app = Robolectric.buildActivity(MainTabActivity.class).setup();
        activity = app.get();
        tab(R.id.tab_cart, CartFragment.class);
        tab(R.id.tab_home, MainFragment.class);
        // Calls now fail, so the cart's answer is a network error.
        http.ApiConfig.BASE_URL = "http://127.0.0.1:1/";
        activity.findViewById(R.id.tab_cart).performClick();
        app.get().getSupportFragmentManager().executePendingTransactions();
        // The app is destroyed before the failed answer arrives; the sleep and idle then deliver
        // it.
        app.pause().stop().destroy();
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        // The test thread gets its handler back and Host.backend points BASE_URL at the backend
        // again.
        Thread.currentThread().setUncaughtExceptionHandler(crashes);
        Host.backend();
        // The late answer must have caused no crash.
        assertNull(crash[0]);
    }

    @Test
    public void aCommentDeletionFailingOnTheNetworkTakesItsProgressAway() throws Exception {
        String userid = newUser("13911110018");
        goods("DisGoods", "userid", userid, "goods_id", sale("小米尝鲜"), "contents", "好吃吗");
        start();
        RecyclerView list = tab(R.id.tab_market, DiscoveryFragment.class).mDataBinding.recyView;
        View comment = (View) find(row(list, "好吃吗"), "好吃吗").getParent().getParent();
        // The deletion fails on the network, and the progress dialog must go once the failure
        // arrives.
        http.ApiConfig.BASE_URL = "http://127.0.0.1:1/";
        comment.performClick();
        find(popup(R.id.ll_items), "删除").performClick();
        Host.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        Host.backend();
        // The same failing deletion is tried on the seller page of user 1.
        activity = Robolectric.buildActivity(HistoryRecordActivity.class, new Intent().putExtra("userId", "1")).setup().visible().get();
        comment = (View) find(row((RecyclerView) activity.findViewById(R.id.recy_view), "好吃吗"), "好吃吗").getParent().getParent();
        http.ApiConfig.BASE_URL = "http://127.0.0.1:1/";
        comment.performClick();
        find(popup(R.id.ll_items), "删除").performClick();
        Host.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        Host.backend();
    }

    @Test
    public void aSellersPageKeepsOneListWhenRecreated() throws Exception {
        sale("小米试吃");
        ActivityController<HistoryRecordActivity> page = Robolectric.buildActivity(HistoryRecordActivity.class,
                new Intent().putExtra("userId", "1")).setup().visible();
        row((RecyclerView) page.get().findViewById(R.id.recy_view), "小米试吃");
        // After recreation the page holds one list, not a second one.
        page.recreate();
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((ViewGroup) page.get().findViewById(R.id.fl_content)).getChildCount());
    }

    @Test
    public void aFacePhotoIsTakenUploadedAndRecordedForTheDoors() throws Exception {
        String userid = newUser("13911110013");
        start();
        // A stored house value lets the me tab ask for a face photo.
        SPUtils.setSP(activity, DoConfig.FANGCHAN_DATA, "1");
        Main4Fragment me = tab(R.id.tab_me, Main4Fragment.class);
        me.mDataBinding.ll3.performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The confirm dialog's positive button leads to the picture picker, started for a result.
        ShadowLooper.idleMainLooper();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SelectPicDanimicActivity.class.getName(), picker.getComponent().getClassName());
        File png = new File(activity.getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A 200×200 PNG written in the cache is handed back as the picked photo.
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(picker, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        Host.waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // The backend now records a face for this user.
        assertEquals(1, goodsOf("Door", "IsExsitFace", "userid", userid));
    }
}
