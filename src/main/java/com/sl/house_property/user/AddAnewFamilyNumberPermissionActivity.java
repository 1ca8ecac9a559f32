/*
 * Lets the user add a new authorized family member or edit an existing one, and sends either
 * request to the server. When the launching screen passes a SimpleEntity under "stringentity", the
 * screen is in edit mode: the name and phone fields are prefilled and the update call carries that
 * entity's id. The home field first fetches the user's homes and shows them in a bottom picker,
 * whose choice sets user_home_id. Only after a home is picked does confirm send its request, and
 * on success the screen finishes with result code 100.
 */
package com.sl.house_property.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;

import com.cutil.RegexUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selectpicker.OptionsPopupWindow;
import com.sl.house_property.BaseActivity;
import com.sl.house_property.R;
import com.sl.house_property.databinding.ActivityAddAnewFamilyNumberPermissionBinding;

import entity.MySimpleHomequEntity;
import entity.RegisterUser;
import entity.SimpleEntity;

import http.ApiConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import my_loader.Loader;
import my_loader.Resultcode;

import rx.Subscription;
import rx.functions.Action1;

import tools.Config;

import utils.Md5;

public class AddAnewFamilyNumberPermissionActivity extends BaseActivity<ActivityAddAnewFamilyNumberPermissionBinding> {

