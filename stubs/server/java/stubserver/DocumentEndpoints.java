// Part of the stand-in back end (see StubServer): documents, questionnaires and the FAQ.
package stubserver;

final class DocumentEndpoints {

    private DocumentEndpoints() {
    }

    static void register(StubServer server) {
    }
}
