/*
 * Builds a visitor QR code for one of the user's houses. onCreate reads the house list from the
 * intent, shows the first house's address, and lets the user change house through a bottom popup
 * picker and the validity period through radio buttons; both choices are kept in fields or a
 * captured array. The confirm button sends a "qrcode" request with the chosen house and validity
 * days, and getGankList passes the returned qrcode string to the handler, which renders a 480 by
 * 480 bitmap and shows it in a dialog with the current address.
 */
package com.sl.house_property;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.selectpicker.OptionsPopupWindow;
import com.sl.house_property.databinding.ActivityEntranceguardControl2Binding;

import entity.HomelistitemEntity;
import entity.RegisterUser;

import http.ApiConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import my_loader.Loader;
import my_loader.Resultcode;

import my_view.ConfirmViewDialog;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

import tools.Config;

import utils.Md5;
import utils.QRCodeUtil;

public class EntranceguardControl2Activity extends BaseActivity<ActivityEntranceguardControl2Binding> {

    /**
     * Address shown on screen and in the QR dialog; kept in step with aposition by the picker
     * callback.
     */
    private String  nowstringhiuse;
    /**
     * Index into list of the chosen house; starts at 0 by Java default, so the first house is
     * preselected.
     */
    private int aposition;
    private Loader mGankLoader;
    private ArrayList<HomelistitemEntity> list;
    /**
     * Replaced on every successful request; holds the last generated QR bitmap.
     */
    public Bitmap mBitmap;
    @Override
    protected int getLayoutResId(){return R.layout.activity_entranceguard_control2;}
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setAbr(getIntent().getStringExtra("titile"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, 0, null, 0, null, 0, null, "");

        list = (ArrayList<HomelistitemEntity>)getIntent().getSerializableExtra ("list");

        // Starting at index 0 means this line needs a non-empty list; EntranceguardActivity only
        // opens this screen after checking that.
        nowstringhiuse = list.get(aposition).getAddress();
        mDataBinding.tvAddress.setText(nowstringhiuse);
        mDataBinding.llAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address list is rebuilt on every tap in list order, so picker index options1
                // lines up with list indices.
                ArrayList<String> addresses = new ArrayList<>();
                for (HomelistitemEntity home : list) {
                    addresses.add(home.getAddress());
                }
                OptionsPopupWindow pop = new OptionsPopupWindow(EntranceguardControl2Activity.this);
                pop.setPicker(addresses);
                pop.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        // Only the first picker column is used; options1 is the house index, e.g.
                        // picking the second address sets aposition to 1.
                        aposition = options1;
                        nowstringhiuse = list.get(aposition).getAddress();
                        mDataBinding.tvAddress.setText(nowstringhiuse);
                    }
                });
                pop.showAtLocation(mDataBinding.getRoot(), Gravity.BOTTOM, 0, 0);
            }
        });

        // A one-element array so the anonymous listener can write to it; it stays 0 if no validity
        // option is ever checked, and then "0" is sent.
        final int[] timeday = {0};

        mDataBinding.myradio2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id leaves the previous value in place.
                if(checkedId==R.id.myradio21)
                    timeday[0] =7;
                if(checkedId==R.id.myradio22)
                    timeday[0] =30;
                if(checkedId==R.id.myradio23)
                    timeday[0] =90;
            }
        });

        mDataBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Map<String, String> map = new HashMap<>();
                RegisterUser user= Config.getInstance(EntranceguardControl2Activity.this).getUser();
                if(user!=null)
                {
                    map.put("userid",user.getUserid());
                }else
                {
                    map.put("userid","0");
                }

                // Same sign as the password screen, since app and class are the same; only the
                // type and its extra fields differ.
                map.put("sign",Md5.md5("DoorSendCustomerCode"+ Md5.secret));
                map.put("app","Door");
                map.put("class","SendCustomerCode");
                map.put("type","qrcode");
                // Sent as a decimal string of days: "7", "30", "90", or "0".
                map.put("validity_time",""+timeday[0]);
                map.put("user_home_id",list.get(aposition).getUser_home_id());
                getGankList(ApiConfig.BASE_URL,map,getResources().getString(R.string.requsting),0);

            }
        });

    }


    /**
     * Same request pattern as the other door screens; on status 0 the reply's qrcode field is
     * handed to the handler.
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
                    setToast(0,resultcode.msg);
                    String jstr=new Gson().toJson((LinkedTreeMap)resultcode.data);
                    try {
                        JSONObject jsonObject = new JSONObject(jstr);
                        // A missing qrcode field yields "", which still goes to the handler.
                        String code = jsonObject.optString("qrcode", "");
                        Message message = new Message();
                        message.what = 1000;
                        message.obj = code;
                        // handleMessage is called directly instead of posting the message, so the
                        // bitmap is made and the dialog shown immediately on the thread running
                        // this callback, without going through the message queue.
                        handler.handleMessage(message);

                    } catch (JSONException e) {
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



    /**
     * Handles only what 1000; it turns the string in obj into a QR bitmap and shows it with the
     * address held in nowstringhiuse at that moment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage (Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1000:

                    String code = (String) msg.obj;
                    // A square 480 by 480 pixel image, stored in mBitmap before the dialog
                    // receives it.
                    mBitmap = QRCodeUtil.createQRCodeBitmap(code, 480, 480);
                    ConfirmViewDialog dialog=new ConfirmViewDialog(EntranceguardControl2Activity.this,"授权二维码", nowstringhiuse,"主：分享二维码给访客，分享此二维码","确定",mBitmap);
                    dialog.show();
                    break;

            }

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
