/*
 * ThreadFactory that gives every thread it creates the name passed to the constructor, without
 * starting the thread.
 */
package g.c.a.a;

import java.util.concurrent.ThreadFactory;

public final class a_2 implements ThreadFactory {
    public final String a;

    public a_2(String name) {
        a = name;
    }

    @Override
    public final Thread newThread(Runnable r) {
        return new Thread(r, a);
    }
}
