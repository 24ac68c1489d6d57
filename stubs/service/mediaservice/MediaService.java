/*
 * Stand-in for the app's media service (the REST server at APIContansts.URL_ROOT), which cannot be
 * reached here. A small JDK HTTP server on 127.0.0.1 that does the service's work over the made-up
 * catalogue in catalogue.json: login and sign-up, the home index, category pages, detail lists,
 * search, wish lists, saved play positions and the creator/brand form. Users, wish lists and
 * positions are kept in memory. Start it with a port, 0 for a free one.
 */
package mediaservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MediaService {
    private static final String[][] INDEX = {{"listComedy", "1"}, {"listMusic", "2"}, {"listGame", "3"},
            {"listVBloger", "4"}, {"listTVShow", "5"}};

    private final int port;
    private HttpServer server;
    private final List<JSONObject> videos = new ArrayList<>();
    private final List<JSONObject> users = new ArrayList<>();
    private final Map<String, Set<String>> wishLists = new ConcurrentHashMap<>();
    private final Map<String, String> positions = new ConcurrentHashMap<>();
    private final List<JSONObject> forms = new ArrayList<>();

    public MediaService(int port) throws IOException, JSONException {
        JSONObject catalogue = new JSONObject(read(MediaService.class.getResourceAsStream("catalogue.json")));
        JSONArray list = catalogue.getJSONArray("videos");
        for (int i = 0; i < list.length(); i++) {
            videos.add(list.getJSONObject(i));
        }
        list = catalogue.getJSONArray("users");
        for (int i = 0; i < list.length(); i++) {
            users.add(list.getJSONObject(i));
        }
        serve(port);
        this.port = server.getAddress().getPort();
    }

    /** Serves again, on the same port, after stop(). */
    public void restart() throws IOException {
        serve(port);
    }

    private void serve(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The root URL the app is pointed at. */
    public String url() {
        return "http://127.0.0.1:" + port;
    }

    /** The creator and brand forms received, oldest first. */
    public synchronized List<JSONObject> forms() {
        return new ArrayList<>(forms);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = read(exchange.getRequestBody());
        String answer;
        try {
            answer = answer(exchange.getRequestURI().getPath(), body);
        } catch (JSONException e) {
            answer = null;
        }
        byte[] bytes = (answer == null ? "not found" : answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized String answer(String path, String body) throws JSONException {
        if (path.equals("/Home/CreatorSend")) {
            return creatorSend(body);
        }
        Map<String, String> form = form(body);
        String user = form.get("idUser");
        switch (path) {
            case "/mobile/login":
                JSONObject found = userWith("Email", form.get("Email"));
                return found != null && found.getString("Password").equals(form.get("Password")) ? userJson(found) : "0";
            case "/mobile/SignUp":
                return signUp(form);
            case "/mobile/CheckSignUp":
                return userWith("Email", form.get("Email")) == null && userWith("Phone", form.get("Phone")) == null ? "1" : "0";
            case "/mobile/GetWishList":
                List<JSONObject> wished = new ArrayList<>();
                for (String id : wishList(user)) {
                    wished.add(video(id));
                }
                return array(wished, user);
            case "/mobile/UpdateWishList":
                return updateWishList(user, form.get("Idvideo"), form.get("Type"));
            case "/Mobile/GetCurrentTimeVideo":
                return positions.getOrDefault(user + "/" + form.get("Idvideo"), "0");
            case "/Mobile/UpdateCurrentTimeVideo":
                positions.put(user + "/" + form.get("Idvideo"), form.get("currentTime"));
                return "1";
            case "/Mobile/Search":
                return array(page(search(form.get("keysearch"), form.get("categoryId")), form), user);
            case "/mobile/GetVideosIndex":
                return index();
            case "/mobile/GetVideosbyCategoryChannel":
                boolean byChannel = "0".equals(form.get("Id"));
                List<JSONObject> matches = new ArrayList<>();
                for (JSONObject video : videos) {
                    if (byChannel ? video.getString("ChannelYoutubeId").equals(form.get("Channel"))
                            : video.getString("CategoryIdStr").equals(form.get("Id"))) {
                        matches.add(video);
                    }
                }
                return array(page(matches, form), user);
            case "/mobile/DetailVideo":
                JSONObject chosen = video(form.get("Id"));
                List<JSONObject> next = new ArrayList<>();
                for (JSONObject video : videos) {
                    if (chosen != null && video != chosen
                            && video.getString("CategoryIdStr").equals(chosen.getString("CategoryIdStr"))) {
                        next.add(video);
                    }
                }
                return new JSONObject().put("listLinkVideoNext", new JSONArray(array(page(next, form), null))).toString();
            default:
                return null;
        }
    }

    private String signUp(Map<String, String> form) throws JSONException {
        if (userWith("Email", form.get("Email")) != null || userWith("Phone", form.get("Phone")) != null) {
            return "0";
        }
        JSONObject user = new JSONObject()
                .put("Id", String.valueOf(users.size() + 1))
                .put("Name", form.get("Name"))
                .put("Avatar", form.containsKey("avatarUrl") ? form.get("avatarUrl") : "")
                .put("Email", form.get("Email"))
                .put("Password", form.get("Password"))
                .put("Phone", form.get("Phone"))
                .put("Type", parse(form.get("Type"), 0));
        users.add(user);
        return userJson(user);
    }

    private String updateWishList(String user, String idVideo, String type) {
        if (userWith("Id", user) == null || video(idVideo) == null) {
            return "0";
        }
        if ("1".equals(type)) {
            wishList(user).add(idVideo);
        } else {
            wishList(user).remove(idVideo);
        }
        return "1";
    }

    private String creatorSend(String body) {
        JSONObject sent;
        try {
            sent = new JSONObject(body);
        } catch (JSONException e) {
            return "-1";
        }
        String last = sent.optInt("Type", 0) == 1 ? "NoteBrand" : "LinkFacebook";
        for (String key : new String[]{"Name", "Phone", "Email", "ChannelYoutube", last}) {
            if (sent.optString(key).trim().isEmpty()) {
                return "0";
            }
        }
        forms.add(sent);
        return "1";
    }

    private List<JSONObject> search(String key, String category) throws JSONException {
        String wanted = key == null ? "" : key.toLowerCase(Locale.ROOT);
        List<JSONObject> matches = new ArrayList<>();
        for (JSONObject video : videos) {
            boolean inCategory = category == null || category.isEmpty() || category.equals(video.getString("CategoryIdStr"));
            if (inCategory && (video.getString("Name").toLowerCase(Locale.ROOT).contains(wanted)
                    || video.getString("Description").toLowerCase(Locale.ROOT).contains(wanted))) {
                matches.add(video);
            }
        }
        return matches;
    }

    private String index() throws JSONException {
        List<JSONObject> banners = new ArrayList<>();
        for (JSONObject video : videos) {
            if (video.getBoolean("Banner")) {
                banners.add(video);
            }
        }
        JSONObject index = new JSONObject().put("listBanner", new JSONArray(array(banners, null)));
        for (String[] row : INDEX) {
            List<JSONObject> inCategory = new ArrayList<>();
            for (JSONObject video : videos) {
                if (video.getString("CategoryIdStr").equals(row[1])) {
                    inCategory.add(video);
                }
            }
            index.put(row[0], new JSONArray(array(inCategory, null)));
        }
        return index.toString();
    }

    /** Page numbers start at 1; a missing or unreadable page size means everything. */
    private static List<JSONObject> page(List<JSONObject> all, Map<String, String> form) {
        int size = parse(form.get("pageSize"), all.size());
        int from = (Math.max(parse(form.get("page"), 1), 1) - 1) * size;
        return size <= 0 || from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(from + size, all.size()));
    }

    /** The videos as the app reads them, with the user's wish flag when a user is given. */
    private String array(List<JSONObject> list, String user) throws JSONException {
        JSONArray out = new JSONArray();
        for (JSONObject video : list) {
            JSONObject copy = new JSONObject(video.toString());
            copy.remove("Banner");
            copy.put("ChannelAvatar", url() + video.getString("ChannelAvatar"));
            if (user != null) {
                copy.put("inWishList", wishList(user).contains(video.getString("Id")) ? "1" : "0");
            }
            out.put(copy);
        }
        return out.toString();
    }

    private Set<String> wishList(String user) {
        return wishLists.computeIfAbsent(String.valueOf(user), u -> new LinkedHashSet<>());
    }

    private JSONObject video(String id) {
        for (JSONObject video : videos) {
            if (video.optString("Id").equals(id)) {
                return video;
            }
        }
        return null;
    }

    private JSONObject userWith(String key, String value) {
        for (JSONObject user : users) {
            if (value != null && user.optString(key).equalsIgnoreCase(value)) {
                return user;
            }
        }
        return null;
    }

    private static String userJson(JSONObject user) throws JSONException {
        JSONObject out = new JSONObject(user.toString());
        out.remove("Phone");
        return out.toString();
    }

    private static int parse(String number, int fallback) {
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
