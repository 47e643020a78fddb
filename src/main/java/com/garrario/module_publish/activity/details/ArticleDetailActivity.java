/*
 * Shows one article detail fetched from a configurable host and handles collecting, liking,
 * commenting and sharing it. The id, type, host, organisation id, title and report type come from
 * the Intent or from saved state. loadNoveltyDetails requests the detail, and the view model's
 * LiveData feed observer classes that each receive this screen. A collect or like click changes
 * the counts and labels at once, sends the request and keeps a follow-up Runnable for the result
 * observers. updateInteraction and updateDiscussCount write new states and counts into cdzInfo and
 * the tab titles and set dataChanged. When the page is left with the back button or the left title
 * button, a changed cdzInfo is posted as a "CDZ" event.
 */
package com.garrario.module_publish.activity.details;

import app.attrs.AppUtils;
import app.config.AppConfig;
import app.share.ui.ShareSession;
import app.base.BaseMvpFragment;
import app.base.PageReloadClickListener;
import app.shop.web.CommonUtils;
import app.viewmodel.main.MainViewModel;
import app.publish.details.callbacks.ArticleCommentObserver;
import app.publish.details.callbacks.ArticleCountObserver;
import app.publish.details.callbacks.ArticleDetailObserver;
import app.publish.details.callbacks.ArticleInputCallback;
import app.publish.details.callbacks.ArticleShareOrgObserver;
import app.publish.details.callbacks.ArticleStateOffRunnable;
import app.publish.details.callbacks.ArticleStateOnRunnable;
import app.publish.details.callbacks.ArticleSubtitleObserver;
import app.publish.details.callbacks.ArticleTextObserver;
import app.news.viewmodel2.ArticleViewModel;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import player.core.BackPressHandler;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrario.module_base.entity.CdzBean;
import com.garrario.module_base.entity.main.NoveltyListBean;
import com.xuexiang.xui.widget.tabbar.TabSegment;

@Route(path = "/publish/article_detail")
public class ArticleDetailActivity extends BaseMvpFragment<ArticleViewModel> implements View.OnClickListener {

    public static final int defaultValue;

    /**
     * These counts are copied into cdzInfo and the tab titles by updateDiscussCount and
     * updateInteraction, so they must be set before those methods run.
     */
    public int discussCount;
    public String zanNumber;
    public String collectionNumber;
    /**
     * Loaded article. Clicks and sharing are ignored while it is null or its examine value is not
     * "1".
     */
    public NoveltyListBean novelty;
    /**
     * Interaction state handed back to the previous page: the collect and like flags, the counts
     * and the share info. updateInteraction and updateDiscussCount write into it, so it must be
     * loaded before they run.
     */
    public CdzBean cdzInfo;
    public AgentWeb webHelper;

    public TextView discussText, likeText, shareText, sourceText, detailsTitleText, collectText, readText;
    public View spdfLayout;
    public TabSegment tabSegment;

    @Autowired
    public String id;
    @Autowired
    public String type;
    /**
     * Defaults to the app's api url. Because initViewModel restores that default when host is
     * null, share can safely call equals on it.
     */
    @Autowired
    public String host = AppConfig.apiUrl;
    @Autowired
    public String orgId;
    @Autowired
    public String title;
    @Autowired(name = "reportType")
    public String reportType;

    /**
     * Set by every interaction or discuss-count update. Only when it is true is cdzInfo posted
     * back on leaving the page.
     */
    public boolean dataChanged = false;
    // The follow-ups for the latest collect (pendingAction), like and comment requests; each result
    // observer runs its own.
    public Runnable pendingAction, likeAction, commentAction;
    /**
     * Created on the first share and reused for later ones.
     */
    public ShareSession shareHelper;
    public int pageIndex;

    static {
        defaultValue = 0;
    }

    /**
     * Type 0 stores the collection state and count, and type 1 stores the like state and count and
     * refreshes the like tab title. Any other type only marks the data as changed.
     */
    public final void updateInteraction(int type, String nextState) {
        dataChanged = true;

        if (type == 0) {
            cdzInfo.setCollection(nextState);
            cdzInfo.setCollectionNumber(collectionNumber);
            collectText.setSelected(AppUtils.isZero(nextState));
        } else if (type == 1) {
            cdzInfo.setZan(nextState);
            cdzInfo.setZanNumber(zanNumber);
            tabSegment.getTab(1).setText(getString(cn.rongcloud.im.R.string.like_number_formatter, zanNumber));
            tabSegment.notifyDataChanged();
            likeText.setSelected(AppUtils.isZeroValue(nextState));
        }

        // The event is posted for every type, including types that changed nothing.
        postEvent("zan_change_event", "change");
    }

