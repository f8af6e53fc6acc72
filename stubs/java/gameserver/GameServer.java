// Stands in for the game's server: games, songs, album art, player records and high scores,
// served over HTTP from the seed data in stubs/data/ and kept in memory.
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class GameServer {

    private final HttpServer server;
    private final File dataDir;
    private final Random random = new Random();
    private final Map<String, Map<String, Object>> songs = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> users = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> scores = new HashMap<>();

    private GameServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        for (Object o : list(dataDir, "songs.json", "songs")) {
            Map<String, Object> s = map(o);
            songs.put((String) s.get("id"), s);
            scores.put((String) s.get("genre"), new ArrayList<>());
        }
        scores.put("all", new ArrayList<>());
        for (Object o : list(dataDir, "users.json", "users")) {
            Map<String, Object> u = map(o);
            users.put((String) u.get("id"), u);
        }
        for (Object o : list(dataDir, "scores.json", "scores")) {
            Map<String, Object> s = map(o);
            addScore((String) s.get("genre"), (String) s.get("gamer"), Long.parseLong((String) s.get("score")));
        }
        server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static GameServer start(int port) {
        try {
            return new GameServer(port, new File(System.getProperty("gameserver.data", "stubs/data")));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 18089);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String[] parts = ex.getRequestURI().getPath().split("/");
            String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
            String key = parts.length == 3 ? parts[2] : "";
            switch (ex.getRequestMethod() + " " + (parts.length == 3 ? parts[1] : "")) {
                case "GET games" -> games(ex, base, key);
                case "GET songs" -> song(ex, base, key);
                case "GET art" -> art(ex, key);
                case "GET users" -> getUser(ex, key);
                case "PUT users" -> putUser(ex, key);
                case "GET scores" -> getScores(ex, key);
                case "POST scores" -> postScore(ex, key);
                default -> error(ex, 404, "Not found");
            }
        } catch (RuntimeException e) {
            error(ex, 400, "Bad request");
        } finally {
            ex.close();
        }
    }

    private void games(HttpExchange ex, String base, String slug) throws IOException {
        if (!scores.containsKey(slug)) { error(ex, 404, "Genre not found"); return; }
        List<Map<String, Object>> pool = new ArrayList<>();
        for (Map<String, Object> s : songs.values())
            if (slug.equals("all") || slug.equals(s.get("genre"))) pool.add(s);
        Collections.shuffle(pool, random);
        int n = Math.min(intParam(ex, "rounds", 6), pool.size());
        List<Object> rounds = new ArrayList<>();
        for (Map<String, Object> song : pool.subList(0, n)) {
            List<Map<String, Object>> choices = new ArrayList<>(pool);
            choices.remove(song);
            Collections.shuffle(choices, random);
            choices = new ArrayList<>(choices.subList(0, 4));
            choices.add(song);
            Collections.shuffle(choices, random);
            List<Object> labels = new ArrayList<>();
            for (Map<String, Object> c : choices) labels.add(c.get("artist") + " - " + c.get("name"));
            rounds.add(obj("song", base + "songs/" + song.get("id"), "choices", labels, "correct", choices.indexOf(song)));
        }
        send(ex, 200, obj("rounds", rounds));
    }

    private void song(HttpExchange ex, String base, String id) throws IOException {
        Map<String, Object> s = songs.get(id);
        if (s == null) { error(ex, 404, "Song not found"); return; }
        send(ex, 200, obj("id", id, "artist", s.get("artist"), "name", s.get("name"), "album", s.get("album"),
                "genre", s.get("genre"), "buyUrl", base + "store/" + id, "previewUrl", base + "previews/" + id + ".mp3",
                "artUrl", base + "art/" + s.get("art")));
    }

    private void art(HttpExchange ex, String file) throws IOException {
        File f = new File(dataDir, "art/" + file);
        if (!f.isFile()) { error(ex, 404, "Art not found"); return; }
        ex.getResponseHeaders().set("Content-Type", "image/png");
        write(ex, 200, Files.readAllBytes(f.toPath()));
    }

    private void getUser(HttpExchange ex, String id) throws IOException {
        Map<String, Object> u = users.get(id);
        if (u == null) error(ex, 404, "User not found");
        else send(ex, 200, obj("user", u));
    }

    private void putUser(HttpExchange ex, String id) throws IOException {
        Map<String, Object> in = map(map(new Json(body(ex)).value()).get("user"));
        Object handle = in.get("handle");
        if (!(handle instanceof String) || ((String) handle).trim().isEmpty()) { error(ex, 400, "Handle required"); return; }
        for (Map<String, Object> u : users.values())
            if (!u.get("id").equals(id) && handle.equals(u.get("handle"))) {
                error(ex, 409, "Duplicate User Name");
                return;
            }
        Object platform = in.get("platform");
        Map<String, Object> u = obj("id", id, "handle", handle, "platform", platform != null ? platform : "Android");
        users.put(id, u);
        send(ex, 200, obj("user", u));
    }

    private void getScores(HttpExchange ex, String slug) throws IOException {
        List<Map<String, Object>> list = scores.get(slug);
        if (list == null) { error(ex, 404, "Genre not found"); return; }
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> s : list.subList(0, Math.min(Math.max(intParam(ex, "limit", 20), 0), list.size())))
            out.add(obj("gamer", s.get("gamer"), "score", String.valueOf(s.get("score"))));
        send(ex, 200, obj("scores", out));
    }

    private void postScore(HttpExchange ex, String slug) throws IOException {
        if (!scores.containsKey(slug)) { error(ex, 404, "Genre not found"); return; }
        String uid = tokenUid(ex.getRequestHeaders().getFirst("Authorization"));
        if (uid == null) { error(ex, 401, "Unauthorized"); return; }
        long score = Long.parseLong(String.valueOf(map(new Json(body(ex)).value()).get("score")).trim());
        Map<String, Object> u = users.get(uid);
        addScore(slug, u != null ? (String) u.get("handle") : uid, score);
        send(ex, 200, obj("status", "ok"));
    }

    private static String tokenUid(String auth) {
        try {
            String[] jwt = auth.substring("Bearer ".length()).trim().split("\\.");
            Object uid = map(new Json(new String(Base64.getUrlDecoder().decode(jwt[1]), StandardCharsets.UTF_8)).value()).get("uid");
            return uid instanceof String && !((String) uid).isEmpty() ? (String) uid : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void addScore(String slug, String gamer, long score) {
        List<Map<String, Object>> list = scores.get(slug);
        int i = 0;
        while (i < list.size() && (Long) list.get(i).get("score") >= score) i++;
        list.add(i, obj("gamer", gamer, "score", score));
    }

    private static int intParam(HttpExchange ex, String name, int fallback) {
        String q = ex.getRequestURI().getQuery();
        if (q != null)
            for (String p : q.split("&"))
                if (p.startsWith(name + "=")) return Integer.parseInt(p.substring(name.length() + 1));
        return fallback;
    }

    private static String body(HttpExchange ex) throws IOException {
        return new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void error(HttpExchange ex, int status, String message) throws IOException {
        send(ex, status, obj("error", obj("message", message)));
    }

    private static void send(HttpExchange ex, int status, Object body) throws IOException {
        StringBuilder sb = new StringBuilder();
        writeJson(sb, body);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        write(ex, status, sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void write(HttpExchange ex, int status, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object o) {
        return (Map<String, Object>) o;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(File dir, String file, String key) throws IOException {
        String text = new String(Files.readAllBytes(new File(dir, file).toPath()), StandardCharsets.UTF_8);
        return (List<Object>) map(new Json(text).value()).get(key);
    }

    private static void writeJson(StringBuilder sb, Object v) {
        if (v instanceof Map || v instanceof List) {
            boolean isMap = v instanceof Map;
            sb.append(isMap ? '{' : '[');
            for (Object o : isMap ? ((Map<?, ?>) v).entrySet() : (List<?>) v) {
                if (isMap) {
                    writeJson(sb, ((Map.Entry<?, ?>) o).getKey());
                    sb.append(':');
                    o = ((Map.Entry<?, ?>) o).getValue();
                }
                writeJson(sb, o);
                sb.append(',');
            }
            if (sb.charAt(sb.length() - 1) == ',') sb.setLength(sb.length() - 1);
            sb.append(isMap ? '}' : ']');
        } else if (v instanceof String) {
            sb.append('"');
            for (char c : ((String) v).toCharArray()) {
                if (c == '"' || c == '\\') sb.append('\\').append(c);
                else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                else sb.append(c);
            }
            sb.append('"');
        } else {
            sb.append(v);
        }
    }

    /** A minimal JSON reader: objects become LinkedHashMaps, arrays ArrayLists, numbers Longs. */
    private static final class Json {
        private final String s;
        private int i;

        Json(String s) {
            this.s = s;
        }

        Object value() {
            skip();
            char c = s.charAt(i);
            if (c == '{' || c == '[') {
                Map<String, Object> m = new LinkedHashMap<>();
                List<Object> l = new ArrayList<>();
                char end = c == '{' ? '}' : ']';
                i++;
                skip();
                if (s.charAt(i) != end) {
                    do {
                        if (c == '[') l.add(value());
                        else {
                            String k = (String) value();
                            skip();
                            if (s.charAt(i++) != ':') throw new IllegalArgumentException("Bad JSON");
                            m.put(k, value());
                        }
                        skip();
                    } while (s.charAt(i++) == ',');
                    i--;
                }
                if (s.charAt(i++) != end) throw new IllegalArgumentException("Bad JSON");
                return c == '{' ? m : l;
            }
            if (c == '"') {
                StringBuilder sb = new StringBuilder();
                i++;
                while ((c = s.charAt(i++)) != '"') {
                    if (c == '\\') {
                        c = s.charAt(i++);
                        if (c == 'u') { c = (char) Integer.parseInt(s.substring(i, i + 4), 16); i += 4; }
                        else if (c == 'n' || c == 't' || c == 'r') c = c == 'n' ? '\n' : c == 't' ? '\t' : '\r';
                    }
                    sb.append(c);
                }
                return sb.toString();
            }
            int start = i;
            while (i < s.length() && "{}[],: \t\r\n".indexOf(s.charAt(i)) < 0) i++;
            String word = s.substring(start, i);
            return word.equals("null") ? null : word.matches("true|false") ? (Object) Boolean.valueOf(word) : Long.valueOf(word);
        }

        private void skip() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }
    }
}
