/*
 * Builds an organization's live-course home screen: a RecyclerView of section headers and items
 * for live, upcoming and recorded courses, then hot videos, topped by a header view holding a
 * cover image, a watch count and a rotating banner. requestData starts the home-list load, which
 * arrives through the LiveData observed in dataObserver and is handled by setHomeData, plus a
 * separate banner fetch. setHomeData then requests hot videos, whose results are appended to the
 * adapter's current data, so they follow the course sections. Item clicks route by header title or
 * item type to detail screens. Live items chain privateKey, token and URL requests before opening
 * a web view.
 */
package com.garrario.module_live.activity;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.garrario.module_base.base.AbsLifecycleActivity;
import com.garrario.module_base.entity.NavPageBean;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_base.view.dialog.DialogUtils;
import com.garrario.module_live.R;
import com.garrario.module_live.ShareUtil;
import com.garrario.module_live.adapter.HomeListAdapter;
import com.garrario.module_live.adapter.ImageBannerAdapter;
import com.garrario.module_live.entity.CourseInfoBean;
import com.garrario.module_live.entity.HomeListSection;
import com.garrario.module_live.entity.HotVideoBean;
import com.garrario.module_live.entity.LiveHomeDataBean;
import com.garrario.module_live.vm.LiveViewModel;
import com.youth.banner.Banner;
import com.youth.banner.config.BannerConfig;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * 组织直播首页
 */
@Route(path = "/live/main_list")
public class LiveManListActivity extends AbsLifecycleActivity<LiveViewModel> {

    private RecyclerView mRecycleView;
    private SmartRefreshLayout mRefreshLayout;
    private HomeListAdapter mHomeListAdapter;

    /**
     * Header views filled by setTopBanner with the cover and watch count of the chosen course.
     */
    private ImageView ivCover;
    private TextView tvNum;
    private Banner mBanner;
    /**
     * Holds the first course passed to setTopBanner since the last home load; setHomeData resets
     * it to null, so the header shows the first candidate in the order live, upcoming, recorded.
     */
    private CourseInfoBean mTopBannerBean;
    /**
     * Same object as this; used as the lifecycle owner inside lambdas.
     */
    private LiveManListActivity mActivity;
    /**
     * Taken from getShareExtra on each home load; course sharing goes ahead only when it is
     * non-empty, while hot-video sharing does not check it.
     */
    private String mShareUrl;

    /**
     * Injected by ARouter because isInjectParam returns true; it supplies host, domain, org and
     * community ids to every request and navigation.
     */
    @Autowired
    OrgParam parameter;

    @Override
    protected int getContentLayout() {
        return R.layout.live_main_list_activity;
    }

    @Override
    protected String getContentTitle() {
        return getString(R.string.live_title);
    }

    @Override
    protected int titleBarLayoutId() {
        return R.layout.base_normal_img;
    }

    @Override
    protected int getRightImgId() {
        return R.mipmap.icon_search_live;
    }

    @Override
    protected void dataObserver() {
        // Each emission rebuilds the whole course list from scratch through setHomeData.
        mViewModel.getLiveBroadcastHome().observe(this, this::setHomeData);
    }