    private Loader mGankLoader;
    /**
     * Stays empty until a home is chosen in the picker, and confirm refuses to submit while it is
     * empty. This holds in edit mode too, because the incoming entity carries no home id.
     */
    private String user_home_id="";
    private  OptionsPopupWindow alarmOptionPop;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_anew_family_number_permission;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null extra switches the whole screen to edit mode: it sets the bar title, prefills
        // the fields, and makes confirm call UpdateFamilyMember instead of AddFamilyMember.
        final  SimpleEntity simpleEntity= (SimpleEntity) getIntent().getSerializableExtra("stringentity");
        setAbr(simpleEntity!=null?"编辑信息":"添加授权", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        },0,null,0,null,0,null,"");
        if(simpleEntity!=null){
            mDataBinding.editnmae.setText(simpleEntity.getString1());
            mDataBinding.phone.setText(simpleEntity.getString2());
        }
        mDataBinding.phone.setInputType(InputType.TYPE_CLASS_NUMBER);
        mDataBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order, and the first one that fails shows its message and
                // stops. So a 10-digit number fails the length check and never reaches the regex.
                if(user_home_id.equals("")){
                    setToast("请选择授权的家庭");
                    return;
                }
                if(mDataBinding.editnmae.getText().toString().length()<1){
                    setToast("请输入姓名");
                    return;
                }
                if(mDataBinding.phone.getText().toString().length()!=11){
                    setToast("请输入手机号");
                    return;
                }
                if(!RegexUtils.isMobileExact(mDataBinding.phone.getText().toString())){
                    setToast("请输入有效的手机号");
                    return;
                }
                RegisterUser user = Config.getInstance(AddAnewFamilyNumberPermissionActivity.this).getUser();
                Map<String, String> params = new HashMap<>();
                // With no stored user, the request is still sent, using userid "0".
                if (user != null) {
                    params.put("userid", user.getUserid());
                } else {
                    params.put("userid", "0");
                }
                params.put("app", "Cas");
                params.put("user_home_id",user_home_id);
                params.put("username", mDataBinding.editnmae.getText().toString());
                params.put("phone", mDataBinding.phone.getText().toString());
                if(simpleEntity!=null){
                    // The member id is carried in the entity's third string. The sign is the MD5
                    // of "Cas", the class name and the shared secret, so it must change whenever
                    // the class changes.
                    params.put("f_id",simpleEntity.getString3());
                    params.put("class", "UpdateFamilyMember");
                    params.put("sign", Md5.md5("CasUpdateFamilyMember" + Md5.secret));
                }else{
                    params.put("class", "AddFamilyMember");
                    params.put("sign", Md5.md5("CasAddFamilyMember" + Md5.secret));
                }

                // Request code 1 marks this as a save, so a success response closes the screen
                // instead of opening the home picker.
                getGankList(ApiConfig.BASE_URL, params, getResources().getString(R.string.loading), 1);

            }
        });
        mDataBinding.home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegisterUser user = Config.getInstance(AddAnewFamilyNumberPermissionActivity.this).getUser();
                Map<String, String> params = new HashMap<>();
                if (user != null) {
                    params.put("userid", user.getUserid());
                } else {
                    params.put("userid", "0");
                }
                params.put("app", "Cas");
                params.put("class", "BeforeFamilyMember");
                params.put("sign", Md5.md5("CasBeforeFamilyMember" + Md5.secret));
                // Request code 0 sends the home list response to the picker branch of getGankList.
                getGankList(ApiConfig.BASE_URL, params, getResources().getString(R.string.loading),0);
            }
        });
    }
    /**
     * Shared by both requests: it shows a blocking progress dialog, subscribes to the loader, and
     * uses requstecode to choose how a success is handled. Each call builds a new Loader, and the
     * subscription is passed to addSubscription.
     */
    private void getGankList(String url, Map<String, String> params, String msg, final int requstecode) {
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(false);
        progressDialog.show();
        mGankLoader = new Loader();
        Subscription subscription = mGankLoader.getMovie(url, params)
                .subscribe(new Action1<Resultcode>() {
                    @Override
                    public void call(Resultcode resultcode) {
                        progressDialog.dismiss();
                        // Any non-zero status only shows the server message. Every branch below
                        // runs only for status 0.
                        if(resultcode.status != 0)
                            setToast(resultcode.msg);
                        if (resultcode.status == 0) {
                            if(requstecode==0){
                                Gson gson = new Gson();
                                // The data is written to JSON and read back through a TypeToken.
                                // This turns whatever element objects data holds into real
                                // MySimpleHomequEntity instances.
                                String json = gson.toJson((ArrayList<MySimpleHomequEntity>) resultcode.data);
                                Type listType = new TypeToken<ArrayList<MySimpleHomequEntity>>() {
                                }.getType();
                                final ArrayList<MySimpleHomequEntity> simpleEntities = gson.fromJson(json, listType);
                                ArrayList<String> data =new ArrayList<>();
                                for (int i = 0; i < simpleEntities.size(); i++) {
                                    data.add(simpleEntities.get(i).getAddress());
                                }
                                // When no homes come back, the picker is not shown and
                                // user_home_id stays as it was.
                                if(simpleEntities.size()==0){
                                    setToast("未发现相关数据");
                                    return;
                                }
                                alarmOptionPop = new OptionsPopupWindow(AddAnewFamilyNumberPermissionActivity.this);
                                alarmOptionPop.setPicker(data);
                                alarmOptionPop.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {

                                    @Override
                                    public void onOptionsSelect(int options1, int option2, int options3) {
                                        // 返回的分别是三个级别的选中位置
                                        user_home_id=simpleEntities.get(options1).getUser_home_id();
                                        if(simpleEntities.size()>0)
                                        mDataBinding.home.setText(simpleEntities.get(options1).getAddress());
                                    }
                                });
                                alarmOptionPop.showAtLocation(mDataBinding.getRoot(), Gravity.BOTTOM, 0, 0);
                            }
                            if(requstecode==1){
                                setToast("成功");
                                // The 500 ms delay leaves the success toast on screen before
                                // finishing. Result code 100 is what the list screen checks in
                                // order to reload.
                                mDataBinding.getRoot().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Intent intent = new Intent();
                                        setResult(100, intent);
                                        finish();
                                    }
                                },500);
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A network or parse failure still closes the dialog, so the screen does
                        // not stay blocked.
                        progressDialog.dismiss();
                        setToast(getString(R.string.getdatafailure));
                        throwable.printStackTrace();
                    }
                });
        addSubscription(subscription);
    }
}
