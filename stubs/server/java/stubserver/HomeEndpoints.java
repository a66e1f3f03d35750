// Part of the stand-in back end (see StubServer): the home tab, the functions tab, rebates and rescue tasks.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

/**
 * Messages, unread counts, the rescuer's tasks and status, and dealer rebates from home.json. The tasks of a
 * rescuer are kept under rescueTasks/&lt;rescuer aid&gt; in the shape of the app's groupedTasks (newTasks,
 * delayedTasks, startedTasks, arriveTasks); a delayed task counts down to its delayEndTim.
 */
final class HomeEndpoints {

    /** The task groups, in the order the app gives them priority. */
    static final String[] GROUPS = {"newTasks", "delayedTasks", "startedTasks", "arriveTasks"};

    private HomeEndpoints() {
    }

    static void register(StubServer server) {
        JsonObject data = server.dataObject("home");
        long now = System.currentTimeMillis();
        for (Map.Entry<String, JsonElement> rescuer : data.getAsJsonObject("rescueTasks").entrySet()) {
            for (JsonElement e : rescuer.getValue().getAsJsonObject().getAsJsonArray("delayedTasks")) {
                JsonObject task = e.getAsJsonObject();
                if (task.get("delayEndTim").getAsLong() == 0) {
                    task.addProperty("delayEndTim", now + task.get("delayRemainTimeInSeconds").getAsLong() * 1000);
                }
            }
        }
        server.on("msgcenter/messageService/getMessageListByPage", r -> {
            JsonObject user = AccountEndpoints.user(r);
            if (user == null) {
                return AccountEndpoints.invalidToken();
            }
            JsonPrimitive aid = new JsonPrimitive(aid(user));
            JsonArray messages = new JsonArray();
            synchronized (server) {
                for (JsonElement e : data.getAsJsonArray("messages")) {
                    JsonObject message = e.getAsJsonObject().deepCopy();
                    JsonArray aids = message.remove("aids").getAsJsonArray();
                    if (aids.size() == 0 || aids.contains(aid)) {
                        messages.add(message);
                    }
                }
            }
            JsonObject answer = StubServer.ok();
            answer.add("msgReceiverVos", messages);
            return answer;
        });
        server.on("after-Sale-Communication/DocumentService/getNoReadCount", r -> {
            JsonObject user = AccountEndpoints.user(r);
            if (user == null) {
                return AccountEndpoints.invalidToken();
            }
            JsonObject answer = StubServer.ok();
            answer.add("countMap", DocumentEndpoints.unread(server, user));
            return answer;
        });
        server.on("roadside-assistance/ra-rescuer/getTasksOfRescuer", r -> {
            if (AccountEndpoints.user(r) == null) {
                return AccountEndpoints.invalidToken();
            }
            JsonObject grouped;
            synchronized (server) {
                grouped = tasks(data, r.param("rescuerid")).deepCopy();
            }
            long time = System.currentTimeMillis();
            for (JsonElement e : grouped.getAsJsonArray("delayedTasks")) {
                JsonObject task = e.getAsJsonObject();
                task.addProperty("delayRemainTimeInSeconds", (task.get("delayEndTim").getAsLong() - time) / 1000);
            }
            JsonObject answer = StubServer.ok();
            answer.add("groupedTasks", grouped);
            return answer;
        });
        server.on("roadside-assistance/ra-rescuer/getTaskInfoByRescuerId", r -> {
            JsonObject user = AccountEndpoints.user(r);
            if (user == null) {
                return AccountEndpoints.invalidToken();
            }
            JsonObject answer = StubServer.ok();
            synchronized (server) {
                JsonArray arrived = tasks(data, String.valueOf(aid(user))).getAsJsonArray("arriveTasks");
                answer.addProperty("taskId", arrived.size() == 0 ? 0 : arrived.get(0).getAsJsonObject().get("id").getAsLong());
            }
            return answer;
        });
        server.on("roadside-assistance/ra-rescuer/cancelTask", r -> {
            JsonObject user = AccountEndpoints.user(r);
            if (user == null) {
                return AccountEndpoints.invalidToken();
            }
            if (r.param("reason") == null || r.param("reason").trim().isEmpty()) {
                return StubServer.fail("task.0002", "请填写取消原因");
            }
            return close(server, user, r, "canceledTasks", "canceledTaskCount", "cancelTime", "CANCELED");
        });
        server.on("roadside-assistance/ra-rescuer/finishTask", r -> {
            JsonObject user = AccountEndpoints.user(r);
            if (user == null) {
                return AccountEndpoints.invalidToken();
            }
            return close(server, user, r, "finishedTasks", "finishedTaskCount", "finishTime", "FINISHED");
        });
        server.on("ra-user/user/getUserDetailExtByAid", r -> {
            if (AccountEndpoints.user(r) == null) {
                return AccountEndpoints.invalidToken();
            }
            JsonObject account = byAid(server, r.param("aid"));
            if (account == null) {
                return StubServer.fail("user.0004", "用户不存在");
            }
            JsonObject answer = StubServer.ok();
            synchronized (server) {
                answer.add("userInfo", account.get("data").deepCopy());
            }
            return answer;
        });
        server.on("ra-user/user/updateUserAccountByAid", r -> {
            if (AccountEndpoints.user(r) == null) {
                return AccountEndpoints.invalidToken();
            }
            JsonObject account = byAid(server, r.param("aid"));
            String status = r.param("rescueStatus");
            if (account == null || !("FREE".equals(status) || "REST".equals(status))) {
                return StubServer.fail("user.0004", "用户或状态无效");
            }
            synchronized (server) {
                account.getAsJsonObject("data").addProperty("rescueStatus", status);
            }
            return StubServer.ok();
        });
        server.on("after-Sale-Communication/RebateService/getDealerYearAndQuartersByPage", r -> {
            if (AccountEndpoints.user(r) == null) {
                return AccountEndpoints.invalidToken();
            }
            JsonArray all = data.getAsJsonObject("rebates").has(r.param("dealerCode"))
                    ? data.getAsJsonObject("rebates").getAsJsonArray(r.param("dealerCode")) : new JsonArray();
            int index = Math.max(1, Integer.parseInt(r.param("pageIndex")));
            int size = Math.max(1, Integer.parseInt(r.param("pageSize")));
            JsonArray domains = new JsonArray();
            synchronized (server) {
                for (int i = (index - 1) * size; i < all.size() && i < index * size; i++) {
                    domains.add(all.get(i).deepCopy());
                }
            }
            JsonObject page = new JsonObject();
            page.addProperty("pageIndex", index);
            page.addProperty("pageSize", size);
            page.addProperty("total", all.size());
            page.add("domains", domains);
            JsonObject answer = StubServer.ok();
            answer.add("voPage", page);
            return answer;
        });
    }

