package com.garrario.module_home.activity.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrario.module_base.util.bussiness.AppStatusManager;
import com.garrario.module_base.entity.AffiliatesDistributedBean;
import com.garrario.module_base.entity.AffiliatesShopBean;
import com.google.gson.JsonObject;

import com.pribevel.yunzhiniao.main.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Arrays;
import java.util.List;

import app.home.HomeSteps;
import app.home.affiliates.AffiliatesDistributedFragment;
import app.home.affiliates.AffiliatesShopListFragment;
import app.home.enterprise.EnterpriseHomeFragment;
import app.host.Screens;
import app.location.LocationHelper;
import server.Server;

/** The org home's "affiliates" tile opens /home/UnderOrg with the org's totals and tree. */
@RunWith(RobolectricTestRunner.class)
public class AffiliatesActivityTest {

    private static AffiliatesActivity openAffiliates() {
        return openAffiliates(openOrgHome());
    }

    private static EnterpriseHomeFragment openOrgHome() {
        HomeSteps.guideToOrg("101");
        HomeActivity home = (HomeActivity) Screens.start(HomeSteps.signInToLanding());
        EnterpriseHomeFragment feed = (EnterpriseHomeFragment) home.presenter.fragments[1];
        assertTrue("feed loaded", HomeSteps.await(() -> feed.presenter.enterpriseHome != null));
        return feed;
    }

    private static AffiliatesActivity openAffiliates(EnterpriseHomeFragment feed) {
        feed.rankTwoLayout.performClick();
        Intent intent = Screens.nextStarted();
        assertEquals(AffiliatesActivity.class.getName(), intent.getComponent().getClassName());

        return (AffiliatesActivity) Screens.start(intent);
    }

    @Test
    public void tileOpensTheTotalsAndTheTreeOfTheOrg() {
        AffiliatesActivity screen = openAffiliates();
        assertTrue("tree loaded", HomeSteps.await(() -> screen.adapter.getData().size() == 1));
        assertEquals("1", screen.orgNumText.getText().toString());
        assertEquals("2", screen.cityNumText.getText().toString());
        // The org's seeded stores: its bookshop's two in Beijing, its gallery's one in Hangzhou
        assertEquals("3", screen.shopNumText.getText().toString());
        // a single org: its row hides the store link, and the area panel shows under it
        assertEquals("101", screen.adapter.getData().get(0).getOrgId());
        assertTrue(screen.adapter.hideLastDivider);
        assertEquals(View.VISIBLE, screen.frameLayout.getVisibility());
    }

    /** The single org's area panel counts its brand's stores by province and city; a city lists its stores, nearest first, each opened by its area. */
    @Test
    public void areaPanelCountsTheBrandsStoresAndACityListsThem() {
        // the device is at West Lake and the user allows location
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AMapLocation fix = new AMapLocation("gps");
        fix.setLongitude(120.15);
        fix.setLatitude(30.25);
        LocationHelper.lastLocation = fix;
        // beside the brand's two seeded stores in Beijing: two stores of the org's brand (201) in Hangzhou, one in Ningbo
        Server.store().shop.stores.add(store("hz1", "星河书店湖滨店", "120.16,30.26", "杭州市"));
        Server.store().shop.stores.add(store("hz2", "星河书店城北店", "120.16,30.33", "杭州市"));
        Server.store().shop.stores.add(store("nb1", "星河书店鼓楼店", "121.55,29.87", "宁波市"));

        AffiliatesActivity screen = openAffiliates();
        AffiliatesDistributedFragment[] panel = new AffiliatesDistributedFragment[1];
        assertTrue("area panel", HomeSteps.await(() -> (panel[0] = panel(screen)) != null && panel[0].areaAdapter.getData().size() == 5));
        List<String> shown = Screens.texts(screen.getWindow().getDecorView());
        assertTrue(String.valueOf(shown), shown.containsAll(Arrays.asList("门店总数：5家", "北京市：", "共2家门店", "浙江省：", "共3家门店", "杭州市：", "2家门店", "宁波市：", "1家门店")));
        assertTrue(panel[0].areaAdapter.getData().get(3) instanceof AffiliatesDistributedBean.AreaCount.SubArea);
        // The totals above count the org's stores (these and its gallery's) and their cities
        assertTrue(HomeSteps.await(() -> "6".equals(screen.shopNumText.getText().toString())
                && "3".equals(screen.cityNumText.getText().toString()) && panel[0].mHeadFootBean != null));

        panel[0].areaAdapter.getOnItemClickListener().onItemClick(panel[0].areaAdapter, panel[0].recyclerView, 3);
        AffiliatesStoreListActivity list = (AffiliatesStoreListActivity) Screens.start(Screens.nextStarted());
        AffiliatesShopListFragment stores = (AffiliatesShopListFragment) list.getSupportFragmentManager().findFragmentById(io.rong.recognizer.R.id.container_fragment);
        assertTrue("stores listed", HomeSteps.await(() -> stores.adapter.getData().size() == 2));
        List<String> rows = Screens.texts(list.getWindow().getDecorView());
        // titled with the brand's name, the same in the shop as in the directory
        assertEquals(String.valueOf(rows), Arrays.asList("星河书店", "杭州市（2家门店）", "0571-80000000", "距您1.5km", "星河书店湖滨店", "杭州市中山路1号",
                "0571-80000000", "距您8.9km", "星河书店城北店", "杭州市中山路1号"), rows);
        // the nearest store's area opens it, its 距您… button shows where it is
        View row = stores.recyclerView.findViewHolderForAdapterPosition(stores.adapter.getHeaderLayoutCount()).itemView;
        Screens.tap(row.findViewById(cn.rongcloud.im.R.id.layout_store));
        Intent shop = Screens.nextStarted();
        assertEquals(HomeActivity.class.getName(), shop.getComponent().getClassName());
        assertTrue(shop.getStringExtra("mShopParam").contains("hz1"));
        Screens.tap(row.findViewById(cn.rongcloud.im.R.id.tv_navigate));
        assertEquals("星河书店湖滨店", Screens.nextStarted().getStringExtra("mTitle"));
        // The brand's footer (getBrandLogoInfo) ends the list
        stores.recyclerView.scrollToPosition(stores.adapter.getItemCount() - 1);
        assertTrue("the brand's footer", HomeSteps.await(() -> Screens.texts(stores.recyclerView).containsAll(Arrays.asList("©2024 星河书店", "保留所有权利", "帮助&服务"))));
    }

