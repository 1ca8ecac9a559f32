/*
 * Shows one service order fetched by its id and lets the user pay it while its status is "1".
 * onCreate reads the order id and order number from the launching Intent. It then calls getDetail,
 * which builds the signed request, and getGankList sends it behind a non-cancelable progress
 * dialog. A successful reply is parsed into ServiceRecordDetail, and its first serve_order_info
 * entry is bound to the layout and decides whether the pay button is visible. Paying starts
 * MyPayActivity with request code 5000, and a result code of 1 reloads the detail so the shown
 * status follows the payment.
 */
package com.sl.house_property.user;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.sl.house_property.BaseActivity;
import com.sl.house_property.R;
import com.sl.house_property.databinding.ActivityMyServiceDetailBinding;

import entity.RegisterUser;
import entity.ServiceRecordDetail;

import http.ApiConfig;

import java.util.HashMap;
import java.util.Map;

import my_loader.Loader;
import my_loader.Resultcode;

import rx.functions.Action1;

import tools.Config;

import utils.Md5;

public class MyServiceDetailActivity extends BaseActivity<ActivityMyServiceDetailBinding> {

    private String serve_order_id;
    private String serveOrderNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbr("服务详情", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, 0, null, 0, null, 0, null, "");

        // The amount comes from the first serve_order_info entry of the last loaded detail, and
        // the order number is the Intent extra passed through unchanged.
        mDataBinding.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyServiceDetailActivity.this, MyPayActivity.class);
                intent.putExtra("payNumber", detail.getServe_order_info().get(0).getServe_order_money());
                intent.putExtra("title", "家政缴费");
                intent.putExtra("feeCategory", "1");
                intent.putExtra("serve_order_number", serveOrderNumber);
                startActivityForResult(intent, 5000);
            }
        });
        // These extras are read before getDetail runs, because its request needs serve_order_id,
        // and the dialog must exist before getGankList shows it.
        serve_order_id = getIntent().getStringExtra("orderId");
        serveOrderNumber = getIntent().getStringExtra("serveOrderNumber");
        progressDialog = new ProgressDialog(this);
        getDetail();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a reply from the pay screen (5000) with result 1 triggers a reload; backing out or
        // any other result keeps the current view.
        if (5000 == requestCode && 1 == resultCode) {
            getDetail();
        }
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_service_detail;
    }


    private ProgressDialog progressDialog;


    /**
     * A missing logged-in user is sent as userid "0". The signature is the md5 of the app and
     * class values joined with Md5.secret, so changing either parameter requires changing the
     * signed string too.
     */
    private void getDetail() {
        RegisterUser user = Config.getInstance(this).getUser();
        Map<String, String> params = new HashMap<>();
        if (user != null) {
            params.put("userid", user.getUserid());
        } else {
            params.put("userid", "0");
        }
        params.put("app", "Serve");
        params.put("serve_order_id", serve_order_id);
        params.put("class", "Serve_an_ServeOrderInfo");

        params.put("sign", Md5.md5("ServeServe_an_ServeOrderInfo" + Md5.secret));
        String requstStr = getResources().getString(R.string.requsting);
        getGankList(ApiConfig.BASE_URL, params, requstStr, 0);

    }

    private ServiceRecordDetail detail;

    private void getGankList(String url, Map<String, String> params, String requstStr, final int requstCode) {
        progressDialog.setMessage(requstStr);
        progressDialog.setCancelable(false);
        progressDialog.show();

        addSubscription(new Loader().getMovie(url, params)

                .subscribe(new Action1<Resultcode>() {
                    @Override
                    public void call(Resultcode resultcode) {
                        progressDialog.dismiss();
                        // A non-zero status shows the server message and leaves the screen as it
                        // was; only status 0 is parsed.
                        if (resultcode.status != 0)
                            setToast(resultcode.msg);

                        if (resultcode.status == 0) {
                            // data arrives as a generic Gson map, so it is written back to JSON
                            // and read again to get the typed ServiceRecordDetail; element 0 of
                            // serve_order_info is the order shown.
                            final String jsonString = new Gson().toJson((LinkedTreeMap) resultcode.data);
                            detail = new Gson().fromJson(jsonString, ServiceRecordDetail.class);
                            ServiceRecordDetail.ServeOrderInfoBean serveOrderInfoBean = detail.getServe_order_info().get(0);
                            mDataBinding.setDetail(serveOrderInfoBean);

                            // The pay button is visible only for status "1"; after a reload that
                            // returns any other status it is hidden.
                            if (serveOrderInfoBean.getServe_order_status().equals("1")) {
                                mDataBinding.save.setVisibility(View.VISIBLE);
                            } else {
                                mDataBinding.save.setVisibility(View.GONE);
                            }


                        }

                    }

                }, new Action1<Throwable>() {

                    @Override
                    public void call(Throwable throwable) {
                        // Dismissing here keeps the modal dialog from blocking the screen after a
                        // failed request; the previously bound detail stays.
                        progressDialog.dismiss();
                        setToast(getString(R.string.getdatafailure));
                        throwable.printStackTrace();

                    }
                }));
    }


}
