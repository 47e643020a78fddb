package app.nearby.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.garrario.module_shop.ShopSteps;
import com.pribevel.yunzhiniao.main.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import app.attrs.AppUtils;
import app.host.Screens;

/** Issue 7 job 1: enter a shop and browse its home page (tab 0 of /main/merge). */
@RunWith(RobolectricTestRunner.class)
public class ShopHomeFragmentTest {

    @Test
    public void enteringAShopShowsItsHomePage() {
        ShopSteps.signIn();
        AppUtils.openShopMerge(ShopSteps.store());
        Intent merge = Screens.nextStarted();
        assertEquals(HomeActivity.class.getName(), merge.getComponent().getClassName());
        HomeActivity home = (HomeActivity) Screens.start(merge);
        ShopHomeFragment shopHome = (ShopHomeFragment) home.presenter.fragments[0];
        ShopSteps.await(() -> shopHome.contentLoader != null && !shopHome.contentLoader.items.isEmpty());

        Set<String> rows = new HashSet<>();
        for (Object row : shopHome.contentLoader.items) {
            rows.add(row.getClass().getSimpleName());
        }
        // banners, categories, goods and topics, each as its own row type
        assertTrue(rows.toString(), rows.size() >= 3);
        assertTrue(rows.toString(), rows.contains("BinderCategoryBean"));
    }
}
