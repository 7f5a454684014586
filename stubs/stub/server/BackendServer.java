// Stand-in for the app's backend (ConfigUrl.BASE_URL), which can't be reached: answers the paths of
// app.net.repo.ApiEndpoints from the data file backend.json beside this file.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * A small HTTP server on 127.0.0.1. Every path takes a JSON body of request params (POST) and answers
 * {"code": 0, "message": "success", "data": ...}, or a non-zero code and a message when the params
 * are wrong; unknown paths get HTTP 404.
 * <ul>
 * <li>queryZKConfig: the data file's "config" (ad, fronttimes, rate "qq|group|adType", ver).</li>
 * <li>tabs: the data file's "tabs" list (Id, Name, Title, Update).</li>
 * <li>quotation: "quotations"[name] for the posted name (code 1 without one, [] for an unknown
 * name); with pageNum (from 1) and pageSize (default 10) it answers that page as a ListModel
 * (dataList, pageNum, pageSize, pages, resultTotal).</li>
 * </ul>
 * Start it with {@code java -cp target/classes:<gson jar> stub.server.BackendServer [port]} from the
 * project folder and point the app at its url() through the system property backend.url.
 */
public class BackendServer {
    /** The data file, relative to the project folder; the system property backend.data overrides it. */
    public static final String DATA_FILE = "stubs/stub/server/backend.json";

    private final HttpServer server;
    private final JsonObject data;

    /** Port 0 picks a free port. */
    public BackendServer(int port) throws IOException {
        this(port, Paths.get(System.getProperty("backend.data", DATA_FILE)));
    }

    public BackendServer(int port, Path dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The base url to give the app, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        JsonObject params;
        try (InputStream in = exchange.getRequestBody()) {
            JsonElement body = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            params = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        } catch (JsonSyntaxException e) {
            send(exchange, 200, answer(2, "params are not JSON", JsonNull.INSTANCE).toString());
            return;
        }
        switch (path) {
            case "queryZKConfig":
                send(exchange, 200, answer(0, "success", data.get("config")).toString());
                break;
            case "tabs":
                send(exchange, 200, answer(0, "success", data.get("tabs")).toString());
                break;
            case "quotation":
                send(exchange, 200, quotation(params).toString());
                break;
            default:
                send(exchange, 404, "{\"message\":\"no such path\"}");
        }
    }

    private JsonObject quotation(JsonObject params) {
        if (!params.has("name") || params.get("name").isJsonNull()) {
            return answer(1, "name is required", JsonNull.INSTANCE);
        }
        JsonObject quotations = data.getAsJsonObject("quotations");
        String name = params.get("name").getAsString();
        JsonArray list = quotations.has(name) ? quotations.getAsJsonArray(name) : new JsonArray();
        if (!params.has("pageNum")) {
            return answer(0, "success", list);
        }
        int pageNum = params.get("pageNum").getAsInt();
        int pageSize = params.has("pageSize") ? params.get("pageSize").getAsInt() : 10;
        JsonArray page = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(list.size(), pageNum * pageSize); i++) {
            page.add(list.get(i));
        }
        JsonObject listModel = new JsonObject();
        listModel.add("dataList", page);
        listModel.addProperty("pageNum", pageNum);
        listModel.addProperty("pageSize", pageSize);
        listModel.addProperty("pages", (list.size() + pageSize - 1) / pageSize);
        listModel.addProperty("resultTotal", list.size());
        return answer(0, "success", listModel);
    }

    private static JsonObject answer(int code, String message, JsonElement payload) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        answer.add("data", payload);
        return answer;
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the server until the process ends; args[0] is the port (default 0) and its url is printed. */
    public static void main(String[] args) throws IOException {
        BackendServer backend = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        backend.start();
        System.out.println(backend.url());
    }
}
