/*
 * Keeps downloaded image files as byte arrays in an in-memory LRU cache keyed by URL, held by a
 * lazily created singleton. putUrl starts a download on the IO pool, and getUrl returns cached
 * bytes or downloads on the calling thread. getUrlWait first polls the cache to give a running
 * prefetch time to finish. A failed download yields an empty array that is not cached.
 */
package com.garrario.module_base.util.pure;

import android.util.LruCache;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.EmptySignature;
import com.bumptech.glide.util.Util;
import com.xuexiang.xui.utils.DensityUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.security.MessageDigest;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class BitmapUtil {
    private static volatile BitmapUtil instance ;

    /**
     * Maximum heap in kilobytes, so the cache budget is a tenth of the heap: 262144 KB gives 26214
     * KB.
     */
    final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
    private LruCache<String, byte[]> mMemoryCache = new LruCache<String, byte[]>(maxMemory / 10) {
        @Override
        protected int sizeOf(String key, byte[] value) {

            // Entries are weighed in whole kilobytes to match the budget, so arrays under 1024
            // bytes weigh 0.
            return value.length / 1024;
        }
    };

    private BitmapUtil() {
    }

    private void fetchUrl(String url) {
        get(url);
    }

    private byte[] get(String url) {
        if (mMemoryCache != null && mMemoryCache.get(url) != null)
            return mMemoryCache.get(url);

        byte[] bitmapBytes = new byte[0];
        LogUtils.d("get url:" + url);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Blocks the calling thread until Glide has the file.
        Future<File> future = Glide.with(ActivityUtils.getTopActivity()).downloadOnly().load(url).submit(DensityUtils.getDisplayMetrics().widthPixels, Target.SIZE_ORIGINAL);

        try {
            File file = future.get();
            byte[] read = FileIOUtils.readFile2BytesByStream(file);
            if (read == null)
                return bitmapBytes;
            bitmapBytes = read;
            LogUtils.d("bitmap url:" + url);
        } catch (ExecutionException e) {
            e.printStackTrace();
            // Failures return before the cache step, so a later call tries the download again.
            return bitmapBytes;
        } catch (InterruptedException e) {
            e.printStackTrace();
            return bitmapBytes;
        }

        // A successful download is cached under the URL, so later calls return it without
        // downloading again.
        if (mMemoryCache != null) {
            mMemoryCache.put(url, bitmapBytes);
            LogUtils.d("put url:" + url);
        }

        LogUtils.d("get "+"start-end");
        return bitmapBytes;
    }

    private static String getGlide4_SafeKey(String strUrl) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            EmptySignature.obtain().updateDiskCacheKey(md);

            new GlideUrl(strUrl).updateDiskCacheKey(md);

            // Digests the empty signature and then the URL with SHA-256 and appends ".0" to the
            // hex string. Any exception yields null.
            return Util.sha256BytesToHex(md.digest())+".0";
        } catch (Exception e) {
            return null;
        }
    }


    public static BitmapUtil getInstance(){
        if (instance==null){
            synchronized (BitmapUtil.class){
                if (instance==null)
                    instance=new BitmapUtil();
            }
        }
        return instance;
    }
    public void clear() {
    }
    public byte[] getUrl(String url) {
        if (mMemoryCache != null && mMemoryCache.get(url) != null)
            return mMemoryCache.get(url);
        return get(url);
    }

    public byte[] getUrlWait(String url) {
        LogUtils.d("getUrlWait url " + url);
        if (mMemoryCache != null && mMemoryCache.get(url) != null)
            return mMemoryCache.get(url);
        // Polls the cache every 100 ms, up to 100 times (about ten seconds), so a putUrl download
        // can land first. Only after that does it download itself.
        for (int i = 0; i < 100; i++) {
            try {
                Thread.sleep(100);
                if(mMemoryCache!=null)
                    if (mMemoryCache.get(url) != null) {
                        LogUtils.d("sleep hit");
                        return mMemoryCache.get(url);
                    }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return get(url);
    }

    //放入
    public void putUrl(String url) {
        // Returns at once, and the bytes are kept only in the cache.
        ThreadUtils.getIoPool().execute(()->{
            fetchUrl(url);
        });
    }
}
