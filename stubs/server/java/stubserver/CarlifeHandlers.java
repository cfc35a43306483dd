// Stand-in backend (stub server): car life: dealers and their cities, service advisors and booking slots, maintenance bookings (add, list, detail, cancel, track, rating), repair records and maintenance coupons.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.obj;

/**
 * State seeded from stubs/server/carlife.json (-Dstubserver.carlifeData=PATH for another file),
 * kept per server. A user's purchase dealer and liked dealer are the user record's dealercode and
 * likedealercode; the advisor chosen at each is kept here. Booking slots are the seed's slot times
 * on each of the next bookingDays days (from tomorrow) for every active advisor of a dealer that
 * takes bookings; a slot is full once as many open bookings (status 1 or 2) hold it as its
 * maxCount. Order status codes are the app's app.order.OrderStatus.
 */
final class CarlifeHandlers {
    static final int ORDER_INIT = 1;
    static final int ORDER_CONFIRM = 2;
    static final int ORDER_COMPLETE = 3;
    static final int ORDER_CANCEL = 4;
    static final int ORDER_OVERDUE = 5;

    /** Dates as the app sends and reads them. */
    private static final DateTimeFormatter COMPACT = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter ORDER_NO = DateTimeFormatter.ofPattern("yyyyMMdd");
    /** MaintainTypeHelper.typeNames has eight service types, sent one-based ("1,4"). */
    private static final int SERVICE_TYPES = 8;

    private final State st;
    private final JsonObject seed;
    private final Map<String, JsonObject> dealers = new LinkedHashMap<>();
    private final Map<String, JsonObject> advisors = new LinkedHashMap<>();
    /** userid -> {"buy": advisorCode, "like": advisorCode}. */
    private final Map<String, JsonObject> userAdvisors = new HashMap<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final List<JsonObject> tracks = new ArrayList<>();
    private final Map<String, JsonObject> comments = new HashMap<>();
    private final List<JsonObject> repairs = new ArrayList<>();
    private final List<JsonObject> coupons = new ArrayList<>();
    /** Booking slots by schedulingId, as "advisorCode|yyyy-MM-dd|HH:mm", and back. */
    private final Map<Integer, String> slotKeys = new HashMap<>();
    private final Map<String, Integer> slotIds = new HashMap<>();
    /**
     * Ids are handed out the first time a slot is listed and live only as long as this server, so
     * an id from before a restart names no slot.
     */
    private int nextSlotId = 1001;
    private int nextOrder = 1;
    private int nextComment = 1;

