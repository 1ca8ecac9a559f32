/*
 * Runs a form for filing a repair request. The user builds a draggable horizontal strip of up to
 * four photos from the camera or the album, picks an address from a list the server returns, picks
 * a public or personal type and a future time, and fills in text fields. On save, the fields are
 * checked and sent with the image files as one upload through RetrofitHttpUpLoad, and the reply
 * comes back in onResponse. The photo strip is held in topRecleList, whose trailing null entry is
 * the "add picture" tile; the adapter, the activity-result handlers and the upload code all rely
 * on that layout. Captured and album images are written into an external-storage folder that
 * onCreate creates and onDestroy deletes.
 */
package com.sl.house_property.user;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.cutil.FileUtils;
import com.cutil.ImageUtils;
import com.cutil.RegexUtils;
import com.cutil.SizeUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selectpicker.OptionsPopupWindow;
import com.sl.house_property.BaseActivity;
import com.sl.house_property.R;
import com.sl.house_property.databinding.ActivityAddAnewGranteeBinding;

import entity.MySimpleHomequEntity;
import entity.RegisterUser;

import http.ApiConfig;
import http.FileUpLoad.retrofit.RetrofitCallBack;
import http.FileUpLoad.retrofit.RetrofitHttpUpLoad;

import imageselector.FullScreenPreviewActivity;
import imageselector.utils.ImageSelector;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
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
import my_view.RecyclerViewSpacesItemDecoration;
import my_view.SelectPictureWayDialog;
import my_view.SelectRepairWayDialog;
import my_view.tao_bao_refresh.my_drag_recyle_view.example.callback.ItemDragHelperCallback;
import my_view.tao_bao_refresh.my_drag_recyle_view.example.listener.OnItemOnclikListener;
import my_view.tao_bao_refresh.my_drag_recyle_view.recycle.MyRecyclerView;
import my_view.tao_bao_refresh.my_drag_recyle_view.recyledapter.RecycleAdapter;

import okhttp3.RequestBody;

import retrofit2.Response;

import rx.functions.Action1;

import tools.Config;
import tools.DateTimeUtils;
import tools.time.CustomTimePicker;

import utils.BitmapTools;
import utils.Md5;
import utils.SelectPicDanimicActivity;

public class AddAnewGranteeActivity extends BaseActivity<ActivityAddAnewGranteeBinding> implements View.OnClickListener , RetrofitCallBack {
    /**
     * Folder under external storage where camera shots and re-saved images are written; onDestroy
     * deletes the whole folder.
     */
    private String takePicturePath;
    /**
     * Photo strip backing list: real image files first, then at most one null placeholder at the
     * end while fewer than maxPictureCount images are held. Several methods remove the last entry
     * assuming it is that placeholder.
     */
    private ArrayList<File> topRecleList;
    private RecycleAdapter topadapter;
    /**
     * 相机的requestCode
     */
    private static final int REQUEST_CODE_TAKE_PICTURE = 100;
    /**
     * 相册的requestCode
     */
    private static final int REQUEST_CODE_SELECT_PICTURE = 101;

    /**
     * File name of the pending camera shot; startCamera replaces it with a timestamp name and
     * onActivityResult reads it back to find the captured file, so it must survive between the two
     * calls.
     */
    private String otherphoto = "otherphoto.jpg";
    private CustomTimePicker customDatePicker;
    private Loader mGankLoader;
    private int userImgeREQUST = 10000;
    /**
     * Repair type sent as repair_type: 2 for public, 1 for personal, and the int default 0 until
     * the type dialog is used.
     */
    private int type ;
    private ArrayList<String> deletePath = new ArrayList<>();
    private String address ="";
    /**
     * Total strip capacity. While the list is not full, one of its slots is taken by the null
     * placeholder.
     */
    private int maxPictureCount=4;
    /**
     * Result code handed back to the caller after a successful upload, together with the
     * "onreflash" extra.
     */
    private int resultCodeFromlist = 1000;
    /**
     * Message "what" value that the upload helper uses to push progress text into the dialog
     * through handler.
     */
    private int progressmes=1000;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        topRecleList= new ArrayList<>();
        // Seed the list with only the null placeholder so the strip shows a single "add" tile.
        topRecleList.add(null);
        setAbr("新增报修", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, 0, null, 0, null, 0, null, "");
    // The strip uses a horizontal LinearLayoutManager, 8dp spacing on the left and right of each
    // item, and an ItemTouchHelper driven by ItemDragHelperCallback, so entries can be reordered
    // by dragging.
    MyRecyclerView  recyleTop = mDataBinding.recyleTop;
        topadapter = new RecycleAdapter(topRecleList,getApplication());
        LinearLayoutManager topLayoutManager = new LinearLayoutManager(this);
        topLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        HashMap<String , Integer > spaces = new HashMap<String , Integer >();
        spaces.put("top_decoration",0);
        spaces.put("bottom_decoration",0);
        spaces.put("left_decoration", SizeUtils.dp2px(8));
        spaces.put("right_decoration",SizeUtils.dp2px(8));
        recyleTop.addItemDecoration(new RecyclerViewSpacesItemDecoration(spaces));
        recyleTop.setLayoutManager(topLayoutManager);
        ItemDragHelperCallback callbacktop = new ItemDragHelperCallback(topadapter);
        ItemTouchHelper helpertop = new ItemTouchHelper(callbacktop);
        helpertop.attachToRecyclerView(recyleTop);
        recyleTop.setAdapter(topadapter);
        //激活拖动效果
        listenDragView(recyleTop,topadapter, topRecleList,helpertop);
        mDataBinding.save.setOnClickListener(this);
        mDataBinding.time.setOnClickListener(this);
        mDataBinding.typeText.setOnClickListener(this);

