/*
 * Shows one event's details. initData takes the id from the injected parameter and asks
 * DetailsViewModel for it, and every reply on the detail LiveData goes through showDetails.
 * showDetails fills the header, body HTML, avatar row, deadline countdown, attachment row and
 * bottom buttons, and caches the result in mDetailsBean. The bottom button's action depends on the
 * event state that btnState stores in its tag, which onClick reads to choose between review,
 * cancelling, or a membership check before registering. Cancelling, the "refresh_act_detail" event
 * and retry all reload the details, so the screen is redrawn from a fresh bean.
 */
package com.garrario.module_publish.activity.details;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.just.agentweb.AgentWeb;
import com.garrario.module_base.base.AbsLifecycleActivity;
import com.garrario.module_base.base.PublishFileViewModel;
import com.garrario.module_base.entity.NavPageBean;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.entity.SharePageBean;
import com.garrario.module_base.entity.main.IpDomainBean;
import com.garrario.module_base.entity.main.UserOrgList;
import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_base.interfaces.service.ShopServiceLocator;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.util.bussiness.DialogBottomInputUtil;
import com.garrario.module_base.util.bussiness.DownloadManager;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_base.util.bussiness.WebUtils;
import com.garrario.module_base.util.pure.FileIconUtil;
import com.garrario.module_base.util.pure.FileUtils;
import com.garrario.module_base.view.dialog.DialogUtils;
import com.garrario.module_publish.R;
import com.garrario.module_publish.dialog.ActConfirmDialog;
import com.garrario.module_publish.entity.ActivityDetailsBean;
import com.garrario.module_publish.fragment.details.DiscussFragment;
import com.garrario.module_publish.vm.DetailsViewModel;
import com.xuexiang.xui.utils.CLog;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 活动详情
 */
// Route "/publish/ACT_DETAIL" belongs to ActivityDetailActivity, the main version of this screen.
public class ActDetailActivity extends AbsLifecycleActivity<DetailsViewModel> implements View.OnClickListener {

    /**
     * Route parameters injected through the ARouter annotation. They supply the id, private host
     * and domain for every request, and showDetails overwrites their orgId with the event's
     * organisation.
     */
    @Autowired
    OrgParam parameter;
    private AgentWeb mAgentWeb;
    private ImageView mIvCoverBg;
    private LinearLayout mLayoutImg, mLayoutImgWrap;
    private LinearLayout mLayoutBottom;
    private TextView mTvActTitle, mTvJoinNum, mTvTime, mTvAddress, mTvSponsor, mTvContactPhone, mTvApplyEndTime, mTvCancelApplyTime, mBtnCutoff;
    private SuperButton mBtnOk, mBtnCancel, mBtnHangout;
    /**
     * Event id, set once in initData and reused for every reload, comment and cancel request.
     */
    private String mActId;
    /**
     * Latest loaded details, null until the first reply, which is why rightClickL checks it before
     * sharing.
     */
    private ActivityDetailsBean mDetailsBean;
    /**
     * Created on the first showDetails only, so reloads keep the same comment fragment.
     */
    private DiscussFragment mDiscussFragment;
    private ImageView mIcRosterMore;
    /**
     * Participants from the last reply; setHead shows at most six of them.
     */
    private List<ActivityDetailsBean.ParticipateInfo> mPicsBeanList;
    private int mTheOrganization = -1;//判断是否加入企业
    private View mllAnnex;
    private FrameLayout mFrameFile;
    private ImageView mIvfile;

    /**
     * Sends the text from the bottom input dialog opened by showDiscuss; the reply comes back
     * through discussDetailsLiveData. "6" is the same type value given to DiscussFragment in
     * showDetails.
     */
    private void submitComment(String content) {
        mViewModel.requestAddCommentDetails(parameter.getPrivateHost(), mActId, content, "6");
    }

