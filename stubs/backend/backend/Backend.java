/*
 * Stand-in for the app's backend (ApiConfig.BASE_URL, HttpConstants.URiBase), which can't be had here:
 * a small HTTP server on loopback that keeps its data in memory. It takes the form posts the app sends
 * (app, class, sign = Md5.md5(app + class + Md5.secret) and the other fields), refuses a wrong sign,
 * hands the request to the part named by app (Cas, ...) and answers {status, msg, data} as
 * my_loader.Resultcode reads it: status 0 is success, otherwise the app shows msg.
 */
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import utils.Md5;

public class Backend {
    /** What a part answers with when it refuses a request: the app shows the message. */
    public static class Refusal extends Exception {
        public Refusal(String message) {
            super(message);
        }
    }

    /** One part of the backend, named by the form's "app" field. */
    public interface App {
        Object answer(String cls, Map<String, String> form) throws Refusal;
    }

    private final Map<String, App> apps = new HashMap<>();
    private final Sms sms = new Sms();
    private final HttpServer server;

    public Backend() throws IOException {
        apps.put("Trend", new Trend());
        apps.put("Cas", new Cas(this));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The part named app, for a part that reads another's data. */
    public App app(String name) {
        return apps.get(name);
    }

    /** The SMS gateway stand-in, which keeps the codes the backend sends. */
    public Sms sms() {
        return sms;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, Object> result = new LinkedHashMap<>();
        try {
            result.put("data", dispatch(parse(read(exchange.getRequestBody()))));
            result.put("status", 0);
            result.put("msg", "成功");
        } catch (Refusal refusal) {
            result.put("status", 1);
            result.put("msg", refusal.getMessage());
        }
        byte[] body = new Gson().toJson(result).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Object dispatch(Map<String, String> form) throws Refusal {
        String app = form.get("app");
        String cls = form.get("class");
        if (app == null || cls == null || !Md5.md5(app + cls + Md5.secret).equals(form.get("sign"))) {
            throw new Refusal("签名错误");
        }
        App part = apps.get(app);
        if (part == null) {
            throw new Refusal("接口不存在");
        }
        return part.answer(cls, form);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> parse(String body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }
}
