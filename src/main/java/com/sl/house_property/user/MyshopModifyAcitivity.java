/*
 * Edits an existing advertorial: the screen fills the title, phone and content fields from intent
 * extras and lets the user build a horizontal, draggable list of up to four images. On save it
 * checks the fields and uploads them with the images as one multipart request. topRecleList backs
 * the adapter and keeps a trailing null entry that acts as the add tile. Camera and album results
 * replace that slot and append it again while the list is below the cap. Saving fills the shared
 * RetrofitHttpUpLoad singleton, attaches the progress handler, and a status of 0 closes the screen
 * with a result.
 */
package com.sl.house_property.user;

import android.Manifest;
import android.app.ProgressDialog;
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
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.cutil.FileUtils;
import com.cutil.ImageUtils;
import com.cutil.RegexUtils;
import com.cutil.SizeUtils;
import com.sl.house_property.BaseActivity;
import com.sl.house_property.R;
import com.sl.house_property.databinding.ActivityMyshopEditAcitivityBinding;

import entity.RegisterUser;

import http.ApiConfig;
import http.FileUpLoad.retrofit.RetrofitCallBack;
import http.FileUpLoad.retrofit.RetrofitHttpUpLoad;

import imageselector.FullScreenPreviewActivity;
import imageselector.utils.ImageSelector;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import my_loader.Resultcode;

import my_view.MyBottomSheetDialog;
import my_view.RecyclerViewSpacesItemDecoration;
import my_view.SelectPictureWayDialog;
import my_view.tao_bao_refresh.my_drag_recyle_view.example.callback.ItemDragHelperCallback;
import my_view.tao_bao_refresh.my_drag_recyle_view.example.listener.OnItemOnclikListener;
import my_view.tao_bao_refresh.my_drag_recyle_view.recycle.MyRecyclerView;
import my_view.tao_bao_refresh.my_drag_recyle_view.recyledapter.RecycleAdapter;

import okhttp3.RequestBody;

import retrofit2.Response;

import tools.Config;

import utils.BitmapTools;
import utils.Md5;

/**
 * 描述：编辑营销广告
 */

public class MyshopModifyAcitivity extends BaseActivity<ActivityMyshopEditAcitivityBinding>  implements View.OnClickListener, RetrofitCallBack {
    private static final int REQUEST_CODE = 0x11;

    private static final int REQUEST_CODE_TAKE_PICTURE = 100;
    private static final int REQUEST_CODE_SELECT_PICTURE = 101;
    /**
     * Name of the current camera shot. startCamera replaces it with a timestamp name and
     * onActivityResult reads it back to find the captured file, so both must see the same value.
     */
    private String otherphoto = "otherphoto.jpg";
    private String takePicturePath;
    private int userImgeREQUST = 1000 * 10;
    /**
     * The cap counts list entries, including the trailing null add slot, so four images fill the
     * list and leave no placeholder.
     */
    private int maxPictureCount = 4;

    /**
     * Image entries in display order, with null only as the last entry while there is room for
     * more images.
     */
    private ArrayList<File> topRecleList;
    private RecycleAdapter topadapter;
    private ArrayList<String> deletePath = new ArrayList<>();
    private String title, content, contentId,phone;

