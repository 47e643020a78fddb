// Stand-in for Fragmentation: runs fragment actions in order on the main thread (at once when
// already there).
package me.yokeyword.fragmentation;

import android.os.Handler;
import android.os.Looper;

public final class ActionQueue {

    private final Handler handler = new Handler(Looper.getMainLooper());

    public void enqueue(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            handler.post(action);
        }
    }
}
