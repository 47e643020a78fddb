/*
 * RxJava error consumer that sorts errors which could not be delivered. It unwraps
 * UndeliverableException to its cause and drops I/O and interrupt errors. It hands
 * NullPointerException, IllegalArgumentException and IllegalStateException to the current thread's
 * uncaught-exception handler and logs anything else as a warning.
 */
package app.base;

import android.util.Log;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.net.SocketException;

public final class UndeliverableErrorHandler implements Consumer<Object> {

    public static final UndeliverableErrorHandler INSTANCE = new UndeliverableErrorHandler();

    @Override
    public final void accept(Object throwable) {
        Throwable e = (Throwable) throwable;

        // For UndeliverableException its cause is checked instead. A null cause ends in the log line.
        if (e instanceof UndeliverableException) {
            e = e.getCause();
        }
        if ((e instanceof IOException) || (e instanceof SocketException)) {
            return;
        }
        if (e instanceof InterruptedException) {
            return;
        }
        if ((e instanceof NullPointerException) || (e instanceof IllegalArgumentException)) {
            // For a thread with no handler of its own, getUncaughtExceptionHandler returns its
            // thread group, which then decides.
            Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
            return;
        }
        if (e instanceof IllegalStateException) {
            Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
            return;
        }
        Log.w("RxJava", "Undeliverable exception received, not sure what to do", e);
    }
}
