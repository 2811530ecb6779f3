// Stand-in for the app's backend (not the real server): one HTTP server on 127.0.0.1 that answers
// the API host's /appVol…/….ph endpoints and the second host's static files and analysis page.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {
    static final String ANALYSIS_PAGE = "/static/login/volunteer/voluntaryAnalysis.html";
    private static final Pattern PART_NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");

    private final HttpServer http;
    private final Store store = new Store();
    private final Api api = new Api(store);

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(port);
        server.http.start();
        return server;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The seed data and the state kept while the server runs. */
    public Store store() {
        return store;
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(Integer.getInteger("stubserver.port", 8090));
        System.out.println("Backend stand-in at http://127.0.0.1:" + server.getPort());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            Api.Req req = new Api.Req(params(ex), host == null ? "127.0.0.1:" + getPort() : host);
            Function<Api.Req, Api.Reply> route = api.routes.get(path);
            if (route != null) {
                Api.Reply reply;
                synchronized (store) {
                    try {
                        reply = route.apply(req);
                    } catch (NumberFormatException e) {
                        reply = Api.error("40001");
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        reply = Api.error("40002");
                    }
                }
                send(ex, 200, "application/json;charset=UTF-8", reply.body().getBytes(StandardCharsets.UTF_8));
            } else if (path.equals(ANALYSIS_PAGE)) {
                String page;
                synchronized (store) {
                    page = api.analysisPage(req);
                }
                send(ex, 200, "text/html;charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
            } else {
                staticFile(ex, path);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", new byte[0]);
        } finally {
            ex.close();
        }
    }

    /** Files under stubserver/static/ on the class path, served at /static/…. */
    private static void staticFile(HttpExchange ex, String path) throws IOException {
        InputStream in = path.startsWith("/static/") && !path.contains("..")
                ? BackendServer.class.getClassLoader().getResourceAsStream("stubserver" + path) : null;
        if (in == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        try (in) {
            String type = path.endsWith(".png") ? "image/png" : path.endsWith(".html") ? "text/html;charset=UTF-8"
                    : "application/octet-stream";
            send(ex, 200, type, in.readAllBytes());
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** Query string, then an x-www-form-urlencoded or multipart/form-data body. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> params = new HashMap<>();
        urlEncoded(ex.getRequestURI().getRawQuery(), params);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
            multipart(body, type.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1"), params);
        } else if (body.length > 0) {
            urlEncoded(new String(body, StandardCharsets.UTF_8), params);
        }
        return params;
    }

    private static void urlEncoded(String text, Map<String, String> params) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void multipart(byte[] body, String boundary, Map<String, String> params) {
        // ISO-8859-1 keeps every byte as one char, so the parts can be cut as text and decoded as UTF-8 after.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote("--" + boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            Matcher name = PART_NAME.matcher(part.substring(0, split));
            if (!name.find()) continue;
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            params.put(utf8(name.group(1)), utf8(value));
        }
    }

    private static String utf8(String latin1) {
        return new String(latin1.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }
}
