/*
 * Shows a centered popup with a temporary door-access password, its expiry time, a property label
 * and a QR code, and can send an image of that content to a WeChat chat. The data comes in through
 * setPwd and setCode, and both must be called before the popup is created, because onCreate reads
 * those fields once to fill the views. onCreate also registers with WeChat and creates the api
 * that the share button later uses to send a screenshot of the popup layout.
 */
package com.sl.house_property.discovery;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.sl.house_property.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;

import utils.QRCodeUtil;

public class ShareCodeDialog extends CenterPopupView {

    private TextView tvPwd,tvShare,tvCancel,title3,title5;
    private ImageView ivCode;
    private  String pwd;
    private  String time;
    private  String fangchan;
    private  String code;
    private static final String APP_ID="YOUR_WECHAT_APP_ID";
    /**
     * Created by regToWx inside onCreate and used only by the share click.
     */
    private IWXAPI api;
    private LinearLayout ly_all;

    private void regToWx() {
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(getContext(), APP_ID, true);
        //将应用的appId注册到微信
        api.registerApp(APP_ID);
    }

    public ShareCodeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvPwd = findViewById(R.id.title2);
        title3 = findViewById(R.id.title3);
        title5 = findViewById(R.id.title5);
        ivCode = findViewById(R.id.myImage);
        tvShare = findViewById(R.id.tv_share);
        tvCancel = findViewById(R.id.tv_cancel);
        ly_all = findViewById(R.id.ly_all);
        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        regToWx();
        tvShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // pwd must be non-null with at least four characters, or the loop or get(3) throws; any
        // characters past the fourth are dropped.
        ArrayList<String> listPwd = new ArrayList<>() ;
        for (int  i=0;i<pwd.length(); i++){
            listPwd.add(  String.valueOf(pwd.charAt(i)));
        }
        // This local shadows the field; "1234" becomes "1 2 3 4".
        String pwd = new StringBuffer().append(listPwd.get(0))
                .append(" ").append(listPwd.get(1))
                .append(" ").append(listPwd.get(2))
                .append(" ").append(listPwd.get(3))
                .toString();
        tvPwd.setText(""+pwd);
        // time is placed inside red HTML font text as given, so its format is the caller's choice.
        title3.setText(Html.fromHtml("注：分享临时门禁给访客，扫描二维码或输入密码开门(有效期至<font color='#ff0000'>"+ time +"</font>分)"));
        title5.setText(fangchan+"");
        // Renders code as a square QR bitmap, 220dp on each side, converted to pixels.
        Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(code, QRCodeUtil.dip2px(getContext(), 220), QRCodeUtil.dip2px(getContext(), 220));
        ivCode.setImageBitmap(bitmap);

        // This listener replaces the dismiss listener set earlier on the same view, so tapping
        // share sends to WeChat and leaves the popup open.
        findViewById(R.id.tv_share).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // ly_all must already be laid out on screen, or there is no drawing to capture.
                Bitmap bitmap  =  takeScreenShotOfView(ly_all);

                WXImageObject imgObj = new WXImageObject(bitmap);

                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imgObj;

                String title = "临时门禁";
                String description = "临时门禁";
                msg.title=title;
                msg.description=description;
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "img";
                req.message = msg;
                // WXSceneSession sends the image to a single chat conversation.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                api.sendReq(req);
            }
        });

    }


    public Bitmap takeScreenShotOfView(View v) {
        v.setDrawingCacheEnabled(true);
// Create a bitmap from the cache
        v.buildDrawingCache(true);
        // Copies the cache so the bitmap stays valid after the cache is turned off below.
        Bitmap b = Bitmap.createBitmap(v.getDrawingCache());
// Disable the cache, as you don't need it any more.
        v.setDrawingCacheEnabled(false);

       return b;
    }



    /**
     * Call before show; onCreate reads these values once.
     */
    public void setPwd(String pwd,String time,String fangchan){
        this.pwd = pwd;
        this.time = time;
        this.fangchan  = fangchan;
    }

    public void setCode(String code){
        this.code = code;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_share_cede;
    }
}
