// Stand-in backend (stub server): the account calls of the first screens (code, logins, user, clause, binding, PIN, config).
package stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static stubserver.StubServer.obj;

final class AccountHandlers {
    /**
     * Also the leftnum answered after a right PIN, so the app sees a full count again.
     */
    private static final int PIN_TRIES = 5;
    private static final int PIN_LOCK_MINUTES = 30;

    private AccountHandlers() {
    }

    static void register(StubServer server) {
        State st = server.state();
        // Demo mode (LoginPresenter.initResources) calls with token "test" and user id "test": the demo account.
        JsonObject demo = st.users.get("test");
        if (demo != null) {
            // Made only when the seed has a user "test"; the session is not a deposit one.
            st.sessions.put("test", new State.Session("test", "test", State.str(demo, "phone"), false));
        }

        // AuthcodeDTO {phone, codetype, sign}: codetype is the scene ("login", "depositlogin", "resetpw", ...).
        server.post("mobile/sms/send", false, c -> {
            st.sendCode(c.phone(), c.need("codetype", "验证码类型"));
            return null;
        });

        // LoginDTO {phone, authcode}
        server.post("mobile/user/login", false, c -> {
            String phone = c.phone();
            // Checked under the "login" scene; deposit/order/login checks "depositlogin" instead.
            st.useCode(phone, "login", c.str("authcode"));
            JsonObject user = st.userByPhone(phone);
            if (user == null) {
                // No account yet: the app sends this phone on to bind a vehicle (BindCarActivity).
                st.markVerified(phone);
                return new JsonObject();
            }
            return loginData(st, user, st.signIn(State.str(user, "userid"), phone, false).token);
        });

        // LoginDTO {phone, authcode}: the app keeps only the token and uses the phone as user id.
        server.post("deposit/order/login", false, c -> {
            String phone = c.phone();
            st.useCode(phone, "depositlogin", c.str("authcode"));
            if (!st.buyers.containsKey(phone)) {
                throw new ApiError(ApiError.NO_ACCOUNT, "该手机号没有意向订单");
            }
            // The session's user id is the phone itself, so Call.user() answers NO_ACCOUNT for it
            // unless users holds that phone as a key.
            return obj("token", st.signIn(phone, phone, true).token);
        });

        server.post("mobile/user/get", true, c -> obj("user", State.userView(c.user())));

        server.post("mobile/user/getUserVehicleInfo", true, c -> loginData(st, c.user(), null));

        server.post("mobile/user/vehicle/get", true, c -> obj("vehicle", st.needVehicle(c.user())));

        // BindVehcileDTO {vin, bindphone, transmitter}: the app fills transmitter with the plate number.
        server.post("mobile/user/vehicle/bind", false, c -> bindVehicle(st, c));

        server.post("mobile/clause/get", false, c -> {
            JsonObject clause = st.clauses.getAsJsonObject(c.need("type", "条款类型"));
            if (clause == null) {
                throw new ApiError(ApiError.NOT_FOUND, "条款不存在");
            }
            return obj("url", clause);
        });

        server.post("mobile/user/readclause/confirm", true, c -> {
            c.user().addProperty("readclause", 1);
            return null;
        });

        // PinSetDTO {pincode, vehicleid}: pincode as PinEncryptor sends it; kept as typed (see plainPin).
        server.post("mobile/vehicle/pin/set", true, c -> setPin(st, c));
        server.post("mobile/vehicle/pin/reset", true, c -> setPin(st, c));
        server.post("mobile/vehicle/pin/check", true, c -> checkPin(st, c));

        server.post("mobile/appconfig/get", false, c -> {
            String value = State.str(st.configs, c.need("position", "配置项"));
            if (value == null) {
                throw new ApiError(ApiError.NOT_FOUND, "配置不存在");
            }
            return obj("value", value);
        });
    }

    /** LoginRespones.data: {token, userinfo, vehicle}; vehicle left out when the user has none. */
    private static JsonObject loginData(State st, JsonObject user, String token) {
        JsonObject vehicle = st.vehicleOf(user);
        return obj("token", token, "userinfo", State.userView(user), "vehicle", vehicle);
    }

