/*
 * Shows one news article by id. initData asks ArticleViewModel to load the details, and LiveData
 * observers attached in onViewModelInitialized react to the detail, to collect and like results,
 * to comment insertion and to delete events. Clicks on collect, like, comment and share are
 * throttled and ignored while detail is null. Collect and like are updated optimistically: counts
 * and labels change at once, the request goes to the view model, and a follow-up Runnable is
 * stored for a result observer to run. Both sharing and the collect or like request take their
 * image from getCoverUrl.
 */
package com.garrario.module_publish.activity.details;

import app.attrs.AppUtils;
import app.config.AppConfig;
import app.share.ui.ShareData;
import app.share.ui.ShareSession;
import app.base.BaseMvpFragment;
import app.base.PageReloadClickListener;
import app.shop.web.CommonUtils;
import app.publish.details.callbacks.ZiXunCommentCountObserver;
import app.publish.details.callbacks.ZiXunCommentObserver;
import app.publish.details.callbacks.ZiXunDetailsObserver;
import app.publish.details.callbacks.ZiXunInputCallback;
import app.publish.details.callbacks.ZiXunStateOffRunnable;
import app.publish.details.callbacks.ZiXunStateOnRunnable;
import app.publish.details.callbacks.ZiXunTextObserver;
import app.news.viewmodel2.ArticleViewModel;

import com.just.agentweb.AgentWeb;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.DefaultWebLifeCycleImpl;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.entity.LocalMedia;
import com.garrario.module_publish.entity.ZiXunDetailsBean;
import com.xuexiang.xui.widget.tabbar.TabSegment;

import java.util.List;

@Route(path = "/publishziXu/details")
public class ZiXunDetailsActivity extends BaseMvpFragment<ArticleViewModel> implements View.OnClickListener {

    /**
     * Holds the article id from the routing extra or from saved state, and it is passed unchanged
     * to loadZixunDetails.
     */
    @Autowired
    public String parameter;
    public AgentWeb webHelper;
    public TextView titleView;
    public TextView sourceView;
    public TextView readCountView;
    public TextView discussView;
    public ShareSession shareDialog;
    public TextView collectView;
    public TextView likeView;
    public ZiXunDetailsBean detail;//详细
    public TabSegment tabSegment;
    /**
     * updateActionState reads this to fill the label of the like tab.
     */
    public String likeNumberText;
    // The follow-ups for the latest collect (pendingAction), like and comment requests; each result
    // observer runs its own.
    public Runnable pendingAction, likeAction, commentAction;
    public int discussCount;

    @Override
    public String getCenterTitleText() {
        return getString(cn.rongcloud.im.R.string.zhi_xu_title);
    }

    @Override
    public int getRightImgId() {
        showRightImg(true);
        return super.getRightImgId();
    }

    @Override
    public boolean isPortraitScreen() {
        return false;
    }

    @Override
    public int getContentLayout() {
        return com.pribevel.yunzhiniao.R.layout.publish_activity_zx_detail_no_comment;
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        if (mStatusView != null) {
            //点击重试逻辑
            mStatusView.setOnRetryClickListener(new PageReloadClickListener(this));
        }
        // This is the only place webHelper is created, and onPause and onResume rely on it having
        // run.
        webHelper = CommonUtils.createAgentWeb(this, findViewById(com.pribevel.yunzhiniao.R.id.web_root));
        // 1: use cached content before going to the network
        webHelper.getAgentWebSettings().getWebSettings().setCacheMode(1);
        titleView = findViewById(cn.rongcloud.im.R.id.tv_details_title);
        sourceView = findViewById(cn.rongcloud.im.R.id.tv_details_source);
        readCountView = findViewById(com.pribevel.yunzhiniao.R.id.tv_details_read);
        collectView = findViewById(cn.rongcloud.im.R.id.tv_collect);
        discussView = findViewById(cn.rongcloud.im.R.id.tv_discuss);
        likeView = findViewById(cn.rongcloud.im.R.id.tv_like);
        // A single listener (this) serves all five clickable views, and onClick dispatches on the
        // view id.
        findViewById(com.pribevel.yunzhiniao.R.id.tv_post_comment).setOnClickListener(this);
        collectView.setOnClickListener(this);
        discussView.setOnClickListener(this);
        likeView.setOnClickListener(this);
        findViewById(cn.rongcloud.im.R.id.tv_share).setOnClickListener(this);
        tabSegment = findViewById(cn.rongcloud.im.R.id.tabSegment);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        viewModel.loadZixunDetails(parameter);
    }


