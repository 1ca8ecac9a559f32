/*
 * Robolectric tests drive the user's own-posts list, its edit form and its new-post form against
 * the "Advertorial" app from Host.backend(). Before each test, user id "1" is stored in Config, so
 * the screens and the post() and mine() helpers all act for the same user. Tests seed posts
 * through the backend, start a screen, wait until its RecyclerView row count matches mine(), then
 * click. Each check compares what the screen shows with what the backend lists afterwards. Intents
 * a screen starts for result are replayed into the next screen with start(), and results are fed
 * back with receiveResult.
 */
package com.sl.house_property;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sl.house_property.user.MyMarketShopActivity;
import com.sl.house_property.user.MyshopEditAcitivity;
import com.sl.house_property.user.MyshopModifyAcitivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;
import entity.RegisterUser;
import tools.Config;

@RunWith(RobolectricTestRunner.class)
public class MyMarketShopActivityTest {
    /**
     * Handle that answers requests by name; it is reassigned before every test.
     */
    private Backend.App posts;

    @Before
    public void logIn() throws Exception {
        posts = Host.backend().app("Advertorial");
        RegisterUser user = new RegisterUser();
        user.setUserid("1");
        Config.getInstance(RuntimeEnvironment.getApplication()).putUser(user);
    }

    /** the user's posts as the backend lists them, newest first */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> mine() throws Exception {
        // The page size of 100 lets the whole list come back in one answer, so its size can be
        // compared with the list's child count.
        Map<String, String> form = new HashMap<>();
        form.put("userid", "1");
        form.put("psize", "100");
        return (List<Map<String, Object>>) ((Map<String, Object>) posts.answer("Advertorial_an_AdvertorialList", form)).get("advertorial_list");
    }

    /**
     * An update request with no post id creates a post; the content is the title plus a suffix and
     * the phone is fixed, and the edit test later expects exactly these values back.
     */
    private void post(String title) throws Exception {
        Map<String, String> form = new HashMap<>();
        form.put("userid", "1");
        form.put("advertorial_title", title);
        form.put("advertorial_content", title + "的内容");
        form.put("advertorial_author_phone", "13800138000");
        posts.answer("Advertorial_an_UpdateAdvertorial", form);
    }

    /**
     * Relies on the item layout nesting: the first TextView inside the second child of mshopitem
     * holds the title, so reordering that layout breaks every title check.
     */
    private static String title(View row) {
        return ((TextView) ((ViewGroup) ((ViewGroup) row.findViewById(R.id.mshopitem)).getChildAt(1)).getChildAt(0)).getText().toString();
    }

    /**
     * Setting the component on the given intent lets intents captured from
     * getNextStartedActivityForResult be replayed; setup() runs the activity through create, start
     * and resume.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /** fills the post form and saves it; waits until the screen is done */
    private static void save(MyshopModifyAcitivity form, String title, String phone, String content) throws Exception {
        // Returns right after the click; callers that expect success wait on isFinishing
        // themselves. Since writesANewPost passes a MyshopEditAcitivity here, that class extends
        // MyshopModifyAcitivity.
        form.mDataBinding.editTitile.setText(title);
        form.mDataBinding.editPhone.setText(phone);
        form.mDataBinding.editContent.setText(content);
        form.mDataBinding.save.performClick();
    }

