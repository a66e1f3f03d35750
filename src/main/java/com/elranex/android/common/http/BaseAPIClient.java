package com.elranex.android.common.http;

import com.elranex.android.common.http.imp.APIClientXUtil;
import com.elranex.common.server.exception.error.IError;
import com.elranex.common.server.pojo.BaseRequest;
import com.elranex.common.server.pojo.BaseResponse;
import com.lidroid.xutils.http.client.multipart.MultipartEntity;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * 平台请求客户端: joins each api path to the server root, adds the default headers and query
 * parameters, signs the query with the secret key and hands the request to the transport of the
 * subclass. The answer is read as JSON into the given BaseResponse class.
 * <p>
 * Signing: a "time_stamp" (epoch ms) is added, then "sign" = the lowercase hex MD5 of
 * path + "?" + every query parameter sorted by name as "name=value" joined by "&" + secret key,
 * where path is the api path without query and leading slash. No key, no signature.
 */
public abstract class BaseAPIClient {

    private static BaseAPIClient instance;

    protected final String serverRoot;

    protected final String secretKey;

    protected final Map<String, String> defaultHeaders = new HashMap<String, String>();

    protected final Map<String, String> defaultQueryParams = new HashMap<String, String>();

    protected BaseAPIClient(String serverRoot, String secretKey) {
        this.serverRoot = serverRoot;
        this.secretKey = secretKey;
    }

    /**
     * The shared client, made anew when the root or the key changed.
     */
    public static synchronized BaseAPIClient getInstance(String serverRoot, String secretKey) {
        if (instance == null || !same(instance.serverRoot, serverRoot) || !same(instance.secretKey, secretKey)) {
            instance = new APIClientXUtil<String>(serverRoot, secretKey);
        }
        return instance;
    }

    private static boolean same(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public void addDefaultHeaders(String name, String value) {
        defaultHeaders.put(name, value);
    }

    public void addDefaultQueryParams(String name, String value) {
        defaultQueryParams.put(name, value);
    }

    /**
     * GET; the form params go into the query too.
     */
    public <T extends BaseResponse> void get(String apiUrl, Map<String, String> queryParams,
            Map<String, String> formParams, IResponseCallback<T> callBack, Class<T> t)
            throws UnsupportedEncodingException, NoSuchAlgorithmException {
        Map<String, String> query = new LinkedHashMap<String, String>();
        if (queryParams != null) {
            query.putAll(queryParams);
        }
        if (formParams != null) {
            query.putAll(formParams);
        }
        String url = buildUrl(apiUrl, query);
        callBack.onStart();
        send("GET", url, null, callBack, t);
    }

    /**
     * POST of a url-encoded form.
     */
    public <T extends BaseResponse> void post(String apiUrl, Map<String, String> queryParams,
            Map<String, String> restForms, IResponseCallback<T> callBack, Class<T> t) {
        Map<String, String> form = new LinkedHashMap<String, String>();
        if (restForms != null) {
            form.putAll(restForms);
        }
        post(apiUrl, queryParams, (Object) form, callBack, t);
    }

    /**
     * POST of the request object as JSON.
     */
    public <T extends BaseResponse> void post(String apiUrl, Map<String, String> queryParams,
            BaseRequest requestEntity, IResponseCallback<T> callBack, Class<T> t) {
        post(apiUrl, queryParams, (Object) requestEntity, callBack, t);
    }

    /**
     * POST of a multipart entity; the form params go into the query.
     */
    public <T extends BaseResponse> void post(String apiUrl, Map<String, String> queryParams,
            Map<String, String> formParams, MultipartEntity entity, File file,
            IResponseCallback<T> callBack, Class<T> t) {
        Map<String, String> query = new LinkedHashMap<String, String>();
        if (queryParams != null) {
            query.putAll(queryParams);
        }
        if (formParams != null) {
            query.putAll(formParams);
        }
        post(apiUrl, query, entity, callBack, t);
    }

    private <T extends BaseResponse> void post(String apiUrl, Map<String, String> queryParams, Object body,
            IResponseCallback<T> callBack, Class<T> t) {
        String url;
        try {
            url = buildUrl(apiUrl, queryParams);
        } catch (Exception e) {
            callBack.onError(error());
            return;
        }
        callBack.onStart();
        send("POST", url, body, callBack, t);
    }

    /**
     * Sends one request. The body is null (GET), a form Map, a BaseRequest or a MultipartEntity.
     */
    protected abstract <T extends BaseResponse> void send(String method, String url, Object body,
            IResponseCallback<T> callBack, Class<T> t);

    protected static IError error() {
        return new IError() {
        };
    }

    /**
     * Root + path + the query: the api url's own, the defaults, the given ones, then the signature.
     */
    protected String buildUrl(String apiUrl, Map<String, String> queryParams)
            throws UnsupportedEncodingException, NoSuchAlgorithmException {
        String path = apiUrl;
        Map<String, String> query = new LinkedHashMap<String, String>();
        int mark = apiUrl.indexOf('?');
        if (mark >= 0) {
            path = apiUrl.substring(0, mark);
            for (String pair : apiUrl.substring(mark + 1).split("&")) {
                if (pair.length() > 0) {
                    int eq = pair.indexOf('=');
                    query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        query.putAll(defaultQueryParams);
        if (queryParams != null) {
            query.putAll(queryParams);
        }
        String base;
        if (serverRoot.endsWith("/") && path.startsWith("/")) {
            base = serverRoot + path.substring(1);
        } else if (serverRoot.endsWith("/") || path.startsWith("/")) {
            base = serverRoot + path;
        } else {
            base = serverRoot + "/" + path;
        }
        if (secretKey != null) {
            query.put("time_stamp", String.valueOf(System.currentTimeMillis()));
            query.put("sign", sign(path.replaceFirst("^/+", ""), query));
        }
        StringBuilder url = new StringBuilder(base);
        boolean first = true;
        for (Map.Entry<String, String> entry : query.entrySet()) {
            url.append(first ? '?' : '&').append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
            first = false;
        }
        return url.toString();
    }

    private String sign(String path, Map<String, String> query)
            throws UnsupportedEncodingException, NoSuchAlgorithmException {
        StringBuilder text = new StringBuilder(path).append('?');
        boolean first = true;
        for (Map.Entry<String, String> entry : new TreeMap<String, String>(query).entrySet()) {
            if (!first) {
                text.append('&');
            }
            text.append(entry.getKey()).append('=').append(entry.getValue() == null ? "" : entry.getValue());
            first = false;
        }
        text.append(secretKey);
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes("UTF-8"));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
