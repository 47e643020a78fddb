package app.nearby.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garrario.module_shop.entity.home.BinderCategoryBean;
import com.garrario.module_shop.entity.home.HomeTopicBean;
import com.garrario.module_shop.entity.home.HomeVipMemberBean;
import com.pribevel.yunzhiniao.R;
import com.pribevel.yunzhiniao.main.HomeActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.home.HomeSteps;
import app.host.Screens;
import shop.ui.binder.HomeBannerTopicItem;

/** Issue 7 job 1: tab 0 of /main/merge shows the shop's home page from the server's store (issue 21 job 1: laid out at phone size). */
@RunWith(RobolectricTestRunner.class)
public class ShopHomeFragmentTest {

    private static boolean has(List<?> rows, Class<?> type) {
        return rows.stream().anyMatch(type::isInstance);
    }

    @Test
    public void shopTabShowsStoreBannersMemberCategoriesAndTopics() {
        HomeSteps.guideToOrg("101");
        HomeActivity home = (HomeActivity) Screens.start(HomeSteps.signInToLanding());
        home.findViewById(R.id.rb_home).performClick();
        ShopHomeFragment shop = (ShopHomeFragment) home.presenter.fragments[0];
        assertTrue("home rows", HomeSteps.await(() -> !shop.contentLoader.items.isEmpty()));
        assertEquals("星河书店旗舰店", shop.headerHolder.shopNameView.getText().toString());
        List<Object> rows = shop.contentLoader.items;
        assertTrue(has(rows, HomeBannerTopicItem.class));
        assertTrue(has(rows, HomeVipMemberBean.class));
        assertTrue(has(rows, BinderCategoryBean.class));
        HomeTopicBean topic = (HomeTopicBean) rows.stream().filter(HomeTopicBean.class::isInstance).findFirst().get();
        assertEquals("夏日上新", topic.getTitle());
        assertEquals(rows.size(), shop.contentLoader.adapter.getData().size());

        // Issue 21 job 1: a phone-sized layout scrolled to the topic row lays out the topic's banner pages
        RecyclerView list = shop.recyclerView;
        list.scrollToPosition(rows.indexOf(topic));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        Banner banner = list.findViewHolderForAdapterPosition(rows.indexOf(topic)).itemView.findViewById(R.id.banner);
        assertTrue("topic banner page laid out", banner.getViewPager2().getChildAt(0) instanceof RecyclerView
                && ((RecyclerView) banner.getViewPager2().getChildAt(0)).getChildCount() > 0);

        // Issue 28 job 4: tapping the topic's banner opens the topic's detail with its goods
        ((RecyclerView) banner.getViewPager2().getChildAt(0)).getChildAt(0).performClick();
        android.content.Intent next = Screens.nextStarted();
        assertEquals("t1", next.getStringExtra("mTopicId"));
        android.app.Activity detail = Screens.start(next);
        assertTrue(HomeSteps.await(() -> Screens.texts(detail.getWindow().getDecorView()).contains("休闲衬衫")));
    }
}
