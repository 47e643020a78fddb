package app.base;

import android.content.Context;

import com.garrario.module_base.base.SupportActivity;
import com.garrario.module_base.util.LanContextWrapper;

/**
 * The app's activity base: an activity whose fragments form one Fragmentation back stack.
 */
public abstract class AppActivity extends SupportActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanContextWrapper.wrap(newBase));
    }
}
