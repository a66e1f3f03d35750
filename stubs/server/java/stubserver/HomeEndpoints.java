// Part of the stand-in back end (see StubServer): the home tab, the functions tab, rebates and rescue tasks.
package stubserver;

final class HomeEndpoints {

    private HomeEndpoints() {
    }

    static void register(StubServer server) {
    }
}
