/*
 * Shows one detail entry: it requests the entry by the injected parameter and, when the view model
 * delivers it, renders the HTML body in an AgentWeb view, fills the header, builds comment and
 * like tabs over two fragments, and shows the like and collect states. Like, collect and comment
 * taps start view-model requests and store a Runnable that the matching LiveData observer runs
 * when the result arrives. mDetailsBean stays null until the first result, and onClick ignores
 * taps until then. Share opens a dialog whose dislike action records the entry locally and closes
 * the screen.
 */
package com.garrario.module_publish.activity.details;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.just.agentweb.AgentWeb;
import com.luck.picture.lib.entity.LocalMedia;
import com.garrario.module_base.base.AbsLifecycleActivity;
import com.garrario.module_base.base.PublishFileViewModel;
import com.garrario.module_base.base.SupportFragment;
import com.garrario.module_base.config.URL;
import com.garrario.module_base.database.DislikeDao;
import com.garrario.module_base.entity.NavPageBean;
import com.garrario.module_base.entity.SharePageBean;
import com.garrario.module_base.entity.main.DislikeInfo;
import com.garrario.module_base.util.bussiness.CdzUtil;
import com.garrario.module_base.util.bussiness.DialogBottomInputUtil;
import com.garrario.module_base.util.bussiness.WebUtils;
import com.garrario.module_base.util.bussiness.WidgetUtil;
import com.garrario.module_base.view.dialog.DialogUtils;
import com.garrario.module_base.view.dialog.DislikeCallback;
import com.garrario.module_publish.R;
import com.garrario.module_publish.entity.ZiXuDetailsBean;
import com.garrario.module_publish.fragment.details.DiscussFragment;
import com.garrario.module_publish.fragment.details.ZanFragment;
import com.garrario.module_publish.vm.DetailsViewModel;
import com.xuexiang.xui.widget.tabbar.TabSegment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Route "/publishziXu/details" belongs to ZiXunDetailsActivity, the main version of this screen.
public class ZinXuDetailsActivity extends AbsLifecycleActivity<DetailsViewModel> implements View.OnClickListener {
    /**
     * Filled by ARouter injection because isInjectParam returns true, so it must not be private.
     * It is passed unchanged to getZiXuDetail by both initData and retryData.
     */
    @Autowired
    String parameter;
    private AgentWeb mAgentWeb;
    /**
     * Index of the fragment currently shown in R.id.fragment. showDetails resets it to 0, and
     * showHide compares against it.
     */
    private int lastIndex;
    private TabSegment mTabSegment;
    private TextView mTvDetailsTitle;
    private TextView mTvDetailsSource;
    private TextView mDetailsRead;
    private TextView mTvLike;
    private TextView mTvDiscuss;
    private TextView mTvCollect;
    /**
     * changeSDFView updates the collect and like counts on this object in place, so later taps
     * start from the already adjusted numbers.
     */
    private ZiXuDetailsBean mDetailsBean;
    /**
     * Hold the UI refresh for the most recent like (runnable), collect or comment request. Each
     * result observer runs its own.
     */
    private Runnable runnable;
    /**
     * collectRunnable is set through setSdfRunnable with index 0 and run by runCollectNumber.
     * discussRunnable is set by sendComment and run by onDiscussAdded.
     */
    private Runnable collectRunnable;
    private Runnable discussRunnable;
    /**
     * Starts at the entry's discuss count, rises by one per added comment, and is shifted by the
     * Integer carried by each DELETE_RESULT event.
     */
    private int mDiscussNumber;
    /**
     * The like response string, stored just before runnable runs so setDate can print it verbatim
     * in the like tab.
     */
    private String mNumber;  //点赞和收藏数量的内容传递

    @Override
    protected int getContentLayout() {
        return R.layout.publish_activity_zx_detail;
    }

    @Override
    protected String getContentTitle() {
        return getString(R.string.zhi_xu_title);
    }

    @Override
    protected int titleBarLayoutId() {
        return R.layout.base_normal_img;
    }

