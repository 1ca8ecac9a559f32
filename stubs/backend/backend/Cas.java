/*
 * Part of the backend stand-in (see Backend): the "Cas" app, the users' accounts.
 * One account is there from the start: phone 13800138000, password abc123, with two houses bound.
 * The houses users bind are rooms of the estate tree that Trend serves. Verification codes go out
 * through the SMS gateway stand-in (Sms); users' advice is kept in advices.
 */
package backend;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;

public class Cas implements Backend.App {
    /** the users by phone; each one's fields as entity.RegisterUser reads them, and its password */
    private final Map<String, Map<String, String>> users = new LinkedHashMap<>();
    /** the houses users bound: user_home_id, userid, home_id, address, area, wy_id, relname, idcard */
    private final List<Map<String, String>> houses = new ArrayList<>();
    /** the advice users sent: userid, content, ctime */
    private final List<Map<String, String>> advices = new ArrayList<>();
    private final Backend backend;

    Cas(Backend backend) {
        this.backend = backend;
        addUser("13800138000", "abc123", "业主");
        try {
            addMyHouse("1", "4", "王业主", "110101198001010011");
            addMyHouse("1", "27", "王业主", "110101198001010011");
        } catch (Backend.Refusal refusal) {
            throw new IllegalStateException(refusal);
        }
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
            case "GetMyAddress":
                return getMyAddress(form.get("userid"));
            case "AddMyHouse":
                return addMyHouse(form.get("userid"), form.get("home_id"), form.get("relname"), form.get("idcard"));
            case "SendCode":
                return sendCode(form.get("sendto"), form.get("action"));
            case "UserReg":
                return userReg(form.get("phone"), form.get("password"), form.get("code"));
            case "ForgetPassword":
                return forgetPassword(form.get("phone"), form.get("password"), form.get("code"));
            case "ModifyPassword":
                return modifyPassword(form.get("userid"), form.get("oldpassword"), form.get("password"));
            case "AddAdvise":
                return addAdvise(form.get("userid"), form.get("content"));
            case "GetUserInfo":
                return withoutPassword(userById(form.get("userid")));
            case "UpdateUserDetail":
                return updateUserDetail(form);
            case "UploadAvatar":
                return uploadAvatar(form);
            case "Cas_an_UserBillList":
                return billList(form);
            case "GetPayInfo":
                return payInfo(form);
            case "FamilyMemberList":
                return familyMemberList(form.get("userid"), form.get("user_home_id"));
            case "BeforeFamilyMember":
                return houses(form.get("userid"));
            case "AddFamilyMember":
                return addFamilyMember(form);
            case "UpdateFamilyMember":
                return setMember(member(form.get("userid"), form.get("f_id")), form);
            case "DelFamilyMember":
                return family.remove(member(form.get("userid"), form.get("f_id")));
            case "FingerPrintList":
                return fingerPrintList(form.get("userid"));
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

    /** the user with this id; refused when it names nobody (no one logged in sends "0") */
    private Map<String, String> userById(String userid) throws Backend.Refusal {
        Map<String, String> user = user(userid);
        if (user == null) {
            throw new Backend.Refusal("请先登录");
        }
        return user;
    }

    /** The houses the user bound, each as entity.HomelistitemEntity reads it. */
    public List<Map<String, String>> houses(String userid) {
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> house : houses) {
            if (house.get("userid").equals(userid)) {
                list.add(house);
            }
        }
        return list;
    }