    /**
     * Every seed key read here must exist: getAsJsonArray gives null for a missing key and the
     * loop then throws. A duplicate code keeps the last record.
     */
    private CarlifeHandlers(State st, JsonObject seed) {
        this.st = st;
        this.seed = seed;
        for (JsonElement e : seed.getAsJsonArray("dealers")) {
            dealers.put(State.str(e.getAsJsonObject(), "dealercode"), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("advisors")) {
            advisors.put(State.str(e.getAsJsonObject(), "advisorCode"), e.getAsJsonObject());
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("userAdvisors").entrySet()) {
            userAdvisors.put(e.getKey(), e.getValue().getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("orders")) {
            orders.add(e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("tracks")) {
            tracks.add(e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("comments")) {
            // One rating per order number; a later one replaces an earlier one.
            comments.put(State.str(e.getAsJsonObject(), "maintainOrderNo"), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("repairs")) {
            repairs.add(e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("coupons")) {
            coupons.add(e.getAsJsonObject());
        }
    }

    static void register(StubServer server) {
        // Each server loads its own copy of the seed, so bookings made on one are not seen by
        // another.
        CarlifeHandlers h = new CarlifeHandlers(server.state(), State.seed("carlife.json", "stubserver.carlifeData"));

        // ---- cities and dealers ----

        // BaseHeader only: the provinces and cities that have a dealer (DealerQueryActivity's picker).
        server.post("coupon/city/list", true, c -> obj("provincelist", h.dealerProvinces()));
        // BaseHeader only: every province and city.
        server.post("dealer/city/list", true, c -> obj("provincelist", h.seed.getAsJsonArray("provinces")));

        // DealerListDTO {pagesize, pageindex, dealername (keyword), citycode, type, lng, lat}.
        server.post("dealer/dealer/find", true, h::findDealers);

        // BaseHeader only: the purchase dealer and the advisor chosen there.
        server.post("v1/dealer/dealer/get", true, c ->
                h.dealerAnswer(State.str(c.user(), "dealercode"), h.chosenAdvisor(c, "buy")));
        // BaseHeader only: the liked dealer and its advisor; empty data when none is set.
        server.post("v1/dealer/likeDealer/get", true, c ->
                h.dealerAnswer(State.str(c.user(), "likedealercode"), h.chosenAdvisor(c, "like")));
        // LikeDealerDTOV1 {dealerCode, dealerName, advisorCode}.
        server.post("v1/dealer/likeDealer/set", true, h::setLikeDealer);
        // BaseHeader only.
        server.post("dealer/likedealer/cancel", true, h::cancelLikeDealer);

        // ---- service advisors and booking slots ----

        // DealerSaListDTO {dealerCode}.
        server.post("v1/dealer/sa/getList", true, c -> {
            JsonObject dealer = h.dealer(c.need("dealerCode", "经销商编码"));
            JsonArray list = new JsonArray();
            for (JsonObject advisor : h.activeAdvisors(State.str(dealer, "dealercode"))) {
                list.add(h.advisorView(advisor, c));
            }
            return obj("serviceadvisors", list);
        });
        // DealerBuySaDTO {advisorCode}: the advisor at the purchase dealer.
        server.post("v1/dealer/sa/set", true, c -> {
            JsonObject advisor = h.advisor(c.need("advisorCode", "服务顾问"));
            // A user with no dealercode can choose no advisor here, since equals(null) is false.
            if (!State.str(advisor, "dealerCode").equals(State.str(c.user(), "dealercode"))) {
                throw new ApiError(ApiError.BAD_PARAM, "只能选择购车经销商的服务顾问");
            }
            // Replaces any earlier purchase-dealer choice.
            h.advisorsOf(c).addProperty("buy", State.str(advisor, "advisorCode"));
            return null;
        });
        // SaDetailDTO {advisorCode, dealerCode}.
        server.post("v1/dealer/sa/get", true, c -> {
            JsonObject advisor = h.advisor(c.need("advisorCode", "服务顾问"));
            String dealerCode = c.str("dealerCode");
            // dealerCode is optional; it is checked only when given.
            if (dealerCode != null && !dealerCode.isEmpty() && !dealerCode.equals(State.str(advisor, "dealerCode"))) {
                throw new ApiError(ApiError.NOT_FOUND, "该经销商没有此服务顾问");
            }
            return obj("serviceAdvisor", h.advisorView(advisor, c));
        });
        // GetSaDateListDTO {dealerCode}: the bookable days, attendanceDate as yyyyMMddHHmmss.
        server.post("v1/dealer/maintenance/getDateList", true, c -> {
            JsonObject dealer = h.dealer(c.need("dealerCode", "经销商编码"));
            JsonArray dates = new JsonArray();
            for (LocalDate day : h.bookingDays(dealer)) {
                // The time part is always 000000, since each day is taken at its start.
                dates.add(obj("attendanceDate", day.atStartOfDay().format(COMPACT)));
            }
            return obj("dateList", dates);
        });
        // DealerSaConsultantListDTO {dealerCode, date (yyyy-MM-dd)}: the advisors with their slots that day.
        server.post("v1/dealer/maintenance/getSchedulingList", true, h::schedulingList);

        // ---- maintenance bookings ----

        // MaintanceAddDTO {vehiclemaintain}: a new booking, or a changed one when vehicleMaintainId is given.
        server.post("v1/dealer/maintenance/add", true, h::addOrder);
        // MaintanceListDTO {dealercode, pageNumber, pageSize}: the caller's bookings, newest first;
        // an empty dealercode lists them all.
        server.post("dealer/vehicle/maintenance/list", true, h::listOrders);
        // CancelMaintanceDTO {vehicleMaintainId}.
        server.post("dealer/vehicle/maintenance/get", true, c ->
                obj("vehiclemaintain", h.order(c, c.need("vehicleMaintainId", "预约单号"))));
        server.post("v1/dealer/maintenance/cancel", true, h::cancelOrder);
        // DealerMaintenanceTrackDTO {maintainOrderNo}.
        server.post("v1/dealer/maintenance/track", true, c -> {
            JsonObject order = h.orderByNumber(c, c.need("maintainOrderNo", "订单号"));
            JsonArray list = new JsonArray();
            for (JsonObject track : h.tracks) {
                // orderByNumber refreshes the order first, so an overdue track it adds shows up
                // here.
                if (State.str(order, "orderNumber").equals(State.str(track, "maintainOrderNo"))) {
                    list.add(track);
                }
            }
            return obj("maintainOrderTracks", list);
        });
        // GetMaintainOrderCommentDTO {maintainOrderNo}: empty data when the order has no rating.
        server.post("v1/dealer/maintenance/getComment", true, c -> {
            JsonObject order = h.orderByNumber(c, c.need("maintainOrderNo", "订单号"));
            return obj("maintainOrderComment", h.comments.get(State.str(order, "orderNumber")));
        });
        // CommitMaintainOrderCommentDTO {maintainOrderComment, vehicleMaintainId}.
        server.post("v1/dealer/maintenance/comment", true, h::comment);

        // ---- repair records and maintenance coupons ----

        // RepairListDTO {pageindex, pagesize, repairtype}: answered beside messageheader
        // (RepairListResponse reads repairs and noCommentCount there).
        server.post("vehicle/repair/getlist", true, h::repairList);
        // GetMaintainCouponListDTO {status, pagenumber, pagesize, ts}: 0 usable, 1 used, 2 unavailable.
        server.post("maintain/coupon/list", true, c -> {
            // A missing status reads as 0, which lists the usable coupons.
            int status = intOf(c.data, "status");
            String vin = State.str(h.st.needVehicle(c.user()), "vin");
            JsonArray list = new JsonArray();
            for (JsonObject coupon : h.coupons) {
                // The computed status is used, so an expired unused coupon lists under 2 rather
                // than 0.
                if (vin.equals(State.str(coupon, "vin")) && h.couponStatus(coupon) == status) {
                    // A copy, so removing vin leaves the stored coupon whole.
                    JsonObject view = coupon.deepCopy();
                    view.remove("vin");
                    view.addProperty("couponStatus", h.couponStatus(coupon));
                    list.add(view);
                }
            }
            return obj("couponList", list);
        });
        // MaintainItemDetailDTO {couponCode}.
        server.post("maintain/coupon/item/list", true, c -> {
            String code = c.need("couponCode", "券码");
            String vin = State.str(h.st.needVehicle(c.user()), "vin");
            for (JsonObject coupon : h.coupons) {
                if (code.equals(State.str(coupon, "couponCode")) && vin.equals(State.str(coupon, "vin"))) {
                    JsonObject items = h.seed.getAsJsonObject("couponItems").getAsJsonObject(code);
                    // A coupon with no seeded items answers an empty list rather than an error.
                    return items == null ? obj("itemList", new JsonArray(), "mark", "") : items;
                }
            }
            throw new ApiError(ApiError.NOT_FOUND, "保养券不存在");
        });
        // GetMaintainTipContentDTO {item}: maintain_notice_0/1/2 or maintain_coupon.
        server.post("mobile/config/get", true, c -> {
            String value = State.str(h.seed.getAsJsonObject("tips"), c.need("item", "配置项"));
            if (value == null) {
                throw new ApiError(ApiError.NOT_FOUND, "配置不存在");
            }
            return obj("value", value);
        });
    }

    // ---- dealers ----

    private JsonObject dealer(String code) {
        JsonObject dealer = code == null ? null : dealers.get(code);
        // Any non-zero deleted value counts as gone.
        if (dealer == null || intOf(dealer, "deleted") != 0) {
            throw new ApiError(ApiError.NOT_FOUND, "经销商不存在");
        }
        return dealer;
    }

    /** DealerResponseV1.data: {dealerstore, serviceadvisor}, or empty when the code names no dealer. */
    private JsonObject dealerAnswer(String code, JsonObject advisor) {
        JsonObject dealer = code == null ? null : dealers.get(code);
        if (dealer == null || intOf(dealer, "deleted") != 0) {
            return new JsonObject();
        }
        // An advisor chosen at a different dealer from code is left out, and the dealer is
        // answered alone.
        if (advisor != null && !code.equals(State.str(advisor, "dealerCode"))) {
            advisor = null;
        }
        return obj("dealerstore", dealer, "serviceadvisor", advisor);
    }

    private JsonArray dealerProvinces() {
        JsonArray out = new JsonArray();
        for (JsonElement p : seed.getAsJsonArray("provinces")) {
            JsonArray cities = new JsonArray();
            for (JsonElement city : p.getAsJsonObject().getAsJsonArray("citylist")) {
                String code = State.str(city.getAsJsonObject(), "code");
                for (JsonObject dealer : dealers.values()) {
                    // A city is kept once if at least one live dealer is in it; break stops it
                    // being added twice.
                    if (intOf(dealer, "deleted") == 0 && code.equals(State.str(dealer, "citycode"))) {
                        cities.add(city);
                        break;
                    }
                }
            }
            if (cities.size() > 0) {
                // A copy, so the seed's full citylist stays as it is for dealer/city/list.
                JsonObject province = p.getAsJsonObject().deepCopy();
                province.add("citylist", cities);
                out.add(province);
            }
        }
        return out;
    }

    private Object findDealers(Call c) {
        String keyword = c.str("dealername");
        String city = c.str("citycode");
        double[] here = position(c.str("lng"), c.str("lat"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject dealer : dealers.values()) {
            if (intOf(dealer, "deleted") != 0) {
                continue;
            }
            // A plain, case-sensitive substring match on the trimmed keyword.
            if (keyword != null && !keyword.trim().isEmpty() && !State.str(dealer, "dealername").contains(keyword.trim())) {
                continue;
            }
            if (city != null && !city.isEmpty() && !city.equals(State.str(dealer, "citycode"))) {
                continue;
            }
            JsonObject view = dealer.deepCopy();
            if (here != null) {
                // Truncated to whole metres. Each dealer's longitude and latitude must parse, or
                // Double.parseDouble throws.
                view.addProperty("distance", (int) metres(here[0], here[1],
                        Double.parseDouble(State.str(dealer, "longitude")), Double.parseDouble(State.str(dealer, "latitude"))));
            }
            found.add(view);
        }
        if (here != null) {
            // Sorted only when a position is given; otherwise dealers keep the seed order of the
            // LinkedHashMap.
            found.sort(Comparator.comparingInt(d -> intOf(d, "distance")));
        }
        // Paged after sorting, so page 1 holds the nearest dealers.
        return obj("dealerstore", page(found, intOf(c.data, "pageindex"), intOf(c.data, "pagesize")));
    }

    private Object setLikeDealer(Call c) {
        JsonObject dealer = dealer(c.need("dealerCode", "经销商编码"));
        // A missing setlovedealer reads as 0 and is refused too.
        if (intOf(dealer, "setlovedealer") == 0) {
            throw new ApiError(ApiError.BAD_PARAM, "该经销商暂不支持设置喜爱经销商");
        }
        JsonObject advisor = advisor(c.need("advisorCode", "服务顾问"));
        if (!State.str(dealer, "dealercode").equals(State.str(advisor, "dealerCode"))) {
            throw new ApiError(ApiError.BAD_PARAM, "该经销商没有此服务顾问");
        }
        JsonObject user = c.user();
        // The dealer's name, phone and service line are copied onto the user record;
        // cancelLikeDealer removes the same four fields.
        user.addProperty("likedealercode", State.str(dealer, "dealercode"));
        user.addProperty("likeDealerName", State.str(dealer, "dealername"));
        user.addProperty("likeDealerPhone", State.str(dealer, "phonenumber"));
        user.addProperty("likeServiceLine", State.str(dealer, "serviceline"));
        advisorsOf(c).addProperty("like", State.str(advisor, "advisorCode"));
        return null;
    }

    private Object cancelLikeDealer(Call c) {
        JsonObject user = c.user();
        if (State.str(user, "likedealercode") == null) {
            throw new ApiError(ApiError.NOT_FOUND, "您还没有设置喜爱经销商");
        }
        user.remove("likedealercode");
        user.remove("likeDealerName");
        user.remove("likeDealerPhone");
        user.remove("likeServiceLine");
        // Dropping the "like" choice also clears exclusiveStatus for that advisor.
        advisorsOf(c).remove("like");
        return null;
    }

    // ---- advisors and slots ----

    private JsonObject advisor(String code) {
        JsonObject advisor = advisors.get(code);
        // Only advisorStatus 1 counts as active; an unknown code gives null here and is refused.
        if (advisor == null || intOf(advisor, "advisorStatus") != 1) {
            throw new ApiError(ApiError.NOT_FOUND, "服务顾问不存在");
        }
        return advisor;
    }

    private List<JsonObject> activeAdvisors(String dealerCode) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject advisor : advisors.values()) {
            if (dealerCode.equals(State.str(advisor, "dealerCode")) && intOf(advisor, "advisorStatus") == 1) {
                list.add(advisor);
            }
        }
        return list;
    }

    private JsonObject advisorsOf(Call c) {
        // Created on first use, so even a read adds an empty entry for the user.
        return userAdvisors.computeIfAbsent(c.session().userid, k -> new JsonObject());
    }

    /** The advisor the caller chose as "buy" or "like", or null. */
    private JsonObject chosenAdvisor(Call c, String which) {
        String code = State.str(advisorsOf(c), which);
        JsonObject advisor = code == null ? null : advisors.get(code);
        return advisor == null || intOf(advisor, "advisorStatus") != 1 ? null : advisorView(advisor, c);
    }

    /** ServiceAdvisor as the app reads it; exclusiveStatus 1 marks an advisor the caller chose. */
    private JsonObject advisorView(JsonObject advisor, Call c) {
        JsonObject view = advisor.deepCopy();
        JsonObject dealer = dealers.get(State.str(advisor, "dealerCode"));
        view.addProperty("dealerName", dealer == null ? "" : State.str(dealer, "dealername"));
        JsonObject chosen = advisorsOf(c);
        String code = State.str(advisor, "advisorCode");
        // An advisor chosen both as "buy" and as "like" is still marked only once.
        boolean mine = code.equals(State.str(chosen, "buy")) || code.equals(State.str(chosen, "like"));
        view.addProperty("exclusiveStatus", mine ? 1 : 0);
        return view;
    }

    /** The days a dealer takes bookings: none unless it takes repairs and has an active advisor. */
    private List<LocalDate> bookingDays(JsonObject dealer) {
        List<LocalDate> days = new ArrayList<>();
        if (intOf(dealer, "setrepair") == 1 && !activeAdvisors(State.str(dealer, "dealercode")).isEmpty()) {
            // The window starts tomorrow, so today is never bookable; with bookingDays 7 it runs
            // from tomorrow to seven days ahead. The seed must have bookingDays.
            LocalDate first = LocalDate.now().plusDays(1);
            for (int i = 0; i < seed.get("bookingDays").getAsInt(); i++) {
                days.add(first.plusDays(i));
            }
        }
        return days;
    }

    private Object schedulingList(Call c) {
        JsonObject dealer = dealer(c.need("dealerCode", "经销商编码"));
        LocalDate day = parseDay(c.need("date", "预约日期"));
        JsonArray list = new JsonArray();
        // A day outside the window answers an empty list, not an error.
        if (bookingDays(dealer).contains(day)) {
            for (JsonObject advisor : activeAdvisors(State.str(dealer, "dealercode"))) {
                JsonObject view = advisorView(advisor, c);
                JsonArray slots = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("slots")) {
                    JsonObject slot = e.getAsJsonObject();
                    // Listing gives the slot its id; addOrder refuses any id that was never
                    // listed.
                    int id = slotId(State.str(advisor, "advisorCode"), day, State.str(slot, "time"));
                    int used = openBookings(id, null);
                    int max = intOf(slot, "maxCount");
                    slots.add(obj("schedulingId", id, "schedulingTime", State.str(slot, "time"),
                            "schedulingType", State.str(slot, "type"), "maxCount", max, "userCount", used,
                            "schedulingStatus", used < max ? 1 : 0,
                            "discountContent", "1".equals(State.str(slot, "type")) ? State.str(seed, "slotDiscount") : ""));
                }
                view.add("schedulingDetailList", slots);
                list.add(view);
            }
        }
        // The top-level discount is sent only when at least one advisor is listed.
        return obj("serviceAdvisorList", list, "discountContent", list.size() > 0 ? State.str(seed, "slotDiscount") : "");
    }

    private int slotId(String advisorCode, LocalDate day, String time) {
        // The time must be zero-padded "HH:mm", because addOrder rebuilds this exact key from the
        // booked time and compares the two.
        String key = advisorCode + "|" + day.format(DAY) + "|" + time;
        Integer id = slotIds.get(key);
        if (id == null) {
            id = nextSlotId++;
            slotIds.put(key, id);
            slotKeys.put(id, key);
        }
        return id;
    }

    /** Open bookings (status 1 or 2) holding a slot, leaving out the order being changed. */
    private int openBookings(int schedulingId, String exceptOrderId) {
        int count = 0;
        for (JsonObject order : orders) {
            // Refreshed first so that past bookings turn overdue (5) and stop holding the slot.
            refreshStatus(order);
            int status = intOf(order, "newStatus");
            if (intOf(order, "schedulingId") == schedulingId && (status == ORDER_INIT || status == ORDER_CONFIRM)
                    && !State.str(order, "vehicleMaintainId").equals(exceptOrderId)) {
                count++;
            }
        }
        return count;
    }

    // ---- bookings ----

    private Object addOrder(Call c) {
        JsonElement given = c.data.get("vehiclemaintain");
        if (given == null || !given.isJsonObject()) {
            throw new ApiError(ApiError.BAD_PARAM, "预约信息不能为空");
        }
        JsonObject in = given.getAsJsonObject();
        JsonObject dealer = null;
        for (JsonObject d : dealers.values()) {
            // The dealer is found by dealerid against operatorId; if several match, the last one
            // wins.
            if (intOf(d, "deleted") == 0 && State.str(d, "dealerid").equals(State.str(in, "operatorId"))) {
                dealer = d;
            }
        }
        if (dealer == null) {
            throw new ApiError(ApiError.NOT_FOUND, "经销商不存在");
        }
        if (intOf(dealer, "setrepair") == 0) {
            throw new ApiError(ApiError.BAD_PARAM, "该经销商暂未开通预约服务");
        }
        String plate = Call.need(in, "plateNumber", "车牌号");
        String name = Call.need(in, "userName", "联系人");
        String tel = Call.need(in, "userTel", "联系电话");
        String types = Call.need(in, "repairType", "预约类型");
        // "1,4" passes; "0", "9", "a" or "1,,4" fail, since an empty piece parses as 0.
        for (String type : types.split(",")) {
            int n;
            try {
                n = Integer.parseInt(type.trim());
            } catch (NumberFormatException e) {
                n = 0;
            }
            if (n < 1 || n > SERVICE_TYPES) {
                throw new ApiError(ApiError.BAD_PARAM, "预约类型不正确");
            }
        }
        JsonObject advisor = advisor(Call.need(in, "advisorCode", "服务顾问"));
        if (!State.str(dealer, "dealercode").equals(State.str(advisor, "dealerCode"))) {
            throw new ApiError(ApiError.BAD_PARAM, "该经销商没有此服务顾问");
        }
        LocalDateTime time;
        try {
            time = LocalDateTime.parse(Call.need(in, "orderTime", "预约时间"), TIME);
        } catch (DateTimeParseException e) {
            throw new ApiError(ApiError.BAD_PARAM, "预约时间不正确");
        }
        // The time must lie strictly after now.
        if (!time.isAfter(LocalDateTime.now())) {
            throw new ApiError(ApiError.BAD_PARAM, "预约时间已过，请重新选择");
        }
        int schedulingId = intOf(in, "schedulingId");
        String slot = slotKeys.get(schedulingId);
        // The slot must be exactly the one for this advisor, day and hour:minute, so a
        // schedulingId cannot be reused for another time. Seconds are ignored.
        String expected = State.str(advisor, "advisorCode") + "|" + time.toLocalDate().format(DAY) + "|"
                + String.format("%02d:%02d", time.getHour(), time.getMinute());
        if (slot == null || !slot.equals(expected)) {
            throw new ApiError(ApiError.BAD_PARAM, "预约时段不存在，请重新选择");
        }

        String changedId = State.str(in, "vehicleMaintainId");
        JsonObject order;
        boolean changed = changedId != null && !changedId.isEmpty();
        if (changed) {
            order = order(c, changedId);
            // Only a status-1 booking can be changed; a confirmed one can only be cancelled.
            if (intOf(order, "newStatus") != ORDER_INIT) {
                throw new ApiError(ApiError.BAD_PARAM, "该预约当前不能修改");
            }
        } else {
            order = new JsonObject();
        }
        int max = 0;
        for (JsonElement e : seed.getAsJsonArray("slots")) {
            // maxCount comes from the seed slot with this time. If none matches, max stays 0 and
            // the slot counts as full.
            if (slot.endsWith("|" + State.str(e.getAsJsonObject(), "time"))) {
                max = intOf(e.getAsJsonObject(), "maxCount");
            }
        }
        // The changed order is left out of the count, so it can stay in, or move within, a full
        // slot it already holds.
        if (openBookings(schedulingId, changed ? changedId : null) >= max) {
            throw new ApiError(ApiError.BAD_PARAM, "该时段已约满，请选择其他时段");
        }

        String now = LocalDateTime.now().format(COMPACT);
        // On a change, the ids, owner, vin, addTime and commentStatus are kept.
        if (!changed) {
            int n = nextOrder++;
            // With n = 1 this gives "VM9001", and the order number ends in "900001".
            order.addProperty("vehicleMaintainId", "VM9" + String.format("%03d", n));
            order.addProperty("orderNumber", "MO" + LocalDate.now().format(ORDER_NO) + String.format("9%05d", n));
            order.addProperty("userId", c.session().userid);
            JsonObject vehicle = st.vehicleOf(c.user());
            // A user with no vehicle gets an empty vin rather than an error.
            order.addProperty("vin", vehicle == null ? "" : State.str(vehicle, "vin"));
            order.addProperty("addTime", now);
            order.addProperty("commentStatus", 0);
            orders.add(order);
        }
        order.addProperty("dealerId", State.str(dealer, "dealerid"));
        order.addProperty("operatorId", State.str(dealer, "dealerid"));
        order.addProperty("dealerCode", State.str(dealer, "dealercode"));
        order.addProperty("dealerName", State.str(dealer, "dealername"));
        order.addProperty("advisorCode", State.str(advisor, "advisorCode"));
        order.addProperty("advisorName", State.str(advisor, "advisorName"));
        order.addProperty("plateNumber", plate);
        order.addProperty("userName", name);
        order.addProperty("userTel", tel);
        order.addProperty("repairType", types);
        order.addProperty("illustration", str(in, "illustration"));
        order.addProperty("remark", str(in, "remark"));
        order.addProperty("schedulingId", schedulingId);
        order.addProperty("schedulingTime", String.format("%02d:%02d", time.getHour(), time.getMinute()));
        order.addProperty("orderTime", time.format(COMPACT));
        order.addProperty("updateTime", now);
        order.addProperty("newStatus", ORDER_INIT);
        // Every submit and every change adds its own track.
        addTrack(order, ORDER_INIT, changed ? "预约已修改，等待特约店确认" : "预约已提交，等待特约店确认");
        return null;
    }

    private Object listOrders(Call c) {
        String dealerCode = c.str("dealercode");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject order : orders) {
            if (c.session().userid.equals(State.str(order, "userId"))
                    && (dealerCode == null || dealerCode.isEmpty() || dealerCode.equals(State.str(order, "dealerCode")))) {
                // Refreshed before listing, so past bookings show as overdue.
                refreshStatus(order);
                mine.add(order);
            }
        }
        // The compact yyyyMMddHHmmss text sorts in time order. Every listed order needs an
        // addTime, or the comparator throws.
        mine.sort(Comparator.comparing((JsonObject o) -> State.str(o, "addTime")).reversed());
        // total counts all matching bookings, before paging.
        return obj("total", mine.size(), "maintainlist", page(mine, intOf(c.data, "pageNumber"), intOf(c.data, "pageSize")));
    }

    private Object cancelOrder(Call c) {
        JsonObject order = order(c, c.need("vehicleMaintainId", "预约单号"));
        int status = intOf(order, "newStatus");
        // order() has already refreshed the status, so a booking whose time has passed is overdue
        // and cannot be cancelled.
        if (status != ORDER_INIT && status != ORDER_CONFIRM) {
            throw new ApiError(ApiError.BAD_PARAM, "该预约当前不能取消");
        }
        order.addProperty("newStatus", ORDER_CANCEL);
        order.addProperty("updateTime", LocalDateTime.now().format(COMPACT));
        addTrack(order, ORDER_CANCEL, "预约已取消");
        return null;
    }

    private Object comment(Call c) {
        JsonObject order = order(c, c.need("vehicleMaintainId", "预约单号"));
        JsonElement given = c.data.get("maintainOrderComment");
        if (given == null || !given.isJsonObject()) {
            throw new ApiError(ApiError.BAD_PARAM, "评价内容不能为空");
        }
        JsonObject in = given.getAsJsonObject();
        // Nothing here sets ORDER_COMPLETE, so only seeded orders can be rated.
        if (intOf(order, "newStatus") != ORDER_COMPLETE) {
            throw new ApiError(ApiError.BAD_PARAM, "服务完成后才能评价");
        }
        if (intOf(order, "commentStatus") == 1) {
            throw new ApiError(ApiError.BAD_PARAM, "该订单已评价");
        }
        // A missing star reads as 0 and is refused.
        int star = intOf(in, "commentStar");
        if (star < 1 || star > 5) {
            throw new ApiError(ApiError.BAD_PARAM, "请为服务顾问选择评价星级");
        }
        String content = Call.need(in, "commentContent", "评价内容");
        JsonObject comment = obj("commentId", "CM9" + String.format("%03d", nextComment++),
                "maintainOrderNo", State.str(order, "orderNumber"), "advisorCode", State.str(order, "advisorCode"),
                "dealerCode", State.str(order, "dealerCode"), "commentStar", star, "commentContent", content);
        comments.put(State.str(order, "orderNumber"), comment);
        order.addProperty("commentStatus", 1);
        return null;
    }

    /** One of the caller's bookings by vehicleMaintainId. */
    private JsonObject order(Call c, String id) {
        for (JsonObject order : orders) {
            if (id.equals(State.str(order, "vehicleMaintainId")) && c.session().userid.equals(State.str(order, "userId"))) {
                refreshStatus(order);
                return order;
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "预约订单不存在");
    }

    /** One of the caller's bookings by orderNumber. */
    private JsonObject orderByNumber(Call c, String number) {
        for (JsonObject order : orders) {
            if (number.equals(State.str(order, "orderNumber")) && c.session().userid.equals(State.str(order, "userId"))) {
                refreshStatus(order);
                return order;
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "预约订单不存在");
    }

    /** An open booking whose time has passed is overdue. */
    private void refreshStatus(JsonObject order) {
        int status = intOf(order, "newStatus");
        if (status != ORDER_INIT && status != ORDER_CONFIRM) {
            return;
        }
        try {
            // A missing orderTime makes parse throw a NullPointerException, which is caught below.
            // The track is added only once, because status 5 returns early next time.
            if (LocalDateTime.parse(State.str(order, "orderTime"), COMPACT).isBefore(LocalDateTime.now())) {
                order.addProperty("newStatus", ORDER_OVERDUE);
                addTrack(order, ORDER_OVERDUE, "未在预约时间到店，预约已逾期");
            }
        } catch (DateTimeParseException | NullPointerException e) {
            // an order without a readable time stays as it is
        }
    }

    private void addTrack(JsonObject order, int status, String content) {
        // Ids follow the list size (T1, T2, ...), with seeded tracks counted. The status is stored
        // as text.
        tracks.add(obj("trackId", "T" + (tracks.size() + 1), "maintainOrderNo", State.str(order, "orderNumber"),
                "trackSatus", String.valueOf(status), "trackContent", content,
                "addTime", LocalDateTime.now().format(COMPACT)));
    }

    // ---- repairs and coupons ----

    private Object repairList(Call c) {
        String vin = State.str(st.needVehicle(c.user()), "vin");
        String type = c.str("repairtype");
        List<JsonObject> mine = new ArrayList<>();
        int noComment = 0;
        for (JsonObject repair : repairs) {
            JsonObject info = repair.getAsJsonObject("repairinfo");
            // Only repairs of the caller's VIN that are not deleted are taken.
            if (!vin.equals(State.str(info, "vin")) || intOf(info, "isdel") != 0) {
                continue;
            }
            String questionnaire = State.str(info, "questionnaireNo");
            int flag = intOf(info, "flag");
            // Counted before the repairtype filter, so noCommentCount covers every type.
            if (questionnaire != null && !questionnaire.isEmpty() && (flag == 0 || flag == 1)) {
                noComment++;
            }
            if (type == null || type.isEmpty() || type.equals(State.str(info, "repairtype"))) {
                mine.add(repair);
            }
        }
        // repairdate is compared as text, newest first; every listed repair needs one.
        mine.sort(Comparator.comparing((JsonObject r) -> State.str(r.getAsJsonObject("repairinfo"), "repairdate")).reversed());
        return new StubServer.TopLevel(obj("repairs", page(mine, intOf(c.data, "pageindex"), intOf(c.data, "pagesize")),
                "noCommentCount", noComment));
    }

    /** Stored status, except that an unused coupon past its end date counts as unavailable (2). */
    private int couponStatus(JsonObject coupon) {
        int status = intOf(coupon, "couponStatus");
        String end = State.str(coupon, "endTime");
        // A coupon is still usable on its end day. A malformed endTime answers BAD_PARAM.
        if (status == 0 && end != null && !end.isEmpty() && parseDay(end).isBefore(LocalDate.now())) {
            return 2;
        }
        return status;
    }

    // ---- helpers ----

    /** Page n (from 1) of the list; a page number or size below 1 gives the whole list. */
    private static JsonArray page(List<JsonObject> list, int number, int size) {
        JsonArray out = new JsonArray();
        // Page 2 of size 10 covers items 10 to 19; for a list of 15 that is 10 to 14. A page past
        // the end gives an empty array.
        int from = number < 1 || size < 1 ? 0 : (number - 1) * size;
        int to = number < 1 || size < 1 ? list.size() : Math.min(list.size(), from + size);
        for (int i = from; i < to; i++) {
            out.add(list.get(i));
        }
        return out;
    }

    private static LocalDate parseDay(String text) {
        try {
            return LocalDate.parse(text.trim(), DAY);
        } catch (DateTimeParseException e) {
            throw new ApiError(ApiError.BAD_PARAM, "日期格式不正确");
        }
    }

    /** {lng, lat} when both are given and not zero, else null. */
    private static double[] position(String lng, String lat) {
        try {
            double x = Double.parseDouble(lng);
            double y = Double.parseDouble(lat);
            // A position of 0,0 is treated as no position at all.
            return x == 0 && y == 0 ? null : new double[]{x, y};
        } catch (NullPointerException | NumberFormatException e) {
            return null;
        }
    }

    /** Great-circle distance in metres. */
    private static double metres(double lng1, double lat1, double lng2, double lat2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        // The haversine formula on a sphere of radius 6,371 km.
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static int intOf(JsonObject object, String field) {
        JsonElement value = object == null ? null : object.get(field);
        if (value == null || value.isJsonNull()) {
            return 0;
        }
        try {
            // A number or numeric string gives its int value; a non-numeric string gives 0, while
            // an object or array value still throws.
            return value.getAsInt();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String str(JsonObject object, String field) {
        String value = State.str(object, field);
        // Missing fields are stored as "" rather than being left out.
        return value == null ? "" : value;
    }
}
