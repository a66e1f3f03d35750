// Part of the stand-in back end (see StubServer): the organisation, staff and dealers of the contacts tab.
package stubserver;

final class ContactEndpoints {

    private ContactEndpoints() {
    }

    static void register(StubServer server) {
    }
}
