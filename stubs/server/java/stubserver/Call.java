// Stand-in backend (stub server): one parsed request envelope {messageheader, data} as a handler sees it.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class Call {
    public final String path;
    /** messageheader as the app sent it (token, userid, vin, timestamp...); empty if absent. */
    public final JsonObject header;
    /** data as the app sent it; empty if absent or not an object. */
    public final JsonObject data;
    /** data as the app sent it, of any JSON type (the pay calls send a string); null if absent. */
    public final JsonElement raw;
    final State state;
    State.Session session;

    Call(String path, JsonObject header, JsonElement data, State state) {
        this.path = path;
        this.header = header;
        this.raw = data;
        // Data that is not an object leaves data empty, so str gives null and need answers
        // BAD_PARAM; raw still holds it.
        this.data = data != null && data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();
        this.state = state;
    }

    /** The caller's session: set for routes registered with session = true. */
    public State.Session session() {
        return session;
    }

    /** The caller's user record (owner or family member); an intention buyer has none. */
    public JsonObject user() {
        // A session whose user id is not a key of users, such as a deposit buyer's phone, answers
        // NO_ACCOUNT.
        JsonObject user = session == null ? null : state.users.get(session.userid);
        if (user == null) {
            throw new ApiError(ApiError.NO_ACCOUNT, "账号不存在");
        }
        return user;
    }

    /** A data field as a string, or null. */
    public String str(String field) {
        return State.str(data, field);
    }

    /** A data field that must be given; answers BAD_PARAM naming it otherwise. */
    public String need(String field, String label) {
        return need(data, field, label);
    }

    /** A field of this object (e.g. one nested in data) that must be given; answers BAD_PARAM naming it otherwise. */
    static String need(JsonObject object, String field, String label) {
        String value = State.str(object, field);
        if (value == null || value.trim().isEmpty()) {
            throw new ApiError(ApiError.BAD_PARAM, label + "不能为空");
        }
        // Returned trimmed; a value of only whitespace counts as missing.
        return value.trim();
    }

    /** The data's phone, which must be a mobile number. */
    String phone() {
        String phone = need("phone", "手机号");
        // Eleven digits starting with 1, for example "13800000000".
        if (!phone.matches("1\\d{10}")) {
            throw new ApiError(ApiError.BAD_PARAM, "手机号格式不正确");
        }
        return phone;
    }

    /** The caller's vehicle (NO_VEHICLE if none); a vin in the data must be its VIN. */
    JsonObject vehicle() {
        JsonObject vehicle = state.needVehicle(user());
        String vin = str("vin");
        // An empty vin is ignored; the comparison ignores case.
        if (vin != null && !vin.isEmpty() && !vin.equalsIgnoreCase(State.str(vehicle, "vin"))) {
            throw new ApiError(ApiError.NOT_OWNER, "不是您绑定的车辆");
        }
        return vehicle;
    }
}
