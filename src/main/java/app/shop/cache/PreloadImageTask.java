/*
 * Runnable that fills the shared image cache for one URL. On a miss it has Glide download the
 * image to a file sized to the screen width, reads that file into bytes and stores them under the
 * URL. The blocking get() call means run() belongs on a background thread.
 */
package app.shop.cache;

import app.ui.widget.DisplayUtils;

import common.activity.ActivityHolder;
import app.log.Logger2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.FutureTarget;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.concurrent.ExecutionException;

public final class PreloadImageTask implements Runnable {
    public final ImageCache cacheRef;
    public final String url;

    @Override
    public final void run() {
        // On a hit nothing is downloaded. LruCache.get also marks the entry as most recently used.
        if (cacheRef.cache != null && cacheRef.cache.get(url) != null) {
            cacheRef.cache.get(url);
        } else {
            byte[] data = new byte[0];
            Logger2.log("get url:" + url);
            new ByteArrayOutputStream();
            // The download request is tied to whatever activity ActivityHolder reports as current.
            RequestBuilder<File> builder = Glide.with(ActivityHolder.getCurrent()).asFile().load(url);
            // For example, a 1080-pixel-wide display makes the call submit(1080,
            // Integer.MIN_VALUE).
            int screenWidth = DisplayUtils.getDisplayMetrics2().widthPixels;
            // height Integer.MIN_VALUE: no fixed height
            FutureTarget<File> simpleTarget = builder.submit(screenWidth, Integer.MIN_VALUE);
            try {
                // get() waits until the download finishes or fails. Failures are logged and
                // nothing is cached.
                File file = simpleTarget.get();
                Logger2.log("bitmap url:" + url);
                data = readFile(file);
            } catch (ExecutionException e) {
                e.printStackTrace();
                return;
            } catch (InterruptedException e) {
                e.printStackTrace();
                return;
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }

            // LruCache.put replaces any entry already under this URL, as happens when two tasks
            // for one URL both missed.
            if (cacheRef.cache != null) {
                cacheRef.cache.put(url, data);
                Logger2.log("put url:" + url);
            }

            Logger2.log("get start-end");
        }
    }

    /**
     * Copies the whole file into memory in 8 KB chunks until read returns -1. The stream is closed
     * even when a read throws, and that IOException goes to run(), which then stores nothing.
     */
    private static byte[] readFile(File file) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        FileInputStream in = new FileInputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        return out.toByteArray();
    }

    public PreloadImageTask(ImageCache cacheRef, String url) {
        this.cacheRef = cacheRef;
        this.url = url;
    }
}
