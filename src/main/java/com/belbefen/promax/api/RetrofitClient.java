/*
 * Lazily creates one Retrofit instance aimed at UrlBuilder.MAIN_DOMAIN and reuses it. It has
 * 30-second timeouts, a Gson converter that uses StringAdapter for every String field, and the
 * RxJava2 call adapter that PlayerApi's Observable methods need. The first call to getRetrofit
 * fixes this setup, and later calls return the cached instance.
 */
package com.belbefen.promax.api;

import com.google.gson.GsonBuilder;
import com.belbefen.promax.utils.StringAdapter;
import com.belbefen.promax.utils.UrlBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    private static Retrofit retrofit;
    private static OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
    // Requests carry the account credentials as query parameters, so nothing is logged.
    private static HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE);

    public static Retrofit getRetrofit() {
        // The interceptor and timeouts go on the shared static builder only inside this check, so
        // the interceptor is added once.
        if (retrofit == null) {
            clientBuilder.addInterceptor(loggingInterceptor)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS);

            GsonBuilder builder = new GsonBuilder();
            builder.registerTypeAdapter(String.class, new StringAdapter());
            builder.serializeNulls();
            // Lets Gson write NaN and infinite doubles instead of throwing when it serializes.
            builder.serializeSpecialFloatingPointValues();
            retrofit = new Retrofit.Builder().baseUrl(UrlBuilder.MAIN_DOMAIN)
                    .client(clientBuilder.build())
                    .addConverterFactory(GsonConverterFactory.create(builder.create()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

}
