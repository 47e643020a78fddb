/*
 * Shows an organisation's home screen: a header with a banner, a notice marquee, three fixed
 * shortcut icons and a paged menu grid, above a list of activity, news and interflow sections.
 * initData reads the injected parameter and calls refreshPagerData, and each HomeBean it returns
 * flows through setData into UserNManager, mOrgParam, the header and the list. Taps on any part
 * end in switchMenu or a direct route, and most pass showAuthDialog's certification check first.
 * Like and collect taps store a Runnable that runs when the view model's novelty-state LiveData
 * emits, and a "CDZ" event updates the row at mCurrentPosition.
 */
package com.garrario.module_home.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseBinderAdapter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.sunfusheng.marqueeview.MarqueeView;
import com.garrario.module_base.NavPageBean;
import com.garrario.module_base.adapter.interflow.CdzItemBinder;
import com.garrario.module_base.adapter.interflow.NoveltyItemBinder;
import com.garrario.module_base.base.BaseListBinderActivity;
import com.garrario.module_base.config.UserNManager;
import com.garrario.module_base.dialog.DialogUtils;
import com.garrario.module_base.entity.ActivityListBean;
import com.garrario.module_base.entity.CdzBean;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.entity.home.ActivityBean;
import com.garrario.module_base.entity.home.HomeBean;
import com.garrario.module_base.entity.home.InterFlowBean;
import com.garrario.module_base.entity.home.NewsBean;
import com.garrario.module_base.entity.home.NewsListBean;
import com.garrario.module_base.entity.main.NoveltyListBean;
import com.garrario.module_base.router.RouterUtil;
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
import com.youth.banner.config.BannerConfig;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = "/home/SearchHome")
public class SearchHomeActivity extends BaseListBinderActivity<HomeViewModel>
        implements View.OnClickListener, ActivityItemBinder.ActClickListener, NewsListItemBinder.NewsClickListener,
        MoreItemBinder.MoreClickListener, NoveltyItemBinder.NoveltyListener, CdzItemBinder.CdzListener {

    /**
     * Set from the Intent by the generated injector; initData reads its type and orgId.
     */
    @Autowired
    OrgParam parameter;
    private TextView mTvNotice;
    private ImageView mIvRkOne;
    private ImageView mIvRkTwo;
    private ImageView mIvRkThree;
    private TextView mTvRkOne;
    private TextView mTvRkTwo;
    private TextView mTvRkThree;
    private MarqueeView mTvMarqueeTwo;
    private View mHeadView;
    private Banner mBanner;
    /**
     * Latest page data from refreshPagerData; null until the first response, and every set* helper
     * reads it.
     */
    private HomeBean mHomeBean;
    private ViewPager mViewPager;
    private BannerIndicator mIndicator;
    private String type;
    private long mOrgId;
    /**
     * Community and org ids from the latest HomeBean; passed to almost every route this screen
     * opens, so it is null before the first load.
     */
    private OrgParam mOrgParam;
    /**
     * Kept after registration so later like, collect and CDZ-event updates can reach the same
     * binder the adapter uses.
     */
    private CdzItemBinder mSpdfItemBinder;
    /**
     * Last value emitted by the novelty-state LiveData, handed to the pending runnable.
     */
    private String mNumber;
    /**
     * Pending UI update for the latest like or collect request; it is replaced on each such tap
     * and run on each novelty-state emission.
     */
    private Runnable runnable;
    /**
     * List row that a "CDZ" event updates, set by clickToDetail or discussClick before leaving for
     * the detail screen.
     */
    private int mCurrentPosition;

    /**
     * Builds the request body for getSchoolData from the repository's user id plus the type and
     * orgId taken from the injected parameter in initData.
     */
    private HashMap<String, Object> getParameter() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", mViewModel.mRepository.getUserId());
        map.put("type", type);
        map.put("orgId", mOrgId);
        return map;
    }

    /**
     * Inflates the list header with mRecyclerView as parent but without attaching it, because
     * addItemBinder hands it to the adapter as a header view. Shortcut icons and the notice title
     * route through onClick.
     */
    private View initHeadView() {
        View headView =
                getLayoutInflater().inflate(R.layout.home_list_fragment_head, mRecyclerView, false);


        mBanner = headView.findViewById(R.id.banner);
        mTvMarqueeTwo = headView.findViewById(R.id.marqueeView);
        mTvNotice = headView.findViewById(R.id.tv_notice);
        mIvRkOne = headView.findViewById(R.id.iv_rk_one);
        mIvRkTwo = headView.findViewById(R.id.iv_rk_two);
        mIvRkThree = headView.findViewById(R.id.iv_rk_three);
        mTvRkOne = headView.findViewById(R.id.tv_rk_one);
        mTvRkTwo = headView.findViewById(R.id.tv_rk_two);
        mTvRkThree = headView.findViewById(R.id.tv_rk_three);
        mViewPager = headView.findViewById(R.id.viewPager);
        mIndicator = headView.findViewById(R.id.indicator);


        mTvNotice.setOnClickListener(this);
        mIvRkOne.setOnClickListener(this);
        mIvRkTwo.setOnClickListener(this);
        mIvRkThree.setOnClickListener(this);

        return headView;
    }

    /**
     * Each call adds a new observer on a fresh LiveData; every result goes through setData, which
     * rebuilds the header and replaces the list.
     */
    private void refreshPagerData() {
        mViewModel.getSchoolData(getParameter(), "multiState").observe(this, (it) -> {
            setData(it);
        });
    }

    /**
     * Gives the activity section a header row and then either one placeholder String or a single
     * ActivityWcBean that wraps the whole list, so all activities share one row. The header's flag
     * is true only when the list has items.
     */
    private List<Object> setActivityData(ActivityBean activityBean) {
        List<ActivityListBean> list = activityBean.getList();
        List<Object> datas = new ArrayList<>();
        datas.add(new MoreItemBean(activityBean.getTitle(),
                activityBean.getSign(), !list.isEmpty()));

        datas.add(list.isEmpty() ? "暂无活动" : new ActivityWcBean(list));
        return datas;
    }

    /**
     * Returns early when the banner info or its picture list is missing, which leaves whatever the
     * banner showed before.
     */
    private void setBanner() {
        HomeBean.IndexBannerInfoListBean bannerInfoList = mHomeBean.getIndexBannerInfoList();
        if (bannerInfoList == null) {
            return;
        }
        List<HomeBean.IndexBannerInfoListBean.PictureBean> list = bannerInfoList.getPicture();
        if (list == null) {
            return;
        }

        // The indicator is an 8dp circle, centred, with a bottom margin of 12dp.
        mBanner.setAdapter(new ImageBannerAdapter(list))
                .setIndicator(new CircleIndicator(mContext))
                .setIndicatorGravity(IndicatorConfig.Direction.CENTER)
                .setIndicatorWidth((int) BannerUtils.dp2px(8), (int) BannerUtils.dp2px(8))
                .setIndicatorMargins(new IndicatorConfig.Margins(0, 0, BannerConfig.INDICATOR_MARGIN,
                        (int) BannerUtils.dp2px(12)))
                .setOnBannerListener((data, position) -> {
                    // Banner taps are blocked by the same certification gate as the menus.
                    if (!showAuthDialog()) {
                        return;
                    }

                    // Each banner item is cast to NavPageBean, so the adapter's data must be of
                    // that type.
                    RouterUtil.bannerNavActivity(this, (NavPageBean) data, mOrgParam);
                });
        mBanner.start();
    }

    /**
     * Only the first three entries are shown, bound by index to three fixed icon and label pairs;
     * extra entries are ignored, and with fewer than three the remaining slots keep their old
     * content.
     */
    private void setColumns() {
        List<HomeBean.IndexKingKongInfoListBean> list = mHomeBean.getIndexFixKingKongList();
        if (list == null) {
            return;
        }

        int size = list.size();
        for (int i = 0; i < size; i++) {
            HomeBean.IndexKingKongInfoListBean item = list.get(i);
            int menuType = item.getMenuType();
            String name = item.getName();
            if (i == 0) {
                PhotoUtil.loadImgDefault(mIvRkOne, item.getIcon(), DiskCacheStrategyEnum.ALL);
                // The menuType is stored as an Integer tag so onClick can read it back without
                // another lookup.
                mIvRkOne.setTag(menuType);
                mTvRkOne.setText(name);
            } else if (i == 1) {
                PhotoUtil.loadImgDefault(mIvRkTwo, item.getIcon(), DiskCacheStrategyEnum.ALL);
                mIvRkTwo.setTag(menuType);
                mTvRkTwo.setText(name);
            } else if (i == 2) {
                PhotoUtil.loadImgDefault(mIvRkThree, item.getIcon(), DiskCacheStrategyEnum.ALL);
                mIvRkThree.setTag(menuType);
                mTvRkThree.setText(name);
            }
        }
    }

    @Override
    public boolean isInjectParam() {
        return true;
    }

    @Override
    protected void dataObserver() {
        // Completes a like or collect tap: the number is stored, then the runnable set in
        // collectLikeClick updates the binder with it.
        mViewModel.getNoveltyStateLiveData().observe(this, number -> {
            mNumber = number;
            if (runnable != null) {
                runnable.run();
            }
        });

        getEventMsg("CDZ", data -> {
            CdzBean cdzBean = (CdzBean) data;

            // Updates the list row at mCurrentPosition, which the latest detail tap stored.
            mSpdfItemBinder.upItem(cdzBean, mCurrentPosition);
        });
    }

    /**
     * Stores the org and community fields in the UserNManager singleton before the UI is built, so
     * other screens see the current organisation.
     */
    private void setData(HomeBean homeBean) {
        UserNManager.getUserNManager().setType(homeBean.getType());
        UserNManager.getUserNManager().setCommunityId(homeBean.getCommunityId());
        UserNManager.getUserNManager().setCommunityName(homeBean.getCommunityName());
        UserNManager.getUserNManager().setManage(homeBean.isIsManage());
        UserNManager.getUserNManager().setOrgId(homeBean.getOrgId());
        UserNManager.getUserNManager().setLocalOrgId(homeBean.getBrandId());
        mHomeBean = homeBean;
        mOrgParam = new OrgParam(mHomeBean.getCommunityId(), mHomeBean.getOrgId());
        // Sets the title from the community name, passing 12 as the limit to
        // StringUtil.ConverString.
        setContentTitle(StringUtil.ConverString(homeBean.getCommunityName(), 12));

        setHeadData();
        setHomeData();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // parameter must be set by now; its type and orgId feed every later getSchoolData request
        // through getParameter.
        type = parameter.getType();
        mOrgId = parameter.getOrgId();
        refreshPagerData();
    }

    private void setHeadData() {
        // The header can start INVISIBLE, so it is shown once real data arrives.
        if (mHeadView.getVisibility() == View.INVISIBLE) {
            mHeadView.setVisibility(View.VISIBLE);
        }
        setBanner();
        setNotice();
        setColumns();
        setMenuList();
    }

    /**
     * Builds the list in a fixed order: activity, then news, then interflow, each section starting
     * with its MoreItemBean header row.
     */
    private void setHomeData() {
        HomeBean.ComponentBean homeDataBean = mHomeBean.getComponent();
        List<Object> datas = new ArrayList<>();

        List<Object> activityList = setActivityData(homeDataBean.getActivity());
        List<Object> newslist = setNewsData(homeDataBean.getNews());
        List<Object> noveltyList = setInterflowData(homeDataBean.getInterflow());

        datas.addAll(activityList);
        datas.addAll(newslist);
        datas.addAll(noveltyList);
        // setList replaces the adapter's data, so each refresh rebuilds all sections and does not
        // append.
        mAdapter.setList(datas);


    }

    /**
     * Each novelty is followed by its own CdzBean row, built by CdzUtil.getCdz; two items give
     * header, A, cdzA, B, cdzB. An empty list gives the header and one placeholder String.
     */
    private List<Object> setInterflowData(InterFlowBean interflow) {
        List<NoveltyListBean> list = interflow.getList();
        List<Object> datas = new ArrayList<>();
        datas.add(new MoreItemBean(interflow.getTitle(), interflow.getSign(), !list.isEmpty()));
        if (list.isEmpty()) {
            datas.add("暂无动态");
        } else {
            for (NoveltyListBean item : list) {
                datas.add(item);
                datas.add(CdzUtil.getCdz(item));
            }
        }
        return datas;
    }

    /**
     * Splits the menu entries into pages of at most four, one RecyclerView with a 4-column grid
     * per page, and shows them in the ViewPager with a matching indicator.
     */
    private void setMenuList() {
        List<HomeBean.IndexKingKongInfoListBean> list = mHomeBean.getIndexKingKongInfoList();
        if (list == null) {
            return;
        }
        int size = list.size();
        int columnCount = 4;
        List<RecyclerView> recyclerViewList = new ArrayList<>();

        // For 10 entries: i=0 takes 0..3, i=4 takes 4..7, then at i=8 the sum 12 exceeds 10, so
        // columnCount shrinks to 2 and the last page takes 8..9; that gives 3 pages. With no
        // entries there are no pages and the indicator gets 0.
        for (int i = 0; i < size; ) {
            int count = i + columnCount;
            if (count > size) {
                columnCount = size - i;
            }
            List<HomeBean.IndexKingKongInfoListBean> datas = new ArrayList<>();
            int count1 = i + columnCount;
            for (int x = i; x < count1; x++) {
                datas.add(list.get(x));
            }
            RecyclerView recyclerView = new RecyclerView(mContext);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            KingAdapter adapter2 = new KingAdapter();
            recyclerView.setAdapter(adapter2);
            adapter2.setList(datas);
            // Reads the tapped entry from this page's own adapter, so positions are local to the
            // page.
            adapter2.setOnItemClickListener((adapter, view, position) -> {
                HomeBean.IndexKingKongInfoListBean object =
                        adapter2.getItem(position);
                switchMenu(object.getMenuType(), object.getName());
            });
            recyclerViewList.add(recyclerView);
            i = count1;
        }

        MenuAdapter menuAdapter = new MenuAdapter();
        menuAdapter.setMenuList(recyclerViewList);
        // Sized to the number of pages so the indicator dots match the ViewPager.
        mIndicator.setData(recyclerViewList.size());
        mViewPager.setAdapter(menuAdapter);
        // Cleared first because each refresh calls this method again and would otherwise add one
        // more listener each time.
        mViewPager.clearOnPageChangeListeners();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mIndicator.changePosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Unlike the activity section, each news item becomes its own row, which NewsListItemBinder
     * renders.
     */
    private List<Object> setNewsData(NewsBean news) {
        List<NewsListBean> list = news.getList();
        List<Object> datas = new ArrayList<>();
        datas.add(new MoreItemBean(news.getTitle(), news.getSign(), !list.isEmpty()));
        if (list.isEmpty()) {
            datas.add("暂无新闻");
        } else {
            datas.addAll(list);
        }
        return datas;
    }

    /**
     * Fills the notice title and the marquee; with no notice info the method returns and the
     * header keeps its previous notice.
     */
    private void setNotice() {
        HomeBean.NoticeInfoBean noticeInfo = mHomeBean.getNoticeInfo();
        if (noticeInfo == null) {
            return;
        }

        mTvNotice.setText(noticeInfo.getTitle());

        List<String> input = new ArrayList<>();
        List<HomeBean.NoticeInfoBean.ListBean> list = noticeInfo.getList();
        // A null or empty list shows one placeholder line in the marquee.
        if (list == null || list.isEmpty()) {
            input.add("暂无公告");
        } else {
            for (HomeBean.NoticeInfoBean.ListBean item : noticeInfo.getList()) {
                input.add(item.getContent());
            }
        }


        mTvMarqueeTwo.setTypeface(Typeface.DEFAULT_BOLD);
        mTvMarqueeTwo.startWithList(input);
        mTvMarqueeTwo.setOnItemClickListener((position, textView) -> {
            // Placeholder clicks are ignored; otherwise the marquee position indexes straight into
            // list, whose order matches the strings passed to startWithList.
            if (list == null || list.isEmpty()) {
                return;
            }
            // Menu type 103 sends this notice id to RouterUtil.toNoticeDetail.
            String id = list.get(position).getId();
            switchMenu(103, id);
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_notice) {
            switchMenu(102, "");
        } else if (id == R.id.iv_rk_one || id == R.id.iv_rk_two || id == R.id.iv_rk_three) {
            // Only icons that setColumns has tagged with an Integer menuType open a menu.
            Object tag = v.getTag();
            // A slot that setColumns never filled has no tag, so tapping it does nothing.
            if (tag instanceof Integer) {
                switchMenu((Integer) tag, "");
            }
        }
    }

    /**
     * Returns true only when the certification status is neither 0 nor 2. For 0 it shows a dialog
     * whose confirm action opens /home/ApplyManager; for 2 it shows a dialog with a single dismiss
     * button. Both cases return false, so the caller stops.
     */
    private boolean showAuthDialog() {
        if (mHomeBean.getCertificationStatus() == 0) {
            DialogUtils.confirmCancelDialog(mContext, "",
                    "该组织尚未认证，需申请系统管理员进行激活", "马上申请", "我再想想", () -> {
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
     * Maps a menu type to a route and passes mOrgParam along; types that no case lists do nothing.
     * The same mapping serves the grid, shortcut icons, notices and section headers.
     */
    private void switchMenu(int menuType, String id) {
        if (!showAuthDialog()) {
            return;
        }
        switch (menuType) {
            // Types 18, 21 and 24 all open the novelty list.
            case 18:
            case 21:
                RouterUtil.navActivity("/publish/novelty_list", mOrgParam);
                break;
            case 3:
                RouterUtil.navActivity("/publish/act_list", mOrgParam);
                break;
            case 24:
                RouterUtil.navActivity("/publish/novelty_list", mOrgParam);
                break;
            case 25:
                RouterUtil.navActivity("/home/ApplyManager", mOrgParam);
                break;
            case 4:
                RouterUtil.navActivity("/live/main_list", mOrgParam);
                break;
            case 2:
                RouterUtil.navActivity("/home/alumni_org", mOrgParam);
                break;
            case 101:
                RouterUtil.navActivity("/publish/news_type_list", mOrgParam);
                break;
            case 102:
                RouterUtil.navActivity("/publish/notice_list", mOrgParam);
                break;
            case 103:
                RouterUtil.toNoticeDetail(id);
                break;

            // The "enter" value "0" travels as an extra map on mOrgParam.
            case 15:
                HashMap<String, Object> map = new HashMap<>();
                map.put("enter", "0");
                RouterUtil.navActivity("/home/JoinOrg", mOrgParam.setMapParam(map));
                break;
            case 16:
                // Uses the brand id in place of the org id, the same value setData stores as the
                // local org id.
                OrgParam joinOrgCong = new OrgParam(mOrgParam.getCommunityId(),
                        mHomeBean.getBrandId());
                RouterUtil.navActivity("/home/localOrg", joinOrgCong);
                break;
            case 17:
                RouterUtil.navShareInviate(mHomeBean.getCommunityName(),
                        mHomeBean.getCommunityIcon(),mHomeBean.getOrgId());
                break;
            // Types 0 and 1 pass their type and the id argument as "title" in the map; the grid
            // sends the entry name here.
            case 0:
            case 1:
                HashMap<String, Object> mapId = new HashMap<>();
                mapId.put("menuType", String.valueOf(menuType));
                mapId.put("title", id);
                mOrgParam.setMapParam(mapId);

                RouterUtil.navActivity("/home/org_introduction", mOrgParam);
                break;
        }
    }

    /**
     * Opens a novelty's detail screen, again behind the certification check.
     */
    private void totNovelty(String id) {
        if (!showAuthDialog()) {
            return;
        }
        RouterUtil.navNoveltyActivity(id, "0");
    }


    /***********   动态列表回调  *************/
    @Override
    public void clickToDetail(NoveltyListBean bean) {
        // Adds one because setInterflowData places each novelty's CdzBean row directly after it,
        // so the stored position points at that row.
        mCurrentPosition = bean.getPosition() + 1;
        totNovelty(bean.getNoveltyId());
    }

    @Override
    public void collectLikeClick(CdzBean cdzBean, int operator) {
        if (!showAuthDialog()) {
            return;
        }

        String noveltyId = cdzBean.getId();
        if (operator == 0) {
            String collection = cdzBean.getCollection();
            if (CdzUtil.getCollectSelect(collection)) {
                mViewModel.requestNoveltyOperateCancel(noveltyId, operator);
                runnable = () -> mSpdfItemBinder.upCollect(cdzBean, mNumber, "1");
            } else {
                mViewModel.requestNoveltyOperate(noveltyId, operator);
                runnable = () -> mSpdfItemBinder.upCollect(cdzBean, mNumber, "0");
            }
        } else if (operator == 1) {
            String zan = cdzBean.getZan();
            if (CdzUtil.getZanSelect(zan)) {
                mViewModel.requestNoveltyOperateCancel(noveltyId, operator);
                runnable = () -> mSpdfItemBinder.upLike(cdzBean, mNumber, "1");
            } else {
                mViewModel.requestNoveltyOperate(noveltyId, operator);
                runnable = () -> mSpdfItemBinder.upLike(cdzBean, mNumber, "0");
            }
        }
    }

    @Override
    public void discussClick(CdzBean cdzBean) {
        // This callback comes from the CdzBean row itself, so its position is used as is.
        mCurrentPosition = cdzBean.getPosition();
        totNovelty(cdzBean.getId());
    }

    @Override
    public void shareClick(CdzBean cdzBean) {
        if (!showAuthDialog()) {
            return;
        }
        String id = cdzBean.getId();
        // Reports the share with type 3 through the view model before the share sheet is opened.
        mViewModel.shareDetails(id, 3);

        CdzUtil.shareNovelty(mContext, cdzBean);
    }

    /***********   动态列表回调  *************/

    /********************   新闻回调  *******************/
    @Override
    public void newsClick(NewsListBean bean) {
        // News opens without the certification check, unlike the other taps.
        RouterUtil.navStrActivity("/publishnews/details", bean.getId());
    }


    /********************   活动回调  *******************/
    @Override
    public void actClick(ActivityListBean activityListBean) {
        if (!showAuthDialog()) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        String id = activityListBean.getId();
        map.put("actId", id);
        RouterUtil.navActivity("/publish/ACT_DETAIL", mOrgParam.setMapParam(map));
    }

    @Override
    protected void addItemBinder(BaseBinderAdapter mAdapter) {
        // Binders are chosen by item class, so the placeholder strings added by the set*Data
        // helpers render through EmptyItemBinder.
        mAdapter.addItemBinder(String.class, new EmptyItemBinder());
        mAdapter.addItemBinder(MoreItemBean.class, new MoreItemBinder().setMoreClickListener(this));


        // The activity row's click listener sits on the inner binder that ActivityWcItemBinder
        // holds.
        ActivityWcItemBinder activityItemBinder = new ActivityWcItemBinder(mContext);
        activityItemBinder.getActivityItemBinder().setActClickListener(this);
        mAdapter.addItemBinder(ActivityWcBean.class, activityItemBinder);

        mAdapter.addItemBinder(NewsListBean.class, new NewsListItemBinder().setNewsClickListener(this));
        mAdapter.addItemBinder(NoveltyListBean.class,
                new NoveltyItemBinder(this).setNoveltyListener(this));

        mSpdfItemBinder = new CdzItemBinder().setClickListener(this);
        mAdapter.addItemBinder(CdzBean.class, mSpdfItemBinder);

        // The header is created here and not in initData, so mHeadView and its child views exist
        // before any setData call.
        mHeadView = initHeadView();
        mAdapter.addHeaderView(mHeadView);
        mAdapter.addFooterView(getLayoutInflater().inflate(R.layout.base_line_10dp, mRecyclerView,
                false));
        setEnable(true, false);
    }

    @Override
    protected void retryData() {
        refreshPagerData();
    }

    @Override
    protected void refreshData(int page) {
        // A pull refresh always reloads the whole page, whatever page number it gets.
        super.refreshData(page);
        refreshPagerData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
        // mBanner is assigned only when the header is built, hence the null checks here and in
        // onPause and onResume.
        if (mBanner != null) {
            mBanner.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
        if (mBanner != null) {
            mBanner.stop();
            // The marquee is stopped together with the banner, under the same check.
            mTvMarqueeTwo.stopFlipping();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mBanner != null) {
            mBanner.start();
            mTvMarqueeTwo.startFlipping();
        }
    }

    @Override
    public void moreClick(MoreItemBean bean) {
        // Maps a section tag to the menu type for its full list: "news" gives 101 and
        // /publish/news_type_list, "interflow" gives 18 and "activity" gives 3. Any other tag
        // returns without navigating.
        String tag = bean.getTag();
        int type;
        switch (tag) {
            case "news":
                type = 101;
                break;
            case "interflow":
                type = 18;
                break;
            case "activity":
                type = 3;
                break;
            default:
                return;
        }
        switchMenu(type, "");
    }
}
