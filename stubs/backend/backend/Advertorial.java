/*
 * Part of the backend stand-in (see Backend): the "Advertorial" app, the posts users write for the estate
 * (entity.Advertorial_listEntity). AdvertorialList pages the user's posts, newest first, or everyone's when
 * userid is "0". UpdateAdvertorial is a multipart post (MyshopModifyAcitivity): it changes the user's post
 * named by advertorial_content_id, or adds one when that id is empty (the app sends "null" for none); the
 * photos come as files advertorial_picture0, 1, ... (Backend keeps them), as many as advertorial_picture_count
 * says when it is sent, and replace the old ones, while a post sent without photos keeps its own. Each post's
 * page (advertorial_url) is an HTML file Backend keeps.
 * DeleteAdvertorial removes one of the user's posts.
 */
package backend;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Advertorial implements Backend.App {
    private final Backend backend;
    /** the posts, newest last: the fields entity.Advertorial_listEntity reads, and userid */
    private final List<Map<String, Object>> posts = new ArrayList<>();
    private int lastId;

    Advertorial(Backend backend) {
        this.backend = backend;
    }

    @Override
    public Object answer(String cls, Map<String, String> form) throws Backend.Refusal {
        switch (cls) {
            case "Advertorial_an_AdvertorialList":
                return list(form);
            case "Advertorial_an_UpdateAdvertorial":
                return update(form);
            case "Advertorial_an_DeleteAdvertorial":
                posts.remove(post(form));
                return null;
            default:
                throw new Backend.Refusal("接口不存在");
        }
    }

    private Map<String, Object> list(Map<String, String> form) throws Backend.Refusal {
        String userid = form.get("userid");
        if (!"0".equals(userid)) {
            userid = userid(form);
        }
        List<Map<String, Object>> found = new ArrayList<>();
        for (int i = posts.size() - 1; i >= 0; i--) {
            if ("0".equals(userid) || posts.get(i).get("userid").equals(userid)) {
                found.add(posts.get(i));
            }
        }
        int size = Integer.parseInt(form.getOrDefault("psize", "10"));
        int from = Math.min(found.size(), (Integer.parseInt(form.getOrDefault("p", "1")) - 1) * size);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("advertorial_list", found.subList(from, Math.min(found.size(), from + size)));
        return answer;
    }

    private String userid(Map<String, String> form) throws Backend.Refusal {
        Map<String, String> user = backend.user(form.get("userid"));
        if (user == null) {
            throw new Backend.Refusal("请先登录");
        }
        return user.get("userid");
    }

    /** the user's post named by advertorial_content_id */
    private Map<String, Object> post(Map<String, String> form) throws Backend.Refusal {
        String userid = userid(form);
        for (Map<String, Object> post : posts) {
            if (post.get("advertorial_content_id").equals(form.get("advertorial_content_id")) && post.get("userid").equals(userid)) {
                return post;
            }
        }
        throw new Backend.Refusal("广告不存在");
    }

    private Map<String, Object> update(Map<String, String> form) throws Backend.Refusal {
        String id = form.get("advertorial_content_id");
        Map<String, Object> post;
        if (id == null || id.isEmpty() || id.equals("null")) {
            post = new LinkedHashMap<>();
            post.put("advertorial_content_id", String.valueOf(++lastId));
            post.put("userid", userid(form));
            post.put("advertorial_picture_array", new ArrayList<String>());
        } else {
            post = post(form);
        }
        String title = form.getOrDefault("advertorial_title", "").trim();
        if (title.isEmpty()) {
            throw new Backend.Refusal("请输入标题");
        }
        TreeMap<Integer, String> pictures = new TreeMap<>();
        int count = Integer.parseInt(form.getOrDefault("advertorial_picture_count", String.valueOf(Integer.MAX_VALUE)));
        for (Map.Entry<String, String> field : form.entrySet()) {
            if (field.getKey().matches("advertorial_picture\\d+")) {
                int index = Integer.parseInt(field.getKey().substring("advertorial_picture".length()));
                if (index < count) {
                    pictures.put(index, field.getValue());
                }
            }
        }
        if (!pictures.isEmpty()) {
            post.put("advertorial_picture_array", new ArrayList<>(pictures.values()));
        }
        List<?> array = (List<?>) post.get("advertorial_picture_array");
        post.put("advertorial_picture", array.isEmpty() ? "" : array.get(0));
        post.put("advertorial_title", title);
        post.put("advertorial_content", form.get("advertorial_content"));
        post.put("advertorial_author_phone", form.get("advertorial_author_phone"));
        post.put("ctime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        StringBuilder page = new StringBuilder("<html><body><h3>").append(title).append("</h3><p>")
                .append(post.get("advertorial_content")).append("</p><p>").append(post.get("advertorial_author_phone")).append("</p>");
        for (Object picture : array) {
            page.append("<img src=\"").append(picture).append("\" width=\"100%\"/>");
        }
        post.put("advertorial_url", backend.keep(page.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8), ".html"));
        if (!posts.contains(post)) {
            posts.add(post);
        }
        return post;
    }
}
