/*
 * Stand-in for the servers the app and its SDK call (the placeholder hosts api.example,
 * api.service.example, upload.example and the SDK's service hosts). It is not those servers:
 * a plain HTTP server on 127.0.0.1, run by the tests and by the start command, that answers
 * each path the jobs call from the request and its own state. start() sets the system
 * property "app.server.url", which the app's and the SDK's request code read to send their
 * requests here; the host names in the code stay as they are.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class StandInServer {

    /** The setting the request code reads: base URL (scheme, host, port) that replaces a request's own. */
    public static final String URL_PROPERTY = "app.server.url";

    /** One request as a route sees it. */
    public static final class Call {
        public final String method;
        public final String path;
        public final String query;
        public final Map<String, String> headers;
        public final byte[] body;

        Call(String method, String path, String query, Map<String, String> headers, byte[] body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }
    }

    /** What a route answers. */
    public static final class Answer {
        public final int status;
        public final String contentType;
        public final byte[] body;

        public Answer(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Answer json(String json) {
            return new Answer(200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }
    }

    public interface Route {
        Answer answer(Call call) throws Exception;
    }

    private static StandInServer running;

    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final HttpServer http;

    private StandInServer(HttpServer http) {
        this.http = http;
    }

    /** Starts the server once per process on a free port and points the request code at it. */
    public static synchronized StandInServer start() throws IOException {
        if (running == null) {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            StandInServer server = new StandInServer(http);
            AppRoutes.register(server);
            SdkRoutes.register(server);
            http.createContext("/", server::handle);
            http.setExecutor(Executors.newCachedThreadPool());
            http.start();
            running = server;
        }
        System.setProperty(URL_PROPERTY, running.url());
        return running;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Registers the route that answers a path (the path of the URL, without the host). */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> headers = new ConcurrentHashMap<>();
        exchange.getRequestHeaders().forEach((name, values) -> headers.put(name.toLowerCase(), String.join(",", values)));
        Call call = new Call(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                exchange.getRequestURI().getRawQuery(), headers, readAll(exchange.getRequestBody()));
        Route route = routes.get(call.path);
        Answer answer;
        try {
            answer = route == null
                    ? new Answer(404, "text/plain", ("no route " + call.path).getBytes(StandardCharsets.UTF_8))
                    : route.answer(call);
        } catch (Exception e) {
            answer = new Answer(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        exchange.getResponseHeaders().set("Content-Type", answer.contentType);
        exchange.sendResponseHeaders(answer.status, answer.body.length == 0 ? -1 : answer.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer.body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
