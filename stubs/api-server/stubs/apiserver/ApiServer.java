// Stand-in for the app's own API server (hosts *.example), which can't be had: the HTTP server on loopback.
package stubs.apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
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
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.CountDownLatch;

/**
 * A small working replacement of the app's API server. The app posts forms to /user/userservice,
 * /room/roomservice, /game/gameservice, /gift/giftservice and /mic/micservice: Api_data (URL-encoded JSON whose
 * "method" picks the operation, the common params user_id, token, version, language, request_id and device_type
 * merged in) and Api_sign (see {@link Signer}); some calls send their fields flat instead. The answer is
 * {code:"200", data, msg}, or another code with msg. State lives in memory ({@link Store}).
 *
 * <p>The app reaches it through its debug setting: prefs "APIEnvManager", key API_URL = {@link #url()}.
 */
public final class ApiServer {
    private final int requestedPort;
    private HttpServer http;
    private final Store store = new Store();
    private final Beans beans = new Beans(store);
    private final Map<String, Handler> handlers = new LinkedHashMap<>();
    private final Map<String, String> canonicalNames = new LinkedHashMap<>();
    /** One line per call answered: "path method code". */
    public final List<String> calls = java.util.Collections.synchronizedList(new ArrayList<>());
    /** When false, a missing or wrong Api_sign is let through (it is checked by default). */
    public volatile boolean checkSignature = true;
    public volatile boolean verbose;
    /** For tests: the answers of these methods (names as {@link #normalize}) are held this many ms before they are sent
     * (the server answers one call at a time, so later calls wait too). */
    public final Map<String, Long> holds = new java.util.concurrent.ConcurrentHashMap<>();

    /** port 0 = any free port. */
    public ApiServer(int port) {
        this.requestedPort = port;
        new UserMethods(this, store, beans).register();
        new RoomMethods(this, store, beans).register();
        new MicMethods(this, store, beans).register();
        new GiftMethods(this, store, beans).register();
        new GameMethods(this, store, beans).register();
        new TribeMethods(this, store, beans).register();
        new SettingsMethods(this, store, beans).register();
        new ChatMethods(this, store, beans).register();
        new BoxMethods(this, store, beans).register();
    }

