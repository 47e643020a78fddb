/*
 * Applies a new collection count on the fashion screen only while pendingAction is set. The string
 * goes into collectionNumber before the action runs; with no action set it is dropped.
 */
package app.publish.details.callbacks;

import androidx.lifecycle.Observer;

import com.garrario.module_publish.activity.details.FashionDetailActivity;

public final class FashionTextObserver implements Observer<String> {
        public final FashionDetailActivity activity;

        @Override
        public final void onChanged(String collectionNumber) {
            Runnable pendingAction = this.activity.pendingAction;
            if (pendingAction != null) {
                this.activity.collectionNumber = collectionNumber;
                pendingAction.run();
            }
        }

        public FashionTextObserver(FashionDetailActivity activity) {
            this.activity = activity;
        }
    }
