package com.garrario.module_shop.activity.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.garrario.module_me.activity.MeSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.host.Screens;

/** Job 8: the delivery addresses; the add button opens the editor. */
@RunWith(RobolectricTestRunner.class)
public class AddressManageActivityTest {

    @Test
    public void addressesListAndAddOpensTheEditor() {
        MeSteps.signIn();
        AddressManageActivity page = (AddressManageActivity) Screens.start(MeSteps.route("/shop/address_manage", "parameter", "-1"));
        assertTrue(MeSteps.await(() -> page.adapter.getData().size() == 2));
        assertTrue(Screens.texts(page.recyclerView).contains("张三"));
        page.rightClickL();
        Intent next = Screens.nextStarted();
        assertEquals(AddressCreateEditActivity.class.getName(), next.getComponent().getClassName());
    }
}
