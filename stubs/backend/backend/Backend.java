/*
 * Stand-in for the app's backend (ApiConfig.BASE_URL, HttpConstants.URiBase), which can't be had here:
 * a small HTTP server on loopback that keeps its data in memory. It takes the form posts the app sends
 * (app, class, sign = Md5.md5(app + class + Md5.secret) and the other fields), refuses a wrong sign,
 * hands the request to the part named by app (Cas, ...) and answers {status, msg, data} as
 * my_loader.Resultcode reads it: status 0 is success, otherwise the app shows msg.
 * Multipart posts (http.FileUpLoad.retrofit.RetrofitHttpUpLoad) are taken too: each file part is kept
 * and served under /files/, and the part gets the file's address as that field's value.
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.concurrent.ConcurrentHashMap;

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
    /** the files posted to the parts (photos, avatars, ...), served at /files/{name} */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Cas cas;
    private final Goods goods;

    public Backend() throws IOException {
        apps.put("Trend", new Trend());
        cas = new Cas(this);
        apps.put("Cas", cas);
        goods = new Goods(this);
        apps.put("Goods", goods);
        apps.put("Door", new Door(this));
        SystemApp system = new SystemApp(this);
        apps.put("System", system);
        apps.put("Serve", new Serve(this, system));
        system.onPaid("property", (order, amount) -> cas.feePaid(system.payer(order), order, amount));
        apps.put("Garage", new Garage(this));
        apps.put("Store", new Store(this, system));
        apps.put("Advert", new Advert(this));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        apps.put("Advertorial", new Advertorial(this));
        apps.put("Message", new Message(this));
        server.createContext("/", this::handle);
        server.createContext("/files/", this::serveFile);
        server.createContext("/api/notify/", system);
        server.start();
    }

    /** The part named app, for the parts that need another's data. */
    public App app(String name) {
        return apps.get(name);
    }

    /** The SMS gateway stand-in, which keeps the codes the backend sends. */
    public Sms sms() {
        return sms;
    }

    /** The user with this userid (the fields Cas keeps), or null. */
    public Map<String, String> user(String userid) {
        return cas.user(userid);
    }

    /** The market's goods, for the parts that sell them. */
    public Goods goods() {
        return goods;
    }

    /** Keeps a posted file and answers the address the app loads it from. */
    public synchronized String keep(byte[] bytes, String extension) {
        String name = (files.size() + 1) + extension;
        files.put(name, bytes);
        return url().replace("/api/", "/files/") + name;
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
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] body = read(exchange.getRequestBody());
            Matcher boundary = Pattern.compile("multipart/form-data; *boundary=(.+)").matcher(type == null ? "" : type);
            result.put("data", dispatch(boundary.matches() ? parseMultipart(body, boundary.group(1))
                    : parse(new String(body, StandardCharsets.UTF_8))));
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

    private void serveFile(HttpExchange exchange) throws IOException {
        byte[] body = files.get(exchange.getRequestURI().getPath().substring("/files/".length()));
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (body != null) {
                out.write(body);
            }
        }
    }

    private Map<String, String> parseMultipart(byte[] body, String boundary) {
        Map<String, String> form = new HashMap<>();
        Pattern name = Pattern.compile("[; ]name=\"([^\"]*)\"");
        Pattern fileName = Pattern.compile("filename=\"([^\"]*)\"");
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int start = part.indexOf("\r\n\r\n");
            Matcher field = name.matcher(start < 0 ? "" : part.substring(0, start));
            if (!field.find() || !part.endsWith("\r\n")) {
                continue;
            }
            byte[] content = part.substring(start + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            Matcher file = fileName.matcher(part.substring(0, start));
            if (file.find()) {
                form.put(field.group(1), keep(content, "/" + file.group(1)));
            } else {
                form.put(field.group(1), new String(content, StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }

    static Map<String, String> parse(String body) throws IOException {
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
