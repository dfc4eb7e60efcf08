package com.teltelix.aiyuehealth.util;

import com.teltelix.aiyuehealth.Configs;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client for the body-composition service (only getStandardBodyData?). Its base URL
 * is the system property "aiyue.standardBodyUrl", or Configs.StandardBodyUrl when that is not set.
 */
public class StandardBodyRetrofitUtil {
    public static StandardBodyRetrofitUtil retrofitUtil;
    public Retrofit retrofit;

    public StandardBodyRetrofitUtil() {
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("aiyue.standardBodyUrl", Configs.StandardBodyUrl))
                .client(new OkHttpClient.Builder().build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public static synchronized StandardBodyRetrofitUtil getUtil() {
        if (retrofitUtil == null) {
            retrofitUtil = new StandardBodyRetrofitUtil();
        }
        return retrofitUtil;
    }

    public <T> T gets(Class<T> service) {
        return retrofit.create(service);
    }
}
