/*
 * Wraps OkHttp so callers can issue GET, form POST and JSON POST requests that report through an
 * RDAsyncHttpResponseHandler. Every request goes through send, which files its Call under the
 * starting Context in requestMap, and then deliver, which unfiles it and posts the result to the
 * main thread unless the call was cancelled. requestMap is guarded by its own lock and is also
 * emptied per context by cancelRequests. StoreCookieJar copies cookies both ways between OkHttp
 * and the Apache cookie store, so the OkHttp client and the DefaultHttpClient see each other's
 * cookies.
 */
package com.elranex.liveservice.modulex.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 异步请求客户端: sends each request on OkHttp's threads (through the JVM's proxy settings, as
 * Android sets them) and hands the answer to its handler on the main thread. Cookies are kept in
 * the cookie store of the HttpClient that getHttpClient returns.
 */
public class RDAsyncHttpClient {

    /**
     * Used when post gets no content type; the params are url-encoded whatever the type.
     */
    private static final MediaType FORM = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Created eagerly so the cookie jar can write to it before getHttpClient is ever called.
     */
    private final CookieStore cookieStore = new BasicCookieStore();
    private DefaultHttpClient httpClient;
    /**
     * A single client serves every call made through this object; its cookie jar reads and writes
     * cookieStore.
     */
    private final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .cookieJar(new StoreCookieJar())
            .build();
    /** The calls still running, by the context that started them. */
    private final Map<Context, List<Call>> requestMap = new WeakHashMap<Context, List<Call>>();

    public RDAsyncHttpClient() {
    }

    /**
     * A DefaultHttpClient sharing this client's cookie store.
     */
    public synchronized HttpClient getHttpClient() {
        // Built lazily under the method's lock, so concurrent first calls all get the same
        // instance.
        if (httpClient == null) {
            httpClient = new DefaultHttpClient();
            httpClient.setCookieStore(cookieStore);
        }
        return httpClient;
    }

    public void get(String url, RDRequestParams params, RDAsyncHttpResponseHandler responseHandler) {
        get(null, url, params, responseHandler);
    }

    /**
     * GET with the params in the query string.
     */
    public void get(Context context, String url, RDRequestParams params, RDAsyncHttpResponseHandler responseHandler) {
        // Null or empty params leave the url unchanged; otherwise the query is joined with & when
        // the url already has a ?, so "a?x=1" with b=2 becomes "a?x=1&b=2".
        String query = params == null ? "" : params.toEncodedString();
        if (query.length() > 0) {
            url = url + (url.contains("?") ? "&" : "?") + query;
        }
        send(context, new Request.Builder().url(url).get().build(), responseHandler);
    }

    /**
     * POST with the params as a url-encoded form.
     */
    public void post(Context context, String url, RDRequestParams params, RDAsyncHttpResponseHandler responseHandler) {
        post(context, url, params, null, responseHandler);
    }

    /**
     * POST with the params url-encoded in a body of the given content type (a form when null).
     */
    public void post(Context context, String url, RDRequestParams params, String contentType,
                     RDAsyncHttpResponseHandler responseHandler) {
        // A null contentType gives a form body; any other type still carries the url-encoded text
        // such as a=1&b=2, not JSON.
        MediaType type = contentType == null ? FORM : MediaType.parse(contentType);
        // Null params send an empty body, since an OkHttp POST must have one.
        String content = params == null ? "" : params.toEncodedString();
        send(context, new Request.Builder().url(url).post(RequestBody.create(type, content)).build(), responseHandler);
    }

    /**
     * POST with the JSON object as the body.
     */
    public void body(Context context, String url, JSONObject params, RDAsyncHttpResponseHandler responseHandler) {
        // String.valueOf turns a null object into the text "null", and that text is sent as the
        // body.
        sendJson(context, url, String.valueOf(params), responseHandler);
    }

    /**
     * POST with the JSON array as the body.
     */
    public void body(Context context, String url, JSONArray params, RDAsyncHttpResponseHandler responseHandler) {
        sendJson(context, url, String.valueOf(params), responseHandler);
    }

