/*
 * Feedback screen: the submit button reads the trimmed text, rejects empty input with a tip and
 * posts the rest with the user id as an AddAdvise request. A non-cancelable progress dialog covers
 * the request. On status 0 the screen shows a success toast and closes; otherwise it shows the
 * server message. A failed request shows a generic error.
 */
package com.sl.house_property;

import android.os.Bundle;
import android.view.View;

import com.sl.house_property.databinding.ActivityAdeviseBinding;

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
 * 意见反馈
 */
public class AdeviseActivity extends BaseActivity<ActivityAdeviseBinding> implements View.OnClickListener {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_adevise;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar's back action closes the screen.
        setAbr(getString(R.string.setting_advise), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }, 0, null, 0, null, 0, null, "");
        mDataBinding.submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        String content = mDataBinding.content.getText().toString().trim();
        if (content.length() == 0) {
            setToast(getString(R.string.advise_tip));
            return;
        }
        RegisterUser user = Config.getInstance(this).getUser();
        Map<String, String> map = new HashMap<>();
        // When no user is stored, the id sent is "0".
        map.put("userid", user != null ? user.getUserid() : "0");
        map.put("content", content);
        // The sign is the MD5 of the app and class names joined, followed by Md5.secret, as in the
        // other requests in this code.
        map.put("sign", Md5.md5("CasAddAdvise" + Md5.secret));
        map.put("app", "Cas");
        map.put("class", "AddAdvise");
        progressDialog.setMessage(getString(R.string.requsting));
        // Not cancelable, so the user cannot dismiss the dialog while the request runs.
        progressDialog.setCancelable(false);
        progressDialog.show();
        addSubscription(new Loader().getMovie(ApiConfig.BASE_URL, map).subscribe(new Action1<Resultcode>() {
            @Override
            public void call(Resultcode resultcode) {
                // Both callbacks dismiss the dialog before doing anything else.
                progressDialog.dismiss();
                if (resultcode.status != 0) {
                    setToast(resultcode.msg);
                    return;
                }
                setToast("提交成功");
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