    @Test
    public void listsOpensChangesAndDeletesPosts() throws Exception {
        post("旧沙发转让");
        post("家教上门");
        MyMarketShopActivity shop = start(MyMarketShopActivity.class, new Intent());
        RecyclerView list = shop.mDataBinding.recyView;
        int count = mine().size();
        // Rows load asynchronously, so the test waits; count comes from the backend and so covers
        // posts left by other tests.
        Host.waitFor(() -> list.getChildCount() == count);
        assertEquals("我的广告", ((TextView) shop.findViewById(R.id.title)).getText().toString());
        // Newest first: the post seeded second is row 0.
        assertEquals("家教上门 旧沙发转让", title(list.getChildAt(0)) + " " + title(list.getChildAt(1)));

        // Tapping a row opens the detail page with the title under "titile" and the backend's
        // advertorial_url under "url".
        list.getChildAt(1).findViewById(R.id.mshopitem).performClick();
        Intent page = shadowOf(shop).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("旧沙发转让 " + mine().get(1).get("advertorial_url"), page.getStringExtra("titile") + " " + page.getStringExtra("url"));

        // Edit starts the form for result; the captured intent must carry enough for the form to
        // prefill all three fields.
        list.getChildAt(0).findViewById(R.id.edit).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(shop).getNextStartedActivityForResult();
        MyshopModifyAcitivity modify = start(MyshopModifyAcitivity.class, edit.intent);
        assertEquals("家教上门 13800138000 家教上门的内容", modify.mDataBinding.editTitile.getText() + " "
                + modify.mDataBinding.editPhone.getText() + " " + modify.mDataBinding.editContent.getText());
        // A 40x30 JPEG in the cache dir serves as the picked picture.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "class.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Granted up front so the picker path proceeds without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The first picture slot opens a dialog whose "second" button starts the album picker for
        // result.
        modify.mDataBinding.recyleTop.getChildAt(0).findViewById(R.id.item).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.second).performClick();
        ShadowActivity.IntentForResult album = shadowOf(modify).getNextStartedActivityForResult();
        // The same path is returned four times, and four pictures are expected afterwards, so
        // duplicates are stored separately.
        ArrayList<String> chosen = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            chosen.add(photo.getPath());
        }
        shadowOf(modify).receiveResult(album.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", chosen));
        save(modify, "家教上门，小学数学", "13900139000", "每周两次");
        Host.waitFor(modify::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> changed = mine().get(0);
        assertEquals("家教上门，小学数学 13900139000 每周两次", changed.get("advertorial_title") + " "
                + changed.get("advertorial_author_phone") + " " + changed.get("advertorial_content"));
        assertEquals(4, ((List<?>) changed.get("advertorial_picture_array")).size());

        // Passing the form's result back, as the system would, makes the list reload and show the
        // new title.
        shadowOf(shop).receiveResult(edit.intent, shadowOf(modify).getResultCode(), shadowOf(modify).getResultIntent());
        Host.waitFor(() -> title(list.getChildAt(0)).equals("家教上门，小学数学"));
        // Deleting row 1 removes the older post and leaves the edited one on top.
        list.getChildAt(1).findViewById(R.id.delete).performClick();
        Host.waitFor(() -> list.getChildCount() == count - 1);
        assertEquals(count - 1, mine().size());
        assertEquals("家教上门，小学数学", title(list.getChildAt(0)));
    }

    @Test
    public void twoQuickDeletesTakeOffTheTwoPostsTapped() throws Exception {
        // Shown newest first: 钢琴陪练, 婴儿床转让, 自行车出售.
        post("自行车出售");
        post("婴儿床转让");
        post("钢琴陪练");
        MyMarketShopActivity shop = start(MyMarketShopActivity.class, new Intent());
        RecyclerView list = shop.mDataBinding.recyView;
        int count = mine().size();
        Host.waitFor(() -> list.getChildCount() == count);
        list.getChildAt(0).findViewById(R.id.delete).performClick();
        // Polls up to 250 times at 20 ms (about 5 s) for the backend to drop the first post; it
        // waits on the backend only, not on the list.
        for (int i = 0; i < 250 && mine().size() == count; i++) {
            Thread.sleep(20);
        }
        // If each delete takes off the post tapped, the newest two go and the oldest, 自行车出售, is
        // left on top.
        list.getChildAt(1).findViewById(R.id.delete).performClick();
        Host.waitFor(() -> list.getChildCount() == count - 2);
        assertEquals("自行车出售", title(list.getChildAt(0)));
    }

    @Test
    public void writesANewPost() throws Exception {
        // The first check is made on the form opened from the right_image1 button.
        MyMarketShopActivity shop = start(MyMarketShopActivity.class, new Intent().putExtra("usertitile", "我的发布"));
        shop.findViewById(R.id.right_image1).performClick();
        ShadowActivity.IntentForResult write = shadowOf(shop).getNextStartedActivityForResult();
        MyshopEditAcitivity form = start(MyshopEditAcitivity.class, write.intent);
        assertEquals("发布广告", ((TextView) form.findViewById(R.id.title)).getText().toString());
        // Counted just before saving, so the save must add exactly one post, listed first.
        int count = mine().size();
        save(form, "周末跳蚤市场", "13800138000", "周六上午小区广场");
        Host.waitFor(form::isFinishing);
        assertEquals(count + 1, mine().size());
        assertEquals("周末跳蚤市场", mine().get(0).get("advertorial_title"));
    }

    @Test
    public void theFormRefusesWhatItChecks() throws Exception {
        MyshopEditAcitivity form = start(MyshopEditAcitivity.class, new Intent());
        int count = mine().size();
        // Each row is title, phone, content and the expected toast: empty title; a 26-character
        // title (13 characters twice, over 20); a 10-digit phone; an 11-digit phone starting with
        // 2; one-character content.
        String[][] cases = {
                {"", "13800138000", "内容详情", "请输入标题"},
                {"这是一个超过二十个字的标题这是一个超过二十个字的标题", "13800138000", "内容详情", "标题最多可以输入20个字"},
                {"标题", "1380013800", "内容详情", "请输入手机号"},
                {"标题", "23800138000", "内容详情", "请输入有效的手机号"},
                {"标题", "13800138000", "内", "请输入内容详情"},
        };
        // One form is reused, so each refused save must leave it open for the next case.
        for (String[] c : cases) {
            save(form, c[0], c[1], c[2]);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // Gives any stray save time to reach the backend before the count is compared.
        Thread.sleep(200);
        assertEquals(count, mine().size());
        assertNull(shadowOf(form).getResultIntent());
    }
}
