package com.pribevel.yunzhiniao.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.KeyEvent;

import com.pribevel.yunzhiniao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.security.Permission;

import app.home.HomeSteps;
import app.host.Screens;

/** The five tabs of /main/merge switch; a second back press within 2 s leaves. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private static HomeActivity openHome() {
        HomeSteps.guideToOrg("101");
        return (HomeActivity) Screens.start(HomeSteps.signInToLanding());
    }

    private static void assertShown(HomeActivity home, int tab) {
        ShadowLooper.idleMainLooper();
        assertEquals(tab, home.presenter.currentTab);
        for (int i = 0; i < 5; i++) {
            assertEquals("tab " + i, i != tab, home.presenter.fragments[i].isHidden());
        }
    }

    @Test
    public void fiveTabsSwitchTheirFragments() {
        HomeActivity home = openHome();
        assertShown(home, 1);
        int[] buttons = {R.id.rb_home, R.id.rb_explore, R.id.rb_nearby, R.id.rb_cart, R.id.rb_me};
        for (int tab : new int[]{2, 3, 4, 0, 1}) {
            home.findViewById(buttons[tab]).performClick();
            assertShown(home, tab);
        }
    }

    @Test
    public void secondBackPressWithinTwoSecondsLeaves() {
        HomeActivity home = openHome();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertFalse(home.isFinishing());
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            fail("the app did not exit");
        } catch (SecurityException expected) {
            assertTrue(home.isFinishing());
        } finally {
            System.setSecurityManager(previous);
        }
    }

    @Test
    public void backPressAfterTwoSecondsOnlyWarnsAgain() {
        HomeActivity home = openHome();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        home.presenter.lastBackPressTime -= 2001;
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(home.isFinishing());
    }
}
