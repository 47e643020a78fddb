/*
 * Shows one organization's home page. `initData` takes the org id from the injected parameter and
 * asks `HomeViewModel` for the page data. When a `HomeBean` arrives, `setData` stores its
 * community and org details in `UserNManager`, rebuilds `mOrgParam`, fills the header (banner,
 * 4-column menu grid, notice marquee) and replaces the adapter list with the activity, news and
 * interflow sections. Taps navigate through `RouterUtil`, mostly passing `mOrgParam`; banner and
 * notice taps must first pass the certification check. Like/collect taps send a request and leave
 * a `Runnable` that the novelty-state observer runs with the number the view model emits.
 * `mHomeBean` and `mOrgParam` stay null until the first load, so the click handlers rely on
 * `setData` having run.
 */
package com.garrario.module_home.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseBinderAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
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
import com.garrario.module_base.entity.home.CompanyPost;
import com.garrario.module_base.entity.home.HomeBean;
import com.garrario.module_base.entity.home.InterFlowBean;
import com.garrario.module_base.entity.home.NewsBean;
import com.garrario.module_base.entity.home.NewsListBean;
import com.garrario.module_base.entity.main.NoveltyListBean;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.util.CdzUtil;
import com.garrario.module_base.view.widget.GridItemDecoration;
import com.garrario.module_home.R;
import com.garrario.module_home.adapter.ImageBannerAdapter;
import com.garrario.module_home.adapter.binder.EmptyItemBinder;
import com.garrario.module_home.adapter.binder.MenuItemBinder;
import com.garrario.module_home.adapter.binder.MoreItemBinder;
import com.garrario.module_home.adapter.binder.activity.ActivityItemBinder;
import com.garrario.module_home.adapter.binder.activity.ActivityWcBean;
import com.garrario.module_home.adapter.binder.activity.ActivityWcItemBinder;
import com.garrario.module_home.adapter.binder.news.NewsListItemBinder;
import com.garrario.module_home.dialog.SHuiVerifyDialog;
import com.garrario.module_home.entity.MoreItemBean;
import com.garrario.module_home.vm.HomeViewModel;
import com.xuexiang.xui.utils.DensityUtils;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = "/home/localOrg")
public class LocalOrgActivity extends BaseListBinderActivity<HomeViewModel> implements View.OnClickListener, MenuItemBinder.MenuListener
        , ActivityItemBinder.ActClickListener, NewsListItemBinder.NewsClickListener
        , MoreItemBinder.MoreClickListener, NoveltyItemBinder.NoveltyListener, CdzItemBinder.CdzListener
{


    /**
     * Set from the "parameter" intent extra by the ARouter injector. `initData` reads its org id,
     * so it must be non-null by then.
     */
    @Autowired
    OrgParam parameter;
    private MarqueeView mTvMarqueeTwo;
    private Banner mBanner;
    private View mHeadView;
    private BaseBinderAdapter mMenuAdapter;

    /**
     * Latest page payload. The header setup, list building, `showAuthDialog`, the menu share case
     * and the commerce dialog all read it.
     */
    private HomeBean mHomeBean;
    /**
     * Taken from `getType()` in `initData` and sent with every page request.
     */
    private String type;
    private long mOrgId;
    /**
     * Community and org ids of the loaded page, rebuilt on each load. `startActivity`, `actClick`
     * and `menuClick` put a map on this same shared instance through `setMapParam` before
     * navigating.
     */
    private OrgParam mOrgParam;

    /**
     * Binder for the like/collect/share rows. It is kept so the observers in `dataObserver` can
     * update a row in place.
     */
    private CdzItemBinder mSpdfItemBinder;
    /**
     * Last value emitted by the novelty-state LiveData; the pending runnable passes it to the row
     * update.
     */
    private String mNumber;
    /**
     * Pending row update built by `collectLikeClick`. It runs only when the novelty-state observer
     * fires.
     */
    private Runnable runnable;


    /**
     * Map for the branch/club list page: the menu id and menu type as strings, plus the menu name
     * as the title.
     */
    private HashMap<String, Object> getBranchMap(HomeBean.IndexKingKongInfoListBean bean) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("menuId", String.valueOf(bean.getId()));
        map.put("menuType", String.valueOf(bean.getMenuType()));
        map.put("title",bean.getName());
        return map;
    }

    /**
     * Request body for the page load. It holds the current user id, the type from `getType()` and
     * the org id taken from the injected parameter.
     */
    private HashMap<String, Object> getParameter() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", mViewModel.mRepository.getUserId());
        map.put("type", type);
        map.put("orgId", mOrgId);
        return map;
    }

    private View initHeadView() {
         // Inflated with the list as parent but not attached, so it gets the list's layout params
         // and is added only as the adapter header.
         View view = LayoutInflater.from(mContext).inflate(R.layout.home_activity_local_test, mRecyclerView, false);

        mBanner = view.findViewById(R.id.banner);
        view.findViewById(R.id.tv_notice).setOnClickListener(this);
        mTvMarqueeTwo = view.findViewById(R.id.marqueeView);

        RecyclerView menuRecyclerView = view.findViewById(R.id.menu);
        // The menu grid shows four items per row. The decoration is given the same span count so
        // its 15dp spacing lines up with the columns.
        menuRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        menuRecyclerView.addItemDecoration(new GridItemDecoration(4,DensityUtils.dp2px(15),true));
        mMenuAdapter = menuItemBinder();
        menuRecyclerView.setAdapter(mMenuAdapter);
        return view;
    }

    private BaseBinderAdapter menuItemBinder() {
        BaseBinderAdapter adapter = new BaseBinderAdapter();
        adapter.addItemBinder(HomeBean.IndexKingKongInfoListBean.class, new MenuItemBinder().setMenuListener(this));
        return adapter;
    }

    /**
     * Reloads the whole page. It runs at start, on pull-to-refresh, on retry and after a commerce
     * join. Each call observes the LiveData returned for that request and hands every `HomeBean`
     * to `setData`.
     */
    private void refreshPagerData() {
        mViewModel.getSchoolData(getParameter(), "multiState").observe(this, this::setData);
    }

    /**
     * Builds the activity section: a `MoreItemBean` header whose last argument says whether there
     * is content, then one row. With three activities the result is [header(true),
     * `ActivityWcBean` wrapping all three]. With none it is [header(false), "暂无活动"], which renders
     * through the `String` binder. The list must be non-null.
     */
    private List<Object> setActivityData(ActivityBean activityBean) {//活动
        List<ActivityListBean> list = activityBean.getList();
        List<Object> activityList = new ArrayList<>();
        activityList.add(new MoreItemBean(activityBean.getTitle(), activityBean.getSign(), !list.isEmpty()));
        activityList.add(list.isEmpty() ? "暂无活动" : new ActivityWcBean(list));
        return activityList;
    }

    private void setBanner() {
        HomeBean.IndexBannerInfoListBean indexBannerInfoList = mHomeBean.getIndexBannerInfoList();
        // A missing banner block or picture list returns early and leaves the banner as it was.
        if (indexBannerInfoList == null) return;
        List<NavPageBean> picture = indexBannerInfoList.getPicture();
        if (picture == null) return;
        mBanner.setAdapter(new ImageBannerAdapter(picture)).
                setIndicator(new CircleIndicator(mContext)).setIndicatorGravity(1).
                setOnBannerListener((data, position) -> {
                    // Banner taps do nothing beyond the prompt when the org is not certified.
                    if (!showAuthDialog()) return;
                    RouterUtil.bannerNavActivity(this, (NavPageBean) data, mOrgParam);
                });
        mBanner.start();
    }

    /**
     * Copies region type, community id and name, the admin flag, org id and brand id into the
     * `UserNManager` singleton, then sets the titles. `mHomeBean` and `mOrgParam` must be assigned
     * before `setHeadData` and `setHomeData`, because both read them.
     */
    private void setData(HomeBean homeBean) {

        UserNManager.getUserNManager().setType(homeBean.getType());//区域类型
        UserNManager.getUserNManager().setCommunityId(homeBean.getCommunityId());//当前社区id
        UserNManager.getUserNManager().setCommunityName(homeBean.getCommunityName());//当前社区名
        UserNManager.getUserNManager().setManage(homeBean.isIsManage());//若果是管理员，则有右上角管理按钮
        UserNManager.getUserNManager().setOrgId(homeBean.getOrgId());
        UserNManager.getUserNManager().setLocalOrgId(homeBean.getBrandId());

        if (homeBean.isIsManage()) setRightTitleText("管理");
        setContentTitle(homeBean.getCommunityName());

        mHomeBean = homeBean;
        // Navigation therefore uses the ids from the latest response, not the injected parameter.
        mOrgParam = new OrgParam(homeBean.getCommunityId(), homeBean.getOrgId());
        setHeadData();
        setHomeData();
    }

    private void setHeadData() {
        setBanner();
        setMenuList();
        setNotice();
    }

    /**
     * Concatenates the sections in a fixed order (activity, news, interflow) and replaces the
     * adapter's whole list. The component and each section must be non-null.
     */
    private void setHomeData() {
        HomeBean.ComponentBean component = mHomeBean.getComponent();
        List<Object> list = new ArrayList<>();
        List<Object> activityData = setActivityData(component.getActivity());
        List<Object> newsData = setNewsData(component.getNews());
        List<Object> interflow = setInterflowData(component.getInterflow());
        list.addAll(activityData);
        list.addAll(newsData);
        list.addAll(interflow);
        mAdapter.setList(list);
    }

    /**
     * Each novelty becomes two adapter rows: the post, then its `CdzBean` from `CdzUtil.getCdz`.
     * Two novelties give the header plus four rows; none gives the header plus "暂无动态".
     */
    private List<Object> setInterflowData(InterFlowBean interflow) {//交流
        List<NoveltyListBean> noveltyList = interflow.getList();
        List<Object> interflowList = new ArrayList<>();
        interflowList.add(new MoreItemBean(interflow.getTitle(), interflow.getSign(), !noveltyList.isEmpty()));
        if (noveltyList.isEmpty()) {
            interflowList.add("暂无动态");
        } else {
            for (NoveltyListBean noveltyBean : noveltyList) {
                interflowList.add(noveltyBean);
                interflowList.add(CdzUtil.getCdz(noveltyBean));
            }
        }
        return interflowList;
    }

    private void setMenuList() {
        List<HomeBean.IndexKingKongInfoListBean> indexKingKongInfoList = mHomeBean.getIndexKingKongInfoList();

        // A null menu list leaves the previous menu items in place.
        if (indexKingKongInfoList == null) return;
        mMenuAdapter.setList(indexKingKongInfoList);
    }

    /**
     * News section: a header, then one row per `NewsListBean`. An empty list gives the "暂无新闻"
     * placeholder instead.
     */
    private List<Object> setNewsData(NewsBean newsBean) {
        List<NewsListBean> newsList = newsBean.getList();
        List<Object> list = new ArrayList<>();
        list.add(new MoreItemBean(newsBean.getTitle(), newsBean.getSign(), !newsList.isEmpty()));
        if (newsList.isEmpty()) {
            list.add("暂无新闻");
        } else {
            list.addAll(newsList);
        }
        return list;
    }

    private void setNotice() {
        HomeBean.NoticeInfoBean noticeInfo = mHomeBean.getNoticeInfo();
        if (noticeInfo == null) return;
        List<String> marqueeList = new ArrayList<>();
        List<HomeBean.NoticeInfoBean.ListBean> noticeList = noticeInfo.getList();
        // A null or empty list shows a single "暂无公告" line. The click listener checks the list
        // again, so that placeholder never navigates.
        if (noticeList == null || noticeList.isEmpty()) {
            marqueeList.add("暂无公告");
        } else {
            for (HomeBean.NoticeInfoBean.ListBean bean : noticeInfo.getList()) {
                marqueeList.add(bean.getContent());
            }
        }
        mTvMarqueeTwo.setTypeface(Typeface.DEFAULT_BOLD);
        mTvMarqueeTwo.startWithList(marqueeList);
        // Marquee positions match `noticeList` indices because the lines were added in list order.
        mTvMarqueeTwo.setOnItemClickListener((position, textView) -> {
            if (!showAuthDialog()) return;
            if (noticeList != null && !noticeList.isEmpty()){
                RouterUtil.toNoticeDetail(noticeList.get(position).getId());
            }
        });
    }

    /**
     * Collects company and chamber details for joining through a type-8 menu. On the first failed
     * check it shows a toast and returns, leaving the dialog open. The company name needs at least
     * two characters.
     */
    private void shoDialog(List<CompanyPost> qiye, List<CompanyPost> shanghui, int menuType, int menuId) {
        new SHuiVerifyDialog.Builder(mContext).setList(qiye, shanghui).setListener((dialog, companyName, companyPostId, custormCompanyPost, isLeader, commercePostId, custormCommercePost) -> {
            if (TextUtils.isEmpty(companyName)) {
                shortToast("请输入企业名称");
                return;
            }
            if (companyName.length() < 2) {
                shortToast("至少输入两个字符企业名称");
                return;
            }
            if (TextUtils.isEmpty(companyPostId)) {
                shortToast("请选择企业职务");
                return;
            }
            HashMap<String, Object> map = new HashMap<>();
            // A post id of "NO" means the user typed a custom post, so the typed name is sent
            // instead of an id. For example, "NO" with "经理" puts `custormCompanyPostName`=经理 in
            // the map.
            if (companyPostId.equals("NO")) {
                if (TextUtils.isEmpty(custormCompanyPost)) {
                    shortToast("请输入企业职务");
                    return;
                }
                map.put("custormCompanyPostName", custormCompanyPost);
            } else {
                map.put("companyPostId", companyPostId);
            }
            // Chamber post fields are checked and sent only when `isLeader` is true.
            if (isLeader) {
                if (TextUtils.isEmpty(commercePostId)) {
                    shortToast("请选择商会职务");
                    return;
                }
                if (commercePostId.equals("NO")) {
                    if (TextUtils.isEmpty(custormCommercePost)) {
                        shortToast("请输入商会职务");
                        return;
                    }
                    map.put("custormCommercePost", custormCommercePost);
                } else {
                    map.put("commercePost", commercePostId);
                }
            }

            // Reached only after every check passes. A successful post makes the add-chamber
            // observer reload the page.
            dialog.dismiss();
            map.put("menuType", menuType);
            map.put("menuId", menuId);
            map.put("companyName", companyName);
            map.put("isLeader", isLeader);
            map.put("orgId", mHomeBean.getOrgId());
            mViewModel.postAddCommerce(map);
        }).show();
    }

    /**
     * A `certificationStatus` of 0 shows a prompt whose confirm button opens the apply-manager
     * page, and returns false. Any other status returns true. This needs `mHomeBean` to be loaded.
     */
    private boolean showAuthDialog() {
        if (mHomeBean.getCertificationStatus() == 0) {
            DialogUtils.confirmCancelDialog(mContext, "该组织尚未认证，需申请系统管理员进行激活", "","马上申请","我再想想", () -> {
                RouterUtil.navActivity("/home/ApplyManager", mOrgParam);
            });
            return false;
        }
        return true;
    }

    /**
     * Opens the org introduction page, passing the menu type and name in `mOrgParam`'s map.
     */
    private void startActivity(HomeBean.IndexKingKongInfoListBean bean) {
        HashMap<String, Object> hashMap =new HashMap<>();
        hashMap.put("menuType", String.valueOf( bean.getMenuType()));
        hashMap.put("title",bean.getName());
        mOrgParam.setMapParam(hashMap);
        RouterUtil.navActivity("/home/org_introduction",mOrgParam);
    }

    private void toNovelty(String noveltyId) {
        RouterUtil.navNoveltyActivity(noveltyId, "0");
    }

    /**
     * 活动item点击事件
     *
     * @param bean 对象
     */
    @Override
    public void actClick(ActivityListBean bean) {
        HashMap<String,Object> hashMap = new HashMap<>();
        hashMap.put("actId",bean.getId());
        // `setMapParam` returns the `OrgParam`, so the activity id travels in its map to the
        // detail page.
        RouterUtil.navActivity("/publish/ACT_DETAIL",mOrgParam.setMapParam(hashMap)); //活动详情
    }

    /**
     * 注册item布局
     *
     * @param adapter 适配器
     */
    @Override
    protected void addItemBinder(BaseBinderAdapter adapter) {
        // Placeholder strings from the section builders render through `EmptyItemBinder`. This
        // method also creates `mSpdfItemBinder` and the header views, which the observers and
        // `setData` use later.
        adapter.addItemBinder(String.class, new EmptyItemBinder());
        adapter.addItemBinder(MoreItemBean.class, new MoreItemBinder().setMoreClickListener(this));//更多
        ActivityWcItemBinder activityWcItemBinder = new ActivityWcItemBinder(mContext);
        activityWcItemBinder.getActivityItemBinder().setActClickListener(this);
        adapter.addItemBinder(ActivityWcBean.class, activityWcItemBinder);//活动
        adapter.addItemBinder(NewsListBean.class, new NewsListItemBinder().setNewsClickListener(this));//新闻
        adapter.addItemBinder(NoveltyListBean.class, new NoveltyItemBinder(this).setNoveltyListener(this));//交流
        mSpdfItemBinder = new CdzItemBinder().setClickListener(this);
        adapter.addItemBinder(CdzBean.class, mSpdfItemBinder);//点赞收藏分享
        mHeadView = initHeadView();
        adapter.setHeaderView(mHeadView);
        adapter.setFooterView(LayoutInflater.from(mContext).inflate(R.layout.base_line_10dp, mRecyclerView, false));
        setEnable(true, false);
    }

    /**
     * 点击item跳转交流详情
     *
     * @param item bean对象
     */
    @Override
    public void clickToDetail(NoveltyListBean item) {
        toNovelty(item.getNoveltyId());
    }

    /**
     * 点赞收藏点击
     *
     * @param spdfBean  bean对象
     * @param type      0=收藏，1=点赞
     */
    @Override
    public void collectLikeClick(CdzBean spdfBean, int type) {
        // Type 0 is collect and 1 is like; any other type returns without doing anything. A
        // selected state sends a cancel request and prepares an update with "1". An unselected
        // state sends an operate request and prepares "0". The row is not changed here; it waits
        // for the novelty-state emission.
        String noveltyId = spdfBean.getId();
        Runnable run;
        switch (type) {
            case 0://收藏
                if (CdzUtil.getCollectSelect(spdfBean.getCollection())) {
                    mViewModel.requestNoveltyOperateCancel(noveltyId, type);
                    run = () -> mSpdfItemBinder.upCollect(spdfBean, mNumber, "1");
                } else {
                    mViewModel.requestNoveltyOperate(noveltyId, type);
                    run = () -> mSpdfItemBinder.upCollect(spdfBean, mNumber, "0");
                }
                break;
            case 1:
                if (CdzUtil.getZanSelect(spdfBean.getZan())) {
                    mViewModel.requestNoveltyOperateCancel(noveltyId, type);
                    run = () -> mSpdfItemBinder.upLike(spdfBean, mNumber, "1");
                } else {
                    mViewModel.requestNoveltyOperate(noveltyId, type);
                    run = () -> mSpdfItemBinder.upLike(spdfBean, mNumber, "0");
                }
                break;
            default:
                return;
        }

        runnable = run;
    }

    @Override
    protected void dataObserver() {
        // Does nothing until some like/collect tap has set a runnable. `mNumber` is stored first
        // because the runnable reads it.
        mViewModel.getNoveltyStateLiveData().observe(this, number -> {//交流状态监听
            if (runnable != null) {
                mNumber = number;
                runnable.run();
            }
        });
        // A successful commerce join reloads the page, so the menu shows the member's state.
        mViewModel.getAddChamberLiveData().observe(this, response -> refreshPagerData());

        // "CDZ" events carry a `CdzBean` that is pushed into the like/collect/share rows.
        getEventMsg("CDZ", item -> {//点赞收藏事件
            CdzBean cdzItem = (CdzBean) item;
            mSpdfItemBinder.upItem(cdzItem, 0);
        });

    }

    /**
     * 点击item跳转交流详情
     *
     * @param spdfBean bean对象
     */
    @Override
    public void discussClick(CdzBean spdfBean) {
        toNovelty(spdfBean.getId());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // `type` and `mOrgId` must be set before `refreshPagerData` builds the request map.
        type = getType();
        mOrgId  = parameter.getOrgId();
        refreshPagerData();
    }

    @Override
    public boolean isInjectParam() {//是否注入参数
        return true;
    }

    /**
     * 菜单点击
     *
     * @param menu bean对象
     */
    @Override
    public void menuClick(HomeBean.IndexKingKongInfoListBean menu) {
        // Menu codes that share a target are grouped: 9/10 open the branch list, 14/17 share the
        // invite, 18/21/24 open the novelty list and 19/22 open the news list. Type 8 opens the
        // join dialog until `isIsAdd` is true, then behaves like type 7. Unknown codes are
        // ignored. Menu taps skip the certification check.
        switch (menu.getMenuType()) {
            case 7:
                startActivity(menu);
                break;
            case 8:
                if (!menu.isIsAdd()) {
                    shoDialog(menu.getQiyeCommunityPostList(), menu.getShanghuiCommunityPostList(), menu.getMenuType(), menu.getId());
                } else {
                    startActivity(menu);
                }
                break;
            case 9:
            case 10:
                HashMap<String, Object> map = getBranchMap(menu);
                RouterUtil.navActivity("/home/branch_clubs_list",mOrgParam.setMapParam(map));
                break;
            case 11:RouterUtil.navActivity("/live/main_list",mOrgParam);//直播
                break;
            case 12:RouterUtil.navActivity("/publish/act_list",mOrgParam);//组织活动列表
                break;
            case 13:
                ToastUtils.showShort("暂不开放");
                break;
            case 14:
            case 17:
                RouterUtil.navShareInviate(mHomeBean.getCommunityName(), mHomeBean.getCommunityIcon(), mHomeBean.getOrgId());
                break;
            case  18:
            case  21:
            case  24:RouterUtil.navActivity("/publish/novelty_list",mOrgParam);//交流
                break;
            case  19:
            case  22:RouterUtil.navActivity("/publish/news_type_list",mOrgParam);//新闻
                break;
            case  20:RouterUtil.navActivity("/publish/notice_list",mOrgParam);//组织公告列表
                break;
            default:
                break;
        }
    }

    /**
     * 更多点击
     *
     * @param moreItem bean对象
     */
    @Override
    public void moreClick(MoreItemBean moreItem) {
        String tag = moreItem.getTag();

        // Only "activity", "news" and "interflow" navigate; any other tag does nothing.
        switch (tag) {
            case "activity": //活动
                RouterUtil.navActivity("/publish/act_list",mOrgParam);
                break;
            case "news": //新闻
                RouterUtil.navActivity("/publish/news_type_list",mOrgParam);
                break;
            case "interflow": //交流
                RouterUtil.navActivity("/publish/novelty_list",mOrgParam);
                break;
        }
    }

    /**
     * 新闻item点击
     *
     * @param bean 对象
     */
    @Override
    public void newsClick(NewsListBean bean) {
        RouterUtil.navStrActivity("/publishnews/details",bean.getId());
    }

    /**
     * 点击事件
     *
     * @param v view
     */
    @Override
    public void onClick(View v) {
        // Only the header's notice view is registered with this listener.
        if (v.getId()==R.id.tv_notice){
            RouterUtil.navActivity("/publish/notice_list",mOrgParam);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases video players that the interflow rows may have started, then destroys the
        // banner if the header was built.
        GSYVideoManager.releaseAllVideos();
        if (mBanner != null) mBanner.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
        // The banner and marquee are created together in `initHeadView`, so a non-null banner
        // means the marquee exists too.
        if (mBanner != null) {
            mBanner.stop();
            mTvMarqueeTwo.stopFlipping();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Lets the base class handle its refresh state first, then reloads the page data.
        super.onRefresh(refreshLayout);
        refreshPagerData();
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
    protected void retryData() {
        refreshPagerData();
    }

    /**
     * 分享点击
     *
     * @param spdfBean bean对象
     */
    @Override
    public void shareClick(CdzBean spdfBean) {
        // Records the share with the view model, then passes the bean to `CdzUtil.shareNovelty`.
        mViewModel.shareDetails(spdfBean.getId(), 3);
        CdzUtil.shareNovelty(mContext, spdfBean);
    }

}
