package app.nearby.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocation;
import com.pribevel.yunzhiniao.R;
import com.pribevel.yunzhiniao.main.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.home.HomeSteps;
import app.host.Screens;
import app.location.LocationHelper;

/** Issue 7 job 2: the nearby tab lists the brand's stores; picking one makes it the shop of tab 0. */
@RunWith(RobolectricTestRunner.class)
public class NearbyStoreFragmentTest {

    @Test
    public void nearbyTabListsStoresAndPickingOneSwitchesTheShop() {
        // The device has a location fix and the user has allowed location.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AMapLocation fix = new AMapLocation("gps");
        fix.setLongitude(116.4);
        fix.setLatitude(39.91);
        LocationHelper.lastLocation = fix;
        HomeSteps.guideToOrg("101");
        HomeActivity home = (HomeActivity) Screens.start(HomeSteps.signInToLanding());
        home.findViewById(R.id.rb_nearby).performClick();
        NearbyContainerFragment container = (NearbyContainerFragment) home.presenter.fragments[2];
        ViewPager tabs = (ViewPager) container.findViewCompat(cn.rongcloud.im.R.id.container_viewpager);
        NearbyStoreFragment nearby = (NearbyStoreFragment) ((com.xuexiang.xui.adapter.FragmentAdapter<?>) tabs.getAdapter()).getItem(0);
        assertTrue("brand pages", HomeSteps.await(() -> nearby.controller.pagerAdapter != null && nearby.controller.pagerAdapter.getCount() == 1));
        NearbyStoreListFragment stores = nearby.controller.pagerAdapter.getItem(0);
        assertTrue("stores", HomeSteps.await(() -> stores.storeAdapter != null && stores.storeAdapter.getData().size() == 2));
        assertEquals("测试品牌二店", stores.storeAdapter.getData().get(1).getStoreName());

        stores.recyclerView.measure(0, 0);
        stores.recyclerView.layout(0, 0, 1080, 1920);
        stores.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(cn.rongcloud.im.R.id.layout_store).performClick();
        Intent merge = Screens.nextStarted();
        assertEquals(HomeActivity.class.getName(), merge.getComponent().getClassName());
        HomeActivity switched = (HomeActivity) Screens.start(merge);
        switched.findViewById(R.id.rb_home).performClick();
        ShopHomeFragment shop = (ShopHomeFragment) switched.presenter.fragments[0];
        assertTrue("switched shop", HomeSteps.await(() -> "测试品牌二店".equals(shop.headerHolder.shopNameView.getText().toString())));
    }
}
