/*
 * Robolectric test of resetting a forgotten password from the login screen against the loopback
 * backend. cas posts a signed Cas form straight over OkHttp and parses the JSON answer, and
 * newUser registers an account with the code the backend's SMS record holds; both are
 * package-visible for other tests. The test enters a wrong code first, then the right one, and
 * finally tries both passwords against the backend.
 */
package com.sl.house_property;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import entity.RegisterUser;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import utils.Md5;

@RunWith(RobolectricTestRunner.class)
public class ForgetPwdActivityTest {
    /** Posts a Cas call to the backend as the app does and answers its {status, msg, data}. */
    static JsonObject cas(String cls, String... fields) throws Exception {
        // Signed as the app signs: MD5 of Cas, the class name and the shared secret.
        FormBody.Builder form = new FormBody.Builder().add("app", "Cas").add("class", cls).add("sign", Md5.md5("Cas" + cls + Md5.secret));
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        Request request = new Request.Builder().url(Host.backend().url()).post(form.build()).build();
        // A synchronous call on the test thread; the body is read once and parsed into a
        // JsonObject.
        return new Gson().fromJson(new OkHttpClient().newCall(request).execute().body().string(), JsonObject.class);
    }

    /** A new account with the code its SMS brings. */
    static RegisterUser newUser(String phone, String password) throws Exception {
        cas("SendCode", "sendto", phone, "action", "register");
        JsonObject user = cas("UserReg", "phone", phone, "password", password, "code", Host.backend().sms().sent(phone, "register"));
        // Only the data member is mapped into the RegisterUser.
        return new Gson().fromJson(user.get("data"), RegisterUser.class);
    }

    private static void fill(ForgetPwdActivity activity, String code) {
        activity.mDataBinding.logincode.setText(code);
        activity.mDataBinding.editpaw.setText("new456");
        activity.mDataBinding.editpawAGAIN.setText("new456");
        activity.mDataBinding.register.performClick();
    }

    @Test
    public void theCodeSetsANewPassword() throws Exception {
        String phone = "13900000101";
        newUser(phone, "old123");
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.mDataBinding.forgetpwd.performClick();
        ForgetPwdActivity activity = Robolectric.buildActivity(ForgetPwdActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        activity.mDataBinding.registerphone.setText(phone);
        activity.mDataBinding.getcode.performClick();
        // The code is read from the backend only after the app's request has reached it.
        Host.waitFor(() -> Host.backend().sms().sent(phone, "forgotpassword") != null);
        String code = Host.backend().sms().sent(phone, "forgotpassword");
        // Picks a six-digit code that cannot equal the sent one, so the first attempt has to fail.
        fill(activity, code.equals("111111") ? "222222" : "111111");
        Host.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        fill(activity, code);
        Host.waitFor(activity::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // Status 1 refuses the old password and 0 accepts the new one.
        assertEquals(1, cas("UserLogin", "phone", phone, "password", "old123").get("status").getAsInt());
        assertEquals(0, cas("UserLogin", "phone", phone, "password", "new456").get("status").getAsInt());
    }
}
