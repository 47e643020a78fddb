// Stand-in for Fragmentation: the queued action of post(runnable). The runnable runs on the next
// main-loop turn, after the fragment transactions queued before it.
package i.a.a;

import android.os.Handler;
import android.os.Looper;

public final class s implements Runnable {

    private final Runnable runnable;

    public s(k_2 transactionDelegate, Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
