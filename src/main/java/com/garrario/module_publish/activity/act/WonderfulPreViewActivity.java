/*
 * Shows a read-only preview of a WonderfulParam: its cover image, title and HTML body, plus a
 * publish button. The param arrives through ARouter injection or, after recreation, from the JSON
 * saved in onSaveInstanceState, and initData reads it, so it must be set by then. Publishing is
 * handled by WonderfulPreViewClickListener, while WonderfulPreViewSuccessObserver reacts to the
 * view model's review result. The AgentWeb instance that renders the body has its pause, resume
 * and destroy hooks driven from the page's own lifecycle methods.
 */
package com.garrario.module_publish.activity.act;

import com.blankj.utilcode.util.GsonUtils;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebLifeCycleImpl;
import app.attrs.AppUtils;
import app.base.BaseMvpFragment;
import app.base.PageReloadClickListener;
import app.shop.web.CommonUtils;
import app.publish.callback.WonderfulPreViewClickListener;
import app.publish.callback.WonderfulPreViewSuccessObserver;
import app.news.viewmodel2.PublishViewModel;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrario.module_publish.entity.param.WonderfulParam;

@Route(path = "/publish/wonderful_preview")
public class WonderfulPreViewActivity extends BaseMvpFragment<PublishViewModel> {
    // 封面
    public ImageView coverView;
    // 标题
    public TextView titleView;
    // web
    public AgentWeb agentWeb;
    @Autowired
    public WonderfulParam parameter;

    @Override
    public String getCenterTitleText() {
        return getString(com.pribevel.yunzhiniao.R.string.publish_wonderfull_preview);
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        if (mStatusView != null) {
            // A retry tap on the status view is routed to PageReloadClickListener.
            mStatusView.setOnRetryClickListener(new PageReloadClickListener(this));
        }
        // 正文网页
        agentWeb = CommonUtils.createAgentWeb(this, (ViewGroup) findViewById(com.pribevel.yunzhiniao.R.id.web_root));
        // 封面
        coverView = findViewById(com.pribevel.yunzhiniao.R.id.iv_cover_bg);
        // 标题
        titleView = findViewById(io.rong.imkit.R.id.tv_title);
    }

    /**
     * Requires parameter to be non-null: cover, title and content are read from it without checks.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // 封面
        AppUtils.loadImageWithPlaceholder(this, coverView, parameter.getCover(), cn.rongcloud.im.R.mipmap.bg_default_new_origin);
        // 标题
        titleView.setText(parameter.getTitle());
        // 正文
        CommonUtils.loadNoteDetail(this, agentWeb, parameter.getContent());
        // 发布
        findViewById(com.pribevel.yunzhiniao.R.id.btn_publish).setOnClickListener(new WonderfulPreViewClickListener(this));
    }

    @Override
    public void onDestroy() {
        // Guarded because agentWeb is only assigned in initContentView.
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Unlike onDestroy, pause and resume expect initContentView to have created agentWeb
        // already.
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 保存精彩预览内容对象
        if (parameter != null) {
            // Stored as JSON under the same key as the intent extra; restoreSavedData parses it
            // back with Gson.
            outState.putString("parameter", GsonUtils.toJson(parameter));
        }
    }

    @Override
    public void restoreSavedData(Bundle savedInstanceState) {
        // The saved copy replaces whatever injection set.
        super.restoreSavedData(savedInstanceState);
        // 恢复精彩预览内容对象
        parameter = GsonUtils.fromJson(savedInstanceState.getString("parameter"), WonderfulParam.class);
    }

    @Override
    public void onViewModelInitialized() {
        // 发布精彩预览
        viewModel.getReviewResult().observe(this, new WonderfulPreViewSuccessObserver(this));
    }

    @Override
    public int getContentLayout() {
        return com.pribevel.yunzhiniao.R.layout.publish_activity_wonder_pre;
    }
}
