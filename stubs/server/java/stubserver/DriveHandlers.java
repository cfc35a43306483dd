// Stand-in backend (stub server): drive reports, tracks and ranking with likes; travel notes (list, tags, detail, write, publish, delete, like) and their ranking; file upload.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;


import static stubserver.StubServer.obj;

/**
 * State seeded from stubs/server/drive.json (-Dstubserver.driveData=PATH for another file), kept
 * per server. A trip is the list of track points its mirror (deviceid = IMEI) recorded; its
 * report, score, harsh-driving events and track string are worked out from those points. Likes of
 * the drive ranking are kept as target -> set of likers; a travel note keeps its likers the same
 * way. Relative image paths of the seed and uploaded files are served by the stub and answered as
 * absolute URLs.
 */
final class DriveHandlers {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    /** Harsh acceleration or braking: at least this many km/h gained or lost per second. */
    private static final double HARSH_KMH_PER_SECOND = 0.8;
    /** Sharp turn: the heading changes by at least this many degrees between two points at speed. */
    private static final int SHARP_TURN_DEGREES = 60;
    private static final int SHARP_TURN_MIN_SPEED = 20;
    private static final int TOUR_DRAFT = 0;
    private static final int TOUR_PUBLISHED = 1;

    private final StubServer server;
    private final State st;
    private final List<JsonObject> trips = new ArrayList<>();
    private final Map<String, JsonObject> rankers = new LinkedHashMap<>();
    private final Map<String, Set<String>> praises = new HashMap<>();
    private final JsonArray tourTags;
    private final JsonObject drivers;
    private final Map<String, JsonObject> tours = new LinkedHashMap<>();
    private int nextTour = 1;
    private int nextFile = 1;

    private DriveHandlers(StubServer server, JsonObject seed) {
        this.server = server;
        this.st = server.state();
        for (JsonElement e : seed.getAsJsonArray("trips")) {
            trips.add(e.getAsJsonObject());
        }
        trips.sort(Comparator.comparing(this::startTime));
        for (JsonElement e : seed.getAsJsonArray("rankers")) {
            rankers.put(State.str(e.getAsJsonObject(), "appUserId"), e.getAsJsonObject());
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("praises").entrySet()) {
            praises.put(e.getKey(), strings(e.getValue().getAsJsonArray()));
        }
        tourTags = seed.getAsJsonArray("tourTags");
        drivers = seed.getAsJsonObject("drivers");
        for (JsonElement e : seed.getAsJsonArray("tours")) {
            JsonObject tour = e.getAsJsonObject();
            tours.put(State.str(tour, "tourId"), tour);
            servePage(tour);
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("images").entrySet()) {
            server.file(e.getKey(), "image/png", State.png(Color.decode(e.getValue().getAsString())));
        }
    }

