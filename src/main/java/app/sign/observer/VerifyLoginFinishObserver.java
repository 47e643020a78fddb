/*
 * Finishes the verify-code login activity on any change of the observed LiveData; the value is
 * ignored.
 */
package app.sign.observer;

import androidx.lifecycle.Observer;

import com.garrario.module_sign.activity.VerifyCodeLoginActivity;

public final class VerifyLoginFinishObserver implements Observer {
    public final VerifyCodeLoginActivity activity;

    @Override
    public final void onChanged(Object it) {
        this.activity.finish();
    }

    public VerifyLoginFinishObserver(VerifyCodeLoginActivity activity) {
        this.activity = activity;
    }
}
