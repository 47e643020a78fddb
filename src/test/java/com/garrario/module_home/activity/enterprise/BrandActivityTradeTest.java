package com.garrario.module_home.activity.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrario.module_base.entity.home.EnterpriseSearchParam;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_me.activity.MeSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.host.Screens;
import server.Server;

/** A failing brand list makes the brand search load the industries; the brand tab, tapped again, offers them, and a pick retitles it and is kept for the search. */
@RunWith(RobolectricTestRunner.class)
public class BrandActivityTradeTest {

    @Test
    public void failingBrandListOffersTheIndustriesAndKeepsThePick() {
        MeSteps.signIn();
        Server.route(request -> {
            throw new Server.Fail(Server.FAIL, "busy");
        }, "/pd/api/v2/brand/ApiOrgBrandInfoClient/v2/getAllOrgBrandInfo");
        RouterUtil.navActivity("/home/ENTERPRISE_SEARCH", new EnterpriseSearchParam());
        BrandActivity brands = (BrandActivity) Screens.start(Screens.nextStarted());
        assertTrue("industries loaded", MeSteps.await(() -> brands.tradeSelector.trades.size() == 2));
        assertEquals("文化 图书", brands.brandTab.title); // none saved yet: the first

        ((ViewGroup) brands.tabSegment.getChildAt(0)).getChildAt(0).performClick();
        assertTrue(brands.popupWindow.isShowing());
        RecyclerView list = brands.popupWindow.getContentView().findViewById(com.pribevel.yunzhiniao.R.id.rv_brand_type);
        BaseQuickAdapter<?, ?> industries = (BaseQuickAdapter<?, ?>) list.getAdapter();
        industries.getOnItemClickListener().onItemClick(industries, list, 1);
        assertFalse(brands.popupWindow.isShowing());
        assertEquals("餐饮", brands.brandTab.title);
        assertEquals("2", SPUtils.getInstance().getString("enterprise_search_trade_id"));
    }
}
