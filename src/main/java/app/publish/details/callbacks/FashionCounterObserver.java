package app.publish.details.callbacks;

import androidx.lifecycle.Observer;

import com.garrario.module_publish.activity.details.FashionDetailActivity;

public final class FashionCounterObserver implements Observer {
    public final FashionDetailActivity activity;

    public FashionCounterObserver(FashionDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Counts one new comment only while a comment action is set. commentAction is not cleared here.
     */
    @Override
    public final void onChanged(Object o) {
        Runnable runnable = activity.commentAction;
        if (runnable != null) {
            activity.discussCount++;
            runnable.run();
        }
    }
}
