/*
 * Builds an order string of key="value" pairs, signs it with the RSA private key and hands it to
 * PayTask on a worker thread. The result string comes back to the main thread through handler,
 * where its resultStatus is read and shown as a toast before the callback runs. A signing failure
 * reports failure at once on the calling thread, without starting the worker thread.
 */
package pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;

import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * 支付宝支付：用商户号、收款账号与私钥生成签名的订单信息，交给支付宝 SDK（PayTask）支付，
 * 显示支付结果并告知调用者
 */
public class AliPayManager {

    public interface PayResultCallback {
        void payResutl(Boolean success);
    }

    private final Activity activity;
    private final String partner;
    private final String seller;
    private final String privateKey;
    private final PayResultCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AliPayManager(Activity activity, String partner, String seller, String privateKey, PayResultCallback callback) {
        this.activity = activity;
        this.partner = partner;
        this.seller = seller;
        this.privateKey = privateKey;
        this.callback = callback;
    }

    /**
     * 发起支付
     *
     * @param orderId     商户订单号
     * @param amount      金额（元）
     * @param callBackUrl 支付宝服务器异步通知的地址
     */
    public void startPay(String subject, String body, String orderId, String amount, String callBackUrl) {
        // The signature covers exactly this string; the sign and sign_type parts added after it
        // are not covered.
        String orderInfo = "partner=\"" + partner + "\"&seller_id=\"" + seller + "\"&out_trade_no=\"" + orderId
                + "\"&subject=\"" + subject + "\"&body=\"" + body + "\"&total_fee=\"" + amount
                + "\"&notify_url=\"" + callBackUrl + "\"&service=\"mobile.securitypay.pay\"&payment_type=\"1\""
                + "&_input_charset=\"utf-8\"&it_b_pay=\"30m\"";
        final String payInfo;
        try {
            // The Base64 signature can contain +, / and =, so it is URL-encoded before going into
            // the quoted field.
            payInfo = orderInfo + "&sign=\"" + URLEncoder.encode(sign(orderInfo), "UTF-8") + "\"&sign_type=\"RSA\"";
        } catch (Exception e) {
            e.printStackTrace();
            showResult("订单签名失败", false);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // pay blocks until the payment flow ends, which is why it runs off the main
                // thread.
                final String result = new PayTask(activity).pay(payInfo, true);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        String status = resultStatus(result);
                        // Only status 9000 gives true. 8000 shows the pending message but still
                        // gives false, as does any other status or an empty one.
                        if ("9000".equals(status)) {
                            showResult("支付成功", true);
                        } else if ("8000".equals(status)) {
                            showResult("支付结果确认中", false);
                        } else {
                            showResult("支付失败", false);
                        }
                    }
                });
            }
        }).start();
    }

    private void showResult(String message, boolean success) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        callback.payResutl(success);
    }

    /** 结果形如 resultStatus={9000};memo={...};result={...} */
    private static String resultStatus(String result) {
        for (String part : result.split(";")) {
            if (part.startsWith("resultStatus={")) {
                // Example: the part resultStatus={9000} yields the text between index 14 and the
                // last }, that is 9000. With no such part the method returns an empty string.
                return part.substring("resultStatus={".length(), part.lastIndexOf("}"));
            }
        }
        return "";
    }

    private String sign(String content) throws Exception {
        PrivateKey key = KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT)));
        Signature signature = Signature.getInstance("SHA1WithRSA");
        signature.initSign(key);
        signature.update(content.getBytes("UTF-8"));
        return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
    }
}
