package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app's REST backend (the portal-api host that app.util.ApiConfig names): an HTTP
 * server on loopback over the JDK's com.sun.net.httpserver. It takes the parameters of a request
 * from its query, form or JSON body alike, finds the caller by the "Authorization: Bearer <token>"
 * header, lets BackendState do the work and answers HTTP 200 with the envelope {code, message,
 * data} that the app parses (code 200 on success). Under /anim/ it serves the gifts' animation
 * files: the app's assets of those names (src/main/assets, from the working directory).
 *
 * Start it alone with: mvn -q compile exec:java -Dexec.mainClass=backend.BackendServer
 * [-Dexec.args=PORT]; point the app at it with the system property yyds.baseUrl.
 */
public final class BackendServer {

    public static final String CONTEXT = "/portal-api";
    static final String ANIM = "/anim/";

    private final Gson gson = new Gson();
    private final BackendState state = new BackendState();
    private HttpServer server;

    /**
     * Listens on 127.0.0.1 at port (0 picks a free one) and returns the port.
     */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(CONTEXT, this::handle);
        server.createContext(ANIM, this::anim);
        server.start();
        state.animBase = "http://127.0.0.1:" + server.getAddress().getPort() + ANIM;
        return server.getAddress().getPort();
    }

    /**
     * The base URL to give the app as yyds.baseUrl.
     */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + CONTEXT;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = new BackendServer();
        backend.start(args.length > 0 ? Integer.parseInt(args[0]) : 8787);
        System.out.println("backend stand-in listening; run the app with -Dyyds.baseUrl=" + backend.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, Object> envelope = new LinkedHashMap<>();
        try {
            String path = exchange.getRequestURI().getPath().substring(CONTEXT.length());
            BackendState.Params params = new BackendState.Params(params(exchange));
            String token = exchange.getRequestHeaders().getFirst("Authorization");
            if (token != null && token.startsWith("Bearer ")) {
                token = token.substring("Bearer ".length());
            }
            Object data = state.call(path, token, params);
            envelope.put("code", 200);
            envelope.put("message", "success");
            envelope.put("data", data);
        } catch (BackendState.Failure failure) {
            envelope.put("code", failure.code);
            envelope.put("message", failure.getMessage());
        } catch (RuntimeException e) {
            envelope.put("code", 400);
            envelope.put("message", "bad request: " + e);
        }
        byte[] bytes = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void anim(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(ANIM.length());
        byte[] bytes = Files.readAllBytes(Path.of("src/main/assets", name));
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, JsonElement> params(HttpExchange exchange) throws IOException {
        Map<String, JsonElement> params = new LinkedHashMap<>();
        addEncoded(params, exchange.getRequestURI().getRawQuery());
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("application/json") && !body.isEmpty()) {
            JsonObject json = JsonParser.parseString(body).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
        } else {
            addEncoded(params, body);
        }
        return params;
    }

    private static void addEncoded(Map<String, JsonElement> params, String encoded) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.put(key, new JsonPrimitive(value));
        }
    }
}
