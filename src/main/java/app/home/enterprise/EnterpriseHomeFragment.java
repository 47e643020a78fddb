package app.home.enterprise;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.pribevel.yunzhiniao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_base.entity.home.NewsListCombineBean;
import com.garrario.module_base.entity.home.OrgTopicBean;
import com.garrario.module_news.entity.FashionCombineBean;
import com.youth.banner.Banner;

import java.util.ArrayList;

import app.attrs.AppUtils;
import app.base.BaseMvvmFragment;
import app.enterprise.join.HomePresenter;
import app.enterprise.join.NoOpCallback;
import app.enterprise.join.NoticeClickListener;
import app.enterprise.join.RefreshAfterShieldObserver;
import app.enterprise.join.RefreshObserver;
import app.enterprise.join.StringChangeObserver;
import app.home.list.KingMenuAdapter;
import app.home.list.TopBannerAdapter;
import app.home.news.NewsSectionBinder;
import app.home.placeholder.HomePlaceholder;
import app.home.section.FashionCombineBinder;
import app.home.section.NestedListBinder;
import app.home.section.SectionData;
import app.home.section.TopicItemBinder;
import app.home.vm.HomeKeywordViewModel;

/**
 * Tab 1 of the home screen: the organisation's home. A header (public logo or title, the org's
 * own logo or title, a menu button) over a collapsing part with the top banner, the notice, three
 * fixed menus and the king-kong menus, then a list of sections (brand show, news, activities,
 * fashion). HomePresenter loads the page and fills the views; this fragment builds them and hands
 * them to it. HomeController sets orgParam before the fragment is added.
 */
public class EnterpriseHomeFragment extends BaseMvvmFragment<HomeKeywordViewModel> implements View.OnClickListener {

    public OrgParam orgParam;
    public HomePresenter presenter;
    /**
     * Set by HomePresenter.loadHomeData: 0 for the first load, 1 for a refresh.
     */
    public int loadMode;
    /**
     * Dark status-bar text; the public header's font colour decides it.
     */
    public boolean darkFont = true;

    public View contentLayout;
    public View headerLayout;
    public View menuLayout;
    public ImageView mainTitleImage;
    public TextView publicTitle;
    public ImageView menuIcon;
    public ImageView headerLogo;
    public TextView headerTitle;

    public SmartRefreshLayout refreshLayout2;
    public AppBarLayout appBar;
    public Banner topBanner;
    public View noticeLayout;
    public TextView richTitle;
    public TextView richContent;
    public View rankOneLayout;
    public ImageView rankOneImage;
    public TextView rankOneText;
    public View rankTwoLayout;
    public ImageView rankTwoImage;
    public TextView rankTwoText;
    public View rankThreeLayout;
    public ImageView rankThreeImage;
    public TextView rankThreeText;
    public View kingKongLayout;
    public RecyclerView recyclerView2;

    @Override
    public int getLayoutResId() {
        return R.layout.home_fragment_enterprise_home;
    }

    /**
     * Runs from initEvents once the view model exists, before initViewsAfterCreate.
     */
    @Override
    public void onInitialized() {
        HomePresenter presenter = new HomePresenter(this);
        this.presenter = presenter;
        presenter.homeViewModel = viewModel;
        presenter.orgParam = orgParam;
        presenter.lifecycleOwner = this;
        presenter.viewModelOwner = getActivity();
        presenter.communitySection = new HomePlaceholder();
        // A joined org reloads the page; so does content the user blocked.
        observeEvent("home_refresh_data", new RefreshObserver(presenter));
        observeEvent("REFRESH_FOR_BLOCK_CONTENT", new RefreshAfterShieldObserver(presenter));
        observeEvent("ORG_ID", new StringChangeObserver(presenter));
    }

    @Override
    public void setupTitleBar() {
        ImmersionBar.setTitleBar(this, findViewCompat(R.id.layout_header));
    }

