/*
 * Shows one notice. initData and onInitData ask NoticeViewModel to load it by host and noticeId,
 * and onViewModelInitialized observes viewModel.noticeDetail through a NoticeDetailObserver. The
 * page has a header (topLayout with title and source views) above an AgentWeb view built inside
 * webRootLayout, and onPause, onResume and onDestroy pass their lifecycle on to that view.
 * adjustLayoutAndAddFooter measures the web view and posts a NoticeDetailRefreshTask while the
 * height is still zero. It then stretches the web container and appends a footer read from
 * preferences. noticeId and host come from the route extras and are saved and restored under the
 * same keys.
 */
package com.garrario.module_publish.activity.notice;

import app.base.util.AppContextHolder;
import app.common.JsonUtils;
import app.attrs.AppUtils;
import app.base.BaseMvpFragment;
import app.base.PageReloadClickListener;
import app.ui.widget.DisplayUtils;
import app.shop.web.CommonUtils;
import app.ui.widget2.FooterView;
import notice.ui.listener.NoticeDetailObserver;
import notice.ui.listener.NoticeDetailRefreshTask;
import app.news.viewmodel2.NoticeViewModel;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebCreator;
import com.just.agentweb.WebLifeCycle;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import cn.rongcloud.im.R;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrario.module_base.entity.HeadFootBean;

@Route(path = "/publish/notice_detail")
public class NoticeDetailActivity  extends BaseMvpFragment<NoticeViewModel> {
    @Autowired
    public String noticeId;
    @Autowired
    public String host;
    public LinearLayout webRootLayout;
    public LinearLayout topLayout;
    public TextView titleView;
    public TextView sourceView;
    public AgentWeb webPresenter;
    /**
     * Used for both MeasureSpecs in adjustLayoutAndAddFooter. A spec of 0 means UNSPECIFIED mode
     * with size 0, so the web view reports the full height of its content.
     */
    public static final int DEFAULT_VALUE = 0 ;
    /**
     * Counts measure attempts across every call of adjustLayoutAndAddFooter. Once it reaches 10,
     * the layout step runs even if the height is still zero.
     */
    public int retryCount = 0;


    @Override
    public void initContentView(Bundle savedInstanceState) {
        // The retry listener is attached only when the base class supplies a status view.
        if (null != mStatusView) {
            mStatusView.setOnRetryClickListener(new PageReloadClickListener(this));
        }
        topLayout = findViewById(R.id.ll_detail_top);
        titleView = findViewById(R.id.tv_details_title);
        sourceView = findViewById(R.id.tv_details_source);
        webRootLayout = findViewById(com.pribevel.yunzhiniao.R.id.web_root);
        // Must run after webRootLayout is found, because the AgentWeb view is created inside that
        // layout.
        webPresenter = CommonUtils.createAgentWeb(this, webRootLayout);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        viewModel.loadNoticeDetail(host,noticeId);
    }

    @Override
    public String getCenterTitleText() {
        return getString(R.string.notice_title);
    }

    @Override
    public int getContentLayout() {
        return com.pribevel.yunzhiniao.R.layout.publish_activity_notice_detail;
    }

    @Override
    public void onDestroy() {
        if (null != webPresenter) {
            webPresenter.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        webPresenter.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        webPresenter.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same keys as the route extras, so restoreSavedData reads back exactly what the
        // launch supplied.
        outState.putString("noticeId",noticeId);
        outState.putString("host",host);
    }

    @Override
    public void restoreSavedData(Bundle bundle) {
        super.restoreSavedData(bundle);
        this.noticeId = bundle.getString("noticeId");
        this.host = bundle.getString("host");
    }

    @Override
    public void onViewModelInitialized() {
        // Reuses the view model's LiveData if it has one and creates it otherwise. The instance is
        // stored back before observing, so later posts reach this observer, which is tied to this
        // page's lifecycle.
        MutableLiveData noticeDetail = viewModel.noticeDetail;
        if (noticeDetail == null) {
            noticeDetail = new MutableLiveData<>();
        }
        viewModel.noticeDetail = noticeDetail;
        noticeDetail.observe(this, new NoticeDetailObserver(this));
    }

    @Override
    public void onInitData() {
      viewModel.loadNoticeDetail(host,noticeId);
    }

    /**
     * 测量web内容高度（未就绪时延迟重试），调整web的高度适配底部，并且把footer加入到web根布局
     */
    public final void adjustLayoutAndAddFooter() {
        // Incremented before the check, so the first call sees 1. A zero height posts a retry on
        // calls 1 to 9, and call 10 falls through to the else branch: ten measurements in all, 50
        // ms apart.
        retryCount++;
        webPresenter.getWebCreator().getWebView().measure(DEFAULT_VALUE, DEFAULT_VALUE);
        int webHeight = webPresenter.getWebCreator().getWebView().getMeasuredHeight();
        if (webHeight == 0 && retryCount < 10) {
            webRootLayout.postDelayed(new NoticeDetailRefreshTask(this),50L);
        }else{
            // The multiplication runs before the integer division, so a sCounter of 1080 gives
            // 1080*364/750 = 393120/750 = 524, with the fraction dropped.
            int bottomTab = AppUtils.sLoginState - DisplayUtils.dpToPx(20F)  - AppUtils.sCounter * 364/750 - mTopTitleView.getHeight() - AppUtils.getNavigationBarHeight(this) - topLayout.getHeight();
            // Only a measured, non-zero height shorter than bottomTab is stretched. A height still
            // zero after the retries leaves the size as it is, but the footer is still added.
            if (webHeight > 0 && webHeight < bottomTab ) {
                // Resizes the web view's parent layout rather than the WebView. This assumes the
                // AgentWeb creator is a DefaultWebCreator, or the cast throws.
                ViewGroup.LayoutParams webLayout =((DefaultWebCreator) webPresenter.getWebCreator()).getWebParentLayout().getLayoutParams();
                webLayout.height =bottomTab;
                ((DefaultWebCreator) webPresenter.getWebCreator()).getWebParentLayout().setLayoutParams(webLayout);
            }
            // The footer JSON is cached under "key_org_footer_info". The empty default skips the
            // footer entirely, and so does a string that JsonUtils cannot turn into a
            // HeadFootBean.
            String localInfo = AppContextHolder.getInstance().preferences.getString("key_org_footer_info", "") ;
            if(!TextUtils.isEmpty(localInfo)){
                HeadFootBean headFootBean =   JsonUtils.fromJson(localInfo,HeadFootBean.class);
                if(null!=headFootBean){
                    FooterView footerView =  new FooterView();
                    footerView.bind(headFootBean.getFooter());
                    footerView.useGlobalStyle = false;
                    footerView.applyBackground();
                    View root = footerView.rootView;
                    // Appended as the last child of webRootLayout, so the footer sits below the
                    // web content.
                    webRootLayout.addView(root);
                }
            }
        }
    }


}
