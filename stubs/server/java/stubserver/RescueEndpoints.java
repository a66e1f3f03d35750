// Part of the stand-in back end (see StubServer): road rescue, vehicle positions and rescue records.
package stubserver;

final class RescueEndpoints {

    private RescueEndpoints() {
    }

    static void register(StubServer server) {
    }
}
