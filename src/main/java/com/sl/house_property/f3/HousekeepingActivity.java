/*
 * Shows one housekeeping service item and lets the user book it, then hands the new order to the
 * payment screen. At creation it fetches the item detail, which fills the header image, bound
 * fields and the introduction WebView, and supplies the price. The time field chains a date dialog
 * into a time dialog, and the address field fetches the user's homes into a picker that sets
 * user_home_id, the address and the area. The order button needs both the loaded detail and a
 * picked home, validates the form, posts the order, and opens the payment screen for request 5000;
 * a result of 1 from that screen closes this one.
 */
package com.sl.house_property.f3;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.DatePicker;
import android.widget.ProgressBar;
import android.widget.TimePicker;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.selectpicker.OptionsPopupWindow;
import com.sl.house_property.BaseActivity;
import com.sl.house_property.NewsDetailActivity;
import com.sl.house_property.R;
import com.sl.house_property.databinding.ActivityHousekeepingBinding;
import com.sl.house_property.user.MyPayActivity;
import com.squareup.picasso.Picasso;

import entity.HousekeepingItemDetailEntity;
import entity.MySimpleHomequEntity;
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
import tools.DateTimeUtils;

import utils.Md5;

public class HousekeepingActivity extends BaseActivity<ActivityHousekeepingBinding> {
    /**
     * Read from the launching intent and sent both with the detail request and with the order, so
     * both refer to the same item.
     */
    private String serve_content_id;
    private ProgressBar progressBar;
    /**
     * A one-element array, so the anonymous date and time listeners can build one string across
     * two callbacks while the field itself stays unchanged.
     */
    private String[] selectedDateTime = new String[1];
    private Loader mGankLoader;
    /**
     * Stays empty until a home is picked from the address popup; the order button refuses to
     * submit while it is empty.
     */
    private String user_home_id="";//住房信息id
    /**
     * Null until the detail response is parsed; the order button returns silently while it is
     * null, and the order price comes from it.
     */
    private HousekeepingItemDetailEntity housekeepingItemDetailEntity;
    private OptionsPopupWindow alarmOptionPop;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_housekeeping;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title comes from the intent extra "titile" as spelled; the back action only finishes
        // the screen.
        setAbr(getIntent().getStringExtra("titile"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             finish();
            }
        }, 0, null, 0, null, 0, null, "");
        serve_content_id = getIntent().getStringExtra("serve_content_id");
        // Shown until the detail response loads the item's own picture into the same view.
        Picasso.with(this).load("http://www.kenli.gov.cn/_mediafile/admin/2014/08/13/24hbbuc1yt.jpg").into(mDataBinding.myImage);
        mDataBinding.address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user is sent as userid "0"; every request here follows the same
                // rule.
                RegisterUser user=Config.getInstance(HousekeepingActivity.this).getUser();
                Map<String, String> stringStringMap = new HashMap<String, String>();
                if(user!=null){
                    stringStringMap.put("userid",user.getUserid());
                }else{
                    stringStringMap.put("userid","0");
                }
                stringStringMap.put("app","Cas");
                stringStringMap.put("class","GetMyAddress");
                // The sign is the MD5 of the app and class values joined with the secret, so it
                // must be changed together with those two entries.
                stringStringMap.put("sign", Md5.md5("CasGetMyAddress"+Md5.secret));
                // Request code 0 makes the response build the home picker.
                getGankListAddress(ApiConfig.BASE_URL, stringStringMap, getResources().getString(R.string.loading),0);
            }
        });
        //服务订单
        mDataBinding.mycount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegisterUser user=Config.getInstance(HousekeepingActivity.this).getUser();
                Map<String, String> stringStringMap = new HashMap<String, String>();
                // Before the item detail has arrived the tap does nothing and shows no message,
                // since the order price is read from that detail.
                if(housekeepingItemDetailEntity==null){
                    return;
                }
                if(user!=null){
                    stringStringMap.put("userid",user.getUserid());
                }else{
                    stringStringMap.put("userid","0");
                }
                stringStringMap.put("app","Serve");
                stringStringMap.put("class","Serve_an_AddServeOrder");
                stringStringMap.put("sign", Md5.md5("ServeServe_an_AddServeOrder"+Md5.secret));
                stringStringMap.put("serve_content_id", serve_content_id);//服务内容id
                stringStringMap.put("serve_type","1");
                // Checks run in order and the first failure shows its toast and stops; a 10-digit
                // phone fails the length check before the pattern is tried.
                if("".equals(mDataBinding.name.getText().toString())){
                    setToast("请输入姓名");
                    return;
                }
                else if(mDataBinding.phone.getText().toString().length()!=11){
                    setToast("请输入手机号");
                    return;
                }else if(!isMobileNO(mDataBinding.phone.getText().toString())){
                    setToast("请输入有效的手机号");
                    return;
                }else if("".equals(mDataBinding.time.getText().toString())){
                    setToast("请输入时间");
                    return;
                }else if("".equals(mDataBinding.address.getText().toString())){
                    setToast("请输入地址");
                    return;
                }else if("".equals(user_home_id)){
                    setToast("请选择房间");
                    return;
                }
                stringStringMap.put("serve_user_name", mDataBinding.name.getText().toString());//			服务对象
                stringStringMap.put("serve_user_phone", mDataBinding.phone.getText().toString());//		服务对象电话
                stringStringMap.put("serve_start_time", mDataBinding.time.getText().toString());//		服务时间
                stringStringMap.put("user_home_id",user_home_id);//			用户房间id
                // The area is prefilled by the home picker but stays editable, and is sent as
                // typed.
                stringStringMap.put("serve_room_square", mDataBinding.erq.getText().toString());//		房间面积
                stringStringMap.put("serve_address", mDataBinding.address.getText().toString());//			服务地址
                stringStringMap.put("serve_order_money", housekeepingItemDetailEntity.getServe_content_price());//			订单价格
                stringStringMap.put("serve_order_note", mDataBinding.notice.getText().toString()+"");//			备注
                // Request code 1 makes the response open the payment screen with the new order
                // number.
                getGankList(ApiConfig.BASE_URL, stringStringMap, getResources().getString(R.string.requsting),1);
            }
        });
        // Item detail request made once at creation; its code-0 response fills the screen and the
        // entity the order button needs.
        Map<String, String> stringStringMap = new HashMap<String, String>();
        RegisterUser user=Config.getInstance(this).getUser();
        if(user!=null){
            stringStringMap.put("userid",user.getUserid());
        }else{
            stringStringMap.put("userid","0");
        }
        stringStringMap.put("app","Serve");
        stringStringMap.put("class","Serve_an_ServeContent");
        stringStringMap.put("sign", Md5.md5("ServeServe_an_ServeContent"+Md5.secret));
        stringStringMap.put("serve_content_id", serve_content_id);//服务内容id
        getGankList(ApiConfig.BASE_URL, stringStringMap, getResources().getString(R.string.requsting),0);

        mDataBinding.time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateTimeUtils dateTimeUtils = new DateTimeUtils(HousekeepingActivity.this);
                dateTimeUtils.showDackPickerDialog(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, so one is added; the trailing space separates
                        // the date from the time appended next.
                        selectedDateTime[0] = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth + " ";
                        dateTimeUtils.showTimePickerDialog(new TimePickerDialog.OnTimeSetListener() {

                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                // Hour and minute are not zero-padded, so hour 9 and minute 5
                                // append "9:5"; this text is sent as serve_start_time.
                                selectedDateTime[0] = selectedDateTime[0] + hourOfDay + ":" + minute;
                                mDataBinding.time.setText(selectedDateTime[0]);
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Shows a non-cancelable progress dialog, runs the request and dismisses the dialog on both
     * success and error; a non-zero status only shows the server message.
     */
    private void getGankListAddress(String url, Map<String, String> stringStringMap, String loading, int requstecode) {
        progressDialog.setMessage(loading);
        progressDialog.setCancelable(false);
        progressDialog.show();
        mGankLoader = new Loader();
        addSubscription(mGankLoader.getMovie(url, stringStringMap).subscribe(new Action1<Resultcode>() {
            @Override
            public void call(Resultcode resultcode) {
                progressDialog.dismiss();


                if (resultcode.status != 0) {
                   setToast(resultcode.msg);
                }
                if (resultcode.status == 0) {
                    if (requstecode == 0) {
                        // The data arrives as a Gson map, so it is written back to JSON to read
                        // its "home" array as a typed list.
                        String json = new Gson().toJson((LinkedTreeMap) resultcode.data);
                        try {
                            JSONObject object = new JSONObject(json);
                            JSONArray jsonArray = object.getJSONArray("home");
                            Type type = new TypeToken<ArrayList<MySimpleHomequEntity>>() {
                            }.getType();
                            final ArrayList<MySimpleHomequEntity> list = new Gson().fromJson(jsonArray.toString(), type);
                            ArrayList<String> home = new ArrayList<>();
                            // Labels are added in list order, so the picker's selected index
                            // points back to the same entry in list.
                            for (int i = 0; i < list.size(); i++) {
                                home.add(list.get(i).getAddress());
                            }
                            //更多选项
                            alarmOptionPop = new OptionsPopupWindow(HousekeepingActivity.this);
                            alarmOptionPop.setPicker(home);
                            alarmOptionPop.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int option2, int option3) {
                                    if (list.size() > 0) {
                                        // The chosen home's id is stored first; the address and
                                        // area fields change only when that id is not null.
                                        user_home_id = list.get(options1).getUser_home_id();
                                        if (user_home_id!=null) {
                                            mDataBinding.address.setText(list.get(options1).getAddress());
                                            mDataBinding.erq.setText(list.get(options1).getArea());
                                        }
                                    }
                                }

                            });
                            alarmOptionPop.showAtLocation(mDataBinding.getRoot(), Gravity.BOTTOM, 0, 0);
                        } catch (JSONException j) {
                            j.printStackTrace();
                        }
                    }
                    if (requstecode == 1) {
                        //创建订单 成功
                        setToast("success");
                        // After the success toast the screen returns result code 100 to its caller
                        // and closes 1000 ms later.
                        mDataBinding.getRoot().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent=new Intent();
                                setResult(100, intent);
                                finish();
                            }
                        },1000);
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                progressDialog.dismiss();
                setToast(getString(R.string.getdatafailure));
                throwable.printStackTrace();
            }
        }));

    }

    /**
     * 验证手机格式
     */
    public static boolean isMobileNO(String mobiles) {
        // Null or empty input is rejected before the pattern runs.
        if(TextUtils.isEmpty(mobiles)){
            return false;
        }
        // Accepts exactly 11 digits: a three-digit prefix from the listed ranges followed by eight
        // digits; for example, a number starting with 154 is rejected by the 15[^4] branch.
        String telRegex= "^((13[0-9])|(14[5,7,9])|(15[^4])|(18[0-9])|(17[0,1,3,5,6,7,8]))\\d{8}$";
        return mobiles.matches(telRegex);
    }

    /**
     * Loads the item introduction URL into the page's WebView, with zoom, wide viewport,
     * cache-first loading and JavaScript enabled.
     */
    private void setWebView(String url) {
        WebView webView = mDataBinding.intruduce;
        webView.setBackgroundColor(Color.WHITE);
        webView.loadUrl(url);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //设置优先使用广域视图
        webSettings.setUseWideViewPort(true);
        //设置可自适应屏幕，让网页适应屏幕宽
        webSettings.setLoadWithOverviewMode(true);
        //设置是否可以缩放
        webSettings.setSupportZoom(true);
        //设置内置缩放控件
        webSettings.setBuiltInZoomControls(true);
        //设置隐藏缩放控件
        webSettings.setDisplayZoomControls(false);
        //设置网页缓存策略:优先使用缓存，没有缓存时从网络加载
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //开启文件访问(访问手机存储器上的文件):
        webSettings.setAllowFileAccess(true);
        //允许JavaScript自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //设置默认字符编码
        webSettings.setDefaultTextEncodingName("utf-8");
        //设置应用缓存的路径
        webSettings.setAppCachePath(getPackageCodePath() + "/myapp");
        //设置应用缓存的最大尺寸
        webSettings.setAppCacheMaxSize(10000);
        // Links clicked inside the page are loaded in the same WebView.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });
    }

    /**
     * Sets the dialog message but does not show the dialog itself; the error path dismisses it. A
     * zero status shows the server message and then branches on the request code.
     */
    private void getGankList(String url, Map<String, String> stringStringMap, String loading, int requstecode) {
        progressDialog.setMessage(loading);
        progressDialog.setCancelable(false);
        mGankLoader = new Loader();
        addSubscription(mGankLoader.getMovie(url, stringStringMap).subscribe(new Action1<Resultcode>() {
            @Override
            public void call(Resultcode resultcode) {

                if (resultcode.status != 0) {
                    setToast(1, resultcode.msg);
                }
                if (resultcode.status == 0) {
                    setToast(0, resultcode.msg);
                    if (requstecode == 0) {
                        String json = new Gson().toJson((LinkedTreeMap) resultcode.data);
                        try {
                            JSONObject object = new JSONObject(json);
                            // Only the "serve_content" object is parsed into the detail entity;
                            // the rest of the response is ignored.
                            JSONObject serve_content = object.getJSONObject("serve_content");
                            Type type = new TypeToken<HousekeepingItemDetailEntity>() {
                            }.getType();
                            housekeepingItemDetailEntity = new Gson().fromJson(serve_content.toString(), type);
                            Picasso.with(HousekeepingActivity.this).load(housekeepingItemDetailEntity.getServe_pic()).into(mDataBinding.myImage);
                            // 65: binding variable id of the detail entity
                            mDataBinding.setVariable(65,housekeepingItemDetailEntity);
                            // The introduction field is treated as a URL and loaded into the
                            // WebView.
                            setWebView(housekeepingItemDetailEntity.getServe_content_introduce().toString());
                            // Tapping the introduction opens the news detail screen with the
                            // category name as its title.
                            mDataBinding.intruduce.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent=new Intent(HousekeepingActivity.this, NewsDetailActivity.class);
                                    intent.putExtra("titile",housekeepingItemDetailEntity.getServe_category_name());
                                    startActivity(intent);
                                }
                            });
                        } catch (JSONException j) {
                            j.printStackTrace();
                        }
                    }
                    if (requstecode == 1) {
                        // The order response must carry serve_order_number; any failure while
                        // reading it or starting the payment screen is only printed.
                        LinkedTreeMap linkedTreeMap= (LinkedTreeMap) resultcode.data;
                        String json = new Gson().toJson(linkedTreeMap);
                        String serve_order_number="";
                        try {
                            JSONObject object = new JSONObject(json);
                            serve_order_number = object.getString("serve_order_number");
                            Intent intent = new Intent(HousekeepingActivity.this, MyPayActivity.class);
                            // The amount passed to payment is the item price from the detail, not
                            // a value returned by the order call.
                            intent.putExtra("payNumber", housekeepingItemDetailEntity.getServe_content_price());
                            intent.putExtra("title", "家政缴费");
                            intent.putExtra("feeCategory", "1");
                            intent.putExtra("serve_order_number", serve_order_number);
                            // Request code 5000 is the one onActivityResult checks.
                            HousekeepingActivity.this.startActivityForResult(intent, 5000);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1 from the payment screen closes this one; any other result leaves the
        // filled form open.
        if (5000 == requestCode && 1 == resultCode) {
            finish();
        }
    }
}