    /**
     * Records a share operation for the article, then opens the share sheet with its author's user
     * id.
     */
    public final void share() {
        if (shareHelper == null)
            shareHelper = new ShareSession(this);

        viewModel.operateArticle(id, "5", 3);

        // On the default host, the share carries no organisation id. On any other host it uses
        // orgId when one was passed; otherwise it loads the user's organisations and
        // ArticleShareOrgObserver continues the share.
        if (host.equals(AppConfig.apiUrl)) {
            AppUtils.shareNovelty(shareHelper, host, cdzInfo, "", novelty.getUserId(), "share", reportType);
        } else {
            if (!TextUtils.isEmpty(orgId))
                AppUtils.shareNovelty(shareHelper, host, cdzInfo, orgId, novelty.getUserId(), "share", reportType);
            else
                MainViewModel.getInstance(this).getUserOrgs().observe(this, new ArticleShareOrgObserver(this));
        }
    }

    /**
     * Writes discussCount into cdzInfo and the first tab title.
     */
    public final void updateDiscussCount() {
        dataChanged = true;
        cdzInfo.setDiscussNumber(String.valueOf(discussCount));
        tabSegment.getTab(0).setText(getString(cn.rongcloud.im.R.string.comment_number_formatter_1, String.valueOf(discussCount)));
        tabSegment.notifyDataChanged();
    }

    /**
     * The changed state is posted before the base left-click behaviour runs.
     */
    @Override
    public void LeftClickL() {
        if (dataChanged && cdzInfo != null)
            postEvent("CDZ", cdzInfo);

        super.LeftClickL();
    }

    @Override
    public String getCenterTitleText() {
        // A title passed in takes precedence. Otherwise, type "1" selects one fixed title, and any
        // other type, including null, selects the other.
        if (!TextUtils.isEmpty(title))
            return title;

        return getString("1".equals(type) ? cn.rongcloud.im.R.string.alumni_titles : cn.rongcloud.im.R.string.alumni_title);
    }

    @Override
    public int getRightImgId() {
        // Asking for the right image id also makes the right image visible.
        showRightImg(true);
        return super.getRightImgId();
    }

