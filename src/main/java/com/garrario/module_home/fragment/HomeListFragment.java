/*
 * Shows an organization's home page: a header with banner, notice marquee, three fixed shortcut
 * icons and a paged menu grid, followed by a mixed list of activity, news and interflow sections.
 * Data comes either from beans preloaded in HomePreloadUtils or from HomeViewModel requests.
 * setJoinOrgData fills the top bar and setData fills the header and list, and both clear their
 * preloaded bean afterwards. mCurrentOrgId is shared state: bus events, the org popup and the
 * joined-org data all change it, and getParameter reads it for every request. Most clicks pass
 * through showAuthDialog, which reads the mHomeBean that setData assigns.
 */
package com.garrario.module_home.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.sunfusheng.marqueeview.MarqueeView;
import com.garrario.module_base.ListPopup;
import com.garrario.module_base.NavPageBean;
import com.garrario.module_base.adapter.interflow.CdzItemBinder;
import com.garrario.module_base.adapter.interflow.NoveltyItemBinder;
import com.garrario.module_base.base.BaseMultipleStatusFragment;
import com.garrario.module_base.config.UserNManager;
import com.garrario.module_base.dialog.DialogUtils;
import com.garrario.module_base.entity.ActivityListBean;
import com.garrario.module_base.entity.CdzBean;
import com.garrario.module_base.entity.EnterHomeParam;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.entity.home.ActivityBean;
import com.garrario.module_base.entity.home.HomeBean;
import com.garrario.module_base.entity.home.InterFlowBean;
import com.garrario.module_base.entity.home.NewsBean;
import com.garrario.module_base.entity.home.NewsListBean;
import com.garrario.module_base.entity.home.SecondNavigationBean;
import com.garrario.module_base.entity.main.NoveltyListBean;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.service.HomePreloadUtils;
import com.garrario.module_base.util.CdzUtil;
import com.garrario.module_base.util.PhotoUtil;
import com.garrario.module_base.util.StringUtil;
import com.garrario.module_base.widget.BannerIndicator;
import com.garrario.module_home.R;
import com.garrario.module_home.adapter.ImageBannerAdapter;
import com.garrario.module_home.adapter.KingAdapter;
import com.garrario.module_home.adapter.MenuAdapter;
import com.garrario.module_home.adapter.binder.EmptyItemBinder;
import com.garrario.module_home.adapter.binder.MoreItemBinder;
import com.garrario.module_home.adapter.binder.activity.ActivityItemBinder;
import com.garrario.module_home.adapter.binder.activity.ActivityWcBean;
import com.garrario.module_home.adapter.binder.activity.ActivityWcItemBinder;
import com.garrario.module_home.adapter.binder.news.NewsListItemBinder;
import com.garrario.module_home.entity.MoreItemBean;
import com.garrario.module_home.vm.HomeViewModel;
import com.xuexiang.xui.widget.imageview.strategy.DiskCacheStrategyEnum;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * 首页设置
 */
