/*
 * Shows the detail page of one activity and handles the user's actions on it. The activity id and
 * domain come from the injected OrgParam. loadDetail requests the detail through a cache-backed
 * stream on first data load and on every resume, and the view model's LiveData then drive the page
 * through observer classes that each receive this screen. Clicks branch on view id: the main
 * button acts on a state number kept in its tag, and the other views open the roster, the comment
 * dialog, the share-and-report sheet or the attached file. The attached file is downloaded once
 * and then opened from local storage. The web view's lifecycle is forwarded from onResume, onPause
 * and onDestroy.
 */
package com.garrario.module_publish.activity.details;

import app.attrs.AppUtils;
import app.offline.CacheRepository;
import app.api.service.HomePreLoadingServiceProvider;
import app.share.ui.ShareData;
import app.share.ui.ShareSession;
import app.base.BaseMvpFragment;
import app.base.PageReloadClickListener;
import app.org.UserSession;
import app.shop.web.CommonUtils;
import app.shop.web.FileDownloader;
import app.main.base.util.cache.FileOpenUtils;
import app.publish.comment2.CommentListFragment;
import app.publish.details.callbacks.ActivityCancelRegistrationCallback;
import app.publish.details.callbacks.ActivityDetailBindObserver;
import app.publish.details.callbacks.ActivityDiscussResultObserver;
import app.publish.details.callbacks.ActivityDomainCallback;
import app.publish.details.callbacks.ActivityDownloadListener;
import app.publish.details.callbacks.ActivityJoinStatusObserver;
import app.publish.details.callbacks.ActivityReloadObserver;
import app.publish.remote.ActivityDetailsType;
import app.publish.remote.CategoryOperationRepository;
import app.news.viewmodel2.ActivityDetailsCallback;
import app.news.viewmodel2.ArticleViewModel;
import app.common.JsonUtils;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebLifeCycle;

import io.reactivex.Flowable;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_publish.entity.ActivityDetailsBean;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

@Route(path = "/publish/ACT_DETAIL")
public class ActivityDetailActivity extends BaseMvpFragment<ArticleViewModel> implements View.OnClickListener {

    /**
     * Folder for downloaded attachments under the app's external documents directory. It is
     * computed once when the class loads, so AppUtils.sAppContext must already be set by then.
     */
    public static final String activityDir = AppUtils.sAppContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/activity";

    /**
     * Copied from parameter in initData and sent as a Long by loadDetail, so it must hold a
     * decimal number.
     */
    public String activityId;
    /**
     * Set once the view model reports activityLoaded as true. From then on, showContent shows the
     * "content not exist" empty state instead of the page.
     */
    public boolean contentNotExist = false;

    public AgentWeb webHelper;
    public CommentListFragment dataHelper;

    /**
     * Loaded activity detail, used for sharing, the roster, commenting and the attachment.
     * rightClickL shares nothing while it is null.
     */
    public ActivityDetailsBean details;

    public ImageView coverImage;
    public TextView titleText, joinNumText, timeText, applyEndTimeText, addressText, sponsorText, contactPhoneText, cutoffText;
    public TextView cancelApplyTimeText;
    public LinearLayout imgLayout, imgWrapLayout, bottomLayout;
    public ImageView rosterMoreIcon;
    public View annexLayout;
    public ImageView fileIcon;

    /**
     * Its tag holds an int state that onClick reads. States 1 and 6 open the review entry, 3 asks
     * to cancel the registration, 5 starts registering, and any other value does nothing.
     */
    public SuperButton okButton;

    public List<ActivityDetailsBean.ParticipateInfo> participants;

    /**
     * Filled from the "parameter" Intent extra by the injector, or restored from saved state. It
     * supplies the activity id, the private domain and the organisation id.
     */
    @Autowired
    public OrgParam parameter;
    /**
     * Created on the first share and reused for later ones.
     */
    public ShareSession reportHelper;

    @Override
    public String getCenterTitleText() {
        return getString(cn.rongcloud.im.R.string.activity_title);
    }

