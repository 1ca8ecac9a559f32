/*
 * Drives the sign-up screen: it checks the phone, code, password and agreement inputs, asks the
 * server for an SMS code, then submits the registration and, on success, opens a house-binding
 * popup. Both server calls go through getGankList, which shows a blocking progress dialog, sends a
 * signed parameter map through Loader and branches on the id of the clicked view. The get-code
 * button is disabled while a code request or its countdown is running. recLen is shared:
 * getMesgCode resets it, the timer thread in startTimer counts it down, and a Handler redraws the
 * button from it on the main thread.
 */
package com.sl.house_property;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.cutil.RegexUtils;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.lxj.xpopup.XPopup;
import com.sl.house_property.databinding.ActivityRegisterBinding;

import entity.RegisterUser;

import http.ApiConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import my_loader.Loader;
import my_loader.Resultcode;

import rx.Subscription;
import rx.functions.Action1;

import utils.Md5;

public class RegisterActivity extends BaseActivity<ActivityRegisterBinding> implements View.OnClickListener{
    private ProgressDialog progressDialog;
    private Loader mGankLoader;
    /**
     * Seconds left before another code can be requested; reset to 60 by getMesgCode and
     * decremented once a second by the timer in startTimer.
     */
    int recLen = 60;//60秒

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_register;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog=new ProgressDialog(this);
        setAbr(getString(R.string.register), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }, 0, null, 0, null, 0,null,"");
        mDataBinding.getcode.setOnClickListener(this);
        mDataBinding.register.setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        // Each button validates its inputs in a fixed order and stops at the first failure with a
        // toast, so only one message shows per tap; the view id is passed on so the response
        // callback knows which request it is answering.
        switch (view.getId()) {
            case R.id.getcode:
                if (mDataBinding.registerphone.getText().toString().length()<1) {
                    setToast(getString(R.string.me_input_phone_tip));
                    return;
                }
                // This is the com.cutil RegexUtils; the password format check below uses
                // tools.RegexUtils, a different class.
                if (!RegexUtils.isMobileExact(mDataBinding.registerphone.getText().toString())) {
                    setToast(getString(R.string.me_input_phone_error_tip));
                    return;
                }
                getMesgCode(view.getId());
                break;
            case R.id.register:
                if (mDataBinding.registerphone.getText().toString().length()==0) {
                    setToast(getString(R.string.me_input_phone_tip));
                    return;
                }
                if (!RegexUtils.isMobileExact(mDataBinding.registerphone.getText().toString())) {
                    setToast(getString(R.string.me_input_phone_error_tip));
                    return;
                }
                if (mDataBinding.logincode.getText().toString().length()<1) {
                    setToast(getString(R.string.me_input_verification_tip));
                    return;
                }
                String password=mDataBinding.editpaw.getText().toString();
                if (password.length()<1) {
                    setToast(getString(R.string.me_input_password_tip));
                    return;
                }
                if (!tools.RegexUtils.checkPassword(password)) {
                    setToast(getString(R.string.me_input_password_fail_tip));
                    return;
                }
                if (mDataBinding.editagainpaw.getText().toString().trim().length()<1) {
                     setToast(getString(R.string.me_input_again_password_tip));
                    return;
                }
                // Compares the trimmed values, while the format check above ran on the untrimmed
                // password; register also sends the trimmed password.
                if (!mDataBinding.editpaw.getText().toString().trim().equals(mDataBinding.editagainpaw.getText().toString().trim())) {
                    setToast(getString(R.string.me_password_Inconsistent_tip));
                    return;
                }
                // Both the registration agreement box and the privacy policy box must be ticked
                // before the request is sent.
                if (!mDataBinding.agreewhitemeg.isChecked()) {
                    setToast("请先同意注册协议");
                    return;

                }
                if (!mDataBinding.agreewhitemegy.isChecked()) {
                    setToast("请先同意隐私政策");
                    return;
                }
                register(view.getId());
                break;
        }
    }
    //注册
    private void register(int id) {
        // The sign field is the MD5 of the app and class values joined ("Cas" + "UserReg")
        // followed by Md5.secret; getMesgCode builds its sign the same way with "SendCode".
        Map<String,String> stringMap= new HashMap<>();
        stringMap.put("phone",mDataBinding.registerphone.getText().toString().trim());
        stringMap.put("password",mDataBinding.editpaw.getText().toString().trim());
        stringMap.put("code",mDataBinding.logincode.getText().toString().trim());
        stringMap.put("sign",Md5.md5("CasUserReg"+ Md5.secret));
        stringMap.put("app","Cas");
        stringMap.put("class","UserReg");
        getGankList(ApiConfig.BASE_URL,stringMap, getResources().getString(R.string.registering),id);
    }
    //获取验证码
    private void getMesgCode(int id){
          // Reset before the request because a finished countdown leaves recLen at -1; the button
          // stays disabled until the request fails or the new countdown ends.
          recLen = 60;
        mDataBinding.getcode.setClickable(false);
        Map<String,String> stringMap= new HashMap<>();
        stringMap.put("sendto",mDataBinding.registerphone.getText().toString().trim());
        stringMap.put("action","register");
        stringMap.put("sign",Md5.md5("CasSendCode"+ Md5.secret));
        stringMap.put("app","Cas");
        stringMap.put("class","SendCode");
        getGankList(ApiConfig.BASE_URL,stringMap,getResources().getString(R.string.getthecodenow),id);
    }
    //请求数据
    private void getGankList(String url, Map<String,String> params, final String msg, final int viewId){             // 请求网络数据
        // The dialog is non-cancelable; it is dismissed by the success or error callback, or after
        // 13 s by the delayed runnable below, whichever comes first.
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(false);
        progressDialog.show();
        mDataBinding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
            }
        },13000);
        // A new Loader is made per request, and its subscription is handed to addSubscription at
        // the end of this method.
        mGankLoader =new Loader();
        Subscription subscription = mGankLoader.getMovie(url,params)

                .subscribe(new Action1<Resultcode>() {
                    @Override
                    public void call(Resultcode resultcode) {
                        progressDialog.dismiss();
                        // Any non-zero status counts as failure for either request: the server
                        // message is shown and the get-code button is re-enabled so a new code can
                        // be requested.
                        if (resultcode.status!=0) {
                            setToast(resultcode.msg);
                            mDataBinding.getcode.setClickable(true);
                            return;
                        }
                        // viewId picks the success action: R.id.getcode starts the countdown,
                        // R.id.register opens the binding dialog.
                        switch (viewId){
                              case R.id.getcode:
                                  setToast(getString(R.string.megissucess));
                                  startTimer();
                                  break;
                            case R.id.register:
                                setToast(getString(R.string.registersucess));
                                Gson gson=new Gson();
                                // Gson parses untyped data as a LinkedTreeMap, so it is serialized
                                // back to JSON and parsed again as RegisterUser to read the new
                                // user's id.
                                String userinfo=gson.toJson((LinkedTreeMap) resultcode.data);
                                RegisterUser registerUser=gson.fromJson(userinfo,RegisterUser.class);
                                BindHouseDialog bindHouseDialog=new BindHouseDialog(RegisterActivity.this);
                                bindHouseDialog.setUserId(registerUser.getUserid());
                                // Submitting the house closes this activity; until then the popup
                                // stays over the register screen.
                                bindHouseDialog.setOnBindHouseListener(new BindHouseDialog.OnBindHouseListener() {
                                    @Override
                                    public void onSubmit() {
                                        setToast("提交成功");
                                        RegisterActivity.this.finish();
                                    }
                                });
                                new XPopup.Builder(RegisterActivity.this)
                                        .asCustom(bindHouseDialog)
                                        .show();
                                break;
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Network or parsing errors also dismiss the dialog, re-enable the code
                        // button and show a generic failure toast.
                        progressDialog.dismiss();
                        mDataBinding.getcode.setClickable(true);
                        setToast(getString(R.string.getdatafailure));
                        throwable.printStackTrace();
                    }
                });
        addSubscription(subscription);          // 将订阅者加入管理站
    }
    /**
     * Counts recLen down once a second on a Timer thread and posts each tick to a Handler, which
     * updates the button on the main thread where views may be changed. Example: starting from 60
     * the button shows 59 after 1 s and 0 after 60 s; at the 61st tick recLen is -1, so the timer
     * is cancelled and the button shows the retry text and becomes clickable again.
     */
    private void  startTimer(){
        final Timer timer = new Timer();
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                mDataBinding.getcode.setText(recLen+"");
                if (recLen < 0) {
                    timer.cancel();
                    mDataBinding.getcode.setText("重新获取");
                    mDataBinding.getcode.setClickable(true);
                }
            }
        };
        TimerTask task = new TimerTask() {
            @Override
            public void run() { // 计时线程，通过handler更新界面
                // recLen is written on the timer thread and read by the Handler on the main
                // thread.
                recLen--;
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        };
        // First tick after 1 s, then one every 1 s until cancelled.
        timer.schedule(task, 1000, 1000);
    }
    /**
     * Opens the registration agreement article in WebActivitytwo; the empty title keeps that
     * screen's default heading.
     */
    public void agreementEvent(View view){
        WebActivitytwo.runActivity(this,"","https://wy.portal.example/articlemobile/index/detail?article_id=1");
    }
    /**
     * Same as agreementEvent, for the privacy policy article.
     */
    public void yinagreementEvent(View view){
        WebActivitytwo.runActivity(this,"","https://wy.portal.example/articlemobile/index/detail?article_id=19");
    }
}
