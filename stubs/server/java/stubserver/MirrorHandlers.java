// Stand-in backend (stub server): the rear-view mirror calls (bind, detail, parked-car position, archive list and delete, data use by month) and its mobile-data orders (add, list, pay again, order state, after-sales phone).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


import static stubserver.StubServer.obj;

/**
 * Seeded from stubs/server/mirror.json (-Dstubserver.mirrorData=PATH for another file), kept per
 * server. A mirror belongs to the caller when it is bound (bindstate 1) to the caller's vehicle.
 * Mobile-data packages are RenewHandlers' service packages of type 3, and paying works as there:
 * "ymno/order/add" takes the order HttpRequestEncrypt makes, "ymno/order/add" and "ymno/pay/again"
 * answer the pay channel's order encrypted in rdata, and an order counts as paid only once the
 * channel confirms it through "pay/notify" {out_trade_no} (called by tests in the channel's place);
 * the paid package then extends the mirror's service and sets its monthly data. Register after
 * AccountHandlers and RenewHandlers: this adds the caller's mirror to their login answers and
 * extends "pay/notify".
 */
final class MirrorHandlers {
    private static final int BOUND = 1;
    private static final int UNBOUND = 2;
    private static final int UNPAID = 0;
    private static final int PAID = 1;
    private static final int CANCELLED = 99;
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    private static final Pattern ALLOWANCE = Pattern.compile("(\\d+)\\s*(GB|MB)", Pattern.CASE_INSENSITIVE);

    private final StubServer server;
    private final State st;
    private final JsonObject seed;
    private final List<JsonObject> mirrors = new ArrayList<>();
    private final List<JsonObject> archives = new ArrayList<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final JsonObject locations;
    private final JsonObject usage;
    /** The out_trade_no of started payments the channel has not confirmed yet. */
    private final Set<String> started = new HashSet<>();
    private int nextOrder = 1;
    private int nextPrepay = 1;

