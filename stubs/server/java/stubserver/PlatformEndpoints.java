// Part of the stand-in back end (see StubServer): the spare-part price list and the platform client's /tm paths.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * From platform.json: the QM price list, and the platform's users, vehicles, messages, rescue tasks, locations,
 * shop and app data. A login by mobile hands out a platform token; the calls for one user check it.
 * Verification codes are drawn at random and kept under "codes", where the phone would receive them.
 */
final class PlatformEndpoints {

    /** platform token -> user */
    static final Map<String, JsonObject> TOKENS = new ConcurrentHashMap<>();

    private static final Random RANDOM = new Random();

    /** An endpoint for the user of the request's token. */
    interface UserEndpoint {
        Object answer(StubServer.Request r, JsonObject user) throws Exception;
    }

    private PlatformEndpoints() {
    }

    static void register(StubServer server) {
        JsonObject d = server.dataObject("platform");
        for (JsonElement root : d.getAsJsonArray("qmRoots")) {
            on(server, root.getAsString() + "qm/Service/spaprice", r -> {
                String series = r.param("vehicleSeriesCode") == null ? "" : r.param("vehicleSeriesCode");
                JsonArray parts = series.isEmpty() ? d.getAsJsonArray("spaprice") : where(d, "spaprice", "spmod", series);
                if (parts.size() == 0) {
                    return StubServer.fail("qm.0001", "该车系暂无备件价格");
                }
                JsonObject records = new JsonObject();
                records.add("spaprice", parts);
                return ok("records", records);
            });
        }
        registerAccount(server, d);
        registerVehicles(server, d);
        registerMessages(server, d);
        registerRescue(server, d);
        registerShop(server, d);
        registerApp(server, d);
    }

    private static void registerAccount(StubServer server, JsonObject d) {
        on(server, "tm/user/user/getVerificationCodeByReg", r -> first(d, "users", "mobile", r.param("mobile")) != null
                ? StubServer.fail("user.0002", "手机号已注册") : sendCode(d, r.param("mobile")));
        on(server, "tm/user/user/getVerificationCode", r -> sendCode(d, r.param("mobile")));
        on(server, "tm/user/user/requestResetPasswordByMobile", r -> first(d, "users", "mobile", r.param("mobile")) == null
                ? StubServer.fail("user.0003", "用户不存在") : sendCode(d, r.param("mobile")));
        on(server, "tm/user/user/checkVerificationCode", r -> codeMatches(d, r.param("mobile"), r.param("verificationCode"))
                ? StubServer.ok() : wrongCode());
        on(server, "tm/user/user/checkMobileAndVerifyCode", r -> {
            if (!codeMatches(d, r.param("aid"), r.param("verifyCode"))) {
                return wrongCode();
            }
            d.getAsJsonObject("codes").addProperty(r.param("aid"), "checked");
            return StubServer.ok();
        });
        on(server, "tm/user/user/registerByMobile", r -> {
            if (first(d, "users", "mobile", r.param("mobile")) != null) {
                return StubServer.fail("user.0002", "手机号已注册");
            }
            if (!codeMatches(d, r.param("mobile"), r.param("verificationCode"))) {
                return wrongCode();
            }
            d.getAsJsonObject("codes").remove(r.param("mobile"));
            JsonObject user = new JsonObject();
            user.addProperty("uid", nextId(d.getAsJsonArray("users"), "uid"));
            user.addProperty("mobile", r.param("mobile"));
            user.addProperty("password", r.param("password"));
            user.addProperty("nickName", r.param("mobile"));
            d.getAsJsonArray("users").add(user);
            return ok("uid", user.get("uid"));
        });
        on(server, "tm/user/user/loginByMobile", r -> {
            JsonObject user = first(d, "users", "mobile", r.param("mobile"));
            if (user == null || !user.get("password").getAsString().equals(r.param("password"))) {
                return StubServer.fail("user.0005", "手机号或密码错误");
            }
            String token = UUID.randomUUID().toString();
            TOKENS.put(token, user);
            JsonObject answer = ok("token", new JsonPrimitive(token));
            answer.add("uid", user.get("uid"));
            return answer;
        });
        onUser(server, "tm/user/user/getUserDetail", (r, u) -> {
            JsonObject detail = u.deepCopy();
            detail.remove("password");
            return ok("user", detail);
        });
        on(server, "tm/user/user/resetUserPassword", r -> {
            JsonObject user = first(d, "users", "mobile", r.param("aid"));
            JsonElement code = d.getAsJsonObject("codes").get(String.valueOf(r.param("aid")));
            if (user == null || code == null || !"checked".equals(code.getAsString())) {
                return wrongCode();
            }
            d.getAsJsonObject("codes").remove(r.param("aid"));
            user.addProperty("password", r.param("newPassword"));
            return StubServer.ok();
        });
        on(server, "tm/user/user/fixUserPasswordByMobile", r -> {
            JsonObject user = first(d, "users", "mobile", r.param("mobile"));
            if (user == null || !user.get("password").getAsString().equals(r.param("oldPassword"))) {
                return StubServer.fail("user.0006", "原密码错误");
            }
            user.addProperty("password", r.param("newPassword"));
            return StubServer.ok();
        });
        onUser(server, "tm/user/user/getVerificationCodeByUpdateMobile", (r, u) -> sendCode(d, r.param("newMobile")));
        onUser(server, "tm/user/user/modifyMobile", (r, u) -> {
            if (!u.get("password").getAsString().equals(r.param("password"))) {
                return StubServer.fail("user.0006", "密码错误");
            }
            if (!codeMatches(d, r.param("newMobile"), r.param("verifyCode"))) {
                return wrongCode();
            }
            d.getAsJsonObject("codes").remove(r.param("newMobile"));
            u.addProperty("mobile", r.param("newMobile"));
            return StubServer.ok();
        });
    }

