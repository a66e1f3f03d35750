// Part of the stand-in back end (see StubServer): log in, user info and the tokens it hands out.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/** Users from users.json; a login hands out a token that later calls carry. */
public final class AccountEndpoints {

    /** token -> user */
    static final Map<String, JsonObject> TOKENS = new ConcurrentHashMap<>();

    private AccountEndpoints() {
    }

    static void register(StubServer server) {
        server.on("faw-communication-user/user/loginByUserNameWithPermissionLevel", r -> {
            JsonObject user = find(server, r.param("userName"));
            if (user == null || !user.get("password").getAsString().equals(r.param("password"))) {
                return StubServer.fail("user.0005", "用户名或密码错误");
            }
            String token = UUID.randomUUID().toString();
            TOKENS.put(token, user);
            JsonObject answer = user.getAsJsonObject("login").deepCopy();
            answer.addProperty("status", "SUCCEED");
            answer.addProperty("token", token);
            if (answer.has("roadLoginResp")) {
                answer.getAsJsonObject("roadLoginResp").addProperty("token", token);
            }
            return answer;
        });
        server.on("faw-communication-user/connectPlamtform/getUserInfo", r -> {
            JsonObject user = user(r);
            if (user == null) {
                return invalidToken();
            }
            JsonObject answer = StubServer.ok();
            answer.add("data", user.get("data"));
            return answer;
        });
    }

    /** The user a request's token belongs to, or null for an unknown token. */
    public static JsonObject user(StubServer.Request r) {
        String token = r.param("token");
        return token == null ? null : TOKENS.get(token);
    }

    /** The answer to a call with an unknown or expired token. */
    public static JsonObject invalidToken() {
        return StubServer.fail("user.0032", "token无效");
    }

    static JsonObject find(StubServer server, String userName) {
        for (JsonElement e : server.data.get("users").getAsJsonArray()) {
            if (e.getAsJsonObject().get("userName").getAsString().equals(userName)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
