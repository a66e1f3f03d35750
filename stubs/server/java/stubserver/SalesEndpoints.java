// Part of the stand-in back end (see StubServer): the spare-part and accessory sales tracking.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * SalesTracking/partstracking and SalesTracking/attachmenttracking from sales.json: each dealer has its
 * month, quarter and last year's quarter purchases with their targets (m, mt, q, qt, lq, in yuan) per spare-part
 * type (A-E) and accessory type (ZY, YH); regions add up their dealers.
 */
final class SalesEndpoints {

    private static final String[] PART_TYPES = {"A", "B", "C", "D", "E"};
    private static final String[] PART_NAMES = {"备件", "高端机油", "油漆", "轮胎", "保养件"};

    private SalesEndpoints() {
    }

    static void register(StubServer server) {
        server.on("rl-beifujian/SalesTracking/partstracking", r -> answer(server, r, "parts", "partslist", "A"));
        server.on("rl-beifujian/SalesTracking/attachmenttracking", r -> {
            String type = r.param("attchtype") == null ? "" : r.param("attchtype");
            return answer(server, r, "attach", "attchlist", type);
        });
    }

    /** The summary of the asked level first, then one row per unit one level down; a dealer gets its table. */
    private static Object answer(StubServer server, StubServer.Request r, String kind, String listName, String type) {
        JsonObject data = server.dataObject("sales");
        String userType = String.valueOf(r.param("usertype"));
        JsonArray list = new JsonArray();
        switch (userType) {
            case "country":
                list.add(row(data, kind, type, "", "全国", d -> true));
                for (JsonElement big : data.getAsJsonArray("bigregions")) {
                    String code = str(big, "code");
                    list.add(row(data, kind, type, code, str(big, "name"), d -> code.equals(bigOf(data, d))));
                }
                break;
            case "bigregion":
                String bigCode = String.valueOf(r.param("bigcode"));
                list.add(row(data, kind, type, bigCode, name(data, "bigregions", bigCode), d -> bigCode.equals(bigOf(data, d))));
                for (JsonElement small : data.getAsJsonArray("smallregions")) {
                    if (bigCode.equals(str(small, "big"))) {
                        String code = str(small, "code");
                        list.add(row(data, kind, type, code, str(small, "name"), d -> code.equals(str(d, "small"))));
                    }
                }
                break;
            case "smallregion":
                String smallCode = String.valueOf(r.param("smallcode"));
                list.add(row(data, kind, type, smallCode, name(data, "smallregions", smallCode), d -> smallCode.equals(str(d, "small"))));
                for (JsonElement dealer : data.getAsJsonArray("dealers")) {
                    if (smallCode.equals(str(dealer, "small"))) {
                        String code = str(dealer, "code");
                        list.add(row(data, kind, type, code, str(dealer, "name"), d -> code.equals(str(d, "code"))));
                    }
                }
                break;
            case "dealer":
                JsonObject dealer = find(data.getAsJsonArray("dealers"), String.valueOf(r.param("dealercode")));
                if (dealer != null) {
                    list = "parts".equals(kind) ? dealerParts(data, dealer) : dealerAttach(data, dealer);
                }
                break;
            default:
                return StubServer.fail("param.0001", "usertype 不正确");
        }
        JsonObject answer = StubServer.ok();
        answer.add(listName, list);
        return answer;
    }

    /** One SalesEntity row: completed and target of the month in 万元, difference and completion rate. */
    private static JsonObject row(JsonObject data, String kind, String type, String code, String name, Predicate<JsonObject> in) {
        double done = 0;
        double target = 0;
        for (JsonObject dealer : dealers(data, in)) {
            for (JsonObject figures : figures(dealer, kind, type)) {
                done += figures.get("m").getAsDouble();
                target += figures.get("mt").getAsDouble();
            }
        }
        double rate = target == 0 ? 0 : round(done / target, 4);
        JsonObject row = new JsonObject();
        row.addProperty("rp_MONTH", str(data, "month"));
        row.addProperty("zqy", code);
        row.addProperty("zqy_TXT", name);
        row.addProperty("net_VALUE", round(done / 10000, 2));
        row.addProperty("sp_VALUE", text(round(target / 10000, 2)));
        row.addProperty("value_DIV", round((done - target) / 10000, 2));
        row.addProperty("kpi", text(round(target / 10000, 2)));
        row.addProperty("zwcl", rate);
        row.addProperty("ztype", type);
        if (!"attach".equals(kind) || type.isEmpty()) {
            // as in a dealer's table, the merged rate is for all accessories, not for ZY or YH
            row.addProperty("zwcl_HZ", rate);
        }
        return row;
    }

