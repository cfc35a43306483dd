// Stand-in backend (stub server): the in-memory state, seeded from stubs/server/data.json.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Users and vehicles are kept as the JSON objects the app reads (Userinfo and Vehicle field
 * names); a user's "vehicleid" is the server's link to its vehicle and is not sent to the app.
 * All access happens under the server's lock (synchronized on this object).
 */
public final class State {
    /** A signed-in caller: an owner or family member (userid from users), or an intention buyer (userid = phone). */
    public static final class Session {
        public final String token;
        public final String userid;
        public final String phone;
        public final boolean buyer;

        Session(String token, String userid, String phone, boolean buyer) {
            this.token = token;
            this.userid = userid;
            this.phone = phone;
            this.buyer = buyer;
        }
    }

    private static final class Code {
        final String value;
        final long expires;

        Code(String value, long expires) {
            this.value = value;
            this.expires = expires;
        }
    }

    static final class PinTries {
        int failures;
        long lockedUntil;
    }

    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, JsonObject> vehicles = new LinkedHashMap<>();
    final Map<String, JsonObject> buyers = new LinkedHashMap<>();
    final JsonObject configs;
    final JsonObject clauses;
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, PinTries> pinTries = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    /** Phones that passed a code login without an account, until when they may bind a vehicle. */
    private final Map<String, Long> verifiedPhones = new HashMap<>();
    private final long codeTtlMillis = Long.getLong("stubserver.codeTtlSeconds", 300) * 1000;
    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 1;

    private State(JsonObject seed) {
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            users.put(str(user, "userid"), user);
        }
        for (JsonElement e : seed.getAsJsonArray("vehicles")) {
            JsonObject vehicle = e.getAsJsonObject();
            vehicles.put(str(vehicle, "vehicleid"), vehicle);
        }
        for (JsonElement e : seed.getAsJsonArray("buyers")) {
            JsonObject buyer = e.getAsJsonObject();
            buyers.put(str(buyer, "phone"), buyer);
        }
        configs = seed.getAsJsonObject("configs");
        clauses = seed.getAsJsonObject("clauses");
    }

    /** Reads the seed file: -Dstubserver.data=PATH, else stubs/server/data.json in or above the working directory. */
    static State load() {
        return new State(seed("data.json", "stubserver.data"));
    }

    /** A seed file: the path in the given system property, else stubs/server/NAME in or above the working directory. */
    static JsonObject seed(String name, String property) {
        String given = System.getProperty(property);
        Path file = given != null ? Paths.get(given) : null;
        for (Path dir = Paths.get("").toAbsolutePath(); file == null && dir != null; dir = dir.getParent()) {
            Path candidate = dir.resolve("stubs/server/" + name);
            if (Files.isRegularFile(candidate)) {
                file = candidate;
            }
        }
        if (file == null) {
            throw new IllegalStateException("stubs/server/" + name + " not found; set -D" + property + "=PATH");
        }
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static int intOf(JsonObject object, String field) {
        JsonElement value = object == null ? null : object.get(field);
        return value == null || value.isJsonNull() ? 0 : value.getAsInt();
    }

    /** A 64 x 64 picture of one colour. */
    static byte[] png(Color color) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    static String str(JsonObject object, String field) {
        JsonElement value = object == null ? null : object.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    // ---- sessions ----

    Session session(JsonObject header) {
        String token = str(header, "token");
        Session session = token == null ? null : sessions.get(token);
        if (session == null || !session.userid.equals(str(header, "userid"))) {
            throw new ApiError(ApiError.INVALID_TOKEN, "登录已失效，请重新登录");
        }
        return session;
    }

    Session signIn(String userid, String phone, boolean buyer) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        Session session = new Session(token.toString(), userid, phone, buyer);
        sessions.put(session.token, session);
        return session;
    }

    // ---- SMS codes ----

    void sendCode(String phone, String scene) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone + " " + scene, new Code(code, System.currentTimeMillis() + codeTtlMillis));
        lastCodes.put(phone, code);
        System.out.println("[stub] SMS code for " + phone + " (" + scene + "): " + code);
    }

    /** Checks and spends the code last sent to this phone for this scene. */
    void useCode(String phone, String scene, String code) {
        String key = phone + " " + scene;
        Code sent = codes.get(key);
        if (sent == null || code == null || !sent.value.equals(code.trim())) {
            throw new ApiError(ApiError.SMS_CODE_WRONG, "验证码错误");
        }
        codes.remove(key);
        if (sent.expires < System.currentTimeMillis()) {
            throw new ApiError(ApiError.SMS_CODE_EXPIRED, "验证码已过期，请重新获取");
        }
    }

    String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    void markVerified(String phone) {
        verifiedPhones.put(phone, System.currentTimeMillis() + codeTtlMillis);
    }

    /** Whether markVerified was called for this phone and has not expired or been cleared. */
    boolean isVerified(String phone) {
        Long until = phone == null ? null : verifiedPhones.get(phone);
        return until != null && until >= System.currentTimeMillis();
    }

    void clearVerified(String phone) {
        verifiedPhones.remove(phone);
    }

    // ---- users and vehicles ----

    public synchronized JsonObject userByPhone(String phone) {
        for (JsonObject user : users.values()) {
            if (phone.equals(str(user, "phone"))) {
                return user;
            }
        }
        return null;
    }

    public synchronized JsonObject vehicleByVin(String vin) {
        for (JsonObject vehicle : vehicles.values()) {
            if (vin.equalsIgnoreCase(str(vehicle, "vin"))) {
                return vehicle;
            }
        }
        return null;
    }

    JsonObject vehicleOf(JsonObject user) {
        String vehicleid = str(user, "vehicleid");
        return vehicleid == null ? null : vehicles.get(vehicleid);
    }

    /** The user's vehicle; NO_VEHICLE when the user has none. */
    JsonObject needVehicle(JsonObject user) {
        JsonObject vehicle = vehicleOf(user);
        if (vehicle == null) {
            throw new ApiError(ApiError.NO_VEHICLE, "您还没有绑定车辆");
        }
        return vehicle;
    }

    /** The owner (usertype 1 or 3) the vehicle is bound to, or null. */
    JsonObject ownerOf(JsonObject vehicle) {
        String vehicleid = str(vehicle, "vehicleid");
        for (JsonObject user : users.values()) {
            int type = user.get("usertype").getAsInt();
            if ((type == 1 || type == 3) && vehicleid.equals(str(user, "vehicleid"))) {
                return user;
            }
        }
        return null;
    }

    JsonObject newUser(String phone) {
        String userid;
        do {
            userid = "U" + (9000 + nextUserId++);
        } while (users.containsKey(userid));
        JsonObject user = new JsonObject();
        user.addProperty("userid", userid);
        user.addProperty("phone", phone);
        user.addProperty("nickname", "");
        user.addProperty("usertype", 3);
        user.addProperty("readclause", 0);
        user.addProperty("firstlogin", 1);
        user.addProperty("servicestate", 0);
        users.put(userid, user);
        return user;
    }

    /** A user as the app reads it (Userinfo): the record without the server's vehicle link. */
    static JsonObject userView(JsonObject user) {
        JsonObject view = user.deepCopy();
        view.remove("vehicleid");
        view.remove("password");
        return view;
    }
}
