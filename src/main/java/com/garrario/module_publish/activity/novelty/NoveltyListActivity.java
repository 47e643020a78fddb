/*
 * Shows a paged feed of posts for one organization, loading pages through NoveltyViewModel using
 * the injected OrgParam and rendering each record with a binder matched to its bean class. Records
 * marked as disliked in the local dislike store are dropped; records with a title become article
 * items and the rest become CdzBean items. A like or collect tap sends a request and queues a UI
 * update; each result from the view model is stored in mNumber and then the oldest queued update
 * runs with it. The "CDZ" and "refresh_for_share" events update one item or reload the list, and a
 * scroll listener stops the playing video once its row leaves the screen.
 */
package com.garrario.module_publish.activity.novelty;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseBinderAdapter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.garrario.module_base.adapter.interflow.CdzItemBinder;
import com.garrario.module_base.adapter.interflow.NoveltyItemBinder;
import com.garrario.module_base.base.BaseListBinderActivity;
import com.garrario.module_base.database.DislikeUtil;
import com.garrario.module_base.entity.CdzBean;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.entity.main.NoveltyListBean;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.util.bussiness.CdzUtil;
import com.garrario.module_news.adapter.binder.ZiXuGridItemBinder;
import com.garrario.module_news.adapter.binder.ZiXuSingleItemBinder;
import com.garrario.module_news.adapter.binder.ZiXuTextImgItemBinder;
import com.garrario.module_news.entity.ZiXuGridImgBean;
import com.garrario.module_news.entity.ZiXuSingleItemBean;
import com.garrario.module_news.entity.ZiXuTextImgBean;
import com.garrario.module_news.entity.ZiXunUtil;
import com.garrario.module_publish.R;
import com.garrario.module_publish.vm.NoveltyViewModel;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;

/**
 * 动态
 */

