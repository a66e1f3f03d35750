/*
 * Builds the query and field maps for a signed request. Callers chain query, field, path and token
 * on Builder, then pick a build method: noTokenBuild adds a millisecond timestamp and the appkey,
 * commonBuild also adds a token, and pushBuild adds only the push appkey. Each build signs the
 * path plus the query map as it stands, so every query entry must be added first, and field
 * entries are never signed.
 */
package com.quarero.fawvw_after_sale.business.api;

import android.text.TextUtils;

import com.quarero.fawvw_after_sale.app.LoginInfoManager;
import com.quarero.fawvw_after_sale.app.SignUtil;

import java.util.HashMap;

public class RequestHelper {
    private HashMap<String, Object> queryMap;
    private HashMap<String, Object> fieldMap;

    public HashMap<String, Object> getQueryMap() {
        return queryMap;
    }


    public HashMap<String, Object> getFieldMap() {
        return fieldMap;
    }

    /**
     * Keeps the builder's own map objects, so later builder calls also change this helper's maps.
     */
    private RequestHelper(HashMap<String, Object> query, HashMap<String, Object> field) {
        this.queryMap = query;
        this.fieldMap = field;
    }

    public static class Builder {
        public static final String TOKEN = "token";
        public static final String APP_KEY = "appkey";
        public static final String TIME_STAMP = "time_stamp";
        public static final String SIGN = "sign";
        /**
         * path is used only for signing; if never set, the sign is computed over an empty path.
         */
        private String path = "";
        private String token;
        private HashMap<String, Object> queryMap = new HashMap<>();
        private HashMap<String, Object> fieldMap = new HashMap<>();

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Builder path(String path) {
            this.path = path;
            return this;
        }

        public Builder query(String name, Object query) {
            queryMap.put(name, query);
            return this;
        }

        public Builder field(String name, Object field) {
            fieldMap.put(name, field);
            return this;
        }

        public Builder removeQueries(String key) {
            queryMap.remove(key);
            return this;
        }

        /**
         * Same as query but limited to String values.
         */
        public Builder addQueries(String key, String value) {
            queryMap.put(key, value);
            return this;
        }

        public Builder addTimeStamp() {
            queryMap.put(TIME_STAMP, System.currentTimeMillis());
            return this;
        }

        public RequestHelper noTokenBuild() {
            addNoTokenQueries();
            commonSign();
            return new RequestHelper(queryMap, fieldMap);
        }

        public Builder addNoTokenQueries() {
            addTimeStamp();
            queryMap.put(APP_KEY, "YOUR_APP_KEY");
            return this;
        }

        public RequestHelper commonBuild() {
            addCommonQueries();
            commonSign();
            return new RequestHelper(queryMap, fieldMap);
        }

        public Builder addCommonQueries() {
            addNoTokenQueries();
            // A null or empty explicit token falls back to the one held by LoginInfoManager.
            queryMap.put(TOKEN, TextUtils.isEmpty(token) ? LoginInfoManager.getInstance().getToken() : token);
            return this;
        }

        /**
         * Runs after the other query entries are set and adds sign last, so on a first build the
         * signature does not cover itself.
         */
        private void commonSign() {
            queryMap.put(SIGN, SignUtil.sign(path, queryMap, "YOUR_APP_SECRET"));
        }


        //push
        public RequestHelper pushBuild() {
            addPushQueries();
            pushSign();
            return new RequestHelper(queryMap, fieldMap);
        }

        /**
         * Push requests get no timestamp or token, only the push appkey before signing.
         */
        private void addPushQueries() {
            queryMap.put(APP_KEY, "YOUR_PUSH_APP_KEY");
        }

        private void pushSign() {
            queryMap.put(SIGN, SignUtil.sign(path, queryMap, "YOUR_PUSH_APP_SECRET"));
        }

    }
}
