// Stand-in backend (stub server): push messages (list, read, delete, detail, unread count), the care message types on and off, the app's version check with its package download, the H5 page addresses and pages, and the app's visit and analytics records.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static stubserver.StubServer.obj;

/**
 * State seeded from stubs/server/messages.json (-Dstubserver.messagesData=PATH for another file),
 * kept per server. A message belongs to one user (its "userid", not sent to the app); status 0 is
 * unread, 1 read. The care types a user closed are kept per user and answered as "reject": true.
 * The update package and the H5 pages are served by GET at download/acuramanager.apk and h5/TYPE.
 */
final class MessagesHandlers {
    static final String PACKAGE_PATH = "download/acuramanager.apk";
    private static final int PAGE_SIZE = 20;

    private final JsonObject seed;
    /** msgId -> message (with its userid), in seed order. */
    private final Map<String, JsonObject> messages = new LinkedHashMap<>();
    /** userid -> closed care type ids. */
    private final Map<String, Set<String>> closedTypes = new HashMap<>();
    /** What the app recorded: visits (hk/uservisitlog/add) and analytics (analytics/record/add, analytics/form/add). */
    final List<JsonObject> records = new ArrayList<>();

    private MessagesHandlers(JsonObject seed) {
        this.seed = seed;
        for (JsonElement e : seed.getAsJsonArray("messages")) {
            JsonObject message = e.getAsJsonObject();
            messages.put(State.str(message, "msgId"), message);
        }
    }

    static void register(final StubServer server) {
        final MessagesHandlers h = new MessagesHandlers(State.seed("messages.json", "stubserver.messagesData"));
        server.records = h.records;

        // GetMsgListDTO {vin, pagesize, pageindex, status}: vin carries the categories, "system,care" or "alarm".
        server.post("msg/pushmsg/getlist", true, c -> {
            Set<String> categories = new HashSet<>(Arrays.asList(c.need("vin", "消息类型").split(",")));
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject message : h.messagesOf(c.session().userid)) {
                if (categories.contains(State.str(message, "msgCategory"))) {
                    mine.add(message);
                }
            }
            mine.sort((a, b) -> State.str(b, "addTime").compareTo(State.str(a, "addTime")));
            int size = State.intOf(c.data, "pagesize") > 0 ? State.intOf(c.data, "pagesize") : PAGE_SIZE;
            int index = Math.max(1, State.intOf(c.data, "pageindex"));
            JsonArray page = new JsonArray();
            for (int i = (index - 1) * size; i < Math.min(mine.size(), index * size); i++) {
                page.add(view(mine.get(i)));
            }
            return obj("totalpage", (mine.size() + size - 1) / size, "messagelist", page);
        });

        // MsgDetailDTO {msgId}
        server.post("msg/pushmsg/read", true, c -> {
            h.messageOf(c.session().userid, c.need("msgId", "消息ID")).addProperty("status", 1);
            return null;
        });

        // MsgDetailDTO {msgId}
        server.post("msg/pushmsg/get", true, c ->
                obj("pushMsg", view(h.messageOf(c.session().userid, c.need("msgId", "消息ID")))));

        // MsgDeleteDTO {msgIds}: ids joined by commas.
        server.post("msg/pushmsg/delete", true, c -> {
            List<String> ids = new ArrayList<>();
            for (String id : c.need("msgIds", "消息ID").split(",")) {
                if (!id.trim().isEmpty()) {
                    h.messageOf(c.session().userid, id.trim());
                    ids.add(id.trim());
                }
            }
            for (String id : ids) {
                h.messages.remove(id);
            }
            return null;
        });

        server.post("msg/pushmsg/unread/count", true, c -> {
            int count = 0;
            for (JsonObject message : h.messagesOf(c.session().userid)) {
                if (State.intOf(message, "status") == 0) {
                    count++;
                }
            }
            return obj("count", count);
        });

        // MsgTypeDTO {dealercode, ids}: the care types the dealer sends, each with whether this user closed it.
        server.post("dealer/caretype/get", true, c -> {
            Set<String> closed = h.closedOf(c.session().userid);
            JsonArray list = new JsonArray();
            for (JsonElement e : h.seed.getAsJsonArray("careTypes")) {
                JsonObject type = e.getAsJsonObject().deepCopy();
                type.addProperty("reject", closed.contains(State.str(type, "typeId")));
                list.add(type);
            }
            return obj("caretypelist", list);
        });

