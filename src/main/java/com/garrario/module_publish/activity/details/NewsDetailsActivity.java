/*
 * Shows one news item in a web view and lets the user share or hide it. initData asks the view
 * model for the item by parameter, and the observer set in dataObserver passes each result to
 * showNewsDetail, which fills the header, loads the HTML body and then appends an org footer. A
 * right click in the title bar starts sharing once an item is loaded. Sharing first needs an org
 * id, taken from the orgId extra or matched from the host, then asks for landing info and opens a
 * share dialog whose dislike action hides the item and closes the screen. The activity's pause,
 * resume and destroy events are forwarded to AgentWeb.
 */
package com.garrario.module_publish.activity.details;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.just.agentweb.AgentWeb;
import com.garrario.module_base.base.AbsLifecycleActivity;
import com.garrario.module_base.base.PublishFileViewModel;
import com.garrario.module_base.config.URL;
import com.garrario.module_base.database.DislikeDao;
import com.garrario.module_base.entity.NavPageBean;
import com.garrario.module_base.entity.OrgFootBean;
import com.garrario.module_base.entity.SharePageBean;
import com.garrario.module_base.entity.main.DislikeInfo;
import com.garrario.module_base.entity.main.IpDomainBean;
import com.garrario.module_base.entity.main.UserOrgList;
import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_base.util.bussiness.WebUtils;
import com.garrario.module_base.view.AddFooter;
import com.garrario.module_base.view.dialog.DialogUtils;
import com.garrario.module_base.view.dialog.DislikeCallback;
import com.garrario.module_publish.R;
import com.garrario.module_publish.entity.NewsInfoBean;
import com.garrario.module_publish.vm.DetailsViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reached through this route; parameter, host and orgId are filled from intent extras of the same
 * names, and any of them may be null.
 */
// Route "/publishnews/details" belongs to CompanyNewsDetailsActivity, the main version of this screen.
public class NewsDetailsActivity extends AbsLifecycleActivity<DetailsViewModel> {

    /**
     * Created in initContentView; onPause and onResume use it without a null check, so it must
     * exist before either runs.
     */
    private AgentWeb mAgentWeb;
    @Autowired
    String parameter;

    @Autowired
    String host;
    @Autowired
    String orgId;

    private TextView mTvDetailsSource;
    private TextView mTvDetailsTitle;
    private NewsInfoBean mNewsInfoBean;
    LinearLayout linearLayout;
    /**
     * Set when a share starts and cleared only when landing info arrives, so repeated taps in
     * between are ignored.
     */
    private boolean isStartShare = false;

    @Override
    protected void rightClickL() {
        super.rightClickL();
        // Sharing needs the loaded item; taps before showNewsDetail has run do nothing.
        if (mNewsInfoBean == null) {
            return;
        }

        share();
    }

    private void showNewsDetail(NewsInfoBean newsInfoBean) {
        this.mNewsInfoBean = newsInfoBean;
        // Plain string joining, so source "A" with time "B" gives "A B", and a null part prints as
        // "null".
        String source = newsInfoBean.getSource() + " " + newsInfoBean.getAddTime();
        mTvDetailsTitle.setText(newsInfoBean.getTitle());
        mTvDetailsSource.setText(source);
        // The footer is added only in the load callback, so it lands in the same layout after the
        // web content.
        WebUtils.loadHtmlTitleContent(this, mAgentWeb, "", newsInfoBean.getWords(), new WebUtils.WebLoad() {
            @Override
            public void finish() {

                String json = SPUtils.getInstance().getString("key_org_footer_info");
                // An empty stored value or a null parse result leaves the page without a footer.
                if (!TextUtils.isEmpty(json)) {
                    OrgFootBean notNullBean = GsonUtils.fromJson(json, OrgFootBean.class);
                    if (notNullBean != null){
                        linearLayout.addView(AddFooter.addFooterView2(NewsDetailsActivity.this, notNullBean));
                    }
                }
            }
        });
    }

    private void share(){

        if (isStartShare) {
            return;
        }
        isStartShare = true;
        // A non-empty orgId extra skips the org list lookup.
        if (!TextUtils.isEmpty(orgId)) {
            share(orgId);
            return;
        }
        PublishFileViewModel.getInstance(this)
                .getUserOrgList()
                .observe(this, userOrgList -> resolveOrgIdAndShare(userOrgList));
    }

