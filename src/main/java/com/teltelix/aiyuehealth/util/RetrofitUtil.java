package com.teltelix.aiyuehealth.util;

import com.teltelix.aiyuehealth.Configs;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client for the app's backend. Its base URL is the system property "aiyue.url",
 * or Configs.Url when that is not set.
 */
public class RetrofitUtil {
    public static RetrofitUtil retrofitUtil;
    public Retrofit retrofit;

    public RetrofitUtil() {
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("aiyue.url", Configs.Url))
                .client(new OkHttpClient.Builder().build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public static synchronized RetrofitUtil getUtil() {
        if (retrofitUtil == null) {
            retrofitUtil = new RetrofitUtil();
        }
        return retrofitUtil;
    }

    public <T> T gets(Class<T> service) {
        return retrofit.create(service);
    }
}