    private void setHomeData(LiveHomeDataBean liveBroadcastHome) {
        action = 1;
        // Ends the pull-to-refresh spinner on every load, including the first one started from
        // initData.
        mRefreshLayout.finishRefresh(true);
        List<HomeListSection> list = new ArrayList<>();
        mTopBannerBean = null;
        mShareUrl = liveBroadcastHome.getShareExtra();
        //直播中
        List<CourseInfoBean> living = liveBroadcastHome.getLiving();
        // The header is added even when living is null or empty, followed by a placeholder row;
        // onMoreClick has no case for the "living" title, so tapping this header does nothing.
        list.add(new HomeListSection(true, living, "living"));
        if (living != null && !living.isEmpty()) {
            // Only the last live course is shown, as type 1; with three live courses only index 2
            // appears.
            CourseInfoBean item = living.get(living.size() - 1);
            int itemType = 1;
            list.add(new HomeListSection(false, item, itemType));
            //设置BannerImg
            setTopBanner(item);
        } else {
            // Placeholder rows carry a string object, so onCourseItemClick's instanceof checks
            // ignore taps on them.
            list.add(new HomeListSection(false, "\u6682\u65e0\u76f4\u64ad", "empty"));
        }
        //预告
        List<CourseInfoBean> soonAndReady = liveBroadcastHome.getSoonAndReady();
        list.add(new HomeListSection(true, soonAndReady, "soon"));
        if (soonAndReady != null && !soonAndReady.isEmpty()) {
            // Only the first upcoming course is shown, as type 2; its cover reaches the header
            // only when no live course claimed it first.
            CourseInfoBean courseInfoBean = soonAndReady.get(0);
            list.add(new HomeListSection(false, courseInfoBean, 2));
            //设置BannerImg
            setTopBanner(courseInfoBean);
        } else {
            list.add(new HomeListSection(false, "\u6682\u65e0\u76f4\u64ad", "empty"));
        }
        //录播
        List<CourseInfoBean> recorded = null;
        // Unlike the two sections above, the recorded section is omitted entirely, header
        // included, when the list is null or empty.
        if (liveBroadcastHome.getRecorded() != null && liveBroadcastHome.getRecorded().size() > 0) {
            List<CourseInfoBean> recordlist = liveBroadcastHome.getRecorded();
            recorded = recordlist;
            list.add(new HomeListSection(true, recordlist, "recorded"));
            if (recorded != null && !recorded.isEmpty()) {
                // At most two recorded courses are shown, as type 3; with five recorded courses
                // only indices 0 and 1 are added.
                for (int i = 0; i < recorded.size(); i++) {
                    if (i == 2) {
                        break;
                    }
                    CourseInfoBean item = recorded.get(i);
                    list.add(new HomeListSection(false, item, 3));
                    //设置BannerImg
                    setTopBanner(item);
                }
            } else {
                list.add(new HomeListSection(false, "\u6682\u65e0\u76f4\u64ad", "empty"));
            }
        }
        // Replaces the adapter's data, dropping any hot-video rows from the previous load.
        mHomeListAdapter.setList(list);

        if (list.size() < 3) {
            // Posted so the heights are read after layout. If the gap between the footer's top and
            // the RecyclerView's bottom exceeds the footer's own height, the footer is stretched
            // to fill it: height 1000, footer top 600 and footer height 100 give 400.
            mRecycleView.post(new Runnable() {
                @Override
                public void run() {
                    int rvHeight = mRecycleView.getHeight();
                    int footerTop = mHomeListAdapter.getFooterLayout().getTop();
                    int footerHeight = mHomeListAdapter.getFooterLayout().getHeight();
                    //设置脚布局的高度
                    int blankHeight = rvHeight - footerTop;
                    if (blankHeight > footerHeight) {
                        mHomeListAdapter.getFooterLayout().getLayoutParams().height = blankHeight;
                    }
                }
            });
        }
        // Requested after setList so the hot-video rows are appended to the freshly set list
        // rather than to stale data.
        requestHotVideoData();
    }

    private void setTopBanner(CourseInfoBean courseInfoBean) {
        // First call per load wins; later candidates are ignored until setHomeData clears the
        // field.
        if (mTopBannerBean != null) return;
        mTopBannerBean = courseInfoBean;
        PhotoUtil.loadBgDefaultImg(ivCover, courseInfoBean.getcourseLogo(), R.mipmap.top_banner);
        tvNum.setText(courseInfoBean.getWatchCount());
    }

    @Override
    protected void initStatusBar(View rootView) {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.navDarkLiveBarColor)
                .titleBar(rootView) //解决状态栏和布局重叠问题
                .init();
        setTitleBg(R.drawable.live_toolbar_gradual_color);
        setLeftResImg(R.drawable.xui_ic_navigation_back_white);
        setContentColor(R.color.color_text_FFFFFF);
        showTitleLine(false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mActivity = this;
        initViews();
        requestData();

    }

