/*
 * Shows the user's wallet balance and a recharge entry. On creation the decorative views are sized
 * from the screen, and the balance cached by Config is displayed. The recharge button opens
 * MyPayActivity. When it returns result code 1 with a non-blank payNumber, updateUserInfo requests
 * the profile, and getUserInfo writes the new wallet value into the cached user and onto the
 * screen.
 */
package com.sl.house_property.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cutil.ScreenUtils;
import com.cutil.StringUtils;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.sl.house_property.BaseActivity;
import com.sl.house_property.R;
import com.sl.house_property.databinding.ActivityMyWalletBinding;

import entity.RegisterUser;
import entity.UserInfo;

import http.ApiConfig;
import http.FileUpLoad.retrofit.RetrofitHttpUpLoad;

import java.util.HashMap;
import java.util.Map;

import my_loader.Loader;
import my_loader.Resultcode;

import rx.functions.Action1;

import tools.Config;

import utils.Md5;

public class MyWalletActivity extends BaseActivity<ActivityMyWalletBinding> {
    private Loader mGankLoader;
   /**
    * Cached user, read only to show the starting balance.
    */
   private RegisterUser user;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         String userTipcalss =getIntent().getStringExtra("usertitile");
        mDataBinding.titile.setText(userTipcalss);
        mDataBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                   finish();
            }
        });
        mDataBinding.getRoot().setBackground(getResources().getDrawable( R.mipmap.walletback));
        setDarkTextStatebar();
        mDataBinding.mychaarge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent( MyWalletActivity.this, MyPayActivity.class);
                intent.putExtra("title", "充值");
                // The pay screen gets the title 充值 (recharge) and feeCategory "3"; request code
                // 5000 is the one onActivityResult checks for.
                intent.putExtra("feeCategory", "3");
                startActivityForResult(intent, 5000);
            }
        });
        user= Config.getInstance(this).getUser();
        View circleView=  mDataBinding.circleView;
        LinearLayout.LayoutParams relativeParams = (LinearLayout.LayoutParams) circleView.getLayoutParams();
        int hetgith = (ScreenUtils.getScreenHeight());
        int withd = (ScreenUtils.getScreenWidth());
        // The circle's top margin is a seventh of the screen height, so a 1920 px screen gives 274
        // px.
        relativeParams.topMargin = hetgith/7;
        circleView.setLayoutParams(relativeParams);
        View frameLayout=mDataBinding.circleImage;
        RelativeLayout.LayoutParams relativeParams1 = (RelativeLayout.LayoutParams) frameLayout.getLayoutParams();
        // Width is 80% of the screen width and height keeps the 558:590 ratio with integer
        // division, so a 1080 px screen gives 864 by 817.
        relativeParams1.width = withd*8/10;
        relativeParams1.height = relativeParams1.width*558/590;
        frameLayout.setLayoutParams(relativeParams1);
        mDataBinding.money.setText(user.getWallet()+"");
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 5000 with result 1 triggers a refresh, and a blank or whitespace-only
        // payNumber is treated as no payment.
        if (5000 == requestCode && 1 == resultCode) {
            if (!StringUtils.isTrimEmpty(data.getStringExtra("payNumber"))) {
                updateUserInfo();
            }
        }
    }
    /**
     * 获取用户资料
     */
    private void updateUserInfo() {
        RetrofitHttpUpLoad.getInstance().clear();
        Map<String, String> map = new HashMap<>();
        RegisterUser user = Config.getInstance(this).getUser();
        // Without a cached user the request is sent with userid "0".
        if (user != null) {
            map.put("userid", user.getUserid());
        } else {
            map.put("userid", "0");
        }

        String classNameString = "Cas";
        map.put("app", classNameString);
        classNameString = "GetUserInfo";
        map.put("class", classNameString);
        // The sign is the MD5 of "Cas", "GetUserInfo" and Md5.secret joined together.
        String sign = "Cas" + classNameString;
        sign = Md5.md5(sign + Md5.secret);
        map.put("sign", sign);
        getUserInfo(ApiConfig.BASE_URL, map);
    }
    /**
     * 请求用户资料并刷新余额
     */
    private void getUserInfo(String url, Map<String, String> map) {
        mGankLoader = new Loader();
        addSubscription(mGankLoader.getMovie(url, map).subscribe(new Action1<Resultcode>() {
            @Override
            public void call(Resultcode resultcode) {
                // On status 0 the new wallet value is stored in Config and shown; other statuses
                // are ignored and errors only printed.
                if (resultcode.status == 0) {
                    Gson gson = new Gson();
                    // data arrives as a Gson LinkedTreeMap, so it is written back to JSON and
                    // parsed again into UserInfo.
                    String data = gson.toJson((LinkedTreeMap) resultcode.data);
                  UserInfo  userInfo = gson.fromJson(data, UserInfo.class);
                    RegisterUser user= Config.getInstance(MyWalletActivity.this).getUser();
                    user.setWallet(userInfo.getWallet());
                    Config.getInstance(MyWalletActivity.this).putUser(user);
                    mDataBinding.money.setText(userInfo.getWallet());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();

            }
        }));
    }
}