    private static void registerVehicles(StubServer server, JsonObject d) {
        String base = "tm/vehicle/vehicleCustomer/";
        onUser(server, base + "getVehicleList", (r, u) -> {
            JsonArray owned = new JsonArray();
            JsonArray used = new JsonArray();
            for (JsonElement v : d.getAsJsonArray("vehicles")) {
                JsonObject vehicle = v.getAsJsonObject();
                if (u.get("uid").equals(vehicle.get("owner"))) {
                    owned.add(vehicle);
                } else if (u.has("idCard") && vehicle.getAsJsonArray("users").contains(u.get("idCard"))) {
                    used.add(vehicle);
                }
            }
            JsonObject answer = ok("ownerVehInfos", owned);
            answer.add("userVehInfos", used);
            return answer;
        });
        onUser(server, base + "addVehicle", (r, u) -> {
            JsonObject vehicle = first(d, "vehicles", "vin", r.param("vin"));
            if (vehicle == null || !vehicle.get("idCard").getAsString().equals(r.param("idCard"))) {
                return StubServer.fail("vehicle.0001", "车辆不存在或身份证号不符");
            }
            if (!vehicle.get("owner").isJsonNull()) {
                return StubServer.fail("vehicle.0002", "车辆已被绑定");
            }
            vehicle.add("owner", u.get("uid"));
            return ok("vId", vehicle.get("vId"));
        });
        onUser(server, base + "setDefaultVehicle", (r, u) -> owned(d, r, u, false, vehicle -> {
            for (JsonElement v : d.getAsJsonArray("vehicles")) {
                if (u.get("uid").equals(v.getAsJsonObject().get("owner"))) {
                    v.getAsJsonObject().addProperty("isDefault", v == vehicle);
                }
            }
        }));
        onUser(server, base + "vehicleUserAuthorization", (r, u) -> owned(d, r, u, false, vehicle -> {
            vehicle.getAsJsonArray("users").remove(new JsonPrimitive(r.param("idCard")));
            vehicle.getAsJsonArray("users").add(r.param("idCard"));
        }));
        onUser(server, base + "cancelVehicleUserAuthorization", (r, u) -> owned(d, r, u, false,
                vehicle -> vehicle.getAsJsonArray("users").remove(new JsonPrimitive(r.param("idCard")))));
        onUser(server, base + "cancelVehicle", (r, u) -> owned(d, r, u, true, vehicle -> {
            vehicle.add("owner", JsonNull.INSTANCE);
            vehicle.add("users", new JsonArray());
            vehicle.addProperty("isDefault", false);
        }));
        onUser(server, base + "getVehicleDetailByVin", (r, u) -> {
            JsonObject vehicle = first(d, "vehicles", "vin", r.param("vin"));
            return vehicle == null ? StubServer.fail("vehicle.0001", "车辆不存在") : ok("detailVehicleInfo", vehicle);
        });
        onUser(server, base + "requestVerifyCustomerInfo", (r, u) -> {
            JsonObject record = StubServer.GSON.toJsonTree(r.form).getAsJsonObject();
            record.addProperty("id", nextId(d.getAsJsonArray("verifications"), "id"));
            record.add("aid", u.get("uid"));
            record.addProperty("verifyStatus", "WAITING");
            d.getAsJsonArray("verifications").add(record);
            return ok("id", record.get("id"));
        });
        onUser(server, base + "getCustomerVerifyInfoByAid", (r, u) -> ok("recordList", where(d, "verifications", "aid", r.param("aid"))));
    }

