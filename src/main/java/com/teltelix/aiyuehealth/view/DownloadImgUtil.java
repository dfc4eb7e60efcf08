/*
 * Downloads images over HTTP with HttpURLConnection. One method decodes the image into a Bitmap
 * sampled down for an ImageView's size, and the other copies the raw bytes into a file. Both print
 * the stack trace on any exception and report failure as null or false. Both close their streams
 * in finally blocks.
 */
package com.teltelix.aiyuehealth.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadImgUtil {
    /**
     * 根据图片url获取按imageView尺寸压缩后的Bitmap
     * @param urlString
     * @param imageView
     * @return
     */
    public static Bitmap downloadImageByUrl(String urlString,
                                            ImageView imageView) {
        InputStream is = null;
        try {
            URL url = new URL(urlString);
            HttpURLConnection urlConnection = (HttpURLConnection) url
                    .openConnection();
            is = new BufferedInputStream(urlConnection.getInputStream());
            // Marking with no limit lets the buffered stream keep the whole image, so it can be
            // rewound after the bounds-only pass.
            is.mark(Integer.MAX_VALUE);
            // 得到图片的宽度 高度
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // The first pass reads only width and height into options and allocates no pixels.
            BitmapFactory.decodeStream(is, null, options);
            // 获取Imageview宽和高
            ImageSizeUtil.ImageSize imageViewSize = ImageSizeUtil.getImageViewSize(imageView);
            // 根据Imageview的宽和高对图片进行压缩
            options.inSampleSize = ImageSizeUtil.caculateInSampleSize(options,
                    imageViewSize.width, imageViewSize.height);

            options.inJustDecodeBounds = false;
            // Rewinding to the mark re-reads the same bytes for the full decode instead of
            // downloading again.
            is.reset();
            Bitmap bitmap = BitmapFactory.decodeStream(is, null, options);
            urlConnection.disconnect();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as a malformed URL or a network error, yields null.
            return null;
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (Exception e) {
            }
        }
    }



    /**
     * 根据图片的url路径下载图片并保存到文件
     *
     * @param urlStr
     * @param file
     * @return
     */

    public static boolean downloadImgByUrl(String urlStr, File file) {
        FileOutputStream fos = null;
        InputStream is = null;
        try {
            URL url = new URL(urlStr);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            is = conn.getInputStream();
            fos = new FileOutputStream(file);
            // Bytes are copied 512 at a time until read returns -1 at the end of the stream.
            byte[] buf = new byte[512];
            int len = 0;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.flush();
            // Returns true only once the whole stream has been copied and flushed; any exception
            // falls through to false after both streams are closed.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null)
                    is.close();
            } catch (Exception e) {
            }
            try {
                if (fos != null)
                    fos.close();
            } catch (Exception e) {
            }
        }

        return false;
    }

}