// Route "/publish/novelty_list" belongs to FashionListActivity, the main version of this screen.
public class NoveltyListActivity extends BaseListBinderActivity<NoveltyViewModel>
        implements CdzItemBinder.CdzListener, NoveltyItemBinder.NoveltyListener {

    /**
     * Read by initViewModel, addItemBinder, requestData and the click handlers for host, org and
     * community ids, so it must be filled before any of them run.
     */
    @Autowired
    OrgParam parameter;
    /**
     * Last result string from the like/collect LiveData; the queued update methods read it, so it
     * has to be assigned before the queued update runs.
     */
    private String mNumber;
    /**
     * Kept as a field because like, collect and "CDZ" event updates all go through this one binder
     * instance.
     */
    private CdzItemBinder mSpdfItemBinder;
    /**
     * Holds the UI update for the last like/collect click. Each update is also queued and run in
     * click order as the results arrive.
     */
    private Runnable runnable;
    /**
     * FIFO of pending UI updates, one per like/collect click, drained one at a time by
     * onLikeCollectResult. Results are therefore matched to clicks by arrival order.
     */
    private final Deque<Runnable> pendingUpdates = new ArrayDeque<>();
    private Activity mActivity;

    @Override
    public boolean isInjectParam() {
        return true;
    }


    @Override
    protected void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        mActivity = this;
        initRightButton();
        mRecyclerView.setBackgroundColor(getResColor(R.color.color_EEEEEE));

        LinearLayoutManager manager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        // Releases the video player when the row that is playing scrolls fully out of view. For
        // example, with visible rows 3 to 7 and the player at position 2, 2 < 3 so playback is
        // released.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastVisibleItem;
            int firstVisibleItem;
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisibleItem = manager.findFirstVisibleItemPosition();
                lastVisibleItem = manager.findLastVisibleItemPosition();
                // A negative play position means nothing is playing, so the check stops there.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    //对应的播放列表TAG
                    if (GSYVideoManager.instance().getPlayTag().equals("Play") && (position < firstVisibleItem || position > lastVisibleItem)) {
                        // Only releases in portrait and outside full screen, so rotating into a
                        // full-screen player does not stop it.
                        if (mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ) {
                            if (!GSYVideoManager.isFullState(mActivity)) {
                                GSYVideoManager.releaseAllVideos();
                                // Rebinds every row so the released player's row goes back to its
                                // idle look.
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        });
    }

    private void initRightButton() {
        Button rightButton = (SuperButton) findViewById(R.id.right_button);
        rightButton.setText("发布");
        // Taps within 1000 ms of the last accepted one are ignored, so a double tap opens the
        // publish screen only once.
        ClickUtils.applySingleDebouncing(rightButton, 1000L, clickView -> {
            RouterUtil.navActivity("/publish/article", UserNManager.getUserNManager().getCurrentOrg());
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        requestData();
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        mViewModel.setHost(parameter.getPrivateHost());
    }

    @Override
    protected void addItemBinder(BaseBinderAdapter mAdapter) {
        // Every binder gets the same host, and the article binders also get the org id, so all
        // item types point at one private server.
        String host = parameter.getPrivateHost();
        NoveltyItemBinder noveltyItemBinder = new NoveltyItemBinder(this);
        mAdapter.addItemBinder(NoveltyListBean.class, noveltyItemBinder
                .setHost(host).setNoveltyListener(this));

        mSpdfItemBinder = new CdzItemBinder().setClickListener(this);
        mAdapter.addItemBinder(CdzBean.class, mSpdfItemBinder);

        String orgId = parameter.getOrgId();
        mAdapter.addItemBinder(ZiXuSingleItemBean.class, new ZiXuSingleItemBinder(host).setOrgId(orgId));
        mAdapter.addItemBinder(ZiXuTextImgBean.class, new ZiXuTextImgItemBinder(host).setOrgId(orgId));
        mAdapter.addItemBinder(ZiXuGridImgBean.class, new ZiXuGridItemBinder(host).setOrgId(orgId));
    }


    @Override
    protected void dataObserver() {

        mViewModel.pageNoveltyLiveData().observe(this, this::showNoveltyPage);

        mViewModel.getLikeCollectLiveData().observe(this, this::onLikeCollectResult);

        // The "CDZ" event carries one updated CdzBean, which is applied in place rather than
        // reloading the page.
        getEventMsg("CDZ", object->refreshCdzItem(object));

        getEventMsg("refresh_for_share", object -> onRefreshEvent(object));
    }



    private void showNoveltyPage(PageRecordList pageRecordList) {
        // Filtered list, never null; an empty page still reaches setTotalPage below.
        List<NoveltyListBean> noveltyListBeans = getNoveltyListBeans(pageRecordList);
        if (null != noveltyListBeans) {
            List<Object> dataList = new ArrayList<>();
            for (NoveltyListBean bean : noveltyListBeans) {
                boolean isArticle = !TextUtils.isEmpty(bean.getTitle());
                if (!isArticle){
                    dataList.add(bean);
                }
                // A non-empty title selects the article path through ZiXunUtil; otherwise CdzUtil
                // builds the post item.
                Object object = isArticle ? ZiXunUtil.getArticle(bean) : CdzUtil.getCdz(bean);
                dataList.add(object);
            }
            setData(dataList);
        }
        // Runs even when every record was filtered out, so paging state still follows the server's
        // hasMore flag.
        setTotalPage(pageRecordList.getHasMore());
    }


    private void onLikeCollectResult(String operate) {
        // Stored first because the queued update reads mNumber when it runs.
        mNumber = operate;
        Runnable pending = pendingUpdates.poll();
        // A result that arrives with no queued update only updates mNumber.
        if (pending != null) {
            pending.run();
        }
    }


    private void setLikeSelected(CdzBean cdzBean) {
        mSpdfItemBinder.upLike(cdzBean, mNumber, "0");
    }


    private void setLikeCancelled(CdzBean cdzBean) {
        mSpdfItemBinder.upLike(cdzBean, mNumber, "1");
    }

    private void setCollectSelected(CdzBean cdzBean) {
        mSpdfItemBinder.upCollect(cdzBean, mNumber, "0");
    }

    private void setCollectCancelled(CdzBean cdzBean) {
        mSpdfItemBinder.upCollect(cdzBean, mNumber, "1");
    }


    private void onRefreshEvent(Object object) {
        requestData();
    }


    @Override
    protected String getContentTitle() {
        return getString(R.string.alumni_title);
    }

    private void refreshCdzItem(Object object) {
        CdzBean cdzBean = (CdzBean) object;
        mSpdfItemBinder.upItem(cdzBean, 0);
    }

    @Override
    protected int titleBarLayoutId() {
        return R.layout.base_normal_button;
    }

    @Override
    protected String getRightTitle() {
        return "发布";
    }

    @Override
    protected void loadMoreData(int page) {
        // The super call runs first, and requestData then reads the inherited page field.
        super.loadMoreData(page);
        requestData();
    }

    @Override
    protected void refreshData(int page) {
        super.refreshData(page);
        requestData();
    }

    @Override
    protected void retryData() {
        // Calls the base class for no page change, so the same page is requested again.
        requestData();
    }


    @Override
    public void clickToDetail(NoveltyListBean bean) {
        String host = parameter.getPrivateHost();
        RouterUtil.navNoveltyActivity(bean.getNoveltyId(), "0", host);
    }

    @Override
    public void collectLikeClick(CdzBean item, int clickType) {
        String id = item.getId();

        // clickType 0 is collect and 1 is like; any other value sends no request and queues no
        // update.
        switch (clickType) {
            case 0: //收藏
                // The current state picks the direction: an already selected item is cancelled,
                // otherwise it is set.
                boolean collectSelect = CdzUtil.getCollectSelect(item.getCollection());
                if (collectSelect) {
                    mViewModel.requestLikeCollectCancel(id, clickType);
                    runnable = () -> setCollectCancelled(item);
                } else {
                    // Collecting also sends the share picture and title, which a like request does
                    // not.
                    mViewModel.requestLikeCollectImgTitle(id, clickType
                            , item.getSharePic(), item.getShareTitle());
                    runnable = () -> setCollectSelected(item);
                }
                // Queued after the request is sent, and onLikeCollectResult consumes it when the
                // next result arrives.
                pendingUpdates.add(runnable);
                break;

            case 1: //点赞

                boolean zanSelect = CdzUtil.getZanSelect(item.getZan());
                if (zanSelect) {
                    mViewModel.requestLikeCollectCancel(id, clickType);
                    runnable = () -> setLikeCancelled(item);
                } else {
                    mViewModel.requestLikeCollect(id, clickType);
                    runnable = () -> setLikeSelected(item);
                }
                pendingUpdates.add(runnable);
                break;
            default:
                break;
        }
    }

    private List<NoveltyListBean> getNoveltyListBeans(PageRecordList<NoveltyListBean> pageRecordList) {
        List<NoveltyListBean> beanList = pageRecordList.getRecordList();
        List<NoveltyListBean> resultList = new ArrayList<>();
        // Each record is checked by novelty id under the "share" category; an empty record list
        // gives an empty result.
        for (NoveltyListBean bean : beanList) {
            LogUtils.i("is disklike " + bean.getNoveltyId());
            boolean dislike = DislikeUtil.isDislike("share", bean.getNoveltyId());
            LogUtils.i("isDislike " + dislike);
            if (!dislike) {
                resultList.add(bean);
            }

        }
        return resultList;
    }

    @Override
    public void discussClick(CdzBean item) {
        String host = parameter.getPrivateHost();
        RouterUtil.navNoveltyActivity(item.getId(), "0", host);
    }

    @Override
    public void shareClick(CdzBean item) {

        //上传分享次数
        mViewModel.shareDetails(item.getId(), 3);
        // The share count is reported before the share flow opens, whether or not the user
        // completes the share.
        CdzUtil.shareNovelty(parameter.getPrivateHost(), mContext, item, parameter.getOrgId(), null);
    }


    private void requestData() {


        // Page index comes from the base class, with a fixed page size of 10, plus user, type, org
        // and community filters.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("pageIndex", page);
        map.put("pageSize", 10);
        map.put("userId", getUserId_2());
        map.put("type", getType());
        map.put("orgId", parameter.getOrgId());
        map.put("communityId", parameter.getCommunityId());

        mViewModel.requestNoveltyList(parameter.getPrivateHost(), map);


    }

}
