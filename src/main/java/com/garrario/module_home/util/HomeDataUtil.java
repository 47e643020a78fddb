/*
 * Turns one EnterpriseHomeBean into the home screen's header widgets and list rows, and routes
 * taps on them to other screens. initHeadView must run first: it inflates the header, binds every
 * view field and gives mOrgParam a value. A setHomeParam2 overload then stores homeBean and fills
 * mOrgParam. After that, setBanner, setColumns, setMenuList and setNotice fill the header, and
 * setActivityData, setInterFlowData and setNewsData return mixed-type row lists. Banner, menu-grid
 * and notice taps go through showAuthDialog, which stops them unless the organisation's
 * certification status allows it, and then through navActivity, which maps a numeric menu type to
 * a route built from mOrgParam.
 */
package com.garrario.module_home.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sunfusheng.marqueeview.MarqueeView;
import com.garrario.module_base.database.DislikeUtil;
import com.garrario.module_base.entity.ActivityListBean;
import com.garrario.module_base.entity.NavPageBean;
import com.garrario.module_base.entity.OrgFootBean;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.entity.PrivateDomainListBean;
import com.garrario.module_base.entity.home.ActivityBean;
import com.garrario.module_base.entity.home.EnterpriseHomeBean;
import com.garrario.module_base.entity.home.HorizontalKingListBean;
import com.garrario.module_base.entity.home.InterFlowBean;
import com.garrario.module_base.entity.home.NewsBean;
import com.garrario.module_base.entity.home.NewsListBean;
import com.garrario.module_base.entity.home.NoticeInfoBean;
import com.garrario.module_base.entity.main.NoveltyListBean;
import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_base.interfaces.service.OrgServiceLocator;
import com.garrario.module_base.interfaces.service.ShopServiceLocator;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.util.bussiness.CdzUtil;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_base.view.banner.indicator.VariableIndicator;
import com.garrario.module_base.view.dialog.DialogUtils;
import com.garrario.module_base.view.widget.BannerIndicator;
import com.garrario.module_home.R;
import com.garrario.module_home.adapter.ImageBannerAdapter;
import com.garrario.module_home.adapter.KingAdapter;
import com.garrario.module_home.adapter.MenuAdapter;
import com.garrario.module_home.adapter.binder.ViewTypeEnum;
import com.garrario.module_home.entity.HomeBannerTopicBean;
import com.garrario.module_home.entity.MoreItemBean;
import com.garrario.module_news.entity.ZiXunUtil;
import com.xuexiang.xui.utils.CLog;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.imageview.strategy.DiskCacheStrategyEnum;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

/*
 * @描述       首页数据整理
 */

public class HomeDataUtil {

    private Context context;
    private FragmentActivity activity;
    /**
     * Header views are assigned only by initHeadView, so the methods that fill them throw
     * NullPointerException if they run before it.
     */
    private Banner mBanner;
    private View mIvNotice;
    private MarqueeView mTvMarqueeTwo;
    private ImageView mIvRkOne;
    private ImageView mIvRkTwo;
    private ImageView mIvRkThree;
    private TextView mTvRkOne;
    private TextView mTvRkTwo;
    private TextView mTvRkThree;
    private ViewPager mViewPager;
    private BannerIndicator mIndicator;
    /**
     * Shared routing parameters that every navigation receives; navActivity writes the map, title
     * and id into this object, so those values carry over into later navigations.
     */
    private OrgParam mOrgParam;

    /**
     * Set by setHomeParam2; the setters and builders dereference it without a null check, while
     * showAuthDialog treats null as not allowed.
     */
    public EnterpriseHomeBean homeBean;

    public HomeDataUtil(Context context, FragmentActivity activity) {
        this.context = context;
        this.activity = activity;
    }


