/*
 * Shows one novelty post, fetched by id from the chosen host, with its author, text, location,
 * image grid or video, and comment and like tabs backed by two fragments. Intent extras are
 * injected first, initViewModel settles the host, initData requests the detail, and setData fills
 * the views and builds mCdzBean once the LiveData delivers it. Collect and like taps change the
 * counts at once and park a Runnable that the matching LiveData result runs; comment submits work
 * the same way through runnable. Any change sets isCdzUpdate, and leaving by back or by the left
 * button posts mCdzBean as a "CDZ" event.
 */
package com.garrario.module_publish.activity.details;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.blankj.utilcode.util.LogUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.garrario.module_base.adapter.GridImageViewAdapter;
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
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_base.util.bussiness.WidgetUtil;
import com.garrario.module_base.util.pure.DataUtil;
import com.garrario.module_base.view.widget.SampleCoverVideo;
import com.garrario.module_publish.R;
import com.garrario.module_publish.fragment.details.DiscussFragment;
import com.garrario.module_publish.fragment.details.ZanFragment;
import com.garrario.module_publish.vm.DetailsViewModel;
import com.xuexiang.xui.widget.imageview.nine.NineGridImageView;
import com.xuexiang.xui.widget.tabbar.TabSegment;

import java.util.List;

// Route "/publish/novelty_detail" belongs to FashionDetailActivity, the main version of this screen.
public class NoveltyDetailActivity extends AbsLifecycleActivity<DetailsViewModel> implements View.OnClickListener {

    /**
     * Filled from the "id" extra by the generated injector, since isInjectParam returns true; it
     * is the post id for the detail request, comments and collect/like calls.
     */
    @Autowired(name = "id")
    String noveltyId;
    @Autowired
    String type;
    /**
     * Base URL passed to the view model, both fragments and the share helpers; a non-global value
     * sends shares through the user's org list.
     */
    @Autowired
    String host = URL.URL_PUBLIC_GLOBAL;
    private TabSegment mTabSegment;
    private ImageView ivHead;
    private TextView tvName, tvTime, tvContent;
    private NineGridImageView<ImageBean> nineGridImageView;
    private View mSpdf;
    private TextView mTvCollect, mTvDiscuss, mTvLike, mTvShare, mTvLocation;
    /**
     * Index of the fragment currently shown; it starts at 0 to match the root fragment that
     * setData loads first.
     */
    private int lastIndex;
    /**
     * Local comment count, seeded from the detail in setData and then moved by adds and delete
     * events, so the tab label stays current without a refetch.
     */
    private int mDiscussNumber = 0;
    private SampleCoverVideo video_player;
    private CdzBean mCdzBean;
    private NoveltyListBean mNoveltyListBean;
    private String mCollectNumber, mLikeNumber;
    /**
     * Set by submitComment and run by onDiscussAdded; it stays set afterwards, so every later
     * discuss result also increments the count.
     */
    private Runnable runnable;
    /**
     * Pending follow-up for a collect or like request, run and cleared by the matching LiveData
     * result.
     */
    private Runnable collectRunnable, likeRunnable;
    /**
     * Set whenever a count or state changes; postCdz only publishes mCdzBean when this is true.
     */
    private boolean isCdzUpdate = false;

    @Override
    protected void LeftClickL() {
        // Posts any change before the base handling of the left button runs.
        postCdz();
        super.LeftClickL();
    }

    @Override
    protected void dataObserver() {
        mViewModel.getCollectLiveData().observe(this, this::onCollectResult);
        mViewModel.getLikeLiveData().observe(this, this::onLikeResult);
        mViewModel.getNoveltyDetailLiveData().observe(this, this::setData);
        mViewModel.discussDetailsLiveData().observe(this, this::onDiscussAdded);
        // Delete events carry a signed int delta rather than a new total.
        getEventMsg("DELETE_RESULT", this::onDiscussDeleted);
    }

    private void onDiscussAdded(String result) {
        // Only counts results after the user has submitted a comment on this screen.
        if (runnable != null) {
            mDiscussNumber++;
            runnable.run();
        }
    }

    private void onDiscussDeleted(Object value) {
        // The value is added as-is: with a count of 5, a delete event of -1 leaves 4. Any value
        // other than an Integer fails the cast.
        int reduceNumber = (int) value;
        mDiscussNumber += reduceNumber;
        upDiscussNumber();
    }

    private void upDiscussNumber() {
        // Needs setData to have run, since mCdzBean is created there.
        isCdzUpdate = true;
        mCdzBean.setDiscussNumber(mDiscussNumber + "");
        mTabSegment.getTab(0).setText("评论 （" + mDiscussNumber + "）");
        mTabSegment.notifyDataChanged();
    }

    @Override
    public int getContentLayout() {
        return R.layout.publish_activity_novelty_detail;
    }

