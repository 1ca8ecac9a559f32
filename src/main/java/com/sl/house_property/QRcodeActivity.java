/*
 * Shows the owner's door code as a QR image: the code string is fetched from the server and drawn
 * into a bitmap sized to 70% of the screen width. The fetch runs on create, every 60 seconds after
 * that through a self-reposting runnable on the handler, and whenever the image is tapped.
 * onDestroy removes the pending runnable so the cycle ends with the screen.
 */
package com.sl.house_property;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.cutil.ScreenUtils;
import com.google.gson.internal.LinkedTreeMap;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.sl.house_property.databinding.ActivityQrcodeBinding;

import entity.RegisterUser;

import http.ApiConfig;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Random;

import my_loader.Loader;
import my_loader.Resultcode;

import rx.functions.Action1;

import tools.Config;

import utils.Md5;

public class QRcodeActivity extends BaseActivity<ActivityQrcodeBinding> {

    static Random random;
    private Loader mGankLoader;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_qrcode;
    }

    /**
     * Refresh interval in milliseconds: 60 * 1000 = 60000, one minute.
     */
    private int DELYED = 60 * 1000;
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                // Reposting first keeps the one-minute cycle going even if the fetch below throws,
                // since the exception is caught here.
                handler.postDelayed(this, DELYED);
                getGankList();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbr("我的二维码", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, 0, null, 0, null, 0, null, "");
        getGankList();
        handler.postDelayed(runnable, DELYED);
        mDataBinding.qrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getGankList();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Without removing the runnable it would keep rescheduling itself and fetching after the
        // screen is gone.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    /**
     * Requests the code with a sign made from the MD5 of "Door" + "GetownerCode" plus the secret.
     * It sends userid "0" when no one is logged in.
     */
    private void getGankList() {
        String msg = getResources().getString(R.string.requsting);
        RegisterUser user = Config.getInstance(this).getUser();
        Map<String, String> p = new HashMap<>();
        if (user != null)
            p.put("userid", user.getUserid());
        else p.put("userid", "" + 0);
        p.put("app", "Door");
        p.put("class", "GetownerCode");
        p.put("user_home_id", "GetownerCode");
        p.put("sign", Md5.md5("DoorGetownerCode" + Md5.secret));


        mGankLoader = new Loader();
        addSubscription(mGankLoader.getMovie(ApiConfig.BASE_URL, p).subscribe(new Action1<Resultcode>() {
            @Override
            public void call(Resultcode resultcode) {
                if (resultcode.status == 0) {
                    // The reply data is a Gson tree map; its "qrcode" entry is the text encoded
                    // into the image.
                    String qrcode = (String) ((LinkedTreeMap) resultcode.data).get("qrcode");
                    mDataBinding.qrcode.setImageBitmap(generateQRCode(qrcode));
                    // The image is made visible only after a successful reply.
                    mDataBinding.qrcode.setVisibility(View.VISIBLE);
                } else {
                    setToast(1, resultcode.msg);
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

    /**
     * bitMatrix 转换成bitmap
     */
    private Bitmap bitMatrix2Bitmap(BitMatrix bitMatrix) {
        int w = bitMatrix.getWidth();
        int h = bitMatrix.getHeight();
        // Pixels are stored row by row, so module (x, y) lands at index y * w + x; with w = 300,
        // (5, 2) is index 605.
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (bitMatrix.get(x, y)) {
                    // Set modules become opaque black and the rest opaque white.
                    pixels[y * w + x] = 0xff000000;
                } else {
                    pixels[y * w + x] = 0xffffffff;
                }
            }
        }
        // RGB_565 has no alpha channel, which is enough because every pixel is opaque.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * 生成二维码
     *
     * @param qrUrl 二维码内容
     */
    private Bitmap generateQRCode(String qrUrl) {
        try {

            QRCodeWriter writer = new QRCodeWriter();
            Hashtable<EncodeHintType, Object> map = new Hashtable<>();
            // UTF-8 lets non-ASCII content be encoded, level H is the highest error correction,
            // and a margin of 0 drops the quiet zone around the code.
            map.put(EncodeHintType.CHARACTER_SET, "utf-8");
            map.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            map.put(EncodeHintType.MARGIN, 0);
            // The side length is 70% of the screen width, turned into text and parsed back, and
            // intValue then drops any fraction; a width of 1000 gives a side of 700.
            Double widthnum=Double.parseDouble(ScreenUtils.getScreenWidth()*0.7+"");
            // QRCodeWriter scales the modules up to fill the requested width and height.
            BitMatrix matrix = writer.encode(qrUrl, BarcodeFormat.QR_CODE, widthnum.intValue(),widthnum.intValue(), map);
            Bitmap bitmap = bitMatrix2Bitmap(matrix);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // On an encoding failure null is returned, and the caller passes it straight to the image
        // view.
        return null;
    }

}
