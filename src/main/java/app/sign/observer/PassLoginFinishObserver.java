/*
 * Finishes the password-login activity whenever the observed LiveData changes, whatever the value.
 */
package app.sign.observer;

import androidx.lifecycle.Observer;

import com.garrario.module_sign.activity.PassLoginActivity;

public final class PassLoginFinishObserver implements Observer {

    public final PassLoginActivity activity;
    @Override
    public final void onChanged(Object t) {
        this.activity.finish();
    }

    public PassLoginFinishObserver(PassLoginActivity activity) {
        this.activity = activity;
    }
}
