/*
 * Part of the backend stand-in (see Backend): the "Door" app, the estate's door codes. It makes the
 * owner's code (GetownerCode) and visitors' codes (SendCustomerCode) for the houses the user bound
 * (Cas), each one new and random, with the end of its validity.
 */
package backend;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class Door implements Backend.App {
    private static final long MINUTE = 60 * 1000L;
    private final Backend backend;
    private final Random random = new Random();

    Door(Backend backend) {
        this.backend = backend;
    }

    @Override
    public Object answer(String cls, Map<String, String> form) throws Backend.Refusal {
        switch (cls) {
            case "GetownerCode":
                return ownerCode(form.get("userid"));
            case "SendCustomerCode":
                return customerCode(form);
            default:
                throw new Backend.Refusal("接口不存在");
        }
    }

    /** the owner's code for the first house bound: a QR code and a password, valid 30 minutes */
    private Map<String, String> ownerCode(String userid) throws Backend.Refusal {
        List<Map<String, String>> houses = ((Cas) backend.app("Cas")).houses(userid);
        if (houses.isEmpty()) {
            throw new Backend.Refusal("您没有房屋");
        }
        Map<String, String> answer = new LinkedHashMap<>();
        answer.put("qrcode", qrcode("owner", houses.get(0).get("user_home_id")));
        answer.put("password", password());
        answer.put("time", until(30 * MINUTE));
        answer.put("address", houses.get(0).get("address"));
        return answer;
    }

    /** a visitor's password sent to the phone (valid a day), or a QR code valid validity_time days (0: one day) */
    private Map<String, String> customerCode(Map<String, String> form) throws Backend.Refusal {
        String homeId = form.get("user_home_id");
        if (!((Cas) backend.app("Cas")).bound(form.get("userid"), homeId)) {
            throw new Backend.Refusal("房屋不存在");
        }
        Map<String, String> answer = new LinkedHashMap<>();
        if ("password".equals(form.get("type"))) {
            String phone = form.get("phone");
            if (phone == null || !phone.matches("1\\d{10}")) {
                throw new Backend.Refusal("手机号格式不正确");
            }
            answer.put("code", password());
            answer.put("time", until(24 * 60 * MINUTE));
        } else if ("qrcode".equals(form.get("type"))) {
            int days;
            try {
                days = Integer.parseInt(form.get("validity_time"));
            } catch (NumberFormatException e) {
                throw new Backend.Refusal("请选择有效期");
            }
            answer.put("qrcode", qrcode("visitor", homeId));
            answer.put("time", until(Math.max(days, 1) * 24 * 60 * MINUTE));
        } else {
            throw new Backend.Refusal("参数错误");
        }
        return answer;
    }

    private String qrcode(String kind, String homeId) {
        return "door:" + kind + ":" + homeId + ":" + Long.toHexString(random.nextLong());
    }

    /** a door password: four digits, as ShareCodeDialog shows it */
    private String password() {
        return String.format("%04d", random.nextInt(10000));
    }

    private static String until(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis() + millis));
    }
}
