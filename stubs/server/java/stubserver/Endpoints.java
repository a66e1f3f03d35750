// Part of the stand-in back end (see StubServer): the endpoints, by path.
package stubserver;

import com.google.gson.JsonObject;

/** Registers every endpoint that the app calls. */
final class Endpoints {

    private Endpoints() {
    }

    static void register(StubServer server) {
        server.on("appserver/app/checkVersion", r -> {
            JsonObject answer = StubServer.ok();
            answer.add("version", server.dataObject("app").get("version"));
            return answer;
        });
        AccountEndpoints.register(server);
        HomeEndpoints.register(server);
        ContactEndpoints.register(server);
        DocumentEndpoints.register(server);
        RescueEndpoints.register(server);
        AnalyticsEndpoints.register(server);
        SalesEndpoints.register(server);
        PlatformEndpoints.register(server);
    }
}
