/*
 * Shows a title and HTML content in an AgentWeb view and appends a footer built from an
 * OrgFootBean once loading ends. getInstance packs the three values into the arguments Bundle, and
 * onCreate copies them into the fields that initContentView reads. initContentView either shows
 * the empty state or loads the page through WebUtils.loadHtmlTitleContent and adds the footer 200
 * ms after its finish callback. Pause, resume and destroy are forwarded to the web view's
 * lifecycle.
 */
package com.garrario.module_base.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.just.agentweb.AgentWeb;
import com.garrario.module_base.R;
import com.garrario.module_base.base.BaseFragment;
import com.garrario.module_base.constant.Constants;
import com.garrario.module_base.entity.OrgFootBean;
import com.garrario.module_base.util.bussiness.WebUtils;
import com.garrario.module_base.util.pure.DataUtil;
import com.garrario.module_base.view.AddFooter;
import com.garrario.module_base.view.widget.MultipleStatusViewLinearLayout;

/**
 * @desc: 富文本编辑器内部加载html页包含标题
 */
public class RichTextFragment extends BaseFragment {
    private AgentWeb mAgentWeb;
    /**
     * Start as empty strings, but onCreate may replace them with null; TextUtils.isEmpty treats
     * both the same.
     */
    private String title = "", content = "";
    OrgFootBean footerVo;
    private MultipleStatusViewLinearLayout mStatusView;


    @Override
    protected int getLayoutResId() {
        return R.layout.base_fragment_rich_title_content;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        mStatusView = getViewById(R.id.status_view);
        // The web view goes into the same status_view container that later receives the footer
        // through addView.
        mAgentWeb = WebUtils.getAgentWeb(mActivity, (ViewGroup) getViewById(R.id.status_view));
        mStatusView.showLoading();
        // The empty state is shown only when both title and content are null or empty; a title
        // alone still loads.
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(content)) {
            mStatusView.showEmpty();
        } else {
            mStatusView.showContent();
            WebUtils.loadHtmlTitleContent(mActivity, mAgentWeb, DataUtil.getStr(title), content, new WebUtils.WebLoad() {
                @Override
                public void finish() {
                    Constants.mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            addFooter();
                        }
                    }, 200);
                }
            });
        }
    }

    private void addFooter() {
        // addView appends the footer after the web content as the container's last child.
        mStatusView.addView(AddFooter.addFooterView2(getContext(), footerVo));
    }

    public static RichTextFragment getInstance(String title, String content, OrgFootBean footerVo) {
        RichTextFragment richTextFragment = new RichTextFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("content", content);
        bundle.putSerializable("footerVo", footerVo);
        richTextFragment.setArguments(bundle);
        return richTextFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must not be null here, so the fragment has to be created through
        // getInstance.
        title = getArguments().getString("title");
        content = getArguments().getString("content");
        footerVo = (OrgFootBean) getArguments().getSerializable("footerVo");
    }


    @Override
    public void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroy() {
        // Checked because mAgentWeb is assigned only once initContentView has run.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }
}