    /**
     * Needs homeBean to be set. The community name goes into both content1 and content3, and the
     * logo is the community icon.
     */
    public OrgFootBean generateFootData() {
        OrgFootBean bean = new OrgFootBean();
        bean.setLogo(homeBean.getIndexOrgInfo().getCommunityIcon());
        bean.setContent1(homeBean.getIndexOrgInfo().getCommunityName());
        bean.setContent2(ResUtils.getString(R.string.home_all_policy));
        bean.setFtype(3);
        bean.setContent3(homeBean.getIndexOrgInfo().getCommunityName());
        bean.setIndex(false);
        return bean;
    }

    public Banner getBanner() {
        return mBanner;
    }

    public ImageView getIvRkOne() {
        return mIvRkOne;
    }

    public ImageView getIvRkThree() {
        return mIvRkThree;
    }

    public ImageView getIvRkTwo() {
        return mIvRkTwo;
    }

    public OrgParam getOrgParam() {
        return mOrgParam;
    }

    public MarqueeView getTvMarqueeTwo() {
        return mTvMarqueeTwo;
    }

    public View initFooterView(RecyclerView rv) {
        // attachToRoot is false so the RecyclerView's adapter can add the view itself as a footer.
        return activity.getLayoutInflater().inflate(R.layout.base_line_10dp, rv, false);

    }

    public View initHeadView(RecyclerView rv, OrgParam param) {
        // A null param becomes an empty OrgParam, so the String overload of setHomeParam2, which
        // writes into mOrgParam, has an object to fill.
        mOrgParam = param == null ? new OrgParam() : param;

        View view = activity.getLayoutInflater().inflate(R.layout.home_list_fragment_head, rv, false);
        mBanner = view.findViewById(R.id.banner);
        mIvNotice = view.findViewById(R.id.iv_notice);
        mTvMarqueeTwo = view.findViewById(R.id.marqueeView);
        mIvRkOne = view.findViewById(R.id.iv_rk_one);
        mIvRkTwo = view.findViewById(R.id.iv_rk_two);
        mIvRkThree = view.findViewById(R.id.iv_rk_three);
        mTvRkOne = view.findViewById(R.id.tv_rk_one);
        mTvRkTwo = view.findViewById(R.id.tv_rk_two);
        mTvRkThree = view.findViewById(R.id.tv_rk_three);
        mViewPager = view.findViewById(R.id.viewPager);
        mIndicator = view.findViewById(R.id.indicator);
        return view;
    }


