/*
 * Lets the signed-in user view and edit their profile: avatar, nickname, birthday, gender and
 * address. On creation the fields are filled from the user cached by Config. getUserInfo then asks
 * the server for fresh details, and updateData writes them over the fields and the cached object.
 * Saving sends nickname, birthday and gender through getGankList. Picking a photo launches a
 * picker; the image is then compressed, stored and uploaded through the RetrofitHttpUpLoad queue,
 * and onResponse handles the reply. The updatePortrait flag is set by a successful save or upload,
 * and makes both back paths return result code 205 to the caller.
 */
package com.sl.house_property.user;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;

import com.cutil.StringUtils;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.sl.house_property.BaseActivity;
import com.sl.house_property.R;
import com.sl.house_property.databinding.ActivityMyUserMessageBinding;
import com.squareup.picasso.Picasso;

import entity.RegisterUser;
import entity.UserInfo;

import http.ApiConfig;
import http.FileUpLoad.retrofit.RetrofitCallBack;
import http.FileUpLoad.retrofit.RetrofitHttpUpLoad;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import my_loader.Loader;
import my_loader.Resultcode;

import my_view.MyBottomSheetDialog;
import my_view.SelectGenderDialog;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import rx.functions.Action1;

import tools.Config;
import tools.DateTimeUtils;
import tools.ImageCompress;

import utils.BitmapTools;
import utils.Md5;
import utils.MyPhoneValue;
import utils.SelectPicDanimicActivity;

public class MyUserMessage extends BaseActivity<ActivityMyUserMessageBinding> implements RetrofitCallBack, View.OnClickListener {
    /**
     * Read when leaving the screen: while true, the caller gets result code 205.
     */
    private boolean updatePortrait;
    /**
     * Suffix for saved avatar files; the full name is the current millisecond time, then the
     * request code, then this suffix, so a time of 5 with code 1000 gives "51000otherphoto.jpg".
     */
    private String otherphoto = "otherphoto.jpg";
    /**
     * Paths of the picked source images, each passed to BitmapTools.deleteFile in onDestroy.
     */
    private ArrayList<String> deletePath = new ArrayList<>();
    private Loader mGankLoader;
    /**
     * Latest server copy of the profile; it stays null until a GetUserInfo reply with status 0
     * arrives, and updateData does nothing while it is null.
     */
    private UserInfo userInfo;
    /**
     * Cached user from Config; updateData copies server values into it without calling putUser,
     * while the save and avatar callbacks persist it with putUser.
     */
    private RegisterUser user;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_user_message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