    @Override
    protected boolean isPortraitScreen() {
        return false;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        mAgentWeb = WebUtils.getAgentWeb(this, (ViewGroup) findViewById(R.id.web_root));
        // Serves cached resources whenever a copy exists, even a stale one, and uses the network
        // only on a cache miss.
        mAgentWeb.getAgentWebSettings().getWebSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        mTvDetailsTitle = findViewById(R.id.tv_details_title);
        mTvDetailsSource = findViewById(R.id.tv_details_source);
        mDetailsRead = findViewById(R.id.tv_details_read);

        mTvCollect = findViewById(R.id.tv_collect);
        mTvDiscuss = findViewById(R.id.tv_discuss);
        mTvLike = findViewById(R.id.tv_like);
        // This button and tv_discuss both lead to showDiscuss through onClick.
        findViewById(R.id.tv_post_comment).setOnClickListener(this);
        mTvCollect.setOnClickListener(this);
        mTvDiscuss.setOnClickListener(this);
        mTvLike.setOnClickListener(this);
        findViewById(R.id.tv_share).setOnClickListener(this);
        mTabSegment = findViewById(R.id.tabSegment);
    }

    @Override
    protected void initData(Bundle bundle) {
        // The result comes back through getZiXuDetailLiveData, which dataObserver routes to
        // showDetails.
        mViewModel.getZiXuDetail(parameter);
    }

    @Override
    protected void dataObserver() {
        mViewModel.getZiXuDetailLiveData().observe(this, this::showDetails);
        mViewModel.getCollectLiveData().observe(this, this::runCollectNumber);
        mViewModel.getLikeLiveData().observe(this, this::runCollectLikeNumber);
        mViewModel.discussDetailsLiveData().observe(this, this::onDiscussAdded);
        // The payload is cast to Integer and added to the comment count, so a value of -1 lowers 5
        // to 4.
        getEventMsg("DELETE_RESULT", this::adjustDiscussCount);
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        mViewModel.setHost(URL.URL_PUBLIC_GLOBAL);
    }

    @Override
    public boolean isInjectParam() {
        return true;
    }

    @Override
    public void onClick(View v) {
        // Every branch below reads mDetailsBean, which is only set once details arrive.
        if (mDetailsBean == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_discuss || id == R.id.tv_post_comment) {  //评论
            showDiscuss();
        } else if (id == R.id.tv_collect) {  //收藏
            requestDetailsSDF(v, 0);
        } else if (id == R.id.tv_like) {  //点赞
            requestDetailsSDF(v, 1);
        } else if (id == R.id.tv_share) {  //分享
            share();
        }
    }

    /**
     * 收藏和点赞接口返回后，执行保存的runnable刷新界面
     */
    private void runCollectLikeNumber(String msg) {
        // A like result is ignored unless a like or unlike tap stored a runnable first.
        if (runnable != null) {
            mNumber = msg;
            runnable.run();
        }
    }

    private void runCollectNumber(String msg) {
        // The collect response text is not used. The runnable only updates the selected state.
        if (collectRunnable != null) {
            collectRunnable.run();
        }
    }

    private void setSdfRunnable(int index, Runnable r) {
        // Same index convention as requestDetailsSDF. A newer request overwrites the runnable, so
        // the next result runs the latest one.
        if (index == 0) {
            collectRunnable = r;
        } else {
            runnable = r;
        }
    }

    private void showDetails(ZiXuDetailsBean bean) {
        WebUtils.loadHtmlContent(this, mAgentWeb, bean.getContent());
        mDetailsBean = bean;
        String sourceDate = mDetailsBean.getAddress() + "  " + mDetailsBean.getAddTime();
        String read = mDetailsBean.getViewNumber() + "阅读";
        mTvDetailsTitle.setText(mDetailsBean.getTitle());
        mTvDetailsSource.setText(sourceDate);
        mDetailsRead.setText(read);

        int mLikeNumber = mDetailsBean.getZanNumber();
        WidgetUtil.intTabSegment(mTabSegment, 15, false, false, true);

        mDiscussNumber = mDetailsBean.getDiscussNumber();
        // Resetting before adding keeps the tabs at two when details are delivered again, for
        // example after retryData.
        mTabSegment.reset();
        mTabSegment.addTab(new TabSegment.Tab("评论（" + mDetailsBean.getDiscussNumber() + "）"));
        mTabSegment.addTab(new TabSegment.Tab("点赞（" + mLikeNumber + "）"));
        mTabSegment.notifyDataChanged();
        mTabSegment.selectTab(0);
        // Both fragments get the same entry id and type "8" that the comment and collect requests
        // use.
        SupportFragment[] mFragments = new SupportFragment[]{
                DiscussFragment.getInstance(URL.URL_PUBLIC_GLOBAL, mDetailsBean.getId(), "8"),
                ZanFragment.getInstance(URL.URL_PUBLIC_GLOBAL, mDetailsBean.getId(), "8")};
        // Shows fragment 0 first, matching selectTab(0) and lastIndex = 0.
        loadMultipleRootFragment(R.id.fragment, 0, mFragments);
        lastIndex = 0;
        mTabSegment.setOnTabClickListener(index -> onTabSelected(mFragments, index));

        // A flag equal to "0" marks the button as selected, so a collection value of "0" shows
        // collect as active.
        mTvCollect.setSelected(mDetailsBean.getCollection().equals("0"));
        mTvLike.setSelected(mDetailsBean.getZan().equals("0"));
        // A count is written only when it is positive. At zero the layout's own text stays.
        if (mDetailsBean.getCollectionNumber() > 0)
            mTvCollect.setText(mDetailsBean.getCollectionNumber() + "");
        if (mDetailsBean.getZanNumber() > 0)
            mTvLike.setText(mDetailsBean.getZanNumber() + "");
    }

