/*
 * Lets the user pay a fee or top up a balance through Alipay. The amount comes from the intent and
 * can be edited only for category 3, where an input filter limits what can be typed. Confirming
 * checks the chosen method and the amount, then asks the server for the Alipay merchant
 * configuration. That response feeds execAliPay, which builds an order id and a callback URL from
 * feeCategory and hands everything to AliPayManager. A successful payment returns result code 1
 * with the bill number and closes the screen.
 */
package com.sl.house_property.user;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.view.View;

import com.cutil.StringUtils;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.sl.house_property.BaseActivity;
import com.sl.house_property.R;
import com.sl.house_property.databinding.ActivityPayChargeBinding;

import entity.RegisterUser;

import http.ApiConfig;

import java.util.HashMap;
import java.util.Map;

import my_loader.Loader;
import my_loader.Resultcode;

import org.json.JSONException;
import org.json.JSONObject;

import pay.alipay.AliPayManager;

import rx.functions.Action1;

import tools.Config;

import utils.Md5;

/**
 * 充值界面
 */
public class MyPayActivity extends BaseActivity<ActivityPayChargeBinding> {


    private ProgressDialog progressDialog;
    private Loader mGankLoader;
    private String title;
    private String payNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(this);
        title = getIntent().getStringExtra("title");

        setAbr(title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, 0, null, 0, null, 0, null, "");

        // A missing or empty extra becomes 0.0, which the confirm check rejects.
        payNumber = getIntent().getStringExtra("payNumber");
        if(StringUtils.isEmpty(payNumber)){
            payNumber = "0.0";
        }
        mDataBinding.number.setText(payNumber);

        mDataBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // At least one payment method must be checked before the amount is validated.
                if(mDataBinding.alpay.isChecked() || mDataBinding.wxpaly.isChecked()){

                }
                else {
                    setToast("请选择支付方式");
                    return;
                }

