/*
 * Loads bitmaps for image requests through three tiers: a memory LRU cache of soft references
 * keyed by URL, the disk cache decoded to a target size, and a download through ImageDownloader.
 * Callers waiting on the same URL are grouped in pendingCallbacks so that one download serves
 * them. ImageRequestCallback decodes the downloaded file and passes the result to deliverBitmapOn
 * or deliverFailureOn. Those methods remove the URL's list and post each listener's callback
 * through TaskScheduler. One shared instance is bound to the application context.
 */
package com.torvolia.core.common.res;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.torvolia.core.common.lifecycle.TaskScheduler;
import com.torvolia.core.common.res.image.ImageDownloader;
import com.torvolia.core.common.support.BitmapDecoder;
import com.torvolia.core.common.support.CacheKeyUtil;
import com.torvolia.core.common.support.thread.TaskExecutor;

import java.io.FileInputStream;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ImageLoader {

    private static final String TAG = "ImageLoader";

    // Application context held for disk-cache lookup and decode.
    Context context;
    /**
     * Values are soft references, so the collector may clear a cached bitmap; a cleared entry then
     * reads as a miss.
     */
    private BitmapLruCache<String, SoftReference<Bitmap>> memoryCache;

    /**
     * Serialises disk-cache opening and decoding, so at most one decode from disk runs at a time
     * across all threads.
     */
    private final Object decodeLock = new Object();
    /**
     * Byte size recorded per key when an entry is measured, so sizeOf can still report the
     * original size after its soft reference is cleared. This keeps the cache's running total
     * consistent when that entry is removed. The map is created lazily inside sizeOf.
     */
    private Map<String, Integer> bitmapSizes;

    public interface LoadListener {
        void onSuccess(String url, Bitmap bitmap);

        void onFail(String url, String errorMsg);
    }

    /**
     * Volatile so the double-checked lock below publishes a fully built instance.
     */
    private static volatile ImageLoader instance;

    /**
     * The context is used only by the call that creates the instance; later calls ignore it.
     */
    public static ImageLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader(context);
                }
            }
        }
        return instance;
    }

    // The memory cache is sized to a fifth of the maximum heap; an evicted bitmap is left to the
    // collector, as a caller may still show it.
    private ImageLoader(Context context) {
        this.context = context.getApplicationContext();
        // The cast applies before the division; for example, a 268435456-byte heap limit gives a
        // cache budget of 53687091 bytes.
        int maxMemory = (int) Runtime.getRuntime().maxMemory() / 5;
        memoryCache = new BitmapLruCache<String, SoftReference<Bitmap>>(maxMemory) {
            @Override
            public final int sizeOf(String key, SoftReference<Bitmap> value) {
                Bitmap bitmap = null;
                if (value != null) {
                    bitmap = value.get();
                }

                if (bitmapSizes == null) {
                    bitmapSizes = new HashMap<>(8);
                }
                if (bitmap != null) {
                    // For example, a 100x50 ARGB_8888 bitmap has 400 row bytes, so 400*50 = 20000
                    // bytes.
                    int bytes = bitmap.getRowBytes() * bitmap.getHeight();
                    bitmapSizes.put(key, bytes);
                    return bytes;
                } else {
                    // Once the bitmap is collected, the size recorded earlier is reused; an
                    // unknown key counts as 0.
                    Integer cachedSize = bitmapSizes.get(key);
                    if (cachedSize != null) {
                        return cachedSize;
                    } else {
                        return 0;
                    }
                }
            }

            @Override
            public final void entryRemoved(boolean evicted, String key, SoftReference<Bitmap> oldValue, SoftReference<Bitmap> newValue) {
                super.entryRemoved(evicted, key, oldValue, newValue);
                try {
                    if (bitmapSizes != null) {
                        // The recorded size is dropped whenever an entry leaves the cache, both by
                        // eviction and by replacement.
                        bitmapSizes.remove(key);
                    }
                } catch (Exception ignored) {
                }
            }
        };
    }


    /**
     * URL to the listeners waiting for a started download of that URL; the entry is removed when
     * the result is delivered.
     */
    private final ConcurrentHashMap<String, List<LoadListener>> pendingCallbacks = new ConcurrentHashMap<>();

    private void clear() {
        try {
            if (memoryCache != null) {
                memoryCache.evictAll();
            }
            if (pendingCallbacks != null) {
                pendingCallbacks.clear();
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Queues the callback for the URL and starts a download unless one is already pending.
     */
    private void startLoad(ImageRequest2 request, int targetWidth, int targetHeight, LoadListener callback) {
        // The check and the insert happen under one lock, so two callers for the same URL cannot
        // both see it missing and each start a download.
        synchronized (pendingCallbacks) {
            // Bind the callback to the request.
            if (pendingCallbacks.containsKey(request.url)) {
                List<LoadListener> callbacks = pendingCallbacks.get(request.url);
                if (callbacks != null && callback != null) {
                    // A listener already queued is not added again, so it is notified once.
                    if (!callbacks.contains(callback)) {
                        callbacks.add(callback);
                    }
                }
            } else {
                if (callback != null) {
                    LinkedList<LoadListener> callbackList = new LinkedList<LoadListener>();
                    callbackList.add(callback);
                    pendingCallbacks.put(request.url, callbackList);
                }
                // The download reports to ImageRequestCallback, which decodes at the size captured
                // here and then delivers to the queued list.
                ImageDownloader op = new ImageDownloader(request);
                ImageRequestCallback imageRequestCallback = new ImageRequestCallback(ImageLoader.this, targetWidth, targetHeight, request);
                op.setListener(imageRequestCallback);
                op.start();
            }


        }

    }

    private void deliverFailure(String key, String result) {
        synchronized (pendingCallbacks) {
            try {
                // The list is removed before notifying, so a later load of this URL starts a new
                // wait; each listener gets its own task on TaskScheduler.
                List<LoadListener> callbackList = pendingCallbacks.remove(key);
                if (callbackList != null) {
                    Iterator<LoadListener> iterator = callbackList.iterator();
                    while (iterator.hasNext()) {
                        LoadListener callback = iterator.next();
                        if (callback != null) {
                            TaskScheduler.getInstance().post(new DeliverFailureTask(ImageLoader.this, callback, key, result));
                        }
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    private void deliverBitmap(String key, Bitmap bitmap) {
        synchronized (pendingCallbacks) {
            try {
                // Same removal-then-post pattern as the failure path; a null bitmap reaches
                // listeners as a failure through DeliverBitmapTask.
                List<LoadListener> callbackList = pendingCallbacks.remove(key);
                if (callbackList != null) {
                    Iterator<LoadListener> iterator = callbackList.iterator();
                    while (iterator.hasNext()) {
                        LoadListener callback = iterator.next();
                        if (callback != null) {
                            TaskScheduler.getInstance().post(new DeliverBitmapTask(ImageLoader.this, bitmap, callback, key));
                        }
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /**
     * Synchronous lookup on the calling thread: memory first, then a disk decode that is cached on
     * success; it never downloads.
     */
    public Bitmap getBitmap(ImageRequest2 request, int width, int height) {
        if (TextUtils.isEmpty(request.url)) {
            return null;
        }

        Bitmap bitmap = getBitmapFromMemory(request.url);
        if (bitmap != null && !bitmap.isRecycled()) {
            return bitmap;
        }

        // Non-positive width or height are replaced by the screen size inside decodeBitmap.
        bitmap = decodeBitmap(request, width, height);
        if (bitmap != null && !bitmap.isRecycled()) {
            putBitmap(request.url, bitmap);
            return bitmap;
        }

        return null;
    }

    public void load(ImageRequest2 request, LoadListener callback) {
        // With -1 sizes, any memory hit is accepted below, and a decode falls back to the screen
        // size.
        load(request, -1, -1, callback);
    }

    public void load(final ImageRequest2 request, final int targetWidth, final int targetHeight, final LoadListener callback) {
        if (request == null || TextUtils.isEmpty(request.url)) {
            if (callback != null) {
                // A missing request or URL is reported at once on the calling thread, with an
                // empty URL.
                callback.onFail("", "No url info.");
            }
            return;
        }

        Bitmap bitmap = getBitmapFromMemory(request.url);
        // A cached bitmap is reused if either dimension reaches the target; for example, a cached
        // 200x100 serves a 150x300 request because 200 >= 150. A hit calls back on the calling
        // thread, with nothing posted.
        if (bitmap != null && !bitmap.isRecycled() && (bitmap.getWidth() >= targetWidth || bitmap.getHeight() >= targetHeight)) {
            if (callback != null) {
                callback.onSuccess(request.url, bitmap);
            }

            return;
        }

        // cache miss.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Runs off the calling thread; the disk decode may wait on decodeLock.
                Bitmap bitmap = decodeBitmap(request, targetWidth, targetHeight);
                if (bitmap != null && !bitmap.isRecycled()) {
                    String key = request.url;
                    putBitmap(key, bitmap);
                    if (callback != null) {
                        // The listener is queued under the lock before deliverBitmap, so it is
                        // notified along with any listeners already waiting for a download of this
                        // URL. That download's later delivery then finds no list.
                        synchronized (pendingCallbacks) {
                            List<LoadListener> callbacks = pendingCallbacks.get(request.url);
                            if (callbacks == null) {
                                callbacks = new LinkedList<LoadListener>();
                                pendingCallbacks.put(request.url, callbacks);
                            }
                            if (!callbacks.contains(callback)) {
                                callbacks.add(callback);
                            }
                        }
                    }
                    deliverBitmap(request.url, bitmap);
                } else {
                    // Disk miss: fall through to the network path.
                    startLoad(request, targetWidth, targetHeight, callback);
                }
            }
        }, 2);
    }

    /**
     * Decodes the disk-cache file for the request's URL key near the given size. Returns null for
     * a missing request or URL, an absent file, or a decode that throws.
     */
    public Bitmap decodeBitmap(ImageRequest2 request, int targetWidth, int targetHeight) {
        if (request != null && !TextUtils.isEmpty(request.url)) {
            Bitmap bitmap = null;
            String key = CacheKeyUtil.getCacheKey(request.url);

            int width = targetWidth, height = targetHeight;
            try {
                // Example: a target of -1x300 on a 1080x1920 screen decodes toward 1080x300. If
                // the display metrics lookup throws, the passed values are kept.
                if (targetWidth <= 0) {
                    DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
                    width = displayMetrics.widthPixels;
                } else {
                    width = targetWidth;
                }

                if (targetHeight <= 0) {
                    DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
                    height = displayMetrics.heightPixels;
                } else {
                    height = targetHeight;
                }
            } catch (Throwable t) {
            }

            // The lock is held through opening, decoding and closing the file.
            synchronized (decodeLock) {
                DiskCacheManager diskLruCache = DiskCacheManager.getInstance(this.context);
                FileInputStream fs = diskLruCache.openInputStream(request.resourceType, key);
                if (fs == null) {
                    return bitmap;
                }

                try {
                    bitmap = BitmapDecoder.decode(fs.getFD(), width, height);
                } catch (Throwable t) {

                }
                try {
                    // Closed whether or not the decode succeeded.
                    fs.close();
                } catch (Exception e) {
                }
            }

            return bitmap;
        }

        return null;
    }

    private Bitmap getBitmapFromMemory(String url) {
        Bitmap bitmap = null;

        // Null when the URL has no entry or its reference has been cleared.
        SoftReference<Bitmap> ref = memoryCache.get(url);
        if (ref != null) {
            bitmap = ref.get();
        }

        return bitmap;
    }

    public void putBitmap(String url, Bitmap bitmap) {
        // Stores only when no live bitmap is cached for the URL, so the first stored bitmap stays
        // even if a later one is a different size.
        if (getBitmapFromMemory(url) == null && bitmap != null) {
            memoryCache.put(url, new SoftReference<Bitmap>(bitmap));
        }
    }

    /**
     * Static accessors expose loader state to code that holds an instance, such as the download
     * callback.
     */
    public static ConcurrentHashMap getPendingCallbacks(ImageLoader imageLoader) {
        return imageLoader.pendingCallbacks;
    }

    public static Map getBitmapSizes(ImageLoader imageLoader) {
        return imageLoader.bitmapSizes;
    }

    public static Map setBitmapSizes(ImageLoader imageLoader, Map map) {
        imageLoader.bitmapSizes = map;
        return map;
    }
    /**
     * Same registration and download start as startLoad, callable with an explicit loader
     * instance.
     */
    public static void startLoadOn(ImageLoader imageLoader, ImageRequest2 request, int targetWidth, int targetHeight, LoadListener callback) {
        synchronized (imageLoader.pendingCallbacks) {
            // Bind the callback to the request.
            if (imageLoader.pendingCallbacks.containsKey(request.url)) {
                List<LoadListener> callbacks = imageLoader.pendingCallbacks.get(request.url);
                if (callbacks != null && callback != null) {
                    if (!callbacks.contains(callback)) {
                        callbacks.add(callback);
                    }
                }
            } else {
                if (callback != null) {
                    LinkedList<LoadListener> callbackList = new LinkedList<LoadListener>();
                    callbackList.add(callback);
                    imageLoader.pendingCallbacks.put(request.url, callbackList);
                }
                ImageDownloader op = new ImageDownloader(request);
                ImageRequestCallback imageRequestCallback = new ImageRequestCallback(imageLoader, targetWidth, targetHeight, request);
                op.setListener(imageRequestCallback);
                op.start();
            }


        }
    }

    /**
     * Entry point used by ImageRequestCallback to deliver a decoded bitmap, or null, to every
     * listener waiting on the URL.
     */
    public static void deliverBitmapOn(ImageLoader imageLoader, String url, Bitmap bitmap) {
        synchronized (imageLoader.pendingCallbacks) {
            try {
                List<LoadListener> callbackList = imageLoader.pendingCallbacks.remove(url);
                if (callbackList != null) {
                    Iterator<LoadListener> iterator = callbackList.iterator();
                    while (iterator.hasNext()) {
                        LoadListener callback = iterator.next();
                        if (callback != null) {
                            TaskScheduler.getInstance().post(new DeliverBitmapTask(imageLoader, bitmap, callback, url));
                        }
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /**
     * Entry point used by ImageRequestCallback to pass a download failure reason to every listener
     * waiting on the URL.
     */
    public static void deliverFailureOn(ImageLoader imageLoader, String url, String reason) {
        synchronized (imageLoader.pendingCallbacks) {
            try {
                List<LoadListener> callbackList = imageLoader.pendingCallbacks.remove(url);
                if (callbackList != null) {
                    Iterator<LoadListener> iterator = callbackList.iterator();
                    while (iterator.hasNext()) {
                        LoadListener callback = iterator.next();
                        if (callback != null) {
                            TaskScheduler.getInstance().post(new DeliverFailureTask(imageLoader, callback, url, reason));
                        }
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }
    }