    /**
     * 底部按钮,跟据区不同状态,显示不同状态
     */
    private void btnState() {
        // Maps the event state to the bottom button: 1 and 6 open the review, 3 cancels
        // registration, and 5 registers. States 2, 4, 7 and 8 set a label but keep the button
        // hidden. Any other state leaves message null with the button hidden and disabled. For
        // example, state 3 gives "取消报名" visible and enabled, while state 4 gives the same text but
        // hidden.
        int state = mDetailsBean.getState();
        String message = null;
        boolean isVs = false;
        boolean isEnable = false;
        log("审核状态:" + mDetailsBean.getVerifyState() + "活动状态state:" + state + "群聊状态:" + mDetailsBean.getIsHangout().intValue());
        switch (state) {
            case 1:
            case 6:
                isVs = true;
                isEnable = true;
                message = "精彩回顾";
                break;
            case 2:
                message = "活动结束";
                isVs = false;
                break;
            case 3:
                isVs = true;
                isEnable = true;
                message = "取消报名";
                break;
            case 4:
            case 8:
                message = "取消报名";
                isVs = false;
                break;
            case 5:
                isVs = true;
                isEnable = true;
                message = "我要报名";
                break;
            case 7:
                message = "不可以报名";
                isVs = false;
                break;

        }
        // The state is passed on so it can be stored as the button tag that onClick switches on.
        setBtnOkState(state, message, isVs, isEnable);

    }

    private void cancelRegister() {
        // The returned list is ignored and the details are reloaded, so the button and counts
        // reflect the cancellation.
        mViewModel.postCancelRegistration(parameter.getPrivateHost(), mActId).observe(this, this::onCancelRegistered);
    }

