package com.garrario.module_me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_shop.ShopSteps;
import com.garrario.module_shop.activity.CollectSingleBrandActivity;
import com.garrario.module_shop.activity.ShopProductActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import app.footprint.collect.FootprintListFragment;
import com.garrario.module_base.entity.UserFootPrintInfo;
import app.host.Screens;
import server.Server;

/** Collected goods, grouped by shop; a shop opens its collected goods (from what the user favourited). */
@RunWith(RobolectricTestRunner.class)
public class CollectActivityTest {

    @Test
    public void collectedShopsListAndOpen() {
        MeSteps.signIn();
        // favourite two goods of brand 201 (星河书店) on their detail pages
        for (String productId : new String[]{"104", "106"}) {
            ShopProductActivity detail = (ShopProductActivity) ShopSteps.open(
                    ARouter.getInstance().build("/shop/details").withObject("parameter", ShopSteps.store().setId(productId)));
            assertTrue(MeSteps.await(() -> detail.presenter.product != null && detail.presenter.product.getStock() != null));
            detail.findViewById(com.pribevel.yunzhiniao.R.id.tv_to_pocket).performClick();
            assertTrue(MeSteps.await(() -> Server.store().shop.favoritesOf("10001").contains(productId)));
        }

        CollectActivity page = (CollectActivity) Screens.start(MeSteps.route("/me/Collect"));
        FootprintListFragment[] list = new FootprintListFragment[1];
        assertTrue(MeSteps.await(() -> page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FootprintListFragment).peek(f -> list[0] = (FootprintListFragment) f)
                .anyMatch(f -> ((FootprintListFragment) f).adapter.getData().size() == 1)));
        assertTrue(Screens.texts(list[0].adapter.getRecyclerView()).contains("星河书店"));
        MeSteps.clickChild(list[0].adapter.getRecyclerView(), 0, 0);
        Intent next = Screens.nextStarted();
        assertEquals(CollectSingleBrandActivity.class.getName(), next == null ? null : next.getComponent().getClassName());

        // the brand's favourites: the two goods, shown
        CollectSingleBrandActivity brand = (CollectSingleBrandActivity) Screens.start(next);
        assertTrue(MeSteps.await(() -> brand.adapter.getData().size() == 2));
        brand.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        brand.recyclerView.layout(0, 0, 1080, 1920);
        List<String> shown = Screens.texts(brand.getStatusView()).stream()
                .filter(t -> t.equals("运动短裤") || t.equals("保温杯")).collect(Collectors.toList());
        assertEquals(Arrays.asList("保温杯", "运动短裤"), shown);
    }

    @Test
    public void aCollectedGoodsOpensItsDetailsUnderTheBrandsName() {
        MeSteps.signIn();
        if (!Server.store().shop.favoritesOf("10001").contains("104")) {
            ShopProductActivity detail = (ShopProductActivity) ShopSteps.open(
                    ARouter.getInstance().build("/shop/details").withObject("parameter", ShopSteps.store().setId("104")));
            assertTrue(MeSteps.await(() -> detail.presenter.product != null && detail.presenter.product.getStock() != null));
            detail.findViewById(com.pribevel.yunzhiniao.R.id.tv_to_pocket).performClick();
            assertTrue(MeSteps.await(() -> Server.store().shop.favoritesOf("10001").contains("104")));
        }
        UserFootPrintInfo.DivideBean shop = new UserFootPrintInfo.DivideBean();
        shop.setBrandId("201");
        shop.setBrandName("星河书店");
        CollectSingleBrandActivity brand = (CollectSingleBrandActivity) ShopSteps.open(
                ARouter.getInstance().build("/shop/record_collect").withObject("parameter", shop));
        assertTrue(MeSteps.await(() -> brand.adapter.getData().size() > 0));

        MeSteps.clickChild(brand.recyclerView, 0, com.pribevel.yunzhiniao.R.id.layout_shop);
        Intent details = Screens.nextStarted();
        assertEquals(ShopProductActivity.class.getName(), details == null ? null : details.getComponent().getClassName());
        assertTrue(details.getStringExtra("parameter"), details.getStringExtra("parameter").contains("\"brandName\":\"星河书店\""));
        Server.store().shop.favoritesOf("10001").clear();
    }

    @Test
    public void deletingOneOfTwoGoodsShowsOnlyTheOther() {
        MeSteps.signIn();
        // favourite two goods of brand 201 (the other test here may have done so already)
        for (String productId : new String[]{"104", "106"}) {
            if (Server.store().shop.favoritesOf("10001").contains(productId)) {
                continue;
            }
            ShopProductActivity detail = (ShopProductActivity) ShopSteps.open(
                    ARouter.getInstance().build("/shop/details").withObject("parameter", ShopSteps.store().setId(productId)));
            assertTrue(MeSteps.await(() -> detail.presenter.product != null && detail.presenter.product.getStock() != null));
            detail.findViewById(com.pribevel.yunzhiniao.R.id.tv_to_pocket).performClick();
            assertTrue(MeSteps.await(() -> Server.store().shop.favoritesOf("10001").contains(productId)));
        }
        UserFootPrintInfo.DivideBean shop = new UserFootPrintInfo.DivideBean();
        shop.setBrandId("201");
        CollectSingleBrandActivity brand = (CollectSingleBrandActivity) ShopSteps.open(
                ARouter.getInstance().build("/shop/record_collect").withObject("parameter", shop));
        assertTrue(MeSteps.await(() -> brand.adapter.getData().size() == 2));

        // edit, pick the first of the two (保温杯), delete, confirm
        Screens.tap(brand.mRightTitle);
        MeSteps.clickChild(brand.recyclerView, 0, com.pribevel.yunzhiniao.R.id.layout_shop);
        Screens.tap(brand.findViewById(com.pribevel.yunzhiniao.R.id.btn_delete));
        MeSteps.confirm();
        assertTrue(MeSteps.await(() -> Server.store().shop.favoritesOf("10001").size() == 1));
        assertTrue(MeSteps.await(() -> brand.adapter.getData().size() == 1));

        brand.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        brand.recyclerView.layout(0, 0, 1080, 1920);
        List<String> shown = Screens.texts(brand.recyclerView).stream()
                .filter(t -> t.equals("运动短裤") || t.equals("保温杯")).collect(Collectors.toList());
        assertEquals(Arrays.asList("运动短裤"), shown);
        // leave no favourites behind for the other test here
        Server.store().shop.favoritesOf("10001").clear();
    }
}
