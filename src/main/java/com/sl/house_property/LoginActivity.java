/*
 * Login screen: the login button validates phone and password locally, then sends a UserLogin
 * request. On status 0 the returned user is stored through Config and the screen closes, first
 * opening MainTabActivity when this screen is the task root. The register and forgot-password
 * buttons open their own screens.
 */
package com.sl.house_property;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cutil.RegexUtils;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.sl.house_property.databinding.ActivityLoginBinding;

import entity.RegisterUser;

import http.ApiConfig;

import java.util.HashMap;
import java.util.Map;

import my_loader.Loader;
import my_loader.Resultcode;

import rx.functions.Action1;

import tools.Config;

import utils.Md5;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> implements View.OnClickListener {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbr(getString(R.string.login), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }, 0, null, 0, null, 0, null, "");
        mDataBinding.login.setOnClickListener(this);
        mDataBinding.register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
            }
        });
        mDataBinding.forgetpwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginActivity.this, ForgetPwdActivity.class));
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Both fields are trimmed, so surrounding spaces are neither validated nor sent.
        String phone = mDataBinding.phone.getText().toString().trim();
        String password = mDataBinding.password.getText().toString().trim();
        // Checks run in order and stop at the first failure, each with its own tip: empty phone,
        // malformed phone, empty password, then a password failing checkPassword.
        if (phone.length() == 0) {
            setToast(getString(R.string.me_input_phone_tip));
            return;
        }
        if (!RegexUtils.isMobileExact(phone)) {
            setToast(getString(R.string.me_input_phone_error_tip));
            return;
        }
        if (password.length() == 0) {
            setToast(getString(R.string.me_input_password_tip));
            return;
        }
        // Fully qualified because the imported RegexUtils is the com.cutil one.
        if (!tools.RegexUtils.checkPassword(password)) {
            setToast(getString(R.string.me_input_password_fail_tip));
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", password);
        // Sign built as in the other requests: MD5 of app plus class, followed by Md5.secret.
        map.put("sign", Md5.md5("CasUserLogin" + Md5.secret));
        map.put("app", "Cas");
        map.put("class", "UserLogin");
        login(map);
    }

    //登录
    private void login(Map<String, String> map) {
        progressDialog.setMessage(getString(R.string.logining));
        progressDialog.setCancelable(false);
        progressDialog.show();
        addSubscription(new Loader().getMovie(ApiConfig.BASE_URL, map).subscribe(new Action1<Resultcode>() {
            @Override
            public void call(Resultcode resultcode) {
                progressDialog.dismiss();
                if (resultcode.status != 0) {
                    setToast(resultcode.msg);
                    return;
                }
                Gson gson = new Gson();
                // data is cast to the LinkedTreeMap that Gson builds for a JSON object, then
                // serialized and parsed again to map its fields onto RegisterUser.
                RegisterUser user = gson.fromJson(gson.toJson((LinkedTreeMap) resultcode.data), RegisterUser.class);
                Config.getInstance(LoginActivity.this).putUser(user);
                setToast(getString(R.string.loginsucess));
                // When login is the first screen in its task, finishing it would leave nothing
                // open, so the main tab screen starts first; when another screen opened login,
                // finishing returns to that screen.
                if (isTaskRoot()) {
                    startActivity(new Intent(LoginActivity.this, MainTabActivity.class));
                }
                finish();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                progressDialog.dismiss();
                setToast(getString(R.string.getdatafailure));
                throwable.printStackTrace();
            }
        }));
    }
}
