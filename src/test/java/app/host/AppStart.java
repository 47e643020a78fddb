package app.host;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.garrario.module_main.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start under Robolectric (README: the start command). Launches the launcher screen and
 * follows each screen the app starts, printing its class and the texts it shows. With
 * -Dstart.accepted=true the first run (guide and protocol) counts as already accepted.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        Screens.awaitHttp();
        if (Boolean.getBoolean("start.accepted")) {
            SPUtils.getInstance().put("first", true);
        }
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), WelcomeActivity.class);
        for (int screen = 0; screen < 5 && intent != null; screen++) {
            Activity activity = Screens.start(intent);
            System.out.println("== " + activity.getClass().getName());
            for (String text : Screens.texts(activity.getWindow().getDecorView())) {
                System.out.println("   " + text);
            }
            intent = Screens.nextStarted();
        }
    }
}
