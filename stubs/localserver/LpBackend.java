/*
 * Local stand-in for the app's own (LP) back end, one of LocalServer's routes (/lp/): it serves
 * the LP dramas of lp.json beside this file, as plain JSON GET answers in the shapes the app's
 * Gson tokens read:
 *   /lp/list                 -> {"dmil":{"lpas":[LpasData...]}}            (QuSingleData)
 *   /lp/episodes?dnat=<dnat> -> {"dmil":{"bmate":{...},"ecooki":[...]}}     (QNEPData), 404 if unknown
 *   /lp/cover/<dnat>.png     -> a solid cover in the drama's colour
 * Play URLs carry the clip length as the "duration" query parameter that the video engine
 * stand-in reads.
 */
package localserver;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.imageio.ImageIO;

public final class LpBackend {
    private final JSONArray dramas;
    private final String base;

    LpBackend(String base) throws IOException {
        String path = System.getProperty("localserver.lp", "stubs/localserver/lp.json");
        try {
            this.dramas = new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8)).getJSONArray("dramas");
        } catch (JSONException e) {
            throw new IOException("bad " + path, e);
        }
        this.base = base;
    }

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/lp/cover/")) {
                JSONObject drama = find(path.substring("/lp/cover/".length()).replace(".png", ""));
                if (drama == null) {
                    reply(exchange, 404, "text/plain", new byte[0]);
                } else {
                    reply(exchange, 200, "image/png", cover(drama.optString("color", "#607D8B")));
                }
                return;
            }
            JSONObject body = null;
            if (path.equals("/lp/list")) {
                JSONArray lpas = new JSONArray();
                for (int i = 0; i < dramas.length(); i++) {
                    lpas.put(lpas(dramas.getJSONObject(i)));
                }
                body = new JSONObject().put("dmil", new JSONObject().put("lpas", lpas));
            } else if (path.equals("/lp/episodes")) {
                JSONObject drama = find(query(exchange, "dnat"));
                if (drama != null) {
                    JSONArray ecooki = new JSONArray();
                    JSONArray episodes = drama.getJSONArray("episodes");
                    for (int i = 0; i < episodes.length(); i++) {
                        ecooki.put(new JSONObject().put("dnat", drama.getString("dnat") + "-" + (i + 1)).put("vwind", "")
                                .put("ematc", "").put("erela", i + 1)
                                .put("pinsp", new JSONArray().put(clip(drama, i))));
                    }
                    JSONObject bmate = lpas(drama);
                    bmate.remove("fhand");
                    body = new JSONObject().put("dmil", new JSONObject().put("bmate", bmate).put("ecooki", ecooki));
                }
            }
            System.out.println("[local-server] GET " + exchange.getRequestURI() + (body == null ? " -> 404" : ""));
            if (body == null) {
                reply(exchange, 404, "text/plain", ("no LP data at " + exchange.getRequestURI()).getBytes(StandardCharsets.UTF_8));
            } else {
                reply(exchange, 200, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (JSONException e) {
            reply(exchange, 500, "text/plain", String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JSONObject find(String dnat) throws JSONException {
        for (int i = 0; i < dramas.length(); i++) {
            if (dramas.getJSONObject(i).getString("dnat").equals(dnat)) return dramas.getJSONObject(i);
        }
        return null;
    }

    /** One LpasData; its fhand holds the first episode's clip (the feed's preview). */
    private JSONObject lpas(JSONObject drama) throws JSONException {
        return new JSONObject().put("dnat", drama.getString("dnat")).put("schamp", drama.getString("schamp"))
                .put("nmort", drama.getString("nmort")).put("eassoc", drama.getJSONArray("episodes").length())
                .put("dconf", drama.getString("dconf")).put("page", base + "/lp/cover/" + drama.getString("dnat") + ".png")
                .put("fhand", new JSONArray().put(clip(drama, 0)));
    }

    /** One FhandData / QNEPPinSpData: video id and play URL of episode index (0-based). */
    private JSONObject clip(JSONObject drama, int index) throws JSONException {
        String vid = drama.getString("dnat") + "-" + (index + 1);
        return new JSONObject().put("Fanybo", vid).put("Fpla", "mp4").put("Ctool", "h264").put("Dmoto", "720p")
                .put("Mproc", base + "/lp/media/" + vid + ".mp4?duration=" + drama.getJSONArray("episodes").getInt(index))
                .put("Bquot", "").put("Bwri", 1280).put("Wuniqu", 720).put("Hsig", 1).put("Pmou", "")
                .put("Dgain", 1.0).put("Eaudi", 0);
    }

    private static String query(HttpExchange exchange, String key) {
        String raw = exchange.getRequestURI().getQuery();
        if (raw == null) return "";
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(key)) return pair.substring(eq + 1);
        }
        return "";
    }

    private static byte[] cover(String color) throws IOException {
        BufferedImage image = new BufferedImage(90, 120, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.decode(color).getRGB();
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
