/*
 * Loads one article by id from a host, renders its HTML body in an AgentWeb view, and lets the
 * user collect, like, comment on and share it. initViewModel settles the host before initData
 * requests the detail, and setData then fills the header, the bottom bar and a two-tab
 * comment/like pager. Collect and like clicks update the counts on screen at once, then arm a
 * runnable that the matching LiveData callback runs to record the server's count and state in
 * mCdzBean. On leaving by back or the title bar's left button, that bean is posted as a "CDZ"
 * event only if something changed.
 */
package com.garrario.module_publish.activity.details;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.just.agentweb.AgentWeb;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.garrario.module_base.base.AbsLifecycleActivity;
import com.garrario.module_base.base.PublishFileViewModel;
import com.garrario.module_base.base.SupportFragment;
import com.garrario.module_base.config.URL;
import com.garrario.module_base.entity.CdzBean;
import com.garrario.module_base.entity.ImageBean;
import com.garrario.module_base.entity.NavPageBean;
import com.garrario.module_base.entity.main.IpDomainBean;
import com.garrario.module_base.entity.main.NoveltyListBean;
import com.garrario.module_base.entity.main.UserOrgList;
import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_base.util.bussiness.CdzUtil;
import com.garrario.module_base.util.bussiness.DialogBottomInputUtil;
import com.garrario.module_base.util.bussiness.WebUtils;
import com.garrario.module_base.util.bussiness.WidgetUtil;
import com.garrario.module_base.util.pure.DataUtil;
import com.garrario.module_base.view.widget.SampleCoverVideo;
import com.garrario.module_publish.R;
import com.garrario.module_publish.entity.ZiXuDetailsBean;
import com.garrario.module_publish.fragment.details.DiscussFragment;
import com.garrario.module_publish.fragment.details.ZanFragment;
import com.garrario.module_publish.vm.DetailsViewModel;
import com.xuexiang.xui.widget.tabbar.TabSegment;

import java.util.List;

/**
 * description :校友资讯
 */
// Route "/publish/article_detail" belongs to ArticleDetailActivity, the main version of this screen.
public class ArticleDetialActivity extends AbsLifecycleActivity<DetailsViewModel> implements View.OnClickListener {
    @Autowired
    String id;
    @Autowired
    String type;
    /**
     * Defaults to the global URL; initViewModel applies the same fallback again if the field is
     * null after injection.
     */
    @Autowired
    String host=URL.URL_PUBLIC_GLOBAL;
    /**
     * Read only by share, and only when host differs from the global URL.
     */
    @Autowired
    String orgId;
    private String mNumber;
    /**
     * Index of the tab fragment now shown. It starts at 0 to match selectTab(0) and the root
     * fragment shown first.
     */
    private int lastIndex;
    private NoveltyListBean mNoveltyListBean;
    private TextView mTvDetailsTitle;
    private TextView mTvDetailsSource;
    private TextView mDetailsRead;
    private AgentWeb mAgentWeb;
    private TextView mTvCollect;
    private TextView mTvDiscuss;
    private TextView mTvLike;
    /**
     * Raw count strings from the like and collect callbacks, stored just before the armed runnable
     * runs so setDate can read them.
     */
    private String mLikeNumber;
    private View mSpdf;
    private TextView mTvShare;
    private String mCollectNumber;
    private TabSegment mTabSegment;
    /**
     * Set right after each collect (runnable), like (likeRunnable) or comment (discussRunnable)
     * request is sent and run by the matching LiveData callback. While one is null, its callback
     * ignores emissions, so data arriving before any user action is not applied.
     */
    private Runnable runnable;
    private Runnable likeRunnable;
    private Runnable discussRunnable;
    private ZiXuDetailsBean mDetailsBean;
    /**
     * Built from the detail in setData and null until then, so collect/like clicks and comment
     * count updates depend on the detail having loaded.
     */
    private CdzBean mCdzBean;
    private int mDiscussNumber;
    /**
     * Set by setDate and upDiscussNumber; postCdz sends nothing while it is false.
     */
    private boolean isCdzUpdate = false;
    private TextView mTvLocation;

