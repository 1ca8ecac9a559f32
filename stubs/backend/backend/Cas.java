/*
 * Part of the backend stand-in (see Backend): the "Cas" app, the users' accounts.
 * One account is there from the start: phone 13800138000, password abc123.
 */
package backend;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public class Cas implements Backend.App {
    /** the users by phone; each one's fields as entity.RegisterUser reads them, and its password */
    private final Map<String, Map<String, String>> users = new LinkedHashMap<>();

    Cas() {
        addUser("13800138000", "abc123", "业主");
    }

    private void addUser(String phone, String password, String nickname) {
        Map<String, String> user = new LinkedHashMap<>();
        user.put("userid", String.valueOf(users.size() + 1));
        user.put("phone", phone);
        user.put("password", password);
        user.put("nickname", nickname);
        user.put("wallet", "0.00");
        user.put("status", "1");
        user.put("ctime", now());
        users.put(phone, user);
    }

    @Override
    public Object answer(String cls, Map<String, String> form) throws Backend.Refusal {
        switch (cls) {
            case "UserLogin":
                return login(form.get("phone"), form.get("password"));
            default:
                throw new Backend.Refusal("接口不存在");
        }
    }

    private Map<String, String> login(String phone, String password) throws Backend.Refusal {
        Map<String, String> user = users.get(phone);
        if (user == null || !user.get("password").equals(password)) {
            throw new Backend.Refusal("手机号或密码错误");
        }
        user.put("last_login_time", now());
        Map<String, String> answer = new LinkedHashMap<>(user);
        answer.remove("password");
        return answer;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The user with this userid, or null. */
    Map<String, String> user(String userid) {
        for (Map<String, String> user : users.values()) {
            if (user.get("userid").equals(userid)) {
                return user;
            }
        }
        return null;
    }
}
