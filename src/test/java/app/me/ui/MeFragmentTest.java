package app.me.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.garrario.module_me.activity.MeSteps;
import com.garrario.module_me.activity.SysMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import app.host.Screens;
import q.rorbin.badgeview.QBadgeView;

/** Job 1: the Me page shows the signed-in user, the menu grid and the unread-message badge. */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    static String badge(QBadgeView view) {
        try {
            Field text = QBadgeView.class.getDeclaredField("text");
            text.setAccessible(true);
            return (String) text.get(view);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void profileMenuAndUnreadBadge() {
        MeFragment me = MeSteps.openMe();
        // 3 group titles and the 14 features of the seeded menu
        assertTrue(MeSteps.await(() -> me.adapter.getData().size() == 17));
        // an unread system message: the badge shows a dot
        assertTrue(MeSteps.await(() -> me.badgeView != null && "".equals(badge(me.badgeView))));
        // the refresh asks for the flag again: with the dot hidden first, the wait covers that answer,
        // which shown after the tap below would bring the dot back
        me.showSysMsgBadge(false);
        me.onRefresh(me.refreshLayout);
        assertTrue(MeSteps.await(() -> "测试用户".equals(me.nicknameText.getText().toString()) && "".equals(badge(me.badgeView))));
        assertTrue(me.phoneText.getText().toString().contains("13800138000"));

        me.findViewCompat(com.pribevel.yunzhiniao.R.id.iv_sys_msg).performClick();
        Intent next = Screens.nextStarted();
        assertEquals(SysMessageActivity.class.getName(), next.getComponent().getClassName());
        assertNull(badge(me.badgeView));
    }
}
