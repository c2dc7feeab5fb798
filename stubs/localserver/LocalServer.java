/*
 * Local stand-in for the app's back ends (plain JDK com.sun.net.httpserver), on 127.0.0.1.
 * It serves the content SDK's protocol (token, settings, drama lists, search, categories, episode
 * detail, like, collect, behavior) from content.json beside this file, answering each POST with
 * {"cypher":0,"message":"<inner JSON>"}, plus cover images and nothing else. Likes, collects and
 * behavior reports are kept in memory and printed. Other back ends add their handlers to ROUTES.
 *
 * Start: java ... localserver.LocalServer [port] (default 8090); from tests LocalServer.start(0).
 * The app finds it through the app_request_host system property, e.g. http://127.0.0.1:8090.
 */
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public final class LocalServer {
    /** Content protocol code for "no such data"; the app reads it as an empty page. */
    static final int NO_DATA = 10013;

    /** The route table: path prefix -> handler, filled by each back end before start(). */
    public static final Map<String, HttpHandler> ROUTES = new LinkedHashMap<>();

    private final JSONObject data;
    private final String base;
    private final Map<Long, Set<String>> collects = new ConcurrentHashMap<>();
    private final Map<Integer, Set<String>> likes = new ConcurrentHashMap<>();

    private LocalServer(JSONObject data, String base) {
        this.data = data;
        this.base = base;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("[local-server] listening on http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Starts the server on 127.0.0.1 (port 0: any free port) and returns it; stop it with stop(0). */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        LocalServer content = new LocalServer(loadData(), base);
        Map<String, HttpHandler> routes = new LinkedHashMap<>(ROUTES);
        routes.putIfAbsent("/ps/", content::handleContent);
        routes.putIfAbsent("/cover/", content::handleCover);
        routes.putIfAbsent("/dominant/sprocket", EventBackend::handleCollect);
        routes.putIfAbsent("/config", EventBackend::handleConfig);
        routes.putIfAbsent("/lp/", new LpBackend(base)::handle);
        for (Map.Entry<String, HttpHandler> route : routes.entrySet()) {
            server.createContext(route.getKey(), route.getValue());
        }
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "local-server");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        return server;
    }

    /** content.json (also read by other back ends, e.g. for hot_search_words): from the system
     *  property localserver.data, else stubs/localserver/content.json under the working directory. */
    public static JSONObject loadData() throws IOException {
        String path = System.getProperty("localserver.data", "stubs/localserver/content.json");
        try {
            return new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IOException("bad " + path, e);
        }
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private void handleContent(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JSONObject inner;
        try {
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JSONObject request = text.isEmpty() ? new JSONObject() : new JSONObject(text);
            inner = answer(path, request);
        } catch (JSONException e) {
            inner = null;
        }
        if (inner == null) {
            reply(exchange, 404, "text/plain", ("no route " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        try {
            JSONObject envelope = new JSONObject().put("cypher", 0).put("message", inner.toString());
            reply(exchange, 200, "application/json;charset=utf-8", envelope.toString().getBytes(StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** A solid cover in the drama's colour. */
    private void handleCover(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/cover/".length()).replace(".png", "");
        JSONObject drama = findDrama(parseLong(name));
        if (drama == null) {
            reply(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        BufferedImage image = new BufferedImage(90, 120, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.decode(drama.optString("color", "#607D8B")).getRGB();
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        reply(exchange, 200, "image/png", png.toByteArray());
    }

    private static long parseLong(String text) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static JSONObject ok() throws JSONException {
        return new JSONObject().put("code", 0).put("message", "success").put("req_id", UUID.randomUUID().toString());
    }

    private static JSONObject fail(int code, String message) throws JSONException {
        return new JSONObject().put("code", code).put("message", message);
    }

    /** The inner reply of a content request, or null for an unknown path. */
    JSONObject answer(String path, JSONObject request) throws JSONException {
        String user = request.optString("user_id");
        switch (path) {
            case "/ps/access_token/register":
                return ok().put("data", new JSONObject().put("access_token", UUID.randomUUID().toString())
                        .put("expire", 7L * 24 * 3600 * 1000));
            case "/ps/shortplay/config":
                return ok().put("data", data.getJSONObject("settings"));
            case "/ps/shortplay/new_list": {
                List<JSONObject> all = dramas();
                all.sort(Comparator.comparingInt((JSONObject d) -> d.optInt("added")).reversed());
                return page(all, request, user);
            }
            case "/ps/shortplay/list":
                return list(request, user);
            case "/ps/shortplay/search":
                return search(request, user);
            case "/ps/shortplay/category":
                return categories();
            case "/ps/shortplay/detail":
                return detail(request, user);
            case "/ps/shortplay/like":
                return toggle("like", likes, request.optInt("episode_id"), request, user);
            case "/ps/shortplay/collect":
                return toggle("collect", collects, request.optLong("shortplay_id"), request, user);
            case "/ps/shortplay/behavior":
                return behavior(request, user);
            default:
                return null;
        }
    }

    private List<JSONObject> dramas() {
        JSONArray array = data.optJSONArray("dramas");
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.optJSONObject(i));
        }
        return list;
    }

    private JSONObject findDrama(long id) {
        for (JSONObject drama : dramas()) {
            if (drama.optLong("id") == id) return drama;
        }
        return null;
    }

    private static Set<Long> longs(JSONArray array) {
        Set<Long> set = new HashSet<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            set.add(array.optLong(i));
        }
        return set;
    }

    /** sort_type 1 is by popularity (collect count); filters by category, drama and tag ids. */
    private JSONObject list(JSONObject request, String user) throws JSONException {
        Set<Long> categoryIds = longs(request.optJSONArray("category_ids"));
        Set<Long> known = new HashSet<>();
        JSONArray categories = data.getJSONArray("categories");
        for (int i = 0; i < categories.length(); i++) {
            known.add(categories.getJSONObject(i).getLong("id"));
        }
        if (!known.containsAll(categoryIds)) {
            return fail(NO_DATA, "no such category " + categoryIds);
        }
        Set<Long> dramaIds = longs(request.optJSONArray("shortplay_ids"));
        Set<Long> tagIds = longs(request.optJSONArray("tag_list"));
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject drama : dramas()) {
            if (!categoryIds.isEmpty() && !intersects(categoryIds, longs(drama.getJSONArray("categories")))) continue;
            if (!dramaIds.isEmpty() && !dramaIds.contains(drama.getLong("id"))) continue;
            if (!tagIds.isEmpty() && !intersects(tagIds, tagIdsOf(drama))) continue;
            found.add(drama);
        }
        if (request.optInt("sort_type") == 1) {
            found.sort(Comparator.comparingInt((JSONObject d) -> collectCount(d)).reversed());
        }
        return page(found, request, user);
    }

    private static boolean intersects(Set<Long> a, Set<Long> b) {
        for (Long x : a) {
            if (b.contains(x)) return true;
        }
        return false;
    }

    private static Set<Long> tagIdsOf(JSONObject drama) {
        Set<Long> set = new HashSet<>();
        JSONArray tags = drama.optJSONArray("tags");
        for (int i = 0; tags != null && i < tags.length(); i++) {
            set.add(tags.optJSONObject(i).optLong("tag_id"));
        }
        return set;
    }

    /** Titles holding the query (is_fuzzy 1: any of its words), case aside. */
    private JSONObject search(JSONObject request, String user) throws JSONException {
        String query = request.optString("query").trim().toLowerCase(Locale.ROOT);
        String[] words = request.optInt("is_fuzzy") == 1 ? query.split("\\s+") : new String[]{query};
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject drama : dramas()) {
            String title = drama.getString("title").toLowerCase(Locale.ROOT);
            for (String word : words) {
                if (!word.isEmpty() && title.contains(word)) {
                    found.add(drama);
                    break;
                }
            }
        }
        return page(found, request, user);
    }

    private JSONObject page(List<JSONObject> dramas, JSONObject request, String user) throws JSONException {
        int page = Math.max(1, request.optInt("page", 1));
        int size = Math.max(1, request.optInt("page_size", 20));
        int from = Math.min(dramas.size(), (page - 1) * size);
        int to = Math.min(dramas.size(), from + size);
        JSONArray out = new JSONArray();
        for (JSONObject drama : dramas.subList(from, to)) {
            out.put(dramaJson(drama, user));
        }
        return ok().put("has_more", to < dramas.size()).put("country", data.optString("country"))
                .put("play_url_expire_time", 0).put("data", out);
    }

    private JSONObject dramaJson(JSONObject drama, String user) throws JSONException {
        JSONObject category = new JSONObject();
        JSONArray ids = drama.getJSONArray("categories");
        JSONArray categories = data.getJSONArray("categories");
        for (int i = 0; i < categories.length(); i++) {
            JSONObject c = categories.getJSONObject(i);
            if (longs(ids).contains(c.getLong("id"))) category.put(String.valueOf(c.getLong("id")), c.getString("name"));
        }
        long id = drama.getLong("id");
        return new JSONObject().put("shortplay_id", id).put("title", drama.getString("title"))
                .put("desc", drama.getString("desc")).put("cover_image", base + drama.getString("cover"))
                .put("total", drama.getJSONArray("episodes").length()).put("progress_state", drama.getInt("progress_state"))
                .put("category", category).put("language", drama.optString("language", "en"))
                .put("tag_list", drama.optJSONArray("tags") == null ? new JSONArray() : drama.getJSONArray("tags"))
                .put("total_collect_info", count(collectCount(drama)))
                .put("user_collect_info", count(has(collects, id, user) ? 1 : 0));
    }

    private int collectCount(JSONObject drama) {
        Set<String> users = collects.get(drama.optLong("id"));
        return drama.optInt("collects") + (users == null ? 0 : users.size());
    }

    private static <K> boolean has(Map<K, Set<String>> map, K key, String user) {
        Set<String> users = map.get(key);
        return users != null && users.contains(user);
    }

    private static JSONObject count(int count) throws JSONException {
        return new JSONObject().put("count", count);
    }

    private JSONObject categories() throws JSONException {
        JSONArray out = new JSONArray();
        JSONArray categories = data.getJSONArray("categories");
        for (int i = 0; i < categories.length(); i++) {
            JSONObject c = categories.getJSONObject(i);
            int n = 0;
            for (JSONObject drama : dramas()) {
                if (longs(drama.getJSONArray("categories")).contains(c.getLong("id"))) n++;
            }
            out.put(new JSONObject().put("id", c.getLong("id")).put("name", c.getString("name")).put("count", n));
        }
        return ok().put("category_list", out);
    }

    /** Episodes index..index+count-1 of a drama, each with its play info. */
    private JSONObject detail(JSONObject request, String user) throws JSONException {
        JSONObject drama = findDrama(request.optLong("shortplay_id"));
        if (drama == null) {
            return fail(NO_DATA, "no such drama " + request.optLong("shortplay_id"));
        }
        int from = request.optInt("index", 1);
        int to = from + request.optInt("count", 1);
        JSONArray out = new JSONArray();
        JSONArray episodes = drama.getJSONArray("episodes");
        for (int i = 0; i < episodes.length(); i++) {
            JSONObject episode = episodes.getJSONObject(i);
            int index = episode.getInt("index");
            if (index >= from && index < to) out.put(episodeJson(drama, episode, user));
        }
        long id = drama.getLong("id");
        return ok().put("data", new JSONObject().put("country", data.optString("country"))
                .put("total_collect_info", count(collectCount(drama)))
                .put("user_collect_info", count(has(collects, id, user) ? 1 : 0)).put("episodes", out));
    }

    private JSONObject episodeJson(JSONObject drama, JSONObject episode, String user) throws JSONException {
        int index = episode.getInt("index");
        int episodeId = (int) (drama.getLong("id") * 100 + index);
        JSONArray playInfo = new JSONArray();
        if (episode.has("url")) {
            playInfo.put(new JSONObject().put("definition", "720p")
                    .put("main_url", base + episode.getString("url") + "?duration=" + episode.getInt("duration"))
                    .put("duration", episode.getInt("duration")));
        }
        Set<String> likers = likes.get(episodeId);
        return new JSONObject().put("episode_index", index).put("vid", "v" + episodeId).put("episode_id", episodeId)
                .put("play_info_list", playInfo).put("play_url_expire_absolute_time", 0)
                .put("total_like_info", count(likers == null ? 0 : likers.size()))
                .put("user_like_info", count(likers != null && likers.contains(user) ? 1 : 0));
    }

    /** like (per episode) or collect (per drama): operate 1 adds the user, 2 removes them. */
    private <K> JSONObject toggle(String what, Map<K, Set<String>> map, K key, JSONObject request, String user)
            throws JSONException {
        Set<String> users = map.computeIfAbsent(key, k -> ConcurrentHashMap.newKeySet());
        boolean on = request.optInt("operate") == 1;
        if (on) users.add(user); else users.remove(user);
        System.out.println("[local-server] " + what + " " + key + " by " + user + (on ? " on" : " off"));
        return ok();
    }

    /** Like and collect states of the given episodes, grouped by drama. */
    private JSONObject behavior(JSONObject request, String user) throws JSONException {
        JSONArray vids = request.optJSONArray("vids");
        System.out.println("[local-server] behavior report from " + user + ": " + vids);
        Set<String> wanted = new HashSet<>();
        for (int i = 0; vids != null && i < vids.length(); i++) {
            wanted.add(vids.optString(i));
        }
        Map<Long, JSONArray> byDrama = new HashMap<>();
        for (JSONObject drama : dramas()) {
            JSONArray episodes = drama.getJSONArray("episodes");
            for (int i = 0; i < episodes.length(); i++) {
                JSONObject episode = episodeJson(drama, episodes.getJSONObject(i), user);
                if (wanted.contains(episode.getString("vid"))) {
                    byDrama.computeIfAbsent(drama.getLong("id"), k -> new JSONArray()).put(episode);
                }
            }
        }
        JSONArray out = new JSONArray();
        for (Map.Entry<Long, JSONArray> entry : byDrama.entrySet()) {
            out.put(new JSONObject().put("total_collect_info", count(collectCount(findDrama(entry.getKey()))))
                    .put("user_collect_info", count(has(collects, entry.getKey(), user) ? 1 : 0))
                    .put("episodes", entry.getValue()));
        }
        return ok().put("data", out);
    }
}