          // The left title action returns 205 when updatePortrait is set and then finishes; the
          // action labelled with the save string calls saveMEASSAGE.
          setAbr(getIntent().getStringExtra("usertitile"), new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  if (updatePortrait) {
                      //返回结果
                      Intent intent = new Intent();
                      setResult(205,intent);
                  }
                  finish();
              }
          }, 0, null, 0, null, 0, new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  saveMEASSAGE();
              }
          }, getString(R.string.save));
          //photo
        mDataBinding.myphoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1000 serves as both the picker's photoid extra and the request code, and
                // setIconDataFromIntent folds that code into the saved file name.
                takeMyPhoto(1000);
            }
        });
        //birthday
         mDataBinding.mybirthday.setOnClickListener(this);
        // Cached values are shown first so the screen is filled before the server reply; the
        // getUserInfo call at the end of onCreate may overwrite them.
        user= Config.getInstance(this).getUser();
        if (user.getBirthday()!=null&&user.getBirthday().length()>0)
        {
            // Only the part before the first space is shown, so a value carrying a time after a
            // space displays as just its date part.
            mDataBinding.mybirthday.setText(user.getBirthday().split(" ")[0]);
        }
         mDataBinding.mybirthday.setOnClickListener(this);
        //male
         genderIndex=user.getGender();
        refreshGender();
          mDataBinding.mymale.setOnClickListener(this);
        //nickname
         mDataBinding.mynickname.setText(user.getNickname());
         mDataBinding.mynickname.addTextChangedListener(new TextWatcher() {
             @Override
             public void beforeTextChanged(CharSequence s, int start, int count, int after) {

             }

             @Override
             public void onTextChanged(CharSequence s, int start, int before, int count) {

             }

             @Override
             public void afterTextChanged(Editable s) {
                 // Empty text is aligned to the start with right-to-left direction; any typed text
                 // is aligned to the end with left-to-right direction.
                 if (TextUtils.isEmpty(s.toString()))
                 {
                     mDataBinding.mynickname.setGravity(Gravity.START|Gravity.CENTER);
                     mDataBinding.mynickname.setTextDirection(View.TEXT_DIRECTION_RTL);//字符串方向
                 }
                 else
                 {
                     mDataBinding.mynickname.setGravity(Gravity.END|Gravity.CENTER);
                     mDataBinding.mynickname.setTextDirection(View.TEXT_DIRECTION_LTR);
                 }
             }
         });
        // A null address is shown as empty text rather than passed to setText.
        if (user.getAddress()==null)
        {
            mDataBinding.myaddress.setText("");
        }
        else
        {
            mDataBinding. myaddress.setText(user.getAddress());
        }

        mDataBinding.myaddress.setOnClickListener(this);
        // With no avatar URL the bundled head image is loaded; in both branches the head image is
        // also the placeholder and the error image.
        if (StringUtils.isEmpty(user.getAvatar()))
        {
            Picasso.with(this).load(R.mipmap.head).error(R.mipmap.head).placeholder(R.mipmap.head).into(mDataBinding.myphoto);

        }
        else
        {
            Picasso.with(this).load(user.getAvatar()).error(R.mipmap.head).placeholder(R.mipmap.head).into(mDataBinding.myphoto);

        }
        getUserInfo();
    }
    /**
     * 获取用户资料
     */
    private void getUserInfo() {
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
        // The sign is the MD5 of "Cas", the class name and Md5.secret joined together, so it
        // differs for each API class; every request in this file builds it the same way.
        String sign = "Cas" + classNameString;
        sign = Md5.md5(sign + Md5.secret);
        map.put("sign", sign);
        getUserInfo(ApiConfig.BASE_URL, map);
    }
    /**
     * 请求用户资料并刷新界面
     */
    private void getUserInfo(String url, Map<String, String> map) {
        mGankLoader = new Loader();
        // The subscription is registered through addSubscription. Only a status 0 reply is used;
        // other statuses are ignored without a message, and errors are only printed.
        addSubscription(mGankLoader.getMovie(url, map).subscribe(new Action1<Resultcode>() {
            @Override
            public void call(Resultcode resultcode) {
                if (resultcode.status == 0) {
                    Gson gson = new Gson();
                    // data arrives as a Gson LinkedTreeMap, so it is written back to JSON and
                    // parsed again into UserInfo.
                    String data = gson.toJson((LinkedTreeMap) resultcode.data);
                    userInfo = gson.fromJson(data, UserInfo.class);
                    updateData();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();

            }
        }));
    }
    /**
     * Copies the server profile into the views, genderIndex and the cached user. The birthday is
     * only replaced when non-empty, so an empty server value keeps the earlier text. Address and
     * nickname are always taken from the server, even when null.
     */
    private void updateData()
    {
        if (userInfo==null)
        {
            return;
        }
        user= Config.getInstance(this).getUser();
        //birthday
        if (userInfo.getBirthday()!=null&&userInfo.getBirthday().length()>0)
        {
            mDataBinding.mybirthday.setText(userInfo.getBirthday().split(" ")[0]);
        }
        mDataBinding.myaddress.setText(userInfo.getAddress());
        user.setAddress(userInfo.getAddress());
        mDataBinding.mynickname.setText(userInfo.getNickname());
        user.setNickname(userInfo.getNickname());
        genderIndex=userInfo.getGender();
        user.setGender(userInfo.getGender());
        refreshGender();
        // Loads the server avatar URL, showing the head image while it loads or if it fails.
        Picasso.with(this).load(userInfo.getAvatar()).error(R.mipmap.head).placeholder(R.mipmap.head).into(mDataBinding.myphoto);
        user.setAvatar(userInfo.getAvatar());
    }

    /**
     * Gender code sent on save and set by the picker; refreshGender shows "1" as 男 (male), "2" as
     * 女 (female), and "0", null or any other value as 保密 (undisclosed).
     */
    private String genderIndex;
    private void refreshGender()
    {
          if (genderIndex==null)
          {
              mDataBinding.mymale.setText("保密");

          }
          else if (genderIndex.equals("0"))
          {
              mDataBinding.mymale.setText("保密");
          }
        else if (genderIndex.equals("1"))
          {
              mDataBinding.mymale.setText("男");
          }
         else if (genderIndex.equals("2"))
          {
              mDataBinding.mymale.setText("女");

          }
         else
          {
              mDataBinding.mymale.setText("保密");
          }

    }
    /**
     * Makes the nickname field focusable and focuses it, then sets its text again and puts the
     * cursor after the last character; for "abc" the cursor lands at index 3, so typing appends.
     */
    public void nickNameEvent(View v) {
        // EditText不能获的焦点的原因是因为TextView会抢夺focus
        mDataBinding.mynickname.setFocusable(true);
        mDataBinding.mynickname.setFocusableInTouchMode(true);
        mDataBinding.mynickname.requestFocus();
        String nickname = mDataBinding.mynickname.getText().toString();
        mDataBinding.mynickname.setText(nickname);
        mDataBinding.mynickname.setSelection(nickname.length());
    }
    /**
     * Sends the edited nickname, birthday and gender to UpdateUserDetail; address and avatar are
     * not part of this request.
     */
    private void saveMEASSAGE()
    {
        progressDialog.setMessage(getString(R.string.requsting));
        progressDialog.setCancelable(false);
        progressDialog.show();
        RetrofitHttpUpLoad.getInstance().clear();
        Map<String, String> map = new HashMap<>();
        RegisterUser user = Config.getInstance(this).getUser();
        if (user != null) {
            map.put("userid", user.getUserid());
        } else {
            map.put("userid", "0");
        }
        map.put("userid", user.getUserid());
        String classNameString = "Cas";
        map.put("app", classNameString);
        classNameString = "UpdateUserDetail";
        map.put("class", classNameString);
        String sign = "Cas" + classNameString;
        sign = Md5.md5(sign + Md5.secret);
        map.put("sign", sign);
        // Values are read from the views, so the birthday is whatever the picker or the server
        // last wrote there, possibly empty.
        map.put("nickname",mDataBinding.mynickname.getText().toString());
        map.put("birthday",mDataBinding.mybirthday.getText().toString());
        // genderIndex may be null if neither the cache nor the server supplied a gender.
        map.put("gender",genderIndex);
        // Request code 100000 tells the getGankList callback to copy the returned gender, nickname
        // and birthday into the cached user.
        getGankList(ApiConfig.BASE_URL, map,getResources().getString(R.string.saveing),100000);
    }
    /**
     * Opens SelectPicDanimicActivity with cropping enabled and crop values of 100 by 100, uses id
     * as both the photoid extra and the request code, and slides the picker in from the bottom.
     */
    private void takeMyPhoto(int id)
    {
        Intent intent = new Intent(this, SelectPicDanimicActivity.class);
        intent.putExtra("photoid", id);
        intent.putExtra("crop",true);
        intent.putExtra("cropx",100);
        intent.putExtra("cropy",100);
        startActivityForResult(intent, id);
        overridePendingTransition(R.anim.slide_from_bottom, R.anim.slide_out_bottom);
    }
    /**
     * 结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned Intent is treated as a picked image, whatever the request or result code; a
        // pick that returns no data is skipped, and any exception from processing is only printed.
        if (data != null) {
            try {
                setIconDataFromIntent(data, requestCode, resultCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Records the picked file's path for later deletion, then compresses the image and shows it.
     * It is written under the "haotian" folder in external storage, and that saved file is
     * uploaded.
     */
    private void setIconDataFromIntent(Intent data, int requestCode, int result) {
        deletePath.add(BitmapTools.getPathByUri(this, data.getData()));
        String fileName1 = System.currentTimeMillis() + "";//照片的名字
        ImageCompress mCompress = new ImageCompress();
        ImageCompress.CompressOptions options = new ImageCompress.CompressOptions();
        options.uri = data.getData();//直接传输URI所指向的Bitmap
        int maxSize = MyPhoneValue.getScreeWidth(this);
        // Both limits use the screen width, so a 1080 px wide screen bounds the image to 1080 by
        // 1080.
        options.maxWidth = options.maxHeight = maxSize;
        Bitmap photo = mCompress.compressFromUri(this, options);

        mDataBinding.myphoto.setImageBitmap(photo);//设置图像
        try {
            //创建保存文件的路径和文件名
            String fileName = Environment.getExternalStorageDirectory().getPath() + "/haotian";
            File mFile = BitmapTools.saveFile(photo, fileName, fileName1 + requestCode + otherphoto);//保存文件
            // The compressed bitmap is shown first, then replaced with the saved file loaded
            // through Picasso.
            Picasso.with(this).load(mFile).into(mDataBinding.myphoto);
            uploaduPuserImage(mFile);
        } catch (IOException e) {
            // If saving fails, nothing is uploaded and a failure toast is shown.
            e.printStackTrace();
            setToast(getString(R.string.add_discovery_pic_fail));
        }
    }

    /***
     * 上传进度消息处理
     */
    private Handler handler = new Handler() {
        // Upload progress messages whose what equals progressmes carry a String in obj; it becomes
        // the progress dialog text, but only while the dialog is showing.
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            if (msg.what == progressmes) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    MyUserMessage.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.setMessage((String) msg.obj);
                        }
                    });
                }
            }
        }
    };
    /**
     * Message code that the upload queue's progress messages must carry for handler to act on
     * them.
     */
    private int progressmes=1000;//上传队列进度 队列执行进度消息1000
    /**
     * Builds a signed UploadAvatar request whose avatar entry is the File itself, which is why an
     * untyped Map is used. addParameter and bulider turn the map into RequestBody parts. handler
     * receives the progress messages, and the reply reaches onResponse or onFailure.
     */
    private void uploaduPuserImage(File file) {
        progressDialog.setMessage(getString(R.string.requsting));
        progressDialog.setCancelable(false);
        progressDialog.show();
        RetrofitHttpUpLoad instants = RetrofitHttpUpLoad.getInstance();
        instants.clear();
        Map map = new HashMap<>();
        RegisterUser user = Config.getInstance(this).getUser();
        if (user != null) {
            map.put("userid", user.getUserid());
        } else {
            map.put("userid", "0");
        }
        String classNameString = "Cas";
        map.put("app", classNameString);
        classNameString = "UploadAvatar";
        map.put("class", classNameString);
        String sign = "Cas" + classNameString;
        sign = Md5.md5(sign + Md5.secret);
        map.put("sign", sign);
        map.put("avatar", file);


        Map<String, RequestBody> query1 = instants.addParameter(map).bulider();
        //添加进入请求队列，请求码21007
        instants.setHandler(handler);
        // 21007 comes back as whatIs, which is how onResponse recognises this upload.
        instants.addToEnqueue(instants.mHttpService.upLoadAgree(ApiConfig.BASE_URL, query1), this, 21007);
    }

    @Override
    protected void onDestroy() {
        // Each path recorded by setIconDataFromIntent is passed to BitmapTools.deleteFile before
        // the activity is destroyed.
        if (deletePath != null) {
            for (int i = 0; i < deletePath.size(); i++) {
                File file = new File(deletePath.get(i));
                //删除多余的图片
                BitmapTools.deleteFile(file);
            }
        }
        super.onDestroy();
    }
    @Override
    public void onResponse(Response response, int whatIs) {
        // The dialog is dismissed for any reply, but only code 21007 is handled. On status 0 the
        // returned data is taken as the new avatar URL. It is written to the cached user and to
        // the user field, persisted with putUser, and updatePortrait is set.
        progressDialog.dismiss();
        if (whatIs == 21007) {
            Resultcode resultcode = (Resultcode) response.body();
            if (resultcode.status == 0) {
                setToast("修改成功");
                updatePortrait = true;
                RegisterUser user = Config.getInstance(this).getUser();
                user.setAvatar((String) resultcode.data);
                this.user.setAvatar(user.getAvatar());
                Config.getInstance(this).putUser(user);
            } else {
                setToast(resultcode.msg);
            }
        }
    }
    /**
     * 判断Date日期是否在当前日期的前面。
     *
     * @param sDate 日期字符，格式为yyyy-MM-dd
     *
     */
    public static boolean isPastDate(String sDate) {
        Date date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd",Locale.CHINA);
        if (sDate!=null&&!"".equals(sDate)) {
            try {
                Date tempDate = dateFormat.parse(sDate);

                if(tempDate.before(date)){
                    return true;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }else {
            System.out.println("日期参数不可为空");
        }
        return false;
    }
    @Override
    public void onFailure(Response response, int whatIs) {
        // Any failed upload dismisses the dialog and shows the generic failure toast.
        progressDialog.dismiss();
        setToast(getString(R.string.getdatafailure));
    }
    @Override
    public void onClick(View v) {
        // Only the birthday and gender ids have cases here; other views using this listener fall
        // through without action.
        switch (v.getId())
        {
            case  R.id.mybirthday:
                 // A one-element array lets the anonymous listener store the string, since
                 // captured locals must be final.
                 final String [] birthday=new String[1];
                final DateTimeUtils dateTimeUtils = new DateTimeUtils(this);
                dateTimeUtils.showDackPickerDialog(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        String monthString;
                        // DatePicker months are zero-based, so month and day are shifted and
                        // zero-padded: month 2 and day 5 give "03" and "05".
                        if((month+1)<10) {
                            monthString = "0" + (month + 1);
                        } else {
                            monthString = "" + (month + 1);
                        }

                        String dateString;
                        if(dayOfMonth<10) {
                            dateString = "0" + dayOfMonth;
                        } else {
                            dateString = "" + dayOfMonth;
                        }

                        birthday[0]= year+"-"+monthString+"-"+dateString;
                        // Only a date before now is accepted; otherwise a toast is shown and the
                        // field keeps its old text.
                        if (isPastDate(birthday[0]))
                        {
                            mDataBinding.mybirthday.setText(birthday[0]);
                        }
                        else
                        {
                            setToast("只能选择当前日期之前的日期");
                        }
                    }
                });
                break;
            case  R.id.mymale:
                // The bottom sheet returns the chosen code string, which becomes genderIndex and
                // is shown through refreshGender; it reaches the server only on save.
                final MyBottomSheetDialog dialog = new MyBottomSheetDialog(this);
                View conentView = new SelectGenderDialog(this, new SelectGenderDialog.SelectedItemOnClickListener() {

                    @Override
                    public void selected(String index) {
                        dialog.dismiss();
                        genderIndex= index;
                     refreshGender();
                    }

                    @Override
                    public void selectedCancel() {
                        dialog.dismiss();
                    }

                });
                dialog.getWindow()
                        .addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                dialog.applyStyle(R.style.Material_App_BottomSheetDialog)
                        .contentView(conentView).cancelable(true)
                        .inDuration(100).heightParam(ViewGroup.LayoutParams.WRAP_CONTENT).show();

                break;
        }
    }
    /**
     * Shows the progress dialog with message and subscribes to the request, toasting the reply's
     * msg for every status. For status 0 with code 100000, the returned data is parsed as JSON and
     * gender, nickname and birthday are copied into the user field. The user is then persisted and
     * updatePortrait is set.
     */
    private void getGankList(String url, Map<String, String> map,String message,int requstecode) {
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
        mGankLoader = new Loader();
        addSubscription(mGankLoader.getMovie(url, map).subscribe(new Action1<Resultcode>() {
            @Override
            public void call(Resultcode resultcode) {
                progressDialog.dismiss();
                if (resultcode.status != 0) {
                    setToast(resultcode.msg);
                }
                if (resultcode.status == 0) {
                    setToast(resultcode.msg);
                    if (requstecode==100000)
                    {
                        Gson gson = new Gson();
                        String data = gson.toJson((LinkedTreeMap) resultcode.data);
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            // Any key missing from the reply is stored as "0".
                            user.setGender((jsonObject.optString("gender", "0")));
                            user.setNickname((jsonObject.optString("nickname", "0")));
                            user.setBirthday((jsonObject.optString("birthday", "0")));
                            Config.getInstance(MyUserMessage.this).putUser(user);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        updatePortrait = true;
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Network or parse errors dismiss the dialog and show the generic failure toast.
                progressDialog.dismiss();
                setToast(getString(R.string.getdatafailure));
                throwable.printStackTrace();

            }
        }));
    }
    @Override
    public void onBackPressed() {
        // Same as the title bar back action: result 205 is set only after a successful save or
        // upload; otherwise no result is set.
        if (updatePortrait) {
            Intent intent = new Intent();
            setResult(205,intent);
        }
        finish();
    }
}
