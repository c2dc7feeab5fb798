/*
 * The local server's routes for the app's own back end (part of the LocalServer stand-in):
 * the event collector, POST /dominant/sprocket, which prints and keeps each event it receives and
 * refuses the next `failures` posts with 500 (system property localserver.collector.fail sets the
 * count at start, for the retry path); and the server config, GET /config, which serves config.json
 * beside this file (system property localserver.config overrides the path).
 */
package localserver;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class EventBackend {
    /** Every event accepted so far, in arrival order. */
    public static final List<JSONObject> EVENTS = new CopyOnWriteArrayList<>();
    /** How many of the next posts are refused. */
    public static final AtomicInteger failures = new AtomicInteger(Integer.getInteger("localserver.collector.fail", 0));

    static void handleCollect(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        boolean refused = failures.getAndUpdate(n -> n > 0 ? n - 1 : 0) > 0;
        if (!refused) {
            try {
                JSONArray batch = body.trim().startsWith("[") ? new JSONArray(body) : new JSONArray().put(new JSONObject(body));
                for (int i = 0; i < batch.length(); i++) {
                    JSONObject event = batch.getJSONObject(i);
                    EVENTS.add(event);
                    StringBuilder line = new StringBuilder("[collector] ").append(event.optString("bend", "report"));
                    for (java.util.Iterator<String> keys = event.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        if (key.startsWith("laud%") || key.equals("louse") || key.equals("bevy")) line.append(' ').append(key).append('=').append(event.get(key));
                    }
                    System.out.println(line);
                }
            } catch (JSONException e) {
                refused = true;
            }
        } else {
            System.out.println("[collector] refused a post (told to fail)");
        }
        reply(exchange, refused ? 500 : 200, "{}".getBytes(StandardCharsets.UTF_8));
    }

    static void handleConfig(HttpExchange exchange) throws IOException {
        String path = System.getProperty("localserver.config", "stubs/localserver/config.json");
        byte[] body = Files.readAllBytes(Paths.get(path));
        System.out.println("[config] " + exchange.getRequestURI() + " -> " + path);
        reply(exchange, 200, body);
    }

    private static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