    private static void registerMessages(StubServer server, JsonObject d) {
        String base = "tm/messagecenter/messageCenter/";
        onUser(server, base + "getMessageList", (r, u) -> ok("basicMessages", where(d, "messages", "uid", u.get("uid").getAsString())));
        on(server, base + "getAnonMessageList", r -> ok("basicMessages", where(d, "messages", "uid", "0")));
        onUser(server, base + "getMessageContent", (r, u) -> message(d, r.param("id"), u.get("uid").getAsString(), null));
        on(server, base + "getAnonMessageContent", r -> message(d, r.param("id"), "0", null));
        onUser(server, base + "setMessageStatus", (r, u) -> message(d, r.param("id"), u.get("uid").getAsString(),
                m -> m.addProperty("read", true)));
        onUser(server, base + "deleteMultiMessage", (r, u) -> {
            for (JsonElement id : r.json().getAsJsonArray("messageIds")) {
                JsonObject m = first(d, "messages", "id", id.getAsString());
                if (m != null && m.get("uid").equals(u.get("uid"))) {
                    d.getAsJsonArray("messages").remove(m);
                }
            }
            return StubServer.ok();
        });
        onUser(server, base + "getMessageUnReadCount", (r, u) -> {
            int count = 0;
            for (JsonElement m : where(d, "messages", "uid", u.get("uid").getAsString())) {
                count += m.getAsJsonObject().get("read").getAsBoolean() ? 0 : 1;
            }
            return ok("count", new JsonPrimitive(count));
        });
    }

    private static void registerRescue(StubServer server, JsonObject d) {
        for (String service : new String[]{"roadside-rescuee", "roadside-assistance"}) {
            String base = "tm/" + service + "/ra-rescuee/";
            on(server, base + "getTasksOfRescuee", r -> ok("tasks", tasks(d, service, r.param("rescueeid"))));
            on(server, base + "getLastTaskOfRescuee", r -> {
                JsonObject last = null;
                for (JsonElement t : tasks(d, service, r.param("rescueeid"))) {
                    if (last == null || t.getAsJsonObject().get("startTime").getAsLong() > last.get("startTime").getAsLong()) {
                        last = t.getAsJsonObject();
                    }
                }
                return last == null ? StubServer.fail("rescue.0001", "没有救援任务") : ok("task", last);
            });
            on(server, base + "feedback", r -> {
                JsonObject task = first(d, "tasks", "id", r.param("taskid"));
                if (task == null || !service.equals(task.get("service").getAsString())) {
                    return StubServer.fail("rescue.0002", "任务不存在");
                }
                task.addProperty("evaluation", r.param("evaluation"));
                return ok("task", task);
            });
        }
        on(server, "tm/location/location/addLocation", r -> {
            JsonObject location = StubServer.GSON.toJsonTree(r.form).getAsJsonObject();
            location.addProperty("time", System.currentTimeMillis());
            d.getAsJsonArray("locations").add(location);
            return StubServer.ok();
        });
        on(server, "tm/location/location/getLastLocation", r -> {
            JsonObject last = null;
            for (JsonElement l : where(d, "locations", "aid", r.param("aid"))) {
                if (r.param("appid") == null || r.param("appid").equals(str(l, "appid"))) {
                    last = l.getAsJsonObject();
                }
            }
            return last == null ? StubServer.fail("location.0001", "没有位置信息") : ok("location", last);
        });
    }

