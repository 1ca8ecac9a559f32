/*
 * Posts items through AddDiscoveryActivity and reads them back from the backend's goods feeds.
 * logIn stores a user with id and nickname before each test, because the screen refuses to post
 * without one. open starts the screen with the "type" extra. The goods test fills in the title,
 * the content, two property rows and a photo chosen through ACTION_GET_CONTENT. feed then fetches
 * a signed list request through Loader, and the backend's stored products are compared with what
 * was typed. A talk post hides the goods fields and carries no pictures. The validation test walks
 * through each refusal message.
 */
package com.sl.house_property.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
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

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;
import entity.DiscoveryListEntity;
import entity.RegisterUser;
import http.ApiConfig;
import my_loader.Loader;
import my_loader.Resultcode;
import tools.Config;
import utils.Md5;

@RunWith(RobolectricTestRunner.class)
public class AddDiscoveryActivityTest {
    /**
     * The backend handle is kept so that tests can read stored products directly, not only through
     * the app's requests.
     */
    private Backend backend;

    @Before
    public void logIn() throws Exception {
        backend = Host.backend();
        RegisterUser user = new RegisterUser();
        user.setUserid("1");
        user.setNickname("业主");
        Config.getInstance(RuntimeEnvironment.getApplication()).putUser(user);
    }

    /** Starts the screen as the market tab does after CreateTypeSelectDialog: "type" 0 a post, 1 goods. */
    private AddDiscoveryActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddDiscoveryActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(AddDiscoveryActivity.class, intent).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Property rows are children of ll_property in the order they were added; index 0 exists from
     * the start and tv_add_property appends the next one.
     */
    private static void row(AddDiscoveryActivity activity, int index, String property, String price, String stock) {
        View row = ((ViewGroup) activity.findViewById(R.id.ll_property)).getChildAt(index);
        ((EditText) row.findViewById(R.id.et_property)).setText(property);
        ((EditText) row.findViewById(R.id.et_price)).setText(price);
        ((EditText) row.findViewById(R.id.et_stock)).setText(stock);
    }

    /**
     * Builds the request the app's own feeds send: app and class, plus a sign that is the MD5 of
     * app + class + Md5.secret. For class "GoodsLists" the sign is md5("Goods" + "GoodsLists" +
     * secret).
     */
    private static List<DiscoveryListEntity> feed(String cls) throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("app", "Goods");
        map.put("class", cls);
        map.put("sign", Md5.md5("Goods" + cls + Md5.secret));
        map.put("userid", "1");
        map.put("page", "1");
        // A one-element array lets the subscribe lambda store the reply, because lambdas cannot
        // assign to a local variable.
        Resultcode[] answer = new Resultcode[1];
        new Loader().getMovie(ApiConfig.BASE_URL, map).subscribe(r -> answer[0] = r);
        Host.waitFor(() -> answer[0] != null);
        Gson gson = new Gson();
        // The reply's data is loosely typed, so it is serialised back to JSON and parsed again as
        // DiscoverEntity to get typed entries.
        return gson.fromJson(gson.toJson(answer[0].data), DiscoverEntity.class).getInfo();
    }

    @Test
    public void postsGoodsWithItsPropertiesAndPhoto() throws Exception {
        AddDiscoveryActivity activity = open(1);
        assertEquals("发布商品", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        type(activity, R.id.et_title, "土鸡蛋");
        type(activity, R.id.et_content, "散养土鸡蛋，每天新鲜");
        // One click leaves two rows, so the rows at index 0 and 1 below both exist.
        activity.findViewById(R.id.tv_add_property).performClick();
        row(activity, 0, "10枚", "15", "30");
        row(activity, 1, "30枚", "42.50", "8");
        activity.findViewById(R.id.tv_add_pic).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A real 4x4 PNG is written so the screen can decode and upload it; its byte length is
        // later compared with the stored copy.
        File photo = File.createTempFile("egg", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // After one picked photo, the picture strip holds two children.
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.ll_pics)).getChildCount());
        activity.findViewById(R.id.right_text).performClick();
        Host.waitFor(activity::isFinishing);
        // The screen finishes with result code 200, not Activity.RESULT_OK.
        assertEquals(200, shadowOf(activity).getResultCode());
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // The newest post comes first in the feed, so entry 0 is the one just made.
        DiscoveryListEntity posted = feed("GoodsLists").get(0);
        assertEquals("土鸡蛋", posted.getTitle());
        assertEquals("散养土鸡蛋，每天新鲜", posted.getGoods_detail());
        // The "type" extra 1 shows up in the stored post as "2"; a talk posted with extra 0 shows
        // up as "1".
        assertEquals("2", posted.getType());
        assertEquals("业主", posted.getNickname());
        assertEquals(photo.length(), new URL(posted.getPic().get(0)).openStream().readAllBytes().length);
        // Products are coded goods_id plus "-" and the row's 1-based position: "-2" is the second
        // row (42.50 for 30枚) and "-1" the first (stock 30).
        assertEquals("42.50", backend.goods().product(posted.getGoods_id(), posted.getGoods_id() + "-2").get("sale_price"));
        assertEquals("30", backend.goods().product(posted.getGoods_id(), posted.getGoods_id() + "-1").get("stock"));
    }

    @Test
    public void postsATalkWithoutGoodsFields() throws Exception {
        AddDiscoveryActivity activity = open(0);
        assertFalse(activity.findViewById(R.id.et_title).isShown());
        type(activity, R.id.et_content, "今晚小区广场有电影");
        activity.findViewById(R.id.right_text).performClick();
        Host.waitFor(activity::isFinishing);
        // A talk is read from "MyGoodsLists", the logged-in user's own list, not from
        // "GoodsLists".
        DiscoveryListEntity posted = feed("MyGoodsLists").get(0);
        assertEquals("今晚小区广场有电影", posted.getGoods_detail());
        assertEquals("1", posted.getType());
        assertTrue(posted.getPic().isEmpty());
    }

    @Test
    public void checksBeforePosting() {
        AddDiscoveryActivity activity = open(1);
        // Columns: title, content, property, price, stock, expected toast. A price of 0 is
        // refused, as is one with three decimals such as 1.999; an empty stock is refused too. The
        // same screen is reused, so each case overwrites every field.
        String[][] cases = {
                {"", "鸡蛋", "10枚", "15", "30", "请输入商品名称"},
                {"土鸡蛋", " ", "10枚", "15", "30", "请输入内容"},
                {"土鸡蛋", "鸡蛋", "", "15", "30", "请输入规格名称"},
                {"土鸡蛋", "鸡蛋", "10枚", "0", "30", "请输入正确的价格"},
                {"土鸡蛋", "鸡蛋", "10枚", "1.999", "30", "请输入正确的价格"},
                {"土鸡蛋", "鸡蛋", "10枚", "15", "", "请输入正确的库存"},
        };
        for (String[] c : cases) {
            type(activity, R.id.et_title, c[0]);
            type(activity, R.id.et_content, c[1]);
            row(activity, 0, c[2], c[3], c[4]);
            activity.findViewById(R.id.right_text).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(c[5], ShadowToast.getTextOfLatestToast());
            assertFalse(activity.isFinishing());
        }
        // After logout the fields still hold the last case, whose empty stock alone would be
        // refused, yet the toast is the login one; so the login check runs before the field
        // checks.
        Config.getInstance(activity).DeleteUser();
        activity.findViewById(R.id.right_text).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }
}
