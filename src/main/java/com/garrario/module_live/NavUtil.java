/*
 * Sends the user to the right screen for a live course, chosen by the course's status. navById
 * loads the course detail through the activity's LiveViewModel and passes its status and org to
 * navStatusById. Most statuses open a detail screen by route path. Status 4 chains three LiveData
 * lookups (token, then private key, then stream URL) and ends in a video web view. An empty key
 * opens the join-organization dialog from showJoin instead.
 */
package com.garrario.module_live;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.view.dialog.DialogUtils;
import com.garrario.module_live.entity.BroadcastDetailBean;
import com.garrario.module_live.vm.LiveViewModel;

import java.util.HashMap;

public class NavUtil {
    public static void navById(final String privateDomain, final FragmentActivity act, final String id) {
        // ViewModelProviders.of(act) is scoped to the activity, so navById and navStatusById share
        // one LiveViewModel. The observer is also tied to act's lifecycle.
        ViewModelProviders.of(act).get(LiveViewModel.class).liveBroadcastDetail(id).observe(act, new Observer<BroadcastDetailBean>() {
            @Override
            public void onChanged(BroadcastDetailBean broadcastDetailBean) {
                navStatusById(privateDomain, act, id, broadcastDetailBean.getStatusId(), broadcastDetailBean.getOrg());
            }
        });
    }

    public static void navStatusById(final String privateDomain, final FragmentActivity act, final String id, int statusId, String org) {
        // path stays empty only in the branches that return before navStrActivity is reached.
        String path = "";
        LiveViewModel liveViewModel = ViewModelProviders.of(act).get(LiveViewModel.class);
        switch (statusId) {
            case 1:
            case 2:
            case 3:
                path = "/live/soon_detail";
                break;
            case 4:
                // Each step observes the LiveData from the step before it, so the order is fixed.
                // The key lookup needs org and id, and the URL lookup needs both the key and the
                // token.
                liveViewModel.getLiveToken().observe(act, new Observer<String>() {
                    @Override
                    public void onChanged(String token) {
                        // An empty or null token ends the chain without any message to the user.
                        if (!TextUtils.isEmpty(token)) {
                            liveViewModel.getPrivateKey(privateDomain, id, org).observe(act, new Observer<String>() {
                                @Override
                                public void onChanged(String key) {
                                    // An empty key does not open the stream; it asks the user to
                                    // join the organization instead.
                                    if (TextUtils.isEmpty(key)) {
                                        showJoin(privateDomain, org);
                                    } else {
                                        liveViewModel.getLiveBroadcastUrl(org, id, key, token).observe(act, new Observer<String>() {
                                            @Override
                                            public void onChanged(String url) {
                                                RouterUtil.navigationVideoWebView(url, token);
                                            }
                                        });
                                    }
                                }
                            });
                        }
                    }
                });
                // Returns here because navigation for status 4 happens later, inside the
                // callbacks, not through navStrActivity.
                return;
            case 5:
            case 6:
                path = "/live/record_detail";
                break;
            // Any other status, such as 0 or 7, shows a toast and does not navigate.
            default:
                ToastUtils.showShort("无法查看");
                return;
        }
        // For example, statusId 5 opens "/live/record_detail" with id, privateDomain and org as
        // extras.
        RouterUtil.navStrActivity(path, id, privateDomain, org);
    }

    /**
     * The dialog is shown on whichever activity is on top, not a passed-in one. Only the confirm
     * action is given a callback, and it opens the join page with this org.
     */
    public static void showJoin(String privateDomain, String orgId) {
        final OrgParam param = new OrgParam();
        param.setPrivateDomain(privateDomain);
        param.setOrgId(orgId);
        DialogUtils.confirmCancelDialog(ActivityUtils.getTopActivity(), "", "您尚未加入该组织，需要完善资料", "马上完善", "我再想想", () -> {
            HashMap<String, Object> map = new HashMap<>();
            map.put("enter", "2");
            RouterUtil.navActivity("/home/enterprise_join", param.setMapParam(map));
        });
    }
}
