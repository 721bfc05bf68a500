/*
 * Builds and caches two Retrofit instances, one for the release base URL and one for the debug
 * base URL, with Gson conversion and RxJava2 call adapters. Both lazily created instances share a
 * single OkHttpClient that is built on first use with 15 s connect and 30 s read/write timeouts.
 * The getters are synchronized, so each instance and the shared client are created at most once.
 */
package com.lormevio.fund.lib_dependence.thirdparty.net;

import com.lormevio.fund.lib_dependence.config.Config;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 实例：正式环境和测试环境各一个，共用一个 OkHttpClient（走 JVM 的代理设置）。
 */
public class RetrofitUtil {

    /**
     * This is only written inside create, which is reached only from the synchronized getters, so
     * it is never built twice.
     */
    private static OkHttpClient client;
    private static Retrofit retrofit;
    private static Retrofit debugRetrofit;

    public static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = create(Config.BASE_URL_RELEASE);
        }
        return retrofit;
    }

    public static synchronized Retrofit getDebugRetrofit() {
        if (debugRetrofit == null) {
            debugRetrofit = create(Config.BASE_URL_DEBUG);
        }
        return debugRetrofit;
    }

    /**
     * Each call builds a new Retrofit but reuses the one client, so release and debug requests
     * share the client's connection pool and timeouts.
     */
    private static Retrofit create(String baseUrl) {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
