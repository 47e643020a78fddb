package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.MutableLiveData;

import com.garrario.module_base.entity.AppVersionInfoBean;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.host.Screens;

/** Settings asks /home/app_update, which compares the server's version with the app's. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateServiceImplTest {

    @Test
    public void settingsShowTheVersionWhenNoNewerOneExists() {
        HomeSteps.signIn();
        android.app.Activity settings = Screens.start(HomeSteps.route("/me/Setting"));
        SuperTextView version = settings.findViewById(com.pribevel.yunzhiniao.R.id.version);
        assertTrue(HomeSteps.await(() -> ("版本1.8.9").equals(version.getCenterString())));
    }

    private static AppVersionInfoBean check(String serverVersion) {
        MutableLiveData<AppVersionInfoBean> out = new MutableLiveData<>();
        AppVersionInfoBean bean = new com.google.gson.Gson().fromJson(
                serverVersion == null ? "{}" : "{\"version\":\"" + serverVersion + "\"}", AppVersionInfoBean.class);
        new VersionCheckObserver(out).onChanged(bean);
        return out.getValue();
    }

    @Test
    public void aNewerSegmentMeansAnUpdate() {
        Screens.awaitHttp();
        assertTrue(check("V1.9.0").isCanUpdate());
        assertTrue(check("v1.8.9.1").isCanUpdate());
        assertFalse(check("V1.8.9").isCanUpdate());
        assertFalse(check("V1.7.99").isCanUpdate());
        assertNull(check(null));
    }
}