        // MsgTypeDTO {dealercode, ids}: ids = the care type to receive again.
        server.post("dealer/caretype/open", true, c -> {
            h.closedOf(c.session().userid).remove(h.careType(c.need("ids", "消息类型")));
            return null;
        });

        // MsgTypeDTO {dealercode, ids}: ids = the care type to stop receiving.
        server.post("dealer/caretype/close", true, c -> {
            h.closedOf(c.session().userid).add(h.careType(c.need("ids", "消息类型")));
            return null;
        });

        // The newest release; its package is served at PACKAGE_PATH.
        server.post("mobile/version/get", false, c -> {
            JsonObject appclient = h.seed.getAsJsonObject("appclient").deepCopy();
            appclient.addProperty("downloadurl", server.url() + PACKAGE_PATH);
            return obj("appclient", appclient);
        });
        server.file(PACKAGE_PATH, "application/vnd.android.package-archive", packageBytes(h.seed));

        // Html5DTO {pageId, userType, dealerCode}: the address of an H5 page by its type.
        server.post("mobile/html5/get", true, c -> obj("url", h.pageUrl(server, c.need("pageId", "页面类型"), "")));

        // CollectIntegralDTO {}: the points page (type G).
        server.post("userIntegral/html5/get", true, c -> obj("url", h.pageUrl(server, "G", "")));

        // LocationDTO {lat, lng}: the online road rescue page (type F) for that place.
        server.post("mobile/roadrescue/get", true, c ->
                obj("url", h.pageUrl(server, "F", "?lat=" + c.str("lat") + "&lng=" + c.str("lng"))));

        for (Map.Entry<String, JsonElement> page : h.seed.getAsJsonObject("h5Pages").entrySet()) {
            server.file("h5/" + page.getKey(), "text/html; charset=utf-8", pageHtml(page.getValue().getAsString()));
        }

        // HkUserVisitLogDTO {adId}
        server.post("hk/uservisitlog/add", false, c -> h.record("visit", c));
        // RecordAnalyticsDTO {conversationId, modelName, subModelName, appSource, startTime, endTime}
        server.post("analytics/record/add", false, c -> h.record("behavior", c));
        server.post("analytics/form/add", false, c -> h.record("form", c));
    }

    private List<JsonObject> messagesOf(String userid) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject message : messages.values()) {
            if (userid.equals(State.str(message, "userid"))) {
                mine.add(message);
            }
        }
        return mine;
    }

    private JsonObject messageOf(String userid, String msgId) {
        JsonObject message = messages.get(msgId);
        if (message == null || !userid.equals(State.str(message, "userid"))) {
            throw new ApiError(ApiError.NOT_FOUND, "消息不存在");
        }
        return message;
    }

    private Set<String> closedOf(String userid) {
        return closedTypes.computeIfAbsent(userid, k -> new HashSet<>());
    }

    private String careType(String typeId) {
        for (JsonElement e : seed.getAsJsonArray("careTypes")) {
            if (typeId.equals(State.str(e.getAsJsonObject(), "typeId"))) {
                return typeId;
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "消息类型不存在");
    }

    private String pageUrl(StubServer server, String type, String query) {
        if (!seed.getAsJsonObject("h5Pages").has(type)) {
            throw new ApiError(ApiError.NOT_FOUND, "页面不存在");
        }
        return server.url() + "h5/" + type + query;
    }

    private Object record(String kind, Call c) {
        JsonObject entry = c.data.deepCopy();
        entry.addProperty("kind", kind);
        entry.addProperty("userid", State.str(c.header, "userid"));
        records.add(entry);
        return null;
    }

    /** A message as the app reads it (PushMsg): without the server's owner link. */
    private static JsonObject view(JsonObject message) {
        JsonObject view = message.deepCopy();
        view.remove("userid");
        return view;
    }

    /** A small zip standing for the release's package: its manifest names the release. */
    private static byte[] packageBytes(JsonObject seed) {
        JsonObject appclient = seed.getAsJsonObject("appclient");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
            // Only META-INF/MANIFEST.MF is written, with no AndroidManifest.xml or code. The file
            // downloads with the APK content type, but Android's package installer rejects it as
            // an unparsable package.
            zip.write(("Manifest-Version: 1.0\nImplementation-Title: " + State.str(appclient, "appname")
                    + "\nImplementation-Version: " + State.str(appclient, "version") + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }

    /** An H5 page with its title; the app's JS bridge (WebViewJavascriptBridge) is there once loaded. */
    private static byte[] pageHtml(String title) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1></body></html>";
        return html.getBytes(StandardCharsets.UTF_8);
    }
}
