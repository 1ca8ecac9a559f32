/*
 * Robolectric tests for the repair report form of AddAnewGranteeActivity, which open builds fresh
 * before each test with user 1 logged in. fill works through each field check in the order the
 * screen runs them, reading the tip toast after each save. send submits the form and reads the
 * newest repair back from the backend's Serve part to compare with what was entered. Photos come
 * from Pictures, a provider registered under the media authority; pickFour picks four of them
 * through ImageSelectorActivity and hands its result back.
 */
package com.sl.house_property.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sl.house_property.Host;
import com.sl.house_property.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.Map;

import entity.RegisterUser;
import imageselector.FullScreenPreviewActivity;
import imageselector.ImageSelectorActivity;
import my_view.tao_bao_refresh.my_drag_recyle_view.example.callback.ItemDragHelperCallback;
import my_view.tao_bao_refresh.my_drag_recyle_view.recyledapter.RecycleAdapter;
import tools.Config;
import utils.BitmapTools;

@RunWith(RobolectricTestRunner.class)
public class AddAnewGranteeActivityTest {
    /** The phone's picture store (MediaStore), holding five pictures. */
    public static class Pictures extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query, whatever its uri or selection, returns the same five rows: it saves
            // picture0.jpg to picture4.jpg as 4 by 4 RGB_565 bitmaps in the cache directory
            // through BitmapTools.saveFile and puts their paths in the DATA column.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            for (int i = 0; i < 5; i++) {
                try {
                    cursor.addRow(new Object[]{BitmapTools.saveFile(Bitmap.createBitmap(4, 4, Bitmap.Config.RGB_565),
                            getContext().getCacheDir().getPath(), "picture" + i + ".jpg").getPath()});
                } catch (java.io.IOException e) {
                    // query cannot declare IOException, so a failed save fails the query as
                    // IllegalStateException.
                    throw new IllegalStateException(e);
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private AddAnewGranteeActivity activity;

    @Before
    public void open() throws Exception {
        Host.backend();
        RegisterUser user = new RegisterUser();
        user.setUserid("1");
        Config.getInstance(RuntimeEnvironment.getApplication()).putUser(user);
        activity = Robolectric.buildActivity(AddAnewGranteeActivity.class).setup().get();
    }

    private TextView view(int id) {
        return (TextView) activity.findViewById(id);
    }

    /**
     * Returns the latest toast, which is an older one if this save showed none; each expected tip
     * in fill differs from the one before it, so a missing toast fails the check.
     */
    private String save() {
        activity.findViewById(R.id.save).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Sets the date dialog to May 6 of year, since months count from 0, then the time dialog it
     * opens to hour:30; idling after each OK lets the next dialog or the field update appear.
     */
    private static void answer(int year, int hour) {
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(year, 4, 6);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Fills the form up to the text, as the checks ask for each field, with the tips they show. */
    private void fill() throws Exception {
        // Each save shows the tip of the first failing check, so the fields are filled in the
        // order the checks run.
        assertEquals("请输入标题", save());
        // A 21-character title is refused; 20 is the most allowed.
        view(R.id.titile).setText("一二三四五六七八九十一二三四五六七八九十一");
        assertEquals("标题最多可以输入20个字", save());
        view(R.id.titile).setText("楼道灯坏了");
        assertEquals("请选择地址", save());
        // The address popup opens once the user's houses load; value 1 picks the second house.
        view(R.id.address).performClick();
        Host.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow houses = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((NumberPicker) houses.getContentView().findViewById(R.id.options1)).setValue(1);
        houses.getContentView().findViewById(R.id.btnSubmit).performClick();
        assertEquals(((backend.Cas) Host.backend().app("Cas")).houses("1").get(1).get("address"), view(R.id.address).getText().toString());
        assertEquals("请选择类型", save());
        view(R.id.typeText).performClick();
        // The first option of the type dialog sets the type to 公共.
        ShadowDialog.getLatestDialog().findViewById(R.id.first).performClick();
        assertEquals("公共", view(R.id.typeText).getText().toString());
        String[][] cases = {{"", "", "请输入姓名"}, {"张三", "", "请输入手机号"}, {"张三", "1380013800", "请输入有效的手机号"}};
        for (String[] c : cases) {
            view(R.id.user).setText(c[0]);
            view(R.id.phone).setText(c[1]);
            assertEquals(c[2], save());
        }
        view(R.id.phone).setText("13800138000");
        assertEquals("请选择时间", save());
        view(R.id.time).performClick();
        // The text is read before answering, so the check can show that a refused time leaves the
        // field unchanged.
        String now = view(R.id.time).getText().toString();
        // A 2020 date lies before now and is refused with a toast; the 2030 date below is
        // accepted.
        answer(2020, 9);
        assertEquals("只能选择当前时间之后的时间", ShadowToast.getTextOfLatestToast());
        assertEquals(now, view(R.id.time).getText().toString());
        view(R.id.time).performClick();
        answer(2030, 9);
        assertEquals("2030-5-6 9:30", view(R.id.time).getText().toString());
        assertEquals("请输入保修详情", save());
        view(R.id.content).setText("三楼楼道的灯不亮");
    }

    /** Sends the report; answers the photos of the newest repair the backend keeps. */
    @SuppressWarnings("unchecked")
    private List<String> send() throws Exception {
        // Success finishes the screen with result code 1000 after the 添加成功 toast.
        activity.findViewById(R.id.save).performClick();
        Host.waitFor(activity::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1000, shadowOf(activity).getResultCode());
        Map<String, String> form = new java.util.HashMap<>();
        form.put("userid", "1");
        // The newest repair comes first in Serve_an_RepairList; its repair_img_count must equal
        // the photo list's size, and repaie_name holds the contact's name.
        Map<String, Object> repair = ((List<Map<String, Object>>) ((Map<String, Object>) Host.backend().app("Serve")
                .answer("Serve_an_RepairList", form)).get("repair_list")).get(0);
        List<String> photos = (List<String>) repair.get("repair_img_array");
        assertEquals("楼道灯坏了 三楼楼道的灯不亮 公共 2030-5-6 9:30 张三 " + photos.size(), repair.get("repair_name") + " " + repair.get("repair_describe")
                + " " + repair.get("repair_type") + " " + repair.get("repair_time") + " " + repair.get("repaie_name") + " " + repair.get("repair_img_count"));
        return photos;
    }

    @Test
    public void checksEachFieldAndSendsARepairWithoutPhotos() throws Exception {
        fill();
        assertEquals(0, send().size());
    }

    /** Picks four of the album's five pictures: the grid then holds them and no add tile. */
    private RecyclerView pickFour() throws Exception {
        // Registers Pictures under the media authority, which MediaStore's content uris use, and
        // grants the storage permission so the album can be read.
        Robolectric.setupContentProvider(Pictures.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.recyleTop);
        // The grid starts with only the add tile; its item opens a dialog whose second option
        // starts ImageSelectorActivity for a result.
        Host.waitFor(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).findViewById(R.id.item).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.second).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        ImageSelectorActivity selector = Robolectric.buildActivity(ImageSelectorActivity.class, pick).setup().get();
        RecyclerView pictures = (RecyclerView) selector.findViewById(R.id.images);
        Host.waitFor(() -> pictures.getChildCount() == 5);
        // Clicking all five tries one more than the limit of four; the fifth is refused with a
        // toast.
        for (int i = 0; i < 5; i++) {
            pictures.getChildAt(i).findViewById(R.id.item).performClick();
        }
        assertEquals("最多只能选择4张图片", ShadowToast.getTextOfLatestToast());
        selector.findViewById(R.id.confirm).performClick();
        // The selector's result is handed back by hand; the grid then shows four photos and no add
        // tile, and child 3's delete badge stays hidden until the grid is touched.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(selector).getResultIntent());
        Host.waitFor(() -> grid.getChildCount() == 4);
        assertTrue(grid.getChildAt(3).findViewById(R.id.img_delete).getVisibility() != android.view.View.VISIBLE);
        return grid;
    }

    @Test
    public void sendsAllFourPhotosOfAFullGrid() throws Exception {
        pickFour();
        fill();
        assertEquals(4, send().size());
    }

    @Test
    public void sendsPhotosPickedFromTheAlbumUpToFour() throws Exception {
        RecyclerView grid = pickFour();
        // a touch on the grid shows the photos' delete badges; deleting one brings the add tile back
        long now = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        Host.waitFor(() -> grid.getChildAt(3).findViewById(R.id.img_delete).getVisibility() == android.view.View.VISIBLE);
        // Deleting the first photo leaves three and brings the add tile back as child 3, which has
        // no badge; the adapter still counts four items.
        grid.getChildAt(0).findViewById(R.id.img_delete).performClick();
        Host.waitFor(() -> grid.getChildAt(3).findViewById(R.id.img_delete).getVisibility() != android.view.View.VISIBLE);
        assertEquals(4, grid.getAdapter().getItemCount());
        // Clicking the second tile previews the three photos at position 1; building the preview
        // checks that it starts from that intent.
        grid.getChildAt(1).findViewById(R.id.item).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullScreenPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(3, preview.getStringArrayListExtra("images").size());
        assertEquals(1, preview.getIntExtra("position", 0));
        Robolectric.buildActivity(FullScreenPreviewActivity.class, preview).setup();
        // the first photo dragged onto the third: the one shown second is now the first of the list
        String second = preview.getStringArrayListExtra("images").get(1);
        android.view.View shown = grid.getChildAt(1);
        // Calls onMove directly with the holders of children 0 and 2, as a drag would; shown still
        // holds the view that was second before the move.
        new ItemDragHelperCallback((RecycleAdapter) grid.getAdapter()).onMove(grid, grid.getChildViewHolder(grid.getChildAt(0)), grid.getChildViewHolder(grid.getChildAt(2)));
        shown.findViewById(R.id.item).performClick();
        preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(second, preview.getStringArrayListExtra("images").get(preview.getIntExtra("position", -1)));
        // The three remaining photos are sent as .jpg files.
        fill();
        List<String> photos = send();
        assertEquals(3, photos.size());
        assertTrue(photos.get(0).endsWith(".jpg"));
    }
}
