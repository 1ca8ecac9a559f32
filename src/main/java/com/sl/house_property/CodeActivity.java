/*
 * Shows the owner's door code. On create it requests the code from the server, then draws it as a
 * QR bitmap beside the password, address and expiry, and wires taps on the QR image, the password
 * and the share button. The progress dialog stays up during the request, and the request is
 * registered with addSubscription so leaving the screen cancels it. The visitor button opens
 * EntranceguardActivity.
 */
package com.sl.house_property;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.internal.LinkedTreeMap;
import com.lxj.xpopup.XPopup;
import com.sl.house_property.databinding.ActivityCodeBinding;
import com.sl.house_property.discovery.ShareCodeDialog;

import entity.RegisterUser;

import http.ApiConfig;

import java.util.HashMap;
import java.util.Map;

import my_loader.Loader;
import my_loader.Resultcode;

import rx.functions.Action1;

import tools.Config;

import utils.Md5;
import utils.QRCodeUtil;

/**
 * 门禁二维码：业主的开门码（二维码和密码），可放大、分享给访客，或进入访客授权
 */
public class CodeActivity extends BaseActivity<ActivityCodeBinding> {

    private Loader mGankLoader;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbr("门禁二维码", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, 0, null, 0, null, 0, null, "");
        mDataBinding.visitor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CodeActivity.this, EntranceguardActivity.class));
            }
        });
        getGankList();
    }

    private void getGankList() {
        RegisterUser user = Config.getInstance(this).getUser();
        Map<String, String> p = new HashMap<>();
        // When no user is stored, the request is sent with userid "0".
        if (user != null)
            p.put("userid", user.getUserid());
        else p.put("userid", "" + 0);
        p.put("app", "Door");
        p.put("class", "GetownerCode");
        // The signature is the MD5 of the app and class values joined in that order, followed by
        // the shared secret.
        p.put("sign", Md5.md5("DoorGetownerCode" + Md5.secret));
        progressDialog.setMessage(getString(R.string.requsting));
        progressDialog.show();
        mGankLoader = new Loader();
        addSubscription(mGankLoader.getMovie(ApiConfig.BASE_URL, p).subscribe(new Action1<Resultcode>() {
            @Override
            public void call(Resultcode resultcode) {
                progressDialog.dismiss();
                // Status 0 means success; any other status shows the server's msg as a notice
                // toast.
                if (resultcode.status == 0) {
                    // Gson turns the untyped data field into a LinkedTreeMap. qrcode, password,
                    // time and address must each be a string or absent, because any other type
                    // fails the String cast.
                    LinkedTreeMap code = (LinkedTreeMap) resultcode.data;
                    showCode((String) code.get("qrcode"), (String) code.get("password"), (String) code.get("time"), (String) code.get("address"));
                } else {
                    setToast(1, resultcode.msg);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                progressDialog.dismiss();
                // Transport and parsing failures arrive here; the dialog is closed first so the
                // screen does not stay blocked.
                setToast(2, getString(R.string.getdatafailure));
                throwable.printStackTrace();
            }
        }));
    }

    private void showCode(final String qrcode, final String password, final String time, final String address) {
        // One size serves as both width and height, so the QR bitmap is square.
        int size = QRCodeUtil.dip2px(this, 220);
        mDataBinding.qrcode.setImageBitmap(QRCodeUtil.createQRCodeBitmap(qrcode, size, size));
        mDataBinding.password.setText(password);
        // Example: address "A" and time "T" display as "A  有效期至T", with two spaces between them.
        mDataBinding.time.setText(address + "  有效期至" + time);
        // These listeners are attached only after a successful load and capture that load's
        // values, so taps act on the code currently shown.
        mDataBinding.qrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RedPackagedialog.build(CodeActivity.this).showAwardRedPackagedialog(qrcode);
            }
        });
        mDataBinding.password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RedPackagedialog.build(CodeActivity.this).showAwardRedPackagedialogtwo(password);
            }
        });
        mDataBinding.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog gets the password together with its expiry and address, plus the code
                // text; XPopup then shows it as a custom popup.
                ShareCodeDialog dialog = new ShareCodeDialog(CodeActivity.this);
                dialog.setPwd(password, time, address);
                dialog.setCode(qrcode);
                new XPopup.Builder(CodeActivity.this).asCustom(dialog).show();
            }
        });
    }
}
