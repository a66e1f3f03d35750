// Part of the stand-in back end (see StubServer): log in, user info, the tokens it hands out, push binding,
// verification codes and password and contact changes.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/** Users from users.json; a login hands out a token that later calls carry. */
public final class AccountEndpoints {

    /** token -> user */
    static final Map<String, JsonObject> TOKENS = new ConcurrentHashMap<>();
    /** mobile -> the verification code last sent to it (the text message the user reads) */
    public static final Map<String, String> CODES = new ConcurrentHashMap<>();

    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountEndpoints() {
    }

    static void register(StubServer server) {
        server.on("faw-communication-user/user/loginByUserNameWithPermissionLevel", r -> {
            JsonObject user = find(server, r.param("userName"));
            if (user == null) {
                return StubServer.fail("user.0005", "用户不存在");
            }
            if (!user.get("password").getAsString().equals(r.param("password"))) {
                return StubServer.fail("user.0006", "密码不正确");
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
        server.on("commonpush/pushServer/bind", r -> {
            if (r.param("ownUserId") == null || r.param("ownUserId").isEmpty()) {
                return StubServer.fail("user.0068", "需要aid");
            }
            return StubServer.ok();
        });
        server.on("faw-communication-user/user/requestResetPasswordByMobile", r -> {
            JsonObject user = find(server, r.param("userName"));
            JsonObject refused = checkMobile(user, r);
            if (refused != null) {
                return refused;
            }
            String mobile = r.param("mobile");
            CODES.put(mobile, String.format("%06d", RANDOM.nextInt(1000000)));
            return StubServer.ok();
        });
        server.on("faw-communication-user/user/resetUserPasswordByMobile", r -> {
            JsonObject user = find(server, r.param("userName"));
            JsonObject refused = checkMobile(user, r);
            if (refused != null) {
                return refused;
            }
            String mobile = r.param("mobile");
            String code = CODES.get(mobile);
            if (code == null || !code.equals(r.param("verifyCode"))) {
                return StubServer.fail("user.0020", "验证码不正确");
            }
            JsonObject answer = setPassword(user, r.param("newPassword"));
            if (answer.get("status").getAsString().equals("SUCCEED")) {
                CODES.remove(mobile);
            }
            return answer;
        });
        server.on("faw-communication-user/user/modifyPasswordByToken", r -> {
            JsonObject user = user(r);
            if (user == null) {
                return invalidToken();
            }
            if (!user.get("password").getAsString().equals(r.param("oldPass"))) {
                return StubServer.fail("user.0006", "密码不正确");
            }
            return setPassword(user, r.param("newPass"));
        });
        server.on("faw-communication-user/connectPlamtform/modifyStaffInfo", r -> {
            JsonObject user = user(r);
            if (user == null) {
                return invalidToken();
            }
            JsonObject change = r.json();
            JsonObject data = user.getAsJsonObject("data");
            copy(change, "name", data, "fullName");
            copy(change, "mobile", data, "mobile");
            copy(change, "mobile", user.getAsJsonObject("login"), "mobile");
            copy(change, "phone", data.getAsJsonObject("extInfo"), "telephone");
            copy(change, "jobDuty", data.getAsJsonObject("extInfo"), "jobDuty");
            return StubServer.ok();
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

    /** Refuses an unknown user, or a mobile that is not the user's; null when both are right. */
    private static JsonObject checkMobile(JsonObject user, StubServer.Request r) {
        if (user == null) {
            return StubServer.fail("user.0005", "用户不存在");
        }
        if (!user.getAsJsonObject("data").get("mobile").getAsString().equals(r.param("mobile"))) {
            return StubServer.fail("user.0018", "账号与手机号不匹配");
        }
        return null;
    }

    static JsonObject find(StubServer server, String userName) {
        for (JsonElement e : server.data.get("users").getAsJsonArray()) {
            if (e.getAsJsonObject().get("userName").getAsString().equals(userName)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject setPassword(JsonObject user, String password) {
        if (password == null || password.length() < 6 || password.length() > 50) {
            return StubServer.fail("user.0026", "用户密码长度为6-50位");
        }
        user.addProperty("password", password);
        return StubServer.ok();
    }

    private static void copy(JsonObject from, String key, JsonObject to, String toKey) {
        if (from.has(key) && !from.get(key).isJsonNull()) {
            to.add(toKey, from.get(key));
        }
    }
}
