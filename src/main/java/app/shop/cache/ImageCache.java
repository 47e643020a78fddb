package app.shop.cache;

import android.util.LruCache;

public class ImageCache {
    public static ImageCache instance;
    // 最大内存
    public final int maxMemoryKb = (int) (Runtime.getRuntime().maxMemory() / 1024);
    // LruCache通过构造函数传入缓存值，单位为kb
    public final LruCache<String, byte[]> cache = new LruCache<String, byte[]>(maxMemoryKb / 10) {
        // 重写`sizeOf`方法计算缓存对象的大小，单位为kb
        @Override
        protected int sizeOf(String key, byte[] value) {
            // Integer division in KB plus one. A 1500-byte entry counts as 2, and entries under 1024 bytes
            // count as 1.
            return value.length / 1024 + 1;
        }

    };

    public static ImageCache getInstance() {
        // Checking again inside the lock stops two threads from each creating an instance.
        if (instance == null) {
            synchronized (ImageCache.class) {
                if (instance == null) {
                    instance = new ImageCache();
                }
            }
        }
        return instance;
    }
}
