/*
 * Lazily builds and caches one Retrofit per remote service, each over its own OkHttpClient that
 * stamps a JSON Content-Type, allows 25 seconds to connect or write and 30 to read, and decodes
 * bodies with Gson. Once built, an instance is returned for every later call, so a different
 * baseUrl passed afterwards is ignored. A build failure is swallowed, leaving the field null, so
 * that call returns null and the next one tries again.
 */
package com.jaldalio.vaccinemanager.remote;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

class RetrofitClient {

    private static Retrofit cloudRetrofit = null;
    private static Retrofit reputationRetrofit = null;

    static Retrofit getCloudRetrofit(String baseUrl) {
        try {
            if (cloudRetrofit == null) {
                OkHttpClient okHttpClient = new OkHttpClient.Builder()
                        .addInterceptor((Interceptor.Chain chain) -> {
                            Request originalRequest = chain.request();
                            Request.Builder requestBuilder = originalRequest.newBuilder();
                            Request request = requestBuilder
                                    .header("Content-Type", "application/json")
                                    .build();
                            return chain.proceed(request);
                        })
                        .connectTimeout(25, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .writeTimeout(25, TimeUnit.SECONDS)
                        .build();

                Retrofit.Builder builder = new Retrofit.Builder();
                // Retrofit rejects a base URL whose path does not end in '/' with
                // IllegalArgumentException, which the catch below absorbs.
                builder.baseUrl(baseUrl)
                        .client(okHttpClient)
                        .addConverterFactory(GsonConverterFactory.create())
                ;
                cloudRetrofit = builder.build();
            }
        } catch (Exception e) {
        }

        return cloudRetrofit;
    }



    /**
     * Same setup as getCloudRetrofit with its own cached instance, so the two services never share
     * a base URL or client.
     */
    static Retrofit getReputationRetrofit(String baseUrl) {
        try {
            if (reputationRetrofit == null) {
                OkHttpClient okHttpClient = new OkHttpClient.Builder()
                        .addInterceptor((Interceptor.Chain chain) -> {
                            Request originalRequest = chain.request();
                            Request.Builder requestBuilder = originalRequest.newBuilder();
                            Request request = requestBuilder
                                    .header("Content-Type", "application/json")
                                    .build();
                            return chain.proceed(request);
                        })
                        .connectTimeout(25, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .writeTimeout(25, TimeUnit.SECONDS)
                        .build();

                Retrofit.Builder builder = new Retrofit.Builder();
                builder.baseUrl(baseUrl)
                        .client(okHttpClient)
                        .addConverterFactory(GsonConverterFactory.create())
                ;
                reputationRetrofit = builder.build();
            }
        } catch (Exception e) {
        }

        return reputationRetrofit;
    }

}