    @Override
    public int getContentLayout() {
        return com.pribevel.yunzhiniao.R.layout.publish_activity_article_detail;
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        if (mStatusView != null)
            mStatusView.setOnRetryClickListener(new PageReloadClickListener(this));

        webHelper = CommonUtils.createAgentWeb(this, ((ViewGroup)findViewById(com.pribevel.yunzhiniao.R.id.web_root)));
        ((AbsAgentWebSettings) webHelper.getAgentWebSettings()).getWebSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        detailsTitleText = findViewById(cn.rongcloud.im.R.id.tv_details_title);
        sourceText = findViewById(cn.rongcloud.im.R.id.tv_details_source);
        readText = findViewById(com.pribevel.yunzhiniao.R.id.tv_details_read);

        collectText = findViewById(cn.rongcloud.im.R.id.tv_collect);
        discussText = findViewById(cn.rongcloud.im.R.id.tv_discuss);
        likeText = findViewById(cn.rongcloud.im.R.id.tv_like);
        shareText = findViewById(cn.rongcloud.im.R.id.tv_share);

        spdfLayout = findViewById(cn.rongcloud.im.R.id.layout_spdf);

        collectText.setOnClickListener(this);
        discussText.setOnClickListener(this);
        findViewById(com.pribevel.yunzhiniao.R.id.tv_post_comment).setOnClickListener(this);
        likeText.setOnClickListener(this);
        shareText.setOnClickListener(this);
        findViewById(cn.rongcloud.im.R.id.tv_share).setOnClickListener(this);

        tabSegment = findViewById(cn.rongcloud.im.R.id.tabSegment);
        CommonUtils.initTabSegmentStyle(tabSegment, 15, true, true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        viewModel.loadNoveltyDetails(host, id);

        // A true load-finished value replaces the page with the "content not exist" empty state.
        viewModel.getLoadFinished().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean result) {
                if (result) {
                    getStatusView().showEmpty(cn.rongcloud.im.R.string.content_not_exist);
                }
            }
        });
    }

    @Override
    public void initViewModel() {
        // host is fixed before the view model receives it, so apiPath matches the host used for
        // requests.
        super.initViewModel();
        if (host == null)
            host = AppConfig.apiUrl;
        viewModel.apiPath = host;
    }

    @Override
    public void onInitData() {
        viewModel.loadNoveltyDetails(host, id);
    }

    @Override
    public void onBackPressedSupport() {
        if (dataChanged && cdzInfo != null)
            postEvent("CDZ", cdzInfo);

        super.onBackPressedSupport();
    }

    @Override
    public void onClick(View v) {
        // A click within 1000 ms of the previous one is dropped.
        if (CommonUtils.isFastClickWithInterval(1000L))
            return;

        // Interactions need a loaded article that has passed audit.
        if (novelty != null && isAuditPassed()) {
            int viewId = v.getId();

            if(viewId == cn.rongcloud.im.R.id.tv_discuss || viewId == com.pribevel.yunzhiniao.R.id.tv_post_comment){
                AppUtils.showDiscussDialog(this, new ArticleInputCallback(this));
            } else if (viewId == cn.rongcloud.im.R.id.tv_collect) {
                toggleLikeOrCollect(v, 0);
            } else if (viewId == cn.rongcloud.im.R.id.tv_like) {
                toggleLikeOrCollect(v, 1);
            } else if (viewId == cn.rongcloud.im.R.id.tv_share) {
                share();
            }
        }
    }

    @Override
    public void onDestroy() {
        BackPressHandler.release();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        BackPressHandler.stopPlaying();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // All six launch values are saved and read back by restoreSavedData under the same keys.
        outState.putString("id", id);
        outState.putString("type", type);
        outState.putString("host", host);
        outState.putString("orgId", orgId);
        outState.putString("title", title);
        outState.putString("reportType", reportType);
    }

    @Override
    public void restoreSavedData(Bundle savedInstanceState) {
        super.restoreSavedData(savedInstanceState);
        id = savedInstanceState.getString("id");
        type = savedInstanceState.getString("type");
        host = savedInstanceState.getString("host");
        orgId = savedInstanceState.getString("orgId");
        title = savedInstanceState.getString("title");
        reportType = savedInstanceState.getString("reportType");
    }

    @Override
    public void rightClickL() {
        super.rightClickL();
        // Sharing uses the same condition as the click actions.
        if (novelty != null && isAuditPassed())
            share();
    }

    @Override
    public void onViewModelInitialized() {
        // The observers are registered once the view model exists. Each receives this screen so it
        // can run the follow-up for its result.
        viewModel.getOperationResult().observe(this, new ArticleTextObserver(this));
        viewModel.getLikeOperationResult().observe(this, new ArticleSubtitleObserver(this));
        viewModel.getNoveltyDetails().observe(this, new ArticleDetailObserver(this));
        viewModel.getInsertCommentResult().observe(this, new ArticleCommentObserver(this));
        observeEvent("DELETE_RESULT", (Observer) new ArticleCountObserver(this));
    }

    /**
     * novelty must be non-null. Only an examine value of exactly "1" counts as passed.
     */
    public final boolean isAuditPassed() {
        return "1".equals(novelty.getExamine());
    }

    // type 0 toggles the collection, any other type toggles the like
    public final void toggleLikeOrCollect(View view, int type) {
        // A null or non-numeric count is read as 0.
        int collectionCount = AppUtils.parseIntSafe(novelty.getCollectionNumber());
        int likeCount = AppUtils.parseIntSafe(novelty.getZanNumber());

        // A selected view means the item is already collected or liked, so this click removes it,
        // and the count never drops below 0. For example, a like count of "3" becomes 2 when the
        // view is selected and 4 when it is not.
        if (view.isSelected()) {
            if (type == 0) {
                if (collectionCount > 0)
                    --collectionCount;
            } else {
                if (likeCount > 0)
                    --likeCount;
            }
        } else {
            if (type == 0)
                ++collectionCount;
            else
                ++likeCount;
        }

        // Both counts are written back. The untouched count stays the same, except that an
        // unreadable value becomes "0".
        novelty.setCollectionNumber(String.valueOf(collectionCount));
        novelty.setZanNumber(String.valueOf(likeCount));

        // A zero count shows the plain label instead of the number.
        if (collectionCount > 0)
            collectText.setText(String.valueOf(collectionCount));
        else
            collectText.setText(cn.rongcloud.im.R.string.collect);

        if (likeCount > 0)
            likeText.setText(String.valueOf(likeCount));
        else
            likeText.setText(cn.rongcloud.im.R.string.click_like);

        // The counts above are updated before the request is sent. The action is paired with the
        // request: cancelling stores ArticleStateOnRunnable, and setting stores
        // ArticleStateOffRunnable.
        Runnable action;
        if (view.isSelected()) {
            viewModel.cancelOperation(id, "5", type);
            action = new ArticleStateOnRunnable(this, type);
        } else {
            viewModel.updateArticleOperation(id, "5", type, cdzInfo.getSharePic(), cdzInfo.getShareTitle());
            action = new ArticleStateOffRunnable(this, type);
        }
        // Collect and like keep separate follow-ups, so a like click does not replace a pending
        // collect action.
        if (type == 0) {
            pendingAction = action;
        } else {
            likeAction = action;
        }
    }

}
