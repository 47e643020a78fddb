package com.garrario.module_shop.activity.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.garrario.module_main.activity.WelcomeActivity;
import com.garrario.module_me.activity.MeSteps;
import com.google.gson.JsonObject;
import com.pribevel.yunzhiniao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;

import app.host.Screens;
import app.location.LocationHelper;
import server.Server;

/** The delivery addresses: one picked, one added through the place search, made the default and deleted. */
@RunWith(RobolectricTestRunner.class)
public class AddressManageActivityTest {

    private static AddressManageActivity open() {
        AddressManageActivity page = (AddressManageActivity) Screens.start(MeSteps.route("/shop/address_manage", "parameter", "-1"));
        assertTrue(MeSteps.await(() -> page.adapter.getData().size() >= 2));
        return page;
    }

    /** The list's row at the position, scrolled into the window as a finger's swipe does. */
    private static View row(AddressManageActivity page, int position) {
        page.recyclerView.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        return page.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row of the address of the name. */
    private static View row(AddressManageActivity page, String name) {
        for (int i = 0; i < page.adapter.getData().size(); i++) {
            if (name.equals(page.adapter.getData().get(i).getName())) {
                return row(page, i);
            }
        }
        throw new AssertionError("no address of " + name);
    }

    @Test
    public void addressesListAndAPickReturnsOne() {
        MeSteps.signIn();
        AddressManageActivity page = open();
        assertEquals(2, page.adapter.getData().size());
        Screens.tap(row(page, "张三").findViewById(R.id.iv_address_edit));
        assertTrue(page.isFinishing());
    }

    @Test
    public void anAddressIsAddedThroughThePlaceSearchInShenzhenMadeDefaultAndDeleted() {
        // the launcher, as each start of the app passes it, with the first run's terms accepted
        SPUtils.getInstance().put("first", true);
        Screens.start(new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class));
        MeSteps.signIn();
        // the phone is in 深圳 and the user has allowed location
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.5400);
        fix.setLongitude(113.9500);
        fix.setTime(System.currentTimeMillis());
        ShadowLocationManager phone = Shadows.shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
        phone.setLocationEnabled(true);
        phone.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        phone.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        AddressManageActivity page = open();

        Screens.tap(row(page, page.adapter.getData().size()).findViewById(R.id.btn_add));
        Intent toEditor = Screens.nextStarted();
        AddressCreateEditActivity editor = (AddressCreateEditActivity) Screens.start(toEditor);
        ((EditText) editor.findViewById(R.id.ed_user_name)).setText("赵六");
        ((EditText) editor.findViewById(R.id.ed_user_phone)).setText("13912345678");
        Screens.tap(editor.findViewById(R.id.ed_address));
        Intent toChooser = Screens.nextStarted();
        AddressChooseActivity chooser = (AddressChooseActivity) Screens.start(toChooser);
        ((EditText) chooser.findViewById(R.id.address_search_et)).setText("花园");
        assertTrue(MeSteps.await(() -> chooser.addressList.size() == 1));
        View place = chooser.recyclerView.getChildAt(0);
        assertTrue(Screens.texts(place).contains("科苑花园"));
        Screens.tap(place.findViewById(R.id.address_title));
        assertTrue(chooser.isFinishing());
        Shadows.shadowOf(editor).receiveResult(toChooser, Shadows.shadowOf(chooser).getResultCode(), Shadows.shadowOf(chooser).getResultIntent());
        assertEquals("广东省深圳市南山区科苑花园", editor.etAddress.getText().toString());
        ((EditText) editor.findViewById(R.id.ed_detail_address)).setText("3栋101");
        Screens.tap(editor.findViewById(R.id.btn_ok));
        assertTrue(MeSteps.await(editor::isFinishing));
        // the saved address goes back to where the list was opened from, and the list closes
        Shadows.shadowOf(page).receiveResult(toEditor, Shadows.shadowOf(editor).getResultCode(), Shadows.shadowOf(editor).getResultIntent());
        assertTrue(page.isFinishing());

