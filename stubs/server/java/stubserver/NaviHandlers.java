// Stand-in backend (stub server): the navigation calls (destinations sent to the car, their use, a destination's phone).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.StubServer.obj;

/**
 * Seeded from stubs/server/navi.json (-Dstubserver.naviData=PATH for another file), kept per
 * server: the destinations of each car by vehicleid. Register after UserHandlers: this extends
 * its "mobile/phone/get".
 */
final class NaviHandlers {
    private static final int USED = 1;

    private final JsonObject destinations;

    private NaviHandlers(JsonObject seed) {
        this.destinations = seed.getAsJsonObject("destinations");
    }

    static void register(StubServer server) {
        NaviHandlers h = new NaviHandlers(State.seed("navi.json", "stubserver.naviData"));

        // BaseHeader only: NaviListResponse.data {destinationlist}, newest first.
        server.post("mobile/navi/getlist", true, c -> {
            List<JsonObject> list = h.of(c.user());
            list.sort((a, b) -> String.valueOf(State.str(b, "addTime")).compareTo(String.valueOf(State.str(a, "addTime"))));
            JsonArray array = new JsonArray();
            for (JsonObject destination : list) {
                array.add(destination.deepCopy());
            }
            return obj("destinationlist", array);
        });

        // UpdateNaviStatusDTO {destinationId}: navigation to it was started from the app.
        server.post("mobile/navi/naviStatus", true, c -> {
            JsonObject destination = h.find(c.user(), c.need("destinationId", "目的地"));
            if (destination == null) {
                throw new ApiError(ApiError.NOT_FOUND, "目的地不存在");
            }
            destination.addProperty("status", USED);
            return null;
        });

        // PhoneDTO {vin, lng, lat, ...}: when vin names one of the car's destinations (NaviActivity
        // sends its destinationId there), the place's phone; otherwise the phone lines UserHandlers knows.
        StubServer.Handler others = server.handler("mobile/phone/get");
        server.post("mobile/phone/get", true, c -> {
            JsonObject destination = h.find(c.user(), c.str("vin"));
            if (destination == null) {
                if (others == null) {
                    throw new ApiError(ApiError.NOT_FOUND, "电话不存在");
                }
                return others.handle(c);
            }
            String phone = State.str(destination, "phone");
            if (phone == null || phone.isEmpty()) {
                throw new ApiError(ApiError.NOT_FOUND, "电话不存在");
            }
            return obj("phone", phone);
        });
    }

    /** The destinations of the user's car (none without a car). */
    private synchronized List<JsonObject> of(JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        String vehicleid = State.str(user, "vehicleid");
        JsonArray array = vehicleid == null ? null : destinations.getAsJsonArray(vehicleid);
        if (array != null) {
            for (JsonElement e : array) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private JsonObject find(JsonObject user, String destinationId) {
        if (destinationId == null) {
            return null;
        }
        for (JsonObject destination : of(user)) {
            if (destinationId.equals(State.str(destination, "destinationId"))) {
                return destination;
            }
        }
        return null;
    }
}
