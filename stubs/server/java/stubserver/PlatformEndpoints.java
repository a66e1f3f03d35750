// Part of the stand-in back end (see StubServer): the spare-part price list and the platform client's /tm paths.
package stubserver;

final class PlatformEndpoints {

    private PlatformEndpoints() {
    }

    static void register(StubServer server) {
    }
}