    private MirrorHandlers(StubServer server, JsonObject seed) {
        this.server = server;
        this.st = server.state();
        this.seed = seed;
        for (JsonElement e : seed.getAsJsonArray("mirrors")) {
            mirrors.add(e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("archives")) {
            archives.add(e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("orders")) {
            orders.add(e.getAsJsonObject());
        }
        locations = seed.getAsJsonObject("locations");
        usage = seed.getAsJsonObject("usage");
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("files").entrySet()) {
            server.file(e.getKey(), "image/png", State.png(Color.decode(e.getValue().getAsString())));
        }
        for (JsonElement e : seed.getAsJsonArray("clips")) {
            // Each clip is served as video/mp4, but its body is only a short UTF-8 text naming the
            // clip, not a playable video, so a player given this address gets no real frames.
            server.file(e.getAsString(), "video/mp4", ("stub clip " + e.getAsString()).getBytes(StandardCharsets.UTF_8));
        }
    }

    static void register(StubServer server) {
        MirrorHandlers h = new MirrorHandlers(server, State.seed("mirror.json", "stubserver.mirrorData"));

        // LoginRespones.data {token, userinfo, vehicle} gains "mirror": the one bound to that vehicle.
        for (String path : new String[] {"mobile/user/login", "mobile/user/getUserVehicleInfo"}) {
            StubServer.Handler login = server.handler(path);
            if (login != null) {
                server.post(path, !"mobile/user/login".equals(path), c -> h.withMirror(login.handle(c)));
            }
        }

        // CarLocationDTO {imei}: where the mirror last reported the parked car.
        server.post("rearviewMirror/location/get", true, c -> {
            JsonObject mirror = h.ownMirror(c, c.need("imei", "设备号"));
            JsonElement location = h.locations.get(State.str(mirror, "imei"));
            if (location == null) {
                throw new ApiError(ApiError.NOT_FOUND, "暂无车辆位置");
            }
            JsonObject view = location.getAsJsonObject().deepCopy();
            view.addProperty("pictureurl", server.absolute(State.str(view, "pictureurl")));
            return view;
        });

        // RearviewMirrorDTO {vehicleId, vin, mirrorid}: the caller's mirror, by mirrorid when given, else by vehicle.
        server.post("rearviewMirror/rearviewMirrorInfo/get", true, c -> {
            JsonObject vehicle = c.vehicle();
            String mirrorid = c.str("mirrorid");
            JsonObject mirror = mirrorid == null || mirrorid.isEmpty()
                    ? h.mirrorOfVin(State.str(vehicle, "vin")) : h.ownMirror(c, mirrorid);
            if (mirror == null) {
                throw new ApiError(ApiError.NOT_FOUND, "您还没有绑定云镜");
            }
            return mirror;
        });

        // RearviewMirror {sn (the IMEI typed or scanned), vin}: binds that device to the owner's vehicle.
        server.post("rearviewMirror/rearviewMirrorInfo/add", true, c -> {
            JsonObject user = c.user();
            JsonObject vehicle = c.vehicle();
            int type = user.get("usertype").getAsInt();
            if (type != 1 && type != 3) {
                throw new ApiError(ApiError.NOT_OWNER, "只有车主可以绑定云镜");
            }
            String code = c.str("sn");
            if (code == null || code.trim().isEmpty()) {
                code = c.need("imei", "IMEI号");
            }
            JsonObject device = h.device(code.trim());
            if (device == null) {
                throw new ApiError(ApiError.NOT_FOUND, "云镜设备不存在");
            }
            String vin = State.str(vehicle, "vin");
            if (State.intOf(device, "bindstate") == BOUND) {
                if (vin.equalsIgnoreCase(State.str(device, "vin"))) {
                    return device;
                }
                throw new ApiError(ApiError.BAD_PARAM, "该云镜已绑定其他车辆");
            }
            if (h.mirrorOfVin(vin) != null) {
                throw new ApiError(ApiError.BAD_PARAM, "该车辆已绑定云镜");
            }
            LocalDateTime now = LocalDateTime.now();
            device.addProperty("vin", vin);
            device.addProperty("bindstate", BOUND);
            device.addProperty("bindvehicledate", now.format(DAY));
            device.addProperty("dealercode", State.str(user, "dealercode"));
            device.addProperty("dealername", State.str(user, "dealername"));
            device.addProperty("updatetime", now.format(TIME));
            return device;
        });

        // ArchivalInfoListDTO {pageNumber, pageSize, imei, filetype, category[]}: newest first;
        // category ["all"] (or none) takes every category. Both archive answers carry the counts of withCounts.
        server.post("rearviewMirror/rearviewMirrorInfo/list", true, c -> {
            String imei = State.str(h.ownMirror(c, c.need("imei", "设备号")), "imei");
            String filetype = c.str("filetype");
            Set<String> categories = new HashSet<>();
            JsonElement given = c.data.get("category");
            if (given != null && given.isJsonArray()) {
                for (JsonElement e : given.getAsJsonArray()) {
                    categories.add(e.getAsString());
                }
            }
            boolean all = categories.isEmpty() || categories.contains("all");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject archive : h.archives) {
                if (imei.equals(State.str(archive, "mirrorid"))
                        && (filetype == null || filetype.isEmpty() || filetype.equals(State.str(archive, "filetype")))
                        && (all || categories.contains(State.str(archive, "category")))) {
                    found.add(archive);
                }
            }
            found.sort((a, b) -> State.str(b, "sourceAddTime").compareTo(State.str(a, "sourceAddTime")));
            int page = Math.max(1, State.intOf(c.data, "pageNumber"));
            int size = State.intOf(c.data, "pageSize") > 0 ? State.intOf(c.data, "pageSize") : 20;
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < found.size() && i < page * size; i++) {
                list.add(h.archiveView(found.get(i)));
            }
            return h.withCounts(obj("archiveInfoList", list, "total", found.size(), "totalpage", (found.size() + size - 1) / size), imei);
        });

        // DeleteArchivalDTO {archiveInfoIds[], imei}: removes those archives of the mirror; the count left.
        server.post("rearviewMirror/archiveInformation/delete", true, c -> {
            String imei = State.str(h.ownMirror(c, c.need("imei", "设备号")), "imei");
            JsonElement given = c.data.get("archiveInfoIds");
            if (given == null || !given.isJsonArray() || given.getAsJsonArray().size() == 0) {
                throw new ApiError(ApiError.BAD_PARAM, "请选择要删除的文件");
            }
            Set<String> ids = new HashSet<>();
            for (JsonElement e : given.getAsJsonArray()) {
                ids.add(e.getAsString());
            }
            h.archives.removeIf(a -> imei.equals(State.str(a, "mirrorid")) && ids.contains(State.str(a, "archiveInfoId")));
            int left = 0;
            for (JsonObject archive : h.archives) {
                if (imei.equals(State.str(archive, "mirrorid"))) {
                    left++;
                }
            }
            return h.withCounts(obj("archiveInfoList", new JsonArray(), "total", left, "totalpage", 0), imei);
        });