    @Override
    public int getContentLayout() {
        return com.pribevel.yunzhiniao.R.layout.publish_activity_act_detail;
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        // Retrying from the status view goes through PageReloadClickListener bound to this screen.
        if (mStatusView != null)
            mStatusView.setOnRetryClickListener(new PageReloadClickListener(this));

        showRightImg(true);

        // The web view is placed inside web_root. Its lifecycle is driven from onResume, onPause
        // and onDestroy.
        webHelper = CommonUtils.createAgentWeb(this, ((ViewGroup)findViewById(com.pribevel.yunzhiniao.R.id.web_root)));

        coverImage = findViewById(com.pribevel.yunzhiniao.R.id.iv_cover_bg);
        titleText = findViewById(com.pribevel.yunzhiniao.R.id.tv_act_title);
        joinNumText = findViewById(com.pribevel.yunzhiniao.R.id.tv_join_num);
        imgLayout = findViewById(cn.rongcloud.im.R.id.layout_img);
        imgWrapLayout = findViewById(cn.rongcloud.im.R.id.layout_img_wrap);
        timeText = findViewById(io.rong.recognizer.R.id.tv_time);
        addressText = findViewById(cn.rongcloud.im.R.id.tv_address);
        sponsorText = findViewById(com.pribevel.yunzhiniao.R.id.tv_sponsor);
        contactPhoneText = findViewById(com.pribevel.yunzhiniao.R.id.tv_contact_phone);
        applyEndTimeText = findViewById(com.pribevel.yunzhiniao.R.id.tv_apply_end_time);
        cancelApplyTimeText = findViewById(com.pribevel.yunzhiniao.R.id.tv_cancel_apply_tim);
        okButton = findViewById(io.rong.recognizer.R.id.btn_ok);
        SuperButton cancelButton = findViewById(io.rong.imkit.R.id.btn_cancel);
        findViewById(io.rong.imkit.R.id.btn_cancel).setOnClickListener(this);
        cutoffText = findViewById(com.pribevel.yunzhiniao.R.id.btn_cutoff);
        rosterMoreIcon = findViewById(cn.rongcloud.im.R.id.ic_roster_more);

        bottomLayout = findViewById(cn.rongcloud.im.R.id.layout_bottom);

        annexLayout = findViewById(com.pribevel.yunzhiniao.R.id.ll_annex);
        // The annex layout and the file icon share one click branch, which opens or downloads the
        // attachment.
        annexLayout.setOnClickListener(this);

        fileIcon = findViewById(com.pribevel.yunzhiniao.R.id.iv_file);
        fileIcon.setOnClickListener(this);
        rosterMoreIcon.setOnClickListener(this);

        findViewById(com.pribevel.yunzhiniao.R.id.tv_post_comment).setOnClickListener(this);
        okButton.setOnClickListener(this);

        // The group-management divider is always hidden on this page.
        View manageLine = findViewById(cn.rongcloud.im.R.id.view_line_group_manage);
        manageLine.setVisibility(View.GONE);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // parameter must already be injected or restored at this point.
        activityId = parameter.getId();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onViewModelInitialized() {
        // These LiveData fields can be null on a fresh view model, so they are created before
        // anything observes them.
        if (viewModel.activityDetails == null)
            viewModel.activityDetails = new MutableLiveData<>();
        viewModel.activityDetails.observe(this, new ActivityDetailBindObserver(this));
        viewModel.getInsertCommentResult().observe(this, new ActivityDiscussResultObserver(this));
        observeEvent("refresh_act_detail", new ActivityReloadObserver(this));
        if (viewModel.activityLoaded == null)
            viewModel.activityLoaded = new MutableLiveData<>();
        // A true value marks the content as missing and reapplies showContent. A false value is
        // ignored.
        viewModel.activityLoaded.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    contentNotExist = true;
                    showContent();
                }
            }
        });
    }

    @Override
    public void onInitData() {
        // The same request runs again on every onResume, so the page refreshes whenever the user
        // returns to it.
        loadDetail();
    }

    @Override
    public void rightClickL() {
        super.rightClickL();

        // Sharing needs the loaded detail. Before it arrives, the right button only runs the base
        // behaviour.
        if (details != null) {
            if (reportHelper == null)
                reportHelper = new ShareSession(this);

            ShareData data = new ShareData(ShareData.ShareType.TYPE_WITH_REPORT);
            data.resourceId = details.getId();
            data.appId = parameter.getPrivateDomain();
            // Both orgId and refId take the detail's organisation id.
            data.orgId = data.refId = details.getOrgId();
            data.moduleName = "activity_list";
            data.linkType = "1";
            data.title = details.getTitle();
            data.description = details.getWords();
            data.imageUrl = details.getCover();
            data.extraInfo = "1";
            // validate runs on the filled data before the session receives it.
            data.validate();

            reportHelper.shareData = data;
            reportHelper.share();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == io.rong.recognizer.R.id.btn_ok) {
            int state = ((int)okButton.getTag());
            // States 1 and 6 open the detail page of the review entry, built from the review id
            // and this page's private domain.
            if (state == 1 || state == 6) {
                AppUtils.openActDetail(
                        new OrgParam()
                                .setPrivateDomain(parameter.getPrivateDomain())
                                .setId(details.getReviewId()), "1");
            } else if (state == 3) { // 取消报名
                CommonUtils.showDefaultConfirm(
                        mContext,
                        getString(cn.rongcloud.im.R.string.whether_cancel_registration),
                        new ActivityCancelRegistrationCallback(this)
                );
            } else if (state == 5) { // 报名
                checkRegistered();
            }
        } else if (id == cn.rongcloud.im.R.id.ic_roster_more || id == cn.rongcloud.im.R.id.iv_item_more) {
            AppUtils.navigateWithParam("/publish/registerRoster", details);
        } else if (id == com.pribevel.yunzhiniao.R.id.tv_post_comment) {
            // Commenting is allowed only when the detail's verify state is 1. Any other state
            // shows the audit toast instead.
            if (details.getVerifyState() == 1)
                AppUtils.showDiscussDialog(this, new ActivityDomainCallback(this));
            else
                shortToast(cn.rongcloud.im.R.string.activity_audit_cannot_comment);
        } else if (id == com.pribevel.yunzhiniao.R.id.ll_annex || id == com.pribevel.yunzhiniao.R.id.iv_file) {
            String url = details.getAnnex();
            Uri uri = Uri.parse(url);
            // The extension comes from the p query parameter when it is present; otherwise it is
            // the part of the url between its last dot and its last ampersand. For example,
            // p=report.pdf gives ".pdf".
            String p = uri.getQueryParameter("p");
            String extension = "";

            // If a substring call fails (no dot, no ampersand, or an ampersand before the dot),
            // the exception is printed and the extension stays empty. The file is then stored
            // without an extension.
            try {
                if (!TextUtils.isEmpty(p)) {
                    extension = p.substring(p.lastIndexOf('.'));
                } else {
                    extension = url.substring(url.lastIndexOf('.'), url.lastIndexOf('&'));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Naming the file by the md5 of its url lets a repeat click find the earlier download
            // instead of fetching the file again.
            String fileName = FileDownloader.md5(url) + extension;

            File localFile = new File(activityDir, fileName);
            if (localFile.exists()) {
                Intent i = FileOpenUtils.getOpenFileIntent(this, localFile);
                // resolveActivity checks that some installed app can handle the open intent.
                // Without that check, startActivity would throw when no app can.
                if (i.resolveActivity(getPackageManager()) != null) {
                    startActivity(i);
                } else {
                    ToastUtils.showShort(getString(cn.rongcloud.im.R.string.no_app_open_file));
                }
            } else {
                // The loading dialog is shown before the download starts, and
                // ActivityDownloadListener receives the download's outcome.
                showLoadingDialog();
                FileDownloader.download(url, activityDir, fileName, new ActivityDownloadListener(this));
            }
        }
    }


    /**
     * Requests the detail of activityId for the current user under the activity's private domain.
     * The result reaches the view model through ActivityDetailsCallback.
     */
    public final void loadDetail() {
        String privateDomain = parameter.getPrivateDomain();
        String id = activityId;
        CategoryOperationRepository repository = viewModel.repository;
        HashMap<String, Object> map = new HashMap<>();
        // Long.valueOf throws NumberFormatException if the id is null or not a number.
        map.put("id", Long.valueOf(id));
        map.put("userId", UserSession.Holder.INSTANCE.userId);
        // the detail response is cached under a key built from the request url and its parameters
        Flowable stream = CacheRepository.loadWithCache(
                app.util.AppUtils.appendMapJson(map, new StringBuilder().append(privateDomain).append("/yzn/api/v2/cms/ActivityApiClient/activityDetail")),
                repository.api.getActivityDetails(privateDomain + "/yzn/api/v2/cms/ActivityApiClient/activityDetail", map),
                new ActivityDetailsType(repository).getType());
        // The callback both subscribes to the stream and is handed to the view model as a
        // disposable, so it is tracked with the view model's other subscriptions.
        ActivityDetailsCallback callback = new ActivityDetailsCallback(viewModel, 0, viewModel);
        stream.subscribe(callback);
        viewModel.addDisposable(callback);
    }

    @Override
    public void onResume() {
        // The web view resumes before the base class does, and the detail is reloaded after both.
        if (webHelper != null) {
            WebLifeCycle lifeCycle = webHelper.getWebLifeCycle();
            if (lifeCycle != null)
                lifeCycle.onResume();
        }

        super.onResume();

        loadDetail();
    }

    @Override
    public void onPause() {
        webHelper.getWebLifeCycle().onPause();

        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (webHelper != null)
            webHelper.getWebLifeCycle().onDestroy();

        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // parameter is stored as JSON, and restoreSavedData parses it back into an OrgParam under
        // the same key.
        if (parameter != null) {
            outState.putString("parameter", JsonUtils.toJson(parameter));
        }
    }

    @Override
    public void restoreSavedData(Bundle savedInstanceState) {
        super.restoreSavedData(savedInstanceState);
        parameter = JsonUtils.fromJson(savedInstanceState.getString("parameter"), OrgParam.class);
    }

    @Override
    public void showContent() {
        // Once contentNotExist is set, every later call shows the empty state rather than the
        // page.
        if (contentNotExist)
            getStatusView().showEmpty(cn.rongcloud.im.R.string.content_not_exist);
        else
            super.showContent();
    }

    /**
     * Decides how registering starts. If the activity's organisation id matches one in the user's
     * organisation list, the registration page opens directly with the detail. Otherwise, the
     * user's registration with that organisation is queried and ActivityJoinStatusObserver handles
     * the answer.
     */
    public final void checkRegistered() {
        UserSession inst = UserSession.Holder.INSTANCE;
        String orgId = parameter.getOrgId();
        List<OrgParam> orgList = inst.orgParamList;
        boolean joined = false;

        if (orgList != null && orgList.size() != 0) {
            Iterator<OrgParam> iterator = inst.orgParamList.iterator();
            while (iterator.hasNext()) {
                OrgParam param = iterator.next();
                // Entries with an empty organisation id are skipped, and the first match ends the
                // loop.
                if (!TextUtils.isEmpty(param.getOrgId()) && orgId.equals(param.getOrgId())) {
                    joined = true;
                    break;
                }
            }
        }

        // This branch is also taken when the user has no organisation list or the list is empty.
        if (!joined) {
            HomePreLoadingServiceProvider.getHomePreLoadingService()
                    .queryRegistration(parameter.getPrivateDomain(), parameter.getOrgId())
                    .observe(this, new ActivityJoinStatusObserver(this));
        } else {
            AppUtils.navigateWithParam("/publish/act_register", details);
        }
    }

    /**
     * Opens the enterprise-join page with parameter, after a map holding enter = "1" is attached
     * through setMapParam.
     */
    public final void openEnterpriseJoin() {
        HashMap<String, Object> map = app.util.AppUtils.newHashMapPair("enter", "1");
        AppUtils.navigateWithParam("/home/enterprise_join", parameter.setMapParam(map));
    }

}
