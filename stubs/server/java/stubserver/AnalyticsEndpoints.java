// Part of the stand-in back end (see StubServer): the analytics uploads and the statistics tracker.
package stubserver;

final class AnalyticsEndpoints {

    private AnalyticsEndpoints() {
    }

    static void register(StubServer server) {
    }
}
