/*
 * Part of the backend stand-in (see Backend): the "Message" app, the estate's notices (entity.Message_listEntity).
 * They are there from the start, each with its page (message_url), and some with a picture, kept as files
 * by Backend. A notice is for the estate's residents: MessageList pages them, newest first, to a user who
 * has a house bound (Cas), and answers an empty list to anyone else.
 */
package backend;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class Message implements Backend.App {
    private final Backend backend;
    /** the notices, newest first */
    private final List<Map<String, String>> messages = new ArrayList<>();

    Message(Backend backend) {
        this.backend = backend;
        add("停水通知", "因管道检修，12月12日 9:00-15:00 全小区停水，请提前储水。", "2026-12-09 10:00:00", new Color(0x3F88C5));
        add("电梯年检", "1号楼、2号楼电梯将于本周六进行年检，年检期间请走楼梯。", "2026-12-05 16:30:00", null);
        add("物业费缴纳提醒", "2027年度物业费即日起可在线缴纳。", "2026-12-01 08:00:00", new Color(0xE94F37));
    }

    private void add(String title, String text, String ctime, Color picture) {
        Map<String, String> message = new LinkedHashMap<>();
        message.put("message_id", String.valueOf(messages.size() + 1));
        message.put("message_title", title);
        message.put("ctime", ctime);
        message.put("message_url", backend.keep(("<html><body><h3>" + title + "</h3><p>" + text + "</p></body></html>")
                .getBytes(StandardCharsets.UTF_8), ".html"));
        if (picture != null) {
            BufferedImage image = new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB);
            Graphics2D graphics = image.createGraphics();
            graphics.setColor(picture);
            graphics.fillRect(0, 0, 120, 80);
            graphics.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "png", png);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            message.put("message_picture", backend.keep(png.toByteArray(), ".png"));
        }
        messages.add(message);
    }

    @Override
    public Object answer(String cls, Map<String, String> form) throws Backend.Refusal {
        if (!cls.equals("Message_an_MessageList")) {
            throw new Backend.Refusal("接口不存在");
        }
        boolean resident = !((Cas) backend.app("Cas")).houses(form.get("userid")).isEmpty();
        int size = Integer.parseInt(form.getOrDefault("psize", "10"));
        int from = resident ? Math.min(messages.size(), (Integer.parseInt(form.getOrDefault("p", "1")) - 1) * size) : 0;
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("message_list", messages.subList(from, resident ? Math.min(messages.size(), from + size) : 0));
        return answer;
    }
}
