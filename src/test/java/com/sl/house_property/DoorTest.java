/*
 * Robolectric tests of the door screens against the loopback backend: the door code page, sharing
 * it, visitor passwords and QR codes, the owner's self-renewing QR code, and a user who has no
 * house. Each test starts with user 1 stored as the logged-in user. Helpers post backend calls
 * through the app's Loader, read bitmaps and texts out of views, and open a door screen by
 * clicking through EntranceguardActivity. Every wait goes through Host.waitFor, which idles the
 * main looper until its condition holds.
 */
package com.sl.house_property;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.cutil.ScreenUtils;
import com.google.gson.Gson;

import http.ApiConfig;

import java.util.HashMap;
import java.util.Map;

import my_loader.Loader;
import my_loader.Resultcode;

import my_view.ConfirmDialog;
import my_view.ConfirmViewDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import entity.RegisterUser;
import tools.Config;
import utils.Md5;

@RunWith(RobolectricTestRunner.class)
public class DoorTest {
    /**
     * Runs before each test: points the app at the backend, then stores user 1 as though it had
     * logged in.
     */
    @Before
    public void logIn() throws Exception {
        Host.backend();
        logIn("1", "13800138000");
    }

    public static void logIn(String userid, String phone) {
        RegisterUser user = new RegisterUser();
        user.setUserid(userid);
        user.setPhone(phone);
        // Only userid and phone are set on the stored user.
        Config.getInstance(RuntimeEnvironment.getApplication()).putUser(user);
    }

    /** a new user, registered through the backend with the code its SMS gateway sent: no house bound */
    private static void registerWithoutHouse(String phone) throws Exception {
        call("SendCode", "sendto", phone, "action", "register");
        // The code is the one the backend's SMS record holds for this phone and the register
        // action, so SendCode has to run first.
        Object user = call("UserReg", "phone", phone, "password", "abc123", "code", Host.backend().sms().sent(phone, "register")).data;
        // data is a plain Object, so serializing and reparsing it turns it into a RegisterUser.
        Config.getInstance(RuntimeEnvironment.getApplication()).putUser(new Gson().fromJson(new Gson().toJson(user), RegisterUser.class));
    }

    private static Resultcode call(String cls, String... fields) throws Exception {
        Map<String, String> form = new HashMap<>();
        form.put("app", "Cas");
        form.put("class", cls);
        // The sign is the MD5 of app, class and the shared secret, e.g. for SendCode the text
        // CasSendCode followed by the secret.
        form.put("sign", Md5.md5("Cas" + cls + Md5.secret));
        // Fields come as name, value pairs; an odd count throws on the missing value.
        for (int i = 0; i < fields.length; i += 2) {
            form.put(fields[i], fields[i + 1]);
        }
        // A one-element array lets the lambda hand the answer back to this method.
        Resultcode[] answer = new Resultcode[1];
        new Loader().getMovie(ApiConfig.BASE_URL, form).subscribe(r -> answer[0] = r);
        Host.waitFor(() -> answer[0] != null);
        return answer[0];
    }

    private static Bitmap image(ImageView view) {
        // Throws ClassCastException unless the view shows a BitmapDrawable.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private static String text(Object view, int id) {
        // Takes an Activity or a Dialog; any other object fails the cast.
        return ((TextView) (view instanceof Activity ? ((Activity) view).findViewById(id) : ((Dialog) view).findViewById(id))).getText().toString();
    }

    private CodeActivity code() throws Exception {
        CodeActivity activity = Robolectric.buildActivity(CodeActivity.class, new Intent()).setup().get();
        // The page is ready once the four-character door password has arrived.
        Host.waitFor(() -> activity.mDataBinding.password.getText().length() == 4);
        return activity;
    }