    private void initViews() {

        mRecycleView = findViewById(R.id.recyclerView);
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mHomeListAdapter = new HomeListAdapter(mContext);
        mRecycleView.setAdapter(mHomeListAdapter);
        // Disables change animations so item updates do not flash; requireNonNull throws if the
        // RecyclerView has no item animator.
        Objects.requireNonNull(mRecycleView.getItemAnimator()).setChangeDuration(0);
        ((SimpleItemAnimator) mRecycleView.getItemAnimator()).setSupportsChangeAnimations(false);

        mHomeListAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        mHomeListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Only the share icon is handled; other child views fall through with no action.
                if (view.getId() == R.id.iv_share_image) {
                    HomeListSection item = (HomeListSection) adapter.getItem(position);
                    if (item.getObject() instanceof CourseInfoBean) {
                        CourseInfoBean object = (CourseInfoBean) item.getObject();
                        if (!TextUtils.isEmpty(mShareUrl)) {
                            // Reports the share through the view model before opening the share
                            // flow for the course.
                            mViewModel.shareLive(object.getId());
                            ShareUtil.share(parameter.getPrivateHost(), object, parameter.getOrgId());
                        }
                    } else if (item.getObject() instanceof HotVideoBean) {
                        HotVideoBean object = (HotVideoBean) item.getObject();
                        ShareUtil.shareVideo(parameter.getPrivateHost(), object, parameter.getOrgId());
                    }
                }
            }
        });
        mRefreshLayout = findViewById(R.id.refreshLayout);
        // Pull-to-refresh reloads both the home list and the banner.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));

        initHeadView();
        initFootView();

    }

    /**
     * item点击事件
     *
     * @param adapter
     * @param view
     * @param position
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        HomeListSection item = (HomeListSection) adapter.getItem(position);
        // Header rows carry a section title such as "soon" or "hotVideo"; other rows carry a
        // course or a video.
        if (item.isHeader()) {
            //更多
            onMoreClick(item.getTitle());
        } else {
            //课程点击
            onCourseItemClick(item);
        }
    }

    /**
     * 课程点击
     *
     * @param item
     */
    private void onCourseItemClick(HomeListSection item) {
        // Hot videos (type 4) are matched by class before the course types are checked.
        if (item.getObject() instanceof HotVideoBean) {
            RouterUtil.navStrActivity("/live/video_detail",
                    ((HotVideoBean) item.getObject()).getId(), parameter.getPrivateHost(), parameter.getOrgId());
        } else if (item.getObject() instanceof CourseInfoBean) {
            CourseInfoBean courseBean = (CourseInfoBean) item.getObject();
            // Item types come from setHomeData: 2 upcoming, 3 recorded, 1 live.
            if (item.getItemType() == 2) {
                RouterUtil.navStrActivity("/live/soon_detail", courseBean.getId(), parameter.getPrivateHost(), parameter.getOrgId());
            } else if (item.getItemType() == 3) {
                RouterUtil.navStrActivity("/live/record_detail", courseBean.getId(), parameter.getPrivateHost(), parameter.getOrgId());
            } else if (item.getItemType() == 1) {
                String courseId = courseBean.getId();
                //请求当前课程的privateKey
                mViewModel.getPrivateKey(parameter.getPrivateHost(), courseId, courseBean.getOrg())
                        .observe(mActivity, privateKey -> checkLiveAccess(courseBean, courseId, privateKey));
            }
        }
    }

    private void checkLiveAccess(CourseInfoBean courseBean, String courseId, String privateKey) {
        // With an empty privateKey the choice rests on isFree: "11" shows the join dialog, "1"
        // requests a free record URL, and any other value does nothing. A non-empty key always
        // requests the live broadcast URL.
        if (TextUtils.isEmpty(privateKey)) {//privateKey为空时，按isFree判断
            String isFree = courseBean.getIsFree();
            if ("11".equals(isFree)) {  //无权观看
                showJoin("\u65e0\u6743\u8bbf\u95ee");
            } else if ("1".equals(isFree)) {
                mViewModel.getLiveToken().observe(mActivity, token -> openFreeLiveRecord(courseId, privateKey, token));
            }
            return;
        }
        mViewModel.getLiveToken().observe(mActivity, token -> openLiveBroadcast(courseId, privateKey, token));

    }

    /**
     * 更多点击
     *
     * @param title
     */
    private void onMoreClick(String title) {
        // A null title is ignored; titles without a case, such as "living", also do nothing.
        if (title == null) return;
        switch (title) {
            // All three cases open the same list route and differ only in the status value passed.
            case "soon": {
                //预告列表
                ARouter.getInstance().build("/live/soon_list")
                        .withInt("status", 2).withObject("parameter", parameter).navigation();
                break;
            }

            case "recorded": {
                //录播列表
                ARouter.getInstance().build("/live/soon_list")
                        .withInt("status", 6).withObject("parameter", parameter).navigation();
                break;
            }
            case "hotVideo": {
                //热门视频列表
                ARouter.getInstance().build("/live/soon_list")
                        .withInt("status", 111).withObject("parameter", parameter).navigation();
            }
        }
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        // The refreshLayout argument is not used; completion is signalled later by setHomeData.
        requestData();
    }

    /**
     * 初始化头部布局
     */
    private void initHeadView() {
        // Inflated against the RecyclerView for its layout params but not attached, because the
        // adapter adds it as a header.
        View headeView = LayoutInflater.from(mContext).inflate(R.layout.live_head_recycleview, mRecycleView, false);
        ivCover = headeView.findViewById(R.id.iv_living_cover);
        tvNum = headeView.findViewById(R.id.tv_person_num);
        mBanner = headeView.findViewById(R.id.banner);
        mHomeListAdapter.addHeaderView(headeView);

    }

    /**
     * 初始化脚布局
     */
    private void initFootView() {

        View footView = LayoutInflater.from(mContext).inflate(R.layout.live_foot_recycleview, mRecycleView, false);
        TextView tv = footView.findViewById(R.id.tv_bottom_view);
        // The gradient is applied here, with the text already set from the layout, since its width
        // depends on the text length.
        setTextViewStyles(tv);
        mHomeListAdapter.addFooterView(footView);
    }

    @Override
    protected void rightClickL() {
        RouterUtil.navActivity("/live/main_SEARCH", parameter);
    }

    @Override
    protected void retryData() {
        // Retry repeats the same two requests as the first load.
        requestData();
    }

    @Override
    public boolean isInjectParam() {
        return true;
    }

    private void requestData() {
        //初始化首页
        mViewModel.requestHomeListData(parameter.getCommunityId());
        //获取banner图
        mViewModel.getBannerByOrgId(parameter.getPrivateDomain(), parameter.getOrgId()).observe(this, this::setBanner);
    }

    /**
     * 热门视频列表
     */
    private void requestHotVideoData() {
        mViewModel.videoMainList(parameter.getPrivateDomain(), parameter.getOrgId()).observe(this, this::populateHotVideos);

    }

    private void populateHotVideos(List<HotVideoBean> list) {
        // Mutates the adapter's own data list, then hands it back through setList to refresh the
        // view.
        List<HomeListSection> data = mHomeListAdapter.getData();
        // The header is added even for a null or empty list, followed by a placeholder row.
        data.add(new HomeListSection(true, list, "hotVideo"));
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                // Only the first hot video is added; the loop stops at index 1.
                if (i == 1) {
                    break;
                }
                HotVideoBean item = list.get(i);
                data.add(new HomeListSection(false, item, 4));
            }
        } else {
            data.add(new HomeListSection(false, "\u6682\u65e0\u76f4\u64ad", "empty"));
        }

        mHomeListAdapter.setList(data);
    }

    /**
     * 设置banner
     *
     * @param navPageBeans
     */
    private void setBanner(List<NavPageBean> navPageBeans) {
        // A null list leaves the current banner untouched; an empty list is still passed to the
        // adapter.
        if (navPageBeans == null) return;
        // Dots are 8dp wide and centred with a 12dp bottom margin; clicks go to onBannerClick.
        mBanner.setAdapter(new ImageBannerAdapter(navPageBeans))
                .setIndicator(new CircleIndicator(mContext))
                .setIndicatorGravity(IndicatorConfig.Direction.CENTER)
                .setIndicatorWidth((int) BannerUtils.dp2px(8), (int) BannerUtils.dp2px(8))
                .setIndicatorMargins(new IndicatorConfig.Margins(0, 0, BannerConfig.INDICATOR_MARGIN, (int) BannerUtils.dp2px(12)))
                .setScrollTime(5)
                .setOnBannerListener((data, position) -> onBannerClick(data, position));
        mBanner.start();
    }

    /**
     * 调用直播
     *
     * @param courseId
     * @param privateKey
     */
    private void openLiveBroadcast(String courseId, String privateKey, String token) {
        // An empty token ends the flow silently with no navigation.
        if (!TextUtils.isEmpty(token)) {
            mViewModel.getLiveBroadcastUrl(parameter.getOrgId(), courseId, privateKey, token)
                    .observe(mActivity, url -> RouterUtil.navigationVideoWebView(url, token));
        }
    }

    private void openFreeLiveRecord(String courseId, String privateKey, String token) {
        if (!TextUtils.isEmpty(token)) {
            // Same token check as openLiveBroadcast, but requests the free-record URL; privateKey
            // is empty on this path.
            mViewModel.getLiveFreeLiveRecordUrl(parameter.getOrgId(), courseId, privateKey, token)
                    .observe(mActivity, url -> RouterUtil.navigationVideoWebView(url, token));
        }
    }

    /**
     * banner点击事件
     *
     * @param data
     */
    private void onBannerClick(Object data, int position) {
        // The cast relies on ImageBannerAdapter passing NavPageBean items; the org id is
        // overwritten with the banner's own id before routing.
        NavPageBean requestBannerBean = (NavPageBean) data;
        requestBannerBean.setOrgId(requestBannerBean.getId());
        RouterUtil.bannerNavActivity(mActivity, requestBannerBean, parameter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mHomeListAdapter) {
            // Detaches the adapter from the RecyclerView when the activity is destroyed.
            mHomeListAdapter.onDetachedFromRecyclerView(mRecycleView);
        }
    }

    public void setTextViewStyles(TextView textView) {

        // The gradient spans text size times character count, a rough estimate of the text width;
        // a 40px size and 5 characters give 200px. CLAMP keeps the end colour past that point.
        LinearGradient mLinearGradient = new LinearGradient(0f, 0f,
                textView.getPaint().getTextSize() * textView.getText().toString().length(),
                0f, Color.parseColor("#FF8BCA"),
                Color.parseColor("#9088FF"), Shader.TileMode.CLAMP);
        textView.getPaint().setShader(mLinearGradient);
        textView.invalidate();
    }

    public void showJoin(String msg) {
        // Shows a confirm dialog with fixed texts; only the confirm action navigates, to the
        // enterprise join screen.
        DialogUtils.confirmCancelDialog(this, "",
                "\u60a8\u5c1a\u672a\u52a0\u5165\u8be5\u7ec4\u7ec7\uff0c\u9700\u8981\u5b8c\u5584\u8d44\u6599",
                "\u9a6c\u4e0a\u5b8c\u5584", "\u6211\u518d\u60f3\u60f3",
                () -> navigateEnterpriseJoin());
    }

    private void navigateEnterpriseJoin() {
        HashMap<String, Object> paramMap = new HashMap<>();
        // Passes "enter" = "2" to the join screen, merged into the injected parameter through
        // setMapParam.
        paramMap.put("enter", "2");
        RouterUtil.navActivity("/home/enterprise_join", parameter.setMapParam(paramMap));
    }
}
