// Stand-in backend (stub server): renewal (service packages, renewal orders, pay again, order state, invoices, exchange codes, clauses, link agreements, H5 pay of a package) and the intention buyer's deposit orders (list, pay, pay status, contract, receipts, log out).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static stubserver.StubServer.obj;

/**
 * State seeded from stubs/server/renew.json (-Dstubserver.renewData=PATH for another file), kept
 * per server. Paying: "renew/pay/again" and "deposit/order/pay" answer the pay channel's order in
 * rdata, encrypted as com.zalvodex.payment.crypto does (AES/ECB/PKCS5Padding, key = MD5 of the key
 * string, Base64); the deposit order itself comes encrypted the same way (sdata) with its sign. An
 * order counts as paid only once the pay channel confirms it to the server: "pay/notify"
 * {out_trade_no}, which tests call in the channel's place (the app never does).
 */
final class RenewHandlers {
    /** The key string the app's HttpRequestEncrypt and HttpResponseDecrypt pass to CryptoUtils. */
    private static final String PAY_KEY = "";
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    private final State st;
    private final JsonObject seed;
    private final List<JsonObject> renewOrders = new ArrayList<>();
    private final List<JsonObject> depositOrders = new ArrayList<>();
    /** The out_trade_no of started payments the channel has not confirmed yet. */
    private final Set<String> started = new HashSet<>();
    private int nextPrepay = 1;

