package app.nearby.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocation;
import com.google.gson.JsonObject;
import com.pribevel.yunzhiniao.R;
import com.pribevel.yunzhiniao.main.HomeActivity;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import app.home.HomeSteps;
import app.host.Screens;
import app.location.LocationHelper;
import server.Server;

/** The nearby tab lists the brand's stores; picking one makes it the shop of tab 0. */
@RunWith(RobolectricTestRunner.class)
public class NearbyStoreFragmentTest {

    /** The device has a location fix there and the user has allowed location; the nearby tab of org 101 lists its brand pages. */
    static NearbyStoreFragment openNearby(double longitude, double latitude) {
        standAt(longitude, latitude);
        HomeSteps.guideToOrg("101");
        HomeActivity home = (HomeActivity) Screens.start(HomeSteps.signInToLanding());
        home.findViewById(R.id.rb_nearby).performClick();
        NearbyContainerFragment container = (NearbyContainerFragment) home.presenter.fragments[2];
        ViewPager tabs = (ViewPager) container.findViewCompat(cn.rongcloud.im.R.id.container_viewpager);
        return (NearbyStoreFragment) ((com.xuexiang.xui.adapter.FragmentAdapter<?>) tabs.getAdapter()).getItem(0);
    }

    /** The device has a location fix there and the user has allowed location. */
    private static void standAt(double longitude, double latitude) {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AMapLocation fix = new AMapLocation("gps");
        fix.setLongitude(longitude);
        fix.setLatitude(latitude);
        LocationHelper.lastLocation = fix;
    }

    @Test
    public void nearbyTabListsStoresAndPickingOneSwitchesTheShop() {
        NearbyStoreFragment nearby = openNearby(116.4, 39.91);
        // the org's two brands: 星河书店 and 星河画廊
        assertTrue("brand pages", HomeSteps.await(() -> nearby.controller.pagerAdapter != null && nearby.controller.pagerAdapter.getCount() == 2));
        NearbyStoreListFragment stores = nearby.controller.pagerAdapter.getItem(0);
        assertTrue("stores", HomeSteps.await(() -> stores.storeAdapter != null && stores.storeAdapter.getData().size() == 2));
        assertEquals("星河书店王府井店", stores.storeAdapter.getData().get(1).getStoreName());

        stores.recyclerView.measure(0, 0);
        stores.recyclerView.layout(0, 0, 1080, 1920);
        // a finger on the store's name picks it
        Screens.tap(stores.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(cn.rongcloud.im.R.id.tv_store_name));
        Intent merge = Screens.nextStarted();
        assertEquals(HomeActivity.class.getName(), merge.getComponent().getClassName());
        // the shell is singleTask: Android hands the intent to the living one
        HomeActivity switched = (HomeActivity) nearby.getActivity();
        switched.onNewIntent(merge);
        assertTrue(HomeSteps.await(switched.presenter::isPrivateDomainReady));
        switched.findViewById(R.id.rb_home).performClick();
        ShopHomeFragment shop = (ShopHomeFragment) switched.presenter.fragments[0];
        assertTrue("switched shop", HomeSteps.await(() -> "星河书店王府井店".equals(shop.headerHolder.shopNameView.getText().toString())));
    }

    /** After another brand's store is picked twice, 附近 lists stores and 探索 shows the org's home. */
    @Test
    public void afterTwoStoreSwitchesNearbyListsStoresAndExploreShowsTheOrgHome() {
        NearbyStoreFragment first = openNearby(116.4, 39.91);
        assertTrue("nearby tab", HomeSteps.await(() -> first.getActivity() != null));
        HomeActivity home = (HomeActivity) first.getActivity();
        pick(home, 1, "星河画廊湖滨店");
        pick(home, 0, "星河书店旗舰店");
        Screens.tap(home.rbNearby);
        assertTrue("stores", HomeSteps.await(() -> shown(home).contains("星河书店王府井店")));
        Screens.tap(home.rbExplore);
        assertTrue("org home", HomeSteps.await(() -> shown(home).contains("会费缴纳通知")));
    }

