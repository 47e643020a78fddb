package com.garrario.module_home.activity.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrario.module_base.entity.BrandPublicHeadFootBean;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.util.bussiness.AppStatusManager;
import com.garrario.module_home.R;
import com.garrario.module_home.activity.CompanyMainActivity;
import com.garrario.module_me.activity.MeSteps;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.home.brand.BrandSearchFragment;
import app.host.Screens;
import server.Server;

/** The search of the old home (/home/Main) opens the brand search: the brands, a keyword search, a found brand's shop. */
@RunWith(RobolectricTestRunner.class)
public class BrandActivityTest {

    @Test
    public void oldHomeSearchListsBrandsAndFindsOneByKeyword() {
        MeSteps.signIn();
        AppStatusManager.setAppStatus(2); // as the launcher leaves it
        OrgParam org = new OrgParam();
        org.setOrgId("101");
        org.setCertification(true);
        RouterUtil.navActivity("/home/Main", org);
        CompanyMainActivity main = (CompanyMainActivity) Screens.start(Screens.nextStarted());
        while (Screens.nextStarted() != null) {
            // screens the home tabs asked for on the way are not followed here
        }

        main.findViewById(R.id.iv_tab_multiple).performClick();
        Intent search = Screens.nextStarted();
        assertEquals(BrandActivity.class.getName(), search.getComponent().getClassName());
        BrandActivity brands = (BrandActivity) Screens.start(search);
        BrandSearchFragment all = (BrandSearchFragment) brands.tradeSelector.fragments[0];
        assertTrue("every brand listed", MeSteps.await(() -> all.adapter.getItemCount() == 3));

        Screens.tap(brands.searchHolderImage);
        BrandSearchActivity byKeyword = (BrandSearchActivity) Screens.start(Screens.nextStarted());
        BaseQuickAdapter<?, ?> found = byKeyword.searchFragment.adapter;
        // the screen first searches with no keyword: its answer must not land after the keyword's
        assertTrue("every brand listed first", MeSteps.await(() -> found.getItemCount() == 3));
        byKeyword.searchEdit.setText("咖啡");
        assertTrue("one brand found", MeSteps.await(() -> found.getItemCount() == 1));

        found.getOnItemChildClickListener().onItemChildClick(found, byKeyword.searchFragment.recyclerView, 0);
        Intent shop = Screens.nextStarted();
        assertEquals("com.garrario.module_shop.activity.ShopMainActivity", shop.getComponent().getClassName());
        assertTrue(shop.getStringExtra("parameter").contains("\"brandId\":\"202\""));
    }

    /** More brands than a page: scrolling on adds the next page below the first, which stays. */
    @Test
    public void nextPageOfBrandsIsAddedBelowTheFirst() {
        JsonArray listed = Server.store().brand.getAsJsonArray("brands");
        for (int i = 0; i < 14; i++) {
            JsonObject brand = listed.get(0).getAsJsonObject().deepCopy();
            brand.addProperty("id", 300 + i);
            brand.addProperty("brandName", "星河书店分店" + i);
            listed.add(brand);
        }
        try {
            MeSteps.signIn();
            AppStatusManager.setAppStatus(2); // as the launcher leaves it
            OrgParam org = new OrgParam();
            org.setOrgId("101");
            org.setCertification(true);
            RouterUtil.navActivity("/home/Main", org);
            CompanyMainActivity main = (CompanyMainActivity) Screens.start(Screens.nextStarted());
            while (Screens.nextStarted() != null) {
                // screens the home tabs asked for on the way are not followed here
            }
            Screens.tap(main.findViewById(R.id.iv_tab_multiple));
            BrandActivity brands = (BrandActivity) Screens.start(Screens.nextStarted());
            BrandSearchFragment all = (BrandSearchFragment) brands.tradeSelector.fragments[0];
            assertTrue("first page", MeSteps.await(() -> all.adapter.getData().size() == 15));
            all.onLoadMore(all.refreshLayout);
            assertTrue("both pages", MeSteps.await(() -> all.adapter.getData().size() == 17));
            assertEquals("星河书店", ((com.garrario.module_base.entity.SearchItemBean) all.adapter.getData().get(0)).getBrandName());
        } finally {
            // the stand-in's store outlives the test
            for (int i = 0; i < 14; i++) {
                listed.remove(listed.size() - 1);
            }
        }
    }