    /**
     * The meaning of title depends on the case: for 103 and 99 it is passed on as an id or string
     * to the detail route, for 98 it becomes mOrgParam's id, and for 112 it selects the list
     * title. Menu types not listed here do nothing.
     */
    public void navActivity(int menuType, String title) {

        switch (menuType) {
            case 110:
                HashMap<String, Object> map = new HashMap<>();
                map.put("menuType", String.valueOf(menuType));
                map.put("title", title);
                mOrgParam.setMapParam(map);
                RouterUtil.navActivity("/home/org_introduction", mOrgParam);
                break;
            case 111:
                RouterUtil.navActivity("/home/UnderOrg", mOrgParam);
                break;
            case 112:
                // The literal that onMenuItemClick always passes is kept; any other title is
                // replaced by the second literal.
                mOrgParam.setTitle(title.equals("公司活动") ? title : "我的活动");
                RouterUtil.navActivity("/publish/act_list", mOrgParam);
                break;
            case 113:
                RouterUtil.navActivity("/publish/novelty_list", mOrgParam);
                break;
            case 101:
                RouterUtil.navActivity("/publish/news_type_list", mOrgParam);
                break;
            case 102:
                RouterUtil.navActivity("/publish/notice_list", mOrgParam);
                break;
            case 103:
                RouterUtil.toNoticeDetail(title, mOrgParam.getPrivateHost());
                break;
            case 99:
                RouterUtil.navStrActivity("/publishnews/details", title,
                        mOrgParam.getPrivateHost(), mOrgParam.getOrgId());
                break;
            case 98:
                mOrgParam.setId(title);
                RouterUtil.navActOrWonderful(mOrgParam, "0");
                break;
            case 100:
                RouterUtil.navNoveltyActivity(title, "0", mOrgParam.getPrivateHost());

                break;
            case 115: // 直播
                // The live domain is filled only when setHomeParam2 parsed a non-empty domain
                // JSON; without it a toast is shown and nothing is routed.
                if (TextUtils.isEmpty(mOrgParam.getLivePrivateDomain())) {
                    ToastUtils.showShort("直播私域为空,请检查配置");
                    return;
                }
                // The domain is registered under the name "live_broadcast" before navigating, so
                // requests mapped to that name go to the live domain plus "/comPrivateApi", for
                // example domain D becomes "D/comPrivateApi".
                RetrofitUrlManager.getInstance().putDomain("live_broadcast", mOrgParam.getLivePrivateDomain() + "/comPrivateApi");
                RouterUtil.navActivity("/live/main_list", mOrgParam);
                break;
            case 116:
                LogUtils.i("欢迎加入...");
                // The join check runs asynchronously; its result code reaches handleJoinResult
                // through an observer bound to the activity's lifecycle.
                ShopServiceLocator.getInstance()
                        .canIJoin(mOrgParam.getPrivateDomain(),
                                UserNManager.getUserNManager().getUserId(),
                                mOrgParam.getOrgId())
                        .observe(activity, this::handleJoinResult);
                break;
            case 114:
                OrgServiceLocator.getInstance().orgIndexEnterShop(mOrgParam, true);
                break;
            case 118:
                // This case reads the org info from homeBean, not from mOrgParam, so homeBean must
                // already be set.
                EnterpriseHomeBean.IndexOrgInfoBean indexOrgInfo = homeBean.getIndexOrgInfo();
                RouterUtil.navShareInviate(indexOrgInfo.getCommunityName(), indexOrgInfo.getCommunityIcon(), indexOrgInfo.getOrgId());
                break;
        }
    }

    /**
     * 200 opens the enterprise join screen and 102 the employee join screen. 101 shows a notice
     * whose confirm only logs, and 103 shows a dialog whose confirm opens the enterprise join
     * screen. Any other code does nothing.
     */
    private void handleJoinResult(Integer integer) {
        if (integer == 200) {
            RouterUtil.navActivity("/home/enterprise_join", mOrgParam);

        } else if (integer == 102) {
            RouterUtil.navActivity("/home/employee_join", mOrgParam);
        } else if (integer == 101) {
            DialogUtils.contentDefineDialog(context, ResUtils.getString(R.string.home_only_one_org_tip),
                    () -> CLog.i("sure"));
        } else if (integer == 103) {
            DialogUtils.contentDefineDialog(context, "您的加入申请被拒绝,请重试", this::navEnterpriseJoin);
        }
    }


    /**
     * 进入企业加入页面
     */
    private void navEnterpriseJoin() {

        RouterUtil.navActivity("/home/enterprise_join", mOrgParam);
    }

