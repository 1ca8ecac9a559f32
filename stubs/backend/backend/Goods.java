/*
 * Part of the backend stand-in (see Backend): the "Goods" app, the community market.
 * Each goods (a post: type "1" a plain post, "2" goods for sale) is kept with the fields
 * entity.DiscoveryListEntity reads; goods for sale also keep their products (property, price, stock)
 * as entity.GoodsDetailEntity reads them. One goods of the first user is there from the start, and each
 * district's property office (owner "wy" + its wy_id) offers a service. A user likes a goods once (AddUp
 * again takes the like back); only a comment's writer may delete it. The home feed (IndexGoodsLists) is
 * every kind of goods, newest first. The cart's rows are the Store part's, which checkout reads.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Goods implements Backend.App {
    private static final int PAGE_SIZE = 10;
    private final Backend backend;
    /** the goods, newest last */
    private final List<Map<String, Object>> goods = new ArrayList<>();

    Goods(Backend backend) {
        this.backend = backend;
        List<Map<String, String>> products = new ArrayList<>();
        products.add(product("5kg", "39.90", "20"));
        products.add(product("10kg", "75.00", "10"));
        add("1", "2", "东北大米", "今年的新米，小区门口自提", new ArrayList<>(), products);
        addServices();
    }

    @Override
    public Object answer(String cls, Map<String, String> form) throws Backend.Refusal {
        switch (cls) {
            case "GoodsLists":
                return list(form.get("userid"), null, form.get("page"), null);
            case "MyGoodsLists":
                return list(form.get("userid"), form.get("userid"), form.get("page"), typeFilter(form.get("type")));
            case "AddGoods":
                return addGoods(form);
            case "IndexGoodsLists":
                return list(form.get("userid"), null, form.get("page"), null);
            case "WyGoodsLists":
                return list(null, WY + form.get("userid"), form.get("page"), typeFilter(form.get("type")));
            case "UpGoodsLists":
                return likedList(form.get("userid"), form.get("page"), typeFilter(form.get("type")));
            case "GoodsInfo":
                return goodsInfo(form.get("goods_id"));
            case "AddUp":
                return addUp(form.get("userid"), form.get("goods_id"));
            case "DisGoods":
                return disGoods(form);
            case "DelDis":
                return delDis(form.get("userid"), form.get("dis_id"));
            case "AddCart":
                return addCart(form);
            case "GetCart":
                return getCart(form.get("userid"));
            case "CartAction":
                return cartAction(form);
            default:
                throw new Backend.Refusal("接口不存在");
        }
    }

    /** The goods with this id, or null: its fields, and "products" for goods for sale. */
    public Map<String, Object> find(String goodsId) {
        for (Map<String, Object> one : goods) {
            if (one.get("goods_id").equals(goodsId)) {
                return one;
            }
        }
        return null;
    }

    /** The product of a goods with this code, or null: product_code, property, sale_price, stock. */
    @SuppressWarnings("unchecked")
    public Map<String, String> product(String goodsId, String productCode) {
        Map<String, Object> one = find(goodsId);
        if (one == null) {
            return null;
        }
        for (Map<String, String> product : (List<Map<String, String>>) one.get("products")) {
            if (product.get("product_code").equals(productCode)) {
                return product;
            }
        }
        return null;
    }

    private static String typeFilter(String type) {
        return "1".equals(type) || "2".equals(type) ? type : null;
    }

    /** A page of goods, newest first, of one user (owner) or all; type "1"/"2" keeps only that kind. */
    private Map<String, Object> list(String viewer, String owner, String page, String type) {
        List<Map<String, Object>> chosen = new ArrayList<>();
        for (int i = goods.size() - 1; i >= 0; i--) {
            Map<String, Object> one = goods.get(i);
            if ((owner == null || owner.equals(one.get("userid"))) && (type == null || type.equals(one.get("type")))) {
                chosen.add(one);
            }
        }
        int from = (parsePage(page) - 1) * PAGE_SIZE;
        List<Map<String, Object>> info = new ArrayList<>();
        for (int i = from; i < chosen.size() && i < from + PAGE_SIZE; i++) {
            info.add(view(chosen.get(i), viewer));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        Map<String, String> user = backend.user(owner != null ? owner : viewer);
        if (user != null) {
            answer.put("fengmian", user.get("fengmian"));
            answer.put("avatar", user.get("avatar"));
        }
        answer.put("info", info);
        return answer;
    }

    private static int parsePage(String page) {
        try {
            return Math.max(1, Integer.parseInt(page));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /** One goods as the viewer sees it: with is_like, without its products. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> view(Map<String, Object> one, String viewer) {
        Map<String, Object> seen = new LinkedHashMap<>(one);
        seen.remove("products");
        int isLike = 0;
        for (Map<String, String> like : (List<Map<String, String>>) one.get("like")) {
            if (like.get("userid").equals(viewer)) {
                isLike = 1;
            }
        }
        seen.put("is_like", isLike);
        return seen;
    }

    /** Posts goods: userid, type, title, goods_detail, pics (base64, comma-separated), products (json). */
    private Map<String, String> addGoods(Map<String, String> form) throws Backend.Refusal {
        String userid = form.get("userid");
        if (backend.user(userid) == null) {
            throw new Backend.Refusal("请先登录");
        }
        String type = form.get("type");
        if (!"1".equals(type) && !"2".equals(type)) {
            throw new Backend.Refusal("发布类型错误");
        }
        String detail = form.get("goods_detail");
        if (detail == null || detail.trim().isEmpty()) {
            throw new Backend.Refusal("请输入内容");
        }
        List<Map<String, String>> products = new ArrayList<>();
        if ("2".equals(type)) {
            if (form.get("title") == null || form.get("title").trim().isEmpty()) {
                throw new Backend.Refusal("请输入商品名称");
            }
            List<Map<String, String>> posted = form.get("products") == null ? null
                    : new Gson().<List<Map<String, String>>>fromJson(form.get("products"), new TypeToken<List<Map<String, String>>>() {
                    }.getType());
            if (posted == null || posted.isEmpty()) {
                throw new Backend.Refusal("请添加商品规格");
            }
            for (Map<String, String> p : posted) {
                try {
                    if (p.get("property") == null || p.get("property").trim().isEmpty()
                            || Double.parseDouble(p.get("sale_price")) <= 0 || Integer.parseInt(p.get("stock")) < 0) {
                        throw new NumberFormatException();
                    }
                } catch (RuntimeException e) {
                    throw new Backend.Refusal("商品规格有误");
                }
                products.add(product(p.get("property").trim(), p.get("sale_price"), p.get("stock")));
            }
        }
        List<String> pics = new ArrayList<>();
        if (form.get("pics") != null && !form.get("pics").isEmpty()) {
            for (String pic : form.get("pics").split(",")) {
                try {
                    pics.add(backend.keep(Base64.getDecoder().decode(pic), ".jpg"));
                } catch (IllegalArgumentException e) {
                    throw new Backend.Refusal("图片有误");
                }
            }
        }
        Map<String, String> answer = new LinkedHashMap<>();
        answer.put("goods_id", add(userid, type, form.get("title"), detail.trim(), pics, products));
        return answer;
    }

    private String add(String userid, String type, String title, String detail, List<String> pics, List<Map<String, String>> products) {
        Map<String, String> user = backend.user(userid);
        String goodsId = String.valueOf(goods.size() + 1);
        Map<String, Object> one = new LinkedHashMap<>();
        one.put("goods_id", goodsId);
        one.put("userid", userid);
        one.put("nickname", user.get("nickname"));
        one.put("avatar", user.get("avatar"));
        one.put("type", type);
        one.put("title", title == null ? "" : title.trim());
        one.put("goods_detail", detail);
        one.put("pic", pics);
        one.put("thumb", pics.isEmpty() ? "" : pics.get(0));
        one.put("ctime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        one.put("like", new ArrayList<Map<String, String>>());
        one.put("dis_content", new ArrayList<Map<String, String>>());
        for (int i = 0; i < products.size(); i++) {
            products.get(i).put("product_code", goodsId + "-" + (i + 1));
        }
        one.put("products", products);
        goods.add(one);
        return goodsId;
    }

    private static Map<String, String> product(String property, String price, String stock) {
        Map<String, String> product = new LinkedHashMap<>();
        product.put("property", property);
        product.put("sale_price", price);
        product.put("stock", stock);
        return product;
    }

    /** the owner of the goods a district's property office posts: WY + its wy_id */
    private static final String WY = "wy";
    /** the comments' ids so far */
    private int comments;
    /** the carts' rows, which the Store part keeps for checkout: cart_id, userid, goods_id, product_code, sale_num */
    private List<Map<String, String>> carts() {
        return ((Store) backend.app("Store")).carts();
    }

    /** Each district's property office (wy_id 1 and 2, as Trend has them) offers a cleaning service. */
    private void addServices() {
        for (String wyId : new String[]{"1", "2"}) {
            Map<String, Object> one = new LinkedHashMap<>();
            String goodsId = String.valueOf(goods.size() + 1);
            one.put("goods_id", goodsId);
            one.put("userid", WY + wyId);
            one.put("nickname", "物业服务中心");
            one.put("avatar", "");
            one.put("type", "2");
            one.put("title", "上门保洁");
            one.put("goods_detail", "物业保洁上门服务，按次收费");
            one.put("pic", new ArrayList<String>());
            one.put("thumb", "");
            one.put("ctime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            one.put("like", new ArrayList<Map<String, String>>());
            one.put("dis_content", new ArrayList<Map<String, String>>());
            List<Map<String, String>> products = new ArrayList<>();
            products.add(product("2小时", "80.00", "99"));
            products.get(0).put("product_code", goodsId + "-1");
            one.put("products", products);
            goods.add(one);
        }
    }

    private Map<String, String> knownUser(String userid) throws Backend.Refusal {
        Map<String, String> user = backend.user(userid);
        if (user == null) {
            throw new Backend.Refusal("请先登录");
        }
        return user;
    }

    private Map<String, Object> knownGoods(String goodsId) throws Backend.Refusal {
        Map<String, Object> one = find(goodsId);
        if (one == null) {
            throw new Backend.Refusal("信息不存在");
        }
        return one;
    }

    /** A page of the goods the user liked, newest first. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> likedList(String userid, String page, String type) throws Backend.Refusal {
        knownUser(userid);
        List<Map<String, Object>> liked = new ArrayList<>();
        for (int i = goods.size() - 1; i >= 0; i--) {
            Map<String, Object> one = goods.get(i);
            for (Map<String, String> like : (List<Map<String, String>>) one.get("like")) {
                if (like.get("userid").equals(userid) && (type == null || type.equals(one.get("type")))) {
                    liked.add(view(one, userid));
                }
            }
        }
        int from = Math.min(liked.size(), (parsePage(page) - 1) * PAGE_SIZE);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("info", new ArrayList<>(liked.subList(from, Math.min(liked.size(), from + PAGE_SIZE))));
        return answer;
    }

    /** The products of goods for sale as entity.GoodsDetailEntity reads them. */
    private Map<String, Object> goodsInfo(String goodsId) throws Backend.Refusal {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("info", knownGoods(goodsId).get("products"));
        return answer;
    }

    /** Likes the goods, or takes the user's like back: a user's like counts once. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> addUp(String userid, String goodsId) throws Backend.Refusal {
        Map<String, String> user = knownUser(userid);
        List<Map<String, String>> likes = (List<Map<String, String>>) knownGoods(goodsId).get("like");
        boolean removed = likes.removeIf(like -> like.get("userid").equals(userid));
        if (!removed) {
            Map<String, String> like = new LinkedHashMap<>();
            like.put("userid", userid);
            like.put("nickname", user.get("nickname"));
            likes.add(like);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("is_like", removed ? 0 : 1);
        answer.put("like_count", likes.size());
        return answer;
    }

    /** Comments on goods (userid, goods_id, contents), replying to reply_id's user when given. */
    @SuppressWarnings("unchecked")
    private Map<String, String> disGoods(Map<String, String> form) throws Backend.Refusal {
        Map<String, String> user = knownUser(form.get("userid"));
        Map<String, Object> one = knownGoods(form.get("goods_id"));
        String contents = form.get("contents") == null ? "" : form.get("contents").trim();
        if (contents.isEmpty()) {
            throw new Backend.Refusal("请输入评论内容");
        }
        Map<String, String> replied = form.get("reply_id") == null ? null : backend.user(form.get("reply_id"));
        Map<String, String> comment = new LinkedHashMap<>();
        comment.put("dis_id", String.valueOf(++comments));
        comment.put("from_id", form.get("userid"));
        comment.put("nickname", user.get("nickname"));
        comment.put("reply", replied == null ? "" : replied.get("nickname"));
        comment.put("contents", contents);
        ((List<Map<String, String>>) one.get("dis_content")).add(comment);
        Map<String, String> answer = new LinkedHashMap<>();
        answer.put("dis_id", comment.get("dis_id"));
        return answer;
    }

    /** Deletes a comment: only its writer may. */
    @SuppressWarnings("unchecked")
    private Map<String, String> delDis(String userid, String disId) throws Backend.Refusal {
        knownUser(userid);
        for (Map<String, Object> one : goods) {
            List<Map<String, String>> list = (List<Map<String, String>>) one.get("dis_content");
            for (Map<String, String> comment : list) {
                if (comment.get("dis_id").equals(disId)) {
                    if (!comment.get("from_id").equals(userid)) {
                        throw new Backend.Refusal("只能删除自己的评论");
                    }
                    list.remove(comment);
                    return new LinkedHashMap<>();
                }
            }
        }
        throw new Backend.Refusal("评论不存在");
    }

    private static int parseNum(String num) throws Backend.Refusal {
        try {
            int n = Integer.parseInt(num);
            if (n >= 1) {
                return n;
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new Backend.Refusal("数量有误");
    }

    /** Puts num of a product in the user's cart; the same product again adds to its row, within the stock. */
    private Map<String, String> addCart(Map<String, String> form) throws Backend.Refusal {
        String userid = form.get("userid");
        knownUser(userid);
        Map<String, String> product = product(form.get("goods_id"), form.get("product_code"));
        if (product == null) {
            throw new Backend.Refusal("请选择商品规格");
        }
        int num = parseNum(form.get("num"));
        Map<String, String> row = null;
        for (Map<String, String> one : carts()) {
            if (one.get("userid").equals(userid) && one.get("product_code").equals(product.get("product_code"))) {
                row = one;
            }
        }
        if (row != null) {
            num += Integer.parseInt(row.get("sale_num"));
        }
        if (num > Integer.parseInt(product.get("stock"))) {
            throw new Backend.Refusal("库存不足");
        }
        Map<String, String> answer = new LinkedHashMap<>();
        if (row == null) {
            answer.put("cart_id", ((Store) backend.app("Store")).addCart(userid, form.get("goods_id"), product.get("product_code"), num));
        } else {
            row.put("sale_num", String.valueOf(num));
            answer.put("cart_id", row.get("cart_id"));
        }
        return answer;
    }

    /** The user's cart by seller as entity.CartEntity reads it: {cart: [{nickname, avatar, list: [...]}]}. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> getCart(String userid) throws Backend.Refusal {
        knownUser(userid);
        Map<String, Map<String, Object>> sellers = new LinkedHashMap<>();
        for (Map<String, String> row : carts()) {
            if (!row.get("userid").equals(userid)) {
                continue;
            }
            Map<String, Object> one = find(row.get("goods_id"));
            Map<String, Object> seller = sellers.get((String) one.get("userid"));
            if (seller == null) {
                seller = new LinkedHashMap<>();
                seller.put("nickname", one.get("nickname"));
                seller.put("avatar", one.get("avatar"));
                seller.put("list", new ArrayList<Map<String, String>>());
                sellers.put((String) one.get("userid"), seller);
            }
            Map<String, String> product = product(row.get("goods_id"), row.get("product_code"));
            Map<String, String> item = new LinkedHashMap<>();
            item.put("cart_id", row.get("cart_id"));
            item.put("goods_detail", (String) one.get("goods_detail"));
            item.put("property", product.get("property"));
            item.put("thumb", (String) one.get("thumb"));
            item.put("sale_price", product.get("sale_price"));
            item.put("sale_num", row.get("sale_num"));
            ((List<Map<String, String>>) seller.get("list")).add(item);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("cart", new ArrayList<>(sellers.values()));
        return answer;
    }

    /** action 1: removes the rows cart_id names (comma-separated); action 2: sets a row's sale_num. */
    private Map<String, String> cartAction(Map<String, String> form) throws Backend.Refusal {
        String userid = form.get("userid");
        knownUser(userid);
        List<Map<String, String>> rows = new ArrayList<>();
        for (String cartId : String.valueOf(form.get("cart_id")).split(",")) {
            Map<String, String> found = null;
            for (Map<String, String> row : carts()) {
                if (row.get("cart_id").equals(cartId) && row.get("userid").equals(userid)) {
                    found = row;
                }
            }
            if (found == null) {
                throw new Backend.Refusal("购物车中没有该商品");
            }
            rows.add(found);
        }
        if ("1".equals(form.get("action"))) {
            carts().removeAll(rows);
        } else if ("2".equals(form.get("action")) && rows.size() == 1) {
            int num = parseNum(form.get("num"));
            if (num > Integer.parseInt(product(rows.get(0).get("goods_id"), rows.get(0).get("product_code")).get("stock"))) {
                throw new Backend.Refusal("库存不足");
            }
            rows.get(0).put("sale_num", String.valueOf(num));
        } else {
            throw new Backend.Refusal("操作有误");
        }
        return new LinkedHashMap<>();
    }
}