    @Override
    public void initViewModel() {
        super.initViewModel();
        // Gives the view model the API base from AppConfig.
        viewModel.apiPath = AppConfig.apiUrl;
    }

    @Override
    public void onInitData() {
        viewModel.loadZixunDetails(parameter);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps, as judged by isFastClickWithInterval with a 1000 ms interval, are
        // dropped before any other check.
        if (CommonUtils.isFastClickWithInterval(1000L)) {
            return;
        }
        // Every action needs the loaded detail, so taps made before it arrives do nothing.
        if (detail == null) {
            return;
        }
        if (v.getId() == cn.rongcloud.im.R.id.tv_discuss
            || v.getId() == com.pribevel.yunzhiniao.R.id.tv_post_comment) {
            // The discuss counter and the post-comment entry both open the same input dialog.
            AppUtils.showDiscussDialog(this, new ZiXunInputCallback(this));
        } else if (v.getId() == cn.rongcloud.im.R.id.tv_collect) {
            toggleCollectOrLike(v, 0);
        } else if (v.getId() == cn.rongcloud.im.R.id.tv_like) {
            toggleCollectOrLike(v, 1);
        } else if (v.getId() == cn.rongcloud.im.R.id.tv_share) {
            shareArticle();
        }
    }

    /**
     * Type 0 is collect and type 1 is like, as dispatched by onClick. A selected view means the
     * action is already on, so tapping it cancels.
     */
    public final void toggleCollectOrLike(View view, int type) {
        int collectCount = detail.getCollectionNumber();
        int likeCount = detail.getZanNumber();
        boolean toCancel = view.isSelected();
        int delta = 1;
        if (toCancel) {
            if (type == 0) {
                // A count never drops below zero on cancel. For example, a collect count of 0 on a
                // selected view stays 0 instead of becoming -1.
                collectCount = collectCount > 0 ? collectCount - delta : collectCount;
            } else {
                likeCount = likeCount > 0 ? likeCount - delta : likeCount;
            }
        } else {
            if (type == 0) {
                collectCount = collectCount + delta;
            } else {
                likeCount = likeCount + delta;
            }
        }
        // Both counts are written back even though only one changed, so the next toggle starts
        // from the updated values.
        detail.setCollectionNumber(collectCount);
        detail.setZanNumber(likeCount);
        // A zero count shows the word label instead of a number. For example, liking an article
        // with 4 likes shows 5, while cancelling from 1 shows the like label.
        if (collectCount > 0) {
            collectView.setText(String.valueOf(collectCount));
        } else {
            collectView.setText(cn.rongcloud.im.R.string.collect);
        }
        if (likeCount > 0) {
            likeView.setText(String.valueOf(likeCount));
        } else {
            likeView.setText(cn.rongcloud.im.R.string.click_like);
        }
        Runnable action;
        // The selected state is not changed in this method, so this test gives the same answer as
        // toCancel.
        if (view.isSelected()) {
            viewModel.cancelOperation(detail.getId(), "8", type);
            // Each request stores a follow-up runnable whose class matches the direction of the
            // request.
            action = new ZiXunStateOnRunnable(this, type);
        } else {
            viewModel.updateArticleOperation(detail.getId(), "8",
                type, getCoverUrl(), detail.getTitle());
            action = new ZiXunStateOffRunnable(this, type);
        }
        // Collect and like keep separate slots, so a pending like does not replace the collect
        // follow-up, but a second tap of the same type does.
        if (type == 0) {
            pendingAction = action;
        } else {
            likeAction = action;
        }
    }

