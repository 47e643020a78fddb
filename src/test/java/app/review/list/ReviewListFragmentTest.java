package app.review.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.garrario.module_base.entity.MyActivityReviewListBean;
import com.garrario.module_me.activity.MeSteps;
import com.garrario.module_me.activity.MyActActivity;
import com.garrario.module_sign.SignSteps;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.host.Screens;
import server.Server;

/** The reviews tab of my activities lists my review; deleting it removes it on the server. */
@RunWith(RobolectricTestRunner.class)
public class ReviewListFragmentTest {

    /** The seeded review 303: the tests share the server, each starts with it listed. */
    private static JsonObject review;

    /** Signs in, opens my activities and turns to the reviews tab, which lists my one review. */
    private static ReviewListFragment openReviews() {
        List<JsonObject> mine = Server.store().me.user("10001").activities;
        if (review == null) {
            review = mine.stream().filter(a -> "303".equals(a.get("id").getAsString())).findFirst().get();
        }
        // only the org of my review has my content: its answer is the last (and only) one the tab waits for
        mine.removeIf(a -> !"101".equals(a.get("orgId").getAsString()) || a == review);
        mine.add(review);
        MeSteps.signIn();
        MyActActivity page = (MyActActivity) Screens.start(MeSteps.route("/me/Act"));
        assertTrue(MeSteps.await(() -> page.pagerAdapter.getCount() == 2));
        ((ViewPager) page.findViewById(cn.rongcloud.im.R.id.container_viewpager)).setCurrentItem(1);
        ReviewListFragment reviews = (ReviewListFragment) page.pagerAdapter.getItem(1);
        assertEquals("1", reviews.type);
        assertTrue(MeSteps.await(() -> reviews.adapter.getData().size() == 1));
        assertEquals("303", ((MyActivityReviewListBean) reviews.adapter.getData().get(0)).getId());
        return reviews;
    }

    @Test
    public void deleteOneOfMyReviews() {
        ReviewListFragment reviews = openReviews();
        MeSteps.clickChild(reviews.adapter.getRecyclerView(), 0, com.pribevel.yunzhiniao.R.id.tv_act_delete);
        MeSteps.confirm();
        assertTrue(MeSteps.await(() -> reviews.adapter.getData().isEmpty()));
        assertTrue(Server.store().me.user("10001").activities.stream()
                .noneMatch(a -> "303".equals(a.get("id").getAsString())));
    }

    @Test
    public void aReviewAlreadyGoneStaysListedWithTheServersMessage() {
        ReviewListFragment reviews = openReviews();
        Server.store().me.user("10001").activities.removeIf(a -> "303".equals(a.get("id").getAsString()));
        MeSteps.clickChild(reviews.adapter.getRecyclerView(), 0, com.pribevel.yunzhiniao.R.id.tv_act_delete);
        MeSteps.confirm();
        assertTrue(MeSteps.await(() -> "内容不存在".equals(SignSteps.lastToast())));
        assertEquals(1, reviews.adapter.getData().size());
    }
}
