package app.home.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garrario.module_base.entity.home.HorizontalKingListBean;
import com.garrario.module_sign.SignSteps;
import com.google.gson.JsonObject;
import com.pribevel.yunzhiniao.R;
import com.pribevel.yunzhiniao.main.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.home.HomeSteps;
import app.host.Screens;
import app.org.UserSession;
import server.Server;

/** The org home's "邀请好友" tile makes the org's invitation landing page and shares it to WeChat. */
@RunWith(RobolectricTestRunner.class)
public class OrgInviteTest {

    @Test
    public void inviteTileMakesTheOrgsLandingPageAndShares() {
        HomeSteps.guideToOrg("101");
        HomeActivity home = (HomeActivity) Screens.start(HomeSteps.signInToLanding());
        EnterpriseHomeFragment feed = (EnterpriseHomeFragment) home.presenter.fragments[1];
        assertTrue("feed loaded", HomeSteps.await(() -> feed.presenter.enterpriseHome != null
                && UserSession.getInstance().userInfo != null));
        RecyclerView kings = feed.findViewCompat(R.id.recycler_king_kong);
        kings.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        kings.layout(0, 0, 1080, kings.getMeasuredHeight());
        int invite = -1;
        for (int i = 0; i < feed.presenter.kingView.getData().size(); i++) {
            if ("邀请好友".equals(((HorizontalKingListBean) feed.presenter.kingView.getData().get(i)).getName())) {
                invite = i;
            }
        }
        List<String> before = new ArrayList<>(Server.store().publish.sharePages.keySet());

        kings.findViewHolderForAdapterPosition(invite).itemView.performClick();

        assertTrue("landing page made", HomeSteps.await(() -> Server.store().publish.sharePages.size() == before.size() + 1));
        JsonObject page = null;
        for (JsonObject p : Server.store().publish.sharePages.values()) {
            page = p;
        }
        assertEquals(22, page.get("bizType").getAsInt());
        assertEquals(101, page.get("refId").getAsInt());
        assertEquals("10001", page.get("userId").getAsString());
        assertTrue(page.get("content").getAsString().contains("星河文化协会"));
        // no WeChat on this device: the share ends with the failure toast
        String fail = home.getString(cn.rongcloud.im.R.string.share_fail);
        assertTrue(HomeSteps.await(() -> fail.equals(SignSteps.lastToast())));
    }
}
