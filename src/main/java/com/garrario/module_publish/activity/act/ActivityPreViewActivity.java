/*
 * Shows a read-only preview of an activity built from the injected ActParam. initContentView
 * creates an AgentWeb inside the web_root container and finds every view. initData then fills in
 * the HTML body, the cover image and the text fields, and binds the publish button to
 * PreViewSubmitClickListener. Web view lifecycle events are forwarded from onPause, onResume and
 * onDestroy. Publish results are observed through the view model's getPublishResult, and parameter
 * survives recreation as JSON.
 */
package com.garrario.module_publish.activity.act;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebLifeCycleImpl;
import app.common.JsonUtils;
import app.attrs.AppUtils;
import app.base.BaseMvpFragment;
import app.base.PageReloadClickListener;
import app.shop.web.CommonUtils;
import app.main.base.util.cache.FileOpenUtils;
import app.publish.callback.PreViewSubmitClickListener;
import app.publish.callback.PreViewSuccessObserver;
import app.news.viewmodel2.PublishViewModel;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.garrario.module_publish.entity.param.ActParam;

import java.io.File;

@Route(path = "/publish/act_preview")
public class ActivityPreViewActivity extends BaseMvpFragment<PublishViewModel> implements View.OnClickListener {
    /**
     * initData and onClick read this without a null check, so it must be set by injection or by
     * restoreSavedData before they run.
     */
    @Autowired
    public ActParam parameter;
    public TextView titleView;
    public ImageView coverView;
    public TextView joinNumView;
    public TextView startTimeView;
    public TextView endTimeView;
    public TextView registrationEndView;//报名截止
    public TextView cancellationView;//取消报名截止
    public TextView sponsorPhoneView;
    public TextView addressView;
    public TextView sponsorView;
    public View annexLayout;
    public ImageView annexIconView;

    /**
     * Created in initContentView. onPause and onResume call it without a check, so they rely on
     * initContentView having run first; onDestroy does check for null.
     */
    public AgentWeb webHelper;


    @Override
    public String getCenterTitleText() {
        return getString(com.pribevel.yunzhiniao.R.string.publish_act_preview);
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        // The status view is optional here. When it exists, retry taps are routed to
        // PageReloadClickListener.
        if (mStatusView != null) {
            mStatusView.setOnRetryClickListener(new PageReloadClickListener(this));
        }
        ViewGroup viewGroup = findViewById(com.pribevel.yunzhiniao.R.id.web_root);
        webHelper = CommonUtils.createAgentWeb(this, viewGroup);

        coverView = findViewById(com.pribevel.yunzhiniao.R.id.iv_cover_bg);
        titleView = findViewById(com.pribevel.yunzhiniao.R.id.tv_act_title);
        joinNumView = findViewById(com.pribevel.yunzhiniao.R.id.tv_join_num);
        startTimeView = findViewById(com.pribevel.yunzhiniao.R.id.tv_time_start);
        endTimeView = findViewById(com.pribevel.yunzhiniao.R.id.tv_time_end);
        registrationEndView = findViewById(com.pribevel.yunzhiniao.R.id.entry_free_stop);
        cancellationView = findViewById(com.pribevel.yunzhiniao.R.id.cancle_entry_stop);
        sponsorPhoneView = findViewById(com.pribevel.yunzhiniao.R.id.tv_sponsor_phone);
        addressView = findViewById(cn.rongcloud.im.R.id.tv_address);
        sponsorView = findViewById(com.pribevel.yunzhiniao.R.id.tv_sponsor);
        annexLayout = findViewById(com.pribevel.yunzhiniao.R.id.ll_annex);
        annexLayout.setOnClickListener(this);
        annexIconView = findViewById(com.pribevel.yunzhiniao.R.id.iv_file);
        annexIconView.setOnClickListener(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData(Bundle savedInstanceState) {
        // The HTML body goes into the AgentWeb made in initContentView, so that method must run
        // before this one.
        CommonUtils.loadNoteDetail(this, webHelper, parameter.getTextHtml());
        // If the background image cannot be shown, the default mipmap is used as a placeholder.
        AppUtils.loadImageWithPlaceholder(this, coverView, parameter.getActivityBackgroundImg(), cn.rongcloud.im.R.mipmap.bg_default_new_origin);
        titleView.setText(parameter.getActivityName());
        joinNumView.setText(parameter.getTotal());
        String startTime = parameter.getStartTime();
        String endTime = parameter.getEndTime();
        startTimeView.setText(startTime);
        endTimeView.setText(endTime);
        String registrationEnd = parameter.getRegistrationEndTime();
        registrationEndView.setText(registrationEnd);
        String cancellationEnd = parameter.getCancellationTime();
        cancellationView.setText(cancellationEnd);
        sponsorPhoneView.setText(parameter.getContactsNumber());
        addressView.setText(parameter.getActivityAddress());
        sponsorView.setText(parameter.getContacts());
        findViewById(com.pribevel.yunzhiniao.R.id.btn_publish).setOnClickListener(new PreViewSubmitClickListener(this));
        // A null or empty annex hides the whole attachment row. Otherwise the icon is chosen from
        // the annex value by getFileIconRes.
        if (TextUtils.isEmpty(parameter.getAnnex())) {
            annexLayout.setVisibility(View.GONE);
        } else {
            annexLayout.setVisibility(View.VISIBLE);
            annexIconView.setImageResource(CommonUtils.getFileIconRes(parameter.getAnnex()));
        }
    }

    @Override
    public void onClick(View v) {
        // Only the icon's id is matched here, so taps on annexLayout itself reach onClick but take
        // no branch.
        if (v.getId() == com.pribevel.yunzhiniao.R.id.iv_file) {
            // The file is opened from the local annex path, not from getAnnex. If the file does
            // not exist, the tap does nothing and shows no message.
            File file = new File(parameter.getLocalAnnex());
            if (file.exists()) {
                Intent intent = FileOpenUtils.getOpenFileIntent(this, file);
                // resolveActivity returns null when no installed app can handle the intent. In
                // that case a toast is shown instead of calling startActivity, which would throw
                // ActivityNotFoundException.
                if (intent.resolveActivity(getPackageManager()) == null) {
                    ToastUtils.showShort(getString(com.pribevel.yunzhiniao.R.string.publish_cant_open));
                } else {
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // The web view is torn down before the superclass's own destruction.
        if (webHelper != null) webHelper.getWebLifeCycle().onDestroy();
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
    public void onSaveInstanceState(Bundle out) {
        super.onSaveInstanceState(out);
        // Only a non-null parameter is written, so restoring can find the key missing.
        if (parameter != null) {
            out.putString("parameter", JsonUtils.toJson(parameter));
        }
    }

    @Override
    public void restoreSavedData(Bundle savedInstanceState) {
        super.restoreSavedData(savedInstanceState);
        // The saved JSON replaces the injected value. A missing key hands null to fromJson.
        parameter = JsonUtils.fromJson(savedInstanceState.getString("parameter"), ActParam.class);
    }

    @Override
    public void onViewModelInitialized() {
        // PreViewSuccessObserver receives each publish result and is bound to this screen's
        // lifecycle.
        viewModel.getPublishResult().observe(this, new PreViewSuccessObserver(this));

    }

    @Override
    public int getContentLayout() {
        return com.pribevel.yunzhiniao.R.layout.publish_activity_act_pre;
    }
}