    @Test
    public void doorCodeIsDrawnAndLeadsToTheOtherDoorParts() throws Exception {
        CodeActivity activity = code();
        assertNotNull(image(activity.mDataBinding.qrcode));
        // The password opens a dialog that cannot be cancelled and repeats the same code; the QR
        // code opens a cancellable one; visitor leads to EntranceguardActivity.
        activity.mDataBinding.password.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MarkingFinishAwardDialong);
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(text(activity, R.id.password), text(dialog, R.id.code_text));
        activity.mDataBinding.qrcode.performClick();
        assertTrue(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
        activity.mDataBinding.visitor.performClick();
        assertEquals(EntranceguardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sharingDrawsTheCodeAndHandsItToWeChat() throws Exception {
        CodeActivity activity = code();
        String password = text(activity, R.id.password);
        activity.mDataBinding.share.performClick();
        // Each character except the last gets a trailing space, so 1234 is shown as 1 2 3 4.
        assertEquals(password.replaceAll("(.)(?!$)", "$1 "), text(activity, R.id.title2));
        assertNotNull(image((ImageView) activity.findViewById(R.id.myImage)));
        // The share layout has to be measured before sharing draws it.
        Host.waitFor(() -> activity.findViewById(R.id.ly_all).getWidth() > 0);
        activity.findViewById(R.id.tv_share).performClick();
        assertNotNull(activity.findViewById(R.id.ly_all));
    }

    private <T extends Activity> T open(Class<T> screen, int button) throws Exception {
        EntranceguardActivity door = Robolectric.buildActivity(EntranceguardActivity.class, new Intent()).setup().get();
        // The button is clicked only after the page has loaded its list.
        Host.waitFor(() -> door.list != null);
        door.findViewById(button).performClick();
        Intent intent = shadowOf(door).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void visitorGetsAPasswordOrAQrCodeForTheChosenHouse() throws Exception {
        EntranceguardControl1Activity control1 = open(EntranceguardControl1Activity.class, R.id.control1);
        assertEquals("授权访客密码", text(control1, R.id.title));
        control1.mDataBinding.myradio.check(1001);
        control1.mDataBinding.telephone.setText("13900139000");
        control1.mDataBinding.confirm.performClick();
        Host.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The visitor password has four digits, and the third line names the phone it was sent to.
        assertTrue(text(dialog, R.id.title2).matches("\\d{4}"));
        assertEquals("密码已发送到13900139000", text(dialog, R.id.title3));
        // Clicking the confirm text dismisses the dialog with no listener set; the second round
        // checks that a set listener is also called.
        dialog.findViewById(R.id.title4).performClick();
        assertFalse(dialog.isShowing());
        boolean[] confirmed = {false};
        ((ConfirmDialog) dialog).setClicklistener(new ConfirmDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                confirmed[0] = true;
            }

            @Override
            public void doCancel() {
            }
        });
        dialog.show();
        dialog.findViewById(R.id.title4).performClick();
        assertTrue(confirmed[0] && !dialog.isShowing());

        EntranceguardControl2Activity control2 = open(EntranceguardControl2Activity.class, R.id.control2);
        control2.mDataBinding.myradio21.setChecked(true);
        control2.mDataBinding.confirm.performClick();
        Host.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmViewDialog);
        dialog = ShadowDialog.getLatestDialog();
        // The QR dialog is titled with the house address shown on the page.
        assertEquals(control2.mDataBinding.tvAddress.getText().toString(), text(dialog, R.id.title2));
        assertNotNull(image((ImageView) dialog.findViewById(R.id.image)));
    }

    @Test
    public void ownersQrCodeIsSizedToTheScreenAndRenewedTillTheScreenCloses() throws Exception {
        ActivityController<QRcodeActivity> screen = Robolectric.buildActivity(QRcodeActivity.class, new Intent()).setup();
        QRcodeActivity activity = screen.get();
        Host.waitFor(() -> activity.mDataBinding.qrcode.getDrawable() != null);
        // The code is 70% of the screen width, e.g. 756 pixels on a 1080-pixel-wide screen.
        assertEquals((int) (ScreenUtils.getScreenWidth() * 0.7), image(activity.mDataBinding.qrcode).getWidth());
        // The renewal runnable stays posted while the screen is open and is removed once it is
        // destroyed.
        assertTrue(activity.handler.hasCallbacks(activity.runnable));
        screen.pause().stop().destroy();
        assertFalse(activity.handler.hasCallbacks(activity.runnable));
    }

    @Test
    public void withoutAHouseThereIsNoCode() throws Exception {
        registerWithoutHouse("13700001010");
        EntranceguardActivity door = Robolectric.buildActivity(EntranceguardActivity.class, new Intent()).setup().get();
        // The button is tried once the loading dialog is gone, after the page has learned there is
        // no house.
        Host.waitFor(() -> !door.progressDialog.isShowing());
        door.findViewById(R.id.control2).performClick();
        assertEquals("您没有房屋", ShadowToast.getTextOfLatestToast());
        Robolectric.buildActivity(CodeActivity.class, new Intent()).setup();
        // Opening CodeActivity directly gives the same toast, so two toasts are counted in all.
        Host.waitFor(() -> "您没有房屋".equals(ShadowToast.getTextOfLatestToast()) && ShadowToast.shownToastCount() == 2);
    }
}
