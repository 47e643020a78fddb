// Stand-in for Fragmentation: the queued action of post(runnable). The runnable runs on the next
// main-loop turn, after the fragment transactions queued before it.
package me.yokeyword.fragmentation;

import android.os.Handler;
import android.os.Looper;

public final class PostAction implements Runnable {

    private final Runnable runnable;

    public PostAction(TransactionDelegate transactionDelegate, Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