    /**
     * Cancels every request that the context started and that is still running; their handlers
     * get no callback.
     */
    public void cancelRequests(Context context, boolean mayInterruptIfRunning) {
        // The list is removed under the lock and cancelled outside it; a null context matches
        // nothing, because send never files calls without a context.
        List<Call> calls;
        synchronized (requestMap) {
            calls = requestMap.remove(context);
        }
        if (calls != null) {
            for (Call call : calls) {
                // A cancelled call may still reach deliver, but its isCanceled check then drops
                // the callback.
                call.cancel();
            }
        }
    }

    private void sendJson(Context context, String url, String json, RDAsyncHttpResponseHandler responseHandler) {
        send(context, new Request.Builder().url(url).post(RequestBody.create(JSON, json)).build(), responseHandler);
    }

    private void send(final Context context, Request request, final RDAsyncHttpResponseHandler responseHandler) {
        final Call call = okHttpClient.newCall(request);
        // Calls without a context are not tracked and so cannot be cancelled through
        // cancelRequests.
        if (context != null) {
            synchronized (requestMap) {
                // WeakHashMap holds its keys weakly, so once a context is garbage-collected its
                // list of calls is dropped with it.
                List<Call> calls = requestMap.get(context);
                if (calls == null) {
                    calls = new ArrayList<Call>();
                    requestMap.put(context, calls);
                }
                calls.add(call);
            }
        }
        // OkHttp runs these callbacks on its dispatcher threads, so neither may touch views; both
        // hand off to deliver.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Status 0 with a null body marks a transport failure; sendResult routes it to
                // onFailure with this exception.
                deliver(context, call, responseHandler, 0, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The body is read here on the worker thread; a read error is reported like a
                    // transport failure, with status 0.
                    deliver(context, call, responseHandler, response.code(), response.body().string(), null);
                } catch (IOException e) {
                    deliver(context, call, responseHandler, 0, null, e);
                } finally {
                    // Closing in finally releases the connection even when reading the body
                    // throws.
                    response.close();
                }
            }
        });
    }

    private void deliver(Context context, final Call call, final RDAsyncHttpResponseHandler responseHandler,
                         final int statusCode, final String content, final Throwable error) {
        // The call is unfiled before the handler check, so tracking is cleaned up even when no
        // handler was given.
        if (context != null) {
            synchronized (requestMap) {
                List<Call> calls = requestMap.get(context);
                if (calls != null) {
                    calls.remove(call);
                }
            }
        }
        if (responseHandler == null) {
            return;
        }
        // A new Handler on the main looper is made for each answer, and the result runs on the
        // main thread in turn.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Checked on the main thread right before delivery, so a cancelRequests made on
                // the main thread before this runs suppresses the callback even if the answer has
                // already arrived.
                if (!call.isCanceled()) {
                    responseHandler.sendResult(statusCode, content, error);
                }
            }
        });
    }

    /**
     * Keeps OkHttp's cookies in the shared Apache cookie store.
     */
    private class StoreCookieJar implements CookieJar {

        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            for (Cookie cookie : cookies) {
                // Only name, value, domain, path, the secure flag and, for persistent cookies, the
                // expiry are copied across.
                BasicClientCookie stored = new BasicClientCookie(cookie.name(), cookie.value());
                stored.setDomain(cookie.domain());
                stored.setPath(cookie.path());
                stored.setSecure(cookie.secure());
                // Session cookies get no expiry date, so clearExpired never removes them from the
                // Apache store.
                if (cookie.persistent()) {
                    stored.setExpiryDate(new Date(cookie.expiresAt()));
                }
                // BasicCookieStore replaces any stored cookie with the same name, domain and path.
                cookieStore.addCookie(stored);
            }
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            // Dropping expired entries first keeps them from being rebuilt and sent.
            cookieStore.clearExpired(new Date());
            List<Cookie> cookies = new ArrayList<Cookie>();
            for (org.apache.http.cookie.Cookie stored : cookieStore.getCookies()) {
                Cookie.Builder builder = new Cookie.Builder().name(stored.getName()).value(stored.getValue())
                        .domain(stored.getDomain()).path(stored.getPath() == null ? "/" : stored.getPath());
                if (stored.isSecure()) {
                    builder.secure();
                }
                Cookie cookie = builder.build();
                // matches compares the request url's host, path and scheme with the cookie, so
                // only cookies that apply are sent.
                if (cookie.matches(url)) {
                    cookies.add(cookie);
                }
            }
            return cookies;
        }
    }
}