    /**
     * The caller is the session's user, or else a phone that has just passed a code login without
     * an account (a new owner, usertype 3, is made for it). The VIN and plate must match one
     * vehicle not bound to another owner.
     */
    private static JsonObject bindVehicle(State st, Call c) {
        JsonObject user = null;
        String phone;
        try {
            // Any ApiError here, whether no session or a session with no user record, falls back
            // to the bindphone path.
            c.session = st.session(c.header);
            user = c.user();
            phone = State.str(user, "phone");
        } catch (ApiError noSession) {
            phone = c.str("bindphone");
            if (!st.isVerified(phone)) {
                throw new ApiError(ApiError.INVALID_TOKEN, "登录已失效，请重新登录");
            }
        }
        JsonObject vehicle = st.vehicleByVin(c.need("vin", "车架号"));
        if (vehicle == null) {
            throw new ApiError(ApiError.VEHICLE_NOT_FOUND, "车架号不存在");
        }
        String plate = c.need("transmitter", "车牌号");
        if (!plainPlate(plate).equals(plainPlate(State.str(vehicle, "platenumber")))) {
            throw new ApiError(ApiError.PLATE_MISMATCH, "车牌号与车架号不匹配");
        }
        JsonObject owner = st.ownerOf(vehicle);
        // A reference comparison: the owner counts as the caller only when it is the same record
        // object.
        if (owner != null && owner != user) {
            throw new ApiError(ApiError.VEHICLE_BOUND, "该车辆已被其他用户绑定");
        }
        if (user == null) {
            user = st.newUser(phone);
            // Cleared only after every check has passed, so a failed bind can be retried with the
            // same code login.
            st.clearVerified(phone);
        }
        user.addProperty("vehicleid", State.str(vehicle, "vehicleid"));
        // Only the phone path signs in anew; a caller with a session keeps its token.
        String token = c.session != null ? c.session.token : st.signIn(State.str(user, "userid"), phone, false).token;
        return obj("userinfo", State.userView(user), "vehicle", vehicle, "token", token);
    }

    private static String plainPlate(String plate) {
        // Whitespace is dropped and letters are upper-cased, so "ab 123" and "AB123" match.
        return plate == null ? "" : plate.replaceAll("\\s", "").toUpperCase();
    }

    /** The caller's vehicle, named by vehicleid (its id or, as some screens send, its VIN). */
    private static JsonObject pinVehicle(State st, Call c) {
        JsonObject vehicle = st.needVehicle(c.user());
        String named = c.str("vehicleid");
        // A missing vehicleid means the caller's own vehicle; the VIN is compared ignoring case.
        if (named != null && !named.equals(State.str(vehicle, "vehicleid")) && !named.equalsIgnoreCase(State.str(vehicle, "vin"))) {
            throw new ApiError(ApiError.VEHICLE_NOT_FOUND, "车辆不存在");
        }
        return vehicle;
    }

    private static Object setPin(State st, Call c) {
        JsonObject vehicle = pinVehicle(st, c);
        // Only usertype 2 is refused; any other value may set the PIN.
        if (c.user().get("usertype").getAsInt() == 2) {
            throw new ApiError(ApiError.NOT_OWNER, "只有车主可以设置PIN码");
        }
        vehicle.addProperty("pin", plainPin(c.need("pincode", "PIN码")));
        // Dropping the counter also ends a running lock.
        st.pinTries.remove(State.str(vehicle, "vehicleid"));
        return null;
    }

    /**
     * PinCheckResponse.data {success, leftnum, lefttime, type}: after PIN_TRIES wrong PINs the
     * vehicle is locked for PIN_LOCK_MINUTES (leftnum 0, lefttime in minutes, type 0).
     */
    private static JsonObject checkPin(State st, Call c) {
        JsonObject vehicle = pinVehicle(st, c);
        String pin = State.str(vehicle, "pin");
        if (pin == null || pin.isEmpty()) {
            throw new ApiError(ApiError.PIN_NOT_SET, "您还没有设置PIN码");
        }
        String sent = plainPin(c.need("pincode", "PIN码"));
        // Tries are kept per vehicle, so every user of the vehicle shares them.
        State.PinTries tries = st.pinTries.computeIfAbsent(State.str(vehicle, "vehicleid"), k -> new State.PinTries());
        long now = System.currentTimeMillis();
        // Checked before the PIN is compared, so even the right PIN answers "locked" until the
        // time runs out.
        if (tries.lockedUntil > now) {
            return pinAnswer(false, 0, minutesLeft(tries.lockedUntil - now), 0);
        }
        if (pin.equals(sent)) {
            tries.failures = 0;
            return pinAnswer(true, PIN_TRIES, 0, 1);
        }
        tries.failures++;
        if (tries.failures >= PIN_TRIES) {
            // Reset when the lock starts, so five fresh tries follow once it ends.
            tries.failures = 0;
            tries.lockedUntil = now + PIN_LOCK_MINUTES * 60_000L;
            return pinAnswer(false, 0, PIN_LOCK_MINUTES, 0);
        }
        // For example, after two wrong PINs leftnum is 3.
        return pinAnswer(false, PIN_TRIES - tries.failures, 0, 1);
    }

    /**
     * The PIN as typed. The app encrypts it (PinEncryptor: AES/ECB/PKCS5Padding, key = MD5 of the
     * empty key string, Base64); a value that does not decrypt so is taken as sent.
     */
    private static String plainPin(String sent) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            byte[] key = MessageDigest.getInstance("MD5").digest(new byte[0]);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(sent)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return sent;
        }
    }

    private static int minutesLeft(long millis) {
        // Rounds up to whole minutes: 61,000 ms gives 2, and 1 ms gives 1.
        return (int) ((millis + 59_999) / 60_000);
    }

    private static JsonObject pinAnswer(boolean success, int leftnum, int lefttime, int type) {
        return obj("success", success, "leftnum", leftnum, "lefttime", lefttime, "type", type);
    }
}