    private static void registerShop(StubServer server, JsonObject d) {
        for (String shop : new String[]{"shop", "shopext"}) {
            on(server, "tm/" + shop + "/category/getCategoryChild", r -> ok("categoryList",
                    page(where(d, "categories", "shop", shop), r.param("pageindex"), r.param("pagesize"))));
        }
        StubServer.Endpoint products = r -> ok("productList",
                page(where(d, "products", "categoryId", r.param("categoryId")), r.param("pageindex"), r.param("pagesize")));
        on(server, "tm/shop/product/getProductByCatePage", products);
        on(server, "tm/shopext/product/getProductByCate", products);
        String base = "tm/shopext/order/";
        onUser(server, base + "getProductOrder", (r, u) -> {
            JsonArray orders = new JsonArray();
            for (JsonElement o : where(d, "orders", "uid", u.get("uid").getAsString())) {
                if ("ALL".equals(r.param("orderStatus")) || str(o, "orderStatus").equals(r.param("orderStatus"))) {
                    orders.add(o);
                }
            }
            JsonObject answer = ok("orderList", "true".equals(r.param("isPage"))
                    ? page(orders, r.param("pageIndex"), r.param("pageSize")) : orders);
            answer.addProperty("total", orders.size());
            return answer;
        });
        onUser(server, base + "addProductOrder", (r, u) -> {
            JsonObject order = r.json();
            order.addProperty("orderNumber", "SO" + System.currentTimeMillis() + d.getAsJsonArray("orders").size());
            order.add("uid", u.get("uid"));
            order.addProperty("orderStatus", "TO_BE_PAID");
            order.add("express", new JsonArray());
            d.getAsJsonArray("orders").add(order);
            return ok("orderNumber", order.get("orderNumber"));
        });
        onUser(server, base + "cancelProductOrder", (r, u) -> {
            JsonObject order = first(d, "orders", "orderNumber", r.param("orderNumber"));
            if (order == null || !order.get("uid").equals(u.get("uid")) || !"TO_BE_PAID".equals(str(order, "orderStatus"))) {
                return StubServer.fail("shop.0001", "订单不可取消");
            }
            order.addProperty("orderStatus", "CANCELLATION_OF_ORDER");
            return StubServer.ok();
        });
        onUser(server, base + "getExpressDetailsByOrderNumber", (r, u) -> {
            JsonObject order = first(d, "orders", "orderNumber", r.param("orderNumber"));
            if (order == null || !order.get("uid").equals(u.get("uid"))) {
                return StubServer.fail("shop.0002", "订单不存在");
            }
            return ok("expressVOList", order.get("express"));
        });
        onUser(server, base + "addOrModifyUserAddress", (r, u) -> {
            JsonObject address = r.json();
            address.add("uid", u.get("uid"));
            JsonObject old = address.has("userAddressId") ? first(d, "addresses", "userAddressId", str(address, "userAddressId")) : null;
            if (old != null && old.get("uid").equals(u.get("uid"))) {
                d.getAsJsonArray("addresses").set(indexOf(d.getAsJsonArray("addresses"), old), address);
            } else {
                address.addProperty("userAddressId", nextId(d.getAsJsonArray("addresses"), "userAddressId"));
                d.getAsJsonArray("addresses").add(address);
            }
            return ok("userAddressId", address.get("userAddressId"));
        });
        onUser(server, base + "getUserAddressList", (r, u) -> ok("userAddressList", where(d, "addresses", "uid", u.get("uid").getAsString())));
        onUser(server, base + "deleteUserAddress", (r, u) -> {
            JsonObject address = first(d, "addresses", "userAddressId", r.param("userAddressId"));
            if (address == null || !address.get("uid").equals(u.get("uid"))) {
                return StubServer.fail("shop.0003", "地址不存在");
            }
            d.getAsJsonArray("addresses").remove(address);
            return StubServer.ok();
        });
    }

    private static void registerApp(StubServer server, JsonObject d) {
        on(server, "tm/appserver/app/checkVersion", r -> {
            JsonObject version = first(d, "appVersion", "updatetype", r.param("updatetype"));
            return version == null ? StubServer.fail("app.0001", "没有该类型的版本") : ok("appVersion", version);
        });
        on(server, "tm/carousel/carousel/getCarouselList", r -> ok("carouselList", where(d, "carousel", "channel", r.param("channel"))));
        on(server, "tm/fileserver/fileServerInternal/addFile", r -> {
            Matcher part = Pattern.compile("name=\"file\"; filename=\"([^\"]*)\"\r\n(?:[^\r\n]+\r\n)*\r\n(.*?)\r\n--", Pattern.DOTALL)
                    .matcher(r.body);
            if (!part.find()) {
                return StubServer.fail("file.0001", "没有文件");
            }
            JsonObject file = new JsonObject();
            file.addProperty("fileId", nextId(d.getAsJsonArray("files"), "fileId"));
            file.addProperty("fileName", part.group(1));
            file.addProperty("size", part.group(2).length());
            file.addProperty("path", r.param("path"));
            file.addProperty("description", r.param("description"));
            file.addProperty("content", part.group(2));
            d.getAsJsonArray("files").add(file);
            return ok("detail", file);
        });
        on(server, "tm/commonpush/pushServer/bind", r -> {
            JsonObject old = first(d, "pushBindings", "channelId", r.param("channelId"));
            if (old != null) {
                d.getAsJsonArray("pushBindings").remove(old);
            }
            d.getAsJsonArray("pushBindings").add(StubServer.GSON.toJsonTree(r.form));
            return StubServer.ok();
        });
        on(server, "tm/tunion/data/addEvent", r -> {
            JsonObject event = new JsonObject();
            event.addProperty("eventId", nextId(d.getAsJsonArray("events"), "eventId"));
            event.addProperty("eventMessage", r.param("eventMessage"));
            d.getAsJsonArray("events").add(event);
            return ok("eventId", event.get("eventId"));
        });
    }

