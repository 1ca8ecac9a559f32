/*
 * Part of the backend stand-in (see Backend): the "Goods" app, the community market.
 * Each goods (a post: type "1" a plain post, "2" goods for sale) is kept with the fields
 * entity.DiscoveryListEntity reads; goods for sale also keep their products (property, price, stock)
 * as entity.GoodsDetailEntity reads them. One goods of the first user is there from the start.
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
}
