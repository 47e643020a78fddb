/*
 * Shared, stateless observer that treats each emitted value as a JumpGuideResponse and passes it
 * to AppUtils for navigation.
 */
package app.sign.observer;

import androidx.lifecycle.Observer;

import app.attrs.AppUtils;

import com.garrario.module_base.entity.sign.JumpGuideResponse;

public final class JumpGuideObserver implements Observer {
    public static final JumpGuideObserver INSTANCE = new JumpGuideObserver();

    @Override
    public final void onChanged(Object it) {
        AppUtils.navigateByJumpGuide((JumpGuideResponse) it, null);
    }
}