    /** A member of 101 looks at another org's brand page (东城咖啡, org 102) from the brand directory; back on their org's home, 北京市 still lists their org's two stores. */
    @Test
    public void anotherOrgsBrandPageLeavesTheMembersOwnStores() {
        EnterpriseHomeFragment feed = openOrgHome();
        feed.menuIcon.performClick();
        Activity brands = Screens.start(Screens.nextStarted());
        RecyclerView list = brands.findViewById(com.pribevel.yunzhiniao.R.id.rv_brand);
        int listed = Server.store().brand.getAsJsonArray("brands").size();
        assertTrue("brands listed", HomeSteps.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == listed));
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        adapter.getOnItemClickListener().onItemClick(adapter, list, 2); // 东城咖啡, brand 202 of org 102
        AppStatusManager.setAppStatus(2); // as the launcher leaves it
        Activity page = Screens.start(Screens.nextStarted());
        String store = Server.store().shop.store("103").get("storeName").getAsString(); // the brand's store
        assertTrue(HomeSteps.await(() -> Screens.texts(page.getWindow().getDecorView()).contains(store)));
        page.finish();
        brands.finish();

        // 旗下机构, where the user allows location for the area panel (the device is in Beijing)
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AMapLocation fix = new AMapLocation("gps");
        fix.setLongitude(116.39);
        fix.setLatitude(39.9);
        LocationHelper.lastLocation = fix;
        AffiliatesActivity screen = openAffiliates(feed);
        AffiliatesDistributedFragment[] panel = new AffiliatesDistributedFragment[1];
        assertTrue("area panel", HomeSteps.await(() -> (panel[0] = panel(screen)) != null && panel[0].areaAdapter.getData().size() == 2));
        panel[0].areaAdapter.getOnItemClickListener().onItemClick(panel[0].areaAdapter, panel[0].recyclerView, 1); // 北京市
        AffiliatesStoreListActivity stores = (AffiliatesStoreListActivity) Screens.start(Screens.nextStarted());
        AffiliatesShopListFragment shown = (AffiliatesShopListFragment) stores.getSupportFragmentManager().findFragmentById(io.rong.recognizer.R.id.container_fragment);
        assertTrue("stores listed", HomeSteps.await(() -> shown.adapter.getData().size() == 2));
        List<?> rows = shown.adapter.getData();
        assertEquals(Arrays.asList("101", "102"), Arrays.asList(((AffiliatesShopBean) rows.get(0)).getStoreId(), ((AffiliatesShopBean) rows.get(1)).getStoreId()));
    }

    static JsonObject store(String id, String name, String location, String city) {
        JsonObject store = new JsonObject();
        store.addProperty("storeId", id);
        store.addProperty("storeName", name);
        store.addProperty("storeAddress", city + "中山路1号");
        store.addProperty("shopImage", "");
        store.addProperty("telephone", "0571-80000000");
        store.addProperty("location", location);
        store.addProperty("brandId", "201");
        store.addProperty("brandName", "星河书店");
        store.addProperty("orgId", "101");
        store.addProperty("provinceName", "浙江省");
        store.addProperty("cityName", city);
        return store;
    }

    static AffiliatesDistributedFragment panel(AffiliatesActivity screen) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AffiliatesDistributedFragment) {
                return (AffiliatesDistributedFragment) fragment;
            }
        }
        return null;
    }
}
