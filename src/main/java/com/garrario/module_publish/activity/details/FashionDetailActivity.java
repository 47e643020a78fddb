/*
 * Shows one novelty post (text, images or video) and lets the user collect, like, comment on and
 * share it. The route extras id and host select the post, and viewModel.loadNoveltyDetails fetches
 * it. Results come back through the view model LiveData observers registered in
 * onViewModelInitialized and through the DELETE_RESULT event. Every action button requires the
 * post to be loaded and its examine flag to be "1". Collect and like send a request, store the
 * follow-up Runnable, and update the counts on screen straight away. Once any interaction has
 * marked hasChanged, leaving by the left button or back posts the "CDZ" event with cdzInfo.
 */
package com.garrario.module_publish.activity.details;

import app.attrs.AppUtils;
import app.config.AppConfig;
import app.share.ui.ShareSession;
import app.base.BaseMvpFragment;
import app.base.PageReloadClickListener;
import app.shop.web.CommonUtils;
import app.viewmodel.main.MainViewModel;
import app.publish.details.callbacks.FashionCounterObserver;
import app.publish.details.callbacks.FashionDetailBindObserver;
import app.publish.details.callbacks.FashionDomainCallback;
import app.publish.details.callbacks.FashionOptionOneRunnable;
import app.publish.details.callbacks.FashionOptionZeroRunnable;
import app.publish.details.callbacks.FashionPendingRunnableObserver;
import app.publish.details.callbacks.FashionScoreObserver;
import app.publish.details.callbacks.FashionShareObserver;
import app.publish.details.callbacks.FashionTextObserver;
import app.news.viewmodel2.ArticleViewModel;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrario.module_base.entity.CdzBean;
import com.garrario.module_base.entity.ImageBean;
import com.garrario.module_base.entity.main.NoveltyListBean;
import com.garrario.module_base.view.widget.SampleCoverVideo;
import com.xuexiang.xui.widget.imageview.nine.NineGridImageView;
import com.xuexiang.xui.widget.tabbar.TabSegment;

import java.util.List;

@Route(path = "/publish/novelty_detail")
public class FashionDetailActivity extends BaseMvpFragment<ArticleViewModel> implements View.OnClickListener {

    /**
     * id
     */
    @Autowired
    public String id;
    /**
     * 提供接口的地址
     */
    @Autowired
    public String host = AppConfig.apiUrl;

    /**
     * 类型
     * 为 "1" 时使用 alumni_titles 作为标题
     */
    @Autowired
    public String type;


    /**
     * A non-empty title overrides every other title choice in getCenterTitleText.
     */
    @Autowired
    public String title;

    public TextView tvName;
    public SampleCoverVideo videoPlayer;//视频控件
    public TextView tvTime;        //发布时间
    public TextView tvContent;     //内容
    public ImageView ivHead;       //头像
    public NineGridImageView<ImageBean> gridImage; //图片
    public TextView tvShare;       //分享数
    public TextView tvLocation;       //定位
    public TextView tvCollect;       //收藏数
    public TextView tvDiscuss;        //评论数
    public TextView tvLike;        //点赞数
    public View layoutSpdf;
    public TabSegment tabSegment; //tab控件


    /**
     * Null until the details are bound. onClick and rightClickL return before any action while it
     * is null.
     */
    public NoveltyListBean novelty;
    /**
     * Holds the collect, like and comment state that is posted as "CDZ" on exit.
     * updateInteraction, updateDiscussCount and toggleCollectLike read it without a null check.
     */
    public CdzBean cdzInfo;
    public ShareSession shareHelper;
    /**
     * Hold the follow-ups for the latest collect (pendingAction), like and comment requests. Each
     * result observer runs its own.
     */
    public Runnable pendingAction, likeAction, commentAction;
    /**
     * These string totals are what updateInteraction writes into cdzInfo. toggleCollectLike's
     * same-named locals do not change them.
     */
    public String collectionNumber; //收藏总数
    public String zanNumber ; //点赞总数
    public int discussCount; //评论总数
    /**
     * Once set, it is never cleared in this class, so every later exit posts the "CDZ" event.
     */
    public boolean hasChanged = false; //收藏/评论/点赞 是否有变化
    public static final int FIRST_INDEX = 0;