    @Override
    protected String getContentTitle() {
        // Type "1" picks the alumni_titles string; any other value, null included, picks
        // alumni_title.
        return getString("1".equals(type) ? R.string.alumni_titles : R.string.alumni_title);
    }

    @Override
    protected int getRightImgId() {
        return R.mipmap.style_share;
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        // Hides the right image before the base setup; setData hides it again once the detail
        // arrives.
        showRitImg(false);
        super.initContentView(savedInstanceState);
        tvName = findViewById(R.id.tv_name);
        video_player = findViewById(R.id.video_player);
        tvTime = findViewById(R.id.tv_novelty_time);
        tvContent = findViewById(R.id.tv_novelty_content);
        ivHead = findViewById(R.id.iv_head);
        nineGridImageView = findViewById(R.id.iv_grid);
        mTvCollect = findViewById(R.id.tv_collect);
        mTvDiscuss = findViewById(R.id.tv_discuss);
        mTvLike = findViewById(R.id.tv_like);
        mTvShare = findViewById(R.id.tv_share);
        mTvLocation = findViewById(R.id.tv_location);
        mSpdf = findViewById(R.id.layout_spdf);

        mTvCollect.setOnClickListener(this);
        mTvDiscuss.setOnClickListener(this);
        mTvLike.setOnClickListener(this);
        mTvShare.setOnClickListener(this);
        findViewById(R.id.tv_share).setOnClickListener(this);
        mTabSegment = findViewById(R.id.tabSegment);
        // The tabs stay empty here; setData adds them after the detail loads.
        WidgetUtil.intTabSegment(mTabSegment, 15, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Runs after initViewModel has set the host; the result comes back through
        // getNoveltyDetailLiveData to setData.
        mViewModel.getNoveltyDetail(host, noveltyId);
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();

        // getStringExtra returns null when the intent has no "host" extra, and the injector then
        // overwrites the field's default, so the global URL is restored here.
        if (host==null){
            host = URL.URL_PUBLIC_GLOBAL;
        }
        mViewModel.setHost(host);
    }

    @Override
    public boolean isInjectParam() {
        return true;
    }

    @Override
    public void onBackPressedSupport() {
        // Like LeftClickL, publishes changes before the base back handling runs.
        postCdz();
        super.onBackPressedSupport();
    }

    @Override
    public void onClick(View v) {
        // Every button is ignored unless checkIsAdd passes for this host.
        if (UserNManager.getUserNManager().checkIsAdd(host)) {
            int id = v.getId();
            if (id == R.id.tv_discuss) {
                showDiscuss();
            } else if (id == R.id.tv_collect) {
                // In all SDF methods, 0 marks collect and 1 marks like.
                requestDetailsSDF(v, 0);
            } else if (id == R.id.tv_like) {
                requestDetailsSDF(v, 1);
            } else if (id == R.id.tv_share) {
                // Sharing needs the loaded detail for its id and for mCdzBean.
                if (mNoveltyListBean == null)
                    return;
                share();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Video playback is tied to this screen: it pauses with the screen and is released when
        // the screen is destroyed.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    protected void retryData() {

    }

    @Override
    protected void rightClickL() {
        super.rightClickL();
        // The title-bar share icon goes through the same share path as the share button.
        showDialog();
    }

    private void share() {
        LogUtils.e("share", "share:::share::::share");
        // The share is reported before the share sheet opens, on both branches.
        mViewModel.shareDetails(mNoveltyListBean.getNoveltyId(), "5", 3);
        if (!host.equals(URL.URL_PUBLIC_GLOBAL)) {
            // For a non-global host, the share waits for the user's org list and then passes the
            // matching org id.
            PublishFileViewModel.getInstance(this).getUserOrgList().observe(this, userOrgList -> shareWithOrg(userOrgList));
        } else {
            NavPageBean navPageBean = new NavPageBean();
            navPageBean.setResourcesId(mNoveltyListBean.getNoveltyId()).setLinkType("4");
            navPageBean.buildShareTargetUrl();
            // On the global host, no org id is passed.
            CdzUtil.shareNovelty(host, mContext, mCdzBean, "", "share");
        }
    }

    private void shareWithOrg(UserOrgList u) {
        String domain = "";
        List<IpDomainBean> ipDomain = u.getJoinOrgIp();
        if (ipDomain != null) {
            for (IpDomainBean bean : u.getJoinOrgIp()) {
                // Matches by substring of the host. If several entries match, the last one wins;
                // with no match, the id stays empty.
                if (host.contains(bean.getPrivateDomain())) {
                    domain = bean.getOrgId();
                }
            }
        }
        String entr = domain;
        CdzUtil.shareNovelty(host, mContext, mCdzBean, entr, "share");
    }


    private void showDialog() {
        share();
    }

    public void showDiscuss() {
        DialogBottomInputUtil.showInputDiscussDialog(this, this::submitComment);
    }

    private void submitComment(String e) {
        mViewModel.requestAddCommentDetails(host, noveltyId, e, "5");
        runnable = this::postDiscussResult;
    }

    private void postDiscussResult() {
        upDiscussNumber();
        postEventMsg("DISCUSS_RESULT", mDiscussNumber);
    }

    private void requestDetailsSDF(View v, int SDFType) {
        Runnable action;
        // The current selection decides the request: a selected button cancels and an unselected
        // one confirms.
        if (v.isSelected()) {
            mViewModel.cancelSDFDetails(noveltyId, "5", SDFType);
            action = () -> onCancelSDFSuccess(SDFType);
        } else {
            mViewModel.confirmSDFDetails(noveltyId, "5", SDFType, mCdzBean.getSharePic(), mCdzBean.getShareTitle());
            action = () -> onConfirmSDFSuccess(SDFType);
        }
        // Only one pending action per kind is kept, so a second tap before the result replaces the
        // first.
        if (SDFType == 0) {
            collectRunnable = action;
        } else {
            likeRunnable = action;
        }
        // The shown count changes at once, before the server answers; the selection flips only
        // when setDate runs on the result.
        changeSDFView(v, SDFType);
    }

    private void onConfirmSDFSuccess(int SDFType) {
        setDate(SDFType, "0");
    }

    private void onCancelSDFSuccess(int SDFType) {
        setDate(SDFType, "1");
    }

    private void changeSDFView(View v, int SDFType) {
        // The stored counts are read with DataUtil.stringToInt, as setData does for the discuss
        // count.
        int collectCount = DataUtil.stringToInt(mNoveltyListBean.getCollectionNumber());
        int zanCount = DataUtil.stringToInt(mNoveltyListBean.getZanNumber());
        // Example: a stored collect count of "3" becomes 4 on an unselected button and 2 on a
        // selected one; a count of 0 stays 0.
        if (v.isSelected()) {
            if (SDFType == 0) {
                if (collectCount > 0) {
                    collectCount--;
                }
            } else {
                if (zanCount > 0) {
                    zanCount--;
                }
            }

        } else {
            if (SDFType == 0) {
                collectCount++;
            } else {
                zanCount++;
            }
        }
        // Both counts are written back so the next tap starts from the updated value.
        mNoveltyListBean.setCollectionNumber(String.valueOf(collectCount));
        mNoveltyListBean.setZanNumber(String.valueOf(zanCount));
        // A zero count shows the plain label instead of the number.
        mTvCollect.setText(collectCount > 0 ? String.valueOf(collectCount) : "收藏");
        mTvLike.setText(zanCount > 0 ? String.valueOf(zanCount) : "点赞");
    }

    private void onCollectResult(String tag) {
        if (collectRunnable != null) {
            // The result string is kept as the new collect count, which setDate copies into
            // mCdzBean.
            mCollectNumber = tag;
            Runnable r = collectRunnable;
            // Cleared before running, so a repeated emission of the same LiveData value cannot run
            // it twice.
            collectRunnable = null;
            r.run();
        }
    }

    private void onLikeResult(String tag) {
        if (likeRunnable != null) {
            mLikeNumber = tag;
            Runnable r = likeRunnable;
            likeRunnable = null;
            r.run();
        }
    }


    private void setData(NoveltyListBean noveltyListBean) {
        // Stored first because isVisibleBottom and the collect/like handlers read it.
        mNoveltyListBean = noveltyListBean;
        // The action bar is shown only when the post's examine value is "1".
        if (isVisibleBottom()) {
            mSpdf.setVisibility(View.VISIBLE);
        } else {
            mSpdf.setVisibility(View.GONE);
        }
        showRitImg(false);
        tvName.setText(noveltyListBean.getUserName());
        tvTime.setText(noveltyListBean.getAddTime());
        PhotoUtil.loadHeadDefaultImg(ivHead, noveltyListBean.getUserImage());
        String content = noveltyListBean.getNoveltyContent();

        if (TextUtils.isEmpty(noveltyListBean.getAddress())) {
            mTvLocation.setVisibility(View.GONE);
        } else {
            mTvLocation.setText(noveltyListBean.getAddress());
        }
        if (TextUtils.isEmpty(content)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(content);
        }
        // videoState 1 shows the image grid, 2 plays a video, and any other value hides both.
        if (noveltyListBean.getVideoState() == 1) {
            video_player.setVisibility(View.GONE);
            nineGridImageView.setAdapter(new GridImageViewAdapter(true));
            nineGridImageView.setImagesData(noveltyListBean.getNoveltyImage());
        } else if (noveltyListBean.getVideoState() == 2) {
            nineGridImageView.setVisibility(View.GONE);
            video_player.setVisibility(View.VISIBLE);
            videoPlayer(noveltyListBean, video_player, 0);
        } else {
            nineGridImageView.setVisibility(View.GONE);
            video_player.setVisibility(View.GONE);
        }
        // The tab labels below use the raw string, while this local count is parsed so it can be
        // incremented.
        mDiscussNumber = DataUtil.stringToInt(noveltyListBean.getDiscussNumber());
        // The tabs are reset before adding, so a second detail result does not append duplicates.
        mTabSegment.reset();
        mTabSegment.addTab(new TabSegment.Tab("评论（" + noveltyListBean.getDiscussNumber() + "）"));
        mTabSegment.addTab(new TabSegment.Tab("点赞（" + noveltyListBean.getZanNumber() + "）"));
        mTabSegment.notifyDataChanged();
        mTabSegment.selectTab(0);

        SupportFragment[] supportFragments = {
                DiscussFragment.getInstance(host, noveltyListBean.getNoveltyId(), "5"),
                ZanFragment.getInstance(host, noveltyListBean.getNoveltyId(), "5")
        };
        // Index 0 is shown first, matching lastIndex's start value.
        loadMultipleRootFragment(R.id.fragment, 0, supportFragments);
        mTabSegment.setOnTabClickListener(new TabSegment.OnTabClickListener() {
            @Override
            public void onTabClick(int index) {
                switchFragment(supportFragments, index);
            }
        });
        String collection = noveltyListBean.getCollection();
        String zan = noveltyListBean.getZan();
        mTvCollect.setSelected(CdzUtil.getCollectSelect(collection));
        mTvLike.setSelected(CdzUtil.getZanSelect(zan));
        // Built from the detail; sharing, the collect and like confirm requests, and the exit
        // event all depend on it.
        mCdzBean = CdzUtil.getCdz(noveltyListBean);
        LogUtils.e("getCollectionNumber", "noveltyBean.getCollectionNumber()::::" + noveltyListBean.getCollectionNumber());
        // Counts are written only when non-empty and non-zero; otherwise the layout's text stays.
        if (!TextUtils.isEmpty(noveltyListBean.getCollectionNumber()) && !"0".equals(noveltyListBean.getCollectionNumber())) {
            mTvCollect.setText(noveltyListBean.getCollectionNumber());
        }
        if (!TextUtils.isEmpty(noveltyListBean.getZanNumber()) && !"0".equals(noveltyListBean.getZanNumber()))
            mTvLike.setText(noveltyListBean.getZanNumber());
    }

    private void setDate(int SDFType, String value) {
        isCdzUpdate = true;
        // Only a like result updates tab 1's label; collect has no tab.
        if (SDFType == 1) {
            mCdzBean.setZan(value);
            mCdzBean.setZanNumber(mLikeNumber);
            mTabSegment.getTab(1).setText("点赞 （" + mLikeNumber + "）");
            mTabSegment.notifyDataChanged();
            // Confirm results pass "0" and cancels pass "1"; CdzUtil decides which selection that
            // value means.
            mTvLike.setSelected(CdzUtil.getZanSelect(value));
        } else if (SDFType == 0) {
            mCdzBean.setCollection(value);
            mCdzBean.setCollectionNumber(mCollectNumber);
            mTvCollect.setSelected(CdzUtil.getCollectSelect(value));
        }
        // Posted for both kinds of result.
        postEventMsg("zan_change_event", "change");
    }

    private void switchFragment(SupportFragment[] supportFragments, int index) {
        showHide(supportFragments, index);
    }


    /**
     * 是否显示底部按钮
     */
    private boolean isVisibleBottom() {
        // Reads mNoveltyListBean, so it is only valid after setData has assigned it.
        if ("1".equals(mNoveltyListBean.getExamine()))
            return true;
        return false;
    }

    private void videoPlayer(NoveltyListBean novelty, SampleCoverVideo sampleCoverVideo, int position) {
        // The video URL is taken from the first image entry. A null list leaves the player unset,
        // and an empty list passes an empty URL.
        List<ImageBean> images = novelty.getNoveltyImage();
        if (images == null) return;

        sampleCoverVideo.setUpPlayerWithContext(
                this,
                true,
                images.isEmpty() ? "" : images.get(0).getImageUrl(),
                novelty.getFrameImage(),
                null,
                false,
                true,
                false);
        sampleCoverVideo.startPlayLogic();
    }

    private void showHide(SupportFragment[] supportFragments, int index) {
        // Tapping the tab that is already shown does nothing.
        if (index == lastIndex) {
            return;
        }
        showHideFragment(supportFragments[index], supportFragments[lastIndex]);
        lastIndex = index;
    }

    private void postCdz() {
        // Nothing is posted if no change happened or the detail never loaded.
        if (isCdzUpdate && mCdzBean != null) {
            postEventMsg("CDZ", mCdzBean);
        }
    }
}
