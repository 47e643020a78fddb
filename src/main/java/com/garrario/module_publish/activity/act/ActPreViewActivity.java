/*
 * Shows a read-only preview of an offline activity draft carried in the @Autowired ActParam. The
 * title, times, deadlines, contact, address and cover image are filled in, and the HTML body is
 * loaded into an AgentWeb view. The publish button sends the draft through
 * PublishViewModel.releaseActivity, and when the release LiveData emits, PublishSuccessActivity
 * opens. The attachment row is shown only when an annex is set, and tapping its icon opens the
 * local copy with a view intent. Pause, resume and destroy are forwarded to AgentWeb.
 */
package com.garrario.module_publish.activity.act;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.blankj.utilcode.util.ToastUtils;
import com.just.agentweb.AgentWeb;
import com.garrario.module_base.base.AbsLifecycleActivity;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_base.util.bussiness.WebUtils;
import com.garrario.module_base.util.pure.FileIconUtil;
import com.garrario.module_base.util.pure.FileUtils;
import com.garrario.module_publish.R;
import com.garrario.module_publish.entity.param.ActParam;
import com.garrario.module_publish.vm.PublishViewModel;

import java.io.File;
import java.util.List;

/**
 * 线下活动 -  活动预览页面
 */
// Route "/publish/act_preview" belongs to ActivityPreViewActivity, the main version of this screen.
public class ActPreViewActivity extends AbsLifecycleActivity<PublishViewModel> implements View.OnClickListener {

    /**
     * initData reads this without a null check, so the screen must be opened with a parameter.
     */
    @Autowired
    ActParam parameter;
    private ImageView mIvCoverBg;
    private TextView tvTitle;
    private TextView tvJoinNum;
    private TextView tv_time_start;
    private TextView tv_time_end;
    private TextView entry_free_stop;
    private TextView cancle_entry_stop;
    private TextView tv_sponsor_phone;
    private TextView tvAddress;
    private TextView tvSponsor;
    /**
     * Created in initContentView; onPause and onResume use it without a null check, so it must
     * exist before the first resume.
     */
    private AgentWeb mAgentWeb;
    private View mllAnnex;
    private ImageView iv_file;


    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Bound to this activity's lifecycle; each emission counts as a successful release.
        mViewModel.getReleaseActLiveData().observe(this, this::onReleaseSuccess);
    }

    /**
     * The list's contents are not read; only the fact that a value arrived matters.
     */
    private void onReleaseSuccess(List list) {
        startActivity(PublishSuccessActivity.class, true);
    }

    @Override
    public int getContentLayout() {
        return R.layout.publish_activity_act_pre;
    }

    @Override
    protected String getContentTitle() {
        return getString(R.string.publish_act_preview);
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        // The web view is attached inside the web_root container here, before initData loads the
        // HTML into it.
        mAgentWeb = WebUtils.getAgentWeb(this, (ViewGroup) findViewById(R.id.web_root));
        mIvCoverBg = findViewById(R.id.iv_cover_bg);
        tvTitle = findViewById(R.id.tv_act_title);
        tvJoinNum = findViewById(R.id.tv_join_num);
        tv_time_start = findViewById(R.id.tv_time_start);
        tv_time_end = findViewById(R.id.tv_time_end);
        entry_free_stop = findViewById(R.id.entry_free_stop);
        cancle_entry_stop = findViewById(R.id.cancle_entry_stop);
        tv_sponsor_phone = findViewById(R.id.tv_sponsor_phone);
        tvAddress = findViewById(R.id.tv_address);
        tvSponsor = findViewById(R.id.tv_sponsor);
        mllAnnex = findViewById(R.id.ll_annex);
        // Both the row and the icon use this listener, but onClick acts only on the iv_file id, so
        // a tap elsewhere on the row does nothing.
        mllAnnex.setOnClickListener(this);
        iv_file = findViewById(R.id.iv_file);
        iv_file.setOnClickListener(this);

    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData(Bundle savedInstanceState) {
        //文本
        WebUtils.loadHtmlContent(this, mAgentWeb, parameter.getTextHtml());
        // 背景图片
        PhotoUtil.loadBgDefaultImg(mIvCoverBg, parameter.getActivityBackgroundImg());
        tvTitle.setText(parameter.getActivityName());
        tvJoinNum.setText(parameter.getTotal());

        String startTime = parameter.getStartTime();
        String finishTime = parameter.getEndTime();
        tv_time_start.setText(startTime);
        tv_time_end.setText(finishTime);

        String activityDeadline = parameter.getRegistrationEndTime();
        entry_free_stop.setText(activityDeadline);
        String activityFreeDeadline = parameter.getCancellationTime();
        cancle_entry_stop.setText(activityFreeDeadline);

        String mobile = parameter.getContactsNumber();
        tv_sponsor_phone.setText(mobile);

        tvAddress.setText(parameter.getActivityAddress());
        tvSponsor.setText(parameter.getContacts());

        // Publishing becomes possible only after all fields have been bound.
        findViewById(R.id.btn_publish).setOnClickListener(this::publishActivity);
        // An empty or null annex hides the whole attachment row. Otherwise the icon is chosen by
        // FileIconUtil from the annex value.
        if (TextUtils.isEmpty(parameter.getAnnex())) {
            mllAnnex.setVisibility(View.GONE);
        } else {
            mllAnnex.setVisibility(View.VISIBLE);
            iv_file.setImageResource(FileIconUtil.getFileTypeToIcon(parameter.getAnnex()));
        }
    }

    @Override
    protected void retryData() {

    }

    @Override
    public boolean isInjectParam() {
        return true;
    }


    private void publishActivity(View view) {
        // Sends the whole draft to the host the draft itself names; the result comes back through
        // the LiveData observed in dataObserver.
        mViewModel.releaseActivity(parameter.getHost(), parameter);
    }

    @Override
    public void onClick(View v) {
        // Opens getLocalAnnex, a local path, rather than getAnnex. If that file does not exist,
        // nothing happens.
        if (v.getId() == R.id.iv_file) {//附件
            File file = new File(parameter.getLocalAnnex());
            if (file.exists()) {
                Intent intent = FileUtils.getViewIntent(this, file);
                // Checks that some app can handle the view intent before starting it; if none can,
                // a toast is shown instead.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);

                } else {
                    ToastUtils.showShort(getString(R.string.publish_cant_open));
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The null check lets destroy run even if initContentView never created the web view.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }
}