    static void register(StubServer server) {
        DriveHandlers h = new DriveHandlers(server, State.seed("drive.json", "stubserver.driveData"));

        // GetReportDTO {tripid, imei, addTime}: an empty tripid asks for the mirror's latest trip.
        server.post("rearviewmirror/drive/onereport/get", true, h::oneReport);
        // GetReportDTO {tripid, imei, addTime}
        server.post("rearviewmirror/drive/gettrack", true, h::track);
        // GetTrackListRequest {type, typevalue (yyyyMMdd, empty: the latest day driven), deviceid, tripcount}
        server.post("rearviewmirror/drive/statisticsreport/get", true, h::dayTrips);
        // GetMonthTrackTagRequest {monthvalue (yyyyMM01), deviceid}
        server.post("rearviewmirror/drive/monthdate/getlist", true, h::monthDays);
        // GetDriveRankDTO {rank_type}: the number of places the ranking shows.
        server.post("rearviewmirror/drive/rank/getlist", true, h::rank);
        // header only: the drivers who liked the caller.
        server.post("rearviewmirror/drive/praise/getlist", true, h::praisers);
        // PariseRankDTO {appUserId}: the driver liked or unliked.
        server.post("rearviewmirror/drive/praise/add", true, c -> h.praiseDriver(c, true));
        server.post("rearviewmirror/drive/praise/delete", true, c -> h.praiseDriver(c, false));

        // TourListGetDTO {range ("all" | "myself"), tagids ("3,7,"), pagenumber, pagesize, sort (2: by likes, else newest first)}
        server.post("tour/tourbaseinfo/list", true, h::tourList);
        server.post("tour/tourtag/list", true, c -> obj("tourinfotaglist", h.tourTags));
        // TourDetailDTO {tourId}
        server.post("tour/tourbaseinfo/detail", true, h::tourDetail);
        // TourAddDTO {tourbaseinfo, tourinfolist, tourinfotag}: a new note is a draft until released.
        server.post("tour/add", true, c -> h.saveTour(c, null));
        server.post("tour/update", true, c -> h.saveTour(c, h.ownTour(c, State.str(c.data.getAsJsonObject("tourbaseinfo"), "tourId"))));
        // TourPublishDTO / TourDeleteDTO {tourId}
        server.post("tour/release", true, c -> {
            JsonObject tour = h.ownTour(c, c.need("tourId", "游记"));
            tour.addProperty("status", TOUR_PUBLISHED);
            tour.addProperty("publishTime", LocalDateTime.now().format(TIME));
            tour.addProperty("updateTime", State.str(tour, "publishTime"));
            return null;
        });
        server.post("tour/delete", true, c -> {
            h.tours.remove(State.str(h.ownTour(c, c.need("tourId", "游记")), "tourId"));
            return null;
        });
        // TravelLikeDTO {tourId}
        server.post("tour/tourbaseinfo/praise", true, c -> h.praiseTour(c, true));
        server.post("tour/tourbaseinfo/cancelpraise", true, c -> h.praiseTour(c, false));
        // GetTraveoRankListDTO {activityIds, isAwards (1: only the notes that won a prize)}
        server.post("ranking/getlist", true, h::tourRanking);

        // ServiceManager.uploadFiles: multipart form with "messageheader" (JSON) and one "file" part per file.
        server.raw("file/upload", h::upload);
    }

    // ---- trips ----

    private LocalDateTime startTime(JsonObject trip) {
        return LocalDateTime.parse(trip.getAsJsonArray("points").get(0).getAsJsonArray().get(4).getAsString(), TIME);
    }

    private static String day(LocalDateTime time) {
        return time.format(DAY);
    }