        AddressManageActivity again = open();
        assertEquals(3, again.adapter.getData().size());
        // 设为默认地址 on the new address, then back on 张三's, which the other jobs take as the default
        for (String name : new String[]{"赵六", "张三"}) {
            View row = row(again, name);
            String id = again.adapter.getData().get(again.recyclerView.getChildAdapterPosition(row)).getAddressId();
            Screens.tap(row.findViewById(R.id.address_default_select_lin));
            // stored, and the list has taken the answer (the other rows no longer default, so 张三's row can be set again)
            assertTrue(MeSteps.await(() -> Server.store().shopOrders.address(id).get("defaultStatus").getAsInt() == 1
                    && again.adapter.getData().stream().allMatch(a -> id.equals(a.getAddressId()) || a.getDefaultStatus() == 0)));
        }
        Screens.tap(row(again, "赵六").findViewById(R.id.address_admim_delete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        Screens.tap(confirm.findViewById(io.rong.sight.R.id.tv_confirm));
        assertTrue(MeSteps.await(() -> again.adapter.getData().size() == 2));
    }

    /** After a refresh puts the new default first, tapping its 默认地址 leaves it the default. */
    @Test
    public void theDefaultRowAfterARefreshSetsNoOtherDefault() {
        MeSteps.signIn();
        AddressManageActivity page = open();
        String first = page.adapter.getData().get(0).getAddressId();
        String second = page.adapter.getData().get(1).getAddressId();
        Screens.tap(row(page, 1).findViewById(R.id.address_default_select_lin));
        assertTrue(MeSteps.await(() -> Server.store().shopOrders.address(second).get("defaultStatus").getAsInt() == 1
                && page.adapter.getData().get(0).getDefaultStatus() == 0));
        Screens.pull(page.refreshLayout);
        assertTrue(MeSteps.await(() -> second.equals(page.adapter.getData().get(0).getAddressId())));
        Screens.tap(row(page, 0).findViewById(R.id.address_default_select_lin));
        assertFalse(MeSteps.await(() -> Server.store().shopOrders.address(first).get("defaultStatus").getAsInt() == 1));
    }

    /** A place search with no match says so in the empty view. */
    @Test
    public void aPlaceSearchWithNoMatchSaysSo() {
        // the launcher, with the first run's terms accepted, lets the place search start
        SPUtils.getInstance().put("first", true);
        Screens.start(new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class));
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AddressChooseActivity chooser = (AddressChooseActivity) Screens.start(
                new Intent(RuntimeEnvironment.getApplication(), AddressChooseActivity.class));
        Screens.tap(chooser.searchEditText);
        chooser.searchEditText.setText("不存在的地方");
        assertTrue(MeSteps.await(() -> chooser.emptyView.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, chooser.recyclerView.getVisibility());
        assertEquals(Arrays.asList("搜索结果为空"), Screens.texts(chooser.emptyView));
    }

    /** With no location fix yet, a place search lists its match. */
    @Test
    public void aPlaceSearchBeforeAnyFixListsItsMatch() {
        SPUtils.getInstance().put("first", true);
        Screens.start(new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class));
        LocationHelper.lastLocation = null;
        AddressChooseActivity chooser = (AddressChooseActivity) Screens.start(
                new Intent(RuntimeEnvironment.getApplication(), AddressChooseActivity.class));
        Screens.tap(chooser.searchEditText);
        chooser.searchEditText.setText("花园");
        assertTrue(MeSteps.await(() -> chooser.addressList.size() == 1));
    }

    /** A save refused at the limit of 20 addresses goes through when tapped again once one is gone. */
    @Test
    public void aRefusedSaveGoesThroughWhenTappedAgain() {
        SPUtils.getInstance().put("first", true);
        Screens.start(new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class));
        MeSteps.signIn();
        AddressManageActivity page = open();
        List<JsonObject> addresses = Server.store().shopOrders.addresses;
        while (Server.store().shopOrders.addressesOf("10001").size() < 20) {
            JsonObject more = addresses.get(1).deepCopy();
            more.addProperty("addressId", "more" + addresses.size());
            addresses.add(more);
        }
        Screens.tap(row(page, page.adapter.getData().size()).findViewById(R.id.btn_add));
        Intent toEditor = Screens.nextStarted();
        AddressCreateEditActivity editor = (AddressCreateEditActivity) Screens.start(toEditor);
        ((EditText) editor.findViewById(R.id.ed_user_name)).setText("赵六");
        ((EditText) editor.findViewById(R.id.ed_user_phone)).setText("13912345678");
        Screens.tap(editor.findViewById(R.id.ed_address));
        Intent toChooser = Screens.nextStarted();
        AddressChooseActivity chooser = (AddressChooseActivity) Screens.start(toChooser);
        chooser.searchEditText.setText("花园");
        assertTrue(MeSteps.await(() -> chooser.addressList.size() == 1));
        Screens.tap(chooser.recyclerView.getChildAt(0).findViewById(R.id.address_title));
        Shadows.shadowOf(editor).receiveResult(toChooser, Shadows.shadowOf(chooser).getResultCode(), Shadows.shadowOf(chooser).getResultIntent());
        ((EditText) editor.findViewById(R.id.ed_detail_address)).setText("3栋101");
        Screens.tap(editor.findViewById(R.id.btn_ok));
        assertFalse(MeSteps.await(editor::isFinishing));
        addresses.removeIf(a -> a.get("addressId").getAsString().startsWith("more"));
        Screens.tap(editor.findViewById(R.id.btn_ok));
        assertTrue(MeSteps.await(editor::isFinishing));
        assertTrue(addresses.removeIf(a -> "赵六".equals(a.get("name").getAsString())));
    }
}