        // Tapping the address field asks the server for the user's addresses (request code 0 in
        // getGankList), and the reply opens a picker. A logged-out user is sent as userid "0", and
        // the sign is the MD5 of app plus class plus the shared secret.
        mDataBinding.address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //用户信息
                RegisterUser user = Config.getInstance(AddAnewGranteeActivity.this).getUser();
                Map<String, String> map = new HashMap<>();
                if (user != null) {
                    map.put("userid", user.getUserid());
                } else {
                    map.put("userid", "0");
                }
                map.put("app", "Cas");
                map.put("class", "BeforeFamilyMember");
                map.put("sign", Md5.md5("CasBeforeFamilyMember" + Md5.secret));
                AddAnewGranteeActivity.this.getGankList(ApiConfig.BASE_URL, map,getResources().getString(R.string.loading),0);
            }
        });
        // Create the photo folder up front, because the camera intent and BitmapTools write into
        // it.
        takePicturePath = Environment.getExternalStorageDirectory().getPath() + "/house";
        FileUtils.createOrExistsDir(takePicturePath);
    }

    /**
     * Puts the current time into the field first, then chains a date dialog into a time dialog.
     * The pieces are joined without zero padding, and month gets +1 because DatePicker months
     * start at 0. A past pick shows a toast and leaves the field holding the current time set at
     * the start.
     */
    private void initDatePicker() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        mDataBinding.time.setText("" + simpleDateFormat.format(new Date()));
        final String[] time = {""};
        final DateTimeUtils dateTimeUtils = new DateTimeUtils(this);
        dateTimeUtils.showDackPickerDialog(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The one-element array lets the inner listener append the hour and minute to the
                // date part built here.
                time[0] = year + "-" + (month + 1) + "-" + dayOfMonth + " ";
                dateTimeUtils.showTimePickerDialog(new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hoursOfDay, int minute) {
                        time[0] += hoursOfDay + ":" + minute ;

                        if(  isPastDate(time[0])) {
                            setToast("只能选择当前时间之后的时间");
                        }else {
                            mDataBinding.time.setText(time[0]);
                        }
                    }
                });
            }
        });
    }
    /**
     * Returns true only when the string parses as "yyyy-MM-dd HH:mm" and lies strictly before now.
     * Null, empty or unparsable input returns false. Since the parsed value has zero seconds,
     * picking the current minute at hh:mm:30 parses to hh:mm:00, which is before now, so it counts
     * as past.
     */
    public static boolean isPastDate(String date){
        Date date1 = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        if (date != null&&!"".equals(date)) {
            try {
                java.util.Date dt1 = sdf.parse(date);

                //比较结果为false 表示dt1不早于当前时间date1
                if(!dt1.before(date1))
                    return false;
                else
                    return true;
            } catch (ParseException e) {
                e.printStackTrace();

            }
        }
        else{
            System.out.println("日期参数不可为空");
        }
        return false;
    }

    /**
     * Wires click and drag-release handling onto the strip. A tap on an item opens the add-picture
     * dialog if the entry is the null placeholder, or else opens the preview. A tap on the delete
     * icon drops that item, puts a null in the last slot and refreshes. The true flag goes to
     * changeAllImg on every refresh.
     */
    private void listenDragView(final MyRecyclerView recyleView, final RecycleAdapter adapter, final ArrayList<File> stateList, final ItemTouchHelper helper)
    {
        final boolean[] flag = {false};
        //激活拖动
        recyleView.mHandler.postDelayed(recyleView.mLongClickRunnable,10);
        flag[0] =true;
        adapter.SetOnClikListener(new OnItemOnclikListener() {
            @Override
            public void OnItemClik(View view, final int position) {
                if(view.getId() ==R.id.item)
                {
                    if(stateList.get(position)==null)//添加图片
                    {
                        //选择图片的弹窗
                        selectPictureTip();
                    }
                    else
                        //预览图片
                        previewPicture(position);
                }
                else if(view.getId() ==R.id.img_delete)//删除图片
                {
                    adapter.deletesmData(position);
                    adapter.changeAllImg(flag[0]);
                    stateList.set(stateList.size()-1,null);
                    adapter.setmData(stateList);
                    adapter.notifyDataSetChanged();
                }
            }
            @Override
            public void OnItemLongClik(RecyclerView.ViewHolder viewHolder, View view, int position) {
            }

            @Override
            public void OnItemChangeOver() {
            }
        });

        // When a drag gesture ends, the reordered stateList is pushed back into the adapter and
        // redrawn, so the list order seen by upload and preview follows what the user dragged.
        recyleView.setOnEventUpLis(new MyRecyclerView.onEventUpLis() {
            @Override
            public void onEventUp() {
                adapter.changeAllImg(flag[0]);
                adapter.setmData(stateList);
                adapter.notifyDataSetChanged();
            }
        });
        adapter.setmData(stateList);
    }
    /**
     * 选择图片方式的dialog
     */
    private void selectPictureTip() {
        // Bottom sheet with two choices: index 0 checks the camera permission and index 1 checks
        // the album permission. Both paths dismiss the sheet first.
        final MyBottomSheetDialog dialog = new MyBottomSheetDialog(this);
        SelectPictureWayDialog view = new SelectPictureWayDialog(this, new SelectPictureWayDialog.SelectedItemOnClickListener() {
            @Override
            public void selected(int index) {
                dialog.dismiss();

                if (index == 0) {// 相机
                    checkCameraPermission();
                } else if (index == 1) {// 相册
                    checkAlbumPermission();
                }
            }
            @Override
            public void selectedCancel() {
                dialog.dismiss();
            }
        });
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        dialog.applyStyle(R.style.Material_App_BottomSheetDialog).contentView(view).cancelable(true).inDuration(100).heightParam(ViewGroup.LayoutParams.WRAP_CONTENT).show();
    }

    /**
     * Opens the full-screen viewer on the non-null files. A list holding just the placeholder
     * returns at once. The position is passed through unchanged, which works because the
     * placeholder sits only at the end, so real items keep their indexes after the nulls are
     * filtered out.
     */
    void previewPicture(int position) {
        if (topRecleList.size()<=1) {
            return;
        }
        ArrayList<File> pathlist = new ArrayList<>();
        for(int i=0; i<topRecleList.size();i++)
        {
            File temp = topRecleList.get(i);
            if(temp==null)
            {
                continue;
            }
            pathlist.add(temp);
        }
        if(pathlist.size()>0)
            FullScreenPreviewActivity.openActivity(this, pathlist, position);
    }

    /**
     * Before Android 6.0 the camera opens directly. Otherwise it opens only if CAMERA is already
     * granted, or else CAMERA and WRITE_EXTERNAL_STORAGE are requested under code 1, and
     * onRequestPermissionsResult resumes from there.
     */
    private void checkCameraPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            startCamera();
        } else {// android 6.0拍照需要相机和读取：写入SD权限
            if (ContextCompat.checkSelfPermission(AddAnewGranteeActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {// 有权限
                startCamera();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
            }
        }
    }

    /**
     * Same flow as the camera check, but it checks only WRITE_EXTERNAL_STORAGE and uses request
     * code 2.
     */
    private void checkAlbumPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            selectAlbum();
        } else {// android 6.0选择相册需要判断读取：写入SD权限
            if (ContextCompat.checkSelfPermission(AddAnewGranteeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {// 无权限
                String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(permissions, 2);
                }
            } else {
                selectAlbum();
            }
        }
    }

    /**
     * Code 1 resumes the camera and code 2 resumes the album. In both cases only the first result
     * entry decides, which for code 1 is CAMERA.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // requestCode对应上述的常量返回值，grantResults是权限请求结果，里面的值与permissions一一对应
        switch (requestCode) {
            case 1:
                boolean hasPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;// 有权限
                if (hasPermission) {
                    startCamera();
                }
                break;
            case 2:
                boolean hasPermission2 = grantResults[0] == PackageManager.PERMISSION_GRANTED;// 有权限
                if (hasPermission2) {
                    selectAlbum();
                }
                break;
            default:
                break;
        }
    }
    /**
     * 打开相机
     */
    private void startCamera() {
        // EXTRA_OUTPUT makes the camera write the full-size image to the folder under the new
        // timestamp name, instead of returning a thumbnail in the result intent.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        otherphoto = System.currentTimeMillis() + ".jpg";
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(takePicturePath + "/" + otherphoto)));
        startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE);
    }

    /**
     * 从相册中选择图片
     */
    private void selectAlbum() {
        int max = topRecleList.size();

        int canselectmax = 0;
        if (max < maxPictureCount) {
            canselectmax = maxPictureCount - (max - 1);
        } else if (max == maxPictureCount) {

            File file = topRecleList.get(max - 1);
            if (file != null) {
                return;
            }
            canselectmax = 1;
        } else {
            return;
        }
        //  不允许拍摄
        ImageSelector.builder()
                .useCamera(false)
                .setSingle(false)
                .setViewImage(true)
                //设置最大选择图片数目
                .setMaxSelectCount(canselectmax)
                .start(AddAnewGranteeActivity.this, REQUEST_CODE_SELECT_PICTURE);
    }

    /**
     * Opens SelectPicDanimicActivity asking for a 300x300 crop, with the request code also sent as
     * "photoid". The same code is used for startActivityForResult, so it returns to
     * onActivityResult under that value.
     */
    private void takeMyPhoto(int requestcode) {
        Intent i = new Intent(this, SelectPicDanimicActivity.class);
        i.putExtra("photoid", requestcode);
        //是否截取图片
        i.putExtra("crop", true);
        //截图图片的真实宽、高
        i.putExtra("cropx", 300);
        i.putExtra("cropy", 300);
        startActivityForResult(i, requestcode);
        overridePendingTransition(R.anim.slide_from_bottom, R.anim.slide_out_bottom);
    }

    /**
     * Shows a non-cancellable progress dialog, runs the form request through Loader, and dismisses
     * the dialog on both success and error. A non-zero status shows the server message. With
     * status 0, requstecode decides what happens: 0 fills the address picker, and 1 finishes with
     * result 100 after one second.
     */
    private void getGankList(String requestUrl, Map<String, String> requestMap,String dialogmess,final int requstecode) {
        progressDialog.setMessage(dialogmess);
        progressDialog.setCancelable(false);
        progressDialog.show();
        mGankLoader = new Loader();

        addSubscription(mGankLoader.getMovie(requestUrl, requestMap)
                .subscribe(new Action1<Resultcode>() {
                               @Override
                               public void call(Resultcode result) {
                                   progressDialog.dismiss();
                                   if(result.status!=0)
                                   {
                                       setToast(result.msg);
                                   }
                                   switch (result.status) {
                                       case 0:
                                           switch (requstecode)
                                           {
                                               case 0://设置地址
                                               {
                                                   // result.data is turned back into JSON and parsed
                                                   // with a TypeToken, so the loosely typed list
                                                   // becomes a typed MySimpleHomequEntity list.
                                                   String json = new Gson().toJson((ArrayList) result.data);
                                                   Type listType = new TypeToken<ArrayList<MySimpleHomequEntity>>() {
                                                   }.getType();
                                                   final ArrayList<MySimpleHomequEntity> providerEntities = new Gson().fromJson(json, listType);
                                                   ArrayList<String> tip = new ArrayList<>();
                                                   for (int i = 0; i < providerEntities.size(); i++) {
                                                       tip.add(providerEntities.get(i).getAddress());
                                                   }
                                                   alarmOptionPop = new OptionsPopupWindow(AddAnewGranteeActivity.this);
                                                   alarmOptionPop.setPicker(tip);
                                                   alarmOptionPop.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
                                                       @Override
                                                       public void onOptionsSelect(int options1, int option2, int options3) {
                                                           // options1 indexes providerEntities directly,
                                                           // because the picker rows were built from that list
                                                           // in the same order.
                                                           address = providerEntities.get(options1).getAddress();
                                                           mDataBinding.address.setText(providerEntities.get(options1).getAddress());
                                                       }
                                                   });
                                                   alarmOptionPop.showAtLocation(mDataBinding.getRoot(), Gravity.BOTTOM, 0, 0);
                                               }
                                                   break;
                                               case 1://上传返回
                                               {
                                                   mDataBinding.getRoot().postDelayed(new Runnable() {
                                                       @Override
                                                       public void run() {
                                                           Intent intent = new Intent();

                                                           setResult(100, intent);
                                                           finish();
                                                       }
                                                   }, 1000);
                                               }
                                               break;
                                           }
                                           break;
                                   }
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                progressDialog.dismiss();
                                setToast(getString(R.string.getdatafailure));
                                throwable.printStackTrace();
                            }
                        }));
    }
    /**
     * Address picker popup. It is rebuilt on each successful address request.
     */
    private OptionsPopupWindow alarmOptionPop;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed camera and album results are ignored, so the strip, including its
        // placeholder, stays as it was.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == REQUEST_CODE_TAKE_PICTURE) {
            // Decodes the captured file and re-saves it under the same name. The placeholder is
            // then swapped for the file, and a new placeholder is added only while there is room:
            // [a, b, null] becomes [a, b, c, null], but [a, b, c, null] becomes [a, b, c, d].
            Bitmap bitmap = ImageUtils.getBitmap(new File(takePicturePath + "/" + otherphoto));
            try {
                File file = BitmapTools.saveFile(bitmap,takePicturePath,otherphoto);
                topRecleList.remove(topRecleList.size()-1);
                topRecleList.add(file);
                if(topRecleList.size()<maxPictureCount)
                    topRecleList.add(null);
                topadapter.setmData(topRecleList);

            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (requestCode ==REQUEST_CODE_SELECT_PICTURE) {
            if (data == null) {
                return;
            }
            //返回图片列表
            ArrayList<String> list = data.getStringArrayListExtra("select_result");
            // Drops the placeholder before appending the picks. selectAlbum capped the count so
            // that the images fit within maxPictureCount. An image whose save throws IOException
            // is skipped, and the rest are still added.
            topRecleList.remove(topRecleList.size()-1);
           for(int i=0; i<list.size();i++)
           {
               String filepath = list.get(i);
               Bitmap bitmap = ImageUtils.getBitmap(new File(filepath));
               try {
                   File file = BitmapTools.saveFile(bitmap,filepath);
                   topRecleList.add(file);
               } catch (IOException e) {
                   e.printStackTrace();
               }
           }
            // Add the placeholder back only if the list is still below capacity after the picks.
            if(topRecleList.size()<maxPictureCount)
                topRecleList.add(null);
            topadapter.setmData(topRecleList);
        }
}

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_anew_grantee;
    }

    @Override
    protected void onDestroy() {
        // Deletes the photo folder, including the files the strip points to; nothing uses them
        // once the activity is gone.
        FileUtils.deleteDir(takePicturePath);
        super.onDestroy();
    }
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.typeText:
                final MyBottomSheetDialog dialog = new MyBottomSheetDialog(this);
                SelectRepairWayDialog view = new SelectRepairWayDialog(this, new SelectRepairWayDialog.SelectedItemOnClickListener() {
                    @Override
                    public void selected(int index) {
                        dialog.dismiss();
                        if (index == 0) {// 公共
                            // Public maps to 2 and personal to 1. The label text set here is also
                            // what the save check reads to decide whether a type was chosen.
                            type  =2;
                            mDataBinding. typeText.setText("公共");
                        } else if (index == 1) {// 个人
                            type  =1;
                            mDataBinding.typeText.setText("个人");
                        }
                    }
                    @Override
                    public void selectedCancel() {
                        dialog.dismiss();
                    }
                });
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                dialog.applyStyle(R.style.Material_App_BottomSheetDialog).contentView(view).cancelable(true).inDuration(100).heightParam(ViewGroup.LayoutParams.WRAP_CONTENT).show();
                break;
            case R.id.time:
                initDatePicker();
                break;
            case R.id.save:


                // The checks run in order and stop at the first failure with a toast. The title
                // must be 1 to 20 characters after trimming, the address non-empty, the type label
                // at least 2 characters, the name non-empty, and the phone a valid mobile number.
                // The time and the content each need at least 3 characters.
                if(mDataBinding.titile.getText().toString().trim().length()<1)
                {
                    setToast("请输入标题");
                    return;
                }
                if(mDataBinding.titile.getText().toString().trim().length()>20)
                {
                    setToast("标题最多可以输入20个字");
                    return;
                }
                if(mDataBinding.address.getText().toString().trim().length()<1)
                {
                    setToast("请选择地址");
                    return;
                }
                if(mDataBinding.typeText.getText().toString().trim().length()<2)
                {
                    setToast("请选择类型");
                    return;
                }
                if(mDataBinding.user.getText().toString().trim().length()<1)
                {
                    setToast(getString(R.string.pleaseeditname));
                    return;
                }
                if(mDataBinding.phone.getText().toString().trim().length()<1)
                {
                    setToast("请输入手机号");
                    return;
                }

                if(!RegexUtils.isMobileExact(mDataBinding.phone.getText().toString().trim()))
                {
                    setToast("请输入有效的手机号");
                    return;
                }
                if(mDataBinding.time.getText().toString().trim().length()<3)
                {
                    setToast(getString(R.string.pleaseedittime));
                    return;
                }
                if(mDataBinding.content.getText().toString().trim().length()<3)
                {
                    setToast("请输入保修详情");
                    return;
                }
                douploadimges();
                break;
        }

    }


    /**
     * Builds one upload from the signed app/class pair, the trimmed form fields and every non-null
     * image file. The progress handler is attached before the request is queued under code 21007,
     * and the reply goes to onResponse or onFailure.
     */
    private void douploadimges() {
        progressDialog.setMessage(getString(R.string.requsting));
        progressDialog.setCancelable(false);
        progressDialog.show();
        RetrofitHttpUpLoad retrofitHttpUpLoad = RetrofitHttpUpLoad.getInstance();
        // Clears parameters left in the shared singleton by an earlier upload before adding this
        // request's parameters.
        retrofitHttpUpLoad.clear();
        Map<String,Object> map = new HashMap<>();
        RegisterUser user = Config.getInstance(AddAnewGranteeActivity.this).getUser();
        if (user != null) {
            map.put("userid", user.getUserid());
        } else {
            map.put("userid", "0");
        }
        map.put("app", "Serve");
        map.put("class", "Serve_an_AddRepair");
        map.put("sign", Md5.md5("ServeServe_an_AddRepair" + Md5.secret));
        map.put("repair_user_phone",mDataBinding.phone.getText().toString().trim());
        map.put("repair_time",mDataBinding.time.getText().toString().trim());
        map.put("repair_name",mDataBinding.titile.getText().toString().trim());
        map.put("serve_address",mDataBinding.address.getText().toString().trim());
        map.put("repair_user_name",mDataBinding.user.getText().toString().trim());
        map.put("repair_describe",mDataBinding.content.getText().toString().trim());
        map.put("repair_type",type+"");
        // Image count excludes the placeholder: [a, b, null] gives 3 - 1 = 2.
        map.put("repair_img_count",""+(topRecleList.size()-(topRecleList.contains(null)?1:0)));

        // Image keys use the list index. Since the null placeholder can only be last, [a, b, null]
        // yields repair_img0 and repair_img1 with no gaps.
        for(int i=0; i<topRecleList.size();i++)
        {
            if(topRecleList.get(i)!=null)
            map.put("repair_img"+i,topRecleList.get(i));
        }
        Map<String, RequestBody> requesBoymap = retrofitHttpUpLoad.addParameter(map).bulider();
        retrofitHttpUpLoad.setHandler(handler);
        retrofitHttpUpLoad.addToEnqueue(retrofitHttpUpLoad.mHttpService.upLoadAgree(ApiConfig.BASE_URL,requesBoymap), AddAnewGranteeActivity.this, 21007);
    }
    /**
     * Receives progress updates from the upload helper. A message with what equal to progressmes
     * replaces the dialog text with msg.obj, but only while the dialog is still showing.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what ==progressmes){
                if(progressDialog!=null&&progressDialog.isShowing()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 修改提示信息
                            progressDialog.setMessage((String) msg.obj);
                        }
                    });
                }
            }
        }
    };
    @Override
    public void onResponse(Response response, int requestCode) {
        progressDialog.dismiss();
        switch (requestCode){
            case  21007://上传反馈
                Resultcode resultcode = (Resultcode) response.body();
                if(resultcode.status==0) {
                    setToast("添加成功");
                    Intent intent = new Intent();
                    intent.putExtra("onreflash", true);
                    setResult(resultCodeFromlist, intent);

                    finish();
                }
                else
                    setToast(resultcode.msg);
                break;
        }
    }


    @Override
    public void onFailure(Response response, int requestCode) {
        progressDialog.dismiss();
        setToast("添加失败");
    }
}
