/*
 * Builds and caches three Retrofit instances, creating each on first use with an RxJava2 call
 * adapter, a Gson converter, the shared OkHttpClient and the host that AppConfigManager's current
 * env returns at that moment. Each get...Api method turns its cached instance into a service proxy
 * for one interface. changeEnv clears all three caches, so the next getter call reads the host
 * again. All three builders read the same host and share the same client and timeouts.
 */
package com.quarero.fawvw_after_sale.business.api;

import com.quarero.fawvw_after_sale.app.AppConfigManager;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelper {
    private static Retrofit mLoginAndContractRetrofit;
    private static Retrofit mBussinessRetrofit;
    private static Retrofit mRoadHelperRetrofit;
    /**
     * Replaced in the static block by a copy built from it with 30-second connect, write and read
     * timeouts and a logging interceptor, and that copy is what every Retrofit here uses.
     */
    private static OkHttpClient sClient = new OkHttpClient();

    static {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // At Level.NONE the interceptor is in the chain but writes nothing, so raising this level
        // turns on logging for all three instances at once.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        sClient = sClient.newBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .build();
    }

    /**
     * Only the cached fields are cleared. Retrofit objects or service proxies that callers already
     * hold keep the base URL they were built with. New ones pick up the new host on the next
     * getter call.
     */
    public static void changeEnv(){
        mLoginAndContractRetrofit=null;
        mBussinessRetrofit=null;
        mRoadHelperRetrofit=null;
    }
    public static Retrofit getChouLiangRetrofit() {
        if (mLoginAndContractRetrofit == null) {
            // Locks on Retrofit.class, which the other two getters also use, and checks the field
            // again inside the lock. Concurrent first calls then build the instance once.
            synchronized (Retrofit.class) {
                if (mLoginAndContractRetrofit == null) {
                    mLoginAndContractRetrofit = new Retrofit.Builder()
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create())
                            .client(sClient)
                            .baseUrl(AppConfigManager.getInstance().getEnv().getHost())
                            .build();
                }
            }

        }
        return mLoginAndContractRetrofit;
    }

    public static ApiChouLiang getChouLiangApi() {
        // Retrofit.create builds a new proxy on every call, so callers get a fresh ApiChouLiang
        // each time over the same cached Retrofit.
        return getChouLiangRetrofit().create(ApiChouLiang.class);
    }

    public static Retrofit getBussinessRetrofit() {
        if (mBussinessRetrofit == null) {
            synchronized (Retrofit.class) {
                if (mBussinessRetrofit == null) {
                    mBussinessRetrofit = new Retrofit.Builder()
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create())
                            .baseUrl(AppConfigManager.getInstance().getEnv().getHost())
                            .client(sClient)
                            .build();
                }
            }

        }
        return mBussinessRetrofit;
    }

    public static ApiBusiness getBusinessApi() {
        return getBussinessRetrofit().create(ApiBusiness.class);
    }

    public static Retrofit getRoadHelperRetrofit() {
        if (mRoadHelperRetrofit == null) {
            synchronized (Retrofit.class) {
                if (mRoadHelperRetrofit == null) {
                    mRoadHelperRetrofit = new Retrofit.Builder()
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create())
                            .baseUrl(AppConfigManager.getInstance().getEnv().getHost())
                            .client(sClient)
                            .build();
                }
            }

        }
        return mRoadHelperRetrofit;
    }

    public static ApiRoadHelper getRoadHelperApi() {
        return getRoadHelperRetrofit().create(ApiRoadHelper.class);
    }
}