    /**
     * 标签切换
     */
    private void onTabSelected(SupportFragment[] fragments, int index) {
        showHide(fragments, index);
    }

    /**
     * 显示隐藏fragment，重复点击直接return
     */
    private void showHide(SupportFragment[] mFragments, int index) {
        // Tapping the current tab again returns early instead of hiding and showing the same
        // fragment.
        if (index == lastIndex) {
            return;
        }
        showHideFragment(mFragments[index], mFragments[lastIndex]);
        lastIndex = index;
    }

    public void showDiscuss() {
        // The text entered in the bottom dialog is passed to sendComment.
        DialogBottomInputUtil.showInputDiscussDialog(ZinXuDetailsActivity.this, content -> sendComment(content));
    }

    /**
     * 请求增加评论接口
     */
    private void sendComment(String content) {
        mViewModel.requestAddCommentDetails(URL.URL_PUBLIC_GLOBAL, mDetailsBean.getId(),
                content, "8");
        // Stored after the request starts. onDiscussAdded does nothing while this is still null.
        discussRunnable = () -> updateDiscussTab();
    }

    private void onDiscussAdded(String data) {
        if (discussRunnable == null) return;
        // Each add-comment response counts as exactly one new comment.
        mDiscussNumber++;
        discussRunnable.run();
    }

    private void adjustDiscussCount(Object any) {
        // With a count of 5 and an event value of -1, the tab reads 4.
        mDiscussNumber = mDiscussNumber + ((Integer) any).intValue();
        TabSegment.Tab discussTab = mTabSegment.getTab(0);
        discussTab.setText("评论 （" + mDiscussNumber + "）");
        mTabSegment.notifyDataChanged();
    }

    private void updateDiscussTab() {
        TabSegment.Tab discussTab = mTabSegment.getTab(0);
        discussTab.setText("评论 （" + mDiscussNumber + "）");
        mTabSegment.notifyDataChanged();
        //通知评论数量变化
        postEventMsg("DISCUSS_RESULT", mDiscussNumber);
    }

    /**
     * 收藏和点赞请求接口
     *
     * @param index  0收藏，1点赞
     */
    private void requestDetailsSDF(View v, int index) {
        // The count moves before the request is sent, based on the current selected state. The
        // selected state itself changes only when the response runs setDate.
        changeSDFView(v,index);
        String resourcesType = "8";
        // The view still has its pre-tap selection here, because changeSDFView changes only counts
        // and text.
        if (v.isSelected()) {//已选中，再次点击取消，执行取消收藏和取消点赞
            mViewModel.cancelSDFDetails(mDetailsBean.getId(), resourcesType, index);
            setSdfRunnable(index, () -> onSdfCancelled(index));
        } else {
            mViewModel.confirmSDFDetails(mDetailsBean.getId(), resourcesType, index,
                    getSharePicUrl(), mDetailsBean.getTitle());
            setSdfRunnable(index, () -> onSdfConfirmed(index));
        }
    }

    private String getSharePicUrl() {
        // Picks the first image in the entry's words HTML, falls back to the cover, and returns ""
        // when neither exists.
        List<LocalMedia> imgList = WebUtils.getHtmlStringImgList(mDetailsBean.getWords());
        if (imgList != null && imgList.size() > 0)
            return imgList.get(0).getPath();
        if (mDetailsBean.getCover() != null)
            return mDetailsBean.getCover();
        return "";
    }

