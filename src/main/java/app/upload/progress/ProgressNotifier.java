/*
 * Posted to the main thread when the upload body's length cannot be read. Running it only checks
 * that the body has a listener, throwing NullPointerException if it has none.
 */
package app.upload.progress;

import java.util.Objects;

public class ProgressNotifier implements Runnable {

    public final ProgressRequestBody body;

    @Override
    public void run() {
        // 监听器必须存在
        Objects.requireNonNull(body.listener);
    }

    public ProgressNotifier(ProgressRequestBody body) {
        this.body = body;
    }
}
