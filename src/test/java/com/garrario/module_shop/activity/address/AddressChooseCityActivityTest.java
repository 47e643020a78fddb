package com.garrario.module_shop.activity.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.amap.api.location.AMapLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import app.host.Screens;
import app.location.LocationHelper;

/** The indexed list of the local province asset, searched, then one picked; 当前定位 names the fix's city. */
@RunWith(RobolectricTestRunner.class)
public class AddressChooseCityActivityTest {

    private static AddressChooseCityActivity open() {
        Screens.awaitHttp();
        // AddressChooseActivity's "choose city" button starts it so, for a result
        return (AddressChooseCityActivity) Screens.start(new Intent(RuntimeEnvironment.getApplication(), AddressChooseCityActivity.class));
    }

    @Test
    public void searchAndPickACity() {
        AddressChooseCityActivity screen = open();
        assertEquals(11, screen.cityAdapter.getItemCount());
        assertEquals("B", screen.cities.get(0).letter);

        EditText search = screen.findViewById(com.pribevel.yunzhiniao.R.id.address_city_et);
        Screens.tap(search);
        search.setText("深圳");
        ShadowLooper.idleMainLooper();
        assertEquals(1, screen.cityAdapter.getItemCount());
        // the one match is the list's top row, where the pinned header's letter sits
        Screens.tap(screen.cityList.getChildAt(0).findViewById(com.pribevel.yunzhiniao.R.id.fast_title));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(screen).getResultCode());
        assertEquals("深圳市", Shadows.shadowOf(screen).getResultIntent().getStringExtra("city_name"));
    }

    @Test
    public void searchWithNoMatchShowsTheEmptyView() {
        AddressChooseCityActivity screen = open();
        ((EditText) screen.findViewById(com.pribevel.yunzhiniao.R.id.address_city_et)).setText("不存在");
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, screen.cityEmptyView.getVisibility());
        assertEquals(View.GONE, screen.cityList.getVisibility());
        // The empty view says so
        assertEquals(Arrays.asList("搜索结果为空"), Screens.texts(screen.cityEmptyView));
    }

    @Test
    public void currentCityIsTheFixsCity() {
        AMapLocation fix = new AMapLocation("gps"); // the phone's last fix, by 学府路 in 深圳's 南山区
        fix.setLatitude(22.5383);
        fix.setLongitude(113.9531);
        LocationHelper.lastLocation = fix;
        assertEquals("深圳市", open().currentCityText.getText().toString());
    }
}
