package app.dialog;

import android.os.Handler;
import android.os.Looper;

public interface MainHandlerHolder {
    /**
     * Interface fields are static final, so every implementer shares this one main-looper Handler.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());
}
