/*
 * Takes an organization's private domain as a String and opens the page that navPage's link type
 * names. The domain is first stored on org, and org is then passed whole to openActDetail for
 * types 1 and 2. The routes for types 3, 4, 5 and 8 get the domain as an argument, together with
 * shareTitle and navPage's org id. ShareCheckObserver creates one of these after each passed share
 * check and uses it to observe getOrgDomain2's result.
 */
package app.nav;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.attrs.AppUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_base.entity.NavPageBean;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.interfaces.service.ILiveService;

import androidx.fragment.app.FragmentActivity;

public final class LinkNavObserver implements Observer {
    public final OrgParam org;
    public final NavPageBean navPage;
    public final String shareTitle;
    public final FragmentActivity owner;

    public LinkNavObserver(OrgParam org, NavPageBean navPage, String shareTitle, FragmentActivity owner) {
        this.org = org;
        this.navPage = navPage;
        this.shareTitle = shareTitle;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object o) {
        String domain = (String)o;
        org.setPrivateDomain(domain);
        String linkType = navPage.getLinkType();
        // linkType must be non-null, because switching on a null String throws
        // NullPointerException; a value outside "1" to "8" opens nothing.
        switch (linkType) {
            case "1":
                // Types 1 and 2 differ only in the second argument, "0" or "1".
                AppUtils.openActDetail(org, "0");
                break;
            case "2":
                AppUtils.openActDetail(org, "1");
                break;
            case "3":
                AppUtils.navigateWithHostAndOrg("/publishnews/details", shareTitle, domain, navPage.getOrgId());
                break;
            case "4":
                AppUtils.openArticleDetail(shareTitle, "0", domain, navPage.getOrgId());
                break;
            case "5":
                AppUtils.navigateWithHostAndOrg("/publishziXu/details", shareTitle, domain, navPage.getOrgId());
                break;
            case "6":
                String liveResourcesId = navPage.getResourcesId();
                // The live type needs a non-empty resources id. The live service is then looked up
                // through its ARouter route and started on owner.
                if (!TextUtils.isEmpty(liveResourcesId)) {
                    ((ILiveService) ARouter.getInstance().build("/live/main_service").navigation())
                            .startLive(owner, domain, navPage.getOrgId(),  shareTitle);
                }
                break;
            case "7":
                String webResourcesId = navPage.getResourcesId();
                // The web type also needs a non-empty resources id, and opens the web view with
                // shareTitle.
                if (!TextUtils.isEmpty(webResourcesId)) {
                    AppUtils.openWebView(shareTitle);
                }
                break;
            case "8":
                AppUtils.navigateWithHostAndOrg("/live/video_detail", shareTitle, domain, navPage.getOrgId());
                break;
        }

    }
}