    public synchronized ApiServer start() throws IOException {
        if (http == null) {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
            http.createContext("/", this::exchange);
            http.start();
            store.push.media = url() + MEDIA;
            // the COS replacement keeps the app's uploads here: they are answered under MEDIA by their object key
            uploads = java.nio.file.Files.createTempDirectory("cos").toFile();
            System.setProperty("stubs.cos.dir", uploads.getPath());
        }
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    public synchronized int port() {
        if (http == null) {
            throw new IllegalStateException("not started");
        }
        return http.getAddress().getPort();
    }

    /** The base address to store as API_URL, e.g. http://127.0.0.1:8080 (paths are absolute). */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public Store store() {
        return store;
    }

    public Beans beans() {
        return beans;
    }

    /** The methods served, sorted. */
    public List<String> methods() {
        return new ArrayList<>(new TreeSet<>(canonicalNames.values()));
    }

    /** Declares a purchase token paid (the billing store is not here: only a test's own call does this). */
    public void approvePurchase(String purchaseToken) {
        synchronized (store) {
            store.approvedPurchases.add(purchaseToken);
        }
    }

    /** Registers a handler under one or more method names (the first is its name in {@link #methods()}). */
    void on(String names, Handler handler) {
        String[] all = names.trim().split("\\s+");
        for (String n : all) {
            handlers.put(normalize(n), handler);
            canonicalNames.put(normalize(n), all[0]);
        }
    }

    /** Method names match without regard to case, "_" or "-" (room_info = roomInfo). */
    static String normalize(String method) {
        return method.toLowerCase(Locale.ROOT).replace("_", "").replace("-", "");
    }

    private void exchange(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith(MEDIA)) {
            media(ex, path);
            return;
        }
        String answer;
        try {
            Map<String, String> form = parseForm(readAll(ex.getRequestBody()));
            Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
            answer = call(path, form, query, cookie(ex, "token"), ex);
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer = error(ApiError.SERVER_ERROR, String.valueOf(e));
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Answers one call (the form fields and query of a POST). Public for tests that skip HTTP. */
    public String call(String path, Map<String, String> form, Map<String, String> query, String cookieToken) {
        return call(path, form, query, cookieToken, null);
    }

    private String call(String path, Map<String, String> form, Map<String, String> query, String cookieToken, HttpExchange ex) {
        String apiData = form.get("Api_data");
        if (checkSignature && !Signer.verify(apiData, form.get("Api_sign"))) {
            return log(path, "?", ApiError.FORBIDDEN, error(ApiError.FORBIDDEN, "bad sign"));
        }
        JsonObject params = parseApiData(apiData);
        for (Map.Entry<String, String> e : form.entrySet()) {
            if (!e.getKey().equals("Api_data") && !e.getKey().equals("Api_sign") && !params.has(e.getKey())) {
                params.add(e.getKey(), new JsonPrimitive(e.getValue()));
            }
        }
        String method = params.has("method") && !params.get("method").isJsonNull() ? params.get("method").getAsString() : query.get("method");
        if (method == null || method.isEmpty()) {
            return log(path, "?", ApiError.BAD_REQUEST, error(ApiError.BAD_REQUEST, "no method"));
        }
        Handler h = handlers.get(normalize(method));
        if (h == null) {
            System.err.println("[api-server] unknown method " + method + " on " + path + " " + params);
            return log(path, method, ApiError.NOT_FOUND, error(ApiError.NOT_FOUND, "unknown method " + method));
        }
        Long hold = holds.get(normalize(method));
        if (hold != null) {
            try {
                Thread.sleep(hold);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        synchronized (store) {
            ApiRequest request = new ApiRequest(store, path, method, params, cookieToken);
            try {
                Object data = h.handle(request);
                if (ex != null && data instanceof Map && method.startsWith("login") && ((Map<?, ?>) data).get("token") != null) {
                    ex.getResponseHeaders().add("Set-Cookie", "token=" + ((Map<?, ?>) data).get("token") + "; Path=/");
                }
                return log(path, method, "200", ok(data));
            } catch (ApiError e) {
                return log(path, method, e.code, error(e.code, e.getMessage()));
            }
        }
    }

    private String log(String path, String method, String code, String answer) {
        String line = path + " " + method + " " + code;
        synchronized (calls) {
            calls.add(line);
        }
        if (verbose) {
            System.out.println("[api-server] " + line + " " + (answer.length() > 300 ? answer.substring(0, 300) + "..." : answer));
        }
        return answer;
    }

    /** Where the media addresses of the catalogue ({@link Catalog#CDN}) are answered, on this server. */
    static final String MEDIA = "/media/";

    /** The folder of the app's uploads (the COS replacement's objects). */
    private java.io.File uploads;

    /** An upload answers its own bytes. Other pictures answer with one plain placeholder picture (faces an animated one),
     * videos with a few plain bytes that the app only stores; other media are not found. */
    private void media(HttpExchange ex, String path) throws IOException {
        boolean gif = path.endsWith(".gif");
        java.io.File upload = new java.io.File(uploads, path.substring(MEDIA.length()));
        byte[] bytes = upload.isFile() ? java.nio.file.Files.readAllBytes(upload.toPath())
                : gif ? placeholderAnimation() : path.matches(".*\\.(png|jpe?g|webp|svga)") ? placeholderPicture(path)
                : path.endsWith(".mp4") ? new byte[64] : new byte[0];
        log(path, "media", bytes.length > 0 ? "200" : ApiError.NOT_FOUND, "");
        ex.getResponseHeaders().set("Content-Type", bytes.length > 0 ? (gif ? "image/gif" : "image/png") : "text/plain");
        ex.sendResponseHeaders(bytes.length > 0 ? 200 : 404, bytes.length > 0 ? bytes.length : -1);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Plain colours of the placeholder pictures. An address always answers the same one: the theme's bars a light one and
     * room backgrounds a near-black one (behind icons and seat heads), a VIP level's backgrounds (behind the user's
     * mid-tone name) one of the last seven, as dark, other pictures one of the first eight picked by the address
     * (numbered neighbours, as avatars 1..8, differ), a selected state ("_on") the one after its plain state's. */
    private static final int[] COLOURS = {0x8FA8C8, 0x5B7DB1, 0x7A5BA8, 0x4F9A7A, 0xB0654A, 0x9A8A3F, 0x6A6F7D, 0xA05C84,
            0xDDE3EC, 0x14161C, 0x2A1020, 0x1A0F30, 0x301010, 0x0C1A2C, 0x0C2012, 0x221028, 0x2A1A08};
    private static final byte[][] pictures = new byte[COLOURS.length][];

    private static final byte[][] bubbles = new byte[COLOURS.length][];

    /** A 96x96 square in one plain colour picked by the address, each colour made once; a VIP level's chat bubble
     * (vip/N/6_*.png, which the app stretches behind one line of text) a 16x16 one. */
    private static synchronized byte[] placeholderPicture(String path) throws IOException {
        int c = colourIndex(path);
        int size = path.matches(".*/vip/\\d+/6_\\d\\.png") ? 16 : 96;
        byte[][] made = size == 16 ? bubbles : pictures;
        if (made[c] == null) {
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(size, size, java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    image.setRGB(x, y, COLOURS[c]);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", out);
            made[c] = out.toByteArray();
        }
        return made[c];
    }

    private static int colourIndex(String path) {
        String plain = path.replace("_on.", ".");
        return path.matches(".*/theme/\\d+/(tabbar|top)\\.png") ? 8 : path.contains("/room/bg/") ? 9
                : path.matches(".*/vip/\\d+/3_\\d\\.png") ? 10 + Math.floorMod(path.hashCode(), 7)
                : Math.floorMod(plain.hashCode() + (plain.equals(path) ? 0 : 1), 8);
    }

    /** The colour of the placeholder picture that this media path answers. */
    static int placeholderColour(String path) {
        return COLOURS[colourIndex(path)];
    }

    /** The contrast ratio (WCAG, 1 to 21) of two colours. */
    static double contrast(int a, int b) {
        double la = luminance(a);
        double lb = luminance(b);
        return (Math.max(la, lb) + 0.05) / (Math.min(la, lb) + 0.05);
    }

    private static double luminance(int c) {
        double l = 0;
        double[] weights = {0.2126, 0.7152, 0.0722};
        for (int i = 0; i < 3; i++) {
            double v = (c >> (16 - 8 * i) & 255) / 255.0;
            l += weights[i] * (v <= 0.03928 ? v / 12.92 : Math.pow((v + 0.055) / 1.055, 2.4));
        }
        return l;
    }

    private static byte[] animation;

    /** An animated GIF (faces): two 96x96 frames in two plain colours, 100 ms each, played once. */
    private static synchronized byte[] placeholderAnimation() throws IOException {
        if (animation == null) {
            javax.imageio.ImageWriter writer = javax.imageio.ImageIO.getImageWritersByFormatName("gif").next();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (javax.imageio.stream.ImageOutputStream ios = javax.imageio.ImageIO.createImageOutputStream(out)) {
                writer.setOutput(ios);
                writer.prepareWriteSequence(null);
                for (int rgb : new int[] {0xF5C542, 0xE8743B}) {
                    java.awt.image.BufferedImage frame = new java.awt.image.BufferedImage(96, 96, java.awt.image.BufferedImage.TYPE_INT_RGB);
                    for (int y = 0; y < 96; y++) {
                        for (int x = 0; x < 96; x++) {
                            frame.setRGB(x, y, rgb);
                        }
                    }
                    javax.imageio.ImageTypeSpecifier type = javax.imageio.ImageTypeSpecifier.createFromRenderedImage(frame);
                    javax.imageio.metadata.IIOMetadata meta = writer.getDefaultImageMetadata(type, null);
                    String format = meta.getNativeMetadataFormatName();
                    javax.imageio.metadata.IIOMetadataNode root = (javax.imageio.metadata.IIOMetadataNode) meta.getAsTree(format);
                    javax.imageio.metadata.IIOMetadataNode control = new javax.imageio.metadata.IIOMetadataNode("GraphicControlExtension");
                    control.setAttribute("disposalMethod", "none");
                    control.setAttribute("userInputFlag", "FALSE");
                    control.setAttribute("transparentColorFlag", "FALSE");
                    control.setAttribute("delayTime", "10");
                    control.setAttribute("transparentColorIndex", "0");
                    root.appendChild(control);
                    meta.setFromTree(format, root);
                    writer.writeToSequence(new javax.imageio.IIOImage(frame, null, meta), null);
                }
                writer.endWriteSequence();
            }
            animation = out.toByteArray();
        }
        return animation;
    }

    /** The answer; the catalogue's media addresses are handed out on this server. */
    private String ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "200");
        JsonElement d = http == null ? Json.GSON.toJsonTree(data)
                : JsonParser.parseString(Json.GSON.toJson(data).replace(Catalog.CDN, url() + MEDIA));
        o.add("data", d);
        o.addProperty("msg", "success");
        o.addProperty("sign", Signer.sign(d.isJsonNull() ? null : Json.GSON.toJson(d)));
        return Json.GSON.toJson(o);
    }

    private static String error(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg == null ? "error" : msg);
        return Json.GSON.toJson(o);
    }

    /**
     * The Api_data JSON. When the app's interceptor wrapped a flat body it can hold a bare "null" entry
     * ("{null,\"user_id\":1,...}"): that entry is dropped.
     */
    static JsonObject parseApiData(String apiData) {
        if (apiData == null || apiData.trim().isEmpty()) {
            return new JsonObject();
        }
        String text = apiData.trim();
        for (int attempt = 0; attempt < 2; attempt++) {
            try {
                JsonElement e = JsonParser.parseString(text);
                if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
                    e = JsonParser.parseString(e.getAsString());
                }
                if (e.isJsonObject()) {
                    return e.getAsJsonObject();
                }
                return new JsonObject();
            } catch (RuntimeException bad) {
                text = text.replaceAll("^\\{\\s*null\\s*,?", "{").replaceAll(",\\s*null\\s*(?=[,}])", "");
            }
        }
        System.err.println("[api-server] unreadable Api_data: " + apiData);
        return new JsonObject();
    }

    static Map<String, String> parseForm(String body) {
        Map<String, String> out = new LinkedHashMap<>();
        if (body == null || body.isEmpty()) {
            return out;
        }
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    private static String cookie(HttpExchange ex, String name) {
        List<String> headers = ex.getRequestHeaders().get("Cookie");
        if (headers == null) {
            return null;
        }
        for (String h : headers) {
            for (String part : h.split(";")) {
                String p = part.trim();
                if (p.startsWith(name + "=")) {
                    return p.substring(name.length() + 1);
                }
            }
        }
        return null;
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    /** Starts the server on the port given (default 8080) and blocks until the process ends. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ApiServer server = new ApiServer(port).start();
        server.verbose = true;
        CountDownLatch done = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            server.stop();
            done.countDown();
        }));
        System.out.println("API server replacement listening on " + server.url() + " (" + server.methods().size() + " methods)");
        done.await();
    }
}
