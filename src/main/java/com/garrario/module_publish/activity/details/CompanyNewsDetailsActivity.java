/*
 * Shows one company news item whose body is rendered in an AgentWeb view. The route extras pick
 * the request: host becomes the view model's apiPath, and parameter is appended to the details
 * endpoint in loadDetails. Loaded data arrives through the view model's newsInfo LiveData, which
 * CompanyNewsObserver watches. adjustLayout sizes the web container and appends a stored footer,
 * retrying through CompanyNewsRunnable while the web view still measures zero. The right button
 * shares the item once newsInfo is set, using orgId directly or, if it is empty, the user's
 * organisations. The four route values are saved to and restored from instance state under their
 * extra names.
 */
package com.garrario.module_publish.activity.details;

import app.attrs.AppUtils;
import app.offline.CacheRepository;
import app.share.ui.ShareData;
import app.share.ui.ShareSession;
import app.base.BaseMvpFragment;
import app.base.PageReloadClickListener;
import app.ui.widget.DisplayUtils;
import app.shop.web.CommonUtils;
import app.ui.widget2.FooterView;
import app.viewmodel.main.MainViewModel;
import app.publish.details.callbacks.CompanyNewsObserver;
import app.publish.details.callbacks.CompanyNewsRunnable;
import app.publish.details.callbacks.CompanyOrgObserver;
import app.publish.remote.CategoryOperationRepository;
import app.publish.remote.NewsInfoType;
import app.news.viewmodel2.ArticleViewModel;
import app.news.viewmodel2.NewsInfoCallback;
import com.just.agentweb.DefaultWebCreator;
import com.just.agentweb.DefaultWebLifeCycleImpl;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrario.module_base.entity.HeadFootBean;
import com.garrario.module_publish.entity.NewsInfoBean;

/**
 *  company news detail page activity
 */
@Route(path = "/publishnews/details")
public class CompanyNewsDetailsActivity extends BaseMvpFragment<ArticleViewModel> {

    /**
     * Starting value of retryCount.
     */
    public static final int DEFAULT_INDEX = 0;

    @Autowired
    public String parameter;

    @Autowired
    public String host;

    @Autowired
    public String orgId;

    @Autowired
    public String title;

    /**
     * Counts calls to adjustLayout, including retries. Once it reaches 10, a zero measured height
     * no longer schedules another attempt.
     */
    public int retryCount = DEFAULT_INDEX;

    /**
     * Stays null until the loaded details are stored here. rightClickL returns early while it is
     * null, but shareNews reads it without a check.
     */
    public NewsInfoBean newsInfo;

    public ShareSession shareHelper;

    public com.just.agentweb.AgentWeb webController;
    public LinearLayout webRoot;
    public LinearLayout topLayout;
    public TextView titleView;
    public TextView sourceView;

    //分享
    public final void shareNews(String orgId) {
        // Created on first share and reused for later shares from this page.
        if (null == shareHelper) {
            shareHelper = new ShareSession(this);
        }

        ShareData shareData = new ShareData(ShareData.ShareType.TYPE_WITH_REPORT);

        // The same orgId is used as both the organisation and the reference id.
        shareData.resourceId = String.valueOf(newsInfo.getId());
        shareData.appId = host;
        shareData.orgId = orgId;
        shareData.refId = orgId;
        shareData.moduleName = "company_news_list";
        shareData.linkType = "3";
        shareData.title = newsInfo.getTitle();
        // The news body is stored as HTML, so it is reduced to plain text for the share
        // description.
        shareData.description =  CommonUtils.htmlToText(newsInfo.getWords());
        shareData.imageUrl = newsInfo.getFaceImage();
        shareData.linkPrefix = newsInfo.getUserId();
        shareData.extraInfo = "3";

        // The data is validated before it is handed to the helper and shared.
        shareData.validate();
        shareHelper.shareData = shareData;
        shareHelper.share();
    }



    @Override
    public String getCenterTitleText() {
        // A title from the route or from saved state wins. Otherwise the KEY_NEWS preference is
        // used, falling back to the news_title string.
        if (!TextUtils.isEmpty(title)) {
            return title;
        }
        return com.blankj.utilcode.util.SPUtils.getInstance().getString("KEY_NEWS", getString(cn.rongcloud.im.R.string.news_title));
    }

    @Override
    public int getRightImgId() {
        // The right image is made visible every time the base class asks for its id, so the share
        // button always shows.
        showRightImg(true);
        return super.getRightImgId();
    }

    @Override
    public int getContentLayout() {
        return com.pribevel.yunzhiniao.R.layout.publish_activity_new_details;
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        // The status view may be absent. When present, its retry button reloads this page through
        // PageReloadClickListener.
        if (mStatusView != null)
            mStatusView.setOnRetryClickListener(new PageReloadClickListener(this));

        webRoot = (LinearLayout) findViewById(com.pribevel.yunzhiniao.R.id.web_root);
        // The web view is built inside webRoot, and the footer is added later to the same
        // container. onPause and onResume dereference webController without a null check, so it
        // must exist before they run.
        webController = CommonUtils.createAgentWeb(this, webRoot);
        topLayout = (LinearLayout) findViewById(cn.rongcloud.im.R.id.ll_detail_top);
        titleView = (TextView) findViewById(cn.rongcloud.im.R.id.tv_details_title);
        sourceView = (TextView) findViewById(cn.rongcloud.im.R.id.tv_details_source);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both initData and onInitData start the same load.
        loadDetails();
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        // loadDetails reads this value back through getApiPath as its base URL, so host has to be
        // set here before any load.
        viewModel.apiPath = host;
    }