    @Override
    public void initViewsAfterCreate(Bundle savedInstanceState) {
        super.initViewsAfterCreate(savedInstanceState);
        HomePresenter presenter = this.presenter;
        contentLayout = findViewCompat(R.id.layout_content);
        headerLayout = findViewCompat(R.id.layout_header);
        menuLayout = findViewCompat(R.id.layout_menu);
        mainTitleImage = (ImageView) findViewCompat(R.id.iv_public_logo);
        publicTitle = (TextView) findViewCompat(R.id.tv_public_title);
        menuIcon = (ImageView) findViewCompat(R.id.iv_menu);
        headerLogo = (ImageView) findViewCompat(R.id.iv_header_logo);
        headerTitle = (TextView) findViewCompat(R.id.tv_header_title);
        menuIcon.setOnClickListener(this);
        menuLayout.setOnClickListener(this);

        refreshLayout2 = (SmartRefreshLayout) findViewCompat(R.id.refreshLayout);
        refreshLayout2.setEnableLoadMore(false);
        refreshLayout2.setOnRefreshListener(layout -> presenter.loadHomeData(true));
        appBar = (AppBarLayout) findViewCompat(R.id.appbar);

        // 顶部轮播
        topBanner = (Banner) findViewCompat(R.id.top_banner);
        TopBannerAdapter bannerAdapter = new TopBannerAdapter(new ArrayList<>());
        bannerAdapter.listener = new NoOpCallback(presenter);
        presenter.eventRouter = bannerAdapter;
        topBanner.setAdapter(bannerAdapter);

        // 通知
        noticeLayout = findViewCompat(R.id.layout_notice);
        richTitle = (TextView) findViewCompat(R.id.tv_notice_title);
        richContent = (TextView) findViewCompat(R.id.tv_notice_content);
        noticeLayout.setOnClickListener(new NoticeClickListener(presenter));

        // 三个固定菜单
        rankOneLayout = findViewCompat(R.id.layout_rank_one);
        rankOneImage = (ImageView) findViewCompat(R.id.iv_rank_one);
        rankOneText = (TextView) findViewCompat(R.id.tv_rank_one);
        rankTwoLayout = findViewCompat(R.id.layout_rank_two);
        rankTwoImage = (ImageView) findViewCompat(R.id.iv_rank_two);
        rankTwoText = (TextView) findViewCompat(R.id.tv_rank_two);
        rankThreeLayout = findViewCompat(R.id.layout_rank_three);
        rankThreeImage = (ImageView) findViewCompat(R.id.iv_rank_three);
        rankThreeText = (TextView) findViewCompat(R.id.tv_rank_three);
        rankOneLayout.setOnClickListener(this);
        rankTwoLayout.setOnClickListener(this);
        rankThreeLayout.setOnClickListener(this);

        // 金刚区
        kingKongLayout = findViewCompat(R.id.layout_king_kong);
        RecyclerView kingRecycler = (RecyclerView) findViewCompat(R.id.recycler_king_kong);
        kingRecycler.setLayoutManager(new GridLayoutManager(mContext, 5));
        KingMenuAdapter kingMenuAdapter = new KingMenuAdapter();
        presenter.kingView = kingMenuAdapter;
        kingRecycler.setAdapter(kingMenuAdapter);

        // 版块列表：品牌秀、新闻、活动、最潮组合
        recyclerView2 = (RecyclerView) findViewCompat(R.id.recycler_sections);
        recyclerView2.setLayoutManager(new LinearLayoutManager(mContext));
        BaseBinderAdapter headerAdapter = new BaseBinderAdapter();
        presenter.headerAdapter = headerAdapter;
        TopicItemBinder brandHolder = new TopicItemBinder();
        NewsSectionBinder newsHolder = new NewsSectionBinder();
        NestedListBinder activityHolder = new NestedListBinder();
        FashionCombineBinder noveltyHolder = new FashionCombineBinder();
        presenter.brandHolder = brandHolder;
        presenter.newsHolder = newsHolder;
        presenter.activityHolder = activityHolder;
        presenter.noveltyHolder = noveltyHolder;
        headerAdapter.addItemBinder(OrgTopicBean.class, brandHolder);
        headerAdapter.addItemBinder(NewsListCombineBean.class, newsHolder);
        headerAdapter.addItemBinder(SectionData.class, activityHolder);
        headerAdapter.addItemBinder(FashionCombineBean.class, noveltyHolder);
        // The sections' own rows report their clicks to the presenter.
        presenter.bottomSection = newsHolder.newsBinder;
        newsHolder.newsBinder.listener = presenter;
        presenter.newsSection = newsHolder.moreBinder;
        newsHolder.moreBinder.moreListener = presenter;
        activityHolder.moreBinder.moreListener = presenter;
        noveltyHolder.moreBinder.moreListener = presenter;
        presenter.bannerSection = newsHolder.stringBinder;
        presenter.activitySection = activityHolder.topicBinder;
        activityHolder.topicBinder.itemClickListener = presenter;
        presenter.noticeSection = noveltyHolder.noveltyProvider;
        noveltyHolder.noveltyProvider.listener = presenter;
        presenter.newsGridProvider = noveltyHolder.gridImgProvider;
        presenter.topicSection = noveltyHolder.singleImgProvider;
        presenter.noveltySection = noveltyHolder.richTextProvider;
        recyclerView2.setAdapter(headerAdapter);
    }

    @Override
    public void lazyLoad() {
        presenter.loadHomeData(false);
    }

    @Override
    public void reloadData() {
        presenter.loadHomeData(false);
    }

    /**
     * true shows the public logo, false the public title text.
     */
    public void updateTitleVisibility(boolean showImage) {
        mainTitleImage.setVisibility(showImage ? View.VISIBLE : View.GONE);
        publicTitle.setVisibility(showImage ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        ImmersionBar.with(this).statusBarDarkFont(darkFont).navigationBarColor(cn.rongcloud.im.R.color.windowBackground).init();
        // Points the shared user manager back at this fragment's org, as AppHomeListFragment does.
        UserNManager.getUserNManager().setOrgId(orgParam.getOrgId());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            com.shuyu.gsyvideoplayer.GSYVideoManager.onPause();
        }
    }

    /**
     * The menu opens the enterprise search. A fixed menu acts like a king-kong menu: its tag holds
     * the menu type (set once the home data is bound), and it opens only for a certified org.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_menu || id == R.id.layout_menu) {
            AppUtils.openEnterpriseSearch();
        } else if (id == R.id.layout_rank_one || id == R.id.layout_rank_two || id == R.id.layout_rank_three) {
            Object menuType = v.getTag();
            if (menuType != null && presenter.checkCertification()) {
                TextView nameView = id == R.id.layout_rank_one ? rankOneText
                        : id == R.id.layout_rank_two ? rankTwoText : rankThreeText;
                presenter.handleMenuClick((Integer) menuType, nameView.getText().toString(), "");
            }
        }
    }
}
