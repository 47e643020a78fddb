package com.garrario.module_shop.activity;

import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_me.activity.MeSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.host.Screens;
import app.shop.member.MemberCardFragment;

/** Job 9: a shop's membership card shows the member's card. */
@RunWith(RobolectricTestRunner.class)
public class CardActivityTest {

    @Test
    public void memberCardShowsTheCardNumber() {
        MeSteps.signIn();
        ARouter.getInstance().build("/shop/card").withObject("parameter", ShopSteps.shop()).withInt("mode", 2).navigation();
        CardActivity page = (CardActivity) Screens.start(Screens.nextStarted());
        MemberCardFragment[] card = new MemberCardFragment[1];
        assertTrue(MeSteps.await(() -> page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MemberCardFragment).peek(f -> card[0] = (MemberCardFragment) f)
                .anyMatch(f -> ((MemberCardFragment) f).cardDetails != null)));
        assertTrue(MeSteps.await(() -> card[0].tvCardNo.getText().toString().contains("VIP000001")));
    }
}
