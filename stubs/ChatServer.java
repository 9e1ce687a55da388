/*
 * Stand-in for the chat server, which can't be had: a small HTTP server that keeps its users,
 * friendships, queued messages, sticker groups and a feed of what they did in memory and answers the requests the
 * client's network classes make. Run with: java stubs/ChatServer.java [port] (default 8080).
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;

public class ChatServer {
    static final Map<Long, String> names = new TreeMap<>();
    /** user -> (other user -> relation: 3 friend, 1 request received) */
    static final Map<Long, Map<Long, Integer>> relations = new HashMap<>();
    static final Map<Long, List<byte[]>> inbox = new HashMap<>();
    /** "to:from" -> the greeting, shown as the sender's status in the receiver's contacts */
    static final Map<String, String> greetings = new HashMap<>();
    /** the group chats joined, and those the users are invited to (listed after them) */
    static final Set<Long> groups = new TreeSet<>(List.of(10L, 11L)), invites = new TreeSet<>(List.of(12L));
    /** the sticker store: group name -> its stickers' names; a group's id is its place, from 1 */
    static final Map<String, List<String>> stickerGroups = new LinkedHashMap<>();
    /** the feed's items, newest last: a friendship, a greeting (a comment link), a new name (a photo link) */
    static final List<String> feed = new ArrayList<>();

    static void post(int type, String name, String text) {
        feed.add("{\"id\":" + (feed.size() + 1) + ",\"type\":" + type + ",\"name\":\"" + quote(name) + "\",\"text\":\"" + quote(text) + "\"}");
    }

    static String quote(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        for (long id = 1; id <= 4; id++) names.put(id, "User " + id);
        stickerGroups.put("Smiles", List.of("smile", "wink", "laugh"));
        stickerGroups.put("Animals", List.of("cat", "dog"));
        relate(1, 2, 3);
        relate(1, 3, 1);
        relate(2, 3, 3);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ChatServer::handle);
        server.start();
        System.out.println("chat server stand-in on port " + port);
    }

    /** a user's phone number, country code 84 first: user 2 has 84900000002 (written 0900000002) */
    static String phone(long uid) {
        return String.format("849%08d", uid);
    }

    static void relate(long a, long b, int type) {
        relations.computeIfAbsent(a, k -> new TreeMap<>()).put(b, type);
        if (type == 3) relations.computeIfAbsent(b, k -> new TreeMap<>()).put(a, 3);
    }

    static long user(Map<String, String> q) {
        String key = q.getOrDefault("session_key", "");
        return key.startsWith("k") ? Long.parseLong(key.substring(1)) : 0;
    }

    static synchronized void handle(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String p : raw == null ? new String[0] : raw.split("&")) {
            int i = p.indexOf('=');
            if (i > 0) q.put(p.substring(0, i), URLDecoder.decode(p.substring(i + 1), StandardCharsets.UTF_8));
        }
        byte[] body = ex.getRequestBody().readAllBytes();
        String path = ex.getRequestURI().getPath();
        System.out.println(ex.getRequestMethod() + " " + path);
        long me = user(q), id = Long.parseLong(q.getOrDefault("id", "0").replaceAll("\\D", "0"));
        Map<Long, Integer> mine = relations.computeIfAbsent(me, k -> new TreeMap<>());
        String answer = "{\"error_code\":0}";
        byte[] bytes = null;
        if (path.equals("/login")) {
            long uid = Long.parseLong(q.get("uid"));
            answer = names.containsKey(uid) ? "{\"error_code\":0,\"session_key\":\"k" + uid + "\",\"uid\":" + uid + ",\"dpn\":\"" + names.get(uid) + "\"}" : "{\"error_code\":-1}";
        } else if (path.equals("/contacts")) {
            StringBuilder sb = new StringBuilder("{\"error_code\":0,\"data\":[");
            for (Map.Entry<Long, Integer> e : mine.entrySet()) {
                if (sb.charAt(sb.length() - 1) == '}') sb.append(',');
                sb.append("{\"uid\":").append(e.getKey()).append(",\"dpn\":\"").append(names.get(e.getKey()))
                        .append("\",\"type\":").append(e.getValue()).append(",\"status\":\"")
                        .append(greetings.getOrDefault(me + ":" + e.getKey(), "")).append("\",\"avt\":\"/contact?id=").append(e.getKey()).append("\"}");
            }
            answer = sb.append("]}").toString();
        } else if (path.equals("/friend/accept") && mine.get(id) != null) {
            relate(me, id, 3);
            post(0, names.get(me) + " and " + names.get(id) + " are friends", names.get(me) + " and " + names.get(id) + " are friends");
        } else if (path.equals("/friend/refuse") || path.equals("/friend/remove")) {
            answer = mine.remove(id) == null ? "{\"error_code\":-404}" : answer;
            relations.computeIfAbsent(id, k -> new TreeMap<>()).remove(me);
        } else if (path.equals("/friend/greet")) {
            relations.computeIfAbsent(id, k -> new TreeMap<>()).putIfAbsent(me, 1);
            greetings.put(id + ":" + me, q.getOrDefault("value", ""));
            post(2, names.get(me) + " greeted " + names.get(id), "<a href=\"zm://Profile/" + me + "\">" + names.get(me) + "</a> <a href=\"zm://Comment/"
                    + me + "/" + id + "/" + feed.size() + "\">" + q.getOrDefault("value", "") + "</a>");
        } else if (path.equals("/groups")) {
            StringBuilder sb = new StringBuilder("{\"error_code\":0,\"data\":[");
            List<Long> listed = new ArrayList<>(groups);
            listed.addAll(invites);
            for (long g : listed) sb.append(sb.charAt(sb.length() - 1) == '}' ? "," : "").append("{\"id\":").append(g).append(",\"name\":\"Group ").append(g).append("\",\"cate_id\":130,\"total_member\":3}");
            answer = sb.append("]}").toString();
        } else if (path.startsWith("/group/")) {
            boolean invited = invites.remove(id);
            if (path.endsWith("accept") && invited) groups.add(id);
            answer = invited || (!path.endsWith("accept") && !path.endsWith("decline") && groups.remove(id)) ? answer : "{\"error_code\":-404}";
        } else if (path.equals("/api/contact/searchProfile")) {
            String who = q.getOrDefault("idornum", "");
            Long uid = null;
            for (long u : names.keySet()) if (who.equals(String.valueOf(u)) || who.equals(phone(u))) uid = u;
            answer = uid != null ? "{\"error_code\":0,\"data\":{\"uid\":" + uid + ",\"dpn\":\"" + names.get(uid) + "\",\"ged\":0,\"phone\":\"" + phone(uid) + "\",\"avt\":\"/contact?id=" + uid + "\"}}" : "{\"error_code\":-404}";
        } else if (path.equals("/api/update.UpdateAccount")) {
            names.put(me, q.getOrDefault("full_name", names.get(me)));
            post(1, names.get(me) + " changed the profile", "<a href=\"zm://Photo/" + me + "/" + me + "\">" + names.get(me) + "</a>");
        } else if (path.equals("/feed")) {
            answer = "[" + String.join(",", feed) + "]";
        } else if (path.equals("/stickers")) {
            StringBuilder sb = new StringBuilder("{\"groups\":[");
            for (Map.Entry<String, List<String>> g : stickerGroups.entrySet()) {
                if (sb.charAt(sb.length() - 1) == '}') sb.append(',');
                sb.append("{\"id\":").append(new ArrayList<>(stickerGroups.keySet()).indexOf(g.getKey()) + 1).append(",\"name\":\"").append(g.getKey())
                        .append("\",\"stickers\":[\"").append(String.join("\",\"", g.getValue())).append("\"]}");
            }
            answer = sb.append("]}").toString();
        } else if (path.equals("/poll")) {
            List<byte[]> list = inbox.getOrDefault(Long.parseLong(q.getOrDefault("uid", "0")), new ArrayList<>());
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(buf);
            out.writeInt(list.size());
            for (byte[] m : list) { out.writeInt(m.length); out.write(m); }
            list.clear();
            bytes = buf.toByteArray();
        } else if (path.equals("/resource") || path.equals("/contact")) {
            // a picture of its own for each id: a square in a colour worked out from the id
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(32, 32, java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 32; x++) for (int y = 0; y < 32; y++) img.setRGB(x, y, (int) (id * 0x3F1D7B) & 0xFFFFFF);
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", buf);
            bytes = buf.toByteArray();
        } else if (q.containsKey("to") && body.length > 0) {
            inbox.computeIfAbsent(Long.parseLong(q.get("to")), k -> new ArrayList<>()).add(body);
        } else if (!path.equals("/ping") && !path.equals("/keepalive") && !path.equals("/status")) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        if (bytes == null) bytes = answer.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(200, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }
}
