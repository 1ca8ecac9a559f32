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
        user.put("gender", "0");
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
            case "GetUserInfo":
                return withoutPassword(userById(form.get("userid")));
            case "UpdateUserDetail":
                return updateUserDetail(form);
            case "UploadAvatar":
                return uploadAvatar(form);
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

    /** the user with this id; refused when it names nobody (no one logged in sends "0") */
    private Map<String, String> userById(String userid) throws Backend.Refusal {
        for (Map<String, String> user : users.values()) {
            if (user.get("userid").equals(userid)) {
                return user;
            }
        }
        throw new Backend.Refusal("请先登录");
    }

    private static Map<String, String> withoutPassword(Map<String, String> user) {
        Map<String, String> answer = new LinkedHashMap<>(user);
        answer.remove("password");
        return answer;
    }

    private Map<String, String> updateUserDetail(Map<String, String> form) throws Backend.Refusal {
        Map<String, String> user = userById(form.get("userid"));
        String nickname = form.get("nickname") == null ? "" : form.get("nickname").trim();
        if (nickname.isEmpty()) {
            throw new Backend.Refusal("请输入昵称");
        }
        user.put("nickname", nickname);
        user.put("gender", form.get("gender"));
        user.put("birthday", form.get("birthday"));
        return withoutPassword(user);
    }

    /** the avatar part is a file the Backend kept: its address becomes the user's avatar */
    private String uploadAvatar(Map<String, String> form) throws Backend.Refusal {
        Map<String, String> user = userById(form.get("userid"));
        if (form.get("avatar") == null || !form.get("avatar").contains("/files/")) {
            throw new Backend.Refusal("请选择头像图片");
        }
        user.put("avatar", form.get("avatar"));
        return form.get("avatar");
    }
}
