// Stand-in backend (stub server): the user area's calls (PIN and phone SMS checks, PIN find, password reset, real-name state, profile, plate, restriction city, feedback, family account, points, brand care).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.obj;

/**
 * Seeded from stubs/server/user.json (-Dstubserver.userData=PATH for another file), kept per
 * server. Users and vehicles are State's: a family member is a usertype 2 user on the owner's
 * vehicle, and unbinding one deletes that account. Changing the bound phone ends all sessions of
 * the account, so the app has to log in again with the new number.
 */
final class UserHandlers {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Profile fields an update may change (Userinfo names); the rest stay the server's. */
    private static final String[] PROFILE_FIELDS = {"nickname", "username", "gender", "birthday", "iconurl",
            "address", "linkmanphone1", "linkmanphone2"};

    private final State st;
    private final JsonObject seed;
    /** New numbers that passed an "updatephone" SMS check without being bound yet, by userid. */
    private final Map<String, String> checkedPhones = new HashMap<>();
    private final List<JsonObject> feedbacks = new ArrayList<>();

    private UserHandlers(State st, JsonObject seed) {
        this.st = st;
        this.seed = seed;
    }

    static void register(StubServer server) {
        UserHandlers h = new UserHandlers(server.state(), State.seed("user.json", "stubserver.userData"));
        State st = h.st;

        // CheckPinSmsDTO {phone, authcode, ignore, codetype}: the code sent to phone for the scene
        // codetype. "updatepin": phone must be the bound one. "updatephone": ignore true binds phone
        // as the account's new number; ignore false only checks it (a new number may then be bound
        // by "mobile/user/updateUserPhone").
        server.post("mobile/sms/check", true, c -> {
            JsonObject user = c.user();
            String phone = c.phone();
            String scene = c.need("codetype", "验证码类型");
            st.useCode(phone, scene, c.str("authcode"));
            if ("updatepin".equals(scene)) {
                h.requireBoundPhone(user, phone);
            } else if ("updatephone".equals(scene)) {
                if (c.data.has("ignore") && c.data.get("ignore").getAsBoolean()) {
                    h.changePhone(user, phone);
                } else if (!phone.equals(State.str(user, "phone"))) {
                    h.checkedPhones.put(State.str(user, "userid"), phone);
                }
            }
            return null;
        });

        // UpdateUserPhoneDTO {phone}: binds a number that passed the "updatephone" check.
        server.post("mobile/user/updateUserPhone", true, c -> {
            JsonObject user = c.user();
            String phone = c.phone();
            if (!phone.equals(h.checkedPhones.get(State.str(user, "userid")))) {
                throw new ApiError(ApiError.SMS_CODE_WRONG, "请先验证该手机号");
            }
            h.changePhone(user, phone);
            return null;
        });

        // PinFindActivity sends its bound phone, SMS code and new PIN in CheckVehicleDTO's phone,
        // vin and engineNo fields. The code is the one last sent to that phone by PinResetActivity
        // ("updatepin") or PhoneResetActivity ("updatephone").
        server.post("mobile/vehicle/checkVehicleInfo", true, c -> {
            JsonObject user = c.user();
            String phone = c.phone();
            h.requireBoundPhone(user, phone);
            String code = c.need("vin", "验证码");
            try {
                st.useCode(phone, "updatepin", code);
            } catch (ApiError notThatScene) {
                st.useCode(phone, "updatephone", code);
            }
            String pin = c.need("engineNo", "PIN码");
            if (!pin.matches("\\d{6,}")) {
                throw new ApiError(ApiError.BAD_PARAM, "PIN码格式不正确");
            }
            JsonObject vehicle = h.ownVehicle(user);
            vehicle.addProperty("pin", pin);
            st.pinTries.remove(State.str(vehicle, "vehicleid"));
            return null;
        });

        // RegistDTO {phone, authcode, password}: the "resetpw" code. The password is kept on the
        // user (State.userView leaves it out of what the app is sent).
        server.post("mobile/user/resetpw", false, c -> {
            String phone = c.phone();
            JsonObject user = st.userByPhone(phone);
            if (user == null) {
                throw new ApiError(ApiError.NO_ACCOUNT, "该手机号未注册");
            }
            String password = c.need("password", "密码");
            st.useCode(phone, "resetpw", c.str("authcode"));
            user.addProperty("password", password);
            return null;
        });

        // UserAuthEnticationRespones.data {simType, authStatus}
        server.post("authentication/get", true, c -> {
            JsonObject auth = h.seed.getAsJsonObject("auth").getAsJsonObject(State.str(c.user(), "userid"));
            return auth != null ? auth : obj("simType", 0, "authStatus", 0);
        });

        // UserAuthMoveRespones.data {unAuthPath, authPath}
        server.post("authentication/getH5", true, c -> {
            c.user();
            return h.seed.getAsJsonObject("authPaths");
        });

        // UpdateUserDTO {user}: the owner's profile (mobile/user/update) or a family member's
        // (mobile/family/update, RelationUserInfoActivity); the bound phone changes only by SMS check.
        server.post("mobile/user/update", true, c -> h.updateProfile(c));
        server.post("mobile/family/update", true, c -> h.updateProfile(c));

        // UpdateVehicleDTO {vehicleid, platenumber}: vehicleid is the vehicle's id (or its VIN).
        server.post("mobile/vehicle/platenumber/update", true, c -> {
            JsonObject vehicle = h.namedVehicle(c, h.ownVehicle(c.user()));
            String plate = c.need("platenumber", "车牌号").toUpperCase();
            if (plate.length() < 7 || plate.length() > 8) {
                throw new ApiError(ApiError.BAD_PARAM, "车牌号格式不正确");
            }
            vehicle.addProperty("platenumber", plate);
            return null;
        });

        // CityListResponse.data {provincelist: [Province {name, code, citylist: [City {code, name}]}]}
        server.post("limit/city/list", true, c -> obj("provincelist", h.seed.getAsJsonArray("provinces")));

        // LimitDTO {vehicleid, citycode, cityname}: the city must be one of the list.
        server.post("limit/city/save", true, c -> {
            JsonObject vehicle = h.namedVehicle(c, h.st.needVehicle(c.user()));
            String code = c.need("citycode", "城市");
            String name = h.cityName(code);
            if (name == null || !name.equals(c.str("cityname"))) {
                throw new ApiError(ApiError.BAD_PARAM, "不支持该限行城市");
            }
            vehicle.addProperty("limitcitycode", code);
            vehicle.addProperty("limitcityname", name);
            return null;
        });

        // FeedBookDTO {type, authcode}: the app sends the user's phone in type and the text in authcode.
        server.post("mobile/feedback/add", true, c -> {
            JsonObject user = c.user();
            String content = c.need("authcode", "反馈内容");
            h.feedbacks.add(obj("userid", State.str(user, "userid"), "phone", c.str("type"),
                    "content", content, "addtime", LocalDateTime.now().format(TIME)));
            return null;
        });

        // UserRelationIntroDTO {type}
        server.post("family/findIntroduce", true, c -> {
            c.user();
            String text = State.str(h.seed.getAsJsonObject("familyIntroduce"), c.need("type", "类型"));
            if (text == null) {
                throw new ApiError(ApiError.NOT_FOUND, "介绍不存在");
            }
            return obj("introduct", text);
        });

        // UserRelationMembersRespones.data {familyList: [RelationMember]}
        server.post("family/findFamilyList", true, c -> {
            JsonObject owner = h.owner(c.user());
            JsonArray list = new JsonArray();
            for (JsonObject member : h.membersOf(owner)) {
                String bind = State.str(h.seed.getAsJsonObject("familyBindTimes"), State.str(member, "userid"));
                list.add(obj("familyMain", State.str(owner, "userid"), "familySub", State.str(member, "userid"),
                        "familyName", State.str(member, "username"), "nickName", State.str(member, "nickname"),
                        "familyPhone", State.str(member, "phone"), "addTime", bind, "bindTime", bind, "status", 1));
            }
            return obj("familyList", list);
        });

        // UserRelationShareUrlRespones.data {activityUrl, title, desc, thumbnailUrl}: the invitation
        // page names the inviting owner; no more once the vehicle has the most members allowed.
        server.post("family/getShareUrl", true, c -> {
            JsonObject owner = h.owner(c.user());
            if (h.membersOf(owner).size() >= h.seed.get("maxFamilyMembers").getAsInt()) {
                throw new ApiError(ApiError.BAD_PARAM, "家庭成员已达上限");
            }
            JsonObject share = h.seed.getAsJsonObject("familyShare").deepCopy();
            share.addProperty("activityUrl", State.str(share, "activityUrl") + "?inviter=" + State.str(owner, "userid"));
            return share;
        });

        // UserRelationUnbindDTO {subUserId}: deletes the member's account and ends its sessions.
        server.post("family/familyUnBind", true, c -> {
            JsonObject owner = h.owner(c.user());
            String sub = c.need("subUserId", "成员");
            JsonObject member = null;
            for (JsonObject m : h.membersOf(owner)) {
                if (sub.equals(State.str(m, "userid"))) {
                    member = m;
                }
            }
            if (member == null) {
                throw new ApiError(ApiError.NOT_FOUND, "该成员不存在");
            }
            st.users.remove(sub);
            st.sessions.values().removeIf(s -> s.userid.equals(sub));
            return null;
        });

        // UserIntegralRespones.data {integral}
        server.post("userIntegral/getUserIntegral", true, c -> {
            JsonElement points = h.seed.getAsJsonObject("integral").get(State.str(c.user(), "userid"));
            return obj("integral", points == null ? 0 : points.getAsInt());
        });

        // ActivityPageDTO {pagesize, pagenumber, dealercode}: ActivityResponse.data {caretypelist},
        // the dealer's brand-care activities, newest first, one page. A family member sends no
        // dealer of its own: the vehicle owner's is used.
        server.post("activity/list", true, c -> {
            String dealer = c.str("dealercode");
            if (dealer == null || dealer.isEmpty()) {
                dealer = h.dealerOf(c.user());
            }
            int size = Math.max(1, State.intOf(c.data, "pagesize"));
            int page = Math.max(1, State.intOf(c.data, "pagenumber"));
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : h.seed.getAsJsonArray("activities")) {
                JsonObject a = e.getAsJsonObject();
                if (dealer != null && dealer.equals(State.str(a, "dealercode"))) {
                    all.add(a);
                }
            }
            all.sort((a, b) -> State.str(b, "addtime").compareTo(State.str(a, "addtime")));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < all.size() && i < page * size; i++) {
                JsonObject view = all.get(i).deepCopy();
                view.remove("dealercode");
                list.add(view);
            }
            return obj("caretypelist", list);
        });

        // PhoneDTO {vin, ...}: PhonePinPresenter and UserInfoPresenter ask for "linkupdatetel", the
        // service line for changing the bound phone.
        server.post("mobile/phone/get", true, c -> {
            c.user();
            String phone = State.str(h.seed.getAsJsonObject("phones"), c.need("vin", "类型"));
            if (phone == null) {
                throw new ApiError(ApiError.NOT_FOUND, "电话不存在");
            }
            return obj("phone", phone);
        });
    }

    private void requireBoundPhone(JsonObject user, String phone) {
        if (!phone.equals(State.str(user, "phone"))) {
            throw new ApiError(ApiError.BAD_PARAM, "手机号与绑定手机号不一致");
        }
    }

    private void changePhone(JsonObject user, String phone) {
        JsonObject other = st.userByPhone(phone);
        if (other != null && other != user) {
            throw new ApiError(ApiError.BAD_PARAM, "该手机号已被其他账号使用");
        }
        String userid = State.str(user, "userid");
        user.addProperty("phone", phone);
        checkedPhones.remove(userid);
        st.sessions.values().removeIf(s -> s.userid.equals(userid));
    }

    private Object updateProfile(Call c) {
        JsonObject user = c.user();
        JsonElement given = c.data.get("user");
        if (given == null || !given.isJsonObject()) {
            throw new ApiError(ApiError.BAD_PARAM, "用户信息不能为空");
        }
        JsonObject sent = given.getAsJsonObject();
        String phone = State.str(sent, "phone");
        if (phone != null && !phone.equals(State.str(user, "phone"))) {
            throw new ApiError(ApiError.BAD_PARAM, "绑定手机号请通过短信验证修改");
        }
        for (String field : PROFILE_FIELDS) {
            if (sent.has(field) && !sent.get(field).isJsonNull()) {
                user.add(field, sent.get(field));
            }
        }
        user.addProperty("updatetime", LocalDateTime.now().format(TIME));
        return null;
    }

    /** The vehicle of an owner; family members may not change it. */
    private JsonObject ownVehicle(JsonObject user) {
        if (user.get("usertype").getAsInt() == 2) {
            throw new ApiError(ApiError.NOT_OWNER, "只有车主可以操作");
        }
        return st.needVehicle(user);
    }

    /** The caller's vehicle, checked against the data's vehicleid (its id or VIN) when given. */
    private JsonObject namedVehicle(Call c, JsonObject vehicle) {
        String named = c.str("vehicleid");
        if (named != null && !named.equals(State.str(vehicle, "vehicleid")) && !named.equalsIgnoreCase(State.str(vehicle, "vin"))) {
            throw new ApiError(ApiError.VEHICLE_NOT_FOUND, "车辆不存在");
        }
        return vehicle;
    }

    /** The owner of the caller's family: the caller itself, who must own a vehicle. */
    private JsonObject owner(JsonObject user) {
        ownVehicle(user);
        return user;
    }

    private List<JsonObject> membersOf(JsonObject owner) {
        String vehicleid = State.str(owner, "vehicleid");
        List<JsonObject> members = new ArrayList<>();
        for (JsonObject user : st.users.values()) {
            if (user.get("usertype").getAsInt() == 2 && vehicleid.equals(State.str(user, "vehicleid"))) {
                members.add(user);
            }
        }
        return members;
    }

    /** The liked (else own) dealer of the user, or of the owner of the user's vehicle. */
    private String dealerOf(JsonObject user) {
        JsonObject vehicle = st.vehicleOf(user);
        JsonObject owner = vehicle == null ? null : st.ownerOf(vehicle);
        for (JsonObject u : new JsonObject[]{user, owner}) {
            String code = State.str(u, "likedealercode");
            if (code == null || code.isEmpty()) {
                code = State.str(u, "dealercode");
            }
            if (code != null && !code.isEmpty()) {
                return code;
            }
        }
        return null;
    }

    private String cityName(String code) {
        for (JsonElement p : seed.getAsJsonArray("provinces")) {
            for (JsonElement city : p.getAsJsonObject().getAsJsonArray("citylist")) {
                if (code.equals(State.str(city.getAsJsonObject(), "code"))) {
                    return State.str(city.getAsJsonObject(), "name");
                }
            }
        }
        return null;
    }
}
