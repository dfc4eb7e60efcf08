/*
 * Sends form fields and files as one multipart POST with OkHttp and returns the reply's msg field,
 * or the raw reply. The call blocks until the server answers, and connection failures reach the
 * caller as IOException.
 */
package com.teltelix.aiyuehealth.util;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 表单+文件上传（multipart POST）。在子线程调用。
 * 返回服务器回复里的msg（如"操作成功！"）；回复不是JSON时返回原文。
 */
public class uploadFile {

    public static String post(String url, Map<String, String> params, Map<String, File> files) throws IOException {
        // 设置 aiyue.url（与 RetrofitUtil 相同）时，各上传地址的 .../API/ 前缀改指该后台
        String base = System.getProperty("aiyue.url");
        if (base != null && url.contains("/API/")) {
            url = base + url.substring(url.indexOf("/API/") + 5);
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Null field values are sent as empty strings.
                builder.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        if (files != null) {
            for (Map.Entry<String, File> entry : files.entrySet()) {
                File file = entry.getValue();
                // Each file is sent as a generic binary part named by its map key, with the file's
                // own name as the part's filename.
                builder.addFormDataPart(entry.getKey(), file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file));
            }
        }
        // A new client is built on each call; uploads get 30 seconds to connect and 60 seconds
        // each to read and write.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().url(url).post(builder.build()).build();
        Response response = client.newCall(request).execute();
        try {
            String body = response.body() != null ? response.body().string() : "";
            try {
                JSONObject object = new JSONObject(body);
                // A JSON reply without msg, like a reply that fails to parse, falls through and
                // returns the whole body text. The HTTP status is not checked, so error responses
                // are handled the same way.
                if (object.has("msg")) {
                    return object.getString("msg");
                }
            } catch (Exception e) {
                // 不是JSON，原样返回
            }
            return body;
        } finally {
            // Closing in finally releases the connection whichever way the body handling returns.
            response.close();
        }
    }
}
