/*
 * When the timer emits and no other welcome path has set AppUtils.sInited, it claims the flag,
 * opens enterprise search and finishes the welcome activity; the emitted value is ignored.
 */
package app.welcome;

import app.attrs.AppUtils;
import com.garrario.module_main.activity.WelcomeActivity;

import io.reactivex.functions.Consumer;

public class WelcomeTimerConsumer implements Consumer<Long> {

    public final WelcomeActivity activity;

    public WelcomeTimerConsumer(WelcomeActivity activity) {
        this.activity = activity;
    }


    @Override
    public void accept(Long aLong) throws Exception {
        if (!AppUtils.sInited) {
            AppUtils.sInited = true;
            AppUtils.openEnterpriseSearch();
            activity.finish();
        }
    }
}