    /**
     * 设置活动信息
     */
    public List<Object> setActivityData() {

        // A missing component or a null list returns an empty list, so the section is left out
        // entirely. Otherwise the result is always two rows: a MoreItemBean header, then either
        // the no-data string or one BannerType holding every topic. For example, 3 activities give
        // [header(true), BannerType(3 topics)] and 0 activities give [header(false), string].
        List<Object> mData = new ArrayList<>();
        ActivityBean componentActivityRespVo = homeBean.getComponentActivityRespVo();
        if (componentActivityRespVo == null) {
            return mData;
        }

        List<ActivityListBean> actList = componentActivityRespVo.getList();
        if (actList == null) {
            return mData;
        }

        List<HomeBannerTopicBean> topicBeans = new ArrayList<>();
        for (ActivityListBean activityListBean : actList) {
            HomeBannerTopicBean bean = new HomeBannerTopicBean();
            bean.setTitle(activityListBean.getTitle());
            bean.setCover(activityListBean.getCover());
            bean.setTopicId(activityListBean.getId());
            // The activity's address is shown as the topic's subtitle.
            bean.setSubTitle(activityListBean.getAddress());
            bean.setRegistrationDeadline(activityListBean.getRegistrationDeadline());
            topicBeans.add(bean);
        }
        mData.add(new MoreItemBean(
                componentActivityRespVo.getTitle(),
                componentActivityRespVo.getSign(),
                !actList.isEmpty()));

        if (actList.isEmpty()) {
            mData.add(ResUtils.getString(R.string.home_no_data));
        } else {
            mData.add(new ViewTypeEnum.BannerType().setListData(topicBeans));
        }
        return mData;
    }

    /**
     * 设置横版轮播
     */
    public void setBanner() {
        // The home bean carries TopBannerBeans; the banner and its click routing take NavPageBeans
        // with the same fields (id, picUrl, linkType, linkUrl).
        List<NavPageBean> list = GsonUtils.fromJson(GsonUtils.toJson(homeBean.getIndexBannerInfoList()),
                GsonUtils.getListType(NavPageBean.class));
        // The bean list is converted through JSON; if the conversion returns null, the banner gets
        // no adapter and is not started.
        if (list == null) {
            return;
        }

        // Taps come back to onBannerClick with the NavPageBean at the tapped position.
        mBanner.setAdapter(new ImageBannerAdapter(list))
                .setIndicator(new VariableIndicator(context))
                .setIndicatorGravity(IndicatorConfig.Direction.CENTER)
                .setScrollTime(5)
                .setOnBannerListener(this::onBannerClick);
        mBanner.start();
    }

    /**
     * 设置固定菜单项
     */
    public void setColumns() {
        // There are three fixed slots. Index 0 fills the first and index 1 the second, and every
        // later index overwrites the third, so with 5 entries the third slot ends up showing entry
        // 4. An empty list leaves all slots as they were.
        List<HorizontalKingListBean> indexFixKingKongList = homeBean.getIndexKingKongMenuRespVo().getIndexFixKingKongList();
        if (indexFixKingKongList == null) {
            return;
        }
        final int count = indexFixKingKongList.size();

        for (int i = 0; i < count; i++) {
            HorizontalKingListBean bean = indexFixKingKongList.get(i);
            int type = bean.getMenuType();
            String icon = bean.getIcon();
            String name = bean.getName();

            if (i == 0) {
                PhotoUtil.loadBgDefaultImg(mIvRkOne, icon, DiskCacheStrategyEnum.ALL);
                // The tag holds the menu type as an Integer.
                mIvRkOne.setTag(type);
                mTvRkOne.setText(name);
            } else if (1 == i) {
                PhotoUtil.loadBgDefaultImg(mIvRkTwo, icon, DiskCacheStrategyEnum.ALL);
                mIvRkTwo.setTag(type);
                mTvRkTwo.setText(name);
            } else {
                PhotoUtil.loadBgDefaultImg(mIvRkThree, icon, DiskCacheStrategyEnum.ALL);
                mIvRkThree.setTag(type);
                mTvRkThree.setText(name);
            }
        }
    }

    /**
     * 空实现
     */
    public void setHomeParam(EnterpriseHomeBean bean, String privateDomain, String privateDomainJson) {
    }