    /** The grouped tasks of a rescuer, made empty on first use. */
    static JsonObject tasks(JsonObject data, String rescuerId) {
        JsonObject all = data.getAsJsonObject("rescueTasks");
        if (!all.has(rescuerId)) {
            JsonObject grouped = new JsonObject();
            grouped.addProperty("canceledTaskCount", 0);
            grouped.addProperty("finishedTaskCount", 0);
            for (String group : GROUPS) {
                grouped.add(group, new JsonArray());
            }
            all.add(rescuerId, grouped);
        }
        return all.getAsJsonObject(rescuerId);
    }

    /** Takes the request's task out of the caller's groups into the given list, with the time and fields sent. */
    private static JsonObject close(StubServer server, JsonObject user, StubServer.Request r, String list,
                                    String count, String timeField, String status) {
        JsonObject data = server.dataObject("home");
        synchronized (server) {
            JsonObject grouped = tasks(data, String.valueOf(aid(user)));
            for (String group : GROUPS) {
                JsonArray tasks = grouped.getAsJsonArray(group);
                for (int i = 0; i < tasks.size(); i++) {
                    JsonObject task = tasks.get(i).getAsJsonObject();
                    if (task.get("id").getAsString().equals(r.param("taskid"))) {
                        tasks.remove(i);
                        task.addProperty(timeField, System.currentTimeMillis());
                        task.addProperty("taskStatus", status);
                        for (Map.Entry<String, String> field : r.form.entrySet()) {
                            task.addProperty(field.getKey(), field.getValue());
                        }
                        data.getAsJsonArray(list).add(task);
                        grouped.addProperty(count, grouped.get(count).getAsInt() + 1);
                        return StubServer.ok();
                    }
                }
            }
        }
        return StubServer.fail("task.0001", "任务不存在");
    }

    private static long aid(JsonObject user) {
        return user.getAsJsonObject("login").get("aid").getAsLong();
    }

    /** The user record whose aid is given, or null. */
    private static JsonObject byAid(StubServer server, String aid) {
        for (JsonElement e : server.data.get("users").getAsJsonArray()) {
            if (String.valueOf(aid(e.getAsJsonObject())).equals(aid)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
