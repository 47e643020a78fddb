/*
 * Shows a title and HTML body, passed in as fragment arguments, in a web view inside a status
 * layout, with an empty state when both are blank. The layout is emptied of its removable children
 * before the web view is created in it. The web view's lifecycle then follows the fragment's
 * resume, pause and destroy.
 */
package app.web.bridge;

import app.base.BaseTitleBarFragment;
import app.shop.web.CommonUtils;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ScrollView;

import cn.rongcloud.im.R;

import com.garrario.module_base.entity.Footer;
import com.garrario.module_base.view.widget.MultipleStatusViewLinearLayout;

import com.just.agentweb.AgentWeb;

public class RichContentFragment extends BaseTitleBarFragment {

    public String title = "";
    public String content = "";
    public AgentWeb webHelper;
    public Footer footer;
    public ScrollView scrollView;

    public int loadState = 0;

    @Override
    public int getLayoutResId() {
        return R.layout.base_fragment_rich_title_content;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null here. Missing keys leave title or content null, which the
        // empty checks later treat as blank.
        title = getArguments().getString("title");
        content = getArguments().getString("content");
        footer = (Footer) getArguments().getSerializable("footerVo");
    }

    public MultipleStatusViewLinearLayout statusView;

    @Override
    public void initViewsAfterCreate(Bundle savedInstanceState) {
        statusView = (MultipleStatusViewLinearLayout) findViewCompat(R.id.status_view);

        //清除所有视图
        clearContent(statusView);

        // clearContent runs before statusView is handed to createAgentWeb, so whatever that call
        // places in statusView is not removed.
        webHelper = CommonUtils.createAgentWeb(mActivity, statusView);
        scrollView = (ScrollView) findViewCompat(io.rong.imkit.R.id.scrollView);

        /**
         * Show loading view.
         */
        statusView.showLoading();

        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(content)) {
            statusView.showEmpty();
        } else {
            statusView.showContentView();
            // A blank title is sent as an empty string; content is passed on unchanged.
            CommonUtils.loadTitledHtml(mActivity, webHelper, TextUtils.isEmpty(title) ? "" : title, content, new HeightAdjustCallback(this));
        }
    }

    @Override
    public void lazyLoad() {

    }

    public void clearContent(MultipleStatusViewLinearLayout target) {
        int childCount = target.getChildCount();
        Log.e("clearContent","childCount="+childCount);
        // The loop walks from the last index down, so removing a child never shifts one not yet
        // visited. Children whose ids are in hiddenViewIds are kept.
        for (int i = childCount; i > -1; i--) {
            View view = target.getChildAt(i);
            if (view != null && !target.hiddenViewIds.contains(view.getId())) {
                target.removeView(view);
            }
        }
        // The loading and empty views went with them (or at detach): forget them, so that
        // showLoading and showEmpty add them again.
        target.loadingView = null;
        target.emptyView = null;
    }

    @Override
    public void onResume() {
        // This assumes initViewsAfterCreate has run, since webHelper is only set there; of the
        // three lifecycle methods, only onDestroy checks for null.
        webHelper.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        webHelper.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (webHelper != null) {
            webHelper.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

}
