/*
 * Shows one activity review by reading the review id from the routed OrgParam and fetching the
 * detail through a cache-backed RxJava request. The results reach the screen through LiveData
 * observers registered on ArticleViewModel. initContentView builds the AgentWeb host and the text
 * views before initData starts loading, and each loaded value is handed to
 * WonderfulReviewBindObserver. The AgentWeb lifecycle follows the screen's pause, resume and
 * destroy callbacks, and parameter is stored as JSON so it survives recreation.
 */
package com.garrario.module_publish.activity.details;

import app.offline.CacheRepository;
import app.share.ui.ShareData;
import app.share.ui.ShareSession;
import app.base.BaseMvpFragment;
import app.base.PageReloadClickListener;
import app.shop.web.CommonUtils;
import app.publish.remote.CategoryOperationRepository;
import app.publish.remote.WonderReviewType;
import app.publish.details.callbacks.WonderfulReviewBindObserver;
import app.news.viewmodel2.ArticleViewModel;
import app.news.viewmodel2.WonderReviewCallback;

import com.blankj.utilcode.util.GsonUtils;
import com.just.agentweb.AgentWeb;

import com.just.agentweb.DefaultWebLifeCycleImpl;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_publish.entity.WonderReviewBean;

/**
 * 活动详情界面
 */
@Route(path = "/publish/wonderful_review_detail")
public class WonderfulDetailsActivity extends BaseMvpFragment<ArticleViewModel> {

    /**
     * Set by the ARouter injector from the "parameter" extra, or restored from saved state.
     * initData, loadDetail and rightClickL all dereference it, so it must be non-null by then.
     */
    @Autowired
    public OrgParam parameter;
    public static final int DEFAULT_INDEX = 0;

    /**
     * Copied from parameter in initData. loadDetail parses it with Long.parseLong, so a
     * non-numeric id throws NumberFormatException.
     */
    public String reviewId;
    public LinearLayout webRoot;
    public AgentWeb webHelper;
    public TextView titleView;
    public TextView sourceView;
    public ShareSession shareDialog;
    /**
     * Stays null until it is set outside this class, and while it is null the share button returns
     * early.
     */
    public WonderReviewBean review;

    @Override
    public String getCenterTitleText() {
        return getString(cn.rongcloud.im.R.string.review_title);
    }

    @Override
    public int getRightImgId() {
        // Turns on the right-hand image, whose click arrives in rightClickL, before returning the
        // base id.
        showRightImg(true);
        return super.getRightImgId();
    }

    @Override
    public int getContentLayout() {
        return com.pribevel.yunzhiniao.R.layout.pubilsh_activity_pretty_review;
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        if (mStatusView != null) {
            mStatusView.setOnRetryClickListener(new PageReloadClickListener(this));
        }
        showRightImg(true);
        webRoot = findViewById(com.pribevel.yunzhiniao.R.id.web_root);
        // AgentWeb is hosted inside the web_root container, which is also kept in webRoot.
        webHelper = CommonUtils.createAgentWeb(this, findViewById(com.pribevel.yunzhiniao.R.id.web_root));
        titleView = findViewById(cn.rongcloud.im.R.id.tv_details_title);
        sourceView = findViewById(cn.rongcloud.im.R.id.tv_details_source);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // reviewId must be assigned before loadDetail runs, because loadDetail reads it.
        reviewId = parameter.getId();
        loadDetail();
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
        // Assumes initContentView has already created webHelper.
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
        if (parameter != null) {
            // Serialized with Gson under the same key the intent extra uses, and restoreSavedData
            // reads it back from there.
            outState.putString("parameter", GsonUtils.toJson(parameter));
        }
    }

    @Override
    public void restoreSavedData(Bundle savedInstanceState) {
        super.restoreSavedData(savedInstanceState);
        // Replaces whatever the injector set with the saved copy.
        this.parameter = GsonUtils.fromJson(savedInstanceState.getString("parameter"), OrgParam.class);
    }

    @Override
    public void rightClickL() {
        super.rightClickL();
        // There is nothing to share until the review detail has been bound.
        if (review == null) {
            return;
        }
        // The share session is created once and reused on later clicks; only its shareData is
        // replaced each time.
        if (shareDialog == null) {
            shareDialog = new ShareSession(this);
        }
        ShareData params = new ShareData(ShareData.ShareType.TYPE_WITH_REPORT);
        params.resourceId = String.valueOf(review.getId());
        params.appId = parameter.getPrivateDomain();
        // Both refId and orgId receive the organization id from parameter.
        params.refId = params.orgId = parameter.getOrgId();
        params.moduleName = "activity_list";
        params.linkType = "2";
        params.title = review.getTitle();
        params.description = CommonUtils.htmlToText(review.getContent());
        params.imageUrl = review.getCover();
        params.extraInfo = "2";
        // validate runs only after every field is filled, and before the data is attached to the
        // session and shared.
        params.validate();
        shareDialog.shareData = params;
        shareDialog.share();
    }

    @Override
    public void onViewModelInitialized() {
        // The LiveData fields are created here if they are missing, so the observers can attach
        // before the view model posts anything.
        if (viewModel.wonderReview == null) {
            viewModel.wonderReview = new MutableLiveData<>();
        }
        viewModel.wonderReview.observe(this, new WonderfulReviewBindObserver(this));
        if (viewModel.wonderLoaded == null) {
            viewModel.wonderLoaded = new MutableLiveData<>();
        }
        // wonderLoaded carries a Boolean. A value of true switches the status view to the
        // content-not-exist empty state, and false leaves the page as it is.
        viewModel.wonderLoaded.observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                boolean empty = (Boolean) value;
                if (empty) {
                    getStatusView().showEmpty(cn.rongcloud.im.R.string.content_not_exist);
                }
            }
        });
    }

    @Override
    public void onInitData() {
        // Repeats the same request that initData makes.
        loadDetail();
    }

    /**
     * Builds one cached request per review. CacheRepository.load receives a cache key, the network
     * Flowable and the target Type. For example, with privateDomain D and id 42 the key is D
     * followed by the endpoint path and then 42, while the API call gets the bare endpoint and
     * passes 42 separately.
     */
    public final void loadDetail() {
        String privateDomain = parameter.getPrivateDomain();
        long id = Long.parseLong(reviewId);
        CategoryOperationRepository repository = viewModel.repository;
        // the cache key is the endpoint followed by the review id
        io.reactivex.Flowable request = CacheRepository.load(
                privateDomain + "/yzn/api/v2/cms/ActivityApiClient/activityReviewDetail" + id,
                repository.api.getWonderReview(privateDomain + "/yzn/api/v2/cms/ActivityApiClient/activityReviewDetail", id),
                new WonderReviewType(repository).getType());
        WonderReviewCallback callback = new WonderReviewCallback(viewModel, 0, viewModel);
        // The callback is subscribed first and then registered with the view model, so the view
        // model can dispose of it.
        request.subscribe(callback);
        viewModel.addDisposable(callback);
    }
}