    /**
     * 设置首页参数
     */
    public void setHomeParam2(EnterpriseHomeBean bean, OrgParam param) {
        // This overload replaces mOrgParam with the caller's object instead of filling the
        // existing one. It also stores the org type and joined flag in UserNManager, keyed by the
        // private domain. Certified orgs trigger orgIndexEnterShop with false, while menu type 114
        // uses true.
        this.homeBean = bean;
        mOrgParam = param;
        UserNManager.getUserNManager().setType(bean.getIndexOrgInfo().getType());
        UserNManager.getUserNManager().setIsAdd(param.getPrivateDomain(), bean.getIndexOrgInfo().isIsHasAdd());
        if (mOrgParam.isCertification()) {
            OrgServiceLocator.getInstance().orgIndexEnterShop(mOrgParam, false);
        }
    }
    /**
     * This overload fills the existing mOrgParam in place, so initHeadView or the other overload
     * must have run first.
     */
    public void setHomeParam2(EnterpriseHomeBean bean, String privateDomain, String privateDomainJson,String bindInfo) {
        this.homeBean = bean;

        mOrgParam.setCommunityId(bean.getIndexOrgInfo().getRooId());
        mOrgParam.setOrgId(bean.getIndexOrgInfo().getOrgId());
        mOrgParam.setType(bean.getIndexOrgInfo().getType());
        mOrgParam.setPrivateDomain(privateDomain);
        mOrgParam.setPrivateDomainJson(privateDomainJson);
        // The domain JSON is parsed only when non-empty; otherwise the live and shop domains keep
        // whatever values mOrgParam already held.
        if (!TextUtils.isEmpty(privateDomainJson)){
            PrivateDomainListBean domainBean = PrivateDomainListBean.toList(privateDomainJson);
            mOrgParam.setLivePrivateDomain(domainBean.getLiveDomain());
            mOrgParam.setShopPrivateDomain(domainBean.getShopDomain());
        }
        mOrgParam.setAdd(bean.getIndexOrgInfo().isIsHasAdd());
        UserNManager.getUserNManager().setType(bean.getIndexOrgInfo().getType());
        UserNManager.getUserNManager().setIsAdd(privateDomain, bean.getIndexOrgInfo().isIsHasAdd());
        // A null bindInfo is stored as an empty brand id.
        mOrgParam.setBrandId(bindInfo==null?"":bindInfo);
        if (mOrgParam.isCertification()) {
            OrgServiceLocator.getInstance().orgIndexEnterShop(mOrgParam, false);
        }
    }

    /**
     * 设置交流信息
     */
    public List<Object> setInterFlowData() {
        // Items marked as disliked under the "share" key are dropped first, and the header's
        // has-more flag is computed on what remains. An untitled item adds two rows, the item
        // itself and its CdzUtil row, while a titled item adds one article row; for example, 2
        // kept items with one untitled give the header plus 3 rows.
        List<Object> mData = new ArrayList<>();
        InterFlowBean mediaListBean = homeBean.getComponentInterFlowRespVo();
        if (mediaListBean == null) {
            return mData;
        }

        List<NoveltyListBean> list = mediaListBean.getList() != null ? mediaListBean.getList() : new ArrayList<>();
        List<NoveltyListBean> noveltyList = new ArrayList<>();

        for (NoveltyListBean noveltyListBean : list) {
            LogUtils.i("过滤数据 " + noveltyListBean.getNoveltyId());
            boolean dislike = DislikeUtil.isDislike("share", noveltyListBean.getNoveltyId());
            LogUtils.i("isDislike " + dislike);
            if (!dislike) {
                noveltyList.add(noveltyListBean);
            }
        }

        LogUtils.i("new novelty list size " + noveltyList.size());
        mData.add(new MoreItemBean(mediaListBean.getTitle(), mediaListBean.getSign(), !noveltyList.isEmpty()));
        if (noveltyList.isEmpty()) {
            mData.add(context.getString(R.string.home_no_data));
        } else {
            for (NoveltyListBean noveltyListBean : noveltyList) {
                if (TextUtils.isEmpty(noveltyListBean.getTitle())) {
                    mData.add(noveltyListBean);
                    mData.add(CdzUtil.getCdz(noveltyListBean));
                } else {
                    mData.add(ZiXunUtil.getArticle(noveltyListBean));
                }
            }
        }
        return mData;
    }