    private List<JsonObject> tripsOf(String deviceid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject trip : trips) {
            if (deviceid != null && deviceid.equals(State.str(trip, "deviceid"))) {
                list.add(trip);
            }
        }
        return list;
    }

    private JsonObject tripOf(List<JsonObject> list, String tripid) {
        for (JsonObject trip : list) {
            if (tripid.equals(State.str(trip, "tripid"))) {
                return trip;
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "行程不存在");
    }

    private Object oneReport(Call c) {
        List<JsonObject> list = tripsOf(c.need("imei", "设备号"));
        if (list.isEmpty()) {
            return new JsonObject();
        }
        String tripid = c.str("tripid");
        JsonObject trip = tripid == null || tripid.isEmpty() ? list.get(list.size() - 1) : tripOf(list, tripid);
        int index = list.indexOf(trip);
        JsonObject previous = index > 0 ? list.get(index - 1) : null;
        JsonObject next = index < list.size() - 1 ? list.get(index + 1) : null;
        Analysis a = new Analysis(trip);
        JsonObject info = obj("currenttripid", State.str(trip, "tripid"),
                "pretripid", previous == null ? "" : State.str(previous, "tripid"),
                "preAddTime", previous == null ? "" : startTime(previous).format(TIME),
                "nexttriid", next == null ? "" : State.str(next, "tripid"),
                "nextAddTime", next == null ? "" : startTime(next).format(TIME),
                "tripreport", a.report(),
                "tripscore", obj("totalmark", String.valueOf(a.totalmark()), "safemark", String.valueOf(a.safemark()),
                        "envmark", String.valueOf(a.envmark()), "rank", rankAmongTrips(list, a.totalmark()),
                        "desc", "超过了" + beatenShare(a.totalmark()) + "%的车主"),
                "behavioranalysis", obj("speeduptimes", a.speedup.size(), "speeddowntimes", a.speeddown.size(),
                        "turnningtimes", a.turns.size(), "suggestions", a.suggestions()));
        return obj("reportInfo", info);
    }

    /** "2/4": this trip's place among the mirror's trips by total mark. */
    private String rankAmongTrips(List<JsonObject> list, int totalmark) {
        int better = 0;
        for (JsonObject other : list) {
            if (new Analysis(other).totalmark() > totalmark) {
                better++;
            }
        }
        return (better + 1) + "/" + list.size();
    }

    /** Share (0 to 100) of the ranking's drivers whose score is below the mark. */
    private int beatenShare(int totalmark) {
        if (rankers.isEmpty()) {
            return 0;
        }
        int below = 0;
        for (JsonObject ranker : rankers.values()) {
            if (ranker.get("score").getAsDouble() < totalmark) {
                below++;
            }
        }
        return below * 100 / rankers.size();
    }

    private Object track(Call c) {
        JsonObject trip = tripOf(tripsOf(c.need("imei", "设备号")), c.need("tripid", "行程"));
        Analysis a = new Analysis(trip);
        StringBuilder track = new StringBuilder();
        for (JsonElement e : trip.getAsJsonArray("points")) {
            JsonArray p = e.getAsJsonArray();
            if (track.length() > 0) {
                track.append('|');
            }
            // speed, (unused), longitude, latitude, bearing, time, (unused)
            track.append(p.get(0).getAsInt()).append("|0|").append(p.get(1).getAsString()).append('|')
                    .append(p.get(2).getAsString()).append('|').append(p.get(3).getAsInt()).append('|')
                    .append(p.get(4).getAsString()).append("|0");
        }
        JsonArray photos = new JsonArray();
        for (JsonElement e : trip.getAsJsonArray("photos")) {
            JsonObject photo = e.getAsJsonObject().deepCopy();
            photo.addProperty("photourl", server.absolute(State.str(photo, "photourl")));
            photos.add(photo);
        }
        return obj("trackreport", obj("track", track.toString()), "photos", photos,
                "intensebehavior", obj("speeduptimes", a.speedup.size(), "speeddowntimes", a.speeddown.size(),
                        "turnningtimes", a.turns.size(), "speeduppos", positions(a.speedup),
                        "speeddownpos", positions(a.speeddown), "turnningpos", positions(a.turns)));
    }

    private static JsonArray positions(List<JsonArray> points) {
        JsonArray list = new JsonArray();
        for (JsonArray p : points) {
            list.add(obj("longitude", p.get(1).getAsString(), "latitude", p.get(2).getAsString()));
        }
        return list;
    }

    private Object dayTrips(Call c) {
        List<JsonObject> list = tripsOf(c.need("deviceid", "设备号"));
        TreeSet<String> days = new TreeSet<>();
        for (JsonObject trip : list) {
            days.add(day(startTime(trip)));
        }
        String current = c.str("typevalue");
        if (current == null || current.isEmpty()) {
            current = days.isEmpty() ? LocalDate.now().format(DAY) : days.last();
        } else if (!current.matches("\\d{8}")) {
            throw new ApiError(ApiError.BAD_PARAM, "日期格式不正确");
        }
        int limit = c.data.has("tripcount") ? c.data.get("tripcount").getAsInt() : 100;
        JsonArray reports = new JsonArray();
        for (JsonObject trip : list) {
            if (current.equals(day(startTime(trip))) && reports.size() < limit) {
                reports.add(new Analysis(trip).report());
            }
        }
        String previous = days.lower(current);
        String next = days.higher(current);
        return obj("currentdate", current, "predate", previous == null ? "" : previous,
                "nextdate", next == null ? "" : next, "tripReports", reports);
    }

    private Object monthDays(Call c) {
        String month = c.need("monthvalue", "月份");
        if (!month.matches("\\d{6}(\\d{2})?")) {
            throw new ApiError(ApiError.BAD_PARAM, "月份格式不正确");
        }
        TreeSet<String> days = new TreeSet<>();
        for (JsonObject trip : tripsOf(c.need("deviceid", "设备号"))) {
            String day = day(startTime(trip));
            if (day.startsWith(month.substring(0, 6))) {
                days.add(day);
            }
        }
        return obj("datevalues", new ArrayList<>(days));
    }

    /** One trip's figures worked out from its track points. */
    private static final class Analysis {
        final JsonObject trip;
        final List<JsonArray> points = new ArrayList<>();
        final List<JsonArray> speedup = new ArrayList<>();
        final List<JsonArray> speeddown = new ArrayList<>();
        final List<JsonArray> turns = new ArrayList<>();
        double distance;
        int topspeed;

        Analysis(JsonObject trip) {
            this.trip = trip;
            for (JsonElement e : trip.getAsJsonArray("points")) {
                points.add(e.getAsJsonArray());
            }
            for (int i = 0; i < points.size(); i++) {
                JsonArray p = points.get(i);
                topspeed = Math.max(topspeed, p.get(0).getAsInt());
                if (i == 0) {
                    continue;
                }
                JsonArray q = points.get(i - 1);
                distance += metres(q, p) / 1000;
                long seconds = Duration.between(time(q), time(p)).getSeconds();
                int change = p.get(0).getAsInt() - q.get(0).getAsInt();
                if (seconds > 0 && change / (double) seconds >= HARSH_KMH_PER_SECOND) {
                    speedup.add(p);
                } else if (seconds > 0 && -change / (double) seconds >= HARSH_KMH_PER_SECOND) {
                    speeddown.add(p);
                }
                int turn = Math.abs(p.get(3).getAsInt() - q.get(3).getAsInt()) % 360;
                if (Math.min(turn, 360 - turn) >= SHARP_TURN_DEGREES && p.get(0).getAsInt() >= SHARP_TURN_MIN_SPEED) {
                    turns.add(p);
                }
            }
        }

        static LocalDateTime time(JsonArray p) {
            return LocalDateTime.parse(p.get(4).getAsString(), TIME);
        }

        /** Great-circle distance between two points, in metres. */
        static double metres(JsonArray a, JsonArray b) {
            double lat1 = Math.toRadians(a.get(2).getAsDouble());
            double lat2 = Math.toRadians(b.get(2).getAsDouble());
            double dLat = lat2 - lat1;
            double dLng = Math.toRadians(b.get(1).getAsDouble() - a.get(1).getAsDouble());
            double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                    + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
            return 2 * 6371000 * Math.asin(Math.sqrt(h));
        }

        int minutes() {
            return (int) Math.round(Duration.between(time(points.get(0)), time(points.get(points.size() - 1))).getSeconds() / 60.0);
        }

        int safemark() {
            return Math.max(0, 100 - 5 * (speedup.size() + speeddown.size() + turns.size()));
        }

        int envmark() {
            return Math.max(0, 100 - 4 * speedup.size() - Math.max(0, topspeed - 120) / 2);
        }

        int totalmark() {
            return (int) Math.round(0.6 * safemark() + 0.4 * envmark());
        }

        List<String> suggestions() {
            List<String> list = new ArrayList<>();
            if (!speedup.isEmpty()) {
                list.add("起步和超车时请平缓加速");
            }
            if (!speeddown.isEmpty()) {
                list.add("请保持安全车距，减少急刹车");
            }
            if (!turns.isEmpty()) {
                list.add("转弯前请提前减速");
            }
            if (list.isEmpty()) {
                list.add("驾驶平稳，请继续保持");
            }
            return list;
        }

        /** TripreportBean. */
        JsonObject report() {
            JsonArray first = points.get(0);
            JsonArray last = points.get(points.size() - 1);
            double km = Math.round(distance * 10) / 10.0;
            int minutes = minutes();
            return obj("tripid", State.str(trip, "tripid"), "addTime", first.get(4).getAsString(),
                    "starttime", first.get(4).getAsString(), "endtime", last.get(4).getAsString(),
                    "distance", km, "duration", minutes,
                    "averagespeed", minutes == 0 ? 0 : Math.round(km * 600 / minutes) / 10.0,
                    "topspeed", topspeed,
                    "startpositiondesc", State.str(trip, "startpositiondesc"),
                    "stoppositiondesc", State.str(trip, "stoppositiondesc"),
                    "firstposition", first.get(1).getAsString() + "," + first.get(2).getAsString(),
                    "lastposition", last.get(1).getAsString() + "," + last.get(2).getAsString(),
                    "rapidlyuptimes", speedup.size(), "rapidlydowntimes", speeddown.size(),
                    "rapidlyturntimes", turns.size(), "safemark", safemark(), "envmark", envmark(),
                    "totalmark", totalmark(), "score", (double) totalmark());
        }
    }

    // ---- drive ranking and likes ----

    private JsonObject rankRow(String caller, JsonObject ranker) {
        String id = State.str(ranker, "appUserId");
        Set<String> likers = praises.getOrDefault(id, new LinkedHashSet<>());
        return obj("appUserId", id, "nickname", State.str(ranker, "nickname"),
                "iconurl", server.absolute(State.str(ranker, "iconurl")), "score", ranker.get("score"),
                "vehiclemode", State.str(ranker, "vehiclemode"), "praisenum", likers.size(),
                "ispraise", likers.contains(caller));
    }

    private List<JsonObject> rankedDrivers() {
        List<JsonObject> list = new ArrayList<>(rankers.values());
        list.sort(Comparator.comparingDouble((JsonObject r) -> r.get("score").getAsDouble()).reversed());
        return list;
    }

    private Object rank(Call c) {
        int places = c.data.has("rank_type") ? c.data.get("rank_type").getAsInt() : 0;
        if (places <= 0) {
            throw new ApiError(ApiError.BAD_PARAM, "排行类型不正确");
        }
        String caller = c.session().userid;
        List<JsonObject> ranked = rankedDrivers();
        JsonArray rows = new JsonArray();
        JsonObject me = obj("score", 0, "rank", 0);
        for (int i = 0; i < ranked.size(); i++) {
            if (caller.equals(State.str(ranked.get(i), "appUserId"))) {
                me = obj("score", ranked.get(i).get("score"), "rank", i + 1);
            }
            if (i < places) {
                rows.add(rankRow(caller, ranked.get(i)));
            }
        }
        return obj("currentUserInfo", me, "usertriprankinfos", rows);
    }

    private Object praisers(Call c) {
        String caller = c.session().userid;
        JsonArray rows = new JsonArray();
        for (String liker : praises.getOrDefault(caller, new LinkedHashSet<>())) {
            JsonObject ranker = rankers.get(liker);
            if (ranker == null) {
                JsonObject user = st.users.get(liker);
                ranker = obj("appUserId", liker, "nickname", user == null ? "" : State.str(user, "nickname"),
                        "iconurl", user == null ? "" : State.str(user, "iconurl"), "score", 0, "vehiclemode", "");
            }
            rows.add(rankRow(caller, ranker));
        }
        return obj("usertriprankinfos", rows);
    }

    private Object praiseDriver(Call c, boolean like) {
        String caller = c.session().userid;
        String target = c.need("appUserId", "车主");
        if (!rankers.containsKey(target) && !st.users.containsKey(target)) {
            throw new ApiError(ApiError.NOT_FOUND, "车主不存在");
        }
        if (target.equals(caller)) {
            throw new ApiError(ApiError.BAD_PARAM, "不能给自己点赞");
        }
        Set<String> likers = praises.computeIfAbsent(target, k -> new LinkedHashSet<>());
        if (like && !likers.add(caller)) {
            throw new ApiError(ApiError.BAD_PARAM, "已经点过赞了");
        }
        if (!like && !likers.remove(caller)) {
            throw new ApiError(ApiError.BAD_PARAM, "还没有点赞");
        }
        return null;
    }

    // ---- travel notes ----

    private JsonObject tourOf(String tourId) {
        JsonObject tour = tourId == null ? null : tours.get(tourId);
        if (tour == null) {
            throw new ApiError(ApiError.NOT_FOUND, "游记不存在");
        }
        return tour;
    }

    private JsonObject ownTour(Call c, String tourId) {
        JsonObject tour = tourOf(tourId);
        if (!c.session().userid.equals(State.str(tour, "userId"))) {
            throw new ApiError(ApiError.NOT_OWNER, "只能修改自己的游记");
        }
        return tour;
    }

    /** A note's author as {nickname, iconurl, dealername}: an app user, or a seed driver. */
    private JsonObject author(JsonObject tour) {
        String id = State.str(tour, "userId");
        JsonObject user = st.users.get(id);
        if (user != null) {
            return obj("nickname", State.str(user, "nickname"), "iconurl", State.str(user, "iconurl"),
                    "dealername", State.str(user, "dealername"));
        }
        JsonObject driver = drivers.has(id) ? drivers.getAsJsonObject(id) : new JsonObject();
        return driver;
    }

    private Set<String> likers(JsonObject tour) {
        return strings(tour.getAsJsonArray("praisedBy"));
    }

    private String tourUrl(JsonObject tour) {
        return server.url() + "tour/" + State.str(tour, "tourId") + ".html";
    }

    /** TourBaseInfo as the caller sees it. */
    private JsonObject baseInfo(String caller, JsonObject tour) {
        JsonObject author = author(tour);
        Set<String> likers = likers(tour);
        JsonObject info = tour.getAsJsonObject("info");
        return obj("tourId", State.str(tour, "tourId"), "tourUrl", tourUrl(tour),
                "coveUrl", server.absolute(State.str(tour, "coveUrl")), "iconUrl", server.absolute(State.str(author, "iconurl")),
                "title", State.str(tour, "title"), "address", State.str(tour, "address"),
                "publishTime", State.str(tour, "publishTime"), "userId", State.str(tour, "userId"),
                "userNickName", State.str(author, "nickname"), "tags", State.str(tour, "tags"),
                "status", tour.get("status").getAsInt(), "addTime", State.str(tour, "addTime"),
                "updateTime", State.str(tour, "updateTime"), "praise", likers.contains(caller) ? 1 : 0,
                "praiseNum", likers.size(), "browseNum", tour.get("browseNum").getAsInt(), "commentNum", 0,
                "contentBody", absoluteImages(State.str(info, "content")));
    }

    private static Set<String> tagSet(String tags) {
        Set<String> set = new LinkedHashSet<>();
        if (tags != null) {
            for (String tag : tags.split("[,#]")) {
                if (!tag.trim().isEmpty()) {
                    set.add(tag.trim());
                }
            }
        }
        return set;
    }

    private Object tourList(Call c) {
        String caller = c.session().userid;
        boolean mine = "myself".equals(c.str("range"));
        Set<String> wanted = tagSet(c.str("tagids"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject tour : tours.values()) {
            boolean visible = mine ? caller.equals(State.str(tour, "userId"))
                    : tour.get("status").getAsInt() == TOUR_PUBLISHED;
            Set<String> tags = tagSet(State.str(tour, "tags"));
            tags.retainAll(wanted);
            if (visible && (wanted.isEmpty() || !tags.isEmpty())) {
                list.add(tour);
            }
        }
        Comparator<JsonObject> newest = Comparator.comparing((JsonObject t) -> State.str(t, "addTime")).reversed();
        int sort = c.data.has("sort") ? c.data.get("sort").getAsInt() : 1;
        list.sort(sort == 2 ? Comparator.comparingInt((JsonObject t) -> likers(t).size()).reversed().thenComparing(newest) : newest);
        int size = c.data.has("pagesize") && c.data.get("pagesize").getAsInt() > 0 ? c.data.get("pagesize").getAsInt() : 20;
        int page = c.data.has("pagenumber") ? Math.max(1, c.data.get("pagenumber").getAsInt()) : 1;
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) {
            rows.add(baseInfo(caller, list.get(i)));
        }
        return obj("total", list.size(), "totalpage", (list.size() + size - 1) / size, "pagenumber", page,
                "tourbaseinfolist", rows);
    }

    private Object tourDetail(Call c) {
        String caller = c.session().userid;
        JsonObject tour = tourOf(c.need("tourId", "游记"));
        boolean mine = caller.equals(State.str(tour, "userId"));
        if (!mine && tour.get("status").getAsInt() != TOUR_PUBLISHED) {
            throw new ApiError(ApiError.NOT_FOUND, "游记不存在");
        }
        if (!mine) {
            tour.addProperty("browseNum", tour.get("browseNum").getAsInt() + 1);
        }
        JsonObject info = tour.getAsJsonObject("info");
        String content = absoluteImages(State.str(info, "content"));
        String text = content == null ? "" : content.replaceAll("<[^>]*>", "").trim();
        JsonObject view = obj("tourInfoId", State.str(info, "tourInfoId"), "tourId", State.str(tour, "tourId"),
                "tourUrl", tourUrl(tour), "coveUrl", server.absolute(State.str(tour, "coveUrl")),
                "iconUrl", server.absolute(State.str(author(tour), "iconurl")), "title", State.str(tour, "title"),
                "content", content, "contentBody", content,
                "desc", text.length() > 60 ? text.substring(0, 60) : text,
                "startTime", State.str(info, "startTime"), "addTime", State.str(info, "startTime"),
                "updateTime", State.str(tour, "updateTime"), "address", State.str(tour, "address"),
                "tags", State.str(tour, "tags"), "lat", info.get("lat"), "lng", info.get("lng"));
        JsonArray list = new JsonArray();
        list.add(view);
        return obj("praise", likers(tour).contains(caller) ? 1 : 0, "tourinfolist", list);
    }

    /** Adds a note (tour null) or updates the caller's own; the note's page is served at its tourUrl. */
    private Object saveTour(Call c, JsonObject tour) {
        JsonObject base = c.data.has("tourbaseinfo") && c.data.get("tourbaseinfo").isJsonObject()
                ? c.data.getAsJsonObject("tourbaseinfo") : new JsonObject();
        JsonArray infos = c.data.has("tourinfolist") && c.data.get("tourinfolist").isJsonArray()
                ? c.data.getAsJsonArray("tourinfolist") : new JsonArray();
        JsonObject sent = infos.size() > 0 ? infos.get(0).getAsJsonObject() : new JsonObject();
        String title = State.str(base, "title");
        if (title == null || title.trim().isEmpty()) {
            throw new ApiError(ApiError.BAD_PARAM, "标题不能为空");
        }
        if (State.str(sent, "content") == null || State.str(sent, "content").trim().isEmpty()) {
            throw new ApiError(ApiError.BAD_PARAM, "内容不能为空");
        }
        String now = LocalDateTime.now().format(TIME);
        if (tour == null) {
            String id;
            do {
                id = "T" + (9000 + nextTour++);
            } while (tours.containsKey(id));
            tour = obj("tourId", id, "userId", c.session().userid, "status", TOUR_DRAFT, "addTime", now,
                    "publishTime", "", "browseNum", 0, "activityIds", new JsonArray(), "awarded", false,
                    "praisedBy", new JsonArray(), "info", obj("tourInfoId", "I" + id.substring(1)));
            tours.put(id, tour);
        }
        tour.addProperty("title", title.trim());
        tour.addProperty("coveUrl", State.str(base, "coveUrl"));
        tour.addProperty("address", State.str(base, "address"));
        tour.addProperty("tags", String.join(",", tagSet(c.str("tourinfotag"))));
        tour.addProperty("updateTime", now);
        JsonObject info = tour.getAsJsonObject("info");
        info.addProperty("content", State.str(sent, "content"));
        info.addProperty("startTime", State.str(sent, "startTime"));
        info.add("lat", sent.has("lat") ? sent.get("lat") : info.get("lat"));
        info.add("lng", sent.has("lng") ? sent.get("lng") : info.get("lng"));
        servePage(tour);
        return null;
    }

    /** The note's web page (its tourUrl, for sharing): title and content. */
    private void servePage(JsonObject tour) {
        String title = escape(State.str(tour, "title"));
        String content = State.str(tour.getAsJsonObject("info"), "content");
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + (content == null ? "" : content.replace("src=\"files/", "src=\"/files/"))
                + "</body></html>";
        server.file("tour/" + State.str(tour, "tourId") + ".html", "text/html; charset=utf-8",
                page.getBytes(StandardCharsets.UTF_8));
    }

    private Object praiseTour(Call c, boolean like) {
        JsonObject tour = tourOf(c.need("tourId", "游记"));
        if (tour.get("status").getAsInt() != TOUR_PUBLISHED) {
            throw new ApiError(ApiError.NOT_FOUND, "游记不存在");
        }
        String caller = c.session().userid;
        Set<String> likers = likers(tour);
        if (like && !likers.add(caller)) {
            throw new ApiError(ApiError.BAD_PARAM, "已经点过赞了");
        }
        if (!like && !likers.remove(caller)) {
            throw new ApiError(ApiError.BAD_PARAM, "还没有点赞");
        }
        JsonArray list = new JsonArray();
        for (String liker : likers) {
            list.add(liker);
        }
        tour.add("praisedBy", list);
        return null;
    }

    /** Published notes of the campaigns (all campaigns when none is given), most liked first. */
    private Object tourRanking(Call c) {
        Set<String> campaigns = c.data.has("activityIds") && c.data.get("activityIds").isJsonArray()
                ? strings(c.data.getAsJsonArray("activityIds")) : new LinkedHashSet<>();
        boolean awardsOnly = c.data.has("isAwards") && c.data.get("isAwards").getAsInt() == 1;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject tour : tours.values()) {
            Set<String> ids = strings(tour.getAsJsonArray("activityIds"));
            ids.retainAll(campaigns);
            if (tour.get("status").getAsInt() == TOUR_PUBLISHED && (campaigns.isEmpty() || !ids.isEmpty())
                    && (!awardsOnly || tour.get("awarded").getAsBoolean())) {
                list.add(tour);
            }
        }
        list.sort(Comparator.comparingInt((JsonObject t) -> likers(t).size()).reversed()
                .thenComparing(Comparator.comparingInt((JsonObject t) -> t.get("browseNum").getAsInt()).reversed()));
        JsonArray rows = new JsonArray();
        for (JsonObject tour : list) {
            JsonObject author = author(tour);
            int likes = likers(tour).size();
            rows.add(obj("userId", State.str(tour, "userId"), "tourId", State.str(tour, "tourId"),
                    "nickName", State.str(author, "nickname"), "iconUrl", server.absolute(State.str(author, "iconurl")),
                    "dealerName", State.str(author, "dealername"), "praiseRate", likes,
                    "score", likes + tour.get("browseNum").getAsInt() / 10f));
        }
        return obj("rankingList", rows);
    }

    // ---- files ----

    /**
     * Stores each "file" part of a multipart upload and answers UploadResponse
     * ({messageheader, fileUrlList}) with the URLs it is served at; the "messageheader" part must
     * name a live session.
     */
    private void upload(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String boundary = type == null ? null : type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] body = exchange.getRequestBody().readAllBytes();
        int code = 0;
        String message = "成功";
        JsonArray urls = new JsonArray();
        try {
            if (type == null || !type.startsWith("multipart/form-data") || boundary.equals(type)) {
                throw new ApiError(ApiError.BAD_PARAM, "不是文件上传");
            }
            List<Object[]> parts = parts(body, boundary);
            JsonObject header = new JsonObject();
            for (Object[] part : parts) {
                if ("messageheader".equals(part[0])) {
                    header = JsonParser.parseString(new String((byte[]) part[2], StandardCharsets.UTF_8)).getAsJsonObject();
                }
            }
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
            synchronized (st) {
                st.session(header);
                for (Object[] part : parts) {
                    if ("file".equals(part[0])) {
                        String name = part[1] == null ? "file" : (String) part[1];
                        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')).toLowerCase() : "";
                        String path = "files/upload/" + (nextFile++) + ext;
                        server.file(path, ext.equals(".png") ? "image/png"
                                : ext.equals(".jpg") || ext.equals(".jpeg") ? "image/jpeg" : "application/octet-stream",
                                (byte[]) part[2]);
                        urls.add(base + path);
                    }
                }
            }
            if (urls.size() == 0) {
                throw new ApiError(ApiError.BAD_PARAM, "没有文件");
            }
        } catch (ApiError e) {
            code = e.code;
            message = e.getMessage();
        } catch (RuntimeException e) {
            code = ApiError.BAD_PARAM;
            message = "上传内容不正确";
        }
        System.out.println("[stub] file/upload -> " + code + (code == 0 ? " " + urls : " " + message));
        JsonObject answer = obj("messageheader", obj("errcode", code, "errmsg", message,
                "timestamp", String.valueOf(System.currentTimeMillis())), "fileUrlList", code == 0 ? urls : null);
        byte[] bytes = StubServer.GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
    }

    /** The parts of a multipart body as {name, filename or null, bytes}. */
    private static List<Object[]> parts(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<Object[]> parts = new ArrayList<>();
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int from = start + delimiter.length;
            if (from + 1 < body.length && body[from] == '-' && body[from + 1] == '-') {
                break;
            }
            from += 2;
            int end = indexOf(body, delimiter, from);
            if (end < 0) {
                break;
            }
            byte[] part = Arrays.copyOfRange(body, from, end - 2);
            int split = indexOf(part, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
            if (split >= 0) {
                String headers = new String(part, 0, split, StandardCharsets.UTF_8);
                String name = headers.replaceFirst("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
                String filename = headers.contains("filename=\"")
                        ? headers.replaceFirst("(?s).*?filename=\"([^\"]*)\".*", "$1") : null;
                parts.add(new Object[] {name, filename, Arrays.copyOfRange(part, split + 4, part.length)});
            }
            start = end;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---- helpers ----

    private static Set<String> strings(JsonArray array) {
        Set<String> set = new LinkedHashSet<>();
        if (array != null) {
            for (JsonElement e : array) {
                set.add(e.getAsString());
            }
        }
        return set;
    }

    private String absoluteImages(String html) {
        return html == null ? null : html.replace("src=\"files/", "src=\"" + server.url() + "files/");
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
