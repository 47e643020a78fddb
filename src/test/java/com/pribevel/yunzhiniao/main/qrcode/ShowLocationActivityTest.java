package com.pribevel.yunzhiniao.main.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;

import com.pribevel.yunzhiniao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.host.Screens;

/** A location on a map, then navigation in an installed map app. */
@RunWith(RobolectricTestRunner.class)
public class ShowLocationActivityTest {

    static ShowLocationActivity open() {
        Screens.awaitHttp();
        return (ShowLocationActivity) Screens.start(new Intent(RuntimeEnvironment.getApplication(), ShowLocationActivity.class)
                .putExtra("mLat", 39.909).putExtra("mLong", 116.397)
                .putExtra("mTitle", "测试品牌旗舰店").putExtra("address", "测试路1号"));
    }

    @Test
    public void showsThePlaceAndNavigatesWithAnInstalledMapApp() {
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        ShowLocationActivity screen = open();
        List<String> texts = Screens.texts(screen.getWindow().getDecorView());
        assertTrue(texts.contains("测试品牌旗舰店"));
        assertTrue(texts.contains("测试路1号"));

        screen.findViewById(R.id.iv_address_nav).performClick();
        assertNotNull(screen.navDialog);
        new app.qrcode.ui.MapNavigator(screen).onItemSelected(0, "高德地图");
        Intent nav = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", nav.getPackage());
        assertTrue(nav.getData().toString().startsWith("amapuri://route/plan/?sid=&sname=&did=&dlat=39.909&dlon=116.397&dname="
                + android.net.Uri.encode("测试品牌旗舰店")));
    }

    @Test
    public void withoutAMapAppAsksToInstallOne() {
        ShowLocationActivity screen = open();
        screen.findViewById(R.id.iv_address_nav).performClick();
        assertTrue(Screens.texts(ShadowToast.getLatestToast().getView()).contains(screen.getString(R.string.please_install_navigation_app)));
        assertEquals(null, screen.navDialog);
    }

    /** A place sent without its address gets the nearest known one's; the locate button moves to the phone's fix. */
    @Test
    public void looksUpTheAddressAndMovesToThePhonesFix() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(22.5383);
        fix.setLongitude(113.9531);
        fix.setTime(System.currentTimeMillis());
        ShadowLocationManager phone = Shadows.shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
        phone.setLocationEnabled(true);
        phone.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        phone.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
        Screens.awaitHttp();
        ShowLocationActivity screen = (ShowLocationActivity) Screens.start(new Intent(RuntimeEnvironment.getApplication(), ShowLocationActivity.class)
                .putExtra("mLat", 22.5396).putExtra("mLong", 113.9477).putExtra("mTitle", "茶餐厅"));
        assertTrue(Screens.texts(screen.getWindow().getDecorView()).contains("广东省深圳市南山区科技南路21号"));

        screen.findViewById(R.id.ibShowLocation).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(113.9531, screen.tencentMap.getMapCenter().getLongitude(), 1e-9);
        assertEquals(22.5383, screen.marker.getPosition().getLatitude(), 1e-9);
    }

    /** A place over 1 km from every known one gets no address. */
    @Test
    public void leavesTheAddressEmptyFarFromEveryKnownPlace() {
        Screens.awaitHttp();
        ShowLocationActivity screen = (ShowLocationActivity) Screens.start(new Intent(RuntimeEnvironment.getApplication(), ShowLocationActivity.class)
                .putExtra("mLat", 29.65).putExtra("mLong", 91.13).putExtra("mTitle", "布达拉宫广场"));
        assertEquals("", screen.addressText.getText().toString());
    }
}
