/*
 * Builds a Gson-converting Retrofit client over OkHttp, with five-minute connect and read timeouts
 * and BASIC request logging. The base URL is the api.url system property, or a built-in default
 * when that property is unset.
 */
package com.elvenor.chittor.util;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIRetrofitClient {
    /**
     * Reassigned on every call to getRetrofitClient, which never reuses it, so each caller gets a
     * freshly built client.
     */
    public static Retrofit retrofitClient = null;

    public static Retrofit getRetrofitClient(){
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.readTimeout(5, TimeUnit.MINUTES);
        httpClient.connectTimeout(5, TimeUnit.MINUTES);
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        httpClient.addInterceptor(interceptor);

        retrofitClient = new Retrofit.Builder()
                .baseUrl(System.getProperty("api.url", "https://www.elvenor-portal.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();

        return retrofitClient;
    }
}