        // MirrorDTO {imei}: this month's data of the mirror's SIM (UsagemonthResponse.Usagemonth).
        server.post("ymno/usagemonth/list", true, c -> {
            String imei = State.str(h.ownMirror(c, c.need("imei", "设备号")), "imei");
            JsonElement record = h.usage.get(imei);
            return usageView(record == null ? obj("totalMb", 0, "usedMb", 0) : record.getAsJsonObject());
        });

        // BaseHeader only: the after-sales line shown once a top-up is paid.
        server.post("ymno/phone/get", true, c -> obj("phone", h.seed.get("servicePhone").getAsString()));

        // data: the string HttpRequestEncrypt makes, {"sdata": encrypted order params, "sign", "messageheader"}.
        server.post("ymno/order/add", true, c -> {
            JsonObject vehicle = c.vehicle();
            String vin = State.str(vehicle, "vin");
            JsonObject params = RenewHandlers.readPayRequest(c);
            String sentVin = State.str(params, "");
            if (sentVin != null && !sentVin.isEmpty() && !sentVin.equalsIgnoreCase(vin)) {
                throw new ApiError(ApiError.NOT_OWNER, "不是您绑定的车辆");
            }
            JsonObject mirror = h.mirrorOfVin(vin);
            if (mirror == null) {
                throw new ApiError(ApiError.NOT_FOUND, "您还没有绑定云镜");
            }
            String packageId = State.str(params, "servicePackageId");
            JsonObject servicePackage = h.servicePackage(packageId);
            String amount = State.str(params, "total_amount");
            double price = servicePackage.get("amount2").getAsDouble();
            if (amount == null || Math.abs(Double.parseDouble(amount) - price) > 0.001) {
                throw new ApiError(ApiError.BAD_PARAM, "支付金额与套餐不符");
            }
            int payMode = State.intOf(params, "pay_tool_type");
            if (payMode != 1 && payMode != 2) {
                throw new ApiError(ApiError.BAD_PARAM, "不支持的支付方式");
            }
            LocalDateTime now = LocalDateTime.now();
            String expire = State.str(params, "time_expire");
            if (expire == null || expire.isEmpty()) {
                expire = now.plusHours(2).format(STAMP);
            }
            String no = "YM" + now.format(STAMP) + String.format("%04d", h.nextOrder++);
            JsonObject order = obj("vin", vin, "imei", State.str(mirror, "imei"), "outTradeNo", no,
                    "addTime", now.format(TIME), "timeExpire", expire, "servicePackageId", packageId,
                    "servicePackageName", State.str(servicePackage, "name"), "totalPrices", String.format("%.2f", price),
                    "payMode", payMode, "payState", UNPAID, "isOpenInvoice", 0, "renewalEndDate", "",
                    "userId", c.session().userid);
            h.orders.add(order);
            return h.payAnswer(no, payMode, State.str(order, "totalPrices"), State.str(order, "servicePackageName"));
        });