    /**
     * Message code for progress updates. A message with this what must carry a String in obj, and
     * that text replaces the dialog's message.
     */
    private int progressmes = 1000;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Updates that arrive after the dialog is dismissed are dropped by the isShowing
            // check.
            if (msg.what == progressmes && progressDialog != null && progressDialog.isShowing()) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.setMessage(((String) msg.obj));
                    }
                });
            }
        }
    };

    /**
     * Returned both from the back action and after a successful save, each time with onreflash set
     * to false.
     */
    private int resultCodeFromlist = 1000;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_myshop_edit_acitivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(this);
        // Seeding a single null makes the list start with only the add tile.
        topRecleList = new ArrayList<>();
        topRecleList.add(null);
        setAbr(getString(R.string.editshop), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the screen with the same result code used after a save.
                Intent intent = new Intent();
                intent.putExtra("onreflash", false);
                setResult(resultCodeFromlist, intent);
                finish();
            }
        }, 0, null, 0, null, 0, null, "");

        MyRecyclerView top_mRs = mDataBinding.recyleTop;
        topadapter = new RecycleAdapter(topRecleList, getApplication());
        LinearLayoutManager topMlLayoutManager = new LinearLayoutManager(this);
        topMlLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Spacing per item: 8dp on the left and right, none above or below.
        HashMap<String, Integer> map = new HashMap<>();
        map.put("top_decoration", 0);
        map.put("bottom_decoration", 0);
        map.put("left_decoration", SizeUtils.dp2px(8));
        map.put("right_decoration", SizeUtils.dp2px(8));

        RecyclerViewSpacesItemDecoration decoration = new RecyclerViewSpacesItemDecoration(map);
        top_mRs.addItemDecoration(decoration);
        top_mRs.setLayoutManager(topMlLayoutManager);

        // The drag callback works on the same adapter, so reordering changes the order that is
        // later uploaded.
        ItemDragHelperCallback topcallback = new ItemDragHelperCallback(topadapter);
        ItemTouchHelper topitemTouchHelper = new ItemTouchHelper(topcallback);
        topitemTouchHelper.attachToRecyclerView(top_mRs);

        top_mRs.setAdapter(topadapter);
        listenDragView(top_mRs, topadapter, topRecleList, topitemTouchHelper);
        mDataBinding.save.setOnClickListener(this);
        // Camera shots and their re-saved copies go into this directory; createOrExistsDir makes
        // it before any capture.
        takePicturePath = Environment.getExternalStorageDirectory().getPath() + "/house";
        FileUtils.createOrExistsDir(takePicturePath);

        // contentId is sent back as advertorial_content_id, so it tells the server which entry to
        // update.
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        contentId = getIntent().getStringExtra("contentId");
        phone = getIntent().getStringExtra("phone");
        mDataBinding.editTitile.setText(title);
        mDataBinding.editPhone.setText(phone);
        mDataBinding.editContent.setText(content);
    }

    /**
     * 长按监听
     */
    private void listenDragView(MyRecyclerView top_mRs, final RecycleAdapter topadapter, final ArrayList<File> topRecleList, final ItemTouchHelper topitemTouchHelper) {
        // A one-element array lets the anonymous listeners read the flag. It is set to true at
        // once, so changeAllImg always receives true here.
        final boolean[] flag = {false};
        // Posts the recycler's long-click runnable to run after 10 ms.
        top_mRs.mHandler.postDelayed(top_mRs.mLongClickRunnable, 10);
        flag[0] = true;

        topadapter.SetOnClikListener(new OnItemOnclikListener() {
            @Override
            public void OnItemClik(View view, int pos) {
                // Tapping the null slot opens the picker; tapping an image opens the preview.
                if (view.getId() == R.id.item) {
                    if (topRecleList.get(pos) == null) {
                        selectPictureTip();
                    } else {
                        previewPicture(pos);
                    }
                } else if (view.getId() == R.id.img_delete) {
                    // After the adapter drops the item, the last entry of topRecleList is set to
                    // null so the end tile is the add slot again, and the adapter is then bound to
                    // the list again.
                    topadapter.deletesmData(pos);
                    topadapter.changeAllImg(flag[0]);
                    topRecleList.set(topRecleList.size() - 1, null);
                    topadapter.setmData(topRecleList);
                    topadapter.notifyDataSetChanged();
                }
            }

            @Override
            public void OnItemLongClik(RecyclerView.ViewHolder viewHolder, View view, int i) {

            }

            @Override
            public void OnItemChangeOver() {

            }
        });
        // When a touch ends, the adapter is bound to the list again so its view matches any
        // reordering made by dragging.
        top_mRs.setOnEventUpLis(new MyRecyclerView.onEventUpLis() {
            @Override
            public void onEventUp() {
                topadapter.changeAllImg(flag[0]);
                topadapter.setmData(topRecleList);
                topadapter.notifyDataSetChanged();
            }
        });
        topadapter.setmData(topRecleList);
    }

    private void selectPictureTip() {
        final MyBottomSheetDialog dialog = new MyBottomSheetDialog(this);
        // Choice 0 starts the camera path and choice 1 the album path; each goes through a
        // permission check first.
        SelectPictureWayDialog selectPictureWayDialog = new SelectPictureWayDialog(this, new SelectPictureWayDialog.SelectedItemOnClickListener() {
            @Override
            public void selected(int which) {
                dialog.dismiss();
                if (which == 0) {
                    checkCameraPermission();
                } else if (which == 1) {
                    checkAlbumPermission();
                }
            }

            @Override
            public void selectedCancel() {
                dialog.dismiss();
            }
        });
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        dialog.applyStyle(R.style.Material_App_BottomSheetDialog)
                .contentView(selectPictureWayDialog)
                .cancelable(true)
                .inDuration(100)
                .heightParam(ViewGroup.LayoutParams.WRAP_CONTENT)
                .show();
    }

    /**
     * 图片预览
     */
    void previewPicture(int position) {
        // With a cap of four, a size of 1 means only the placeholder is present, so there is
        // nothing to preview.
        if (topRecleList.size() <= 1) {
            return;
        }
        // Drops the null slot. Because null sits only at the end, position is the same in the
        // filtered list; for [a, b, null] with position 1 the preview opens on b.
        ArrayList<File> strings = new ArrayList<>();
        for (int i = 0; i < topRecleList.size(); i++) {
            File filepath = topRecleList.get(i);
            if (filepath != null) {
                strings.add(filepath);
            }
        }
        if (strings.size() > 0) {
            FullScreenPreviewActivity.openActivity(this, strings, position);
        }
    }
    /**
     * Asks for CAMERA and WRITE_EXTERNAL_STORAGE under code 1. Below Android M, nothing happens if
     * CAMERA is not granted.
     */
    private void checkCameraPermission() {
        int granted = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (granted == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        }
    }

    private void checkAlbumPermission() {
        int granted = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (granted != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
            }
        } else {
            selectAlbum();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // Only the first result is checked, which is CAMERA for code 1 and storage for
                // code 2.
                boolean cameraAccepted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (cameraAccepted) {
                    startCamera();
                }
                break;
            case 2:
                boolean albumAccepted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (albumAccepted) {
                    selectAlbum();
                }
                break;
        }
    }

    private void startCamera() {
        Intent intentie = new Intent("android.media.action.IMAGE_CAPTURE");
        intentie.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        // Each capture gets its own file name from the current milliseconds, so a new shot does
        // not overwrite an earlier one.
        otherphoto = System.currentTimeMillis() + ".jpg";
        intentie.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(takePicturePath + "/" + otherphoto)));
        startActivityForResult(intentie, REQUEST_CODE_TAKE_PICTURE);
    }

    /**
     * Works out how many images the picker may return. For a list smaller than the cap, that is
     * the cap minus the images already present: [a, null] gives 4 - 1 = 3, which fills the list to
     * four. A full-size list ending in null allows 1, and a full list returns without opening the
     * picker.
     */
    private void selectAlbum() {
        int count = 0;
        if (topRecleList.size() < maxPictureCount) {
            count = maxPictureCount - (topRecleList.size() - 1);
        } else if (topRecleList.size() == maxPictureCount) {
            if (topRecleList.get(topRecleList.size() - 1) == null) {
                count = 1;
            } else {
                return;
            }
        } else {
            return;
        }
        ImageSelector.builder()
                .useCamera(false)
                .setSingle(false)
                .setViewImage(true)
                .setMaxSelectCount(count)
                .start(MyshopModifyAcitivity.this, REQUEST_CODE_SELECT_PICTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks leave the list unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_TAKE_PICTURE) {
            // Decodes the captured file and writes it again with BitmapTools.saveFile under the
            // same directory and name. The returned File is what the list stores.
            Bitmap bmp = ImageUtils.getBitmap(new File(takePicturePath + "/" + otherphoto));
            try {
                File file =BitmapTools.saveFile(bmp, takePicturePath, otherphoto);
                // Swaps the add slot for the new file and adds the slot back only below the cap:
                // [a, b, c, null] becomes [a, b, c, d] with no slot, while [a, b, null] becomes
                // [a, b, c, null].
                topRecleList.remove(topRecleList.size() - 1);
                topRecleList.add(file);
                if (topRecleList.size() < maxPictureCount) {
                    topRecleList.add(null);
                }
                topadapter.setmData(topRecleList);
            } catch (IOException e) {
                e.printStackTrace();
            }

        } else if (requestCode == REQUEST_CODE_SELECT_PICTURE) {
            if (data == null) return;
            // The picker returns paths under select_result. The picker count computed in
            // selectAlbum keeps the result within the cap.
            ArrayList<String> list = data.getStringArrayListExtra("select_result");
            topRecleList.remove(topRecleList.size() - 1);
            for (int i = 0; i < list.size(); i++) {
                String topath = list.get(i);
                Bitmap bmp = ImageUtils.getBitmap(new File(topath));
                try {
                    // A path whose conversion throws is logged and skipped, so fewer files than
                    // were chosen may be added.
                    File file = BitmapTools.saveFile(bmp, topath);
                    topRecleList.add(file);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The add slot returns only while there is still room below the cap.
            if (topRecleList.size() < maxPictureCount) {
                topRecleList.add(null);
            }
            topadapter.setmData(topRecleList);
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the handler given to the upload singleton in douploadimges, so the singleton no
        // longer holds this activity's handler.
        RetrofitHttpUpLoad.getInstance().setHandler(null);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Checks run in order and stop at the first failure with a toast. The trimmed title must
        // be 1 to 20 characters, the phone must be exactly 11 characters and pass
        // RegexUtils.isMobileExact, and the content must be at least 2 characters.
        if (v.getId() == R.id.save) {
            if (mDataBinding.editTitile.getText().toString().trim().length() < 1) {
                setToast("请输入标题");
                return;
            }

            if (mDataBinding.editTitile.getText().toString().trim().length() > 20) {
                setToast("标题最多可以输入20个字");
                return;
            }

            if (mDataBinding.editPhone.getText().toString().trim().length() != 11) {
                setToast("请输入手机号");
                return;
            }


            if (!RegexUtils.isMobileExact(mDataBinding.editPhone.getText().toString().trim())) {
                setToast("请输入有效的手机号");
                return;
            }

            if (mDataBinding.editContent.getText().toString().trim().length() < 2) {
                setToast("请输入内容详情");
                return;
            }
            douploadimges();
        }
    }

    private void douploadimges() {
        // The dialog cannot be cancelled, so it stays up until onResponse or onFailure dismisses
        // it.
        progressDialog.setMessage(getString(R.string.requsting));
        progressDialog.setCancelable(false);
        progressDialog.show();
        RetrofitHttpUpLoad instance = RetrofitHttpUpLoad.getInstance();
        // The singleton is shared, so clearing it first keeps parameters from an earlier request
        // out of this one.
        instance.clear();
        Map<String, Object> hashMap = new HashMap<>();
        RegisterUser user = Config.getInstance(MyshopModifyAcitivity.this).getUser();
        // Without a logged-in user, the userid is sent as "0".
        if (user != null) {
            hashMap.put("userid", user.getUserid());
        } else {
            hashMap.put("userid", "0");
        }
        hashMap.put("app", "Advertorial");
        hashMap.put("class", "Advertorial_an_UpdateAdvertorial");
        // The signature is the MD5 of the app and class values joined and followed by Md5.secret.
        // It must change whenever either of those two values changes.
        hashMap.put("sign", Md5.md5("AdvertorialAdvertorial_an_UpdateAdvertorial" + Md5.secret));
        hashMap.put("advertorial_author_phone", mDataBinding.editPhone.getText().toString().trim());
        hashMap.put("advertorial_content_id", contentId);
        hashMap.put("advertorial_title", mDataBinding.editTitile.getText().toString().trim());
        hashMap.put("advertorial_content", mDataBinding.editContent.getText().toString().trim());
        // Counts real images by dropping the placeholder: [a, b, null] gives "2", and a full list
        // of four gives "4".
        hashMap.put("advertorial_picture_count", "" + (topRecleList.size() - (topRecleList.contains(null) ? 1 : 0)));
        // Keys use the list index, such as advertorial_picture0. Because the only null is last,
        // the keys run from 0 with no gaps and follow the dragged order.
        for (int i = 0; i < topRecleList.size(); i++) {
            if (topRecleList.get(i) != null) {
                hashMap.put("advertorial_picture" + i, topRecleList.get(i));
            }
        }
        Map<String, RequestBody> parm = instance.addParameter(hashMap).bulider();
        instance.setHandler(handler);
        // Request code 21007 marks this call so onResponse can handle it.
        instance.addToEnqueue(instance.mHttpService.upLoadAgree(ApiConfig.BASE_URL, parm), this, 21007);
    }

    @Override
    public void onResponse(Response response, int requstCode) {
        // The dialog is dismissed before the code is checked, so it closes for any response.
        progressDialog.dismiss();
        if (requstCode == 21007) {
            // The body is cast to Resultcode. Status 0 sets the static
            // MyMarketShopActivity.isRefrash flag and closes the screen; any other status shows
            // the server's msg.
            Resultcode rc = (Resultcode) response.body();
            if (rc.status == 0) {
                MyMarketShopActivity.isRefrash = true;
                setToast(getString(R.string.editsuccess));
                Intent intent = new Intent();
                intent.putExtra("onreflash", false);
                setResult(resultCodeFromlist, intent);
                finish();
            } else {
                setToast(rc.msg);
            }
        }
    }

    @Override
    public void onFailure(Response response, int requstCode) {
        // Any failure closes the dialog and shows a generic toast, and the form stays filled in
        // for another try.
        progressDialog.dismiss();
        setToast("编辑失败");
    }
}
