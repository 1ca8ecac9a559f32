/*
 * Part of the backend stand-in (see Backend): the "Advert" app, the adverts of the home page's banner.
 * Each advert is kept with the fields entity.Advert_carouseleEntity reads; its picture is served by Backend.
 */
package backend;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Advert implements Backend.App {
    /** a one-pixel PNG, the adverts' and stores' pictures */
    static final byte[] PIXEL = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
    private final Backend backend;
    /** the adverts: advert_img, advert_type, advert_source (its title) */
    private final List<Map<String, String>> adverts = new ArrayList<>();

    Advert(Backend backend) {
        this.backend = backend;
    }

    @Override
    public Object answer(String cls, Map<String, String> form) throws Backend.Refusal {
        switch (cls) {
            case "Advertr_an_AdvertHomeList":
                return homeList(form.get("userid"));
            default:
                throw new Backend.Refusal("接口不存在");
        }
    }

    /** The home page's carousel, the adverts newest first. */
    private synchronized Map<String, Object> homeList(String userid) {
        if (adverts.isEmpty()) {
            add("1", "物业缴费上线啦");
            add("2", "邻里集市开张");
        }
        List<Map<String, String>> carousel = new ArrayList<>(adverts);
        java.util.Collections.reverse(carousel);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("advert_carousel", carousel);
        answer.put("userid", userid);
        return answer;
    }

    private void add(String type, String source) {
        Map<String, String> advert = new LinkedHashMap<>();
        advert.put("advert_img", backend.keep(PIXEL, ".png"));
        advert.put("advert_type", type);
        advert.put("advert_source", source);
        adverts.add(advert);
    }
}
