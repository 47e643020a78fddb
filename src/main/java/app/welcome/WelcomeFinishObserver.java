/*
 * Finishes the welcome activity on any emitted value, including null; the value is not read.
 */
package app.welcome;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.garrario.module_main.activity.WelcomeActivity;

public final class WelcomeFinishObserver implements Observer<Object> {

    public final WelcomeActivity activity;

    public WelcomeFinishObserver(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override public final void onChanged(@Nullable Object o) {
        activity.finish();
    }
}
