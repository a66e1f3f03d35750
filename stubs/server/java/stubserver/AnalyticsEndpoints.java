// Part of the stand-in back end (see StubServer): the analytics uploads and the statistics tracker.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Keeps what the two analytics recorders send, in data "analytics" for runs to read back: the
 * behaviour-event uploads under "addSecureEvent" and the tracker records under the tracker's name
 * ("appTracker", "appErrorTracker", "appEventTracker", "appMessageTracker"). Also the IP echo that
 * the statistics ask, which answers the caller's address.
 */
final class AnalyticsEndpoints {

    private static final String[] TRACKERS = {"appTracker", "appErrorTracker", "appEventTracker", "appMessageTracker"};

    private AnalyticsEndpoints() {
    }

    static void register(StubServer server) {
        JsonObject analytics = new JsonObject();
        analytics.add("addSecureEvent", new JsonArray());
        for (String tracker : TRACKERS) {
            analytics.add(tracker, new JsonArray());
        }
        server.data.put("analytics", analytics);

        server.on("tunion-communication/tunionSecureData/addSecureEvent", r -> {
            JsonObject upload = r.json();
            if (!upload.has("dynamicEventList") || !upload.get("dynamicEventList").isJsonArray()) {
                return StubServer.fail("event.0001", "缺少事件列表");
            }
            synchronized (server) {
                analytics.getAsJsonArray("addSecureEvent").add(upload);
            }
            JsonObject answer = StubServer.ok();
            answer.addProperty("count", upload.getAsJsonArray("dynamicEventList").size());
            return answer;
        });
        for (String tracker : TRACKERS) {
            server.on("track/tracker/" + tracker, r -> {
                JsonArray records = JsonParser.parseString(r.body).getAsJsonArray();
                synchronized (server) {
                    for (JsonElement record : records) {
                        analytics.getAsJsonArray(tracker).add(record);
                    }
                }
                JsonObject answer = StubServer.ok();
                answer.addProperty("count", records.size());
                return answer;
            });
        }
        server.on("getip.aspx", r -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("ip", r.remote);
            return answer;
        });
    }
}
