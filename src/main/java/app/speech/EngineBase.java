/*
 * Base for speech engines: keeps the application context, a worker thread slot, a spare lock and
 * the current session worker beside the inherited parameter store.
 */
package app.speech;

import android.content.Context;
import android.os.HandlerThread;
import android.util.Log;

import app.common.internal.util.SpeechUtils;

public abstract class EngineBase extends ParamHolder {
    public Context appContext = null;

    public volatile HandlerThread workerThread = null;
    public Object lock2 = new Object();

    public EngineBase(Context context) {
        super();
        // A null context skips SpeechUtils initialisation and leaves appContext null.
        if (context != null) {
            SpeechUtils.init(context.getApplicationContext());
            appContext = context.getApplicationContext();
        } else {
            appContext = null;
        }
    }

    public volatile SessionWorker session = null;

    @Override
    public void finalize() throws Throwable {
        Log.d("MscSpeechLog", getClass().toString() + " finalize called");
        super.finalize();
    }
}