    private void changeSDFView(View v, int index) {
        // For example, a collect count of 3 on a selected button becomes 2, and on an unselected
        // one becomes 4. A selected count of 0 stays 0, so it never goes negative.
        int collectN = mDetailsBean.getCollectionNumber();
        int likeN = mDetailsBean.getZanNumber();
        if (v.isSelected()) {
            if (index == 0) {
                collectN = (collectN > 0) ? (collectN - 1) : collectN;
            } else {
                likeN = (likeN > 0) ? (likeN - 1) : likeN;
            }
        } else {
            if (index == 0) {
                ++collectN;
            } else {
                ++likeN;
            }
        }
        mDetailsBean.setCollectionNumber(collectN);
        mDetailsBean.setZanNumber(likeN);

        // A count of zero shows the plain label instead of a number.
        mTvCollect.setText(collectN > 0 ? (collectN + "") : "收藏");
        if (likeN > 0) {
            mTvLike.setText(likeN + "");
        } else {
            mTvLike.setText("点赞");
        }
    }

    private void onSdfConfirmed(int index) {
        // After a confirm, the string "0" goes to CdzUtil, matching the "0"-means-selected flag
        // read in showDetails.
        setDate(index, "0");
    }

    private void onSdfCancelled(int index) {
        // After a cancel, "1" is passed, the opposite of the confirm case.
        setDate(index, "1");
    }

    private void setDate(int index, String select) {
        if (index == 1) { //点赞
            TabSegment.Tab discussTab = mTabSegment.getTab(1);
            // Shows the server's response text, not the locally adjusted zan count.
            discussTab.setText("点赞 （" + mNumber + "）");
            mTabSegment.notifyDataChanged();
            mTvLike.setSelected(CdzUtil.getZanSelect(select));
            // Tells other listeners the like state changed. The payload is empty.
            postEventMsg("zan_change_event", "");
        } else if (index == 0) {
            mTvCollect.setSelected(CdzUtil.getCollectSelect(select));
        }
    }

    private void share() {
        // The target URL is built from the entry id with link type "5", the same type passed to
        // the share dialog.
        String shareTargetUrl = new NavPageBean().setResourcesId(mDetailsBean.getId()).setLinkType("5").buildShareTargetUrl();

        Map<String, String> map = new HashMap<>();
        map.put("id", mDetailsBean.getId());
        String landingClientJson = GsonUtils.toJson(map);
        String resourcesId = mDetailsBean.getId();

        // The top activity serves as both the ViewModel scope and the lifecycle owner, and the
        // dialog opens on each emission of this LiveData.
        PublishFileViewModel.getInstance((FragmentActivity) ActivityUtils.getTopActivity()).getLandingClientInfo(URL.getBaseURL(), 5, landingClientJson, resourcesId, 0)
                .observe((LifecycleOwner) ActivityUtils.getTopActivity(), new Observer<SharePageBean>() {
                    @Override
                    public void onChanged(SharePageBean sharePageBean) {
                        DialogUtils.ShareWithReportDialog(mContext, mDetailsBean.getTitle(), WebUtils.formatHTMLTag(mDetailsBean.getWords()),
                                getSharePicUrl(), sharePageBean.getShareUrl(), shareTargetUrl, "", mDetailsBean.getId(), "5", new DislikeCallback() {
                                    @Override
                                    public void dislike() {
                                        // Once confirmed, the entry is saved as disliked under
                                        // module "zi_xun_list". All stored records are logged,
                                        // listeners are told to refresh, and this screen finishes.
                                        DialogUtils.contentDialog(mContext, "确定屏蔽此内容吗", () -> {
                                            DislikeInfo dislikeInfo = new DislikeInfo();
                                            dislikeInfo.setModuleName("zi_xun_list");
                                            dislikeInfo.setContentId(mDetailsBean.getId());
                                            DislikeDao.saveData(dislikeInfo);
                                            List<DislikeInfo> list = DislikeDao.queryAll();
                                            for (DislikeInfo info : list) {
                                                LogUtils.i("插入后打印 模块名 " + info.getModuleName() + " id " + info.getContentId());
                                            }
                                            // The null post acts only as a refresh signal. It
                                            // carries no data.
                                            LiveEventBus.get("refresh_for_zi_xun_list").post(null);
                                            ((AppCompatActivity) mContext).finish();
                                        });
                                    }
                                });
                    }
                });
    }

    @Override
    protected void rightClickL() {
        super.rightClickL();
        // The title-bar right button shares only after details have loaded.
        if (mDetailsBean != null) {
            share();
        }
    }

    @Override
    protected void onPause() {
        // Pauses the WebView before the base class handles the pause.
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void retryData() {
        // Retry repeats the initial request with the same injected parameter.
        mViewModel.getZiXuDetail(parameter);
    }
}
