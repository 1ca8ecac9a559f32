/*
 * Change-password screen: the save button validates the old password, the new password and its
 * repeat, then sends a ModifyPassword request with the user id. On status 0 it shows a success
 * toast and closes; otherwise it shows the server message. A failed request shows a generic error.
 */
package com.sl.house_property;

import android.os.Bundle;
import android.view.View;

import com.sl.house_property.databinding.ActivityModifyPswdBinding;

import entity.RegisterUser;

import http.ApiConfig;

import java.util.HashMap;
import java.util.Map;

import my_loader.Loader;
import my_loader.Resultcode;

import rx.functions.Action1;

import tools.Config;

import utils.Md5;

/**
 * 修改密码：原密码、新密码、再次输入
 */
public class ModifyPswdActivity extends BaseActivity<ActivityModifyPswdBinding> implements View.OnClickListener {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_modify_pswd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbr(getString(R.string.setting_modify_pswd), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }, 0, null, 0, null, 0, null, "");
        mDataBinding.save.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        String oldPassword = mDataBinding.oldpaw.getText().toString().trim();
        String password = mDataBinding.editpaw.getText().toString().trim();
        // Checks stop at the first failure: empty old password, empty new password, new password
        // failing checkPassword, empty repeat, then a repeat that does not match.
        if (oldPassword.length() == 0) {
            setToast(getString(R.string.modify_old_password_tip));
            return;
        }
        if (password.length() == 0) {
            setToast(getString(R.string.me_input_password_tip));
            return;
        }
        // Only the new password's format is checked; the old one is just required.
        if (!tools.RegexUtils.checkPassword(password)) {
            setToast(getString(R.string.me_input_password_fail_tip));
            return;
        }
        if (mDataBinding.editpawAGAIN.getText().toString().trim().length() == 0) {
            setToast(getString(R.string.me_input_again_password_tip));
            return;
        }
        // Comparison is exact after trimming, so "abc123" matches " abc123 " but not "ABC123".
        if (!password.equals(mDataBinding.editpawAGAIN.getText().toString().trim())) {
            setToast(getString(R.string.me_password_Inconsistent_tip));
            return;
        }
        RegisterUser user = Config.getInstance(this).getUser();
        Map<String, String> map = new HashMap<>();
        // Sent as "0" when no user is stored.
        map.put("userid", user != null ? user.getUserid() : "0");
        map.put("oldpassword", oldPassword);
        map.put("password", password);
        map.put("sign", Md5.md5("CasModifyPassword" + Md5.secret));
        map.put("app", "Cas");
        map.put("class", "ModifyPassword");
        progressDialog.setMessage(getString(R.string.requsting));
        // Not cancelable while the request runs.
        progressDialog.setCancelable(false);
        progressDialog.show();
        addSubscription(new Loader().getMovie(ApiConfig.BASE_URL, map).subscribe(new Action1<Resultcode>() {
            @Override
            public void call(Resultcode resultcode) {
                // Both callbacks dismiss the dialog first.
                progressDialog.dismiss();
                if (resultcode.status != 0) {
                    setToast(resultcode.msg);
                    return;
                }
                setToast(getString(R.string.changpawdsucess));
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