    @Override
    public int getContentLayout() {
        return com.pribevel.yunzhiniao.R.layout.publish_activity_novelty_detail;
    }

    @Override
    public int getRightImgId() {
        showRightImg(true);
        // Shows the right image and supplies the share icon as its content.
        return cn.rongcloud.im.R.mipmap.style_share;
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        showRightImg(false);
        if (mStatusView != null)
            mStatusView.setOnRetryClickListener(new PageReloadClickListener(this));

        tvName = findViewById(io.rong.recognizer.R.id.tv_name);
        videoPlayer = findViewById(cn.rongcloud.im.R.id.video_player);
        tvTime = findViewById(com.pribevel.yunzhiniao.R.id.tv_novelty_time);
        tvContent = findViewById(com.pribevel.yunzhiniao.R.id.tv_novelty_content);
        ivHead = findViewById(com.pribevel.yunzhiniao.R.id.iv_head);
        gridImage = findViewById(cn.rongcloud.im.R.id.iv_grid);
        tvCollect = findViewById(cn.rongcloud.im.R.id.tv_collect);
        tvDiscuss = findViewById(cn.rongcloud.im.R.id.tv_discuss);
        tvLike = findViewById(cn.rongcloud.im.R.id.tv_like);
        tvShare = findViewById(cn.rongcloud.im.R.id.tv_share);
        tvLocation = findViewById(com.pribevel.yunzhiniao.R.id.tv_location);
        layoutSpdf = findViewById(cn.rongcloud.im.R.id.layout_spdf);

        tvCollect.setOnClickListener(this);
        tvDiscuss.setOnClickListener(this);
        tvLike.setOnClickListener(this);
        tvShare.setOnClickListener(this);
        findViewById(cn.rongcloud.im.R.id.tv_share).setOnClickListener(this);

        tabSegment = findViewById(cn.rongcloud.im.R.id.tabSegment);
        CommonUtils.initTabSegmentStyle(tabSegment, 15, true, true);

    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // The load is keyed by host and id. A true load-finished value replaces the page with the
        // content_not_exist empty state.
        viewModel.loadNoveltyDetails(host,id);
        viewModel.getLoadFinished().observe(this, aBoolean -> {
            if (aBoolean)
                getStatusView().showEmpty(cn.rongcloud.im.R.string.content_not_exist);
        });
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        // A missing host extra leaves null here despite the field default, so the default is
        // restored before it becomes apiPath. shareNovelty calls host.equals and relies on it
        // being non-null.
        if (host == null) {
            // 未传入host时直接取默认地址
            host = AppConfig.apiUrl;
        }
        viewModel.apiPath = host;
    }


    @Override
    public String getCenterTitleText() {
        if (!TextUtils.isEmpty(title)) {
            return title;
        }
        // The KEY_FASHION_SHARE preference is used, falling back to alumni_title. Type "1"
        // replaces even a stored preference with alumni_titles.
        String title = com.blankj.utilcode.util.SPUtils.getInstance().getString("KEY_FASHION_SHARE", getString(cn.rongcloud.im.R.string.alumni_title));
        if ("1".equals(type)){
            title = getString(cn.rongcloud.im.R.string.alumni_titles);
        }
        return title;
    }

    //更新收藏/点赞状态
    public final void updateInteraction(int index, String interactionType) {
        // Index 1 updates the like state and tab 1, and index 0 updates the collect state. Any
        // other index only marks the change and posts the event. The like count comes from the
        // zanNumber field, and the selected state comes from AppUtils.isZeroValue for likes and
        // AppUtils.isZero for collects.
        hasChanged = true;
        if (index == 1) { //点赞
            cdzInfo.setZan(interactionType);
            cdzInfo.setZanNumber(zanNumber);
            //更新tabSegment
            tabSegment.getTab(1).setText(getString(cn.rongcloud.im.R.string.like_number_formatter, String.valueOf(zanNumber)));
            tabSegment.notifyDataChanged();
            //刷新点赞按钮
            tvLike.setSelected(AppUtils.isZeroValue(interactionType));
        } else if (index == 0) { //收藏
            cdzInfo.setCollection(interactionType);
            cdzInfo.setCollectionNumber(collectionNumber);
            //刷新收藏按钮
            tvCollect.setSelected(AppUtils.isZero(interactionType));
        }
        //通知收藏/点赞变化
        postEvent("zan_change_event", "change");
    }

