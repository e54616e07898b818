package tech.lanmevio.meetingsys.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The backend stand-in of the meeting app: an in-memory server on the JDK's HttpServer.
 * This class holds the HTTP side: routing, the token check, the JSON envelope
 * {code, msg, data, token} and file answers with Content-Length and Range. The endpoints
 * live in the area classes, the state in {@link Store}.
 */
public class MeetingServer {

    /** Answered for a missing or unknown token. */
    public static final int CODE_TOKEN_INVALID = 1000;
    public static final String MSG_TOKEN_INVALID = "登錄失效，請重新登錄";

    /** One endpoint or a family of them; the area classes switch on {@link Req#path}. */
    public interface Handler {
        Reply handle(Req req);
    }

    private static class Route {
        final Handler handler;
        final boolean needsUser;

        Route(Handler handler, boolean needsUser) {
            this.handler = handler;
            this.needsUser = needsUser;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Store store;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Route> prefixes = new LinkedHashMap<>();
    private HttpServer http;
    private ExecutorService executor;

    public MeetingServer(Store store) {
        this.store = store;
        new UserApi(store).register(this);
        new HomeApi(store).register(this);
        new MeetingApi(store).register(this);
        new ActivityApi(store).register(this);
        new RemindApi(store).register(this);
        new DocumentApi(store).register(this);
        new SignApi(store).register(this);
        new FileApi(store).register(this);
    }

    /** Starts a server seeded from seed.json on 127.0.0.1; port 0 takes any free port. */
    public static MeetingServer start(int port) throws IOException {
        MeetingServer server = new MeetingServer(Store.load());
        server.listen(port);
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        MeetingServer server = start(port);
        System.out.println("Meeting server on " + server.getBaseUrl());
        for (Store.User u : server.getStore().getUsers()) {
            System.out.println("  " + u.username + " / " + u.password + "  " + u.nickName
                    + (u.userType == 2 ? " (admin)" : ""));
        }
    }

    /** Routes a fixed path. needsUser: the call must carry a known token. */
    void route(String path, boolean needsUser, Handler handler) {
        routes.put(path, new Route(handler, needsUser));
    }

    /** Routes every path under a prefix; such handlers check what they need themselves. */
    void routePrefix(String prefix, Handler handler) {
        prefixes.put(prefix, new Route(handler, false));
    }

    private void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool();
        http.setExecutor(executor);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    serve(exchange);
                } finally {
                    exchange.close();
                }
            }
        });
        http.start();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public Store getStore() {
        return store;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Route route = routes.get(path);
        if (route == null) {
            for (Map.Entry<String, Route> e : prefixes.entrySet()) {
                if (path.startsWith(e.getKey())) {
                    route = e.getValue();
                    break;
                }
            }
        }
        if (route == null) {
            write(exchange, Reply.notFound());
            return;
        }
        Req req;
        try {
            req = Req.parse(exchange, getPort());
        } catch (RuntimeException e) {
            write(exchange, Reply.fail(1, "請求格式錯誤"));
            return;
        }
        Reply reply;
        synchronized (store) {
            req.user = store.userByToken(req.token);
            if (route.needsUser && req.user == null) {
                reply = Reply.fail(CODE_TOKEN_INVALID, MSG_TOKEN_INVALID);
            } else {
                try {
                    reply = route.handler.handle(req);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
        }
        write(exchange, reply);
    }

    private void write(HttpExchange exchange, Reply reply) throws IOException {
        if (reply.kind == Reply.Kind.NOT_FOUND) {
            send(exchange, 404, "text/plain; charset=utf-8", "Not Found".getBytes(StandardCharsets.UTF_8));
        } else if (reply.kind == Reply.Kind.HTML) {
            send(exchange, 200, "text/html; charset=utf-8", reply.text.getBytes(StandardCharsets.UTF_8));
        } else if (reply.kind == Reply.Kind.FILE) {
            writeFile(exchange, reply);
        } else {
            Map<String, Object> envelope = new LinkedHashMap<>();
            envelope.put("code", reply.code);
            envelope.put("msg", reply.msg);
            envelope.put("data", reply.data);
            envelope.put("token", reply.token);
            byte[] body = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
            send(exchange, 200, "application/json; charset=utf-8", body);
        }
    }

    /** Sends the bytes whole, or the part a "Range: bytes=a-b" header asks for (206). */
    private void writeFile(HttpExchange exchange, Reply reply) throws IOException {
        byte[] bytes = reply.bytes;
        int length = bytes.length;
        int from = 0;
        int to = length - 1;
        int status = 200;
        int[] range = parseRange(exchange.getRequestHeaders().getFirst("Range"), length);
        if (range != null) {
            if (range.length == 0) {
                exchange.getResponseHeaders().set("Content-Range", "bytes */" + length);
                exchange.sendResponseHeaders(416, -1);
                return;
            }
            from = range[0];
            to = range[1];
            status = 206;
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + length);
        }
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (reply.fileName != null) {
            exchange.getResponseHeaders().set("Content-Disposition",
                    "attachment; filename=\"" + URLEncoder.encode(reply.fileName, "UTF-8").replace("+", "%20") + "\"");
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        int count = to - from + 1;
        exchange.sendResponseHeaders(status, count > 0 ? count : -1);
        if (count > 0) {
            OutputStream out = exchange.getResponseBody();
            out.write(bytes, from, count);
            out.flush();
        }
    }

    /**
     * The first range of a "bytes=" header as {from, to}; null when there is none or it can't be
     * read (the whole file is sent), an empty array when it lies outside the file.
     */
    static int[] parseRange(String header, int length) {
        if (header == null || !header.trim().startsWith("bytes=")) {
            return null;
        }
        String spec = header.trim().substring(6).trim();
        int comma = spec.indexOf(',');
        if (comma >= 0) {
            spec = spec.substring(0, comma).trim();
        }
        int dash = spec.indexOf('-');
        if (dash < 0) {
            return null;
        }
        String a = spec.substring(0, dash).trim();
        String b = spec.substring(dash + 1).trim();
        int from;
        int to = length - 1;
        try {
            if (a.isEmpty()) {
                from = Math.max(0, length - Integer.parseInt(b));
            } else {
                from = Integer.parseInt(a);
                if (!b.isEmpty()) {
                    to = Math.min(to, Integer.parseInt(b));
                }
            }
        } catch (NumberFormatException e) {
            return null;
        }
        if (from >= length || from > to) {
            return new int[0];
        }
        return new int[]{from, to};
    }

    private void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length > 0 ? body.length : -1);
        if (body.length > 0) {
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.flush();
        }
    }
}
