/*
 * Holds a shared lock object and a static pool field of type ThreadPoolConfig, which carries a
 * ThreadPoolExecutor reference.
 */
package app.ui.widget;

import java.util.HashMap;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 线程池持有类
 */
public class ExecutorHolder {
    public static final Object lock = new Object();

    static {
        new HashMap<>();
    }

    public static ThreadPoolConfig pool;

    public interface PoolRejectedListener {
    }

    /**
     * 线程池包装类
     */
    public static class ThreadPoolConfig {
        public ThreadPoolExecutor executor;

        public ThreadPoolConfig(int corePoolSize, int maximumPoolSize, long
                keepAlive, PoolRejectedListener onRejectedListener) {}
    }
}
