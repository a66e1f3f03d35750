// Part of the stand-in back end (see StubServer): road rescue, vehicle positions and rescue records.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A rescuer's task steps (start, arrive, delay) on the tasks the home endpoints hold (home.json), the
 * last positions reported to the location service, a dealer's vehicles with their latest status and
 * position history, and the finished tasks for the records (rescue.json).
 */
final class RescueEndpoints {

    private RescueEndpoints() {
    }

    static void register(StubServer server) {
        server.on("roadside-assistance/ra-rescuer/startTask", r -> step(server, r, "startedTasks", "STARTED",
                task -> {
                    task.addProperty("startTime", System.currentTimeMillis());
                    task.addProperty("expectedDistance", r.param("expectedDistance"));
                    task.addProperty("expectedArrivalTime", r.param("expectedArrivalTime"));
                }, "newTasks", "delayedTasks"));
        server.on("roadside-assistance/ra-rescuer/arrive", r -> step(server, r, "arriveTasks", "ARRIVED",
                task -> task.addProperty("arriveTime", System.currentTimeMillis()), "startedTasks"));
        server.on("roadside-assistance/ra-rescuer/delayTask", r -> {
            int minutes;
            try {
                minutes = Integer.parseInt(r.param("delaytime"));
            } catch (NumberFormatException | NullPointerException e) {
                minutes = 0;
            }
            if (minutes <= 0 || isEmpty(r.param("reason"))) {
                return StubServer.fail("task.0004", "延迟时间或原因无效");
            }
            final int delay = minutes;
            return step(server, r, "delayedTasks", "DELAYED", task -> {
                task.addProperty("delayReason", r.param("reason"));
                task.addProperty("delayEndTim", System.currentTimeMillis() + delay * 60000L);
                task.addProperty("delayRemainTimeInSeconds", delay * 60);
            }, "newTasks", "delayedTasks");
        });
        server.on("messagecenter/messageCenterInteral/sendRescue", r -> {
            if (AccountEndpoints.user(r) == null) {
                return AccountEndpoints.invalidToken();
            }
            JsonObject message = new JsonObject();
            message.addProperty("aid", r.param("aid"));
            message.addProperty("content", "救援人员已出发，请保持电话畅通");
            message.addProperty("time", System.currentTimeMillis());
            synchronized (server) {
                rescue(server).getAsJsonArray("messages").add(message);
            }
            return StubServer.ok();
        });
        server.on("location/location/addLocations", r -> {
            if (AccountEndpoints.user(r) == null) {
                return AccountEndpoints.invalidToken();
            }
            JsonObject body = r.json();
            JsonArray points = body.getAsJsonArray("locations");
            if (points == null || points.size() == 0) {
                return StubServer.fail("location.0002", "没有位置点");
            }
            synchronized (server) {
                JsonObject app = positions(server, body.get("appId").getAsString());
                // The newest point is the one kept as the last position.
                JsonObject last = null;
                for (JsonElement e : points) {
                    JsonObject p = e.getAsJsonObject();
                    if (last == null || p.get("time").getAsLong() >= last.get("time").getAsLong()) {
                        last = p;
                    }
                }
                app.add(body.get("aid").getAsString(), last.deepCopy());
            }
            return StubServer.ok();
        });
        server.on("location/location/getLastLocation", r -> {
            if (AccountEndpoints.user(r) == null) {
                return AccountEndpoints.invalidToken();
            }
            synchronized (server) {
                JsonElement last = positions(server, r.param("appid")).get(r.param("aid"));
                if (last == null) {
                    return StubServer.fail("location.0001", "没有位置信息");
                }
                JsonObject answer = StubServer.ok();
                answer.add("location", last.deepCopy());
                return answer;
            }
        });
        server.on("roadside-assistance/ra-rescuer/getTasksByPage", r -> {
            if (AccountEndpoints.user(r) == null) {
                return AccountEndpoints.invalidToken();
            }
            int index = Math.max(1, Integer.parseInt(r.param("pageindex")));
            int size = Math.max(1, Integer.parseInt(r.param("pagesize")));
            List<JsonObject> mine = new ArrayList<>();
            synchronized (server) {
                // The earlier records, and the tasks finished since (their form field handletype names the way).
                for (JsonElement e : rescue(server).getAsJsonArray("records")) {
                    if (e.getAsJsonObject().get("rescuerId").getAsString().equals(r.param("rescuerid"))) {
                        mine.add(e.getAsJsonObject().deepCopy());
                    }
                }
                for (JsonElement e : server.dataObject("home").getAsJsonArray("finishedTasks")) {
                    JsonObject task = e.getAsJsonObject().deepCopy();
                    if (task.has("rescuerId") && task.get("rescuerId").getAsString().equals(r.param("rescuerid"))) {
                        task.add("handleType", task.get("handletype"));
                        if (!task.has("startTime")) {
                            task.addProperty("startTime", 0);
                        }
                        mine.add(task);
                    }
                }
            }
            // Newest first.
            mine.sort((a, b) -> Long.compare(b.get("startTime").getAsLong(), a.get("startTime").getAsLong()));
            JsonArray tasks = new JsonArray();
            for (int i = (index - 1) * size; i < Math.min(mine.size(), index * size); i++) {
                tasks.add(mine.get(i));
            }
            JsonObject answer = StubServer.ok();
            answer.addProperty("total", mine.size());
            answer.add("tasks", tasks);
            return answer;
        });
        server.on("vdm-app/VdmService/getVinListByDealerCode3", r -> {
            if (AccountEndpoints.user(r) == null) {
                return AccountEndpoints.invalidToken();
            }
            JsonArray vins = new JsonArray();
            for (JsonElement e : rescue(server).getAsJsonArray("vehicles")) {
                if (e.getAsJsonObject().get("dealerCode").getAsString().equals(r.param("dealerCode"))) {
                    JsonObject vin = new JsonObject();
                    vin.add("vin", e.getAsJsonObject().get("vin"));
                    vins.add(vin);
                }
            }
            JsonObject answer = StubServer.ok();
            answer.add("vinList", vins);
            return answer;
        });
        server.on("vehicle-status/vehicle/latest-status", r -> {
            if (AccountEndpoints.user(r) == null) {
                return AccountEndpoints.invalidToken();
            }
            JsonObject vehicle = vehicle(server, r.param("vin"));
            if (vehicle == null) {
                return StubServer.fail("vehicle.0001", "没有该车辆的状态");
            }
            JsonObject info = statusInfo(vehicle, vehicle.get("reportTime").getAsLong(), "vehicle.status.event");
            JsonArray items = info.getAsJsonArray("statusItems");
            items.add(item("panel.mileage", "总里程", vehicle.get("mileage").getAsString(), "km"));
            items.add(item("latitude", "纬度", vehicle.get("latitude").getAsString(), "°"));
            items.add(item("longtitude", "经度", vehicle.get("longtitude").getAsString(), "°"));
            JsonObject answer = StubServer.ok();
            answer.add("vehStatusInfo", info);
            return answer;
        });
        server.on("vehicle-status/vehicle/history-status", r -> {
            if (AccountEndpoints.user(r) == null) {
                return AccountEndpoints.invalidToken();
            }
            JsonObject vehicle = vehicle(server, r.param("vin"));
            if (vehicle == null) {
                return StubServer.fail("vehicle.0001", "没有该车辆的状态");
            }
            long start = Long.parseLong(r.param("startDate"));
            long end = Long.parseLong(r.param("endDate"));
            int pageSize = Integer.parseInt(r.param("pageSize"));
            List<JsonObject> points = new ArrayList<>();
            for (JsonElement e : vehicle.getAsJsonArray("history")) {
                long time = e.getAsJsonObject().get("time").getAsLong();
                if (time >= start && time <= end) {
                    points.add(e.getAsJsonObject());
                }
            }
            // Newest first, as the app draws index 0 as the end of the track.
            points.sort((a, b) -> Long.compare(b.get("time").getAsLong(), a.get("time").getAsLong()));
            JsonArray infos = new JsonArray();
            for (JsonObject p : points.subList(0, Math.min(pageSize, points.size()))) {
                JsonObject info = statusInfo(vehicle, p.get("time").getAsLong(), r.param("eventId"));
                info.getAsJsonArray("statusItems").add(item("latitude", "纬度", p.get("latitude").getAsString(), "°"));
                info.getAsJsonArray("statusItems").add(item("longtitude", "经度", p.get("longtitude").getAsString(), "°"));
                infos.add(info);
            }
            JsonObject answer = StubServer.ok();
            answer.add("vehStatusInfos", infos);
            return answer;
        });
    }

