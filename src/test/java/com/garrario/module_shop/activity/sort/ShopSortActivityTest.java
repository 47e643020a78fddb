package com.garrario.module_shop.activity.sort;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_shop.ShopSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import app.host.Screens;

/** Issue 7 job 3: the shop's category tree, then a category's goods list. */
@RunWith(RobolectricTestRunner.class)
public class ShopSortActivityTest {

    /** Lays the list out and taps the row that shows the text. */
    static void tap(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        ArrayList<View> found = new ArrayList<>();
        list.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(text, 1, found.size());
        found.get(0).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void categoryTreeLeadsToTheCategoryGoods() {
        ShopSteps.signIn();
        ShopSortActivity screen = (ShopSortActivity) ShopSteps.open(
                ARouter.getInstance().build("/shop/sort").withObject("parameter", ShopSteps.store()));

        ShopSteps.await(() -> screen.firstSortRecyclerView.getAdapter() != null);
        assertEquals(2, screen.firstSortRecyclerView.getAdapter().getItemCount());
        tap(screen.firstSortRecyclerView, "家居");
        assertEquals(1, screen.secondSortRecyclerView.getAdapter().getItemCount());
        tap(screen.secondSortRecyclerView, "杯具");
        tap(screen.thirdSortRecyclerView, "杯具");
        Intent goods = Screens.nextStarted();
        assertNotNull(goods);
        assertEquals("com.garrario.module_shop.activity.sort.ShopSortGoodsActivity", goods.getComponent().getClassName());
    }
}
