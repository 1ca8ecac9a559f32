/*
 * Lets the user pick one of their houses and enter a phone number, then asks the server to send a
 * visitor password for that house to the number and shows the returned code in a dialog. onCreate
 * reads the house list passed in the intent, builds one radio button per house, and keeps the
 * chosen index in aposition through the group's change listener. The confirm button checks that a
 * house is chosen and that the phone has at least 10 characters before building the request and
 * calling getGankList, whose success callback opens the dialog.
 */
package com.sl.house_property;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.sl.house_property.databinding.ActivityEntranceguardControl1Binding;

import entity.HomelistitemEntity;
import entity.RegisterUser;

import http.ApiConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import my_loader.Loader;
import my_loader.Resultcode;

import my_view.ConfirmDialog;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

import tools.Config;

import utils.Md5;

public class EntranceguardControl1Activity extends BaseActivity<ActivityEntranceguardControl1Binding> {

    private Loader mGankLoader;
    private String  nowstringhiuse = "";
    /**
     * Stays -1 until a radio button is checked; the confirm handler reads -1 as no house chosen.
     */
    private int aposition=-1;
    ArrayList<HomelistitemEntity> list;
    @Override
    protected int getLayoutResId(){return R.layout.activity_entranceguard_control1;}
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setAbr(getIntent().getStringExtra("titile"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, 0, null, 0, null, 0, null, "");

        // Requires the "list" extra; the loop below dereferences it straight away.
        list = (ArrayList<HomelistitemEntity>)getIntent().getSerializableExtra ("list");

        for(int i=0;i<list.size();i++) {
            RadioButton radioButton = (RadioButton) LayoutInflater.from(EntranceguardControl1Activity.this).inflate(R.layout.radiort_item_for_entrangurdcontrol1, null);
            radioButton.setText(" " + list.get(i).getAddress());
            mDataBinding.myradio.addView(radioButton);
            // Ids are 1000 plus the list index so the change listener can recover the index by
            // subtracting 1000: the third house gets id 1002 and maps back to index 2.
            radioButton.setId(1000+i);
        }


        mDataBinding.myradio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                aposition=checkedId-1000;
                // The address is kept alongside the index, but the request below uses only the
                // index.
                nowstringhiuse=list.get(aposition).getAddress();
            }
        });

        mDataBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

             if(aposition==-1)
             {   setToast(2,getString(R.string.pleasechooseahouse));
                 return;
             }

             // The phone is trimmed before the length check, so " 123456789 " with 9 digits is
             // rejected; only the length is tested, not the characters.
             if(mDataBinding.telephone.getText().toString().trim().length()<10)
             {
                 setToast(2,getString(R.string.pleaseeditphone));
                 return;
             }

            Map<String, String> map = new HashMap<>();
            RegisterUser user= Config.getInstance(EntranceguardControl1Activity.this).getUser();
            if(user!=null)
            {
                map.put("userid",user.getUserid());
            }else
            {
                map.put("userid","0");
            }

            map.put("sign",Md5.md5("DoorSendCustomerCode"+ Md5.secret));
            map.put("app","Door");
            map.put("class","SendCustomerCode");
                // The same Door SendCustomerCode class serves both screens; "password" here
                // selects the password form, while the QR screen sends "qrcode".
                map.put("type","password");
            map.put("phone",mDataBinding.telephone.getText().toString().trim());
            // The house is identified to the server by its user_home_id, not by the address shown
            // on the button.
            map.put("user_home_id",list.get(aposition).getUser_home_id());
            getGankList(ApiConfig.BASE_URL,map,getResources().getString(R.string.requsting),0);


            }
        });


    }

    /**
     * Same request flow as the address lookup: progress dialog, 13-second fallback dismiss, and a
     * status check where any non-zero status shows the server message and stops.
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
                    // Success shows the server message first, then reads the code out of the data
                    // map.
                    setToast(0,resultcode.msg);
                    String jstr=new Gson().toJson((LinkedTreeMap)resultcode.data);
                    try {
                        JSONObject jsonObject = new JSONObject(jstr);
                        // optString returns "" when the reply has no code, so the dialog still
                        // opens, just with an empty code.
                        String code = jsonObject.optString("code", "");
                        // The phone in the dialog text is read from the field again, so it shows
                        // the field's current content rather than the value that was sent.
                        ConfirmDialog dialog=new ConfirmDialog(EntranceguardControl1Activity.this,"授权密码",code,"密码已发送到"+mDataBinding.telephone.getText().toString().trim(),"确定");
                        dialog.show();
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
}
