/*
 * Part of the backend stand-in (see Backend): the "Serve" app, housekeeping services and repairs.
 * Two services are there from the start. An order (Serve_an_AddServeOrder) is for one of the user's
 * houses and costs its service's price; it is "1" 待付款 until Alipay's notice for the "housekeeping"
 * kind (SystemApp) pays it ("2" 已付款). A repair (Serve_an_AddRepair, multipart: its photos
 * repair_img0.. are kept by Backend) is "1" 待确认 until the property office charges it (charge:
 * "2" 待付款); a charged repair is paid as a property fee, which names no repair, so it stays "2".
 */
package backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.awt.image.BufferedImage;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class Serve implements Backend.App {
    private static final String[] ORDER_STATES = {"", "待付款", "已付款", "已完成"};
    private final Backend backend;
    /** the services: serve_content_id, serve_content_name, serve_category_id, serve_category_name, price, hint */
    private final List<Map<String, String>> contents = new ArrayList<>();
    /** the orders and the repairs, oldest first */
    private final List<Map<String, String>> orders = new ArrayList<>();
    private final List<Map<String, Object>> repairs = new ArrayList<>();

    Serve(Backend backend, SystemApp system) {
        this.backend = backend;
        content("日常保洁", "1", "家政保洁", "80.00", "请提前一天预约，保洁员上门约 3 小时");
        content("空调清洗", "2", "家电清洗", "120.00", "挂机每台，柜机另计");
        system.onPaid("housekeeping", this::paid);
    }

    private void content(String name, String categoryId, String category, String price, String hint) {
        Map<String, String> content = new LinkedHashMap<>();
        content.put("serve_content_id", String.valueOf(contents.size() + 1));
        content.put("serve_content_name", name);
        content.put("serve_category_id", categoryId);
        content.put("serve_category_name", category);
        content.put("serve_content_price", price);
        content.put("serve_hint", hint);
        contents.add(content);
    }

    @Override
    public Object answer(String cls, Map<String, String> form) throws Backend.Refusal {
        switch (cls) {
            case "Serve_an_ServeContent":
                return one("serve_content", serveContent(form.get("serve_content_id")));
            case "Serve_an_AddServeOrder":
                return addOrder(form);
            case "Serve_an_ServeOrderList":
                return one("serve_order_list", page(orders(form.get("userid")), form));
            case "Serve_an_ServeOrderInfo":
                Map<String, Object> info = one("serve_order_info", Collections.singletonList(order(form)));
                info.put("serve_order_id", form.get("serve_order_id"));
                info.put("userid", form.get("userid"));
                return info;
            case "Serve_an_AddRepair":
                return addRepair(form);
            case "Serve_an_RepairList":
                return one("repair_list", page(repairs(form.get("userid")), form));
            case "Serve_an_RepairInfo":
                return one("repair_info", Collections.singletonList(repair(form.get("userid"), form.get("serve_repair_id"))));
            default:
                throw new Backend.Refusal("接口不存在");
        }
    }

    /** The property office charges a repair: it is then to be paid (state "2"). */
    public void charge(String serveRepairId, String money) {
        for (Map<String, Object> repair : repairs) {
            if (repair.get("serve_repair_id").equals(serveRepairId)) {
                repair.put("repair_money", money);
                repair.put("repair_amount", money);
                repair.put("repair_state", "2");
            }
        }
    }

    private static Map<String, Object> one(String key, Object value) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put(key, value);
        return answer;
    }

    private void user(String userid) throws Backend.Refusal {
        if (backend.user(userid) == null) {
            throw new Backend.Refusal("请先登录");
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private Map<String, String> serveContent(String id) throws Backend.Refusal {
        for (Map<String, String> content : contents) {
            if (content.get("serve_content_id").equals(id)) {
                Map<String, String> answer = new LinkedHashMap<>(content);
                // the picture and the introduction page are kept once the server is up
                if (!content.containsKey("serve_pic")) {
                    String intro = "<html><body><h3>" + content.get("serve_content_name") + "</h3><p>" + content.get("serve_hint") + "</p></body></html>";
                    content.put("serve_content_introduce", backend.keep(intro.getBytes(StandardCharsets.UTF_8), ".html"));
                    content.put("serve_pic", backend.keep(picture(), ".png"));
                }
                answer.putAll(content);
                return answer;
            }
        }
        throw new Backend.Refusal("服务不存在");
    }

    private static byte[] picture() {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private Map<String, String> addOrder(Map<String, String> form) throws Backend.Refusal {
        String userid = form.get("userid");
        user(userid);
        Map<String, String> content = serveContent(form.get("serve_content_id"));
        Map<String, String> house = null;
        for (Map<String, String> h : ((Cas) backend.app("Cas")).houses(userid)) {
            if (h.get("user_home_id").equals(form.get("user_home_id"))) {
                house = h;
            }
        }
        if (house == null) {
            throw new Backend.Refusal("请选择房间");
        }
        Map<String, String> order = new LinkedHashMap<>();
        String[] fields = {"serve_user_name", "serve_user_phone", "serve_start_time", "user_home_id", "serve_order_note", "serve_type"};
        for (String field : fields) {
            order.put(field, form.get(field) == null ? "" : form.get(field));
        }
        order.put("serve_order_id", String.valueOf(orders.size() + 1));
        order.put("serve_order_number", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", orders.size() + 1));
        order.put("userid", userid);
        order.put("serve_content_id", content.get("serve_content_id"));
        order.put("serve_content_name", content.get("serve_content_name"));
        order.put("serve_address", house.get("address"));
        order.put("serve_room_square", house.get("area"));
        order.put("serve_order_money", content.get("serve_content_price"));
        order.put("serve_orderl_amount", content.get("serve_content_price"));
        order.put("ctime", now());
        state(order, "1");
        orders.add(order);
        Map<String, String> answer = new LinkedHashMap<>();
        answer.put("serve_order_id", order.get("serve_order_id"));
        answer.put("serve_order_number", order.get("serve_order_number"));
        return answer;
    }

    private static void state(Map<String, String> order, String state) {
        order.put("serve_order_status", state);
        order.put("serve_order_status_name", ORDER_STATES[Integer.parseInt(state)]);
    }

    /** Alipay's notice for an order: taken when it is unpaid and the whole price was paid. */
    private String paid(String orderNumber, String amount) {
        for (Map<String, String> order : orders) {
            if (order.get("serve_order_number").equals(orderNumber) && order.get("serve_order_status").equals("1")
                    && new BigDecimal(order.get("serve_order_money")).compareTo(new BigDecimal(amount)) == 0) {
                state(order, "2");
                order.put("serve_payment_time", now());
                return order.get("userid");
            }
        }
        return null;
    }

    private List<Map<String, String>> orders(String userid) throws Backend.Refusal {
        user(userid);
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> order : orders) {
            if (order.get("userid").equals(userid)) {
                list.add(0, order);
            }
        }
        return list;
    }

    private Map<String, String> order(Map<String, String> form) throws Backend.Refusal {
        for (Map<String, String> order : orders(form.get("userid"))) {
            if (order.get("serve_order_id").equals(form.get("serve_order_id"))) {
                return order;
            }
        }
        throw new Backend.Refusal("订单不存在");
    }

    /** a page (p from 1, psize) of the list */
    private static <T> List<T> page(List<T> list, Map<String, String> form) {
        int size = Integer.parseInt(form.getOrDefault("psize", "10"));
        int from = (Integer.parseInt(form.getOrDefault("p", "1")) - 1) * size;
        return new ArrayList<>(list.subList(Math.min(from, list.size()), Math.min(from + size, list.size())));
    }

    private Map<String, Object> addRepair(Map<String, String> form) throws Backend.Refusal {
        String userid = form.get("userid");
        user(userid);
        String type = form.get("repair_type");
        if (!"1".equals(type) && !"2".equals(type)) {
            throw new Backend.Refusal("请选择类型");
        }
        Map<String, Object> repair = new LinkedHashMap<>();
        String[] fields = {"repair_user_name", "repair_user_phone", "repair_describe", "repair_time", "serve_address"};
        for (String field : fields) {
            repair.put(field, form.get(field) == null ? "" : form.get(field));
        }
        ArrayList<String> images = new ArrayList<>();
        for (int i = 0; form.containsKey("repair_img" + i); i++) {
            images.add(form.get("repair_img" + i));
        }
        repair.put("serve_repair_id", String.valueOf(repairs.size() + 1));
        repair.put("userid", userid);
        repair.put("repair_number", "BX" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", repairs.size() + 1));
        repair.put("type", type);
        repair.put("repair_type", "1".equals(type) ? "个人" : "公共");
        repair.put("repair_type_name", repair.get("repair_type"));
        // the reporter (报修人) is the contact the form names; repair_name and repair_img_count are kept as sent
        repair.put("repaie_name", repair.get("repair_user_name"));
        repair.put("repair_name", form.get("repair_name"));
        repair.put("repair_img_count", form.get("repair_img_count"));
        repair.put("repair_img", String.join(",", images));
        repair.put("repair_img_array", images);
        repair.put("repair_state", "1");
        repair.put("ctime", now());
        repairs.add(repair);
        return repair;
    }

    private List<Map<String, Object>> repairs(String userid) throws Backend.Refusal {
        user(userid);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> repair : repairs) {
            if (repair.get("userid").equals(userid)) {
                list.add(0, repair);
            }
        }
        return list;
    }

    private Map<String, Object> repair(String userid, String serveRepairId) throws Backend.Refusal {
        for (Map<String, Object> repair : repairs(userid)) {
            if (repair.get("serve_repair_id").equals(serveRepairId)) {
                return repair;
            }
        }
        throw new Backend.Refusal("报修不存在");
    }
}
