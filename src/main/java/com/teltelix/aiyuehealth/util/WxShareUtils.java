/*
 * Shares a web page to WeChat through the Tencent open SDK. shareWeb first checks that the WeChat
 * app is installed and registers APP_ID. On a new thread it then builds the page message,
 * downloads and shrinks the thumbnail with loadBitmap and bmpToByteArray, and sends the request.
 * If the thumbnail download fails, the message is still sent, just without a picture.
 */
package com.teltelix.aiyuehealth.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import app.util.AppUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 微信分享网页。scene：0 微信好友，1 微信朋友圈。
 */
public class WxShareUtils {
    /** 微信开放平台AppID（首个提交中未给出） */
    public static String APP_ID = "";

    public static void shareWeb(final Activity context, final String webUrl, final String title, final String content,
                                final String imageUrl, final int scene) {
        final IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        // Without the WeChat app, the method stops here with a toast, before registering or
        // starting any thread.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        api.registerApp(APP_ID);
        // 缩略图需要下载，放在子线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = webUrl;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = title;
                msg.description = content;
                Bitmap thumb = loadBitmap(imageUrl);
                if (thumb != null) {
                    // The download is scaled to 120×120 to keep the thumbData bytes small; the
                    // aspect ratio is not kept.
                    Bitmap scaled = Bitmap.createScaledBitmap(thumb, 120, 120, true);
                    msg.thumbData = bmpToByteArray(scaled);
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The time suffix gives each request its own transaction string.
                req.transaction = "webpage" + System.currentTimeMillis();
                req.message = msg;
                // Only 1 selects the timeline; 0 and every other value go to a chat session.
                req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                api.sendReq(req);
            }
        }).start();
    }

    private static Bitmap loadBitmap(String imageUrl) {
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            // A plain GET through HttpURLConnection. Any failure, such as a bad URL or a network
            // error, returns null, and decodeStream also returns null when the bytes are not an
            // image.
            conn = (HttpURLConnection) new URL(imageUrl).openConnection();
            is = conn.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            return bitmap;
        } catch (Exception e) {
            return null;
        } finally {
            // The stream is closed and the connection dropped on both the success and failure
            // paths.
            AppUtils.closeQuietly(is);
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static byte[] bmpToByteArray(Bitmap bmp) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Encodes the already-scaled 120×120 bitmap as JPEG at quality 80.
        bmp.compress(Bitmap.CompressFormat.JPEG, 80, output);
        return output.toByteArray();
    }
}
