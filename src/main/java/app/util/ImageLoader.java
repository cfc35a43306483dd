/*
 * Loads one frame from a video, local or remote, into an ImageView and keeps decoded frames in a
 * memory cache keyed by the url string. A cache hit sets the view at once. A miss queues work on a
 * single background thread, which extracts the frame, caches it and posts it back to the view.
 */
package app.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Video thumbnail loader:
 * <br/>
 * 1. cache, cache with {@link BitmapCache}. <br/>
 * 2. Asynchronously, fetching thread uses one thread by {@link ExecutorService}.<br/>
 */
public class ImageLoader {

    public static ImageLoader instance ;

    /**
     * Thread pool
     */
    public ExecutorService executor;

    /**
     * Cache
     */
    public BitmapCache cache;

    /**
     * Initialize cache and executor.
     */
    public ImageLoader() {

        // maxMemory is the heap limit in bytes and a quarter of it goes to the cache. For example,
        // a 256 MB limit gives a 64 MB cache.
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        int cacheSize = maxMemory / 4;

        // Set cache memory is 1/4 of vm max memory.
        cache = new BitmapCache(cacheSize);
        // With one worker thread, extractions run one at a time in the order they were submitted.
        executor = Executors.newSingleThreadExecutor();
    }

    /**
     * LRU cache, override sizeOf.
     */
    public final class BitmapCache extends LruCache<String, Bitmap> {

        public BitmapCache(int maxSize) {
            super(maxSize);
        }

        @Override
        public int sizeOf(String key, Bitmap value) {
            // Sizing entries by byte count makes the limit a byte budget in the same units as
            // cacheSize, rather than an entry count.
            return value.getByteCount();
        }
    }

    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    /**
     * The lock covers only the lookup and the queueing, because the frame work runs later on the
     * executor. Two misses for the same url queue two extractions.
     */
    public synchronized void loadInto(final String url, final ImageView view) {

        Bitmap bitmap = cache.get(url);
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
            return;
        }

        Runnable task = new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = extractVideoFrame(url);
                // If extraction fails, nothing is cached and the view keeps its current image.
                if (bitmap == null) {
                    return;
                }
                cache.put(url, bitmap);
                // post moves the update onto the thread that owns the view, since widgets may only
                // be changed there.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        view.setImageBitmap(bitmap);
                    }
                });
            }
        };
        executor.execute(task);
    }

    public final Bitmap extractVideoFrame(String url) {
        if (TextUtils.isEmpty(url)) {
            throw new IllegalArgumentException("url is empty");
        }
        Bitmap bitmap = null;
        MediaMetadataRetriever mmr = null;
        try {
            mmr = new MediaMetadataRetriever();
            // The decoded url is used only for network sources, and other paths are passed as
            // given. An empty url throws before the try block, so that exception is not caught
            // here.
            String decode = URLDecoder.decode(url, "UTF-8");
            if (url.startsWith("http")
                    || url.startsWith("https")) {
                mmr.setDataSource(decode, new HashMap());
            } else {
                mmr.setDataSource(url);
            }
            bitmap = mmr.getFrameAtTime();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mmr != null) {
                try {
                    mmr.release();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        return bitmap;
    }
}
