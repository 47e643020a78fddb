package com.garrario.module_shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_shop.ShopSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;



/** Search the store's goods by keyword (suggestions, results, history). */
@RunWith(RobolectricTestRunner.class)
public class ShopSearchActivityTest {

    static ShopSearchActivity open() {
        ShopSteps.signIn();
        return (ShopSearchActivity) ShopSteps.open(
                ARouter.getInstance().build("/shop/search").withObject("shopParam", ShopSteps.store()));
    }

    @Test
    public void typedKeywordSuggestsThenSearchesAndIsRemembered() {
        ShopSearchActivity screen = open();
        screen.searchEdit.setText("杯");
        ShopSteps.await(() -> screen.searchResultAdapter.getData().size() > 0);
        assertEquals(2, screen.searchResultAdapter.getData().size());
        assertEquals(View.VISIBLE, screen.resultList.getVisibility());

        screen.findViewById(io.rong.recognizer.R.id.tv_search).performClick();
        ShopSteps.await(() -> screen.adapter.getData().size() > 0);
        assertEquals(2, screen.adapter.getData().size());
        assertEquals(View.VISIBLE, screen.searchResultLayout.getVisibility());
        assertTrue(screen.recordsAdapter.dataList.contains("杯"));
    }

    @Test
    public void keywordWithNoGoodsShowsTheEmptyPanel() {
        ShopSearchActivity screen = open();
        screen.searchEdit.setText("没有的商品");
        // the typed text asks for suggestions too; their late answer would cover the empty panel
        assertTrue(ShopSteps.await(() -> screen.searchResultAdapter.getData().size() > 0));
        screen.findViewById(io.rong.recognizer.R.id.tv_search).performClick();
        ShopSteps.await(() -> screen.emptyLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.emptyLayout.getVisibility());
        assertEquals(View.GONE, screen.searchResultLayout.getVisibility());
    }

    /** The history the first search makes can be cleared at once. */
    @Test
    public void firstSearchOffersToClearItsHistory() {
        ShopSearchActivity screen = open();
        screen.searchEdit.setText("杯");
        screen.findViewById(io.rong.recognizer.R.id.tv_search).performClick();
        assertTrue(ShopSteps.await(() -> screen.recordsAdapter.dataList.contains("杯")));
        assertEquals(View.VISIBLE, screen.findViewById(com.pribevel.yunzhiniao.R.id.imageButton_clear).getVisibility());
    }
}
