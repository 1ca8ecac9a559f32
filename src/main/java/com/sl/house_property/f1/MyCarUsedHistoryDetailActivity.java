/*
 * Shows the details of one past garage use. onCreate reads rent_log_id from the serializable
 * "rent_info_entity" extra, builds a signed UseGarageInfo request and passes it to getGankList
 * with request code 0. The success callback takes the first entry of the returned list and fills
 * in the payment method, stop status, amount, duration and plate. Server errors and request
 * failures only show a toast.
 */
package com.sl.house_property.f1;

import android.os.Bundle;
import android.view.View;

import com.cutil.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sl.house_property.BaseActivity;
import com.sl.house_property.R;
import com.sl.house_property.databinding.ActivityMyCarUsedHistoryDetailBinding;

import entity.CarDarageUsedDetailEntity;
import entity.RegisterUser;
import entity.Rent_info_Entity;

import http.ApiConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import my_loader.Loader;
import my_loader.Resultcode;

import org.json.JSONArray;
import org.json.JSONException;

import rx.functions.Action1;

import tools.Config;

import utils.Md5;

public class MyCarUsedHistoryDetailActivity extends BaseActivity<ActivityMyCarUsedHistoryDetailBinding> {
    private Loader mGankLoader;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_car_used_history_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbr("记录详情", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyCarUsedHistoryDetailActivity.this.finish();
            }
        }, 0, null, 0, null, 0, null, "");

        // The launching intent must carry a Rent_info_Entity under "rent_info_entity"; without it
        // the cast yields null and reading rent_log_id throws.
        Rent_info_Entity rent_info_entity = (Rent_info_Entity)getIntent().getSerializableExtra("rent_info_entity");
        String rent_log_id = rent_info_entity.getRent_log_id();

        Map<String, String> map = new HashMap<>();
        RegisterUser user = Config.getInstance(this).getUser();
        if (user!=null){
            map.put("userid",user.getUserid());
        }else {
            // A guest is sent as userid "0".
            map.put("userid","0");
        }
        map.put("app","Garage");
        map.put("class","UseGarageInfo");
        map.put("rent_log_id",rent_log_id);
        // The sign is the MD5 of the app and class values joined together plus Md5.secret.
        map.put("sign", Md5.md5("GarageUseGarageInfo" + Md5.secret));

        // 0 is the only request code this screen sends, so the check in the callback always passes
        // for its own request.
        getGankList(ApiConfig.BASE_URL,map,getResources().getString(R.string.requsting),0);
    }


    private void getGankList(String url, Map<String, String> map, String msg, final int requstecode) {
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(false);
        progressDialog.show();
        mGankLoader = new Loader();
        addSubscription(mGankLoader.getMovie(url, map).subscribe(new Action1<Resultcode>() {
            @Override
            public void call(final Resultcode resultcode) {
                progressDialog.dismiss();
                if (resultcode.status != 0)
                    setToast(1, resultcode.msg);
                if (resultcode.status == 0) {
                    if (requstecode == 0) {
                        // Here the data is a list rather than a map; it is re-serialised to JSON
                        // so Gson can rebuild typed entries.
                        String json = new Gson().toJson((ArrayList) resultcode.data);
                        try {
                            JSONArray jsonArray = new JSONArray(json);
                            Type type = new TypeToken<ArrayList<CarDarageUsedDetailEntity>>() {
                            }.getType();
                            ArrayList<CarDarageUsedDetailEntity> car_darage_detaiys = new Gson().fromJson(jsonArray.toString(), type);
                           // The do/while(false) lets an empty result break out and leave the
                           // layout untouched.
                           do {
                                if (car_darage_detaiys.size() <= 0) {
                                    break;
                                }else {
                                    CarDarageUsedDetailEntity car_darage_detaiy = car_darage_detaiys.get(0);
                                    // Only the first entry is shown. It is bound to the layout,
                                    // and the fields that need mapping are then set by hand below.
                                    mDataBinding.setVariable(65,car_darage_detaiy);
                                    // Payment type codes: "1" is WeChat, "2" is Alipay, "3" is
                                    // account balance, and anything else shows as unknown.
                                    if (car_darage_detaiy.getType().equals("1")){
                                        mDataBinding.type.setText("微信");
                                    }else if (car_darage_detaiy.getType().equals("2")){
                                        mDataBinding.type.setText("支付宝");
                                    }else if (car_darage_detaiy.getType().equals("3")){
                                        mDataBinding.type.setText("余额");
                                    }else {
                                        mDataBinding.type.setText("未知");
                                    }

                                    // Renewal status is checked first. "0" falls through to order
                                    // status, where "1" means awaiting payment and "2" is split by
                                    // entry status into entered, left or not yet entered. Renewal
                                    // "1" means awaiting renewal and "2" means left. Any other
                                    // combination leaves the status text unchanged.
                                    if (StringUtils.equalsIgnoreCase(car_darage_detaiy.getGarage_renew_status(),"0")){
                                        if (StringUtils.equalsIgnoreCase(car_darage_detaiy.getGarage_order_status(),"1")){
                                            mDataBinding.stopStatus.setText("待支付");
                                        }else if (StringUtils.equalsIgnoreCase(car_darage_detaiy.getGarage_order_status(),"2")){
                                            if (StringUtils.equalsIgnoreCase(car_darage_detaiy.getStatus(),"1")){
                                                mDataBinding.stopStatus.setText("已入场");
                                            }else if(StringUtils.equalsIgnoreCase(car_darage_detaiy.getStatus(),"2")){
                                                mDataBinding.stopStatus.setText("已离场");
                                            }else {
                                                mDataBinding.stopStatus.setText("未入场");
                                            }
                                        }
                                    }else if (StringUtils.equalsIgnoreCase(car_darage_detaiy.getGarage_renew_status(),"1")){
                                        mDataBinding.stopStatus.setText("待续费");
                                    }else if (StringUtils.equalsIgnoreCase(car_darage_detaiy.getGarage_renew_status(),"2")){
                                        mDataBinding.stopStatus.setText("已离场");
                                    }

                                    // The amount gets a yuan sign, so "12.5" shows as "¥12.5". The
                                    // time span gets a minutes suffix, and the plate is its prefix
                                    // followed by its number.
                                    mDataBinding.stopAmount.setText("¥"+car_darage_detaiy.getTotal_amount());
                                    mDataBinding.timeSpan.setText(car_darage_detaiy.getTime_span()+"分钟");
                                    mDataBinding.mycarnumber.setText(car_darage_detaiy.getPlate_first()+car_darage_detaiy.getNumber_plate());

                                }

                            } while (false);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }
            }

        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // A failed request dismisses the dialog and shows only the generic failure toast.
                progressDialog.dismiss();
                setToast(2, getString(R.string.getdatafailure));
                throwable.printStackTrace();
            }
        }));
    }


}
