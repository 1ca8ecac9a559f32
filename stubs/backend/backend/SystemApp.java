/*
 * Part of the backend stand-in (see Backend): the "System" app, payments. System_an_ALiPayment issues a
 * bill number and the merchant's Alipay account (partner, seller, a private key made here) to a user.
 * Alipay's payment notices, posted to the app's ApiConfig.CALLBACK_* addresses (/api/notify/<kind>),
 * are the only way an order becomes paid. Each kind of order has a Payee that is told of its paid orders:
 * "recharge" (the wallet) and "property" (fees) are set here; other parts register theirs with
 * onPaid(kind, payee) ("housekeeping", "stop", ...) and may ask isPaid(orderNumber). Each paid order
 * makes its payer a bill (Cas_an_UserBillList).
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPairGenerator;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class SystemApp implements Backend.App, HttpHandler {
    /** Told of a paid order of its kind; answers the payer's userid, or null when it knows no such order. */
    public interface Payee {
        String paid(String orderNumber, String amount);
    }

    /** kind of order, bill_type, bill_type_name */
    private static final String[][] KINDS = {
            {"stop", "1", "停车费"}, {"housekeeping", "2", "家政费"}, {"property", "5", "物业缴费"}, {"recharge", "6", "余额充值"}};

    private final Backend backend;
    private final String privateKey;
    /** the bill numbers issued, and to which userid */
    private final Map<String, String> issued = new HashMap<>();
    /** the paid orders by order number, and their amount */
    private final Map<String, String> paid = new HashMap<>();
    private final Map<String, Payee> payees = new HashMap<>();

    SystemApp(Backend backend) {
        this.backend = backend;
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            privateKey = Base64.getEncoder().encodeToString(generator.generateKeyPair().getPrivate().getEncoded());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        onPaid("recharge", (order, amount) -> {
            String userid = payer(order);
            if (userid != null) {
                cas().credit(userid, amount);
            }
            return userid;
        });
        onPaid("property", (order, amount) -> payer(order));
    }

    public void onPaid(String kind, Payee payee) {
        payees.put(kind, payee);
    }

    public boolean isPaid(String orderNumber) {
        return paid.containsKey(orderNumber);
    }

    /** The userid of an order number "<bill number>o<userid>o...", when that bill number was issued to it. */
    public String payer(String orderNumber) {
        String[] parts = orderNumber.split("o");
        return parts.length > 1 && parts[1].equals(issued.get(parts[0])) ? parts[1] : null;
    }

    @Override
    public Object answer(String cls, Map<String, String> form) throws Backend.Refusal {
        switch (cls) {
            case "System_an_ALiPayment":
                return payment(form.get("userid"));
            default:
                throw new Backend.Refusal("接口不存在");
        }
    }

    private Map<String, Object> payment(String userid) throws Backend.Refusal {
        if (cas().user(userid) == null) {
            throw new Backend.Refusal("请先登录");
        }
        String number = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", issued.size() + 1);
        issued.put(number, userid);
        Map<String, String> account = new LinkedHashMap<>();
        account.put("partner", "2088000000000001");
        account.put("seller", "pay@house-property.example");
        account.put("privateKey", privateKey);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("bill_number", number);
        answer.put("payment", account);
        return answer;
    }

    /** Alipay's payment notice for /api/notify/<kind>; answered "success" once the order is taken as paid. */
    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String kind = exchange.getRequestURI().getPath().substring("/api/notify/".length());
        Map<String, String> notice = Backend.parse(new String(Backend.read(exchange.getRequestBody()), StandardCharsets.UTF_8));
        boolean taken = "TRADE_SUCCESS".equals(notice.get("trade_status"))
                && paid(kind, notice.get("out_trade_no"), notice.get("total_fee"), notice.get("trade_no"));
        byte[] body = (taken ? "success" : "fail").getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private boolean paid(String kind, String orderNumber, String amount, String tradeNumber) {
        if (isPaid(orderNumber)) {
            return true;
        }
        Payee payee = payees.get(kind);
        String userid = payee == null ? null : payee.paid(orderNumber, amount);
        if (userid == null) {
            return false;
        }
        paid.put(orderNumber, amount);
        for (String[] k : KINDS) {
            if (k[0].equals(kind)) {
                Map<String, String> bill = new LinkedHashMap<>();
                bill.put("bill_type", k[1]);
                bill.put("bill_type_name", k[2]);
                bill.put("bill_amount", new BigDecimal(amount).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
                bill.put("bill_status", "2");
                bill.put("bill_number", orderNumber.split("o")[0]);
                bill.put("payment_id", tradeNumber);
                bill.put("payment_name", "支付宝");
                cas().addBill(userid, bill);
            }
        }
        return true;
    }

    private Cas cas() {
        return (Cas) backend.app("Cas");
    }
}
