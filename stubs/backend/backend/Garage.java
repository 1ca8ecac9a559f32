/*
 * Part of the backend stand-in (see Backend): the "Garage" app, cars, garages and parking.
 * Each user's cars (AddMyCar) and garages (AddMyGarage) are kept by userid. The estate's garages
 * for temporary parking (TempGarageList, as entity.RentEntity reads them) are there from the start:
 * type "1" for one day, "2" on the weekdays of week (0 is Sunday), each between its start and end time;
 * an hour costs PER_PRICE. A parking order (Garage_an_AddGarageOrder) is priced from its minutes as
 * ConfirmCarmoneyDialog prices it: the first half hour is in the first hour, each hour begun costs one.
 * It is paid by System's payment notice of kind "stop". UseGarageList pages the user's orders,
 * MyGarageList the orders on the user's garages (entity.Rent_info_Entity), UseGarageInfo one order.
 */
package backend;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Garage implements Backend.App {
    private static final BigDecimal PER_PRICE = new BigDecimal("5.00");
    private final Backend backend;
    /** the cars and the garages of each userid */
    private final Map<String, List<Map<String, String>>> cars = new HashMap<>();
    private final Map<String, List<Map<String, String>>> garages = new HashMap<>();
    /** the garages for temporary parking: rent_id, type, garage_sn, date, start_time, end_time, week */
    private final List<Map<String, String>> rents = new ArrayList<>();
    /** the parking orders, newest last, with the fields entity.CarDarageUsedDetailEntity reads */
    private final List<Map<String, String>> orders = new ArrayList<>();

    Garage(Backend backend) {
        this.backend = backend;
        addRent("1", "B-0121", new SimpleDateFormat("yyyy-MM-dd").format(new Date()), "08:00", "18:00", null);
        addRent("2", "B-0122", null, "07:30", "22:00", "[1,2,3,4,5,6,0]");
        addRent("2", "B-0123", null, "00:00", "23:59", "[6,0]");
        ((SystemApp) backend.app("System")).onPaid("stop", this::paid);
    }

    private void addRent(String type, String garageSn, String date, String start, String end, String week) {
        Map<String, String> rent = new LinkedHashMap<>();
        rent.put("rent_id", String.valueOf(rents.size() + 1));
        rent.put("type", type);
        rent.put("garage_sn", garageSn);
        rent.put("date", date);
        rent.put("start_time", start);
        rent.put("end_time", end);
        rent.put("week", week);
        rents.add(rent);
    }

    @Override
    public Object answer(String cls, Map<String, String> form) throws Backend.Refusal {
        switch (cls) {
            case "AddMyCar":
                return add(cars, form, "plate_first", "number_plate");
            case "AddMyGarage":
                return add(garages, form, "garage_sn", null);
            case "TempGarageList":
                Map<String, Object> list = new LinkedHashMap<>();
                list.put("per_price", PER_PRICE);
                list.put("rent_info", page(rents, form));
                return list;
            case "TempGarageButton":
                user(form);
                return rent(form.get("rent_id"));
            case "Garage_an_AddGarageOrder":
                return addOrder(form);
            case "UseGarageList":
            case "MyGarageList":
                return orderList(cls, form);
            case "UseGarageInfo":
                return orderInfo(form);
            default:
                throw new Backend.Refusal("接口不存在");
        }
    }

    private Map<String, String> user(Map<String, String> form) throws Backend.Refusal {
        Map<String, String> user = backend.user(form.get("userid"));
        if (user == null) {
            throw new Backend.Refusal("请先登录");
        }
        return user;
    }

    /** keeps a car (its plate in two fields) or a garage of the user, with the owner's name and phone */
    private Map<String, String> add(Map<String, List<Map<String, String>>> kept, Map<String, String> form,
                                    String field, String field2) throws Backend.Refusal {
        String userid = user(form).get("userid");
        Map<String, String> one = new LinkedHashMap<>();
        one.put("id", String.valueOf(kept.values().stream().mapToInt(List::size).sum() + 1));
        one.put("userid", userid);
        one.put(field, form.get(field));
        if (field2 != null) {
            one.put(field2, form.get(field2));
        }
        one.put("name", form.get("name"));
        one.put("phone", form.get("phone"));
        one.put("ctime", now("yyyy-MM-dd HH:mm:ss"));
        kept.computeIfAbsent(userid, id -> new ArrayList<>()).add(one);
        return one;
    }

    private Map<String, String> rent(String rentId) throws Backend.Refusal {
        for (Map<String, String> rent : rents) {
            if (rent.get("rent_id").equals(rentId)) {
                return rent;
            }
        }
        throw new Backend.Refusal("车位不存在");
    }

    private Map<String, String> addOrder(Map<String, String> form) throws Backend.Refusal {
        Map<String, String> user = user(form);
        Map<String, String> rent = rent(form.get("rent_id"));
        String plate = form.get("cart_number");
        int minutes = Integer.parseInt(form.get("stop_time"));
        if (plate == null || plate.length() < 2) {
            throw new Backend.Refusal("请输入车牌号!");
        }
        if (minutes < 30) {
            throw new Backend.Refusal("停车时间不能小于30分钟!");
        }
        BigDecimal amount = PER_PRICE.multiply(new BigDecimal((minutes - 30) / 60 + 1)).setScale(2, BigDecimal.ROUND_HALF_UP);
        Map<String, String> order = new LinkedHashMap<>();
        order.put("rent_log_id", String.valueOf(orders.size() + 1));
        order.put("order_sn", now("yyyyMMddHHmmss") + String.format("%04d", orders.size() + 1));
        order.put("rent_id", rent.get("rent_id"));
        order.put("garage_sn", rent.get("garage_sn"));
        order.put("userid", user.get("userid"));
        order.put("name", user.get("nickname"));
        order.put("phone", user.get("phone"));
        for (Map<String, String> car : cars.getOrDefault(user.get("userid"), new ArrayList<>())) {
            if (plate.equalsIgnoreCase(car.get("plate_first") + car.get("number_plate"))) {
                order.put("name", car.get("name"));
                order.put("phone", car.get("phone"));
            }
        }
        order.put("plate_first", plate.substring(0, 1));
        order.put("number_plate", plate.substring(1));
        order.put("time_span", String.valueOf(minutes));
        order.put("total_amount", amount.toPlainString());
        order.put("true_amount", "0.00");
        order.put("renew_fee", "0");
        order.put("type", "0");
        order.put("status", "0");
        order.put("garage_order_status", "1");
        order.put("garage_renew_status", "0");
        order.put("into_time", "");
        order.put("pre_leave_time", now("yyyy-MM-dd ") + form.get("end_stop_time"));
        order.put("true_leave_time", "");
        order.put("ctime", now("yyyy-MM-dd HH:mm:ss"));
        orders.add(order);
        Map<String, String> answer = new LinkedHashMap<>();
        answer.put("order_sn", order.get("order_sn"));
        answer.put("stop_amount", order.get("total_amount"));
        return answer;
    }

    /** the user's orders (UseGarageList) or those on the user's garages (MyGarageList), newest first */
    private Map<String, Object> orderList(String cls, Map<String, String> form) throws Backend.Refusal {
        String userid = user(form).get("userid");
        List<Map<String, String>> found = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            if (cls.equals("UseGarageList") ? orders.get(i).get("userid").equals(userid) : onGarageOf(orders.get(i), userid)) {
                found.add(orders.get(i));
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("count", String.valueOf(found.size()));
        answer.put("rent_info", page(found, form));
        return answer;
    }

    private boolean onGarageOf(Map<String, String> order, String userid) {
        for (Map<String, String> garage : garages.getOrDefault(userid, new ArrayList<>())) {
            if (garage.get("garage_sn").equalsIgnoreCase(order.get("garage_sn"))) {
                return true;
            }
        }
        return false;
    }

    private List<Map<String, String>> orderInfo(Map<String, String> form) throws Backend.Refusal {
        String userid = user(form).get("userid");
        for (Map<String, String> order : orders) {
            if (order.get("rent_log_id").equals(form.get("rent_log_id"))
                    && (order.get("userid").equals(userid) || onGarageOf(order, userid))) {
                List<Map<String, String>> answer = new ArrayList<>();
                answer.add(order);
                return answer;
            }
        }
        throw new Backend.Refusal("记录不存在");
    }

    /** the order paid by Alipay's notice: its payer's userid, or null for an order it doesn't know */
    private String paid(String orderSn, String amount) {
        for (Map<String, String> order : orders) {
            if (order.get("order_sn").equals(orderSn)) {
                order.put("garage_order_status", "2");
                order.put("true_amount", amount);
                order.put("type", "2");
                order.put("mtime", now("yyyy-MM-dd HH:mm:ss"));
                return order.get("userid");
            }
        }
        return null;
    }

    private static List<Map<String, String>> page(List<Map<String, String>> all, Map<String, String> form) {
        int size = Integer.parseInt(form.getOrDefault("psize", "10"));
        int from = Math.min(all.size(), (Integer.parseInt(form.getOrDefault("page", "1")) - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }
}
