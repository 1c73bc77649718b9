// Stand-in: one local HTTP server standing in for the app engine's cloud API server and its
// reputation server. It answers from the request and from a JSON data file, re-read each request.
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A single CloudServer is created lazily by shared() on a free loopback port, and handle() serves
 * every path. handle() first records each request in received, then answers 500 for paths passed
 * to failRoute, 405 for any method but POST, and 404 for unknown paths. A POST to TOKEN_PATH with
 * a JSON username gets a random 40-hex-digit token, which is kept for the life of the instance.
 * The four API paths also need an "Authorization: Token <issued token>" header, or they get 401.
 * CHECK_PATH answers status "2001" when the md5 query value is in the data's black_md5 array
 * (ignoring case), and PREDICT_PATH answers "malware" when any malware_features string occurs
 * inside the body's features. REPUTE_PATH takes a form with what=md5 and returns the reputation
 * entry for data, WHITE if there is none, and any runtime exception becomes a 500.
 */
public class CloudServer {

    public static final String TOKEN_PATH = "/api/v1/api_token/";
    public static final String REGISTER_PATH = "/api/v1/register_apk/";
    public static final String CHECK_PATH = "/api/stxlr38/check_apk/";
    public static final String PREDICT_PATH = "/api/stxlr38/predict/";
    public static final String RESULT_PATH = "/api/stxlr38/analyze_result/";
    public static final String REPUTE_PATH = "/reputation/recv_result_new.php";

    /** One request as the server saw it. */
    public static class Received {
        public final String path, query, authorization, body;

        public Received(String path, String query, String authorization, String body) {
            this.path = path;
            this.query = query;
            this.authorization = authorization;
            this.body = body;
        }

        @Override
        public String toString() {
            return "POST " + path + (query == null ? "" : "?" + query) + " " + body;
        }
    }

    private static CloudServer shared;

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final Set<String> failures = ConcurrentHashMap.newKeySet();
    private final List<Received> received = Collections.synchronizedList(new ArrayList<>());
    private final SecureRandom random = new SecureRandom();
    private volatile File dataFile;

    public static synchronized CloudServer shared() {
        if (shared == null) {
            try {
                shared = new CloudServer();
            } catch (IOException e) {
                throw new IllegalStateException("cannot start the stand-in cloud server", e);
            }
        }
        return shared;
    }

    private CloudServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-cloud");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        // The JDK's HTTP-Dispatcher thread copies the daemon flag of the thread that calls
        // start(), so start from a daemon thread: the server must not keep the JVM alive.
        Thread starter = new Thread(server::start, "stand-in-cloud-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException("interrupted while starting", e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String cloudUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public String reputeUrl() {
        return "http://127.0.0.1:" + port() + "/reputation/";
    }

    /** The JSON data file, re-read on every request; null means empty data. */
    public void setDataFile(File file) {
        dataFile = file;
    }

    /** Makes the given path (e.g. "/api/stxlr38/predict/") answer 500. */
    public void failRoute(String path) {
        failures.add(path);
    }

    public void clearFailures() {
        failures.clear();
    }

    public List<Received> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    public void clearReceived() {
        received.clear();
    }

    /** True if the token was issued by this server. */
    public boolean isIssued(String token) {
        return token != null && tokens.contains(token);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String query = ex.getRequestURI().getRawQuery();
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            received.add(new Received(path, query, auth, body));

            if (failures.contains(path)) {
                send(ex, 500, error("stand-in failure"));
                return;
            }
            if (!"POST".equals(ex.getRequestMethod())) {
                send(ex, 405, error("method not allowed"));
                return;
            }
            switch (path) {
                case TOKEN_PATH:
                    handleToken(ex, body);
                    return;
                case REPUTE_PATH:
                    handleRepute(ex, body);
                    return;
                case REGISTER_PATH:
                case CHECK_PATH:
                case PREDICT_PATH:
                case RESULT_PATH:
                    break;
                default:
                    send(ex, 404, error("not found"));
                    return;
            }
            if (auth == null || !auth.startsWith("Token ") || !isIssued(auth.substring(6).trim())) {
                send(ex, 401, error("invalid token"));
                return;
            }
            Map<String, String> params = parseForm(query);
            JsonObject data = readData();
            JsonObject answer = new JsonObject();
            answer.addProperty("status", "2000");
            if (CHECK_PATH.equals(path)) {
                if (contains(data.get("black_md5"), params.get("md5"))) {
                    answer.addProperty("status", "2001");
                }
            } else if (PREDICT_PATH.equals(path)) {
                String features = stringField(parseObject(body), "features");
                answer.addProperty("ret", isMalware(data.get("malware_features"), features)
                        ? "malware" : "normal");
            }
            send(ex, 200, answer);
        } catch (RuntimeException e) {
            send(ex, 500, error(String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    private void handleToken(HttpExchange ex, String body) throws IOException {
        String username = stringField(parseObject(body), "username");
        if (username == null) {
            send(ex, 400, error("username required"));
            return;
        }
        byte[] bytes = new byte[20];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b & 0xff));
        }
        tokens.add(token.toString());
        JsonObject answer = new JsonObject();
        answer.addProperty("auth_token", token.toString());
        send(ex, 200, answer);
    }

    private void handleRepute(HttpExchange ex, String body) throws IOException {
        Map<String, String> form = parseForm(body);
        if (!"md5".equals(form.get("what"))) {
            send(ex, 400, error("unsupported what"));
            return;
        }
        String md5 = form.get("data");
        String verdict = "WHITE";
        JsonElement reputation = readData().get("reputation");
        if (md5 != null && reputation != null && reputation.isJsonObject()) {
            JsonElement value = reputation.getAsJsonObject().get(md5);
            if (value == null) {
                value = reputation.getAsJsonObject().get(md5.toLowerCase());
            }
            if (value != null && value.isJsonPrimitive()) {
                verdict = value.getAsString();
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("repute_result", verdict);
        send(ex, 200, answer);
    }

    private JsonObject readData() {
        File file = dataFile;
        if (file == null || !file.isFile()) {
            return new JsonObject();
        }
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            JsonElement element = new JsonParser().parse(reader);
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        } catch (IOException e) {
            return new JsonObject();
        }
    }

    private static boolean contains(JsonElement array, String value) {
        if (value == null || array == null || !array.isJsonArray()) {
            return false;
        }
        for (JsonElement e : (JsonArray) array) {
            if (e.isJsonPrimitive() && e.getAsString().equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isMalware(JsonElement array, String features) {
        if (features == null || array == null || !array.isJsonArray()) {
            return false;
        }
        for (JsonElement e : (JsonArray) array) {
            if (e.isJsonPrimitive() && features.contains(e.getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject parseObject(String body) {
        try {
            JsonElement element = new JsonParser().parse(body);
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String stringField(JsonObject object, String key) {
        if (object == null) {
            return null;
        }
        JsonElement value = object.get(key);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : null;
    }

    /** Parses "a=1&b=2" (query string or form body), URL-decoding names and values. */
    private static Map<String, String> parseForm(String text) {
        Map<String, String> map = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(decode(name), decode(value));
        }
        return map;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static JsonObject error(String detail) {
        JsonObject object = new JsonObject();
        object.addProperty("detail", detail);
        return object;
    }

    private void send(HttpExchange ex, int code, JsonObject json) throws IOException {
        byte[] bytes = gson.toJson(json).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
