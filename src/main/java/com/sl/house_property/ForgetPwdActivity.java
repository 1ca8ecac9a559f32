/*
 * Resets a password by phone: the user requests an SMS code, then submits phone, code and a new
 * password. onClick validates the fields for whichever button was pressed and calls getMesgCode or
 * register, both of which build a request map and pass the button's view id to getGankList. That
 * id decides the outcome: for the code button a success starts a 60-second countdown on the
 * button, for the submit button a success shows a toast and closes the screen. The code button
 * becomes unclickable when a code request starts and clickable again only after a failed request
 * or when the countdown ends.
 */
package com.sl.house_property;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.cutil.RegexUtils;
import com.sl.house_property.databinding.ActivityForgetPwdBinding;

import http.ApiConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import my_loader.Loader;
import my_loader.Resultcode;

import rx.functions.Action1;

import utils.Md5;

public class ForgetPwdActivity extends BaseActivity<ActivityForgetPwdBinding> implements View.OnClickListener {


    private Loader mGankLoader;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setAbr("找回密码", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, 0, null, 0, null, 0, null, "");



        mDataBinding.getcode.setOnClickListener(this);
        mDataBinding.register.setOnClickListener(this);

    }

    /**
     * Both branches check that the phone is non-empty and matches RegexUtils.isMobileExact; the
     * submit branch then also requires a code, a password accepted by
     * tools.RegexUtils.checkPassword, and a matching repeat.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.getcode:
                if (mDataBinding.registerphone.getText().toString().length() == 0) {
                    setToast(getString(R.string.me_input_phone_tip));
                    return;
                }
                if (!RegexUtils.isMobileExact(mDataBinding.registerphone.getText().toString())) {
                    setToast(getString(R.string.me_input_phone_error_tip));
                    return;
                }
                getMesgCode(v.getId());

                break;
            case R.id.register:
                if (mDataBinding.registerphone.getText().toString().length() == 0) {
                    setToast(getString(R.string.me_input_phone_tip));
                    return;
                }
                if (!RegexUtils.isMobileExact(mDataBinding.registerphone.getText().toString())) {
                    setToast(getString(R.string.me_input_phone_error_tip));
                    return;
                }

                if(mDataBinding.logincode.getText().toString().length()<1)
                {
                    setToast(getString(R.string.me_input_verification_tip));
                    return;
                }
                // The strength check uses the raw text, while the match check and the request use
                // trimmed text, so leading or trailing spaces pass the match test and are dropped
                // before sending.
                String newpawd=mDataBinding.editpaw.getText().toString();
                if(newpawd.length()<1)
                {
                    setToast(getString(R.string.me_input_password_tip));
                    return;
                }

                if(!tools.RegexUtils.checkPassword(newpawd))
                {
                    setToast(getString(R.string.me_input_password_fail_tip));
                    return;
                }


                if(mDataBinding.editpawAGAIN.getText().toString().trim().length()<1)
                {
                    setToast(getString(R.string.me_input_again_password_tip));
                    return;
                }

                if(!mDataBinding.editpaw.getText().toString().trim().equals(mDataBinding.editpawAGAIN.getText().toString().trim()))
                {
                    setToast(getString(R.string.me_password_Inconsistent_tip));
                    return;
                }
                register(v.getId());
                break;

        }
    }

    /**
     * Called only after onClick's checks pass; id is R.id.register, which getGankList uses to
     * choose the finish path.
     */
    private void register(final int id) {

        Map<String, String> map = new HashMap<>();
        map.put("phone", mDataBinding.registerphone.getText().toString().trim());
        map.put("password", mDataBinding.editpaw.getText().toString().trim());
        map.put("code", mDataBinding.logincode.getText().toString().trim());
        map.put("sign",Md5.md5("CasForgetPassword"+ Md5.secret));
        map.put("app","Cas");
        map.put("class","ForgetPassword");

        getGankList(ApiConfig.BASE_URL, map, getResources().getString(R.string.requsting), id);


    }

    private void getMesgCode(final int id) {

        // Resetting the counter here gives each new code request a full 60 seconds, and disabling
        // the button blocks repeat requests while this one is pending.
        recLen = 60;
        mDataBinding.getcode.setClickable(false);

        Map<String, String> map = new HashMap<>();
        map.put("sendto", mDataBinding.registerphone.getText().toString().trim());
        // The action value tells the SendCode call which flow the code is for.
        map.put("action", "forgotpassword");
        map.put("sign",Md5.md5("CasSendCode"+ Md5.secret));
        map.put("app","Cas");
        map.put("class","SendCode");

        getGankList(ApiConfig.BASE_URL, map, getResources().getString(R.string.getthecodenow), id);

    }

    /**
     * For the code button no progress dialog is shown, but the 13-second delayed dismiss is still
     * posted.
     */
    private void getGankList(String url, Map<String, String> params, String msg, final int id) {
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(false);
        if (id != R.id.getcode)
            progressDialog.show();
        mDataBinding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
            }
        }, 13000);
        mGankLoader = new Loader();
        addSubscription(mGankLoader.getMovie(url, params).subscribe(new Action1<Resultcode>() {
            @Override
            public void call(Resultcode resultcode) {
                progressDialog.dismiss();
                if (resultcode.status!=0) {
                    // Any non-zero status shows the server message; for the code request it also
                    // re-enables the button, since no countdown will run.
                    setToast(resultcode.msg);
                    if (id == R.id.getcode)
                        mDataBinding.getcode.setClickable(true);
                    return;
                }

                if(id==R.id.getcode) {
                    // The countdown alone re-enables the button from here on.
                    startTimer();
                }
                else  if(id==R.id.register)
                {
                    setToast(getString(R.string.changpawdsucess));
                    finish();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                progressDialog.dismiss();
                setToast(getString(R.string.getdatafailure));
                if (id == R.id.getcode)
                    mDataBinding.getcode.setClickable(true);
                throwable.printStackTrace();
            }
        }));

    }



    /**
     * Seconds left on the code button; decremented by the timer task and shown by the handler.
     */
    int recLen = 60;
    private Timer timer1;

    /**
     * A Timer fires every second after a one-second delay, decrements recLen and posts a message
     * to the handler, which shows the number on the button. Starting from 60 the button shows 59
     * down to 0, then -1, at which point the handler cancels the timer, replaces the text with the
     * retry label and re-enables the button, about 61 seconds after the start.
     */
    private void startTimer() {
        timer1 = new Timer();
        // The handler is created here, so its messages are processed on the thread that calls
        // startTimer; the timer thread only posts to it.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                mDataBinding.getcode.setText("" + recLen);
                if (recLen < 0) {
                    timer1.cancel();
                    mDataBinding.getcode.setText(getResources().getString(R.string.me_again_get_verification_tip));
                    mDataBinding.getcode.setClickable(true);
                }
            }
        };
        timer1.schedule(new TimerTask() {
            @Override
            public void run() {
                recLen--;
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        }, 1000, 1000);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so no more ticks update the views after the screen closes; timer1 is
        // null if no code request ever succeeded.
        if (timer1 != null) {
            timer1.cancel();
        }
        super.onDestroy();
    }
}