    private void share(String orgId) {

        // The link type "3" and the item id used here are the same values sent for landing info
        // and passed to the dialog.
        String href = new NavPageBean()
                .setResourcesId(mNewsInfoBean.getId())
                .setLinkType("3")
                .setOrgId(orgId)
                .buildShareTargetUrl();
        Map<String, Object> map = new HashMap<>();
        map.put("orgId", orgId);
        map.put("id", mNewsInfoBean.getId());
        // Serialised to a JSON object with the keys orgId and id for the landing info request.
        String jsonMap = GsonUtils.toJson(map);
        // The view model and the observer are bound to whichever activity is on top when sharing
        // starts. Without a host the landing info comes from the public host.
        PublishFileViewModel.getInstance((FragmentActivity) ActivityUtils.getTopActivity())
                .getLandingClientInfo(host != null ? host : URL.URL_PUBLIC_GLOBAL, 3, jsonMap, orgId, 0).observe((LifecycleOwner) ActivityUtils.getTopActivity(), new Observer<SharePageBean>() {
            @Override
            public void onChanged(SharePageBean sharePageBean) {
                // Cleared before the dialog opens, so a later tap can share again however the
                // dialog is closed.
                isStartShare = false;
                DialogUtils.ShareWithReportDialog(mContext, mNewsInfoBean.getTitle(),
                        WebUtils.formatHTMLTag(mNewsInfoBean.getWords()),
                        mNewsInfoBean.getImage(), sharePageBean.getShareUrl(), href, UserNManager.getUserNManager().getUserId(), mNewsInfoBean.getId(), "3",
                        new DislikeCallback() {
                            @Override
                            public void dislike() {
                                // Only a confirmed prompt hides the item; cancelling leaves the
                                // screen open.
                                DialogUtils.contentDialog(NewsDetailsActivity.this, "是否屏蔽此内容？", () -> {
                                    saveDislikeAndFinish();
                                });
                            }
                        });
            }
        });
    }

    private void saveDislikeAndFinish(){
        DislikeInfo dislikeInfo = new DislikeInfo();
        // Records this item's id under the "company_news_list" module, then posts null on
        // "refresh_for_news" so observers of that channel can reload before this screen closes.
        dislikeInfo.setModuleName("company_news_list");
        dislikeInfo.setContentId(mNewsInfoBean.getId());
        DislikeDao.saveData(dislikeInfo);
        LiveEventBus.get("refresh_for_news").post(null);
        finish();
    }

    // Picks the org whose private domain is contained in the current host.
    private void resolveOrgIdAndShare(UserOrgList userOrgList) {
        List<IpDomainBean> joinOrgIp = userOrgList.getJoinOrgIp();
        // Stays empty when the list or host is null or no domain matches, and then sharing goes
        // ahead with an empty org id.
        String orgId = "";
        if (joinOrgIp != null && host != null) {
            for (IpDomainBean ipDomainBean : userOrgList.getJoinOrgIp()) {
                // A substring test with no break, so when several domains occur in the host, the
                // last match in the list wins.
                if (host.contains(ipDomainBean.getPrivateDomain())) {
                    orgId = ipDomainBean.getOrgId();
                }
            }
        }
        share(orgId);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Bound to this activity; each emission refills the header and reloads the web body.
        mViewModel.getNewsDetailLiveData().observe(this, this::showNewsDetail);
    }

    @Override
    public boolean isInjectParam() {
        return true;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        // This layout holds both the AgentWeb view and the footer added after loading.
        linearLayout = (LinearLayout) findViewById(R.id.web_root);
        mAgentWeb = WebUtils.getAgentWeb(this, linearLayout);
        mTvDetailsTitle = findViewById(R.id.tv_details_title);
        mTvDetailsSource = findViewById(R.id.tv_details_source);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The item is requested by the parameter extra, which may be null.
        mViewModel.getNewsDetail(parameter);
    }

    @Override
    protected void retryData() {

    }

    @Override
    protected int titleBarLayoutId() {
        return R.layout.base_normal_img;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.publish_activity_new_details;
    }

    @Override
    protected String getContentTitle() {
        return getString(R.string.news_title);
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        // Hands the host extra, possibly null, to the view model.
        mViewModel.setHost(host);
    }

    @Override
    protected boolean isPortraitScreen() {
        return false;
    }

    @Override
    protected void onPause() {
        // The web view is paused before the base class handles the pause.
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {

        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Guarded here, unlike pause and resume, so destroy does not fail if setup never created
        // the web view.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

}