        // RenewOrderListDTO {vin, pageNumber, pageSize}: the vehicle's mobile-data orders, newest first.
        server.post("ymno/myorders/list", true, c -> {
            String vin = State.str(c.vehicle(), "vin");
            int page = Math.max(1, State.intOf(c.data, "pageNumber"));
            int size = State.intOf(c.data, "pageSize") > 0 ? State.intOf(c.data, "pageSize") : 20;
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject order : h.orders) {
                if (vin.equalsIgnoreCase(State.str(order, "vin"))) {
                    h.expire(order);
                    mine.add(order);
                }
            }
            mine.sort((a, b) -> State.str(b, "addTime").compareTo(State.str(a, "addTime")));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < mine.size() && i < page * size; i++) {
                list.add(orderView(mine.get(i)));
            }
            return obj("total", mine.size(), "renewChargeOrderList", list);
        });

        // RenewResultDTO {out_trade_no}: the unpaid order's pay-channel order, encrypted.
        server.post("ymno/pay/again", true, c -> {
            JsonObject order = h.order(c, c.need("out_trade_no", "订单号"));
            if (State.intOf(order, "payState") != UNPAID) {
                throw new ApiError(ApiError.BAD_PARAM, "该订单不是待支付状态");
            }
            return h.payAnswer(State.str(order, "outTradeNo"), State.intOf(order, "payMode"),
                    State.str(order, "totalPrices"), State.str(order, "servicePackageName"));
        });

        // RenewResultDTO {out_trade_no, vin}
        server.post("ymno/orderstate/get", true, c -> {
            JsonObject order = h.order(c, c.need("out_trade_no", "订单号"));
            return obj("renewalEndDate", State.str(order, "renewalEndDate"), "payState", State.intOf(order, "payState"));
        });

        // The pay channel's confirmation: mobile-data orders here, the others as before.
        StubServer.Handler others = server.handler("pay/notify");
        server.post("pay/notify", false, c -> {
            String no = c.need("out_trade_no", "订单号");
            if (h.started.contains(no)) {
                h.confirmPaid(no);
                return null;
            }
            if (others == null) {
                throw new ApiError(ApiError.NOT_FOUND, "没有该订单的支付");
            }
            return others.handle(c);
        });
    }

    // ---- mirrors ----

    private Object withMirror(Object answer) {
        if (answer instanceof JsonObject && ((JsonObject) answer).has("vehicle")) {
            JsonObject data = (JsonObject) answer;
            JsonObject mirror = mirrorOfVin(State.str(data.getAsJsonObject("vehicle"), "vin"));
            if (mirror != null) {
                data.add("mirror", mirror.deepCopy());
            }
        }
        return answer;
    }

    /** The mirror bound to this vehicle, or null. */
    private JsonObject mirrorOfVin(String vin) {
        for (JsonObject mirror : mirrors) {
            if (State.intOf(mirror, "bindstate") == BOUND && vin != null && vin.equalsIgnoreCase(State.str(mirror, "vin"))) {
                return mirror;
            }
        }
        return null;
    }

    /** A device by IMEI, SN or id. */
    private JsonObject device(String code) {
        for (JsonObject mirror : mirrors) {
            if (code.equalsIgnoreCase(State.str(mirror, "imei")) || code.equalsIgnoreCase(State.str(mirror, "sn"))
                    || code.equalsIgnoreCase(State.str(mirror, "mirrorid"))) {
                return mirror;
            }
        }
        return null;
    }

    /** The caller's mirror named by IMEI (or id). */
    private JsonObject ownMirror(Call c, String code) {
        JsonObject mirror = mirrorOfVin(State.str(st.vehicleOf(c.user()), "vin"));
        if (mirror == null || device(code) != mirror) {
            throw new ApiError(ApiError.NOT_FOUND, "您还没有绑定该云镜");
        }
        return mirror;
    }

    /** Adds the mirror's archive counts the tabs show: pictures, videos, and alarm videos (crash or security). */
    private JsonObject withCounts(JsonObject answer, String imei) {
        int pictures = 0;
        int videos = 0;
        int events = 0;
        for (JsonObject archive : archives) {
            if (imei.equals(State.str(archive, "mirrorid"))) {
                if ("picture".equals(State.str(archive, "filetype"))) {
                    pictures++;
                } else if ("video".equals(State.str(archive, "filetype"))) {
                    videos++;
                    if (!"normal".equals(State.str(archive, "category"))) {
                        events++;
                    }
                }
            }
        }
        answer.addProperty("pictureCount", pictures);
        answer.addProperty("videoCount", videos);
        answer.addProperty("eventCount", events);
        return answer;
    }

    private JsonObject archiveView(JsonObject archive) {
        JsonObject view = archive.deepCopy();
        view.addProperty("sourceUrl", server.absolute(State.str(view, "sourceUrl")));
        view.addProperty("coveryUrl", server.absolute(State.str(view, "coveryUrl")));
        return view;
    }

    /** UsagemonthResponse.Usagemonth from {totalMb (-1 unlimited), usedMb, simFristMonthOpen}. */
    private static JsonObject usageView(JsonObject record) {
        int total = State.intOf(record, "totalMb");
        boolean firstMonth = record.has("simFristMonthOpen") && record.get("simFristMonthOpen").getAsBoolean();
        if (total < 0) {
            return obj("total", "不限量", "surplus", "不限量", "rank", "100%", "rankFloat", 1.0f,
                    "simFristMonthOpen", firstMonth);
        }
        int surplus = Math.max(0, total - State.intOf(record, "usedMb"));
        float ratio = total == 0 ? 0f : (float) surplus / total;
        return obj("total", megabytes(total), "surplus", megabytes(surplus), "rank", Math.round(ratio * 100) + "%",
                "rankFloat", ratio, "simFristMonthOpen", firstMonth);
    }

    /** 512 -> "512MB", 6144 -> "6.00GB". */
    private static String megabytes(int mb) {
        return mb >= 1024 ? String.format("%.2fGB", mb / 1024.0) : mb + "MB";
    }

    // ---- orders ----

    /** A mobile-data order of the caller's vehicle. */
    private JsonObject order(Call c, String no) {
        String vin = State.str(c.vehicle(), "vin");
        for (JsonObject order : orders) {
            if (no.equals(State.str(order, "outTradeNo")) && vin.equalsIgnoreCase(State.str(order, "vin"))) {
                expire(order);
                return order;
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "订单不存在");
    }

    /** An unpaid order whose time to pay has passed is cancelled. */
    private void expire(JsonObject order) {
        String until = State.str(order, "timeExpire");
        if (State.intOf(order, "payState") == UNPAID && until != null && !until.isEmpty()
                && LocalDateTime.now().isAfter(LocalDateTime.parse(until, STAMP))) {
            order.addProperty("payState", CANCELLED);
            started.remove(State.str(order, "outTradeNo"));
        }
    }

    private static JsonObject orderView(JsonObject order) {
        JsonObject view = order.deepCopy();
        view.remove("vin");
        view.remove("imei");
        view.remove("timeExpire");
        return view;
    }

    /** A mobile-data package (RenewHandlers' service packages of type 3). */
    private JsonObject servicePackage(String id) {
        StubServer.Handler list = server.handler("renew/servicepackage/list");
        if (id != null && list != null) {
            Object answer = list.handle(new Call("renew/servicepackage/list", new JsonObject(), obj("type", 3), st));
            for (JsonElement e : ((JsonObject) answer).getAsJsonArray("servicePackageList")) {
                if (id.equals(State.str(e.getAsJsonObject(), "servicePackageId"))) {
                    return e.getAsJsonObject();
                }
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "服务套餐不存在");
    }

    /** Paid: the order's package extends the mirror's service and sets its monthly data. */
    private void confirmPaid(String no) {
        started.remove(no);
        for (JsonObject order : orders) {
            if (!no.equals(State.str(order, "outTradeNo"))) {
                continue;
            }
            JsonObject servicePackage = servicePackage(State.str(order, "servicePackageId"));
            JsonObject mirror = device(State.str(order, "imei"));
            String end = RenewHandlers.extend(mirror, "deadline", servicePackage);
            mirror.addProperty("updatetime", LocalDateTime.now().format(TIME));
            Matcher m = ALLOWANCE.matcher(String.valueOf(State.str(servicePackage, "text2")));
            JsonObject record = usage.has(State.str(mirror, "imei"))
                    ? usage.getAsJsonObject(State.str(mirror, "imei")) : obj("usedMb", 0, "simFristMonthOpen", false);
            record.addProperty("totalMb", !m.find() ? -1
                    : Integer.parseInt(m.group(1)) * ("GB".equalsIgnoreCase(m.group(2)) ? 1024 : 1));
            usage.add(State.str(mirror, "imei"), record);
            order.addProperty("payState", PAID);
            order.addProperty("isOpenInvoice", 1);
            order.addProperty("renewalEndDate", end);
            return;
        }
    }

    // ---- paying (RenewHandlers makes the pay channels' orders and reads the encrypted requests) ----

    /** {rdata: the channel's order encrypted, out_trade_no} beside messageheader, as OrderResponse reads them. */
    private StubServer.TopLevel payAnswer(String no, int payMode, String amount, String subject) {
        String prepay = "PP" + LocalDateTime.now().format(STAMP) + String.format("%04d", nextPrepay++);
        String rdata = RenewHandlers.channelOrder(seed.getAsJsonObject("pay"), prepay, no, payMode, amount, subject);
        started.add(no);
        return new StubServer.TopLevel(obj("rdata", rdata, "out_trade_no", no));
    }
}
