package com.elranex.audisuper.behavioral.analysis.sdk;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 上传请求: one shared OkHttp client; requests go through the JVM's proxy settings.
 */
public class HttpUtil {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static HttpUtil instance;

    private final OkHttpClient client = new OkHttpClient();

    private HttpUtil() {
    }

    public static synchronized HttpUtil getInstance() {
        if (instance == null) {
            instance = new HttpUtil();
        }
        return instance;
    }

    /**
     * POSTs the JSON text to url on OkHttp's threads; the callback runs there too.
     */
    public void post(String url, String json, Callback callback) {
        Request request = new Request.Builder().url(url).post(RequestBody.create(JSON, json)).build();
        client.newCall(request).enqueue(callback);
    }
}