    /** A dealer's spare-part table: one entry per type it buys, amounts in yuan. */
    private static JsonArray dealerParts(JsonObject data, JsonObject dealer) {
        JsonArray list = new JsonArray();
        JsonObject parts = dealer.getAsJsonObject("parts");
        for (int i = 0; i < PART_TYPES.length; i++) {
            if (!parts.has(PART_TYPES[i])) {
                continue;
            }
            JsonObject f = parts.getAsJsonObject(PART_TYPES[i]);
            double regionQuarter = 0;
            for (JsonObject other : dealers(data, d -> str(d, "small").equals(str(dealer, "small")))) {
                JsonObject o = other.getAsJsonObject("parts").getAsJsonObject(PART_TYPES[i]);
                regionQuarter += o == null ? 0 : o.get("q").getAsDouble();
            }
            JsonObject e = new JsonObject();
            e.addProperty("rp_MONTH", str(data, "month"));
            e.addProperty("zas_WXZ", str(dealer, "name"));
            e.addProperty("z_FXLX", PART_TYPES[i]);
            e.addProperty("z_FXLX_MS", PART_NAMES[i]);
            e.addProperty("z_CGE_DY", text(f.get("m").getAsDouble()));
            e.addProperty("z_WCL_DY", text(ratio(f, "m", "mt")));
            e.addProperty("z_CGE_DJ", text(f.get("q").getAsDouble()));
            e.addProperty("z_WCL_DJ", text(ratio(f, "q", "qt")));
            e.addProperty("z_CGE_QNDJ", text(f.get("lq").getAsDouble()));
            e.addProperty("z_ZZL_DJ", text(growth(f.get("q").getAsDouble(), f.get("lq").getAsDouble())));
            e.addProperty("z_CGE_DJZB", text(round(f.get("q").getAsDouble() / regionQuarter, 4)));
            list.add(e);
        }
        return list;
    }

    /** A dealer's accessory table: all accessories (ztype "", the *_HZ rates), then ZY and YH; amounts in 万元. */
    private static JsonArray dealerAttach(JsonObject data, JsonObject dealer) {
        JsonArray list = new JsonArray();
        for (String type : new String[]{"", "ZY", "YH"}) {
            double[] sum = new double[5];
            for (JsonObject f : figures(dealer, "attach", type)) {
                String[] keys = {"m", "mt", "q", "qt", "lq"};
                for (int k = 0; k < keys.length; k++) {
                    sum[k] += f.get(keys[k]).getAsDouble();
                }
            }
            String rateMonth = text(round(sum[0] / sum[1], 4));
            String rateQuarter = text(round(sum[2] / sum[3], 4));
            String growth = text(growth(sum[2], sum[4]));
            JsonObject e = new JsonObject();
            e.addProperty("rp_MONTH", str(data, "month"));
            e.addProperty("zqy", str(dealer, "code"));
            e.addProperty("zqy_TXT", str(dealer, "name"));
            e.addProperty("ztype", type);
            e.addProperty("net_VALUE_DY", text(round(sum[0] / 10000, 2)));
            e.addProperty("zwcl_DY", rateMonth);
            e.addProperty("net_VALUE_DJ", text(round(sum[2] / 10000, 2)));
            e.addProperty("zwcl_DJ", rateQuarter);
            e.addProperty("zzl_DJ", growth);
            e.addProperty("net_VALUE_QNDJ", text(round(sum[4] / 10000, 2)));
            if (type.isEmpty()) {
                e.addProperty("zwcl_DY_HZ", rateMonth);
                e.addProperty("zwcl_DJ_HZ", rateQuarter);
                e.addProperty("zzl_DJ_HZ", growth);
            }
            list.add(e);
        }
        return list;
    }

    /** The figures of a dealer that count for the kind and type ("" = every accessory type). */
    private static List<JsonObject> figures(JsonObject dealer, String kind, String type) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject all = dealer.getAsJsonObject(kind);
        for (String key : all.keySet()) {
            if (type.isEmpty() || key.equals(type)) {
                out.add(all.getAsJsonObject(key));
            }
        }
        return out;
    }

    private static List<JsonObject> dealers(JsonObject data, Predicate<JsonObject> in) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement d : data.getAsJsonArray("dealers")) {
            if (in.test(d.getAsJsonObject())) {
                out.add(d.getAsJsonObject());
            }
        }
        return out;
    }

    private static String bigOf(JsonObject data, JsonObject dealer) {
        JsonObject small = find(data.getAsJsonArray("smallregions"), str(dealer, "small"));
        return small == null ? "" : str(small, "big");
    }

    private static String name(JsonObject data, String units, String code) {
        JsonObject unit = find(data.getAsJsonArray(units), code);
        return unit == null ? "" : str(unit, "name");
    }

    private static JsonObject find(JsonArray units, String code) {
        for (JsonElement u : units) {
            if (code.equals(str(u, "code"))) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

    private static String str(JsonElement o, String key) {
        return o.getAsJsonObject().get(key).getAsString();
    }

    private static double ratio(JsonObject f, String done, String target) {
        return round(f.get(done).getAsDouble() / f.get(target).getAsDouble(), 4);
    }

    private static double growth(double now, double before) {
        return before == 0 ? 0 : round((now - before) / before, 4);
    }

    private static double round(double value, int digits) {
        double scale = Math.pow(10, digits);
        return Math.round(value * scale) / scale;
    }

    /** A number as text, without ".0" for whole ones. */
    private static String text(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }
}
