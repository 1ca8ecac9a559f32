/*
 * Part of the backend stand-in (see Backend): the "Cas" app, the users' accounts.
 * One account is there from the start: phone 13800138000, password abc123.
 */
package backend;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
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
            case "Cas_an_UserBillList":
                return billList(form);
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

    /** each user's bills by userid, newest first (SystemApp makes one for each paid order) */
    private final Map<String, List<Map<String, String>>> bills = new HashMap<>();

    Map<String, String> user(String userid) {
        for (Map<String, String> user : users.values()) {
            if (user.get("userid").equals(userid)) {
                return user;
            }
        }
        return null;
    }

    void credit(String userid, String amount) {
        Map<String, String> user = user(userid);
        user.put("wallet", new BigDecimal(user.get("wallet")).add(new BigDecimal(amount)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
    }

    void addBill(String userid, Map<String, String> bill) {
        int count = 0;
        for (List<Map<String, String>> list : bills.values()) {
            count += list.size();
        }
        bill.put("cas_user_bill_id", String.valueOf(count + 1));
        bill.put("ctime", now());
        bills.computeIfAbsent(userid, id -> new ArrayList<>()).add(0, bill);
    }

    /** a page (p from 1, psize) of the user's bills of bill_status ("all": any), in the month bill_time (yyyy-MM) and with bill_type_name in their name, when given */
    private Map<String, Object> billList(Map<String, String> form) throws Backend.Refusal {
        String userid = form.get("userid");
        if (user(userid) == null) {
            throw new Backend.Refusal("请先登录");
        }
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> bill : bills.getOrDefault(userid, new ArrayList<>())) {
            if (("all".equals(form.get("bill_status")) || bill.get("bill_status").equals(form.get("bill_status")))
                    && bill.get("ctime").startsWith(form.getOrDefault("bill_time", ""))
                    && bill.get("bill_type_name").contains(form.getOrDefault("bill_type_name", ""))) {
                found.add(bill);
            }
        }
        int size = Integer.parseInt(form.get("psize"));
        int from = Math.min(found.size(), (Integer.parseInt(form.get("p")) - 1) * size);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("bill_list", found.subList(from, Math.min(found.size(), from + size)));
        return answer;
    }
}
