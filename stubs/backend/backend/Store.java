/*
 * Part of the backend stand-in (see Backend): the "Store" app, the market's orders and the users' delivery
 * addresses, and the cart rows that checkout reads (addCart; the cart's own endpoints come with the tabs).
 * It also keeps the messages the stores send to the users, as message.MessageEntity reads them: a message is
 * unread (is_dot "1") until the user's message list has been fetched once after it came.
 * Orders are made from the Goods part's goods and products (Backend.goods()): one order for each seller,
 * its amount computed from the products' prices; the stock is taken when it is placed and given back when
 * it is cancelled. Status 1 待付款, 2 待发货, 3 待收货, 4 已完成, 0 cancelled. An order is paid only by
 * Alipay's notice of the kind "goods" (SystemApp); its number may be several order numbers joined by ",".
 */
package backend;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store implements Backend.App {
    private final Backend backend;
    /** the delivery addresses: address_id, userid, name, phone, address */
    private final List<Map<String, String>> addresses = new ArrayList<>();
    /** the cart rows: cart_id, userid, goods_id, product_code, sale_num */
    private final List<Map<String, String>> carts = new ArrayList<>();
    /** the orders: order_sn, userid (the buyer), seller, status, amount, goods (rows), name, phone, address, ctime */
    private final List<Map<String, Object>> orders = new ArrayList<>();

    Store(Backend backend, SystemApp system) {
        this.backend = backend;
        system.onPaid("goods", this::paid);
    }

    @Override
    public Object answer(String cls, Map<String, String> form) throws Backend.Refusal {
        switch (cls) {
            case "SettleInfo":
                return settleInfo(form);
            case "SubmitOrder":
                return submitOrder(form);
            case "OrderList":
                return orderList(form);
            case "CancelOrder":
                return cancelOrder(form);
            case "AddressList":
                return answer("address", addressesOf(login(form)));
            case "AddAddress":
                return addAddress(form);
            case "GetMsgList":
                return msgList(login(form));
            default:
                throw new Backend.Refusal("接口不存在");
        }
    }

    /** Puts sale_num of a goods' product in the user's cart; answers the row's cart_id. */
    public synchronized String addCart(String userid, String goodsId, String productCode, int saleNum) {
        Map<String, String> cart = new LinkedHashMap<>();
        cart.put("cart_id", String.valueOf(carts.isEmpty() ? 1 : Integer.parseInt(carts.get(carts.size() - 1).get("cart_id")) + 1));
        cart.put("userid", userid);
        cart.put("goods_id", goodsId);
        cart.put("product_code", productCode);
        cart.put("sale_num", String.valueOf(saleNum));
        carts.add(cart);
        return cart.get("cart_id");
    }

    private String login(Map<String, String> form) throws Backend.Refusal {
        if (backend.user(form.get("userid")) == null) {
            throw new Backend.Refusal("请先登录");
        }
        return form.get("userid");
    }

    private static Map<String, Object> answer(String key, Object value) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put(key, value);
        return answer;
    }

    private List<Map<String, String>> addressesOf(String userid) {
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> address : addresses) {
            if (address.get("userid").equals(userid)) {
                list.add(address);
            }
        }
        return list;
    }

    private synchronized Map<String, Object> addAddress(Map<String, String> form) throws Backend.Refusal {
        Map<String, String> address = new LinkedHashMap<>();
        address.put("address_id", String.valueOf(addresses.size() + 1));
        address.put("userid", login(form));
        for (String key : new String[]{"name", "phone", "address"}) {
            address.put(key, form.get(key) == null ? "" : form.get(key).trim());
        }
        addresses.add(address);
        return answer("address_id", address.get("address_id"));
    }

    /** The rows the form buys: goodsType 1 goods_id, product_code, sale_num; goodsType 2 the user's cart_id list. */
    private List<Map<String, String>> rows(Map<String, String> form, String userid) throws Backend.Refusal {
        List<Map<String, String>> rows = new ArrayList<>();
        if (!"2".equals(form.get("goodsType"))) {
            rows.add(row(form.get("goods_id"), form.get("product_code"), form.get("sale_num")));
            return rows;
        }
        for (String cartId : String.valueOf(form.get("cart_id")).split(",")) {
            Map<String, String> cart = null;
            for (Map<String, String> one : carts) {
                if (one.get("cart_id").equals(cartId) && one.get("userid").equals(userid)) {
                    cart = one;
                }
            }
            if (cart == null) {
                throw new Backend.Refusal("购物车中没有该商品");
            }
            Map<String, String> row = row(cart.get("goods_id"), cart.get("product_code"), cart.get("sale_num"));
            row.put("cart_id", cartId);
            rows.add(row);
        }
        return rows;
    }

    private Map<String, String> row(String goodsId, String productCode, String saleNum) throws Backend.Refusal {
        Map<String, String> product = backend.goods().product(goodsId, productCode);
        if (product == null) {
            throw new Backend.Refusal("商品不存在");
        }
        int num;
        try {
            num = Integer.parseInt(saleNum);
        } catch (NumberFormatException e) {
            num = 0;
        }
        if (num < 1) {
            throw new Backend.Refusal("购买数量有误");
        }
        if (num > Integer.parseInt(product.get("stock"))) {
            throw new Backend.Refusal("库存不足");
        }
        Map<String, Object> goods = backend.goods().find(goodsId);
        Map<String, String> row = new LinkedHashMap<>();
        row.put("goods_id", goodsId);
        row.put("product_code", productCode);
        row.put("title", (String) goods.get("title"));
        row.put("thumb", (String) goods.get("thumb"));
        row.put("property", product.get("property"));
        row.put("sale_price", product.get("sale_price"));
        row.put("sale_num", String.valueOf(num));
        row.put("seller", (String) goods.get("userid"));
        return row;
    }

    private static String amount(List<Map<String, String>> rows) {
        BigDecimal amount = BigDecimal.ZERO;
        for (Map<String, String> row : rows) {
            amount = amount.add(new BigDecimal(row.get("sale_price")).multiply(new BigDecimal(row.get("sale_num"))));
        }
        return amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** What the form buys, its amount, and the user's first delivery address if there is one. */
    private synchronized Map<String, Object> settleInfo(Map<String, String> form) throws Backend.Refusal {
        String userid = login(form);
        List<Map<String, String>> rows = rows(form, userid);
        Map<String, Object> answer = answer("goods", rows);
        answer.put("amount", amount(rows));
        List<Map<String, String>> mine = addressesOf(userid);
        if (!mine.isEmpty()) {
            answer.put("address", mine.get(0));
        }
        return answer;
    }

    /** Places one order for each seller of what the form buys, to the address_id; answers order_sn and amount. */
    private synchronized Map<String, Object> submitOrder(Map<String, String> form) throws Backend.Refusal {
        String userid = login(form);
        Map<String, String> address = null;
        for (Map<String, String> one : addressesOf(userid)) {
            if (one.get("address_id").equals(form.get("address_id"))) {
                address = one;
            }
        }
        if (address == null) {
            throw new Backend.Refusal("请选择收货地址");
        }
        List<Map<String, String>> rows = rows(form, userid);
        Map<String, List<Map<String, String>>> bySeller = new LinkedHashMap<>();
        for (Map<String, String> row : rows) {
            bySeller.computeIfAbsent(row.get("seller"), seller -> new ArrayList<>()).add(row);
            Map<String, String> product = backend.goods().product(row.get("goods_id"), row.get("product_code"));
            product.put("stock", String.valueOf(Integer.parseInt(product.get("stock")) - Integer.parseInt(row.get("sale_num"))));
            carts.removeIf(cart -> cart.get("cart_id").equals(row.get("cart_id")));
        }
        List<String> numbers = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, String>>> entry : bySeller.entrySet()) {
            Map<String, Object> order = new LinkedHashMap<>();
            String now = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
            order.put("order_sn", now + String.format("%04d", orders.size() + 1));
            order.put("userid", userid);
            order.put("seller", entry.getKey());
            order.put("status", "1");
            order.put("amount", amount(entry.getValue()));
            order.put("goods", entry.getValue());
            order.put("name", address.get("name"));
            order.put("phone", address.get("phone"));
            order.put("address", address.get("address"));
            order.put("ctime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            orders.add(order);
            numbers.add((String) order.get("order_sn"));
        }
        Map<String, Object> answer = answer("order_sn", String.join(",", numbers));
        answer.put("amount", amount(rows));
        return answer;
    }

    /** The user's orders of one status, newest first: type 1 those bought, 2 those sold; with the other side's name
     * (an estate office, which is no user, by its goods' own name). */
    @SuppressWarnings("unchecked")
    private synchronized Map<String, Object> orderList(Map<String, String> form) throws Backend.Refusal {
        String userid = login(form);
        String side = "2".equals(form.get("type")) ? "seller" : "userid";
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Map<String, Object> order = orders.get(i);
            if (userid.equals(order.get(side)) && order.get("status").equals(form.get("orderType"))) {
                Map<String, Object> seen = new LinkedHashMap<>(order);
                Map<String, String> other = backend.user((String) order.get(side.equals("seller") ? "userid" : "seller"));
                if (other == null) {
                    other = new LinkedHashMap<>();
                    other.put("nickname", (String) backend.goods().find(((List<Map<String, String>>) order.get("goods")).get(0).get("goods_id")).get("nickname"));
                    other.put("avatar", "");
                }
                seen.put("nickname", other.get("nickname"));
                seen.put("avatar", other.get("avatar"));
                list.add(seen);
            }
        }
        return answer("order", list);
    }

    private Map<String, Object> order(String orderSn) {
        for (Map<String, Object> order : orders) {
            if (order.get("order_sn").equals(orderSn)) {
                return order;
            }
        }
        return null;
    }

    /** The buyer cancels an unpaid order; its stock is given back. */
    @SuppressWarnings("unchecked")
    private synchronized Map<String, Object> cancelOrder(Map<String, String> form) throws Backend.Refusal {
        Map<String, Object> order = order(form.get("order_sn"));
        if (order == null || !order.get("userid").equals(login(form))) {
            throw new Backend.Refusal("订单不存在");
        }
        if (!"1".equals(order.get("status"))) {
            throw new Backend.Refusal("该订单不能取消");
        }
        order.put("status", "0");
        for (Map<String, String> row : (List<Map<String, String>>) order.get("goods")) {
            Map<String, String> product = backend.goods().product(row.get("goods_id"), row.get("product_code"));
            product.put("stock", String.valueOf(Integer.parseInt(product.get("stock")) + Integer.parseInt(row.get("sale_num"))));
        }
        return answer("order_sn", order.get("order_sn"));
    }

    /** Alipay's notice for unpaid orders "sn[,sn...]" of one buyer paid in full: they become 待发货. */
    private synchronized String paid(String orderNumber, String amount) {
        List<Map<String, Object>> paid = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (String orderSn : orderNumber.split(",")) {
            Map<String, Object> order = order(orderSn);
            if (order == null || !"1".equals(order.get("status"))
                    || !paid.isEmpty() && !paid.get(0).get("userid").equals(order.get("userid"))) {
                return null;
            }
            paid.add(order);
            total = total.add(new BigDecimal((String) order.get("amount")));
        }
        if (total.compareTo(new BigDecimal(amount)) != 0) {
            return null;
        }
        for (Map<String, Object> order : paid) {
            order.put("status", "2");
        }
        return (String) paid.get(0).get("userid");
    }

    /** The cart rows themselves, for the Goods part's cart endpoints (AddCart, GetCart, CartAction). */
    List<Map<String, String>> carts() {
        return carts;
    }

    /** the stores' messages, oldest first: store_name, title, ctime, url, img; and who read each (by index) */
    private final List<Map<String, String>> messages = new ArrayList<>();
    private final List<java.util.Set<String>> readers = new ArrayList<>();

    {
        send("邻里超市", "新鲜蔬菜今日到店");
        send("物业便民店", "本周末桶装水八折");
    }

    /** A store's message to every user. */
    private void send(String storeName, String title) {
        Map<String, String> message = new LinkedHashMap<>();
        message.put("store_name", storeName);
        message.put("title", title);
        message.put("ctime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        message.put("url", "https://wy.example/store/message?id=" + (messages.size() + 1));
        messages.add(message);
        readers.add(new java.util.HashSet<>());
    }

    /** Each store's newest message, newest store first, with the count of unread ones; all are read after. */
    private synchronized Map<String, Object> msgList(String userid) {
        int unread = 0;
        Map<String, Map<String, String>> newest = new LinkedHashMap<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            boolean isNew = readers.get(i).add(userid);
            unread += isNew ? 1 : 0;
            String store = messages.get(i).get("store_name");
            if (!newest.containsKey(store)) {
                messages.get(i).computeIfAbsent("img", name -> backend.keep(Advert.PIXEL, ".png"));
                Map<String, String> info = new LinkedHashMap<>(messages.get(i));
                info.put("is_dot", isNew ? "1" : "0");
                newest.put(store, info);
            }
        }
        Map<String, Object> answer = answer("msg_count", String.valueOf(unread));
        answer.put("storeInfo", new ArrayList<>(newest.values()));
        return answer;
    }
}
