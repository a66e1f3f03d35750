/*
 * Carries out the requests BaseAPIClient builds. send adds the default headers, converts the body
 * to a form, multipart or JSON body, and queues the call on one shared OkHttp client. The answer
 * is read whole on a worker thread, and a 2xx body is parsed by Jackson into the caller's class.
 * Other status codes go to onFailure, and conversion or parse errors go to onError.
 */
package com.elranex.android.common.http.imp;

import android.os.Handler;
import android.os.Looper;

import com.elranex.android.common.http.BaseAPIClient;
import com.elranex.android.common.http.IResponseCallback;
import com.elranex.common.server.pojo.BaseResponse;
import com.lidroid.xutils.http.client.multipart.MultipartEntity;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonMethod;
import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.SerializationConfig;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

/**
 * The platform client's transport: OkHttp (through the JVM's proxy settings, as Android sets
 * them), JSON read and written by Jackson, a multipart body written by the xUtils entity. Results
 * reach the callback on the main thread.
 */
public class APIClientXUtil<X> extends BaseAPIClient {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * One static client, so every instance and request shares its connection pool and dispatcher
     * threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private static final ObjectMapper MAPPER = new ObjectMapper();

    static {
        // Answer fields that the response class lacks are skipped instead of failing the parse.
        MAPPER.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        MAPPER.configure(SerializationConfig.Feature.FAIL_ON_EMPTY_BEANS, false);
        // Fields of any visibility, private included, are read and written directly, so classes
        // need no getters or setters.
        MAPPER.setVisibility(JsonMethod.FIELD, JsonAutoDetect.Visibility.ANY);
    }

    public APIClientXUtil(String serverRoot, String secretKey) {
        super(serverRoot, secretKey);
    }

    @Override
    protected <T extends BaseResponse> void send(String method, String url, Object body,
            final IResponseCallback<T> callBack, final Class<T> t) {
        Request.Builder builder = new Request.Builder().url(url);
        for (Map.Entry<String, String> header : defaultHeaders.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        try {
            // GET passes a null body. If converting the body fails, the error is reported as
            // onError and nothing is sent.
            builder.method(method, body == null ? null : requestBody(body));
        } catch (IOException e) {
            deliverError(callBack);
            return;
        }
        CLIENT.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        // Status 0 marks that no HTTP answer arrived: a network error, a timeout,
                        // or a body that could not be read.
                        callBack.onFailure(0, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                final int code = response.code();
                final String content;
                try {
                    // string() reads the whole body into memory, and the finally block closes the
                    // response on every path, releasing the connection.
                    content = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                } finally {
                    response.close();
                }
                // Any non-2xx answer goes to onFailure with its raw body and is not parsed; for
                // example, a 404 gives onFailure(404, body).
                if (code < 200 || code >= 300) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onFailure(code, content);
                        }
                    });
                    return;
                }
                final T result;
                try {
                    result = MAPPER.readValue(content, t);
                } catch (IOException e) {
                    // A 2xx body that isn't valid JSON for t ends in onError, not onFailure.
                    deliverError(callBack);
                    return;
                }
                post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(result);
                    }
                });
            }
        });
    }

    @SuppressWarnings("unchecked")
    private RequestBody requestBody(Object body) throws IOException {
        if (body instanceof Map) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> field : ((Map<String, String>) body).entrySet()) {
                // Null form values are sent as empty strings, so {a=null} becomes a=.
                form.add(field.getKey(), field.getValue() == null ? "" : field.getValue());
            }
            return form.build();
        }
        if (body instanceof MultipartEntity) {
            final MultipartEntity entity = (MultipartEntity) body;
            return new RequestBody() {
                @Override
                public MediaType contentType() {
                    // The type comes from the entity, so the multipart boundary in the header
                    // matches the one it writes.
                    return MediaType.parse(entity.getContentType().getValue());
                }

                @Override
                public void writeTo(BufferedSink sink) throws IOException {
                    entity.writeTo(sink.outputStream());
                }
            };
        }
        // Any other body, such as a BaseRequest, goes out as Jackson JSON.
        return RequestBody.create(JSON, MAPPER.writeValueAsString(body));
    }

    private <T> void deliverError(final IResponseCallback<T> callBack) {
        post(new Runnable() {
            @Override
            public void run() {
                callBack.onError(error());
            }
        });
    }

    private static void post(Runnable runnable) {
        // Posting to a Handler on the main looper makes callbacks run on the main thread, queued
        // after the current message even when called from that thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