    //分享
    public final void shareNovelty() {
        if (null == shareHelper) {
            shareHelper = new ShareSession(this);
        }

        // The share operation is recorded for the post before the share sheet is prepared.
        viewModel.operateArticle(id, "5", 3);

        // The default host shares straight away. Any other host first fetches the user's
        // organisations, and FashionShareObserver receives them.
        if (host.equals(AppConfig.apiUrl)) {
            AppUtils.shareNovelty(shareHelper, host, cdzInfo, "", novelty.getUserId(), "share", "4");
        } else {
            MainViewModel mainViewModel = MainViewModel.getInstance(this);
            mainViewModel.getUserOrgs().observe(this,new FashionShareObserver(this));
        }
    }

    //更新评论数
    public final void updateDiscussCount() {
        hasChanged = true;
        // The count is stored as a string in cdzInfo, and tab 0 shows it through
        // discuss_num_formatter.
        cdzInfo.setDiscussNumber(String.valueOf(discussCount));
        tabSegment.getTab(0).setText(getString(cn.rongcloud.im.R.string.discuss_num_formatter, discussCount));
        tabSegment.notifyDataChanged();
    }

    //处理视频播放
    public final void playVideo(NoveltyListBean model, SampleCoverVideo videoPlayer) {
        List<ImageBean> noveltyImageList = model.getNoveltyImage(); //视频路径列表
        // A null list sets up no player at all. An empty list still sets up the player with an
        // empty URL and the frame image as its cover.
        if (noveltyImageList == null) {
            return;
        }
        videoPlayer.setUpPlayerWithContext(this,
                true,
                noveltyImageList.isEmpty() ? "" : noveltyImageList.get(0).getImageUrl(),
                model.getFrameImage(),
                null,
                false,
                true,
                false);

        // Playback starts as soon as the player is set up.
        videoPlayer.startPlayLogic(); //自动播放
    }

    /**
     * cdz数据有变化时发送事件
     */
    @Override
    public void LeftClickL() {
        // The event is posted before super so that it goes out before the page closes.
        // onBackPressedSupport does the same for the back path.
        if(hasChanged && cdzInfo != null){
            postEvent("CDZ",cdzInfo);
        }

        super.LeftClickL();
    }

    @Override
    public void onBackPressedSupport() {
        // 修改收藏赞
        if(hasChanged && cdzInfo != null){
            postEvent("CDZ",cdzInfo);
        }

        super.onBackPressedSupport();
    }

    @Override
    public void onClick(View v) {
        //防抖动
        if (CommonUtils.isFastClickWithInterval(1000))
            return;
        if (novelty == null) {
            return;
        }
        if (!isExamined()){
            return;
        }
        int viewId = v.getId();
        // Collect uses index 0 and like uses index 1. The comment dialog and sharing use their own
        // paths.
        if (viewId == cn.rongcloud.im.R.id.tv_collect) {
            toggleCollectLike(v, 0);
        } else if (viewId == cn.rongcloud.im.R.id.tv_discuss) {
            AppUtils.showDiscussDialog(this,
                    new FashionDomainCallback(this));
        } else if (viewId == cn.rongcloud.im.R.id.tv_like) {
            toggleCollectLike(v, 1);
        } else if (viewId == cn.rongcloud.im.R.id.tv_share) {
            shareNovelty();
        }
    }




    @Override
    public void onDestroy() {
        // All video players are released, and onPause pauses playback through the same manager.
        com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        com.shuyu.gsyvideoplayer.GSYVideoManager.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the extra names and read back in restoreSavedData.
        outState.putString("id", id);
        outState.putString("type", type);
        outState.putString("host",host);
        outState.putString("title", title);
    }