    /**
     * 设置 viewpager
     */
    public void setMenuList() {
        // The grid is split into pages of 4. For 10 entries, j takes 0, 4 and 8; at j=8, j+4=12
        // exceeds 10, so count becomes 2 and the pages hold 4, 4 and 2 items. count changes only
        // on that last page. An empty list makes no pages and sets the indicator to 0.
        List<HorizontalKingListBean> indexKingKongList = homeBean.getIndexKingKongMenuRespVo().getIndexKingKongList();
        if (indexKingKongList == null) {
            return;
        }
        int count = 4;             //每页显示4个
        final int size = indexKingKongList.size();
        List<RecyclerView> menuList = new ArrayList<>();
        for (int j = 0; j < size; j += count) {
            int l = j + count;
            if (l > size) {
                count = size - j;
            }

            List<HorizontalKingListBean> list = new ArrayList<>();
            for (int i = j; i < j + count; i++) {
                HorizontalKingListBean bean = indexKingKongList.get(i);
                list.add(bean);
            }

            RecyclerView rv = new RecyclerView(context);
            // Every page uses 4 columns, so a short last page leaves the remaining cells blank.
            GridLayoutManager glm = new GridLayoutManager(context, 4);
            rv.setLayoutManager(glm);
            KingAdapter adapter = new KingAdapter();
            rv.setAdapter(adapter);
            adapter.setList(list);
            // The lambda captures this page's adapter, so position is looked up within the tapped
            // page.
            adapter.setOnItemClickListener((baseAdapter, view, position) -> onMenuItemClick(adapter, baseAdapter, view, position));
            menuList.add(rv);
        }
        MenuAdapter mAdapter = new MenuAdapter();
        mAdapter.setMenuList(menuList);
        mIndicator.setData(menuList.size());
        mViewPager.setAdapter(mAdapter);
        // Existing listeners are removed first so that calling this method again does not stack a
        // second indicator listener.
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
     * 设置信息
     */
    public List<Object> setNewsData() {
        // The header's flag is computed before filtering, so when every item is disliked the
        // header still reports items while the body shows the no-data string.
        List<Object> mData = new ArrayList<>();
        NewsBean informationRespVo = homeBean.getComponentNewsRespVo();
        if (informationRespVo == null) {
            return mData;
        }

        List<NewsListBean> list = informationRespVo.getList() != null ? informationRespVo.getList() : new ArrayList<>();
        mData.add(new MoreItemBean(informationRespVo.getTitle(), informationRespVo.getSign(), !list.isEmpty()));
        if (list.isEmpty()) {
            mData.add(context.getString(R.string.home_no_data));
        } else {
            List<NewsListBean> noDislikeList = getNewsListBeans(list);
            if (noDislikeList.size() > 0) {
                mData.addAll(noDislikeList);
            } else {
                mData.add(context.getString(R.string.home_no_data));
            }
        }
        return mData;
    }

    /**
     * 移除 id 已记录在 detailid 中的信息
     */
    private List<NewsListBean> getNewsListBeans(NewsBean informationRespVo) {
        // Reads the "detailid" string set from the "config" preferences; an empty set or an empty
        // list returns the bean's list unchanged.
        SharedPreferences preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        Set<String> stringSet = preferences.getStringSet("detailid", new HashSet<>());
        List<NewsListBean> list = informationRespVo.getList();
        List<NewsListBean> removeList = new ArrayList<>();

        if (!stringSet.isEmpty() && list != null && list.size() != 0) {
            for (String s : stringSet) {
                for (NewsListBean newsListBean : list) {
                    // An item is removed only when its id equals a stored value. Removal happens
                    // in place on the bean's own list.
                    if (s.equals(newsListBean.getId())) {
                        removeList.add(newsListBean);
                    }
                }
            }

            list.removeAll(removeList);
        }
        return list;
    }

    /**
     * Returns a new list of the items that are not marked as disliked under the
     * "company_news_list" key; the input list is not modified.
     */
    private List<NewsListBean> getNewsListBeans(List<NewsListBean> list) {
        List<NewsListBean> newsList = new ArrayList<>();
        for (NewsListBean newsListBean : list) {
            if (!DislikeUtil.isDislike("company_news_list", newsListBean.getId())) {
                newsList.add(newsListBean);
            }
        }
        return newsList;
    }

    /**
     * 设置通知
     */
    public void setNotice() {
        NoticeInfoBean componentNoticeInfoRespVo = homeBean.getComponentNoticeInfoRespVo();
        if (componentNoticeInfoRespVo == null) {
            return;
        }
        // A null or empty list shows a single placeholder line. The click listener still receives
        // that list, and onNoticeClick ignores taps when it is empty.
        List<NoticeInfoBean.ListBean> list = componentNoticeInfoRespVo.getList();
        List<CharSequence> marqueeList = new ArrayList<>();
        if (list == null || list.isEmpty()) {
            marqueeList.add("暂无公告");
        } else {
            for (NoticeInfoBean.ListBean noticeInfoListBean : componentNoticeInfoRespVo.getList()) {
                CharSequence title = noticeInfoListBean.getNoticeTitle();
                marqueeList.add(title);
            }
        }
        mTvMarqueeTwo.startWithList(marqueeList);
        mTvMarqueeTwo.setOnItemClickListener((position, textView) -> onNoticeClick(list, position, textView));
    }

    /**
     * 显示认证弹窗
     */
    public boolean showAuthDialog() {
        // Returns true only when homeBean is set and the certification status is neither 0 nor 2.
        // Status 0 shows a confirm/cancel dialog with an empty action, and status 2 shows a dialog
        // with an empty confirm label. Callers stop navigating whenever this returns false.
        if (homeBean == null) {
            return false;
        }

        EnterpriseHomeBean.IndexOrgInfoBean indexOrgInfo = homeBean.getIndexOrgInfo();
        if (indexOrgInfo.getCertificationStatus() == 0) {
            DialogUtils.confirmCancelDialog(
                    context,
                    "",
                    ResUtils.getString(R.string.home_org_need_certification),
                    ResUtils.getString(R.string.home_apply),
                    ResUtils.getString(R.string.home_need_think),
                    () -> {});
            return false;
        }
        if (indexOrgInfo.getCertificationStatus() == 2) {
            DialogUtils.confirmCancelDialog(
                    context,
                    "",
                    ResUtils.getString(R.string.home_org_in_check),
                    "",
                    ResUtils.getString(R.string.home_sure),
                    null);
            return false;
        }
        return true;
    }

    private void onBannerClick(Object o, int i) {
        if (!showAuthDialog()) {
            return;
        }
        // Banner items are the NavPageBeans set in setBanner; orgId is written onto the bean
        // before routing.
        NavPageBean bean = (NavPageBean) o;
        bean.setOrgId(mOrgParam.getOrgId());
        RouterUtil.bannerNavActivity(activity, bean, mOrgParam);
    }

    private void onMenuItemClick(KingAdapter mAdapter, BaseQuickAdapter baseAdapter, View view, int position) {
        if (!showAuthDialog()) {
            return;
        }
        final HorizontalKingListBean item = mAdapter.getItem(position);
        // Every grid tap passes the same literal title, which case 112 keeps as the list title.
        navActivity(item.getMenuType(), "公司活动");
    }

    private void onNoticeClick(List<NoticeInfoBean.ListBean> list, int position, TextView textView) {
        if (!showAuthDialog()) {
            return;
        }
        if (list != null && !list.isEmpty()) {
            // position indexes the same list the marquee titles came from, so the id belongs to
            // the tapped title; type 103 opens the notice detail.
            navActivity(103, list.get(position).getId());
        }

    }
}