    /**
     * 下载并打开文件
     */
    private void downloadAndShow() {

        // The cache name is the MD5 of the whole URL plus the extension, so the same attachment
        // URL always maps to the same local file, and a second tap opens it without downloading.
        String url = mDetailsBean.getAnnex();
        Uri uri = Uri.parse(url);
        String value = uri.getQueryParameter("p");
        String b = "";
        try {
            // The extension comes from the last '.' of the "p" query value, so p=doc/plan.pdf
            // gives ".pdf". Without that value it is the text between the last '.' and the last
            // '&' of the URL, so "a/b.docx&t=1" gives ".docx". If there is no '&', or the dot
            // comes after it, substring throws, the exception is swallowed and the name has no
            // extension.
            b = !TextUtils.isEmpty(value) ? value.substring(value.lastIndexOf('.')) : url.substring(url.lastIndexOf('.'), url.lastIndexOf('&'));
        } catch (Exception e) {
        }
        String name = DownloadManager.md5(url) + b;
        String dic = Environment.getExternalStorageDirectory().getPath() + "/wfc/photo";
        File target = new File(dic, name);
        if (target.exists()) {
            //打开
            Intent intent = FileUtils.getViewIntent(this, target);
            // startActivity would throw if no installed app can view this file type, so the
            // missing handler is reported with a toast instead.
            if (intent.resolveActivity(getPackageManager()) == null) {// 验证是否有能打开该文件的应用
                ToastUtils.showShort("找不到能打开此文件的应用");
                return;
            }
            startActivity(intent);
        } else {
            //下载
            showLoadingDialog();
            // Both callbacks post their work through mllAnnex, which runs it on the main thread,
            // where the dialog and activity start have to happen.
            DownloadManager.download(url, dic, name, new DownloadManager.OnDownloadListener() {
                @Override
                public void onSuccess(File file) {
                    mllAnnex.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();
                            // Re-checks the file, so a reported success with nothing on disk just
                            // closes the dialog.
                            if (file.exists()) {
                                Intent intent = FileUtils.getViewIntent(ActDetailActivity.this, file);
                                if (intent.resolveActivity(getPackageManager()) == null) {// 验证是否有能打开该文件的应用
                                    ToastUtils.showShort("找不到能打开此文件的应用");
                                    return;
                                }
                                startActivity(intent);
                            }
                        }
                    });

                }

                @Override
                public void onFail() {
                    // A failed download only closes the loading dialog; no message is shown.
                    mllAnnex.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();
                        }
                    });

                }

                @Override
                public void onProgress(int progress) {
                }
            });
        }
    }

    private void requestDataDetail() {
        // The reply arrives on getActivityDetailLiveData, observed in dataObserver, not as a
        // return value.
        mViewModel.getActivityDetail(parameter.getPrivateHost(), mActId);
    }

    private void setBtnOkState(int state, String message, boolean isVs, boolean isEnable) {
        // The bottom bar is hidden only when there is no group-chat button and the state button is
        // hidden too. For example, hangout 0 with state 2 hides the whole bar.
        mLayoutBottom.setVisibility(mDetailsBean.getIsHangout() == 0 && !isVs ? View.GONE : View.VISIBLE);
        mBtnHangout.setVisibility(mDetailsBean.getIsHangout() == 0 ? View.GONE : View.VISIBLE);
        // With the chat button shown, the original button is hidden and mBtnOk is repointed to the
        // cancel button when it exists. That view takes the btn_ok id, so onClick still handles it
        // in the btn_ok branch, and the field keeps pointing at it for later calls.
        if (mBtnHangout.getVisibility() == View.VISIBLE) {
            mBtnOk.setVisibility(View.GONE);
            mBtnOk = mBtnCancel == null ? mBtnOk : mBtnCancel;
            mBtnOk.setId(R.id.btn_ok);
            mBtnOk.setText(message);
            mBtnOk.setVisibility(View.VISIBLE);
        }
        // The tag holds the event state that onClick casts back to int, so it has to be set before
        // that button can be clicked.
        mBtnOk.setTag(state);
        mBtnOk.setText(message);
        mBtnOk.setVisibility(isVs ? View.VISIBLE : View.GONE);
        mBtnOk.setEnabled(isEnable);
    }

    private void setHead() {
        // A null or empty list hides the avatar row and the roster arrow and returns before the
        // row is rebuilt.
        if (mPicsBeanList == null || mPicsBeanList.isEmpty()) {
            mLayoutImgWrap.setVisibility(View.GONE);
            mIcRosterMore.setVisibility(View.GONE);
            return;
        }
        // Cleared first because showDetails runs again on every reload and would otherwise append
        // duplicate avatars.
        mLayoutImg.removeAllViews();
        for (int i = 0; i < mPicsBeanList.size(); i++) {
            // Caps the row at indexes 0 to 5, so ten participants show six avatars plus the more
            // icon.
            if (i == 6) {
                break;
            }
            ActivityDetailsBean.ParticipateInfo person = mPicsBeanList.get(i);
            RadiusImageView imageView = new RadiusImageView(mContext);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(30), DensityUtils.dp2px(30));
            layoutParams.setMarginEnd(DensityUtils.dp2px(8));
            imageView.setLayoutParams(layoutParams);
            imageView.setCircle(true);
            mLayoutImg.addView(imageView);
            PhotoUtil.loadHeadDefaultImg(imageView, person.getPic());
        }
        // The trailing more icon carries iv_item_more, which onClick treats like the roster arrow.
        RadiusImageView imageView = new RadiusImageView(mContext);
        imageView.setImageResource(R.mipmap.ic_act_person_more);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(30), DensityUtils.dp2px(30));
        layoutParams.setMarginEnd(DensityUtils.dp2px(8));
        imageView.setLayoutParams(layoutParams);
        imageView.setCircle(true);
        imageView.setId(R.id.iv_item_more);
        imageView.setOnClickListener(this::onClick);
        mLayoutImg.addView(imageView);
    }

    private void share() {
        // The share link is built locally from the event id, org id and link type "1", while the
        // landing URL comes from the server request below; both go into the dialog.
        String targetUrl = new NavPageBean().setResourcesId(mDetailsBean.getId()).setLinkType("1").setOrgId(mDetailsBean.getOrgId()).buildShareTargetUrl();
        Map<String, Object> shareMap = new HashMap<>();
        shareMap.put("orgId", mDetailsBean.getOrgId());
        shareMap.put("id", mDetailsBean.getId());
        String shareData = GsonUtils.toJson(shareMap);
        String orgId = mDetailsBean.getOrgId();
        // The request and its observer are bound to whichever activity is on top, and the dialog
        // appears only once the SharePageBean arrives.
        PublishFileViewModel.getInstance((FragmentActivity) ActivityUtils.getTopActivity()).getLandingClientInfo(parameter.getPrivateHost(), 1, shareData, orgId, 0)
                .observe((LifecycleOwner) ActivityUtils.getTopActivity(), new Observer<SharePageBean>() {
                    @Override
                    public void onChanged(SharePageBean bean) {
                        DialogUtils.ShareWithReportDialog(mContext, mDetailsBean.getTitle(),
                                WebUtils.formatHTMLTag(mDetailsBean.getTextHtml()), mDetailsBean.getCover(),
                                bean.getShareUrl(), targetUrl, "", mDetailsBean.getId(), "1", null);

                    }
                });
    }

    private void onCancelRegistered(List list) {
        requestDataDetail();
    }

    private void toJoniOrg() {
        // The map is attached to this screen's parameter object, whose org id was set in
        // showDetails, before navigating to the join screen.
        HashMap<String, Object> params = new HashMap<>();
        params.put("enter", "1");
        RouterUtil.navActivity("/home/enterprise_join", parameter.setMapParam(params));

    }

    private void showDetails(ActivityDetailsBean detailsBean) {
        // The HTML body goes into the AgentWeb view first. The bean's id is then forced to mActId,
        // so sharing and the routes that read getId use the id this screen was opened with.
        WebUtils.loadHtmlContent(this, mAgentWeb, detailsBean.getTextHtml());
        detailsBean.setId(mActId);
        // Overwrites the injected org id; the code-101 branch in onClick compares joined
        // organisations against this value.
        parameter.setOrgId(detailsBean.getOrgId());
        mDetailsBean = detailsBean;
        mPicsBeanList = detailsBean.getPics();
        mTvApplyEndTime.setText(detailsBean.getRegistrationDeadline());
        mTvContactPhone.setText(detailsBean.getContactsNumber());
        mTvCancelApplyTime.setText(detailsBean.getCancellationTime());
        mTheOrganization = detailsBean.getIsJoinTheOrganization();
        PhotoUtil.loadBgDefaultImg(mIvCoverBg, detailsBean.getCover());
        mTvActTitle.setText(detailsBean.getTitle());
        // A total of 0 means no limit: 12 enrolled with total 0 shows "12/不限", and with total 50
        // shows "12/50".
        String jonMaxCount = detailsBean.getTotal() == 0 ? "不限" : String.valueOf(detailsBean.getTotal());
        mTvJoinNum.setText(detailsBean.getEnrollment() + "/" + jonMaxCount);
        String timer = detailsBean.getStartTime() + "\n" + detailsBean.getEndTime();
        mTvTime.setText(timer);
        mTvAddress.setText(detailsBean.getAddress());
        mTvSponsor.setText(detailsBean.getContacts());
        setHead();
        // getTimeSpanByNow divides the time left by the unit and truncates toward zero, so the
        // text falls back to hours when under a day is left and to minutes when under an hour is
        // left. For example, 30 hours gives "1天后截止报名", 5 hours gives "5小时后截止报名", and 20 minutes
        // gives "20分钟后截止报名". A deadline passed by less than a whole unit also truncates to 0 and
        // falls through to the finer unit.
        if (detailsBean.getIsEnd() != 0) {
            String endTime = detailsBean.getRegistrationDeadline();
            if (!TextUtils.isEmpty(endTime)) {
                long diff = TimeUtils.getTimeSpanByNow(TimeUtils.string2Date(endTime).getTime(), 86400 * 1000);
                mBtnCutoff.setText(diff < 0 ? "报名已截止" : diff + "天后截止报名");
                if (diff == 0) {
                    long diff2 = TimeUtils.getTimeSpanByNow(TimeUtils.string2Date(endTime).getTime(), 60 * 60 * 1000);
                    mBtnCutoff.setText(diff2 < 0 ? "报名已截止" : diff2 + "小时后截止报名");
                    if (diff2 == 0 ) {
                        long min = TimeUtils.getTimeSpanByNow(TimeUtils.string2Date(endTime).getTime(), 60  * 1000);
                        mBtnCutoff.setText(min < 0 ? "报名已截止" : min + "分钟后截止报名");
                    }
                }
            }

        } else {
            mBtnCutoff.setText("活动已结束");
        }
        // verifyState 1 passes true to showRitImg; any other value passes false.
        if (detailsBean.getVerifyState() == 1) {
            showRitImg(true);
        }else {
            showRitImg(false);
        }
        // Must run after mDetailsBean is assigned above, since btnState and setBtnOkState read it.
        btnState();
        if (null == mDiscussFragment) {
            mDiscussFragment = DiscussFragment.getInstance(parameter.getPrivateHost(), mActId, "6");
            loadRootFragment(R.id.fragment, mDiscussFragment);
        }
        // The attachment row appears only when there is an annex URL, and its icon is chosen from
        // that URL.
        if (TextUtils.isEmpty(detailsBean.getAnnex())){
            mllAnnex.setVisibility(View.GONE);
        }else {
            mllAnnex.setVisibility(View.VISIBLE);
            mIvfile.setImageResource(FileIconUtil.getFileTypeToIcon(detailsBean.getAnnex()));
        }
        // Set on the cached bean that the roster and registration routes receive.
        mDetailsBean.privateHost = parameter.getPrivateDomain();
    }

    private void postDiscussResult(String content) {
        // Rebroadcasts the comment reply as a "DISCUSS_RESULT" event carrying the text.
        postEventMsg("DISCUSS_RESULT", content);
    }


    private void onRefreshEvent(Object object) {
        requestDataDetail();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Each detail reply, including reloads, redraws the whole screen through showDetails.
        mViewModel.getActivityDetailLiveData().observe(this, detailsBean -> showDetails(detailsBean));
        mViewModel.discussDetailsLiveData().observe(this, this::postDiscussResult);
        // Any sender of "refresh_act_detail" makes this screen reload its details.
        getEventMsg("refresh_act_detail", this::onRefreshEvent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.publish_activity_act_detail;
    }

    @Override
    protected String getContentTitle() {
        return getString(R.string.activity_title);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        // AgentWeb is created inside web_root here; onPause and onResume call into it, so it has
        // to exist before those callbacks.
        mAgentWeb = WebUtils.getAgentWeb(this, (ViewGroup) findViewById(R.id.web_root));
        mIvCoverBg = findViewById(R.id.iv_cover_bg);
        mTvActTitle = findViewById(R.id.tv_act_title);
        mTvJoinNum = findViewById(R.id.tv_join_num);
        mLayoutImg = findViewById(R.id.layout_img);
        mLayoutImgWrap = findViewById(R.id.layout_img_wrap);
        mTvTime = findViewById(R.id.tv_time);
        mTvAddress = findViewById(R.id.tv_address);
        mTvSponsor = findViewById(R.id.tv_sponsor);
        mTvContactPhone = findViewById(R.id.tv_contact_phone);
        mTvApplyEndTime = findViewById(R.id.tv_apply_end_time);
        mTvCancelApplyTime = findViewById(R.id.tv_cancel_apply_tim);
        mBtnOk = findViewById(R.id.btn_ok);
        mBtnCancel = findViewById(R.id.btn_cancel);
        // Only the cancel button's listener is set here. mBtnOk gets its listener below, and
        // setBtnOkState may later repoint mBtnOk to this same view.
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        mBtnCutoff = findViewById(R.id.btn_cutoff);
        mBtnHangout = findViewById(R.id.btn_hangout);
        mIcRosterMore = findViewById(R.id.ic_roster_more);
        mLayoutBottom = findViewById(R.id.layout_bottom);
        // The attachment row and its icon both lead to downloadAndShow.
        mllAnnex = findViewById(R.id.ll_annex);
        mllAnnex.setOnClickListener(this);
        mIvfile = findViewById(R.id.iv_file);
        mIvfile.setOnClickListener(this);
        mIcRosterMore.setOnClickListener(this);
        findViewById(R.id.tv_post_comment).setOnClickListener(this);
        mBtnOk.setOnClickListener(this);
        mBtnHangout.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // mActId must be set before the first request, since every request reads it.
        mActId = parameter.getId();
        requestDataDetail();
    }

    @Override
    public boolean isInjectParam() {
        return true;
    }

    @Override
    public void onClick(View v) {
        int type = v.getId();
        if (type == R.id.btn_ok) {
            // Reads the state stored by setBtnOkState; the button only becomes visible through a
            // detail load, which also sets the tag.
            int state = (int) mBtnOk.getTag();
//                去精彩回顾
            if (state == 1 || state == 6) {
                // The review screen gets the bean's review id, not the event id, together with the
                // private domain.
                RouterUtil.navActOrWonderful(new OrgParam().setPrivateDomain(parameter.getPrivateDomain()).setId(mDetailsBean.getReviewId()), "1");
//                    取消报名
            } else if (state == 3) {
                // Cancelling runs only after the user confirms in the dialog.
                DialogUtils.contentDialog(mContext, "是否取消报名?", () -> this.cancelRegister());
            } else if (state == 5) {
                //判断是否属于本组织
                if (!UserNManager.getUserNManager().
                        checkIsAddNoToast(parameter.getPrivateHost())) {
                    //查询能否加入该组织,按返回码分别处理
                    ShopServiceLocator.getService()
                            .checkCanJoin(parameter.getPrivateDomain(), getUserId_2(), parameter.getCommunityId())
                            .observe(this, new Observer<Integer>() {
                                @Override
                                public void onChanged(Integer code) {
                                    // Code 200 offers to join the organisation, and 101 checks
                                    // whether the user already belongs to this event's
                                    // organisation. Code 102 reports the application under review,
                                    // and 103 reports a rejection and offers joining again. Other
                                    // codes do nothing.
                                    if (code == 200) {
                                        new ActConfirmDialog.Builder(mContext).setListener(new ActConfirmDialog.OnListener() {
                                            @Override
                                            public void onConfirm() {
                                                toJoniOrg();
                                            }
                                        }).show();
                                    } else  if (code == 101){
                                        PublishFileViewModel.getInstance((FragmentActivity) ActivityUtils.getTopActivity()).getUserOrgList()
                                                .observe((FragmentActivity) ActivityUtils.getTopActivity(), new Observer<UserOrgList>() {
                                                    @Override
                                                    public void onChanged(UserOrgList list) {
                                                        boolean isJoinSomeOrg = false;
                                                        // A null list, or a null joined list, counts as not
                                                        // joined.
                                                        if (list != null && list.getJoinOrgIp() != null) {
                                                            for (IpDomainBean item : list.getJoinOrgIp()) {
                                                                // Matching uses the org id set in showDetails; it is
                                                                // on the left of equals, so it must be non-null
                                                                // here.
                                                                if (parameter.getOrgId().equals(item.getOrgId())) {
                                                                    isJoinSomeOrg = true;
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                        // Membership of this organisation leads to the
                                                        // registration form; otherwise a message says the
                                                        // user belongs to another company.
                                                        if (isJoinSomeOrg) {
                                                            RouterUtil.navActivity("/publish/act_register", mDetailsBean);
                                                        } else {
                                                            DialogUtils.contentDefineDialog(mContext, "您已经加入另外一家企业", () -> CLog.i("sure"));
                                                        }
                                                    }
                                                });
                                    }else if (code == 102){
                                        DialogUtils.contentDefineDialog(mContext, "资料正在审核中，请留意审核消息。", () -> CLog.i("sure"));

                                    } else if (code == 103) {
                                        DialogUtils.contentDefineDialog(mContext, "您的加入申请被拒绝,请重试", () -> toJoniOrg());
                                    }

                                }
                            });
                } else {
                    // Members of the organisation go straight to the registration form with the
                    // loaded bean.
                    RouterUtil.navActivity("/publish/act_register", mDetailsBean);
                }
            }
        } else if (type == R.id.ic_roster_more || type == R.id.iv_item_more) {
            // The roster arrow and the trailing avatar icon open the same roster screen with the
            // loaded bean.
            RouterUtil.navActivity("/publish/registerRoster", mDetailsBean);
        } else if (type == R.id.tv_post_comment) {
            showDiscuss();
        } else if (type == R.id.btn_hangout) {
            // Opens the messaging home screen; nothing about the event is passed.
            RouterUtil.navActivity("/im/main");
        } else if (type == R.id.ll_annex || type == R.id.iv_file) {
            downloadAndShow();
        }

    }

    @Override
    protected void onDestroy() {
        if (null != mAgentWeb) {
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

    @Override
    protected void retryData() {
        // Retry repeats the detail request, and a reply again flows through showDetails.
        requestDataDetail();
    }

    @Override
    protected void rightClickL() {
        super.rightClickL();
        // Sharing needs the loaded bean for title, cover and ids, so this title-bar action does
        // nothing until the first reply.
        if (mDetailsBean != null) {
            share();
        }
    }

    public void showDiscuss() {
        // Only members of the host organisation can comment, and the dialog's text goes to
        // submitComment.
        if (UserNManager.getUserNManager().checkIsAdd(parameter.getPrivateHost())) {
            DialogBottomInputUtil.showInputDiscussDialog(this, this::submitComment);
        } else {
            shortToast("您不是该组织成员");
        }
    }

    @Override
    protected int titleBarLayoutId() {
        return R.layout.base_normal_img;
    }

}