    /** The old shell's brand screen shows the public header (at the top), also when it opens again from the cached answer, and its two tabs switch pages. */
    @Test
    public void oldBrandScreenOpensAgainWithItsHeaderAndTabs() {
        MeSteps.signIn();
        AppStatusManager.setAppStatus(2); // as the launcher leaves it
        OrgParam org = new OrgParam();
        org.setOrgId("101");
        org.setCertification(true);
        RouterUtil.navActivity("/home/Main", org);
        CompanyMainActivity main = (CompanyMainActivity) Screens.start(Screens.nextStarted());
        while (Screens.nextStarted() != null) {
            // screens the home tabs asked for on the way are not followed here
        }
        for (int opening = 1; opening <= 2; opening++) {
            Screens.tap(main.findViewById(R.id.iv_tab_multiple));
            BrandActivity brands = (BrandActivity) Screens.start(Screens.nextStarted());
            assertTrue("header shown, opening " + opening, MeSteps.await(() -> brands.titleText.isShown() && "品牌精选".contentEquals(brands.titleText.getText())));
            ViewGroup tabs = (ViewGroup) brands.tabSegment.getChildAt(0);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the bar's scroll to its tab ends
            Screens.tap(tabs.getChildAt(1));
            // The title stands at the top, above the tabs and pages
            assertTrue("title above the tabs", top(brands.titleText) + brands.titleText.getHeight() <= top(brands.tabSegment));
            // And below the status bar's pad
            assertTrue("title below the pad", brands.titleBarLayout.getHeight() > 0 && top(brands.titleText) >= top(brands.titleBarLayout) + brands.titleBarLayout.getHeight());
            assertTrue(brands.tradeSelector.fragments[1].isVisible() && !brands.tradeSelector.fragments[0].isVisible());
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Screens.tap(tabs.getChildAt(0));
            assertTrue(brands.tradeSelector.fragments[0].isVisible() && !brands.tradeSelector.fragments[1].isVisible());
            // the old shell hides the back arrow: the phone's back key closes the screen
            brands.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            brands.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertTrue(brands.isFinishing());
        }
    }

    /** The brand screen opens again when its cached public answer holds no header, as the app saves an answer without one. */
    @Test
    public void brandScreenOpensFromACachedAnswerWithoutAHeader() {
        MeSteps.signIn();
        AppStatusManager.setAppStatus(2); // as the launcher leaves it
        SPUtils.getInstance().put("public_header_and_footer", GsonUtils.toJson(new BrandPublicHeadFootBean()));
        ARouter.getInstance().build("/home/ENTERPRISE_SEARCH").navigation();
        BrandActivity brands = (BrandActivity) Screens.start(Screens.nextStarted());
        BrandSearchFragment all = (BrandSearchFragment) brands.tradeSelector.fragments[0];
        assertTrue("every brand listed", MeSteps.await(() -> all.adapter.getItemCount() == 3));
    }

    /** The brand category page (no screen in the tree opens it) closes by its back arrow; its header shows at the top (below the status bar's pad). */
    @Test
    public void brandCategoryPageClosesByItsBack() {
        MeSteps.signIn();
        AppStatusManager.setAppStatus(2); // as the launcher leaves it
        ARouter.getInstance().build("/home/BRAND_CATEGORY_ACTIVITY").navigation();
        BrandCategoryActivity page = (BrandCategoryActivity) Screens.start(Screens.nextStarted());
        assertTrue("header shown", MeSteps.await(() -> "品牌精选".contentEquals(page.titleText.getText())));
        Screens.tap(page.backButton);
        assertTrue(page.isFinishing());
        // The text header stands at the top, above the page
        assertTrue(page.titleText.isShown() && top(page.titleText) + page.titleText.getHeight() <= top(page.findViewById(R.id.fl_content)));
        assertTrue("title below the pad", page.titleBar.getHeight() > 0 && top(page.titleText) >= top(page.titleBar) + page.titleBar.getHeight());
    }

    private static int top(android.view.View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }
}
