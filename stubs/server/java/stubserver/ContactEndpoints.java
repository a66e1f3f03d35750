// Part of the stand-in back end (see StubServer): the organisation, staff and dealers of the contacts tab.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Organisation tree, staff by department, area or dealer code, staff search and dealers of a small region (contacts.json). */
final class ContactEndpoints {

    private static final String BASE = "faw-communication-user/connectPlamtform/";

    private ContactEndpoints() {
    }

    static void register(StubServer server) {
        server.on(BASE + "getOrganizationTree", r -> {
            if (AccountEndpoints.user(r) == null) {
                return AccountEndpoints.invalidToken();
            }
            JsonObject contacts = server.dataObject("contacts");
            JsonObject answer = StubServer.ok();
            answer.add("fawvwDepartmentList", contacts.get("departments"));
            answer.add("fawvwAreaList", contacts.get("areas"));
            answer.add("dealerList", contacts.get("regions"));
            return answer;
        });
        server.on(BASE + "getStaffByCode", r -> {
            if (AccountEndpoints.user(r) == null) {
                return AccountEndpoints.invalidToken();
            }
            String code = r.param("code");
            String type = r.param("type");
            JsonArray domains = new JsonArray();
            for (JsonElement e : server.dataObject("contacts").getAsJsonArray("staff")) {
                JsonObject staff = e.getAsJsonObject();
                if (staff.get("code").getAsString().equals(code) && staff.get("type").getAsString().equals(type)) {
                    domains.add(person(staff));
                }
            }
            // pageSize -1 asks for every row; otherwise pageIndex counts pages from 1.
            int size = Integer.parseInt(r.param("pageSize"));
            if (size > 0) {
                int from = (Integer.parseInt(r.param("pageIndex")) - 1) * size;
                JsonArray page = new JsonArray();
                for (int i = from; i >= 0 && i < Math.min(from + size, domains.size()); i++) {
                    page.add(domains.get(i));
                }
                domains = page;
            }
            JsonObject data = new JsonObject();
            data.add("domains", domains);
            JsonObject answer = StubServer.ok();
            answer.add("data", data);
            return answer;
        });
        server.on(BASE + "searchStaffByName", r -> {
            if (AccountEndpoints.user(r) == null) {
                return AccountEndpoints.invalidToken();
            }
            String name = r.param("name");
            JsonObject contacts = server.dataObject("contacts");
            JsonArray found = new JsonArray();
            for (JsonElement e : contacts.getAsJsonArray("staff")) {
                JsonObject staff = e.getAsJsonObject();
                // Name, position or, for dealer staff, the dealer's name, as the search bar's hint says.
                if (staff.get("name").getAsString().contains(name) || staff.get("part").getAsString().contains(name)
                        || dealerName(contacts, staff.get("code").getAsString()).contains(name)) {
                    found.add(person(staff));
                }
            }
            JsonObject answer = StubServer.ok();
            answer.add("data", found);
            return answer;
        });
        server.on(BASE + "getDealersByRegionCode", r -> {
            if (AccountEndpoints.user(r) == null) {
                return AccountEndpoints.invalidToken();
            }
            JsonArray dealers = new JsonArray();
            for (JsonElement e : server.dataObject("contacts").getAsJsonArray("dealers")) {
                JsonObject dealer = e.getAsJsonObject();
                if (dealer.get("smallRegCode").getAsString().equals(r.param("code"))) {
                    JsonObject row = new JsonObject();
                    row.add("dealerName", dealer.get("dealerName"));
                    row.add("dealerCode", dealer.get("dealerCode"));
                    dealers.add(row);
                }
            }
            JsonObject answer = StubServer.ok();
            answer.add("data", dealers);
            return answer;
        });
    }

    /** A staff row as the app reads it. */
    private static JsonObject person(JsonObject staff) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"name", "part", "mail", "phone", "mobile"}) {
            row.add(key, staff.get(key));
        }
        return row;
    }

    /** The name of the dealer with the code, or "" when the code is no dealer's. */
    private static String dealerName(JsonObject contacts, String code) {
        for (JsonElement e : contacts.getAsJsonArray("dealers")) {
            if (e.getAsJsonObject().get("dealerCode").getAsString().equals(code)) {
                return e.getAsJsonObject().get("dealerName").getAsString();
            }
        }
        return "";
    }
}