    private RenewHandlers(State st, JsonObject seed) {
        this.st = st;
        this.seed = seed;
        for (JsonElement e : seed.getAsJsonArray("renewOrders")) {
            renewOrders.add(e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("depositOrders")) {
            depositOrders.add(e.getAsJsonObject());
        }
    }

    static void register(StubServer server) {
        RenewHandlers h = new RenewHandlers(server.state(), State.seed("renew.json", "stubserver.renewData"));

        // ServicePackageDTO {type}: 1/2 link service by ownership, 3 mirror mobile data.
        server.post("renew/servicepackage/list", true, c -> {
            int type = State.intOf(c.data, "type");
            JsonArray list = new JsonArray();
            for (JsonElement e : h.seed.getAsJsonArray("servicePackages")) {
                if (State.intOf(e.getAsJsonObject(), "type") == type) {
                    list.add(e);
                }
            }
            return obj("servicePackageList", list);
        });

        // RenewOrderListDTO {vin, pageNumber, pageSize}: newest first.
        server.post("renew/myorders/list", true, c -> {
            String vin = State.str(c.vehicle(), "vin");
            int page = Math.max(1, State.intOf(c.data, "pageNumber"));
            int size = State.intOf(c.data, "pageSize") > 0 ? State.intOf(c.data, "pageSize") : 20;
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject order : h.renewOrders) {
                if (vin.equalsIgnoreCase(State.str(order, "vin"))) {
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
        server.post("renew/pay/again", true, c -> {
            JsonObject order = h.renewOrder(c, c.need("out_trade_no", "订单号"));
            if (State.intOf(order, "payState") != 0) {
                throw new ApiError(ApiError.BAD_PARAM, "该订单不是待支付状态");
            }
            String no = State.str(order, "outTradeNo");
            return h.payAnswer(no, State.intOf(order, "payMode"), State.str(order, "totalPrices"),
                    State.str(order, "servicePackageName"));
        });

        // RenewResultDTO {out_trade_no, vin}
        server.post("renew/orderstate/get", true, c -> {
            JsonObject order = h.renewOrder(c, c.need("out_trade_no", "订单号"));
            return obj("renewalEndDate", State.str(order, "renewalEndDate"), "payState", State.intOf(order, "payState"));
        });

        // Invoice {title (1 company, 2 personal), titleText, taxFileNo, phone, recipient, outTradeNo, ...}
        server.post("renew/invoice/add", true, c -> {
            JsonObject order = h.renewOrder(c, c.need("outTradeNo", "订单号"));
            if (State.intOf(order, "payState") != 1 || State.intOf(order, "isOpenInvoice") != 1) {
                throw new ApiError(ApiError.BAD_PARAM, "该订单不能开具发票");
            }
            if (order.has("invoice")) {
                throw new ApiError(ApiError.BAD_PARAM, "该订单已申请发票");
            }
            int title = State.intOf(c.data, "title");
            if (title != 1 && title != 2) {
                throw new ApiError(ApiError.BAD_PARAM, "发票抬头类型错误");
            }
            c.need("titleText", "发票抬头");
            if (title == 1) {
                c.need("taxFileNo", "纳税人识别号");
            }
            c.need("phone", "联系电话");
            c.need("recipient", "电子邮箱");
            JsonObject invoice = c.data.deepCopy();
            invoice.addProperty("invoiceId", "INV" + LocalDateTime.now().format(STAMP) + h.renewOrders.indexOf(order));
            order.add("invoice", invoice);
            return null;
        });

        // RenewResultDTO {out_trade_no: the exchange code, vin}: payState 1 renewed, 0 not (unknown or used code).
        server.post("renew/code/exchange", true, c -> {
            JsonObject vehicle = c.vehicle();
            String code = c.need("out_trade_no", "兑换码");
            for (JsonElement e : h.seed.getAsJsonArray("exchangeCodes")) {
                JsonObject entry = e.getAsJsonObject();
                if (code.equalsIgnoreCase(State.str(entry, "code")) && !entry.get("used").getAsBoolean()) {
                    entry.addProperty("used", true);
                    String end = extend(vehicle, "butlerenddate", h.servicePackage(State.str(entry, "servicePackageId")));
                    return obj("renewalEndDate", end, "payState", 1);
                }
            }
            return obj("renewalEndDate", State.str(vehicle, "butlerenddate"), "payState", 0);
        });

        // RenewCaluseDTO {type}: the clause pages of CommonServiceActivity.
        server.post("mobile/user/readclause/get", false, c -> {
            JsonElement url = h.seed.getAsJsonObject("renewClauses").get(c.need("type", "条款类型"));
            if (url == null) {
                throw new ApiError(ApiError.NOT_FOUND, "条款不存在");
            }
            return obj("url", obj("paramsValue", url.getAsString()));
        });

        // LinkServiceDTO {agreementCode}: the link agreements RenewActivity's notice links open.
        server.post("mobile/linkservice/get", false, c -> {
            JsonElement url = h.seed.getAsJsonObject("linkAgreements").get(c.need("agreementCode", "协议编号"));
            if (url == null) {
                throw new ApiError(ApiError.NOT_FOUND, "协议不存在");
            }
            return obj("agreementUrl", url.getAsString());
        });

        // H5 pay of a link-service package (H5Bridge "pay", the page's unifiedorderURL): data is the
        // string HttpRequestEncrypt makes; the page's out_trade_no becomes an unpaid renewal order.
        server.post("renew/h5/unifiedorder", true, c -> {
            JsonObject vehicle = c.vehicle();
            JsonObject params = readPayRequest(c);
            String vin = State.str(vehicle, "vin");
            String sentVin = State.str(params, "");
            if (sentVin != null && !sentVin.isEmpty() && !sentVin.equalsIgnoreCase(vin)) {
                throw new ApiError(ApiError.NOT_OWNER, "不是您绑定的车辆");
            }
            String no = State.str(params, "out_trade_no");
            if (no == null || no.isEmpty()) {
                throw new ApiError(ApiError.BAD_PARAM, "订单号不能为空");
            }
            JsonObject servicePackage = h.servicePackage(String.valueOf(State.str(params, "servicePackageId")));
            String amount = State.str(params, "total_amount");
            double price = servicePackage.get("amount2").getAsDouble();
            if (State.intOf(servicePackage, "type") == 3 || amount == null
                    || Math.abs(Double.parseDouble(amount) - price) > 0.001) {
                throw new ApiError(ApiError.BAD_PARAM, "支付金额与套餐不符");
            }
            int payMode = State.intOf(params, "pay_tool_type");
            JsonObject order = null;
            for (JsonObject o : h.renewOrders) {
                if (no.equals(State.str(o, "outTradeNo"))) {
                    order = o;
                }
            }
            if (order == null) {
                order = obj("vin", vin, "outTradeNo", no, "addTime", LocalDateTime.now().format(TIME),
                        "servicePackageId", State.str(servicePackage, "servicePackageId"),
                        "servicePackageName", State.str(servicePackage, "name"), "totalPrices", String.format("%.2f", price),
                        "payMode", payMode, "payState", 0, "isOpenInvoice", 0, "renewalEndDate", "",
                        "userId", c.session().userid);
                h.renewOrders.add(order);
            } else if (!vin.equalsIgnoreCase(State.str(order, "vin")) || State.intOf(order, "payState") != 0) {
                throw new ApiError(ApiError.BAD_PARAM, "该订单不是待支付状态");
            }
            return h.payAnswer(no, payMode, State.str(order, "totalPrices"), State.str(order, "servicePackageName"));
        });

        // RenewResultDTO {out_trade_no, vin} (the page's orderqueryURL): answers only once the pay
        // channel has confirmed the order; before that the order is unpaid (errcode 1010).
        server.post("renew/h5/orderquery", true, c -> {
            JsonObject order = h.renewOrder(c, c.need("out_trade_no", "订单号"));
            if (State.intOf(order, "payState") != 1) {
                throw new ApiError(ApiError.BAD_PARAM, "订单未支付");
            }
            return obj("renewalEndDate", State.str(order, "renewalEndDate"), "payState", 1);
        });

        // IntentionOrderDTO {phone}: the signed-in buyer's deposit orders, newest first.
        server.post("deposit/order/list", true, c -> {
            String phone = buyer(c).phone;
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject order : h.depositOrders) {
                if (phone.equals(State.str(order, "phone"))) {
                    mine.add(order);
                }
            }
            mine.sort((a, b) -> State.str(b, "createTime").compareTo(State.str(a, "createTime")));
            JsonArray list = new JsonArray();
            for (JsonObject order : mine) {
                JsonObject view = order.deepCopy();
                view.remove("phone");
                list.add(view);
            }
            return obj("depositOrders", list);
        });

        // data: the string HttpRequestEncrypt makes, {"sdata": encrypted order params, "sign", "messageheader"}.
        server.post("deposit/order/pay", true, c -> {
            buyer(c);
            JsonObject params = readPayRequest(c);
            String no = State.str(params, "out_trade_no");
            JsonObject order = h.depositOrder(c, no);
            if (State.intOf(order, "orderStatus") != 1 || State.intOf(order, "payStatus") != 1) {
                throw new ApiError(ApiError.BAD_PARAM, "该订单不是待支付状态");
            }
            String amount = State.str(params, "total_amount");
            if (amount == null || Math.abs(Double.parseDouble(amount) - order.get("depositAmount").getAsDouble()) > 0.001) {
                throw new ApiError(ApiError.BAD_PARAM, "支付金额与订单不符");
            }
            return h.payAnswer(no, State.intOf(params, "pay_tool_type"), amount, State.str(params, "subject"));
        });

        // RenewResultDTO {out_trade_no}: payState 1 once the pay channel has confirmed the deposit.
        server.post("deposit/order/pay/status", true, c -> {
            JsonObject order = h.depositOrder(c, c.need("out_trade_no", "订单号"));
            return obj("payState", State.intOf(order, "payStatus") == 2 ? 1 : 0);
        });

        // IntentionElecDTO {depositOrderNo}: where the buyer signs the contract.
        server.post("deposit/order/contract/link", true, c -> {
            JsonObject order = h.depositOrder(c, c.need("depositOrderNo", "订单号"));
            if (State.intOf(order, "orderStatus") != 1 || State.intOf(order, "assignStatus") != 1) {
                throw new ApiError(ApiError.BAD_PARAM, "该订单没有待签章的合同");
            }
            return obj("signUrl", h.seed.get("signUrl").getAsString() + State.str(order, "depositOrderNo"));
        });

        server.post("deposit/order/contract/list", true, c -> {
            String no = State.str(h.depositOrder(c, c.need("depositOrderNo", "订单号")), "depositOrderNo");
            JsonElement list = h.seed.getAsJsonObject("contracts").get(no);
            return obj("details", list == null ? new JsonArray() : list);
        });

        server.post("deposit/order/receipt/list", true, c -> {
            String no = State.str(h.depositOrder(c, c.need("depositOrderNo", "订单号")), "depositOrderNo");
            JsonElement list = h.seed.getAsJsonObject("receipts").get(no);
            return obj("details", list == null ? new JsonArray() : list);
        });

        // Ends the buyer's session.
        server.post("deposit/order/logout", true, c -> {
            h.st.sessions.remove(c.session().token);
            return null;
        });

        // The pay channel's confirmation of a started payment (called by tests in the channel's place).
        server.post("pay/notify", false, c -> {
            // WeChat Pay and Alipay send signed notifications with many fields, but this stub
            // marks the order paid from out_trade_no alone, with no signature, amount or status
            // check.
            h.confirmPaid(c.need("out_trade_no", "订单号"));
            return null;
        });
    }

    // ---- renewal ----

    /** A renewal order of the caller's vehicle. */
    private JsonObject renewOrder(Call c, String no) {
        String vin = State.str(st.vehicleOf(c.user()), "vin");
        for (JsonObject order : renewOrders) {
            if (no.equals(State.str(order, "outTradeNo")) && vin != null && vin.equalsIgnoreCase(State.str(order, "vin"))) {
                return order;
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "订单不存在");
    }

    private JsonObject servicePackage(String id) {
        for (JsonElement e : seed.getAsJsonArray("servicePackages")) {
            if (id.equals(State.str(e.getAsJsonObject(), "servicePackageId"))) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "服务套餐不存在");
    }

    /**
     * Adds the package's term to the end date in this field (from today if it has passed), e.g. a
     * vehicle's link-service end date butlerenddate; the new end date.
     */
    static String extend(JsonObject record, String field, JsonObject servicePackage) {
        String end = State.str(record, field);
        LocalDate today = LocalDate.now();
        LocalDate from = end == null || end.isEmpty() ? today : LocalDate.parse(end, DAY);
        if (from.isBefore(today)) {
            from = today;
        }
        int times = State.intOf(servicePackage, "times");
        LocalDate to = "月".equals(State.str(servicePackage, "unit")) ? from.plusMonths(times) : from.plusYears(times);
        record.addProperty(field, to.format(DAY));
        return to.format(DAY);
    }

    private static JsonObject orderView(JsonObject order) {
        JsonObject view = order.deepCopy();
        view.remove("vin");
        return view;
    }

    // ---- deposit orders ----

    private static State.Session buyer(Call c) {
        if (!c.session().buyer) {
            throw new ApiError(ApiError.NO_ACCOUNT, "该账号没有意向订单");
        }
        return c.session();
    }

    /** A deposit order of the signed-in buyer. */
    private JsonObject depositOrder(Call c, String no) {
        String phone = buyer(c).phone;
        for (JsonObject order : depositOrders) {
            if (no != null && no.equals(State.str(order, "depositOrderNo")) && phone.equals(State.str(order, "phone"))) {
                return order;
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "订单不存在");
    }

    // ---- paying ----

    /** {rdata: the channel's order encrypted, out_trade_no} beside messageheader, as OrderResponse reads them. */
    private StubServer.TopLevel payAnswer(String no, int payMode, String amount, String subject) {
        String prepay = "PP" + LocalDateTime.now().format(STAMP) + String.format("%04d", nextPrepay++);
        String rdata = channelOrder(seed.getAsJsonObject("pay"), prepay, no, payMode, amount, subject);
        started.add(no);
        return new StubServer.TopLevel(obj("rdata", rdata, "out_trade_no", no));
    }

    /** The pay channel's order (payMode 1 WeChat Pay, 2 Alipay) for the app's SDK, encrypted. */
    static String channelOrder(JsonObject pay, String prepay, String no, int payMode, String amount, String subject) {
        String channelOrder;
        if (payMode == 1) {
            String appid = pay.get("wechatAppId").getAsString();
            String partnerid = pay.get("wechatPartnerId").getAsString();
            String noncestr = sha256(prepay + no).substring(0, 32);
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            TreeMap<String, String> p = new TreeMap<>();
            p.put("appid", appid);
            p.put("noncestr", noncestr);
            p.put("package", "Sign=WXPay");
            p.put("partnerid", partnerid);
            p.put("prepayid", prepay);
            p.put("timestamp", timestamp);
            JsonObject json = new JsonObject();
            for (Map.Entry<String, String> e : p.entrySet()) {
                json.addProperty(e.getKey(), e.getValue());
            }
            // WeChat Pay signs an app payment request with MD5 or HMAC-SHA256 over the sorted
            // params plus the merchant key, but this stub takes a plain, unkeyed SHA-256 of the
            // joined params and upper-cases it.
            json.addProperty("sign", sha256(join(p)).toUpperCase());
            channelOrder = json.toString();
        } else if (payMode == 2) {
            TreeMap<String, String> p = new TreeMap<>();
            p.put("app_id", pay.get("alipayAppId").getAsString());
            p.put("biz_content", obj("out_trade_no", no, "total_amount", amount, "subject", subject,
                    "product_code", "QUICK_MSECURITY_PAY").toString());
            p.put("charset", "utf-8");
            p.put("method", "alipay.trade.app.pay");
            // In Alipay, RSA2 names an RSA signature over SHA-256 that is then Base64-encoded;
            // this stub only labels the params that way.
            p.put("sign_type", "RSA2");
            p.put("timestamp", LocalDateTime.now().format(TIME));
            p.put("version", "1.0");
            // Alipay expects an RSA2 signature here, but this stub appends a plain SHA-256 hex
            // digest of the joined, unencoded params, so the string is not a payment order Alipay
            // would accept.
            channelOrder = join(p) + "&sign=" + sha256(join(p));
        } else {
            throw new ApiError(ApiError.BAD_PARAM, "不支持的支付方式");
        }
        return encrypt(channelOrder);
    }

    private void confirmPaid(String no) {
        if (!started.contains(no)) {
            throw new ApiError(ApiError.NOT_FOUND, "没有该订单的支付");
        }
        started.remove(no);
        for (JsonObject order : renewOrders) {
            if (no.equals(State.str(order, "outTradeNo"))) {
                JsonObject vehicle = st.vehicleByVin(State.str(order, "vin"));
                order.addProperty("payState", 1);
                order.addProperty("isOpenInvoice", 1);
                order.addProperty("renewalEndDate", extend(vehicle, "butlerenddate", servicePackage(State.str(order, "servicePackageId"))));
                return;
            }
        }
        for (JsonObject order : depositOrders) {
            if (no.equals(State.str(order, "depositOrderNo"))) {
                order.addProperty("payStatus", 2);
                order.addProperty("updateTime", LocalDateTime.now().format(TIME));
                JsonArray receipts = new JsonArray();
                receipts.add(obj("ReceiptUrl", "https://example.com/stub/receipt/" + no + ".html",
                        "ReceiptValue", String.format("%.2f", order.get("depositAmount").getAsDouble())));
                seed.getAsJsonObject("receipts").add(no, receipts);
                return;
            }
        }
    }

    /**
     * The order params of a deposit payment: sdata decrypted, after checking the sign
     * (SHA-256 of {"sdigest": MD5 of the params as key=value&..., "oemid", "mchid"}, written in the
     * order the app's map holds them).
     */
    static JsonObject readPayRequest(Call c) {
        JsonObject body;
        JsonObject params;
        try {
            body = JsonParser.parseString(c.raw.getAsString()).getAsJsonObject();
            params = JsonParser.parseString(decrypt(body.get("sdata").getAsString())).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiError(ApiError.BAD_PARAM, "订单数据无法解析");
        }
        TreeMap<String, String> sorted = new TreeMap<>();
        for (Map.Entry<String, JsonElement> e : params.entrySet()) {
            if (!e.getValue().isJsonNull()) {
                sorted.put(e.getKey(), e.getValue().getAsString());
            }
        }
        JsonObject header = body.has("messageheader") ? body.getAsJsonObject("messageheader") : new JsonObject();
        Map<String, String> digest = new HashMap<>();
        digest.put("sdigest", md5(join(sorted)));
        digest.put("oemid", State.str(header, "oemid"));
        digest.put("mchid", State.str(header, "mchid"));
        StringBuilder signed = new StringBuilder("{");
        for (Map.Entry<String, String> e : digest.entrySet()) {
            if (e.getValue() != null) {
                signed.append(signed.length() > 1 ? "," : "").append(StubServer.GSON.toJson(e.getKey()))
                        .append(':').append(StubServer.GSON.toJson(e.getValue()));
            }
        }
        signed.append('}');
        JsonElement sign = body.get("sign");
        if (sign == null || !sha256(signed.toString()).equals(sign.getAsString())) {
            throw new ApiError(ApiError.BAD_PARAM, "订单签名错误");
        }
        return params;
    }

    private static String join(Map<String, String> sorted) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }

    // ---- the scheme of com.zalvodex.payment.crypto ----

    private static String encrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(digest("MD5", PAY_KEY), "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String decrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(digest("MD5", PAY_KEY), "AES"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new ApiError(ApiError.BAD_PARAM, "订单数据无法解密");
        }
    }

    private static String md5(String text) {
        return hex(digest("MD5", text));
    }

    private static String sha256(String text) {
        return hex(digest("SHA-256", text));
    }

    private static byte[] digest(String algorithm, String text) {
        try {
            return MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    // ---- seed ----
}