                String number = mDataBinding.number.getText().toString();
                // Blank or non-positive amounts are refused, e.g. 0 or 0.00.
                if(StringUtils.isTrimEmpty(number) ||  Double.parseDouble(number) <= 0){
                    setToast("支付金额不能小于或等于0元");
                    return;
                }
               if(mDataBinding.alpay.isChecked()){
                   startAliPay();
               }
            }
        });

        // The keyboard allows signed decimal digits; the filter below narrows what is accepted.
        mDataBinding.number.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED
                | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        // The two methods act as a pair of exclusive choices: checking one unchecks the other.
        mDataBinding.alpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDataBinding.alpay.setChecked(true);
                mDataBinding.wxpaly.setChecked(false);
            }
        });

        mDataBinding.wxpaly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDataBinding.wxpaly.setChecked(true);
                mDataBinding.alpay.setChecked(false);
            }
        });

        mDataBinding.number.setFilters(new InputFilter[]{new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                // Once the field already holds more than eight characters, every further insertion
                // is rejected.
                if (dest.toString().length() > 8) {
                    return "";
                }

                // A dot typed into an empty field is inserted as 0. instead.
                if(source.equals(".") && ((dest.toString()).length()==0)){
                    return "0.";
                }

                // When the field holds only 0 and a non-dot character is typed, the field text is
                // set to the typed text and the cursor is placed after its first character.
                if(!source.equals(".") && ((dest.toString()).length()==1) && (dest.toString()).equals("0")){
                    mDataBinding.number.setText(source);

                    if(mDataBinding.number.length()>0){
                        mDataBinding.number.setSelection(1);
                    }

                    return source;
                }

                // With a dot present and two digits already after it, e.g. 12.34, insertions after
                // the dot are rejected, while digits can still be added before it.
                if(dest.toString().contains(".")){
                    int index = (dest.toString().indexOf("."));
                    String substr = (dest.toString()).substring(index);
                    if(substr.length()==3 && dstart > index){
                        return "";
                    }
                }

                // Returning null accepts the typed text unchanged.
                return null;
            }
        }});

        String payType = getIntent().getStringExtra("feeCategory");
        // Only category 3, the top-up, lets the user edit the amount; every other category keeps
        // the amount passed in.
        if(!StringUtils.equalsIgnoreCase(payType, "3")){
            findViewById(R.id.number).setEnabled(false);
            findViewById(R.id.number).setFocusable(false);
        }

    }

    /**
     * Requests the Alipay configuration and sends userid 0 when no user is signed in. The sign is
     * the MD5 of the app and class names plus the shared secret.
     */
    private void startAliPay(){
        RegisterUser user = Config.getInstance(this).getUser();
        Map<String, String> params = new HashMap<>();
        if (user != null)
            params.put("userid", user.getUserid());
        else
            params.put("userid", "0");
        params.put("app", "System");
        params.put("class", "System_an_ALiPayment");
        params.put("sign", Md5.md5("SystemSystem_an_ALiPayment" + Md5.secret));

        getAliPayConfigDataFun(ApiConfig.BASE_URL, params, getResources().getString(R.string.requsting));
    }

    /**
     * Shows a non-cancelable progress dialog while the request runs and dismisses it on success or
     * failure. On status 0 the data map is written back to JSON to read bill_number and the
     * payment block. A missing key ends in the JSON exception, and then no payment starts.
     */
    private void getAliPayConfigDataFun(String url, Map<String, String> parm, String finalMessage) {

        progressDialog.setMessage(finalMessage);
        progressDialog.setCancelable(false);
        progressDialog.show();
        mGankLoader = new Loader();
        addSubscription(mGankLoader.getMovie(url, parm).
                subscribe(new Action1<Resultcode>() {
                    @Override
                    public void call(Resultcode resultcode) {
                        progressDialog.dismiss();
                        if (resultcode.status != 0) {
                            setToast(1, resultcode.msg);
                        }
                        if (resultcode.status == 0) {
                            LinkedTreeMap mm = (LinkedTreeMap) resultcode.data;
                            Gson gson = new Gson();
                            String str = gson.toJson(mm);
                            try {
                                JSONObject object = new JSONObject(str);
                                String bill_number = object.getString("bill_number");//账单编号(显示)
                                JSONObject payment = object.getJSONObject("payment");
                                String partner = payment.getString("partner");//商户号
                                String seller = payment.getString("seller");//收款邮箱
                                String privateKey = payment.getString("privateKey");//私钥
                                execAliPay(partner, seller, privateKey, bill_number);
                            } catch(JSONException e){
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        progressDialog.dismiss();
                        setToast(2, getString(R.string.getdatafailure));
                        throwable.printStackTrace();
                    }
                }));
    }

    /**
     * Builds the order for AliPayManager. Subject and body are both the screen title, the amount
     * is the field text at this moment, and the order id and callback URL depend on feeCategory. A
     * category outside 1 to 5 leaves both empty.
     */
    private void execAliPay(final String partner, final String seller, String privateKey, final String bill_number){

        String subject = title;
        String body = title;
        String app_orderId = "";
        String amount = "";
        String callBackUrl = "";  // 商家网站的callBackUrl访问路径

        // Only success is handled: the screen sets result code 1, adds the bill number and closes.
        // A failed payment leaves the screen open.
        AliPayManager aliPayManager = new AliPayManager(this, partner, seller,privateKey, new AliPayManager.PayResultCallback() {
            @Override
            public void payResutl(Boolean success) {
                if(success){

                    Intent intent = new Intent();
                    setResult(1, intent);
                    intent.putExtra("payNumber", bill_number);
                    finish();
                }
            }
        });

        RegisterUser user = Config.getInstance(this).getUser();
        String userId = user != null ? user.getUserid() : "0";
        String PayType = getIntent().getStringExtra("feeCategory");
        if(StringUtils.equalsIgnoreCase(PayType, "1")){//家政
            callBackUrl = ApiConfig.CALLBACK_HOUSEKEEPING_PAY;  //家政费支付回掉接口
            app_orderId = getIntent().getStringExtra("serve_order_number");
        }
        else if(StringUtils.equalsIgnoreCase(PayType, "2")){
            // Property fees join the bill number, user id, home id and fee type with the letter o,
            // e.g. B1, 7, 3 and 2 give B1o7o3o2.
            app_orderId = bill_number + "o" + userId + "o" + getIntent().getStringExtra("userHomeId") + "o" + getIntent().getStringExtra("feeType");
            callBackUrl = ApiConfig.CALLBACK_PROPERTY_PAY;  //物业费支付回掉接口
        }
        else if(StringUtils.equalsIgnoreCase(PayType, "3")){//充值
            // Top-ups join only the bill number and the user id, e.g. B1o7.
            app_orderId = bill_number + "o" + userId;
            callBackUrl = ApiConfig.CALLBACK_RECHARGE_PAY;  //余额支付回掉接口
        }
        else if(StringUtils.equalsIgnoreCase(PayType, "4")){//停车费
            callBackUrl = ApiConfig.CALLBACK_TEMP_STOP_PAY;  //停车费支付回掉接口
            app_orderId = getIntent().getStringExtra("orderSn");
        }
        else if(StringUtils.equalsIgnoreCase(PayType, "5")){//商品订单
            callBackUrl = ApiConfig.BASE_URL + "notify/goods";  //商品订单支付回掉接口
            app_orderId = getIntent().getStringExtra("orderSn");
        }

        // The amount is read at payment time, so for category 3 it is whatever the user typed.
        amount = mDataBinding.number.getText().toString();

        aliPayManager.startPay(subject, body, app_orderId, amount, callBackUrl);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pay_charge;
    }
}