    @Override
    protected void LeftClickL() {
        // Posts the pending state before the base class handles the click.
        postCdz();
        super.LeftClickL();
    }

    @Override
    public boolean isInjectParam() {
        return true;
    }

    @Override
    protected void dataObserver() {
        // The collect and like payloads are cast to String, so they must be count strings.
        mViewModel.getCollectLiveData().observe(this, data -> applyCollectNumber((String) data));
        mViewModel.getLikeLiveData().observe(this, data -> applyLikeNumber((String) data));
        mViewModel.getNoveltyDetailLiveData().observe(this, noveltyListBean ->  setData((NoveltyListBean) noveltyListBean));
        mViewModel.discussDetailsLiveData().observe(this, data -> applyDiscussAdded((String) data));
        // The DELETE_RESULT payload is an int added to the comment count, for example -1 after one
        // delete, taking 5 to 4.
        getEventMsg("DELETE_RESULT", data -> updateDiscussCount(data));
    }


    @Override
    public void onBackPressedSupport() {
        postCdz();
        super.onBackPressedSupport();
    }

    @Override
    public int getContentLayout() {
        return R.layout.publish_activity_article_detail;
    }

    @Override
    protected String getContentTitle() {
        // Only type "1" selects alumni_titles; any other value, null included, selects
        // alumni_title.
        return getString("1".equals(type) ? R.string.alumni_titles : R.string.alumni_title);
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        mAgentWeb = WebUtils.getAgentWeb(this, (ViewGroup) findViewById(R.id.web_root));
        // Cached pages are used whenever present, even if stale, and the network is used only on a
        // cache miss.
        mAgentWeb.getAgentWebSettings().getWebSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        mTvDetailsTitle = findViewById(R.id.tv_details_title);
        mTvDetailsSource = findViewById(R.id.tv_details_source);
        mDetailsRead = findViewById(R.id.tv_details_read);
        mTvCollect = findViewById(R.id.tv_collect);
        mTvDiscuss = findViewById(R.id.tv_discuss);
        mTvLike = findViewById(R.id.tv_like);
        mTvShare = findViewById(R.id.tv_share);
        mTvLocation = findViewById(R.id.tv_location);
        mSpdf = findViewById(R.id.layout_spdf);
        mTvCollect.setOnClickListener(this);
        mTvDiscuss.setOnClickListener(this);
        findViewById(R.id.tv_post_comment).setOnClickListener(this);
        mTvLike.setOnClickListener(this);
        mTvShare.setOnClickListener(this);
        findViewById(R.id.tv_share).setOnClickListener(this);

        mTabSegment = findViewById(R.id.tabSegment);
        WidgetUtil.intTabSegment(mTabSegment, 15, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The result comes back through the novelty detail LiveData, which calls setData.
        mViewModel.getNoveltyDetail(host,id);
    }

    @Override
    protected void retryData() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    protected void rightClickL() {
        super.rightClickL();
        showDialog();
    }

    @Override
    public void onClick(View v) {
        // If checkIsAdd(host) is false, every action here, sharing included, returns silently.
        if (!UserNManager.getUserNManager().checkIsAdd(host)){
            return;
        }
        int i = v.getId();
        if (i == R.id.tv_collect) {
            requestDetailsSDF(v, 0);

        } else if (i == R.id.tv_discuss) {
            showDiscuss();
        } else if (i == R.id.tv_post_comment) {
            showDiscuss();
        } else if (i == R.id.tv_like) {
            requestDetailsSDF(v, 1);
        } else if (i == R.id.tv_share) {
            // Sharing needs the detail, because share reads the article id from it.
            if (mNoveltyListBean == null){
                return;
            }
            share();
        }
    }

    private void postCdz() {
        if (isCdzUpdate && mCdzBean != null) {
            postEventMsg("CDZ", mCdzBean);
        }

    }

    /**
     * Refreshes the tab label and the bean first, then broadcasts the new total.
     */
    private void postDiscussResult() {
        upDiscussNumber();
        postEventMsg("DISCUSS_RESULT", mDiscussNumber);
    }

    public void showDiscuss() {
        DialogBottomInputUtil.showInputDiscussDialog(this, this::addComment);
    }

    private void addComment(String content) {
        // The request uses the same type code "5" as the other calls here. The runnable is armed
        // only after a comment is sent, so earlier emissions are ignored.
        mViewModel.requestAddCommentDetails(host,id, content, "5");
        discussRunnable = ArticleDetialActivity.this::postDiscussResult;
    }

    private void applyDiscussAdded(String haha) {
        if (discussRunnable != null) {
            // Each emission counts as exactly one added comment.
            mDiscussNumber++;
            discussRunnable.run();
        }
    }

    private void requestDetailsSDF(View view, int type) {
        // Runs while the view still holds its old selection, so the count moves in the right
        // direction: down if selected, up if not.
        changeSDFView(view, type);
        Runnable action;
        if (view.isSelected()) {
            mViewModel.cancelSDFDetails(id, "5", type);
            // A selected view sends a cancel, and its callback later writes "1" through
            // setDetailsOn; otherwise a confirm is sent and the callback writes "0".
            action = () -> setDetailsOn(type);
        } else {
            // Reads share fields from mCdzBean, so setData must have run.
            mViewModel.confirmSDFDetails(id, "5", type,mCdzBean.getSharePic(),mCdzBean.getShareTitle());
            action = () -> setDetailsOff(type);
        }
        // Type 0 arms the collect runnable; any other type arms the like runnable.
        if (type == 0) {
            runnable = action;
        } else {
            likeRunnable = action;
        }
    }

    private void changeSDFView(View view, int type1) {
        // Needs setData to have run. An empty or non-numeric count is read as 0.
        int mCollectNum = DataUtil.stringToInt(mNoveltyListBean.getCollectionNumber());
        // Example: collection "3" with the collect view selected gives 2; a like count of "" with
        // the like view unselected gives 0 + 1 = 1.
        int mLikeNum = DataUtil.stringToInt(mNoveltyListBean.getZanNumber());
        if (view.isSelected()) {
            if (type1 == 0) {
                // Decrements stop at 0, so a count never goes negative.
                if (mCollectNum > 0) mCollectNum--;
            } else {
                if (mLikeNum > 0) mLikeNum--;
            }
        } else {
            if (type1 == 0) {
                mCollectNum++;
            } else {
                mLikeNum++;
            }
        }
        // Both counts are written back even though only one changed, so the next click starts from
        // these values.
        mNoveltyListBean.setCollectionNumber(mCollectNum + "");
        mNoveltyListBean.setZanNumber(mLikeNum + "");
        // At zero the label falls back to the action word instead of showing "0".
        mTvCollect.setText(mCollectNum > 0 ? mCollectNum + "" : "收藏");
        mTvLike.setText(mLikeNum > 0 ? mLikeNum + "" : "点赞");
    }

    private void applyCollectNumber(String collectionNumber) {
        if (runnable != null) {
            mCollectNumber = collectionNumber;
            runnable.run();
        }
    }

    private void applyLikeNumber(String likeNumber) {
        if (likeRunnable != null) {
            mLikeNumber = likeNumber;
            likeRunnable.run();
        }
    }

    /**
     * setDetailsOn writes "1" and setDetailsOff writes "0". The views are reselected from
     * CdzUtil's reading of these values.
     */
    private void setDetailsOn(int type) {
        setDate(type, "1");
    }

    private void setDetailsOff(int type) {
        setDate(type, "0");
    }

    /**
     * Every emission replaces the cached detail, rebuilds both tabs and reloads both fragments.
     */
    private void setData(NoveltyListBean info) {
        mNoveltyListBean = info;
        // The bottom action bar is shown only when examine is "1"; any other value, null included,
        // hides it.
        if (isVisibleBottom()){
            mSpdf.setVisibility(View.VISIBLE);
        }else {
            mSpdf.setVisibility(View.GONE);
        }
        WebUtils.loadHtmlContent(this, mAgentWeb, info.getNoveltyContent());
        String address = info.getAddress() + "  " + info.getAddTime();
        String detailsRead = info.getViewNumber() + "阅读";
        mTvDetailsTitle.setText(info.getTitle());
        mTvDetailsSource.setText(address);
        mDetailsRead.setText(detailsRead);
        // The tab label below uses the raw string, while the counter keeps the parsed int, with 0
        // for an empty or non-numeric value.
        mDiscussNumber = DataUtil.stringToInt(info.getDiscussNumber());
        mTabSegment.reset();
        mTabSegment.addTab(new TabSegment.Tab("评论（" + info.getDiscussNumber() + "）"));
        mTabSegment.addTab(new TabSegment.Tab("点赞（" +  info.getZanNumber() + "）"));
        mTabSegment.notifyDataChanged();
        mTabSegment.selectTab(0);

        SupportFragment[] fragments = new SupportFragment[]{
                DiscussFragment.getInstance(host,info.getNoveltyId(), "5"),
                ZanFragment.getInstance(host,info.getNoveltyId(), "5")};
        // Shows index 0 and keeps index 1 loaded but hidden, in line with the initial lastIndex.
        loadMultipleRootFragment(R.id.fragment, 0, fragments);
        mTabSegment.setOnTabClickListener(index -> { switchFragment(fragments, index); });
        //缓存cdz
        String collectionTemptCdz = info.getCollection();
        String zanTemptCdz = info.getZan();
        // The initial selection comes from the server's collection and zan fields, and later
        // clicks compare against it.
        mTvCollect.setSelected(CdzUtil.getCollectSelect(collectionTemptCdz));
        mTvLike.setSelected(CdzUtil.getZanSelect(zanTemptCdz));
        mCdzBean = CdzUtil.getCdz(info);
        // The count replaces the label only when it is non-empty and not "0", so the layout's
        // default text stays otherwise.
        if (!TextUtils.isEmpty(info.getCollectionNumber()) && !"0".equals(info.getCollectionNumber())) {
            mTvCollect.setText(info.getCollectionNumber());
        }
        if (!TextUtils.isEmpty(info.getZanNumber()) && !"0".equals(info.getZanNumber())) {
            mTvLike.setText(info.getZanNumber());
        }
    }

    private void switchFragment(SupportFragment[] fragments, int index) {
        showHide(fragments, index);
    }

    private void showHide(SupportFragment[] fragments, int index) {
        // A click on the current tab does nothing; otherwise the new fragment is shown, the old
        // one hidden and the index recorded.
        if (index == lastIndex) return;
        showHideFragment(fragments[index], fragments[lastIndex]);
        lastIndex = index;
    }

    private boolean isVisibleBottom() {
        String examine = mNoveltyListBean.getExamine();
        if ("1".equals(examine)) {
            return true;
        }
        return false;
    }
    /**
     * Type 1 updates the like state, the like tab label and the selection; type 0 updates only the
     * collect state and selection. Every call marks the state as changed and posts
     * zan_change_event.
     */
    private void setDate(int type, String value) {
        isCdzUpdate = true;
        if (type == 1) {

            mCdzBean.setZan(value);
            mCdzBean.setZanNumber(mLikeNumber);
            mTabSegment.getTab(1).setText("点赞 （" + mLikeNumber + "）");
            mTabSegment.notifyDataChanged();
            mTvLike.setSelected(CdzUtil.getZanSelect(value));
        } else if (type == 0) {
            mCdzBean.setCollection(value);
            mCdzBean.setCollectionNumber(mCollectNumber);
            mTvCollect.setSelected(CdzUtil.getCollectSelect(value));
        }
        postEventMsg("zan_change_event", "change");
    }

    /**
     * The title bar's right button shares, but only once the detail has loaded.
     */
    private void showDialog() {
        if (mNoveltyListBean == null){
            return;
        }
        share();

    }

    private void share() {
        // The share is recorded first with type 3, then the org id is chosen: empty for the global
        // host, the injected orgId if present, and otherwise one looked up from the user's org
        // list.
        mViewModel.shareDetails(mNoveltyListBean.getNoveltyId(), "5", 3);
        // 当前所处的机构域名；
        String curOrgHostDomain = host;
        // 当前所处的全局首页；
        String globleHostName = URL.URL_PUBLIC_GLOBAL;
        if (curOrgHostDomain.equals(globleHostName)){
            new NavPageBean().setResourcesId(mNoveltyListBean.getNoveltyId()).setLinkType("4").buildShareTargetUrl();
            CdzUtil.shareNovelty(curOrgHostDomain,mContext, mCdzBean,"","share");
        }else {
            // 传了参数
            if (!TextUtils.isEmpty(orgId)){
                CdzUtil.shareNovelty(curOrgHostDomain,mContext, mCdzBean,orgId,"share");
            }else { // 未传参数
                // 获取机构列表；
                PublishFileViewModel.getInstance(this).getUserOrgList().observe(this, userOrgList -> {
                    shareWithOrg((UserOrgList) userOrgList);
                });
            }
        }
    }

    /**
     * Picks the org whose private domain occurs anywhere in host; if several match, the last one
     * in the list wins. With no match or a null list, an empty id is passed, and the last argument
     * is null rather than "share".
     */
    private void shareWithOrg(UserOrgList userOrgList) {
        List<IpDomainBean> joinOrgIp = userOrgList.getJoinOrgIp();
        String shareOrgId ="";
        if (joinOrgIp != null){
            for (IpDomainBean ipDomainBean: userOrgList.getJoinOrgIp()) {
                if (host.contains(ipDomainBean.getPrivateDomain())){
                    shareOrgId = ipDomainBean.getOrgId();
                }
            }
        }
        CdzUtil.shareNovelty(host,mContext, mCdzBean,shareOrgId,null);
    }

    private void videoPlayer(NoveltyListBean info, SampleCoverVideo videoPlayer, int position) {
        List<ImageBean> noveltyImage = info.getNoveltyImage();
        if (noveltyImage == null) return;
        // The first image's URL is used as the video source, or an empty URL when the list is
        // empty; a null list skips playback.
        String url = noveltyImage.isEmpty() ? "" : noveltyImage.get(0).getImageUrl();
        videoPlayer.setUpPlayerWithContext(this, true, url, info.getFrameImage(), null, false, true, false);
        videoPlayer.startPlayLogic();
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        // The host must be non-null before setHost, and initData then uses it for the detail
        // request.
        if (host==null){
            host=URL.URL_PUBLIC_GLOBAL;
        }
        mViewModel.setHost(host);
    }

    @Override
    protected int titleBarLayoutId() {
        return R.layout.base_normal_img;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }

    private void updateDiscussCount(Object data) {
        // The cast throws if the event payload is not an Integer.
        mDiscussNumber += (int) data;
        upDiscussNumber();
    }

    /**
     * mCdzBean must already be set, so this needs setData to have run; the bean's count is kept
     * equal to the label.
     */
    private void upDiscussNumber() {
        isCdzUpdate = true;
        mCdzBean.setDiscussNumber(String.valueOf(mDiscussNumber));
        mTabSegment.getTab(0).setText("评论 （" + mDiscussNumber + "）");
        mTabSegment.notifyDataChanged();

    }
}