    /** Registers an endpoint that works on the data under one lock. */
    private static void on(StubServer server, String path, StubServer.Endpoint endpoint) {
        server.on(path, r -> {
            synchronized (PlatformEndpoints.class) {
                return endpoint.answer(r);
            }
        });
    }

    /** Registers an endpoint for the token's user; an unknown token gets the invalid-token answer. */
    private static void onUser(StubServer server, String path, UserEndpoint endpoint) {
        on(server, path, r -> {
            JsonObject user = r.param("token") == null ? null : TOKENS.get(r.param("token"));
            return user == null ? AccountEndpoints.invalidToken() : endpoint.answer(r, user);
        });
    }

    /** A write to a vehicle the user owns (and whose id card matches when asked). */
    private static Object owned(JsonObject d, StubServer.Request r, JsonObject u, boolean checkIdCard,
                                Consumer<JsonObject> write) {
        JsonObject vehicle = first(d, "vehicles", "vin", r.param("vin"));
        if (vehicle == null || !u.get("uid").equals(vehicle.get("owner"))
                || checkIdCard && !vehicle.get("idCard").getAsString().equals(r.param("idCard"))) {
            return StubServer.fail("vehicle.0003", "不是您的车辆");
        }
        write.accept(vehicle);
        return ok("vId", vehicle.get("vId"));
    }

    private static Object message(JsonObject d, String id, String uid, Consumer<JsonObject> write) {
        JsonObject m = first(d, "messages", "id", id);
        if (m == null || !uid.equals(str(m, "uid"))) {
            return StubServer.fail("message.0001", "消息不存在");
        }
        if (write != null) {
            write.accept(m);
        }
        return ok("basicMessage", m);
    }

    private static JsonArray tasks(JsonObject d, String service, String rescueeId) {
        JsonArray out = new JsonArray();
        for (JsonElement t : where(d, "tasks", "rescueeid", rescueeId)) {
            if (service.equals(str(t, "service"))) {
                out.add(t);
            }
        }
        return out;
    }

    private static Object sendCode(JsonObject d, String mobile) {
        if (mobile == null || mobile.isEmpty()) {
            return StubServer.fail("user.0001", "手机号不能为空");
        }
        d.getAsJsonObject("codes").addProperty(mobile, String.format("%06d", RANDOM.nextInt(1000000)));
        return StubServer.ok();
    }

    private static boolean codeMatches(JsonObject d, String mobile, String code) {
        JsonElement sent = mobile == null ? null : d.getAsJsonObject("codes").get(mobile);
        return sent != null && sent.getAsString().equals(code);
    }

    private static JsonObject wrongCode() {
        return StubServer.fail("user.0004", "验证码错误");
    }

    private static JsonObject ok(String key, JsonElement value) {
        JsonObject answer = StubServer.ok();
        answer.add(key, value);
        return answer;
    }

    private static JsonObject first(JsonObject d, String name, String key, String value) {
        for (JsonElement e : d.getAsJsonArray(name)) {
            if (value != null && value.equals(str(e, key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray where(JsonObject d, String name, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : d.getAsJsonArray(name)) {
            if (value != null && value.equals(str(e, key))) {
                out.add(e);
            }
        }
        return out;
    }

    /** One page of the list; a missing index or size gives it whole. */
    private static JsonArray page(JsonArray all, String index, String size) {
        if (index == null || size == null || index.isEmpty() || size.isEmpty()) {
            return all;
        }
        int from = Integer.parseInt(index) * Integer.parseInt(size);
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + Integer.parseInt(size)); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    private static long nextId(JsonArray list, String key) {
        long max = 0;
        for (JsonElement e : list) {
            max = Math.max(max, e.getAsJsonObject().get(key).getAsLong());
        }
        return max + 1;
    }

    private static int indexOf(JsonArray list, JsonElement e) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == e) {
                return i;
            }
        }
        return -1;
    }

    private static String str(JsonElement o, String key) {
        JsonElement value = o.getAsJsonObject().get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
