// Stand-in backend (stub server): the home area's calls (banners, weather and limit, link-service state, pop-ups, activity area, my activities, coupons, services and activation, dealer phone).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.obj;

/**
 * Seeded from stubs/server/home.json (-Dstubserver.homeData=PATH for another file), kept per
 * server. Activity and coupon states follow their dates against the current time; a coupon's
 * read mark, the link agreement a user accepted, a closed web pop-up and an activated butler
 * service are remembered.
 */
final class HomeHandlers {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    /** Activity area states as GetHomeActListDTO.status sends them. */
    private static final int NOT_STARTED = 0;
    private static final int ONGOING = 1;
    private static final int ENDED = 2;
    private static final String[] STATE_NAMES = {"未开始", "进行中", "已结束"};
    /** Coupon lists as GetCouponListDTO.status sends them. */
    private static final int UNUSED = 1;
    private static final int USED = 2;
    private static final int EXPIRED = 3;

    private final State st;
    private final JsonObject seed;
    /** Link agreement version each user accepted, by userid. */
    private final Map<String, Integer> accepted = new HashMap<>();
    /** The web pop-up page each user closed, by userid. */
    private final Map<String, String> closedHkPopup = new HashMap<>();

    private HomeHandlers(State st, JsonObject seed) {
        this.st = st;
        this.seed = seed;
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("linkAgreementAccepted").entrySet()) {
            accepted.put(e.getKey(), e.getValue().getAsInt());
        }
    }

    static void register(StubServer server) {
        HomeHandlers h = new HomeHandlers(server.state(), State.seed("home.json", "stubserver.homeData"));
        State st = h.st;

        // BannerResponse.data {carouselList}: the banners for everyone and those of the user's dealer.
        server.post("dealer/carousel/list", true, c -> {
            String dealer = State.str(c.user(), "dealercode");
            JsonArray list = new JsonArray();
            for (JsonElement e : h.seed.getAsJsonArray("banners")) {
                JsonObject banner = e.getAsJsonObject();
                String only = State.str(banner, "dealercode");
                if (only == null || only.equals(dealer)) {
                    JsonObject view = banner.deepCopy();
                    view.remove("dealercode");
                    list.add(view);
                }
            }
            return obj("carouselList", list);
        });

        // LocationDTO {lat, lng}: WeatherResponse.data {weather {city, live, forecast}} of the
        // nearest seeded city.
        server.post("mobile/weather/get", true, c -> {
            c.user();
            JsonObject city = h.nearestCity(c);
            JsonObject forecast = obj("daytemp", State.str(city, "daytemp"), "nighttemp", State.str(city, "nighttemp"));
            JsonArray forecasts = new JsonArray();
            forecasts.add(forecast);
            return obj("weather", obj("city", obj("cityname", State.str(city, "cityname")),
                    "live", obj("weather", State.str(city, "weather")),
                    "forecast", forecasts));
        });

        // LocationDTO {lat, lng}: LimitResponse.data {limit}, today's plate numbers kept off the
        // road in the nearest seeded city; "W" when none.
        server.post("limit/info/get", true, c -> {
            c.user();
            JsonObject limits = h.nearestCity(c).getAsJsonObject("limits");
            String limit = State.str(limits, String.valueOf(LocalDate.now().getDayOfWeek().getValue()));
            return obj("limit", limit == null ? "W" : limit);
        });

        // CheckServiceUpdateResponse.data {status, phone}: the link-service grey status, 1 for
        // users in the grey release, else 0.
        server.post("mobile/service/update/get", true, c -> {
            String userid = State.str(c.user(), "userid");
            boolean gray = false;
            for (JsonElement e : h.seed.getAsJsonArray("grayUsers")) {
                gray |= e.getAsString().equals(userid);
            }
            return obj("status", gray ? 1 : 0, "phone", State.str(c.user(), "dealerPhone"));
        });

        // CheckServiceUpdateResponse.data {status, phone}: 0 the current link agreement was
        // accepted, 1 none was ever accepted, 2 an older version was.
        server.post("mobile/service/update/check", true, c -> {
            Integer version = h.accepted.get(State.str(c.user(), "userid"));
            int current = h.seed.get("linkAgreementVersion").getAsInt();
            int status = version == null ? 1 : version >= current ? 0 : 2;
            return obj("status", status, "phone", State.str(c.user(), "dealerPhone"));
        });

        // Header only: the app sends it when the user accepts the link agreement pop-up.
        server.post("mobile/user/session/reset", true, c -> {
            h.accepted.put(State.str(c.user(), "userid"), h.seed.get("linkAgreementVersion").getAsInt());
            return null;
        });

        // TokenCheckResponse.data {expire}: 0 while the header names a live session, else 1.
        server.post("mobile/user/token/check", false, c -> {
            try {
                st.session(c.header);
                return obj("expire", 0);
            } catch (ApiError e) {
                return obj("expire", 1);
            }
        });

        // DealerPhoneResponse.data {phone}: the phone of the dealer the user bought from.
        server.post("dealer/phone/get", true, c -> {
            String phone = State.str(c.user(), "dealerPhone");
            if (phone == null || phone.isEmpty()) {
                throw new ApiError(ApiError.NOT_FOUND, "未找到购车店电话");
            }
            return obj("phone", phone);
        });

        // ServiceDTO {id = vehicleid}: ServiceResponse.data {servicelist}, the butler (link)
        // service of the user's vehicle: ownership type, end date, days left and whether it is
        // still valid; empty while it is not activated.
        server.post("mobile/service/get", true, c -> {
            JsonObject vehicle = h.ownVehicle(c);
            JsonArray list = new JsonArray();
            String end = State.str(vehicle, "butlerenddate");
            if (vehicle.has("activatebutler") && vehicle.get("activatebutler").getAsInt() == 1 && end != null) {
                long days = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(end, DAY));
                JsonElement ownership = h.seed.getAsJsonObject("vehicleOwnership").get(State.str(vehicle, "vehicleid"));
                list.add(obj("type", ownership == null ? "1" : ownership.getAsString(), "endDate", end,
                        "vilidate", days >= 0 ? "1" : "0", "day", Math.max(0, days)));
            }
            return obj("servicelist", list);
        });

        // ServiceDTO {id = vehicleid}: opens the butler service of the user's vehicle for a year
        // (unless it still runs) and marks the user's service state open.
        server.post("mobile/vehicle/activate", true, c -> {
            JsonObject vehicle = h.ownVehicle(c);
            String end = State.str(vehicle, "butlerenddate");
            if (end == null || LocalDate.parse(end, DAY).isBefore(LocalDate.now())) {
                vehicle.addProperty("butlerenddate", LocalDate.now().plusYears(1).format(DAY));
            }
            vehicle.addProperty("activatebutler", 1);
            c.user().addProperty("servicestate", 1);
            return null;
        });

        // PopupResponse.data {popup}: the current home pop-up (the app shows it once per updateTime).
        server.post("mobile/popup/get", true, c -> {
            c.user();
            return obj("popup", h.seed.getAsJsonObject("popup"));
        });

        // HkPopupResponse.data {flag, popUrl}: the Hong Kong, Macao and Taiwan pop-up; flag 1 for
        // the users it is for, until they closed this page.
        server.post("hk/popup/get", true, c -> {
            String userid = State.str(c.user(), "userid");
            String url = State.str(h.seed, "hkPopupUrl");
            boolean shown = false;
            for (JsonElement e : h.seed.getAsJsonArray("hkPopupUsers")) {
                shown |= e.getAsString().equals(userid);
            }
            shown &= !url.equals(h.closedHkPopup.get(userid));
            return obj("flag", shown ? 1 : 0, "popUrl", url);
        });

        // HkCloseDTO {behaviorUrl}: the page of the web pop-up the user closed.
        server.post("hk/popup/close", true, c -> {
            h.closedHkPopup.put(State.str(c.user(), "userid"), c.need("behaviorUrl", "页面地址"));
            return null;
        });

        // RecommendListResponse.data {recommendList}: recommended activities running now.
        server.post("activity/recommend/list", true, c -> {
            c.user();
            JsonArray list = new JsonArray();
            for (JsonElement e : h.seed.getAsJsonArray("areaActivities")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("recommend").getAsBoolean() && h.stateOf(a) == ONGOING) {
                    list.add(h.areaView(a));
                }
            }
            return obj("recommendList", list);
        });

        // GetHomeActListDTO {status, pagenumber, pagesize}: ActivityAreaListResponse.data
        // {totalPages, datas}, one page of the activities in that state, latest start first.
        server.post("activity/area/list", true, c -> {
            c.user();
            int status = intOf(c.data, "status");
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : h.seed.getAsJsonArray("areaActivities")) {
                JsonObject a = e.getAsJsonObject();
                if (h.stateOf(a) == status) {
                    all.add(h.areaView(a));
                }
            }
            all.sort((a, b) -> State.str(b, "startTime").compareTo(State.str(a, "startTime")));
            int size = Math.max(1, intOf(c.data, "pagesize"));
            return obj("totalPages", pages(all.size(), size), "datas", page(all, intOf(c.data, "pagenumber"), size));
        });

        // GetMyActListDTO {pagenumber, pagesize}: MyActivityResponse.data {totalPages, datas}, the
        // user's sign-ups with their activity's title, link, dates and state, newest first.
        server.post("activity/my/list", true, c -> {
            String userid = State.str(c.user(), "userid");
            List<JsonObject> all = new ArrayList<>();
            JsonArray signups = h.seed.getAsJsonObject("signups").getAsJsonArray(userid);
            for (int i = 0; signups != null && i < signups.size(); i++) {
                JsonObject s = signups.get(i).getAsJsonObject();
                JsonObject a = h.areaActivity(State.str(s, "activityId"));
                if (a == null) {
                    continue;
                }
                JsonObject view = s.deepCopy();
                view.addProperty("userId", userid);
                view.addProperty("activityTitle", State.str(a, "activityName"));
                view.addProperty("imageUrl", State.str(a, "imageUrl"));
                view.addProperty("linkUrl", State.str(a, "linkUrl"));
                view.addProperty("activityStartTime", State.str(a, "startTime"));
                view.addProperty("activityEndTime", State.str(a, "endTime"));
                view.addProperty("statusName", STATE_NAMES[h.stateOf(a)]);
                all.add(view);
            }
            all.sort((a, b) -> State.str(b, "addTime").compareTo(State.str(a, "addTime")));
            int size = Math.max(1, intOf(c.data, "pagesize"));
            return obj("totalPages", pages(all.size(), size), "datas", page(all, intOf(c.data, "pagenumber"), size));
        });

        // GetCouponListDTO {status, pagenumber, pagesize}: GetCouponListResponse.data {totalpage,
        // list}, one page of the user's coupons that are unused (1), used (2) or expired (3).
        server.post("coupon/list", true, c -> {
            int status = intOf(c.data, "status");
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject coupon : h.coupons(c.user())) {
                int list = couponList(coupon);
                if (list == status) {
                    JsonObject view = coupon.deepCopy();
                    view.remove("used");
                    // Coupon.status: 1 in effect, -1 no longer
                    view.addProperty("status", list == UNUSED ? 1 : -1);
                    all.add(view);
                }
            }
            int size = Math.max(1, intOf(c.data, "pagesize"));
            return obj("totalpage", pages(all.size(), size), "list", page(all, intOf(c.data, "pagenumber"), size));
        });

        // CouponDetailDTO {couponcodes}: marks those coupons of the user read.
        server.post("coupon/receive", true, c -> {
            JsonElement codes = c.data.get("couponcodes");
            if (codes == null || !codes.isJsonArray() || codes.getAsJsonArray().size() == 0) {
                throw new ApiError(ApiError.BAD_PARAM, "优惠券编码不能为空");
            }
            List<JsonObject> mine = h.coupons(c.user());
            for (JsonElement code : codes.getAsJsonArray()) {
                JsonObject found = null;
                for (JsonObject coupon : mine) {
                    if (code.getAsString().equals(State.str(coupon, "couponcode"))) {
                        found = coupon;
                    }
                }
                if (found == null) {
                    throw new ApiError(ApiError.NOT_FOUND, "优惠券不存在");
                }
                found.addProperty("isread", 1);
            }
            return null;
        });
    }

    /** The seeded city nearest to the data's {lat, lng}. */
    private JsonObject nearestCity(Call c) {
        double lat = number(c, "lat");
        double lng = number(c, "lng");
        JsonObject best = null;
        double bestDistance = Double.MAX_VALUE;
        for (JsonElement e : seed.getAsJsonArray("cities")) {
            JsonObject city = e.getAsJsonObject();
            double dLat = city.get("lat").getAsDouble() - lat;
            double dLng = city.get("lng").getAsDouble() - lng;
            double distance = dLat * dLat + dLng * dLng;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = city;
            }
        }
        return best;
    }

    private static double number(Call c, String field) {
        try {
            return Double.parseDouble(c.need(field, "位置"));
        } catch (NumberFormatException e) {
            throw new ApiError(ApiError.BAD_PARAM, "位置格式不正确");
        }
    }

    /** The vehicle named by ServiceDTO.id, which must be the caller's. */
    private JsonObject ownVehicle(Call c) {
        String id = c.need("id", "车辆ID");
        JsonObject vehicle = st.needVehicle(c.user());
        if (!id.equals(State.str(vehicle, "vehicleid"))) {
            throw new ApiError(ApiError.NOT_OWNER, "不是您的车辆");
        }
        return vehicle;
    }

    private int stateOf(JsonObject activity) {
        LocalDateTime now = LocalDateTime.now();
        if (now.isBefore(LocalDateTime.parse(State.str(activity, "startTime"), TIME))) {
            return NOT_STARTED;
        }
        return now.isAfter(LocalDateTime.parse(State.str(activity, "endTime"), TIME)) ? ENDED : ONGOING;
    }

    /** An activity as ActivityArea reads it, with its state. */
    private JsonObject areaView(JsonObject activity) {
        JsonObject view = activity.deepCopy();
        view.remove("recommend");
        int state = stateOf(activity);
        view.addProperty("timeType", state);
        view.addProperty("statusName", STATE_NAMES[state]);
        return view;
    }

    private JsonObject areaActivity(String id) {
        for (JsonElement e : seed.getAsJsonArray("areaActivities")) {
            if (e.getAsJsonObject().get("activityAreaId").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private List<JsonObject> coupons(JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        JsonArray seeded = seed.getAsJsonObject("coupons").getAsJsonArray(State.str(user, "userid"));
        for (int i = 0; seeded != null && i < seeded.size(); i++) {
            list.add(seeded.get(i).getAsJsonObject());
        }
        return list;
    }

    /** Used coupons stay used; the others are expired once their end time passed. */
    private static int couponList(JsonObject coupon) {
        if (coupon.get("used").getAsBoolean()) {
            return USED;
        }
        return LocalDateTime.now().isAfter(LocalDateTime.parse(State.str(coupon, "endtime"), TIME)) ? EXPIRED : UNUSED;
    }

    private static int pages(int count, int size) {
        return (count + size - 1) / size;
    }

    private static JsonArray page(List<JsonObject> all, int pageNumber, int size) {
        JsonArray list = new JsonArray();
        int page = Math.max(1, pageNumber);
        for (int i = (page - 1) * size; i < all.size() && i < page * size; i++) {
            list.add(all.get(i));
        }
        return list;
    }

    private static int intOf(JsonObject object, String field) {
        JsonElement value = object.get(field);
        try {
            return value == null || value.isJsonNull() ? 0 : value.getAsInt();
        } catch (RuntimeException e) {
            throw new ApiError(ApiError.BAD_PARAM, field + "格式不正确");
        }
    }
}