    /** A change made to a task by one step. */
    private interface Change {
        void apply(JsonObject task);
    }

    /**
     * Moves the request's task (form field taskid) of the caller from one of the groups {@code from} to the
     * group {@code to}, applies the change and answers the task.
     */
    private static JsonObject step(StubServer server, StubServer.Request r, String to, String status, Change change,
                                   String... from) {
        JsonObject user = AccountEndpoints.user(r);
        if (user == null) {
            return AccountEndpoints.invalidToken();
        }
        synchronized (server) {
            JsonObject grouped = HomeEndpoints.tasks(server.dataObject("home"),
                    user.getAsJsonObject("login").get("aid").getAsString());
            for (String group : HomeEndpoints.GROUPS) {
                JsonArray tasks = grouped.getAsJsonArray(group);
                for (int i = 0; i < tasks.size(); i++) {
                    JsonObject task = tasks.get(i).getAsJsonObject();
                    if (!task.get("id").getAsString().equals(r.param("taskid"))) {
                        continue;
                    }
                    if (!Arrays.asList(from).contains(group)) {
                        return StubServer.fail("task.0003", "任务当前状态不能进行此操作");
                    }
                    tasks.remove(i);
                    change.apply(task);
                    task.addProperty("taskStatus", status);
                    grouped.getAsJsonArray(to).add(task);
                    JsonObject answer = StubServer.ok();
                    answer.add("task", task.deepCopy());
                    return answer;
                }
            }
        }
        return StubServer.fail("task.0001", "任务不存在");
    }

    private static JsonObject rescue(StubServer server) {
        return server.dataObject("rescue");
    }

    /** The last positions reported under an app id, by account id. */
    private static JsonObject positions(StubServer server, String appId) {
        JsonObject all = rescue(server).getAsJsonObject("locations");
        if (!all.has(appId)) {
            all.add(appId, new JsonObject());
        }
        return all.getAsJsonObject(appId);
    }

    private static JsonObject vehicle(StubServer server, String vin) {
        for (JsonElement e : rescue(server).getAsJsonArray("vehicles")) {
            if (e.getAsJsonObject().get("vin").getAsString().equals(vin)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject statusInfo(JsonObject vehicle, long time, String eventId) {
        JsonObject info = new JsonObject();
        info.add("vin", vehicle.get("vin"));
        info.addProperty("tenantId", "faw");
        info.addProperty("eventId", eventId);
        info.addProperty("reportTime", time);
        info.add("statusItems", new JsonArray());
        return info;
    }

    private static JsonObject item(String name, String nameZh, String value, String unit) {
        JsonObject item = new JsonObject();
        item.addProperty("signNameEn", name);
        item.addProperty("signNameZh", nameZh);
        item.addProperty("oringinalValue", value);
        item.addProperty("value", value);
        item.addProperty("uint", unit);
        return item;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
