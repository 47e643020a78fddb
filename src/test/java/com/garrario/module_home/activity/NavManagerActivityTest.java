package com.garrario.module_home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.home.HomeSteps;
import app.host.Screens;
import server.Server;

/** /home/NAV_MANAGER lists the user's categories and the others; "edit", a drag and "done" save the order. */
@RunWith(RobolectricTestRunner.class)
public class NavManagerActivityTest {

    @Test
    public void dragACategoryAndSaveTheOrder() {
        // the launcher marks the app as started, which the module_base screens build their views on
        Screens.awaitHttp();
        Screens.start(new Intent(RuntimeEnvironment.getApplication(), com.garrario.module_main.activity.WelcomeActivity.class));
        HomeSteps.signIn();
        Intent intent = HomeSteps.route("/home/NAV_MANAGER");
        assertEquals(NavManagerActivity.class.getName(), intent.getComponent().getClassName());
        NavManagerActivity screen = (NavManagerActivity) Screens.start(intent);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) screen.findViewById(com.pribevel.yunzhiniao.R.id.home_nav_recycleview)).getAdapter();
        // header, 推荐, 资讯, header, 活动, 商城
        assertTrue("categories", HomeSteps.await(() -> adapter.getData().size() == 6));

        // 编辑 enters edit mode (its tap runs rightClickL), a drag moves 推荐 after 资讯, 完成 saves the order
        TextView title = screen.findViewById(com.pribevel.yunzhiniao.R.id.tv_right_title);
        assertEquals("编辑", title.getText().toString());
        screen.rightClickL();
        assertEquals("完成", title.getText().toString());
        screen.onItemMove(1, 2);
        screen.rightClickL();
        assertEquals("编辑", title.getText().toString());
        assertTrue("saved", HomeSteps.await(() -> Arrays.asList("2", "1").equals(Server.store().topNav.get("10001"))));
    }
}
