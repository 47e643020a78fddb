package app.publish.details.callbacks;

import androidx.lifecycle.Observer;

import com.garrario.module_publish.activity.details.FashionDetailActivity;

public final class FashionPendingRunnableObserver implements Observer {
    public final FashionDetailActivity activity;

    public FashionPendingRunnableObserver(FashionDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs only with a like action. zanNumber is stored before the action runs, so the action
     * sees it.
     */
    @Override
    public final void onChanged(Object o) {
        Runnable runnable = activity.likeAction;
        if (runnable != null) {
            activity.zanNumber = (String) o;
            runnable.run();
        }
    }
}