    @Override
    public void onDestroy() {
        if (webHelper != null) {
            webHelper.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        webHelper.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        webHelper.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // parameter is saved as it is, and restoreSavedData reads it back under the same key.
        outState.putString("parameter", parameter);
    }

    @Override
    public void restoreSavedData(Bundle savedInstanceState) {
        super.restoreSavedData(savedInstanceState);
        parameter = savedInstanceState.getString("parameter");
    }

    @Override
    public void rightClickL() {
        super.rightClickL();
        // Uses the same guard as onClick, because sharing needs the loaded detail.
        if (detail != null) {
            shareArticle();
        }
    }

    @Override
    public void onViewModelInitialized() {
        // Created here if it is missing, so the observer can attach before any load posts a value.
        if (this.viewModel.zixunDetails == null) {
            this.viewModel.zixunDetails = new MutableLiveData<>();
        }
        this.viewModel.zixunDetails.observe(this, new ZiXunDetailsObserver(this));
        // Each result stream gets its own ZiXunTextObserver; the flag is false for the general
        // operation result and true for the like result.
        this.viewModel.getOperationResult().observe(this, new ZiXunTextObserver(this, false));
        this.viewModel.getLikeOperationResult().observe(this, new ZiXunTextObserver(this, true));
        this.viewModel.getInsertCommentResult().observe(this, new ZiXunCommentObserver(this));
        // Comment deletions arrive as the DELETE_RESULT event rather than through a view-model
        // field.
        observeEvent("DELETE_RESULT", (Observer) new ZiXunCommentCountObserver(this));
    }

    /**
     * Requires detail to be non-null, and both callers check this first.
     */
    public final void shareArticle() {
        if (this.shareDialog == null) {
            this.shareDialog = new ShareSession(this);
        }
        ShareData params = new ShareData(ShareData.ShareType.TYPE_WITH_REPORT);
        params.resourceId = String.valueOf(this.detail.getId());
        // Unlike the review screen, appId comes from the app config and refId is the article id.
        params.appId = AppConfig.resolveBaseUrl();
        params.refId = String.valueOf(this.detail.getId());
        params.moduleName = "zi_xun_list";
        params.linkType = "5";
        params.title = this.detail.getTitle();
        params.description = CommonUtils.htmlToText(this.detail.getContent());
        params.imageUrl = this.getCoverUrl();
        params.extraInfo = "5";
        params.validate();
        this.shareDialog.shareData = params;
        this.shareDialog.share();
    }

    /**
     * Picks the image in three steps: a cover that does not end in video/mp4, otherwise the first
     * comma-separated entry of image, otherwise the first image found in the content HTML. It
     * returns "" when none of these applies. For example, an empty cover with image "a.jpg,b.jpg"
     * gives "a.jpg".
     */
    public final String getCoverUrl() {
        String url = "";
        if (!TextUtils.isEmpty(detail.getCover()) && !detail.getCover()
            .endsWith("video/mp4")) {
            url = detail.getCover();
        }
        if (TextUtils.isEmpty(url)) {
            url = detail.getImage();
            if (TextUtils.isEmpty(url)) {
                url = "";
            } else if (url.contains(",")) {
                String[] array = url.split(",");
                // String.split drops trailing empty strings, so an image of "," yields an empty
                // array and url keeps the raw ",".
                if (array.length > 0) {
                    url = array[0];
                }
            }
        }
        if (TextUtils.isEmpty(url)) {
            // This step is reached only when cover and image gave nothing, and a null first entry
            // or a null path is skipped.
            final List<LocalMedia> images = CommonUtils.extractImages(detail.getContent());
            if (images.size() > 0) {
                LocalMedia media = images.get(0);
                if (media != null && media.getPath() != null) {
                    url = media.getPath();
                }
            }
        }
        return url;
    }

    /**
     * Applies a result to the collect (0) or like (1) view, which becomes selected when the
     * AppUtils zero test on text passes. For likes it also refreshes the label of tab 1 from
     * likeNumberText and posts zan_change_event; any other type is ignored.
     */
    public final void updateActionState(int type, String text) {
        if (type == 0) {
            collectView.setSelected(AppUtils.isZero(text));
        } else if (type == 1) {
            tabSegment.getTab(1).setText(getString(cn.rongcloud.im.R.string.like_number_formatter, likeNumberText));
            tabSegment.notifyDataChanged();
            likeView.setSelected(AppUtils.isZeroValue(text));
            postEvent("zan_change_event", "");
        }
    }
}
