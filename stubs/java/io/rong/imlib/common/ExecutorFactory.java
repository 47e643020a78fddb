// Stand-in for the RongCloud IM SDK's executors: one background thread for the client's work.
package io.rong.imlib.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorFactory {

    private static final ExecutorFactory INSTANCE = new ExecutorFactory();

    private final ExecutorService workExecutor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "rong-work");
        thread.setDaemon(true);
        return thread;
    });

    public static ExecutorFactory getInstance() {
        return INSTANCE;
    }

    public ExecutorService getWorkExecutor() {
        return workExecutor;
    }
}