public class HomeListFragment extends BaseMultipleStatusFragment<HomeViewModel> implements
        View.OnClickListener, ActivityItemBinder.ActClickListener, NewsListItemBinder.NewsClickListener, MoreItemBinder.MoreClickListener,
        NoveltyItemBinder.NoveltyListener, CdzItemBinder.CdzListener, OnRefreshListener {
    /**
     * Organization type taken from the arguments in onCreate and sent as "type" with every
     * request.
     */
    private String type;
    /**
     * Org id sent with every request. It is set from the arguments, from bus events, from the
     * selected entry in setJoinOrgData and from the org popup.
     */
    private long mCurrentOrgId;
    /**
     * Maps each item class to a binder (see initItemBinder). It holds mHeadView as its header and
     * a 10dp line as its footer.
     */
    private BaseBinderAdapter mHomeAdapter;
    private Banner mBanner;
    private MarqueeView mTvMarqueeTwo;
    private ImageView mIvRkOne, mIvRkTwo, mIvRkThree;
    private TextView mTvRkOne, mTvRkTwo, mTvRkThree;
    private ViewPager mViewPager;
    private BannerIndicator mIndicator;
    //iv_back,tv_org_name,iv_arrow,bg_pop, iv_type_search
    private ImageView mIvBack, mIvArrow;
    private TextView mTvOrgName;
    private View mHeadView, mBgPop;
    private RecyclerView mRecycler;
    private SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Null until setJoinOrgData runs. It decides whether the arrow and popup are available and
     * which org ids switch_single_school accepts.
     */
    private List<SecondNavigationBean.JoinOrgBean> mJoinOrgList;
    private LinearLayout mLayoutTop;
    //首页数据bean
    private HomeBean mHomeBean;
    /**
     * Built in setData from the community id and org id, and passed as the argument of most
     * navigations.
     */
    private OrgParam mOrgParam;

    /**
     * The two keys stored here are read back in onCreate. Because they are kept in the fragment
     * arguments rather than in fields, they survive recreation.
     */
    public static HomeListFragment getInstance(String type, long orgId) {
        HomeListFragment listFragment = new HomeListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putLong("orgId", orgId);
        listFragment.setArguments(bundle);
        return listFragment;
    }

    /**
     * 私有方法请求参数
     */
    private HashMap<String, Object> getParameter() {
        //请求参数
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", getUserId());
        //首页组织类型
        params.put("type", type);
        //导航栏组织id
        params.put("orgId", mCurrentOrgId);
        return params;
    }

    /**
     * 请求布局
     */
    @Override
    protected int getMultipleChildLayout() {
        return R.layout.home_fragment_list_test;
    }

    /**
     * 生命周期方法
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // getArguments is only populated when the fragment is created through getInstance.
        super.onCreate(savedInstanceState);
        log("=======homeList:onCreate");
        Bundle bundle = getArguments();
        type = bundle.getString("type");
        mCurrentOrgId = bundle.getLong("orgId");
        // Publishes the argument type globally before any data arrives. setData later overwrites
        // it with the type from HomeBean.
        UserNManager.getUserNManager().setType(type);
    }

    /**
     * The order matters: initTop and initRecyclerView must create the views before initLoadData,
     * because preloaded beans are applied synchronously and setJoinOrgData and setData touch
     * mIvArrow, mLayoutTop, mHeadView and mHomeAdapter.
     */
    @Override
    protected void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        log("=======homeList:initContentView");
        initTop();
        mSmartRefreshLayout = getViewById(R.id.refreshLayout);
        mSmartRefreshLayout.setOnRefreshListener(this);
        //关闭加载更多
        mSmartRefreshLayout.setEnableLoadMore(false);
        initRecyclerView();
        initLoadData();
    }

    /**
     * 优先使用预加载的数据，没有时再请求
     */
    private void initLoadData() {
        // action is an inherited field. It is 0 for this first load, and onRefresh sets it to 1.
        action = 0;
        // The two beans are handled independently. Each preloaded one is used directly, otherwise
        // it is requested. Both setters null the preload afterwards, so any later load goes to the
        // network.
        if (HomePreloadUtils.getInstance().getSecondNavBean() == null) {
            requestJoinOrgData();
        } else {
            setJoinOrgData(HomePreloadUtils.getInstance().getSecondNavBean());
        }
        if (HomePreloadUtils.getInstance().getHomeBean() == null) {
            requestSchoolData();
        } else {
            setData(HomePreloadUtils.getInstance().getHomeBean());
        }
    }

    /**
     * Every subscription here is bound to this fragment's lifecycle, so observers stop with it.
     */
    @Override
    protected void dataObserver() {
        log("=======homeList:dataObserver");
        //Banner跳转
        LiveEventBus
                .get("page_nav", NavPageBean.class)
                .observeSticky(this, bean -> {
                    RouterUtil.bannerNavActivity(getActivity(), bean, null);
                });

        // A new home entry resets the back button to invisible, adopts the given org id and
        // reloads both the joined orgs and the home data. A null param is ignored.
        getEventMsg("home_refresh_data", obj -> {
            EnterHomeParam param = (EnterHomeParam) obj;
            if (param != null) {
                //导航栏默认隐藏
                showBack(false);
                mCurrentOrgId = param.getOrgId();
                requestJoinOrgData();
                requestSchoolData();
            }
        });
        // Switches only to an org already in the joined list. With joined ids {5, 9} and current
        // 5: an event for 9 reloads the home data, an event for 5 only hides the back button, and
        // an event for 7 shows a toast and stops.
        getEventMsg("switch_single_school", obj -> {
            //切换组织
            EnterHomeParam param = (EnterHomeParam) obj;
            if (param != null) {
                // If the joined list has not loaded yet or is empty, the event is dropped
                // silently.
                if (mJoinOrgList == null || mJoinOrgList.isEmpty()) {
                    return;
                }
                long orgId = param.getOrgId();
                boolean exist = false;
                for (SecondNavigationBean.JoinOrgBean join : mJoinOrgList) {
                    if (join.getOrgId() == orgId) {
                        exist = true;
                        break;
                    }
                }
                if (!exist) {
                    shortToast("不存在当前已加入的组织列表中");
                    return;
                }
                showBack(false);
                if (mCurrentOrgId != orgId) {
                    //更新了组织id发生了变化
                    mCurrentOrgId = orgId;
                    // Only the home data is reloaded; the joined list stays as it is.
                    requestSchoolData();
                }
            }
        });

        // Updates the row at mCurrentPosition. clickToDetail and discussClick set that position
        // before opening the detail screen, so the change lands on the row that was opened.
        getEventMsg("CDZ", (obj) -> {
            CdzBean cdzBean = (CdzBean) obj;
            mCdzItemBinder.upItem(cdzBean, mCurrentPosition);
        });
        // Each operation result is stored in number before the pending runnable runs, because the
        // lambdas built in collectLikeClick read number only when they execute.
        mViewModel.getNoveltyStateLiveData().observe(this, (value) -> {
            number = value;
            if (runnable != null) {
                runnable.run();
            }
        });
    }

    /**
     * ItemBinder
     */
    private void initItemBinder() {
        // setHomeData emits exactly the classes registered here: String placeholders, MoreItemBean
        // headers, ActivityWcBean, NewsListBean, NoveltyListBean and CdzBean. Any other class in
        // the list would have no binder.
        mHomeAdapter.addItemBinder(String.class, new EmptyItemBinder());
        //设置更多点击监听
        mHomeAdapter.addItemBinder(MoreItemBean.class, new MoreItemBinder().setMoreClickListener(this));
        /**
         * 设置活动
         * 设置头部
         */
        ActivityWcItemBinder wcActivity = new ActivityWcItemBinder(mContext);
        // The listener goes on the inner ActivityItemBinder, so taps on single activities inside
        // the wrapped row reach actClick.
        wcActivity.getActivityItemBinder().setActClickListener(this);
        mHomeAdapter.addItemBinder(ActivityWcBean.class, wcActivity);
        /**
         * 设置头条
         */
        mHomeAdapter.addItemBinder(NewsListBean.class, new NewsListItemBinder().setNewsClickListener(this));
        //设置新颖
        mHomeAdapter.addItemBinder(NoveltyListBean.class, new NoveltyItemBinder(getActivity()).setNoveltyListener(this));
        //设置超赞
        mCdzItemBinder = new CdzItemBinder().setClickListener(this);
        mHomeAdapter.addItemBinder(CdzBean.class, mCdzItemBinder);

    }

    /**
     * Kept as a field because the CDZ event and the collect/like runnables update rows through it.
     */
    private CdzItemBinder mCdzItemBinder;

    /**
     * 点击事件的实现方法
     */
    @Override
    public void onClick(View v) {
        // Dispatches by view id. The three shortcut icons carry their menu type as a tag written
        // in setColumns. A slot that never received data has a null tag, and its click is ignored.
        int id = v.getId();
        if (id == R.id.iv_type_search) {
            //搜索
            RouterUtil.navActivity("/home/Search", mOrgParam);
        } else if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_org_name) {
            showPop();
        } else if (id == R.id.tv_notice) {
            //通知
            switchMenu(102, "");
        } else if ((id == R.id.iv_rk_one || id == R.id.iv_rk_two || id == R.id.iv_rk_three) && v.getTag() != null) {
            // The tag was stored from an int, so it comes back as an Integer and unboxes here.
            switchMenu((int) v.getTag(), "");
        }
    }


    /**
     * 活动点击事件跳转
     */
    @Override
    public void actClick(ActivityListBean item) {
        // Blocked while the org is uncertified or under review. Otherwise the activity id travels
        // in the map attached to the OrgParam.
        if (!showAuthDialog()) return;
        HashMap<String, Object> param = new HashMap<>();
        param.put("actId", item.getId());
        RouterUtil.navActivity("/publish/ACT_DETAIL", mOrgParam.setMapParam(param));
    }

    /**
     * 新闻点击事件跳转
     */
    @Override
    public void newsClick(NewsListBean item) {
        if (!showAuthDialog()) return;
        RouterUtil.navStrActivity("/publishnews/details", item.getId());
    }

    /**
     * RecyclerView更多跳转
     */
    @Override
    public void moreClick(MoreItemBean itemBean) {
        //跳转detail；activity(活动),news(头条);
        int kingKongType = 0;
        // The section tag picks a menu type: "activity" gives 3, "news" gives 101 and "interflow"
        // gives 18. Any other tag returns without navigating.
        switch (itemBean.getTag()) {
            case "activity":
                kingKongType = 3;
                break;
            case "news":
                kingKongType = 101;
                break;
            case "interflow":
                kingKongType = 18;
                break;
            default:
                return;
        }
        switchMenu(kingKongType, "");
    }

    /**
     * 设置头布局
     */
    private View initHeadView() {
        // Inflated against mRecycler with attachToRoot false, so it gets RecyclerView layout
        // params while the adapter does the attaching. The fields cached here are filled later by
        // setHeadData.
        View headView = getLayoutInflater().inflate(R.layout.home_list_fragment_head, mRecycler, false);
        mBanner = headView.findViewById(R.id.banner);//Banner
        mTvMarqueeTwo = headView.findViewById(R.id.marqueeView);//滚动通知
        mIvRkOne = headView.findViewById(R.id.iv_rk_one);//rkOne
        mIvRkTwo = headView.findViewById(R.id.iv_rk_two);//rkTwo
        mIvRkThree = headView.findViewById(R.id.iv_rk_three);//rkThree
        mTvRkOne = headView.findViewById(R.id.tv_rk_one);//rkOne
        mTvRkTwo = headView.findViewById(R.id.tv_rk_two);//rkTwo
        mTvRkThree = headView.findViewById(R.id.tv_rk_three);//rkThree
        mViewPager = headView.findViewById(R.id.viewPager);//viewPager
        mIndicator = headView.findViewById(R.id.indicator);//指示器
        //添加点击事件
        headView.findViewById(R.id.tv_notice).setOnClickListener(this);//消息通知
        mIvRkOne.setOnClickListener(this);
        mIvRkTwo.setOnClickListener(this);
        mIvRkThree.setOnClickListener(this);
        return headView;
    }

    /**
     * 初始化TOP
     */
    private void initTop() {
        // Both this layout and the header start invisible and are shown once data arrives (see
        // setJoinOrgData and setHeadData).
        mLayoutTop = getViewById(R.id.layout_top);
        getViewById(R.id.iv_type_search).setOnClickListener(this);
        mIvBack = getViewById(R.id.iv_back);//导航栏返回
        mTvOrgName = getViewById(R.id.tv_org_name);//组织名称
        mIvArrow = getViewById(R.id.iv_arrow);//箭头
        mBgPop = getViewById(R.id.bg_pop);

        mIvBack.setOnClickListener(this);
        mTvOrgName.setOnClickListener(this);
    }

    /**
     * 初始化RecyclerView
     */
    public void initRecyclerView() {
        mRecycler = getViewById(R.id.home);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        //RecyclerView动画取消
        Objects.requireNonNull(mRecycler.getItemAnimator()).setChangeDuration(0);
        ((SimpleItemAnimator) mRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        mHomeAdapter = new BaseBinderAdapter();
        //HeadView
        mHeadView = initHeadView();
        mHomeAdapter.addHeaderView(mHeadView);
        //FooterView
        View footerView = getLayoutInflater().inflate(R.layout.base_line_10dp, mRecycler, false);
        mHomeAdapter.addFooterView(footerView);
        //ItemBinder
        initItemBinder();
        mRecycler.setAdapter(mHomeAdapter);
    }

    /**
     * 滑出可见范围时释放正在播放的视频
     */
    private void scrollPlay() {
        // On every scroll this compares the playing video position with the visible range. Because
        // && binds tighter than ||, a video scrolled above the range is released in any
        // orientation, while one below the range is released only when the requested orientation
        // is portrait (value 1), and never while in full screen. With first=3 and last=7: position
        // 2 is released, position 9 is released in portrait, and position 5 keeps playing.
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecycler.getLayoutManager();
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int firstVisibleItem;
            int lastVisibleItem;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    int playPosition = GSYVideoManager.instance().getPlayPosition();
                    if (GSYVideoManager.instance().getPlayTag().equals("Play") && (playPosition < firstVisibleItem
                            || playPosition > lastVisibleItem && getActivity().getRequestedOrientation() == 1)
                            && !GSYVideoManager.isFullState(getActivity())) {
                        GSYVideoManager.releaseAllVideos();
                        // Rebinds every row so that the released player's row shows its stopped
                        // state.
                        mHomeAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * 操作返回的数量，以及收到后要执行的界面更新
     */
    private String number;
    /**
     * Only the latest pending UI update is kept, so a second tap replaces the first tap's update.
     */
    private Runnable runnable;

    /**
     * 收藏与点赞
     */
    @Override
    public void collectLikeClick(CdzBean cdzBean, int type) {
        // type 0 is collect and type 1 is like; any other value does nothing. The current
        // selection decides between cancel and operate. For example, an already collected item
        // sends requestNoveltyOperateCancel, and its runnable later calls upCollect with "1". The
        // runnable only fires when the view model's novelty state emits.
        if (!showAuthDialog()) return;
        String noveltyId = cdzBean.getId();
        if (type == 0) {//收藏
            if (CdzUtil.getCollectSelect(cdzBean.getCollection())) {
                mViewModel.requestNoveltyOperateCancel(noveltyId, type);//取消收藏
                runnable = () -> {
                    mCdzItemBinder.upCollect(cdzBean, number, "1");
                };
            } else {
                mViewModel.requestNoveltyOperate(noveltyId, type);//收藏
                runnable = () -> {
                    mCdzItemBinder.upCollect(cdzBean, number, "0");
                };
            }

        } else if (type == 1) {//点赞
            if (CdzUtil.getZanSelect(cdzBean.getZan())) {
                mViewModel.requestNoveltyOperateCancel(noveltyId, type);//取消点赞
                runnable = () -> {
                    mCdzItemBinder.upLike(cdzBean, number, "1");
                };
            } else {
                mViewModel.requestNoveltyOperate(noveltyId, type);//点赞
                runnable = () -> {
                    mCdzItemBinder.upLike(cdzBean, number, "0");
                };
            }
        }
    }

    /**
     * 当前点击的条目位置
     */
    private int mCurrentPosition;

    @Override
    public void clickToDetail(NoveltyListBean noveltyList) {
        // setInterflowData places each CdzBean directly after its NoveltyListBean, so the novelty
        // position plus one is stored, whereas discussClick stores the CdzBean's own position.
        mCurrentPosition = noveltyList.getPosition() + 1;
        String noveltyId = noveltyList.getNoveltyId();
        totNovelty(noveltyId);
    }

    @Override
    public void discussClick(CdzBean cdzBean) {
        mCurrentPosition = cdzBean.getPosition();
        String noveltyId = cdzBean.getId();
        totNovelty(noveltyId);
    }


    @Override
    public void shareClick(CdzBean cdz) {
        if (!showAuthDialog()) return;
        // The share is reported through the view model before the share UI opens.
        mViewModel.shareDetails(cdz.getId(), 3);
        CdzUtil.shareNovelty(mContext, cdz);
    }


    /**
     * 进入动态详情
     */
    private void totNovelty(String noveltyId) {
        // Both detail entry points pass through this gate.
        if (!showAuthDialog()) return;
        //进入动态详情
        RouterUtil.navNoveltyActivity(noveltyId, "0");
    }

    /**
     * 请求加入的组织数据
     */
    private void requestJoinOrgData() {
        log("requestJoinOrgData");
        // Each call registers a new observer, bound to this lifecycle, on the LiveData the view
        // model returns.
        LiveData<SecondNavigationBean> joinOrgData = mViewModel.getJoinOrgData(getParameter());
        joinOrgData.observe(this, bean -> {
            //加入的组织
            setJoinOrgData(bean);
        });
    }

    /**
     * 请求学校首页数据
     */
    private void requestSchoolData() {
        log("requestSchoolData");
        // The result goes straight to setData.
        mViewModel.getSchoolData(getParameter(), "multiState").observe(this, bean -> setData(bean));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Marks a pull-to-refresh for the base class, then reloads both data sets.
        action = 1;
        requestJoinOrgData();
        requestSchoolData();
        // The spinner is closed immediately, without waiting for either response.
        refreshLayout.finishRefresh();
    }

    /**
     * 首页数据填充
     */
    private void setData(HomeBean homeBean) {
        log("setData");
        this.mHomeBean = homeBean;
        // The community name is shortened with a limit of 11 before it is shown as the title.
        mTvOrgName.setText(StringUtil.ConverString(homeBean.getCommunityName(), 11));
        // Rebuilt on every load, so later navigations carry the current community and org.
        mOrgParam = new OrgParam(homeBean.getCommunityId(), homeBean.getOrgId());
        // Copies the loaded org's fields into the UserNManager singleton so other screens read the
        // same org state. The type overwrites the one set in onCreate.
        UserNManager.getUserNManager().setType(homeBean.getType());
        UserNManager.getUserNManager().setCommunityId(homeBean.getCommunityId());
        UserNManager.getUserNManager().setCommunityName(homeBean.getCommunityName());
        UserNManager.getUserNManager().setManage(homeBean.isIsManage());
        UserNManager.getUserNManager().setOrgId(homeBean.getOrgId());//设置组织id
        UserNManager.getUserNManager().setLocalOrgId(homeBean.getBrandId());
        setHeadData();
        setHomeData();
        //内存回收
        HomePreloadUtils.getInstance().setHomeBean(null);
    }

    /**
     * 设置HeadData
     * 设置Banner数据，公告通知数据，kingKongMenu
     */
    private void setHeadData() {
        log("setHomeData");
        // Only INVISIBLE is switched to VISIBLE; a GONE header stays hidden.
        if (mHeadView.getVisibility() == View.INVISIBLE) {
            mHeadView.setVisibility(View.VISIBLE);
        }
        //设置Banner
        setBanner();
        //设置通知
        setNotice();
        //设置金刚区
        setColumns();
        //动态菜单
        setMenuList();
    }

    /**
     * 设置首页数据
     */
    private void setHomeData() {
        log("setHomeData");
        // Builds the list as activity, then news, then interflow. Each section starts with a
        // MoreItemBean header, and setList replaces the whole previous list.
        HomeBean.ComponentBean component = mHomeBean.getComponent();
        List<Object> dataList = new ArrayList<>();
        //设置活动
        List<Object> activityList = setActivityData(component.getActivity());
        //设置资讯
        List<Object> newList = setNewsData(component.getNews());
        //设置工作圈
        List<Object> interflowList = setInterflowData(component.getInterflow());
        //添加到data中
        dataList.addAll(activityList);
        dataList.addAll(newList);
        dataList.addAll(interflowList);
        mHomeAdapter.setList(dataList);
    }


    /**
     * 加入的组织数据
     */
    private void setJoinOrgData(SecondNavigationBean bean) {
        log("setJoinOrgData");
        // The arrow is shown only with two or more orgs, matching the guard in showPop.
        mJoinOrgList = bean.getIndexAddCommunityList();
        mIvArrow.setVisibility(mJoinOrgList != null && mJoinOrgList.size() >= 2 ? View.VISIBLE : View.GONE);
        // The first org flagged as selected becomes the current id. If none is flagged, the
        // current id stays. Interested is set only when the list is non-empty and is never reset
        // to false here.
        if (mJoinOrgList != null && !mJoinOrgList.isEmpty()) {
            int size = mJoinOrgList.size();
            //有订阅的组织
            UserNManager.getUserNManager().setInterested(true);
            for (int i = 0; i < size; i++) {
                SecondNavigationBean.JoinOrgBean orgBean = mJoinOrgList.get(i);
                if (orgBean.isSelect()) {
                    mCurrentOrgId = orgBean.getOrgId();
                    break;
                }
            }
        }
        if (mLayoutTop.getVisibility() == View.INVISIBLE) {
            mLayoutTop.setVisibility(View.VISIBLE);
        }
        // Clearing this preload makes later loads request the joined orgs again.
        HomePreloadUtils.getInstance().setSecondNavBean(null);
    }

    private void setBanner() {
        // When the banner info or its picture list is missing, the method returns and the banner
        // keeps whatever it showed before.
        HomeBean.IndexBannerInfoListBean bannerlist = mHomeBean.getIndexBannerInfoList();
        if (bannerlist == null) return;
        List lisy = bannerlist.getPicture();
        if (lisy == null) return;
        mBanner.setAdapter(new ImageBannerAdapter(lisy)).setIndicator(new CircleIndicator(mContext))
                .setIndicatorGravity(1)
                .setIndicatorWidth((int) BannerUtils.dp2px(8), (int) BannerUtils.dp2px(8));

        // Clicked data is cast to NavPageBean, so the picture list must hold NavPageBean items.
        mBanner.setOnBannerListener((data, position) -> {
            if (!showAuthDialog()) return;
            RouterUtil.bannerNavActivity(getActivity(), (NavPageBean) data, mOrgParam);
        });
        mBanner.start();
    }

    /**
     * 设置通知，支持数据为空
     */
    private void setNotice() {
        // A missing notice block leaves the marquee as it was.
        HomeBean.NoticeInfoBean noticeInfo = mHomeBean.getNoticeInfo();
        if (noticeInfo == null) {
            //为空不显示
            return;
        }
        List<HomeBean.NoticeInfoBean.ListBean> list = noticeInfo.getList();
        List<String> mNoticeList = new ArrayList<>();
        // An empty list shows a single placeholder line. The click handler checks the original
        // list, so tapping the placeholder does nothing.
        if (list != null && !list.isEmpty()) {
            //存在数据
            for (HomeBean.NoticeInfoBean.ListBean item : noticeInfo.getList()) {
                mNoticeList.add(item.getContent());
            }
        } else {
            mNoticeList.add("暂无公告");
        }
        mTvMarqueeTwo.setTypeface(Typeface.DEFAULT_BOLD);
        mTvMarqueeTwo.startWithList(mNoticeList);
        mTvMarqueeTwo.setOnItemClickListener((positions, textView) -> {
            //处理点击事件
            if (!showAuthDialog()) return;
            if (list == null || list.isEmpty()) return;
            // Each notice adds exactly one marquee line, so the marquee position indexes the
            // notice list directly. The notice id goes to switchMenu as the name for type 103.
            HomeBean.NoticeInfoBean.ListBean item = list.get(positions);
            switchMenu(103, item.getId());
        });
    }

    /**
     * 设置金刚区
     */
    private void setColumns() {
        // Only the first three entries fill the three slots, and later entries are ignored. With
        // five entries, indices 0 to 2 are shown. With fewer than three, the remaining slots keep
        // their previous icon, text and tag.
        List<HomeBean.IndexKingKongInfoListBean> mKingKongInfoList = mHomeBean.getIndexFixKingKongList();
        if (mKingKongInfoList == null) return;
        int size = mKingKongInfoList.size();
        for (int i = 0; i < size; i++) {
            HomeBean.IndexKingKongInfoListBean bean = mKingKongInfoList.get(i);
            int menuType = bean.getMenuType();
            String name = bean.getName();
            //icon,type,name
            if (i == 0) {
                PhotoUtil.loadImgDefault(mIvRkOne, bean.getIcon(), DiskCacheStrategyEnum.ALL);
                mIvRkOne.setTag(menuType);
                mTvRkOne.setText(name);
            } else if (i == 1) {
                PhotoUtil.loadImgDefault(mIvRkTwo, bean.getIcon(), DiskCacheStrategyEnum.ALL);
                mIvRkTwo.setTag(menuType);
                mTvRkTwo.setText(name);
            } else if (i == 2) {
                PhotoUtil.loadImgDefault(mIvRkThree, bean.getIcon(), DiskCacheStrategyEnum.ALL);
                mIvRkThree.setTag(menuType);
                mTvRkThree.setText(name);
            }
        }
    }

    /**
     * 设置动态菜单
     */
    private void setMenuList() {
        // Splits the menu into pages of four, one GridLayoutManager with four columns per page,
        // and the last page takes the remainder. With 10 entries, pageSize shrinks to 2 when
        // pageCount reaches 8, giving pages of 4, 4 and 2. With 0 entries the pager gets no pages
        // and the indicator gets 0.
        List<HomeBean.IndexKingKongInfoListBean> mKingKongInfoList = mHomeBean.getIndexKingKongInfoList();
        if (mKingKongInfoList == null) return;
        int size = mKingKongInfoList.size();
        int pageCount = 0;
        int pageSize = 4;
        List<RecyclerView> tempList = new ArrayList<>();
        while (pageCount < size) {
            if ((pageCount + pageSize) > size) {
                pageSize = size - pageCount;
            }
            List<HomeBean.IndexKingKongInfoListBean> data = new ArrayList<>();
            for (int i = pageCount; i < (pageCount + pageSize); i++) {
                data.add(mKingKongInfoList.get(i));
            }
            pageCount += pageSize;

            RecyclerView recyclerView = new RecyclerView(mContext);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            KingAdapter kingAdapter = new KingAdapter();
            recyclerView.setAdapter(kingAdapter);
            kingAdapter.setList(data);
            //点击事件跳转
            kingAdapter.setOnItemClickListener((mAdapter, view, position) -> {
                //点击事件处理
                HomeBean.IndexKingKongInfoListBean item = kingAdapter.getItem(position);
                // The name travels with the type, and types 0 and 1 use it as the title.
                switchMenu(item.getMenuType(), item.getName());
            });

            tempList.add(recyclerView);
        }

        MenuAdapter mMenuAdapter = new MenuAdapter();
        mMenuAdapter.setMenuList(tempList);//recyclerView填充adapter
        mIndicator.setData(tempList.size());
        //填充ViewPager
        mViewPager.setAdapter(mMenuAdapter);
        // Clearing first keeps listeners from piling up when setData runs again.
        mViewPager.clearOnPageChangeListeners();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //滑动变化
                mIndicator.changePosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 更多信息的跳转
     */
    private void switchMenu(int type, String name) {
        // Every route is gated first. Types 5, 6, 19, 20 and any unlisted value do nothing.
        if (!showAuthDialog()) return;
        switch (type) {
            case 3:
                //活动
                RouterUtil.navActivity("/publish/act_list", mOrgParam);
                break;
            case 22:
            case 101:
                //新闻
                RouterUtil.navActivity("/publish/news_type_list", mOrgParam);
                break;
            case 23:
            case 102:
                //公告
                RouterUtil.navActivity("/publish/notice_list", mOrgParam);
                break;
            case 103:
                //公告通知详情
                RouterUtil.toNoticeDetail(name);
                break;
            case 0:
            case 1:
                //组织介绍
                HashMap<String, Object> param = new HashMap<>();
                // The map is attached to the shared mOrgParam before navigation.
                param.put("menuType", String.valueOf(type));
                param.put("title", name);
                mOrgParam.setMapParam(param);
                RouterUtil.navActivity("/home/org_introduction", mOrgParam);
                break;
            case 2:
                //群校
                RouterUtil.navActivity("/home/alumni_org", mOrgParam);
                break;
            case 18:
            case 21:
            case 24:
                //动态列表
                RouterUtil.navActivity("/publish/novelty_list", mOrgParam);
                break;
            case 5:
            case 6:
                break;
            case 4:
                //直播
                RouterUtil.navActivity("/live/main_list", mOrgParam);
                break;
            case 15:
                //加入跳转
                HashMap<String, Object> enterParam = new HashMap<>();
                enterParam.put("enter", "0");
                RouterUtil.navActivity("/home/JoinOrg", mOrgParam.setMapParam(enterParam));
                break;
            case 16:
                // Built with the brand id instead of the org id kept in mOrgParam.
                RouterUtil.navActivity("/home/localOrg", new OrgParam(mOrgParam.getCommunityId(), mHomeBean.getBrandId()));
                break;
            case 17:
                //邀请
                RouterUtil.navShareInviate(mHomeBean.getCommunityName(), mHomeBean.getCommunityIcon(), mHomeBean.getOrgId());
                break;
            case 25:
                //申请管理
                RouterUtil.navActivity("/home/ApplyManager", mOrgParam);
                break;
            case 19:
            case 20:
                break;

        }
    }

    private boolean showAuthDialog() {
        // Status 0 offers a dialog that routes to the manager application, and status 2 shows an
        // in-review notice. Both return false so the caller stops. Any other status lets the
        // action proceed.
        if (mHomeBean.getCertificationStatus() == 0) {
            DialogUtils.confirmCancelDialog(mContext, "", "该组织尚未认证，需申请系统管理员进行激活", "马上申请", "我再想想",
                    () -> {
                        RouterUtil.navActivity("/home/ApplyManager", mOrgParam);
                    });
            return false;
        } else if (mHomeBean.getCertificationStatus() == 2) {
            DialogUtils.confirmCancelDialog(mContext, "", "您的申请正在审核中，请留意系统消息", "", "知道了",
                    null);
            return false;
        }
        return true;
    }

    /**
     * 设置工作圈
     */
    private List<Object> setInterflowData(InterFlowBean interflow) {
        // Produces a header, then either a placeholder string or one NoveltyListBean followed by
        // its CdzBean per item. Two items give five entries. The header's third argument records
        // whether the list has items.
        List<NoveltyListBean> list = interflow.getList();
        List<Object> objectList = new ArrayList<>();
        objectList.add(new MoreItemBean(interflow.getTitle(), interflow.getSign(), !list.isEmpty()));
        if (list.isEmpty()) {
            objectList.add("暂无动态");
        } else {
            for (NoveltyListBean noveltyListBean : list) {
                objectList.add(noveltyListBean);
                objectList.add(CdzUtil.getCdz(noveltyListBean));
            }
        }
        return objectList;
    }

    /**
     * 设置新闻
     */
    private List<Object> setNewsData(NewsBean news) {
        // Produces a header followed by the news items or a placeholder. Three news items give
        // four entries.
        List<NewsListBean> list = news.getList();
        List<Object> objectList = new ArrayList<>();
        objectList.add(new MoreItemBean(news.getTitle(), news.getSign(), !list.isEmpty()));
        if (list.isEmpty()) {
            objectList.add("暂无新闻");
        } else {
            objectList.addAll(list);
        }
        return objectList;
    }

    /**
     * 设置活动
     */
    private List<Object> setActivityData(ActivityBean activity) {
        // All activities are wrapped into a single ActivityWcBean row, so a non-empty section
        // always has two entries.
        List<ActivityListBean> itemList = activity.getList();
        List<Object> actList = new ArrayList<>();
        actList.add(new MoreItemBean(activity.getTitle(), activity.getSign(), !itemList.isEmpty()));
        if (itemList.isEmpty()) {
            actList.add("暂无活动");
        } else {
            ActivityWcBean actWc = new ActivityWcBean(itemList);
            actList.add(actWc);
        }
        return actList;
    }

    @Override
    public void onSupportVisible() {
        // The mBanner check skips the restart before the header views exist. The marquee is
        // created together with the banner in initHeadView.
        super.onSupportVisible();
        if (mBanner != null) {
            mBanner.start();
            mTvMarqueeTwo.startFlipping();
        }
        // Re-publishes this fragment's org id globally whenever it becomes visible.
        UserNManager.getUserNManager().setOrgId(mCurrentOrgId);
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Pauses any playing video and stops the banner and marquee while hidden.
        GSYVideoManager.onPause();
        if (mBanner != null) {
            mBanner.stop();
            mTvMarqueeTwo.stopFlipping();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every video player and destroys the banner along with the fragment.
        GSYVideoManager.releaseAllVideos();
        if (mBanner != null) {
            mBanner.destroy();
        }
    }


    /**
     * 组织选择
     */
    private void showPop() {
        // The popup needs at least two orgs. Each row is {name, orgId}, and onSelected unboxes the
        // id back to long. Picking the current org does nothing. Otherwise the id, title and
        // global org id change, and autoRefresh triggers onRefresh, whose requests pick up the new
        // id through getParameter.
        if (mJoinOrgList == null || mJoinOrgList.size() < 2) {
            return;
        }
        mIvArrow.setSelected(true);
        List<Object[]> list = new ArrayList<>();
        for (SecondNavigationBean.JoinOrgBean bean : mJoinOrgList) {
            list.add(new Object[]{bean.getGname(), bean.getOrgId()});
        }
        new ListPopup.Builder(mContext, mCurrentOrgId).setList(list).setListener(new ListPopup.OnListener() {
            @Override
            public void dismiss() {
                mIvArrow.setSelected(false);
                mBgPop.setVisibility(View.GONE);
            }

            @Override
            public void onSelected(String gname, Object obj) {
                /**
                 * 切换到选中的组织并刷新
                 */
                long orgId = (long) obj;
                if (orgId == mCurrentOrgId) return;
                mCurrentOrgId = orgId;
                mTvOrgName.setText(gname);
                UserNManager.getUserNManager().setOrgId(orgId);
                mSmartRefreshLayout.autoRefresh();
            }
        }).showAsDropDown(mTvOrgName);
        // The dimming overlay is shown once the popup opens, and dismiss hides it again.
        mBgPop.setVisibility(View.VISIBLE);
    }

    private void showBack(boolean is) {
        // INVISIBLE keeps the button's space so the title does not shift.
        mIvBack.setVisibility(is ? View.VISIBLE : View.INVISIBLE);
    }

}
