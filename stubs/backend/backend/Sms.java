/*
 * Stand-in for the SMS gateway the backend sends its verification codes through (see Backend):
 * nothing is sent; it keeps the last code meant for each phone and action, so that a test can read it.
 */
package backend;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class Sms {
    private final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();

    /** Makes a new six-digit code for the phone and action and "sends" it. */
    String send(String phone, String action) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(action + ":" + phone, code);
        return code;
    }

    /** Whether code is the one last sent to the phone for the action; a right code is used up. */
    boolean check(String phone, String action, String code) {
        String sent = codes.get(action + ":" + phone);
        if (sent == null || !sent.equals(code)) {
            return false;
        }
        codes.remove(action + ":" + phone);
        return true;
    }

    /** The code last sent to the phone for the action ("register" or "forgotpassword"), as its owner would read it. */
    public String sent(String phone, String action) {
        return codes.get(action + ":" + phone);
    }
}
