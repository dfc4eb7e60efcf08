package com.teltelix.aiyuehealth.view;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import rx.Observable;

/**
 * The backend's actions. url is the action name relative to the base URL (e.g. "UserLogin?");
 * the replies are read as text by MyModel.
 */
public interface Api {
    // 表单提交
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> Post(@Url String url, @FieldMap Map<String, String> map);

    // 表单提交，值可以不是 String（Measure?）
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> Post1(@Url String url, @FieldMap Map<String, Object> map);

    // 参数在查询串里（getStandardBodyData?）
    @GET
    Observable<ResponseBody> get(@Url String url, @QueryMap Map<String, Object> map);
}