    /** A pull on 附近门店 reloads it and its header goes; a brand tile then still turns to its brand's page. */
    @Test
    public void pullOnNearbyEndsAndItsBrandTilesStillTurnThePages() {
        standAt(116.4, 39.91);
        HomeSteps.guideToOrg("101");
        HomeActivity home = (HomeActivity) Screens.start(HomeSteps.signInToLanding());
        Screens.tap(home.rbNearby);
        ViewPager tabs = (ViewPager) ((NearbyContainerFragment) home.presenter.fragments[2]).findViewCompat(cn.rongcloud.im.R.id.container_viewpager);
        NearbyStoreFragment nearby = (NearbyStoreFragment) ((com.xuexiang.xui.adapter.FragmentAdapter<?>) tabs.getAdapter()).getItem(0);
        assertTrue("brand pages", HomeSteps.await(() -> nearby.controller != null && nearby.controller.pagerAdapter != null
                && nearby.controller.pagerAdapter.getCount() == 2));
        Object banner = nearby.banner.getAdapter();
        Screens.pull(nearby.refreshLayout);
        HomeSteps.await(() -> nearby.banner.getAdapter() != banner && nearby.refreshLayout.getState() == RefreshState.None);
        assertTrue("the pull reloads the banner", nearby.banner.getAdapter() != banner);
        assertEquals("the pull's header goes", RefreshState.None, nearby.refreshLayout.getState());
        shown(home); // the brand tiles come into the laid-out window
        Screens.tap(nearby.brandRecycler.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("星河画廊's page", 1, nearby.brandPager.getCurrentItem());
    }

    /** On the nearby tab: the brand's tile, then its store's row; the singleTask shell takes the store. */
    private static void pick(HomeActivity home, int brand, String storeName) {
        Screens.tap(home.rbNearby);
        NearbyContainerFragment container = (NearbyContainerFragment) home.presenter.fragments[2];
        ViewPager tabs = (ViewPager) container.findViewCompat(cn.rongcloud.im.R.id.container_viewpager);
        NearbyStoreFragment nearby = (NearbyStoreFragment) ((com.xuexiang.xui.adapter.FragmentAdapter<?>) tabs.getAdapter()).getItem(0);
        assertTrue("brand pages", HomeSteps.await(() -> nearby.controller != null && nearby.controller.pagerAdapter != null
                && nearby.controller.pagerAdapter.getCount() == 2));
        shown(home); // the brand tiles come into the laid-out window
        Screens.tap(nearby.brandRecycler.findViewHolderForAdapterPosition(brand).itemView);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the brand's page scrolls in
        NearbyStoreListFragment stores = nearby.controller.pagerAdapter.getItem(brand);
        assertTrue(storeName, HomeSteps.await(() -> shown(home).contains(storeName)));
        int row = stores.storeAdapter.getData().stream().map(s -> s.getStoreName()).collect(Collectors.toList()).indexOf(storeName);
        Screens.tap(stores.recyclerView.findViewHolderForAdapterPosition(row).itemView.findViewById(cn.rongcloud.im.R.id.tv_store_name));
        home.onNewIntent(Screens.nextStarted());
    }

    /** The texts the shell's window shows, laid out and drawn (a frame) at phone size. */
    private static List<String> shown(HomeActivity home) {
        View root = home.getWindow().getDecorView();
        float dp = root.getResources().getDisplayMetrics().density;
        root.measure(View.MeasureSpec.makeMeasureSpec(Math.round(360 * dp), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(Math.round(640 * dp), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        return Screens.texts(root);
    }

    /** The org's brands only, and each store's distance from where the user stands. */
    @Test
    public void storesShowTheirDistanceFromTheUserAndOnlyTheOrgsBrands() {
        // a brand of another org (102), with a store of its own
        JsonObject brand = new JsonObject();
        brand.addProperty("brandId", "b2");
        brand.addProperty("orgId", "102");
        brand.addProperty("brandName", "东城咖啡");
        brand.addProperty("brandLogo", "");
        Server.store().shop.brands.add(brand);
        JsonObject store = new JsonObject();
        store.addProperty("storeId", "s-dc");
        store.addProperty("storeName", "东城咖啡总店");
        store.addProperty("location", "116.398,39.918");
        store.addProperty("brandId", "b2");
        store.addProperty("orgId", "102");
        store.addProperty("rootOrgId", "102");
        Server.store().shop.stores.add(store);

        NearbyStoreFragment nearby = openNearby(116.397, 39.919);
        assertTrue("brand pages", HomeSteps.await(() -> nearby.controller.pagerAdapter != null && nearby.controller.pagerAdapter.getCount() > 0));
        assertEquals(2, nearby.controller.pagerAdapter.getCount());
        NearbyStoreListFragment stores = nearby.controller.pagerAdapter.getItem(0);
        assertTrue("stores", HomeSteps.await(() -> stores.storeAdapter != null && stores.storeAdapter.getData().size() == 2));
        // 1.1 km to the first store, 853 m to the second
        List<String> distances = Arrays.asList("距您1.1km", "距您853.0m");
        assertTrue("distances", HomeSteps.await(() -> {
            stores.recyclerView.measure(0, 0);
            stores.recyclerView.layout(0, 0, 1080, 1920);
            return Screens.texts(stores.recyclerView).containsAll(distances);
        }));
    }

    /**
     * On 附近门店 the banner's picture fills the banner and each store row's picture
     * has its fixed height, the placeholder shape at that size and a served picture loaded whole (not 1 px).
     */
    @Test
    public void nearbyBannerAndStorePicturesShowAtTheirPlacesSize() {
        String picture = Server.baseUrl() + "/files/launch_ad.png";
        // the nearby banner is the brand's topic's cover; the flagship store has a picture, 王府井店 none
        Server.store().shop.topics.get("t1").addProperty("coverPicPath", picture);
        Server.store().shop.store("101").addProperty("shopImage", picture);
        standAt(116.4, 39.91);
        HomeSteps.guideToOrg("101");
        HomeActivity home = (HomeActivity) Screens.start(HomeSteps.signInToLanding());
        Screens.tap(home.rbNearby);
        NearbyContainerFragment container = (NearbyContainerFragment) home.presenter.fragments[2];
        ViewPager tabs = (ViewPager) container.findViewCompat(cn.rongcloud.im.R.id.container_viewpager);
        NearbyStoreFragment nearby = (NearbyStoreFragment) ((com.xuexiang.xui.adapter.FragmentAdapter<?>) tabs.getAdapter()).getItem(0);
        assertTrue("brand pages", HomeSteps.await(() -> nearby.controller != null && nearby.controller.pagerAdapter != null
                && nearby.controller.pagerAdapter.getCount() == 2));
        NearbyStoreListFragment stores = nearby.controller.pagerAdapter.getItem(0);
        assertTrue("stores", HomeSteps.await(() -> stores.storeAdapter != null && stores.storeAdapter.getData().size() == 2));
        int served = stores.storeAdapter.getData().stream().map(s -> s.getStoreId()).collect(Collectors.toList()).indexOf("101");
        // the served pictures have come (a bitmap in the banner's page and in the flagship's row)
        assertTrue("pictures loaded", HomeSteps.await(() -> {
            shown(home);
            RecyclerView.ViewHolder row = stores.recyclerView.findViewHolderForAdapterPosition(served);
            return bannerPictures(nearby).stream().allMatch(p -> p.getDrawable() instanceof BitmapDrawable)
                    && !bannerPictures(nearby).isEmpty() && row != null
                    && ((ImageView) row.itemView.findViewById(cn.rongcloud.im.R.id.iv_store_img)).getDrawable() instanceof BitmapDrawable;
        }));
        shown(home);
        Rect banner = onScreen(nearby.banner);
        for (ImageView page : bannerPictures(nearby)) {
            assertEquals("the banner's picture fills the banner", banner, onScreen(page));
            Bitmap bitmap = ((BitmapDrawable) page.getDrawable()).getBitmap();
            assertTrue("served banner picture " + bitmap.getWidth() + "x" + bitmap.getHeight() + " in " + banner,
                    bitmap.getHeight() > 10);
        }
        int storeHeight = Math.round(120 * home.getResources().getDisplayMetrics().density);
        for (int i = 0; i < 2; i++) {
            ImageView store = stores.recyclerView.findViewHolderForAdapterPosition(i).itemView.findViewById(cn.rongcloud.im.R.id.iv_store_img);
            String name = stores.storeAdapter.getData().get(i).getStoreName();
            assertTrue(name + "'s picture shows", store.isShown() && store.getDrawable() != null);
            assertEquals(name + "'s picture height", storeHeight, store.getHeight());
            if (i == served) {
                Bitmap bitmap = ((BitmapDrawable) store.getDrawable()).getBitmap();
                assertTrue("served store picture " + bitmap.getWidth() + "x" + bitmap.getHeight(), bitmap.getHeight() > 10);
            } else {
                // the placeholder, a shape with no size, drawn over the whole picture
                assertEquals(name + "'s placeholder", new Rect(0, 0, store.getWidth(), storeHeight), store.getDrawable().getBounds());
            }
        }
    }

    /** The banner's picture pages now within the banner's bounds on screen. */
    private static List<ImageView> bannerPictures(NearbyStoreFragment nearby) {
        List<ImageView> out = new ArrayList<>();
        collect(nearby.banner, cn.rongcloud.im.R.id.image_bg, out);
        Rect banner = onScreen(nearby.banner);
        out.removeIf(p -> !p.isShown() || !Rect.intersects(banner, onScreen(p)));
        return out;
    }

    private static void collect(View view, int id, List<ImageView> out) {
        if (view.getId() == id && view instanceof ImageView) {
            out.add((ImageView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }

    private static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }
}