    @Override
    public void restoreSavedData(Bundle savedInstanceState) {
        super.restoreSavedData(savedInstanceState);
        id = savedInstanceState.getString("id");
        type = savedInstanceState.getString("type");
        host = savedInstanceState.getString("host");
        title = savedInstanceState.getString("title");
    }

    @Override
    public void rightClickL() {
        super.rightClickL();
        if (novelty == null) {
            return;
        }
        // The same gates as onClick apply, except the tap debounce.
        if (!isExamined()){
            return;
        }
        shareNovelty();
    }

    @Override
    public void onViewModelInitialized() {
        // Each result stream gets its own observer, all bound to this page's lifecycle.
        viewModel.getOperationResult().observe(
                this, new FashionTextObserver(this)
        );

        viewModel.getLikeOperationResult().observe(
                this, new FashionPendingRunnableObserver(this)
        );

        viewModel.getNoveltyDetails().observe(
                this, new FashionDetailBindObserver(this)
        );

        viewModel.getInsertCommentResult().observe(
                this, new FashionCounterObserver(this)
        );

        // Besides the LiveData streams, the DELETE_RESULT event is also watched.
        observeEvent("DELETE_RESULT", new FashionScoreObserver(this));
    }

    public final boolean isExamined(){
        // Only the exact string "1" passes, so null or any other value blocks actions. novelty
        // must be non-null before this is called.
        return "1".equals(novelty.getExamine());
    }

    /**
     * 点赞/收藏 的公共方法
     * @param v  视图View
     * @param index 0 表示收藏  1表示喜欢
     */
    public final void toggleCollectLike(View v, int index) {
        Runnable action;
        // A selected button cancels its operation. Otherwise the operation is sent with the share
        // picture and title from cdzInfo. The matching follow-up Runnable is built in each branch.
        if (v.isSelected()){
            viewModel.cancelOperation(id, "5", index);
            action = new FashionOptionOneRunnable(this, index);
        } else {
            viewModel.updateArticleOperation(id, "5",index,cdzInfo.getSharePic(),cdzInfo.getShareTitle());

            action = new FashionOptionZeroRunnable(this, index);
        }
        // Index 0 stores its follow-up in pendingAction, and any other index stores it in
        // likeAction.
        if (index == 0) {
            pendingAction = action;
        } else {
            likeAction = action;
        }

        // A null or non-numeric count is read as 0.
        int collectionNumber = AppUtils.parseIntSafe(novelty.getCollectionNumber());
        int zanNumber = AppUtils.parseIntSafe(novelty.getZanNumber());
        boolean selected = v.isSelected();

        // The counts change before any server result arrives. Cancelling never goes below 0.
        // Example: a count of "3" with collect selected becomes 2 and shows "2". A count of "1"
        // becomes 0 and shows the collect label.
        if (selected){
            if (index == 0){
                // 取消收藏
                if (collectionNumber > 0){
                    collectionNumber --;
                }
            }else {
                // 取消赞
                if (zanNumber > 0){
                    zanNumber --;
                }
            }

        }else {
            if (index == 0){
                // 收藏
                collectionNumber++;
            }else {
                // 赞
                zanNumber++;
            }

        }
        // Both counts are written back as strings, even though only one of them changed.
        novelty.setCollectionNumber(collectionNumber+"");
        novelty.setZanNumber(zanNumber+"");
        // A zero count shows the action label instead of the number.
        if (collectionNumber > 0){
            tvCollect.setText(""+collectionNumber);
        }else {
            tvCollect.setText(getString(cn.rongcloud.im.R.string.collect));
        }
        if (zanNumber > 0){
            tvLike.setText(""+zanNumber);
        }else {
            tvLike.setText(cn.rongcloud.im.R.string.click_like);
        }
    }

    @Override
    public void onInitData() {
        // Repeats the same detail request as initData.
        viewModel.loadNoveltyDetails(host,id);
    }
}
