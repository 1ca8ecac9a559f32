/*
 * Shows the door-access menu and, on creation, asks the server for the user's houses so the two
 * menu buttons can pass them on. onCreate sets the title bar, wires both buttons, then calls
 * getGankList once with request code 0, and the success callback fills the list field from the
 * response's "home" array. Both buttons read that shared list, so before the reply arrives, or if
 * it fails or holds no houses, they show a toast instead of opening the next screen. Each button
 * starts its screen with the whole list as a serializable extra plus a title under the key
 * "titile".
 */
package com.sl.house_property;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.sl.house_property.databinding.ActivityEntranceguardBinding;

import entity.HomelistitemEntity;
import entity.RegisterUser;

import http.ApiConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import my_loader.Loader;
import my_loader.Resultcode;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

import tools.Config;

import utils.Md5;

public class EntranceguardActivity extends BaseActivity<ActivityEntranceguardBinding> {

    private Loader mGankLoader;
    /**
     * Null until the address request succeeds; replaced wholesale on each successful parse and
     * read by both click handlers.
     */
    ArrayList<HomelistitemEntity> list;

    @Override
    protected int getLayoutResId(){return R.layout.activity_entranceguard;}


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setAbr("门禁系统", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, 0, null, 0, null, 0, null, "");

        mDataBinding.control1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Covers both the not-yet-loaded (null) case and the no-houses case; the next
                // screens use this list without checking it for emptiness.
                if(list==null||list.size()==0)
                {
                    setToast(2,"您没有房屋");
                    return;
                }

                Intent intent = new Intent(EntranceguardActivity.this, EntranceguardControl1Activity.class);
                intent.putExtra("list",list);
                intent.putExtra("titile","授权访客密码");
                startActivity(intent);
            }
        });
        mDataBinding.control2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if(list==null||list.size()==0)
                {
                    setToast(2,"您没有房屋");
                    return;
                }
                Intent intent = new Intent(EntranceguardActivity.this, EntranceguardControl2Activity.class);
                intent.putExtra("titile","授权访客二维码");
                intent.putExtra("list",list);
                startActivity(intent);
            }
        });




        // Without a stored user the request still goes out, with userid "0".
        Map<String, String> map = new HashMap<>();
        RegisterUser user= Config.getInstance(this).getUser();
        if(user!=null)
        {
            map.put("userid",user.getUserid());
        }else
        {
            map.put("userid","0");
        }

        // The sign is the MD5 of the app and class values joined, here "Cas" + "GetMyAddress",
        // followed by the shared secret; every request in these screens builds it the same way.
        map.put("sign",Md5.md5("CasGetMyAddress"+ Md5.secret));
        map.put("app","Cas");
        map.put("class","GetMyAddress");
        getGankList(ApiConfig.BASE_URL,map,getResources().getString(R.string.registering),0);

    }


    /**
     * Shows a non-cancelable progress dialog, subscribes to the request, and on a status 0 reply
     * with request code 0 extracts the "home" array. A separate 13-second delayed dismiss closes
     * the dialog even if neither callback runs.
     */
    private void getGankList(String url, Map<String, String> params, String msg, final int requstecode) {
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(false);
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
                    setToast(1,resultcode.msg);
                    return;
                }
                if(requstecode==0)
                {
                    // resultcode.data arrives as a Gson LinkedTreeMap, so it is serialized back to
                    // JSON text and reparsed with org.json to reach the array, which Gson then
                    // maps to HomelistitemEntity objects.
                    String jstr=new Gson().toJson((LinkedTreeMap)resultcode.data);
                    try {
                        JSONObject jsonObject = new JSONObject(jstr);
                        JSONArray jsonArray = jsonObject.getJSONArray("home");
                        Type listType = new TypeToken<ArrayList<HomelistitemEntity>>() {
                        }.getType();
                        list = new Gson().fromJson(jsonArray.toString(), listType);
                    } catch (JSONException e) {
                        // A missing "home" key lands here and leaves list unchanged, so the
                        // buttons keep refusing if it was still null.
                        setToast(2,getString(R.string.getdatafailure));
                        e.printStackTrace();
                    }
                }

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                progressDialog.dismiss();
                setToast(2,getString(R.string.getdatafailure));
                throwable.printStackTrace();
            }
        }));

    }

}
