/*
 * Loads local or downloaded image files into ImageViews through one shared loader made of a memory
 * cache keyed by path, a fixed thread pool and a queue of pending load tasks. loadImage answers
 * from the cache when it can. Otherwise it queues a task that downloads if needed, decodes a
 * bitmap scaled down to the view's size, caches it and posts it to the main thread. Each pool job
 * first takes a semaphore permit, then pulls the oldest or newest queued task according to mType,
 * so with LIFO the latest request runs first.
 */
package com.teltelix.aiyuehealth.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import com.teltelix.aiyuehealth.util.SharedPreferencesUtils;

import java.io.File;
import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;

/**
 * 图片加载：内存缓存（LruCache）+ 线程池，任务按FIFO或LIFO顺序执行。
 */
public class ImageLoader {
    private static ImageLoader mInstance;

    /** 图片缓存 */
    public LruCache<String, Bitmap> mLruCache;
    /** 线程池 */
    public ExecutorService mThreadPool;
    /** 任务队列 */
    public final LinkedList<Runnable> mTaskQueue = new LinkedList<>();
    /**
     * Queue order; the constructor always replaces this default with the type passed in.
     */
    public Type mType = Type.LIFO;
    /**
     * Has as many permits as the pool has threads; a permit is held from taking a task until that
     * task has posted its result.
     */
    public Semaphore mSemaphoreThreadPool;
    /**
     * Bound to the main looper so that decoded bitmaps are set on the UI thread.
     */
    public Handler mUIHandler = new Handler(Looper.getMainLooper());

    public enum Type {
        FIFO, LIFO
    }

    private ImageLoader(int threadCount, Type type) {
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        // The cache limit is one eighth of the heap limit in bytes, matching sizeOf; with a 256 MB
        // heap limit it holds about 32 MB of bitmaps.
        mLruCache = new LruCache<String, Bitmap>(maxMemory / 8) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getRowBytes() * value.getHeight();
            }
        };
        mThreadPool = Executors.newFixedThreadPool(threadCount);
        mSemaphoreThreadPool = new Semaphore(threadCount);
        mType = type;
    }

    /**
     * Only the first call's threadCount and type are used; later calls return the existing loader
     * and ignore their arguments.
     */
    public static ImageLoader getInstance(int threadCount, Type type) {
        if (mInstance == null) {
            synchronized (ImageLoader.class) {
                if (mInstance == null) {
                    mInstance = new ImageLoader(threadCount, type);
                }
            }
        }
        return mInstance;
    }

    /**
     * 根据path为imageView设置图片
     *
     * @param isFromNet true：path是网络地址（保存为本地文件，路径记在"filekey"）；false：本地文件路径
     */
    public void loadImage(final String path, final ImageView imageView, final boolean isFromNet) {
        // The tag records the latest path requested for this view; a result posted later is shown
        // only if the tag still matches.
        imageView.setTag(path);
        // 网络图片先保存到本地文件，文件路径记在"filekey"：资料编辑页没有另选头像时把它作为当前头像再次上传
        final File file = isFromNet ? new File(imageView.getContext().getCacheDir(), "img_" + Integer.toHexString(path.hashCode())) : null;
        Bitmap bm = mLruCache.get(path);
        // For a network image, a cache hit also needs the local file to exist, so that "filekey"
        // is only set to a file that is present.
        if (bm != null && (file == null || file.exists())) {
            imageView.setImageBitmap(bm);
            if (file != null) {
                SharedPreferencesUtils.setParam(imageView.getContext(), "filekey", file.getAbsolutePath());
            }
            return;
        }
        addTask(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap;
                String local = path;
                if (isFromNet) {
                    // 下载失败时清空"filekey"，不留下别的图片的文件
                    local = DownloadImgUtil.downloadImgByUrl(path, file) ? file.getAbsolutePath() : "";
                    SharedPreferencesUtils.setParam(imageView.getContext(), "filekey", local);
                }
                // Two-pass decode: the first pass reads only the image's width and height.
                // caculateInSampleSize compares these with the view's size, and the second pass
                // decodes the scaled bitmap.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(local, options);
                ImageSizeUtil.ImageSize size = ImageSizeUtil.getImageViewSize(imageView);
                options.inSampleSize = ImageSizeUtil.caculateInSampleSize(options, size.width, size.height);
                options.inJustDecodeBounds = false;
                bitmap = BitmapFactory.decodeFile(local, options);
                // decodeFile returns null for an empty path or an unreadable file, so a failed
                // download caches nothing and shows nothing.
                if (bitmap != null) {
                    mLruCache.put(path, bitmap);
                }
                final Bitmap result = bitmap;
                mUIHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // 复用的ImageView只显示最后一次请求的图片
                        if (result != null && path.equals(imageView.getTag())) {
                            imageView.setImageBitmap(result);
                        }
                    }
                });
                // Gives back the permit taken in addTask so that the next queued task can start.
                mSemaphoreThreadPool.release();
            }
        });
    }

    /**
     * Each call adds one task and one pool job, but the job runs whichever task the queue order
     * selects, which is not necessarily the one added with it.
     */
    private void addTask(Runnable runnable) {
        synchronized (mTaskQueue) {
            mTaskQueue.add(runnable);
        }
        mThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    mSemaphoreThreadPool.acquire();
                } catch (InterruptedException e) {
                    // If the job is interrupted while waiting, it ends without taking a task, and
                    // the task stays queued for a later job.
                    return;
                }
                Runnable task = null;
                synchronized (mTaskQueue) {
                    if (!mTaskQueue.isEmpty()) {
                        task = mType == Type.FIFO ? mTaskQueue.removeFirst() : mTaskQueue.removeLast();
                    }
                }
                if (task != null) {
                    task.run();
                } else {
                    // A job that finds the queue empty returns its permit at once.
                    mSemaphoreThreadPool.release();
                }
            }
        });
    }
}
