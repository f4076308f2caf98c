// Stand-in for the app's API server: a small HTTP server on 127.0.0.1 answering the endpoints the
// app calls, each answer computed from the data file it loads (stubs/server/data.json or a test's).
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class ApiServer {
    interface Route {
        JsonObject answer(Map<String, String> query) throws Exception;
    }

    /** The loaded data; "{base}" in its texts stands for this server's address. */
    final JsonObject data;
    private final HttpServer server;

    private ApiServer(String json, int port) throws IOException {
        data = JsonParser.parseString(json).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        route("/api/category/list", q -> ok(data.get("categories")));
        route("/api/goods/list", this::goodsList);
        route("/api/goods/detail", q -> {
            JsonObject goods = find(array("goods"), "id", q.get("id"));
            return goods == null ? fail("no such goods") : ok(goods);
        });
        // search
        route("/api/search/hot", q -> ok(array("search_hot")));
        route("/api/search/category", this::searchCategories);
        route("/api/search/suggest", this::searchSuggest);
        // favourites
        route("/api/user/login", this::login);
        route("/api/favorite/list", this::favorites);
        route("/api/favorite/delete", this::deleteFavorites);
        // Nine-yuan tab
        route("/api/nine/categories", q -> ok(array("nine_categories")));
        route("/api/nine/navigation", q -> ok(array("nine_navigation")));
        // rush-buy tab
        route("/api/ddq/rounds", q -> ddqRounds());
        route("/api/ddq/goods", this::ddqGoods);
        // home tab
        route("/api/home/search_hint", this::searchHint);
        route("/api/home/float_ad", this::floatAd);
        route("/api/home/pick", this::homePick);
        route("/api/home/modules", this::homeModules);
        server.createContext("/img/", this::image);
        server.createContext("/editor", this::editor);
        server.start();
    }

    public static ApiServer start(String json) throws IOException {
        return start(json, 0);
    }

    /** Port 0 takes a free port. */
    public static ApiServer start(String json, int port) throws IOException {
        return new ApiServer(json, port);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    void route(String path, Route route) {
        server.createContext(path, exchange -> {
            JsonObject answer;
            try {
                answer = route.answer(query(exchange));
            } catch (Exception e) {
                answer = fail(e.toString());
            }
            answer.addProperty("server_time", System.currentTimeMillis() / 1000);
            send(exchange, 200, "application/json; charset=utf-8",
                    answer.toString().replace("{base}", url()).getBytes(StandardCharsets.UTF_8));
        });
    }

    /** Goods of a category, a nine-yuan category or a keyword; sort 1 by sales, 2 by price. */
    private JsonObject goodsList(Map<String, String> q) {
        List<JsonObject> goods = new ArrayList<>();
        for (JsonElement e : array("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (matches(g, q, "cid") && matches(g, q, "nine_cid") && (q.get("keyword") == null
                    || hasKeyword(g, q.get("keyword")))) {
                goods.add(g);
            }
        }
        if ("1".equals(q.get("sort"))) {
            goods.sort(Comparator.comparingDouble((JsonObject g) -> num(g, "sell_num")).reversed());
        } else if ("2".equals(q.get("sort"))) {
            goods.sort(Comparator.comparingDouble(g -> num(g, "price")));
        }
        return paged(goods, q);
    }

    private static boolean matches(JsonObject item, Map<String, String> q, String key) {
        return q.get(key) == null || q.get(key).equals(str(item, key));
    }

    JsonArray array(String name) {
        return data.has(name) ? data.getAsJsonArray(name) : new JsonArray();
    }

    static JsonObject find(JsonArray items, String key, String value) {
        for (JsonElement e : items) {
            if (str(e.getAsJsonObject(), key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static String str(JsonObject item, String key) {
        return item.has(key) ? item.get(key).getAsString() : "";
    }

    static double num(JsonObject item, String key) {
        return item.has(key) ? item.get(key).getAsDouble() : 0;
    }

    static JsonObject ok(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 0);
        answer.add("data", data);
        return answer;
    }

    static JsonObject fail(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.addProperty("msg", msg);
        return answer;
    }

    /** The page (from 1) of the given size (default 10) and the total. */
    static JsonObject paged(List<JsonObject> items, Map<String, String> q) {
        int page = Integer.parseInt(q.getOrDefault("page", "1"));
        int size = Integer.parseInt(q.getOrDefault("size", "10"));
        JsonArray slice = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(items.size(), page * size); i++) {
            slice.add(items.get(i));
        }
        JsonObject answer = ok(slice);
        answer.addProperty("page", page);
        answer.addProperty("size", size);
        answer.addProperty("total", items.size());
        return answer;
    }

    /** The query and, for a POST, the form body, decoded. */
    private static Map<String, String> query(HttpExchange exchange) throws IOException {
        String raw = exchange.getRequestURI().getRawQuery();
        try (InputStream in = exchange.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            raw = raw == null ? body : body.isEmpty() ? raw : raw + "&" + body;
        }
        Map<String, String> query = new HashMap<>();
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    /** A placeholder image: a solid square whose colour comes from its name. */
    private void image(HttpExchange exchange) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int colour = exchange.getRequestURI().getPath().hashCode() | 0x404040;
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, colour);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(exchange, 200, "image/png", png.toByteArray());
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    // search: category names as search words; as suggestions, the titles of the goods a keyword finds

    private JsonObject searchCategories(Map<String, String> q) {
        JsonArray names = new JsonArray();
        for (JsonElement e : array("categories")) {
            if (num(e.getAsJsonObject(), "cid") != 0) {
                names.add(str(e.getAsJsonObject(), "name"));
            }
        }
        return ok(names);
    }

    private JsonObject searchSuggest(Map<String, String> q) {
        JsonArray titles = new JsonArray();
        for (JsonElement e : array("goods")) {
            JsonElement title = e.getAsJsonObject().get("title");
            if (hasKeyword(e.getAsJsonObject(), q.get("keyword")) && !titles.contains(title)) {
                titles.add(title);
            }
        }
        return ok(titles);
    }

    /** A goods holds a keyword in its title or its category's name. */
    private boolean hasKeyword(JsonObject goods, String keyword) {
        JsonObject category = find(array("categories"), "cid", str(goods, "cid"));
        keyword = keyword.toLowerCase();
        return str(goods, "title").toLowerCase().contains(keyword)
                || category != null && str(category, "name").toLowerCase().contains(keyword);
    }

    // Favourites: sign-in, a user's favourites ("favorites": {user, goods_id}), deleting some

    /** A plain stand-in for the sign-in service: any non-empty name gets a token (the name, encoded). */
    private JsonObject login(Map<String, String> q) {
        String name = q.getOrDefault("name", "");
        return name.isEmpty() ? fail("name is empty")
                : ok(new JsonPrimitive(Base64.getUrlEncoder().encodeToString(name.getBytes(StandardCharsets.UTF_8))));
    }

    private static String user(Map<String, String> q) {
        return new String(Base64.getUrlDecoder().decode(q.getOrDefault("token", "")), StandardCharsets.UTF_8);
    }

    /** The goods the token's user keeps, in the order kept. */
    private JsonObject favorites(Map<String, String> q) {
        String user = user(q);
        JsonArray goods = new JsonArray();
        for (JsonElement e : array("favorites")) {
            JsonObject g = find(array("goods"), "id", str(e.getAsJsonObject(), "goods_id"));
            if (g != null && str(e.getAsJsonObject(), "user").equals(user)) {
                goods.add(g);
            }
        }
        return ok(goods);
    }

    /** Removes the given goods ids (comma-separated) from the user's favourites in the loaded data. */
    private JsonObject deleteFavorites(Map<String, String> q) {
        String user = user(q);
        List<String> ids = Arrays.asList(q.getOrDefault("ids", "").split(","));
        int removed = 0;
        for (Iterator<JsonElement> it = array("favorites").iterator(); it.hasNext(); ) {
            JsonObject f = it.next().getAsJsonObject();
            if (str(f, "user").equals(user) && ids.contains(str(f, "goods_id"))) {
                it.remove();
                removed++;
            }
        }
        return ok(new JsonPrimitive(removed));
    }

    // Editor-says tab: its page, a heading and a paragraph for each "editor" entry
    private void editor(HttpExchange exchange) throws IOException {
        StringBuilder html = new StringBuilder("<html><body>");
        for (JsonElement e : array("editor")) {
            html.append("<h3>").append(str(e.getAsJsonObject(), "title")).append("</h3><p>")
                    .append(str(e.getAsJsonObject(), "text")).append("</p>");
        }
        send(exchange, 200, "text/html; charset=utf-8", html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    // rush-buy tab: each round's state by the time of day ("ddq_now" in the data, else the clock);
    // the last round started is the current one ("is_current" 1), else the first
    private JsonObject ddqRounds() {
        String now = data.has("ddq_now") ? str(data, "ddq_now") : LocalTime.now().toString();
        JsonArray rounds = array("ddq_rounds").deepCopy();
        int started = 0;
        for (JsonElement r : rounds) {
            started += str(r.getAsJsonObject(), "round_show").compareTo(now) <= 0 ? 1 : 0;
        }
        for (int i = 0; i < rounds.size(); i++) {
            JsonObject r = rounds.get(i).getAsJsonObject();
            r.addProperty("state", i >= started ? "即将开抢" : i == started - 1 ? "抢购中" : "已开抢");
            r.addProperty("is_current", i == Math.max(0, started - 1) ? 1 : 0);
        }
        return ok(rounds);
    }

    /** A round's goods: the catalogue goods that "ddq_goods" puts in the round (ids not in the catalogue are skipped). */
    private JsonObject ddqGoods(Map<String, String> q) {
        JsonObject round = new JsonObject();
        round.add("list", new JsonArray());
        for (JsonElement e : array("ddq_goods")) {
            JsonObject g = find(array("goods"), "id", str(e.getAsJsonObject(), "goods_id"));
            if (g != null && str(e.getAsJsonObject(), "round").equals(q.get("round"))) {
                round.getAsJsonArray("list").add(g);
            }
        }
        return ok(round);
    }

    // Home tab
    /** The first listed hint word that some goods title holds. */
    private JsonObject searchHint(Map<String, String> q) {
        for (JsonElement word : array("home_hints")) {
            if (!goodsList(Map.of("keyword", word.getAsString())).getAsJsonArray("data").isEmpty()) {
                return ok(word);
            }
        }
        return fail("no hint");
    }

    /** The first ad with an image and a goods that exists, as id and image; none gives null. */
    private JsonObject floatAd(Map<String, String> q) {
        for (JsonElement e : array("home_float_ads")) {
            JsonObject ad = e.getAsJsonObject().deepCopy();
            if (!str(ad, "image").isEmpty() && find(array("goods"), "id", str(ad, "goods_id")) != null) {
                ad.add("id", ad.get("goods_id"));
                return ok(ad);
            }
        }
        return ok(null);
    }

    /** The picked goods and their saving: coupon value times sales, summed. */
    private JsonObject homePick(Map<String, String> q) {
        JsonArray list = new JsonArray();
        long saving = 0;
        for (JsonElement id : array("home_pick")) {
            JsonObject g = find(array("goods"), "id", id.getAsString());
            if (g != null) {
                list.add(g);
                saving += Math.round(num(g, "coupon_value") * num(g, "sell_num"));
            }
        }
        JsonObject pick = new JsonObject();
        pick.add("list", list);
        pick.addProperty("saving", saving);
        return ok(pick);
    }

    /** The home modules, each data entry's goods_ids ("7,8") given as its goods_list. */
    private JsonObject homeModules(Map<String, String> q) {
        JsonArray modules = array("home_modules").deepCopy();
        for (JsonElement m : modules) {
            for (JsonElement d : m.getAsJsonObject().getAsJsonArray("module_data")) {
                JsonArray goods = new JsonArray();
                for (String id : str(d.getAsJsonObject(), "goods_ids").split(",")) {
                    JsonObject g = find(array("goods"), "id", id);
                    if (g != null) {
                        goods.add(g);
                    }
                }
                d.getAsJsonObject().add("goods_list", goods);
            }
        }
        return ok(modules);
    }
}
