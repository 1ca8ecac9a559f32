/*
 * Exercises the profile screen under Robolectric against the test backend. open stores a local
 * user with an outdated nickname and gender and starts the screen, which then shows the server's
 * profile over it. Tests edit the nickname, the gender dialog and the birthday dialog, save
 * through the title bar's right_text, and check what ends up in Config's stored user. Robolectric
 * only records started activities, so pickAvatar walks the picture flow by hand: the screen starts
 * SelectPicDanimicActivity, which starts the gallery, and each result is fed back in reverse
 * order.
 */
package com.sl.house_property;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import com.sl.house_property.user.MyUserMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import entity.RegisterUser;
import tools.Config;
import utils.SelectPicDanimicActivity;

@RunWith(RobolectricTestRunner.class)
public class MyUserMessageTest {
    /**
     * Replaced by each call to open, so a second open in one test works on a fresh screen.
     */
    private MyUserMessage activity;

    /** opens the screen as Main4Fragment does, for a user kept on the phone with a stale nickname */
    private void open(String userid) throws Exception {
        Host.backend();
        RegisterUser user = new RegisterUser();
        user.setUserid(userid);
        // The stale nickname lets tests tell when the server data has arrived: the shown nickname
        // stops being this value.
        user.setNickname("旧名");
        // Stored as "0" so that a stored gender of "1" can only come from a save.
        user.setGender("0");
        Config.getInstance(RuntimeEnvironment.getApplication()).putUser(user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyUserMessage.class).putExtra("usertitile", "个人信息");
        // No wait here; each test waits on the field it cares about.
        activity = Robolectric.buildActivity(MyUserMessage.class, intent).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void pickDate(int year, int month, int day) {
        // DatePickerDialog months are zero-based, so month 4 is shown and saved as 05.
        activity.mDataBinding.mybirthday.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // AlertDialog hands button clicks to its listener through a main-thread message, so the
        // looper is idled before the caller reads the result.
        ShadowLooper.idleMainLooper();
    }

    /** the user picks a 300x200 picture from the gallery app, through SelectPicDanimicActivity */
    private void pickAvatar() throws Exception {
        // A real 300x200 picture, so the screen has pixels to shrink; the uploaded file is later
        // asserted to be 100 wide.
        File png = new File(activity.getCacheDir(), "gallery.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        activity.mDataBinding.myphoto.performClick();
        // The recorded intent is both the one to build the picker from and the key when its result
        // is returned below.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        SelectPicDanimicActivity picker = Robolectric.buildActivity(SelectPicDanimicActivity.class, chooser).setup().get();
        picker.findViewById(R.id.pickphoto).performClick();
        Intent gallery = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // The picker gets the file URI back as if from the gallery, and its own result intent is
        // then forwarded to the profile screen.
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    @Test
    public void loadsEditsSavesAndUploadsTheAvatar() throws Exception {
        open("1");
        // The server's profile has replaced the stale local one.
        Host.waitFor(() -> !"旧名".equals(text(R.id.mynickname)));
        activity.mDataBinding.mynickname.setText("小王");
        activity.mDataBinding.mymale.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.male).performClick();
        pickDate(1990, 4, 6);
        activity.findViewById(R.id.right_text).performClick();
        // Only a completed save can make the stored gender "1", so this wait marks the save as
        // done.
        Host.waitFor(() -> "1".equals(Config.getInstance(activity).getUser().getGender()));
        assertEquals("小王", Config.getInstance(activity).getUser().getNickname());
        assertEquals("1990-05-06", Config.getInstance(activity).getUser().getBirthday());

        pickAvatar();
        Host.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        String avatar = Config.getInstance(activity).getUser().getAvatar();
        // The avatar must be served from the backend's file path, derived from its API URL by
        // swapping the final path segment.
        assertTrue(avatar, avatar.startsWith(Host.backend().url().replace("/api/", "/files/")));
        try (InputStream in = new URL(avatar).openStream()) {
            // Downloads the uploaded file and checks it was shrunk from 300 to 100 wide.
            assertEquals(100, BitmapFactory.decodeStream(in).getWidth());
        }
        // Saving again must keep the uploaded avatar and not write back the value the screen
        // loaded earlier.
        activity.findViewById(R.id.right_text).performClick();
        Host.waitFor(() -> !activity.progressDialog.isShowing());
        assertEquals(avatar, Config.getInstance(activity).getUser().getAvatar());
        activity.onBackPressed();
        // 205 is the result after a successful change; the refused-upload test expects
        // RESULT_CANCELED instead.
        assertEquals(205, shadowOf(activity).getResultCode());

        // Reopening stores the stale local user again, so the values shown must come from the
        // server.
        open("1");
        Host.waitFor(() -> "小王".equals(text(R.id.mynickname)));
        assertEquals("男", text(R.id.mymale));
        assertEquals("1990-05-06", text(R.id.mybirthday));
    }

    @Test
    public void aPhotoTakenWhileThePickerWasRecreatedIsFound() throws Exception {
        open("1");
        activity.mDataBinding.myphoto.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        ActivityController<SelectPicDanimicActivity> picker = Robolectric.buildActivity(SelectPicDanimicActivity.class, chooser).setup();
        picker.get().findViewById(R.id.takephoto).performClick();
        Intent camera = shadowOf(picker.get()).getNextStartedActivityForResult().intent;
        // the camera app writes the photo to the file the picker named (content://<provider>/cache/<name>)
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo is written where the camera would write it: the output URI's last path segment
        // names the file in the cache dir.
        try (OutputStream out = new FileOutputStream(new File(activity.getCacheDir(), photo.getLastPathSegment()))) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // recreate destroys and rebuilds the picker, so the result below reaches a new instance
        // that must still find the photo.
        picker.recreate();
        // A camera given EXTRA_OUTPUT returns no data intent, so null is passed and the picker has
        // to locate the file from its own record.
        shadowOf(picker.get()).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(picker.get()).getResultCode());
    }

    @Test
    public void futureBirthdayAndEmptyNicknameShowTheirTips() throws Exception {
        open("1");
        Host.waitFor(() -> !"旧名".equals(text(R.id.mynickname)));
        String birthday = text(R.id.mybirthday);
        // Month 0 is January; a date far in the future must be refused.
        pickDate(2999, 0, 1);
        assertEquals("只能选择当前日期之前的日期", ShadowToast.getTextOfLatestToast());
        // The refused date leaves the shown birthday unchanged.
        assertEquals(birthday, text(R.id.mybirthday));
        activity.mDataBinding.mynickname.setText("");
        activity.findViewById(R.id.right_text).performClick();
        Host.waitFor(() -> "请输入昵称".equals(ShadowToast.getTextOfLatestToast()));
        // The refused save leaves the stored user untouched.
        assertEquals("旧名", Config.getInstance(activity).getUser().getNickname());
    }

    @Test
    public void uploadRefusedForAUserTheBackendDoesNotKnow() throws Exception {
        // User "99" is unknown to the backend, so the upload is refused.
        open("99");
        pickAvatar();
        Host.waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // The avatar stays null because the refused upload never set it.
        assertNull(Config.getInstance(activity).getUser().getAvatar());
        activity.onBackPressed();
        // Nothing changed, so leaving the screen reports RESULT_CANCELED and not 205.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