    @Override
    public void onDestroy() {
        // A null check applies only here. If the web view was never created, only the base class
        // teardown runs.
        if (null != webController) {
            DefaultWebLifeCycleImpl webLifeCycle = (DefaultWebLifeCycleImpl) webController.getWebLifeCycle();
            webLifeCycle.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The cast assumes AgentWeb's lifecycle is its default implementation. The same holds in
        // onResume and onDestroy.
        DefaultWebLifeCycleImpl webLifeCycle = (DefaultWebLifeCycleImpl) webController.getWebLifeCycle();
        webLifeCycle.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        DefaultWebLifeCycleImpl webLifeCycle = (DefaultWebLifeCycleImpl) webController.getWebLifeCycle();
        webLifeCycle.onResume();
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same keys as the route extras, and read back by restoreSavedData.
        outState.putString("parameter", parameter);
        outState.putString("host", host);
        outState.putString("orgId", orgId);
        outState.putString("title", title);
    }

    @Override
    public void restoreSavedData(Bundle savedInstanceState) {
        super.restoreSavedData(savedInstanceState);
        parameter = savedInstanceState.getString("parameter");
        host = savedInstanceState.getString("host");
        orgId = savedInstanceState.getString("orgId");
        title = savedInstanceState.getString("title");
    }

    @Override
    public boolean isPortraitScreen() {
        return false;
    }

    @Override
    public void rightClickL() {
        super.rightClickL();
        // Nothing is shared until the details have loaded.
        if (newsInfo == null) {
            return;
        }
        // With no orgId, the user's organisations are fetched from the shared MainViewModel and
        // CompanyOrgObserver receives them. Otherwise the item is shared at once.
        if (TextUtils.isEmpty(orgId)){
            MainViewModel.getInstance(this).getUserOrgs().observe(this, new CompanyOrgObserver(this));
        }else {
            shareNews(orgId);
        }
    }

    @Override
    public void onViewModelInitialized() {
        // 资讯详情数据按需创建
        MutableLiveData newsInfoData = viewModel.newsInfo;
        // An existing LiveData is reused, and a new one is created only if the view model has
        // none. It is stored back so that loads and this observer use the same object.
        if (newsInfoData == null) {
            newsInfoData = new MutableLiveData<>();
        }
        viewModel.newsInfo = newsInfoData;
        newsInfoData.observe(
                this, new CompanyNewsObserver(this)
        );
    }

    @Override
    public void onInitData() {
        loadDetails();
    }

    //调整布局
    public final void adjustLayout() {
        retryCount++;
        //第一步计算链接中原文高度
        webController.getWebCreator().getWebView().measure(0,0);
        int measuredHeight = webController.getWebCreator().getWebView().getMeasuredHeight();
        // A zero height means the content is not laid out yet. The method re-runs after 50 ms
        // through CompanyNewsRunnable. Calls 1 to 9 retry, while call 10 (retryCount 10) continues
        // with whatever height it got.
        if(measuredHeight==0&&retryCount<10){
            //防止获取到的view高度为0
            webRoot.postDelayed(new CompanyNewsRunnable(this),50);
            return;
        }
        //第二步计算原文高度是否小于剩余高度，如果是则将父布局高度设为剩余高度
        int contentHeight = AppUtils.sLoginState - DisplayUtils.dpToPx(20.0F) - AppUtils.sCounter * 364 / 750 - mTopTitleView.getHeight() - AppUtils.getNavigationBarHeight(this)-topLayout.getHeight();
        // The parent only grows when the content is shorter than that space. A height still 0
        // after the retries leaves the layout as it is.
        if (measuredHeight > 0 && measuredHeight < contentHeight) {
            ViewGroup.LayoutParams layoutParams = ((DefaultWebCreator) webController.getWebCreator()).getWebParentLayout().getLayoutParams();
            layoutParams.height = contentHeight;
            ((DefaultWebCreator) webController.getWebCreator()).getWebParentLayout().setLayoutParams(layoutParams);
        }
        //第三步显示页脚
        String footJson = com.blankj.utilcode.util.SPUtils.getInstance().getString("key_org_footer_info", "");
        if (!TextUtils.isEmpty(footJson)) {

            HeadFootBean information = com.blankj.utilcode.util.GsonUtils.fromJson(footJson, HeadFootBean.class);
            // A null parse result adds no footer.
            if (information != null) {

                FooterView footerView = new FooterView();
                footerView.bind(information.getFooter());
                footerView.useGlobalStyle = true;
                footerView.applyBackground();
                View view = footerView.rootView;
                // The footer view is appended to webRoot after the web content.
                webRoot.addView(view);
            }

        }
    }

    //加载资讯详情
    public final void loadDetails() {
        // The cache key is the base URL, endpoint path and parameter joined directly. For base B
        // and parameter P it is B + "/yzn/api/v2/cms/news/getDetails" + P. The network call
        // receives the URL and the parameter separately. The NewsInfoType token supplies the
        // element type for cached data.
        CategoryOperationRepository repository = viewModel.repository;
        String baseUrl = viewModel.getApiPath();
        io.reactivex.Flowable source = CacheRepository.loadWithCache(baseUrl + "/yzn/api/v2/cms/news/getDetails" + parameter,
                repository.api.getNewsInfo(baseUrl + "/yzn/api/v2/cms/news/getDetails", parameter),
                new NewsInfoType(repository).getType());
        NewsInfoCallback callback = new NewsInfoCallback(viewModel, 0, viewModel);
        source.subscribe(callback);
        // The subscriber is registered with the view model's disposables so that it can be cleared
        // along with them.
        viewModel.addDisposable(callback);
    }

}
