package cn.brimetec.chat.kit.third.utils;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;

/**
 * A pool of reusable objects held weakly, so pooled objects the system collects simply drop out.
 * get() hands out the most recently put object still alive, or null when there is none.
 */
public class SimpleWeakObjectPool<T> {

    private final ArrayDeque<WeakReference<T>> pool = new ArrayDeque<>();

    public synchronized T get() {
        while (!pool.isEmpty()) {
            T object = pool.pop().get();
            if (object != null) {
                return object;
            }
        }
        return null;
    }

    public synchronized void put(T object) {
        if (object != null) {
            pool.push(new WeakReference<>(object));
        }
    }
}