    private Map<String, Object> getMyAddress(String userid) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("home", houses(userid));
        return answer;
    }

    private Map<String, String> addMyHouse(String userid, String homeId, String relname, String idcard) throws Backend.Refusal {
        userById(userid);
        Trend trend = (Trend) backend.app("Trend");
        Map<String, String> room = trend.room(homeId);
        if (room == null) {
            throw new Backend.Refusal("请选择房号");
        }
        for (Map<String, String> house : houses(userid)) {
            if (house.get("home_id").equals(homeId)) {
                throw new Backend.Refusal("该房屋已绑定");
            }
        }
        Map<String, String> house = new LinkedHashMap<>();
        house.put("user_home_id", String.valueOf(houses.size() + 1));
        house.put("userid", userid);
        house.put("home_id", homeId);
        house.put("address", trend.address(homeId));
        house.put("area", room.get("area"));
        house.put("wy_id", room.get("wy_id"));
        house.put("relname", relname);
        house.put("idcard", idcard);
        houses.add(house);
        return house;
    }

    private String sendCode(String phone, String action) throws Backend.Refusal {
        if (phone == null || !phone.matches("1[3-9]\\d{9}")) {
            throw new Backend.Refusal("手机号格式不正确");
        }
        if ("register".equals(action) && users.containsKey(phone)) {
            throw new Backend.Refusal("该手机号已注册");
        }
        if ("forgotpassword".equals(action) && !users.containsKey(phone)) {
            throw new Backend.Refusal("该手机号未注册");
        }
        backend.sms().send(phone, action);
        return "";
    }

    private void checkPassword(String password) throws Backend.Refusal {
        if (password == null || !password.matches("[A-Za-z0-9]{6,16}")) {
            throw new Backend.Refusal("密码须为6到16位字母或数字");
        }
    }

    private Map<String, String> userReg(String phone, String password, String code) throws Backend.Refusal {
        if (users.containsKey(phone)) {
            throw new Backend.Refusal("该手机号已注册");
        }
        if (!backend.sms().check(phone, "register", code)) {
            throw new Backend.Refusal("验证码错误");
        }
        checkPassword(password);
        addUser(phone, password, "用户" + phone.substring(7));
        return login(phone, password);
    }

    private String forgetPassword(String phone, String password, String code) throws Backend.Refusal {
        if (!users.containsKey(phone)) {
            throw new Backend.Refusal("该手机号未注册");
        }
        if (!backend.sms().check(phone, "forgotpassword", code)) {
            throw new Backend.Refusal("验证码错误");
        }
        checkPassword(password);
        users.get(phone).put("password", password);
        return "";
    }

    private String modifyPassword(String userid, String oldPassword, String password) throws Backend.Refusal {
        Map<String, String> user = userById(userid);
        if (!user.get("password").equals(oldPassword)) {
            throw new Backend.Refusal("原密码错误");
        }
        checkPassword(password);
        user.put("password", password);
        return "";
    }

    private String addAdvise(String userid, String content) throws Backend.Refusal {
        userById(userid);
        if (content == null || content.trim().isEmpty()) {
            throw new Backend.Refusal("请输入您的意见");
        }
        Map<String, String> advice = new LinkedHashMap<>();
        advice.put("userid", userid);
        advice.put("content", content);
        advice.put("ctime", now());
        advices.add(advice);
        return "";
    }

    /** The advice users sent, oldest first. */
    public List<Map<String, String>> advices() {
        return advices;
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

    /** each user's bills by userid, newest first (SystemApp makes one for each paid order) */
    private final Map<String, List<Map<String, String>>> bills = new HashMap<>();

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

    /** 缴费: the fee types (feeType, fee_id) GetPayInfo sums: 物业费, 水费, 电费, 燃气费, 停车费 */
    private static final String[] FEE_TYPES = {"1", "2", "3", "4", "5"};
    /** the monthly price of 物业费 per square metre that each property office (wy_id) bills; an office not here has billed none */
    private static final Map<String, String> PROPERTY_PRICE = Collections.singletonMap("1", "2.00");
    /** the other charges issued by room (home_id) and fee type: meter readings and parking */
    private final Map<String, Map<String, BigDecimal>> charges = new HashMap<>();
    /** what was paid by room (home_id) and fee type */
    private final Map<String, Map<String, BigDecimal>> feesPaid = new HashMap<>();

    {
        String[][] issued = {{"4", "2", "36.50"}, {"4", "3", "86.40"}, {"4", "4", "32.00"}, {"4", "5", "150.00"}};
        for (String[] charge : issued) {
            charges.computeIfAbsent(charge[0], room -> new HashMap<>()).put(charge[1], new BigDecimal(charge[2]));
        }
    }

    /** What the house still owes of a fee type: what was charged less what was paid, never below nothing. */
    private BigDecimal owed(Map<String, String> house, String feeType) {
        String room = house.get("home_id");
        BigDecimal charged = charges.getOrDefault(room, new HashMap<>()).getOrDefault(feeType, BigDecimal.ZERO);
        if ("1".equals(feeType) && PROPERTY_PRICE.containsKey(house.get("wy_id"))) {
            charged = new BigDecimal(house.get("area")).multiply(new BigDecimal(PROPERTY_PRICE.get(house.get("wy_id"))));
        }
        BigDecimal paid = feesPaid.getOrDefault(room, new HashMap<>()).getOrDefault(feeType, BigDecimal.ZERO);
        return charged.subtract(paid).max(BigDecimal.ZERO).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * GetPayInfo: home, a page (page from 1, 0 is the first too; psize) of the user's houses, each with
     * property_costs, the 物业费 it still owes; fee, what all the user's houses still owe by fee type.
     */
    private Map<String, Object> payInfo(Map<String, String> form) throws Backend.Refusal {
        List<Map<String, String>> mine = houses(userById(form.get("userid")).get("userid"));
        int size = Integer.parseInt(form.get("psize"));
        int from = Math.min(mine.size(), Math.max(0, Integer.parseInt(form.get("page")) - 1) * size);
        List<Map<String, String>> home = new ArrayList<>();
        for (Map<String, String> house : mine.subList(from, Math.min(mine.size(), from + size))) {
            Map<String, String> row = new LinkedHashMap<>();
            row.put("user_home_id", house.get("user_home_id"));
            row.put("address", house.get("address"));
            row.put("property_costs", owed(house, "1").toPlainString());
            home.add(row);
        }
        List<Map<String, String>> fee = new ArrayList<>();
        for (String type : FEE_TYPES) {
            BigDecimal money = BigDecimal.ZERO;
            for (Map<String, String> house : mine) {
                money = money.add(owed(house, type));
            }
            Map<String, String> item = new LinkedHashMap<>();
            item.put("fee_id", type);
            item.put("money", money.toPlainString());
            fee.add(item);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("home", home);
        answer.put("fee", fee);
        return answer;
    }

    /**
     * Alipay's notice of a paid fee order "<bill number>o<userid>o<user_home_id>o<feeType>" whose payer is userid
     * (null when SystemApp knows no such order): the payer's house has paid amount of that fee type.
     */
    String feePaid(String userid, String order, String amount) {
        String[] parts = order.split("o");
        if (userid != null && parts.length > 3) {
            for (Map<String, String> house : houses(userid)) {
                if (house.get("user_home_id").equals(parts[2])) {
                    feesPaid.computeIfAbsent(house.get("home_id"), room -> new HashMap<>()).merge(parts[3], new BigDecimal(amount), BigDecimal::add);
                }
            }
        }
        return userid;
    }

    /** the family members owners authorized: f_id, user_home_id, member_name, phone, is_fingerpint */
    private final List<Map<String, String>> family = new ArrayList<>();
    private int familyIds;

    /** The owner first (f_id 0), then the members of the user's houses, or of the one house asked, as added. */
    private List<Map<String, String>> familyMemberList(String userid, String userHomeId) throws Backend.Refusal {
        Map<String, String> user = userById(userid);
        List<Map<String, String>> list = new ArrayList<>();
        Map<String, String> owner = new LinkedHashMap<>();
        owner.put("f_id", "0");
        owner.put("member_name", user.get("nickname"));
        owner.put("phone", user.get("phone"));
        list.add(owner);
        for (Map<String, String> member : family) {
            if (bound(userid, member.get("user_home_id")) && (userHomeId == null || userHomeId.equals(member.get("user_home_id")))) {
                list.add(member);
            }
        }
        return list;
    }

    /** whether the house is one the user bound */
    boolean bound(String userid, String userHomeId) {
        for (Map<String, String> house : houses(userid)) {
            if (house.get("user_home_id").equals(userHomeId)) {
                return true;
            }
        }
        return false;
    }

    private Map<String, String> member(String userid, String fId) throws Backend.Refusal {
        for (Map<String, String> member : family) {
            if (member.get("f_id").equals(fId) && bound(userid, member.get("user_home_id"))) {
                return member;
            }
        }
        throw new Backend.Refusal("成员不存在");
    }

    /** Checks the house (the user's first when none is named), the name and the phone, and sets them. */
    private Map<String, String> setMember(Map<String, String> member, Map<String, String> form) throws Backend.Refusal {
        List<Map<String, String>> houses = houses(form.get("userid"));
        String userHomeId = form.get("user_home_id");
        if (userHomeId == null && !houses.isEmpty()) {
            userHomeId = houses.get(0).get("user_home_id");
        }
        String name = form.get("username");
        String phone = form.get("phone");
        if (!bound(form.get("userid"), userHomeId)) {
            throw new Backend.Refusal("请选择授权的家庭");
        } else if (name == null || name.trim().isEmpty()) {
            throw new Backend.Refusal("请输入姓名");
        } else if (phone == null || !phone.matches("1\\d{10}")) {
            throw new Backend.Refusal("请输入有效的手机号");
        }
        for (Map<String, String> other : family) {
            if (other != member && other.get("user_home_id").equals(userHomeId) && other.get("phone").equals(phone)) {
                throw new Backend.Refusal("该成员已存在");
            }
        }
        member.put("user_home_id", userHomeId);
        member.put("member_name", name.trim());
        member.put("phone", phone);
        return member;
    }

    private Map<String, String> addFamilyMember(Map<String, String> form) throws Backend.Refusal {
        Map<String, String> member = new LinkedHashMap<>();
        member.put("f_id", String.valueOf(++familyIds));
        member.put("is_fingerpint", "0");
        setMember(member, form);
        family.add(member);
        return member;
    }

    /** Each house of the user with its residents: the owner (whose fingerprint is taken when the house is
     *  bound) and the members, with a door card for each resident. */
    private List<Map<String, Object>> fingerPrintList(String userid) throws Backend.Refusal {
        Map<String, String> owner = new LinkedHashMap<>();
        owner.put("member_name", userById(userid).get("nickname"));
        owner.put("is_fingerpint", "1");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, String> house : houses(userid)) {
            List<Map<String, String>> residents = new ArrayList<>();
            residents.add(owner);
            for (Map<String, String> member : family) {
                if (member.get("user_home_id").equals(house.get("user_home_id"))) {
                    residents.add(member);
                }
            }
            Map<String, Object> keys = new LinkedHashMap<>();
            keys.put("user_home_id", house.get("user_home_id"));
            keys.put("address", house.get("address"));
            keys.put("card_count", String.valueOf(residents.size()));
            keys.put("family", residents);
            list.add(keys);
        }
        return list;
    }
}
