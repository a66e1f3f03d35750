// Part of the stand-in back end (see StubServer): the spare-part and accessory sales tracking.
package stubserver;

final class SalesEndpoints {

    private SalesEndpoints() {
    }

    static void register(StubServer server) {
    }
}
