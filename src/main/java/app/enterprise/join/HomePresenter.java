/*
 * Presents an organization's home screen: it loads header, footer and home data into the fragment
 * and turns taps on news, banners, "more" links, novelties and menu icons into navigation.
 * loadHomeData builds two RxJava streams that each emit a locally cached response first and then a
 * network response, pushes them into fresh LiveData, and hands the results to observer classes
 * that receive this presenter. The click callbacks and openNoticeList pass an integer menu type to
 * handleMenuClick, which dispatches on it and reads or writes the shared orgParam. orgParam,
 * homeViewModel and lifecycleOwner are public fields that must be set before loading or
 * navigating.
 */
package app.enterprise.join;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import cn.rongcloud.im.R;

import com.blankj.utilcode.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.database.model.CacheRecord;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.entity.home.EnterpriseHomeBean;
import com.garrario.module_base.entity.home.HorizontalKingListBean;
import com.garrario.module_base.entity.home.MoreItemBean;
import com.garrario.module_base.entity.home.NewsListBean;
import com.garrario.module_base.entity.home.NoticeInfoBean;
import com.garrario.module_base.entity.main.NoveltyListBean;
import com.garrario.module_home.entity.HomeBannerTopicBean;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.litepal.LitePal;

import app.attrs.AppUtils;
import app.home.section.MoreItemBinder;
import app.offline.CacheRepository;
import app.config.AppConfig;
import app.api.service.HomePreLoadingServiceProvider;
import app.share.ui.ShareData;
import app.share.ui.ShareSession;
import app.core.base.store.UserManager;
import app.shop.web.CommonUtils;
import app.shop.web.ShopParamHelper;
import app.home.placeholder.HomePlaceholder;
import app.home.list.TopBannerAdapter;
import app.home.section.EmptyTextBinder;
import app.home.section.FashionCombineBinder;
import app.home.section.NestedListBinder;
import app.circle.list.NoveltyAdapter;
import app.home.section.TopicBannerBinder;
import app.home.section.TopicItemBinder;
import app.home.news.NewsItemBinder;
import app.home.news.NewsSectionBinder;
import app.home.repository.ApiCacheMapper;
import app.home.repository.CacheUpdateMapper;
import app.home.repository.EnterpriseHomeType;
import app.home.repository.OrgHomeRepository;
import app.home.repository.PublicHeadFootType;
import app.home.list.KingMenuAdapter;
import app.modules.home.ui.CertificationApplyAction;
import app.home.enterprise.EnterpriseHomeFragment;
import app.home.vm.EnterpriseHomeCallback;
import app.home.vm.PublicHeadFootCallback;
import app.home.vm.HomeKeywordViewModel;
import news.list.provider.NewsGridProvider;
import news.list.provider.NewsRichTextProvider;
import news.list.provider.NewsSingleImgProvider;

/**
 * Implements four click-listener interfaces so the section binders and adapters can report taps
 * directly to this presenter.
 */
public class HomePresenter implements TopicBannerBinder.OnBannerItemClickListener, NewsItemBinder.OnNewsClickListener, MoreItemBinder.OnMoreClickListener, NoveltyAdapter.ClickListener {
    public final EnterpriseHomeFragment binding;
    public EnterpriseHomeBean enterpriseHome;
    public HomeKeywordViewModel homeViewModel;
    public OrgParam orgParam;
    public LifecycleOwner lifecycleOwner;
    /**
     * True until the first loadHomeData call, and that first call always uses load mode 0 even
     * when a refresh is requested.
     */
    public boolean firstLoad = true;
    public NewsItemBinder bottomSection;
    public boolean checking;
    public boolean certifying;
    public TopicItemBinder brandHolder;
    public KingMenuAdapter kingView;
    /**
     * Used by handleMenuClick to look up the toast text when menu type 115 has no private domain.
     */
    public androidx.fragment.app.FragmentActivity viewModelOwner;
    public List<NoticeInfoBean.ListBean> noticeList;
    public TopBannerAdapter eventRouter;
    public HomePlaceholder communitySection;
    public com.chad.library.adapter.base.BaseBinderAdapter headerAdapter;
    public NewsGridProvider newsGridProvider;
    public MoreItemBinder newsSection;
    public NewsSingleImgProvider topicSection;
    public TopicBannerBinder activitySection;
    public NewsRichTextProvider noveltySection;
    public NestedListBinder activityHolder;
    public EmptyTextBinder bannerSection;
    public NewsSectionBinder newsHolder;
    public FashionCombineBinder noveltyHolder;
    public NoveltyAdapter noticeSection;
    /**
     * Created on the first share (menu type 118) and reused for later shares.
     */
    public ShareSession shareHelper;

    public HomePresenter(EnterpriseHomeFragment binding) {
        this.binding = binding;
    }

    @Override
    public void onNewsClick(NewsListBean newsListBean) {
        // The detail title comes from the string stored under KEY_NEWS in SharedPreferences, or
        // empty if none is stored. Menu type 99 opens the news detail route with this item's ID.
        handleMenuClick(99,
                com.blankj.utilcode.util.SPUtils.getInstance().getString("KEY_NEWS", ""), newsListBean.getId());
    }

    @Override
    public void onBannerClick(HomeBannerTopicBean bean) {
        // A banner without a topic ID has nothing to open, so the tap is dropped.
        if (TextUtils.isEmpty(bean.getTopicId())) {
            return;
        }
        handleMenuClick(98, com.blankj.utilcode.util.SPUtils.getInstance().getString("KEY_ACTIVITY", ""), bean.getTopicId());
    }

    @Override
    public void onMoreClick(MoreItemBean moreItemBean) {
        String bannerTag = moreItemBean.getTag();
        // The tag must not be null, because a Java switch on a null String throws
        // NullPointerException. Tags other than the three listed do nothing.
        switch (bannerTag) {
            case "news":
                handleMenuClick(101, moreItemBean.getTitle(), "");
                break;
            case "activity":
                handleMenuClick(112, moreItemBean.getTitle(), "");
                break;
            case "interFlow":
                handleMenuClick(113, moreItemBean.getTitle(), "");
                break;
        }
    }

    @Override
    public void onNoveltyClick(NoveltyListBean noveltyListBean) {
        // Menu type 100 opens the novelty detail, titled with the string stored under
        // KEY_FASHION_SHARE.
        handleMenuClick(100, com.blankj.utilcode.util.SPUtils.getInstance().getString("KEY_FASHION_SHARE", ""), noveltyListBean.getNoveltyId());
    }

    public final void observeOrgInfo(OrgParam orgParam) {
        // The org info request is bound to lifecycleOwner, so lifecycleOwner must already be set.
        // The result goes to JoinResultObserver2 together with the same orgParam.
        HomePreLoadingServiceProvider.getHomePreLoadingService().loadOrgInfo(orgParam.getPrivateDomain(),
                orgParam.getOrgId()).observe(lifecycleOwner, new JoinResultObserver2(this, orgParam));
    }

    public void openNoticeList() {
        // Menu type 102 opens the notice list, and that case reads neither the name nor the extra
        // parameter.
        handleMenuClick(102, "", "");
    }


    public final boolean hasIndexOrg() {
        // Guards both reads of getIndexOrgInfo in this class. It stays false until home data has
        // been stored in enterpriseHome.
        return enterpriseHome != null && enterpriseHome.getIndexOrgInfo() != null;
    }

    public void loadHomeData(boolean refresh) {
        // 页头页脚：先取本地缓存，再请求接口
        HomeKeywordViewModel viewModel = this.homeViewModel;
        // A new LiveData is made on every call, and a new observer is registered on it below, so
        // each load has its own subscription chain.
        MutableLiveData headFootData = new MutableLiveData<>();
        OrgHomeRepository repository = viewModel.repository;
        Type type = new PublicHeadFootType(repository).getType();
        // Looks up a cached logo response in the LitePal CacheRecord table by user ID and request
        // path; only the first match is used.
        List list = LitePal.where("userid = ? and request = ?", UserManager.Holder.INSTANCE.userId, "/pd/api/cms/home/getLogoInfo")
                .find(CacheRecord.class);
        // Stays empty when there is no usable cache, so the concat below then emits only the
        // network result.
        io.reactivex.Flowable cachedLogo = io.reactivex.Flowable.empty();
        if (list != null && list.size() > 0) {
            CacheRecord record = (CacheRecord) list.get(0);
            // 缓存超过30天则删除
            if (app.util.AppUtils.getCurrentTimeMillis() - record.getTimestamp() > 2592000000L) {
                // The limit is 2592000000 ms, which is 30 × 24 × 3600 × 1000. A record older than
                // that is deleted and nothing is emitted from cache.
                record.delete();
            } else {
                String response = record.getResponse();
                try {
                    // A parse failure is only logged and leaves cachedLogo empty, so the network
                    // response still loads.
                    Object item = com.blankj.utilcode.util.GsonUtils.fromJson(response, type);
                    Objects.requireNonNull(item, "item is null");
                    cachedLogo = new io.reactivex.internal.operators.flowable.FlowableJust(item);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Emits the cache first, then the network result. The network result passes through
        // CacheUpdateMapper with the same request path that the cache lookup used.
        io.reactivex.Flowable logoFlowable = io.reactivex.Flowable.concat(cachedLogo, app.util.AppUtils.applySchedulers(repository.homeApi.getPublicLogoInfo()).map(new CacheUpdateMapper("/pd/api/cms/home/getLogoInfo")));
        io.reactivex.functions.Function responseMapper = (io.reactivex.functions.Function<BaseResponse, String>) BaseResponse::toString;
        // distinct compares items by their toString text, so a network response identical to the
        // cached one is dropped and the UI is not updated twice with the same data. The cast
        // assumes every item is a BaseResponse.
        io.reactivex.Flowable mappedLogo = logoFlowable.distinct(responseMapper);
        PublicHeadFootCallback headFootSubscriber = new PublicHeadFootCallback(viewModel, false, headFootData);
        mappedLogo.subscribe(headFootSubscriber);
        viewModel.addSubscribe(headFootSubscriber);
        // PublicHeadFootCallback was given headFootData, and PublicHeadFootObserver applies each
        // value that reaches it.
        headFootData.observe(lifecycleOwner, new PublicHeadFootObserver(this));
        // Example: a first call with refresh=true gives loadMode 0. A later call with refresh=true
        // gives 1, and one with refresh=false gives 0.
        if (firstLoad) {
            binding.loadMode = 0;
            firstLoad = false;
        } else {
            binding.loadMode = refresh ? 1 : 0;
        }
        // 首页数据
        HomeKeywordViewModel homeDataViewModel = this.homeViewModel;
        String privateDomain = orgParam.getPrivateDomain();
        String orgId = orgParam.getOrgId();
        MutableLiveData orgHomeDataLiveData = new MutableLiveData<>();
        // Without a private domain no home request is made, and orgHomeDataLiveData below never
        // receives a value.
        if (!TextUtils.isEmpty(privateDomain)) {
            OrgHomeRepository homeRepository = homeDataViewModel.repository;
            androidx.collection.SimpleArrayMap params = new androidx.collection.ArrayMap<>(3);
            params.put("deviceType", "1");
            params.put("orgId", orgId);
            // The body carries deviceType "1" and the org ID. The cache key is the full URL
            // followed by the org ID, so each org under one domain gets its own cache entry.
            String url = app.util.AppUtils.appendTwoStrings(privateDomain, "/yzn/api/v2/org/index/indexPageData");
            String cacheKey = app.util.AppUtils.appendTwoStrings(url, orgId);
            // Same cache-then-network pattern as the logo stream: CacheRepository reads the cache,
            // and ApiCacheMapper stores the new response under the same key.
            io.reactivex.Flowable homeFlowable = io.reactivex.Flowable.concat(CacheRepository.readCache(cacheKey, new EnterpriseHomeType(homeRepository).getType()),
                    app.util.AppUtils.applySchedulers(homeRepository.homeApi.getEnterpriseHome(url, homeRepository.buildJsonBody(com.blankj.utilcode.util.GsonUtils.toJson(params)))).map(new ApiCacheMapper(cacheKey))).distinct(responseMapper);
            EnterpriseHomeCallback homeDataSubscriber = new EnterpriseHomeCallback(homeDataViewModel, 0, homeDataViewModel.self, orgHomeDataLiveData);
            homeFlowable.subscribe(homeDataSubscriber);
            homeDataViewModel.addSubscribe(homeDataSubscriber);
        }
        orgHomeDataLiveData.observe(lifecycleOwner, new EnterpriseHomeObserver(this, refresh));
    }

    /**
     * Fills three fixed icon slots in list order, and each slot layout's tag holds the item's menu
     * type as an Integer. A null list leaves the slots untouched. Index 0 goes to slot one, index
     * 1 to slot two and every later index to slot three, so with four items slot three ends up
     * showing the fourth.
     */
    public final void bindKingMenus(List<HorizontalKingListBean> kingListBeanList) {
        if (kingListBeanList == null) {
            return;
        }
        int count = kingListBeanList.size();
        for (int i = 0; i < count; i++) {
            HorizontalKingListBean kingListBean = kingListBeanList.get(i);
            int menuType = kingListBean.getMenuType();
            String picPath = kingListBean.getIcon();
            String name = kingListBean.getName();
            if (0 == i) {
                AppUtils.loadImageWithPlaceholder(binding.getContext(),
                        binding.rankOneImage,
                        picPath, R.mipmap.bg_default_new_origin);
                binding.rankOneLayout.setTag(Integer.valueOf(menuType));
                binding.rankOneText.setText(name);
                binding.rankOneText.setVisibility(View.VISIBLE);
            } else if (1 == i) {
                AppUtils.loadImageWithPlaceholder(binding.getContext(),
                        binding.rankTwoImage,
                        picPath, R.mipmap.bg_default_new_origin);
                binding.rankTwoLayout.setTag(Integer.valueOf(menuType));
                binding.rankTwoText.setText(name);
                binding.rankTwoText.setVisibility(View.VISIBLE);
            } else {
                AppUtils.loadImageWithPlaceholder(binding.getContext(),
                        binding.rankThreeImage,
                        picPath, R.mipmap.bg_default_new_origin);
                binding.rankThreeLayout.setTag(Integer.valueOf(menuType));
                binding.rankThreeText.setText(name);
                binding.rankThreeText.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Returns true only when index org info exists and its certification status is neither 0 nor
     * 2. Status 0 shows a dialog whose apply button runs CertificationApplyAction, and status 2
     * shows a one-button notice; both return false. With no index org info it returns false and
     * shows no dialog.
     */
    public final boolean checkCertification() {
        if (!hasIndexOrg()) {
            return false;
        }
        EnterpriseHomeBean.IndexOrgInfoBean orgInfoBean = enterpriseHome.getIndexOrgInfo();
        if (orgInfoBean.getCertificationStatus() == 0) {
            CommonUtils.showTwoButtonDialog(binding.getContext(), com.xuexiang.xui.utils.ResUtils.getString(R.string.warm_tips),
                    com.xuexiang.xui.utils.ResUtils.getString(com.pribevel.yunzhiniao.R.string.home_org_need_certification),
                    com.xuexiang.xui.utils.ResUtils.getString(com.pribevel.yunzhiniao.R.string.home_apply),
                    com.xuexiang.xui.utils.ResUtils.getString(com.pribevel.yunzhiniao.R.string.home_need_think), CertificationApplyAction.INSTANCE);
            return false;
        } else if (2 == orgInfoBean.getCertificationStatus()) {
            CommonUtils.showTwoButtonDialog(binding.getContext(), com.xuexiang.xui.utils.ResUtils.getString(R.string.warm_tips),
                    com.xuexiang.xui.utils.ResUtils.getString(com.pribevel.yunzhiniao.R.string.home_org_in_check), "",
                    com.xuexiang.xui.utils.ResUtils.getString(com.pribevel.yunzhiniao.R.string.home_sure), null);
            return false;
        }
        return true;
    }

    /**
     * @param menuType 跳转标识
     */
    public final void handleMenuClick(int menuType, String menuName, String otherParams) {
        OrgParam orgParam = this.orgParam;
        switch (menuType) {
            case 98:
                orgParam.setTitle(menuName);
                orgParam.setId(otherParams);
                AppUtils.openActDetail(orgParam, "0");
                break;
            case 99:
                AppUtils.navigateWithTitle("/publishnews/details",
                        otherParams, orgParam.getPrivateDomain(), orgParam.getOrgId(), menuName);
                break;
            case 100:
                AppUtils.openNoveltyDetailWithTitle(otherParams, "0", orgParam.getPrivateDomain(),
                        menuName);
                break;
            case 112:
                orgParam.setTitle(menuName);
                AppUtils.navigateWithParam("/publish/act_list", orgParam);
                break;
            case 113:
                orgParam.setTitle(menuName);
                AppUtils.navigateWithParam("/publish/novelty_list", orgParam);
                break;
            case 111:
                // Replaces any map that an earlier 110 or 111 call set on orgParam.
                HashMap<String, Object> paramsMap3 = new HashMap<>();
                paramsMap3.put("title", menuName);
                orgParam.setMapParam(paramsMap3);
                AppUtils.navigateWithParam("/home/UnderOrg", orgParam);
                break;
            case 110:
                HashMap<String, Object> paramsMap2 = new HashMap<>();
                paramsMap2.put("menuType", String.valueOf(menuType));
                paramsMap2.put("title", menuName);
                orgParam.setMapParam(paramsMap2);
                AppUtils.navigateWithParam("/home/org_introduction", orgParam);
                break;
            case 116:
                observeOrgInfo(orgParam);
                break;
            case 103:
                AppUtils.openNoticeDetail(otherParams, orgParam.getPrivateDomain());
                break;
            case 102:
                AppUtils.navigateWithParam("/publish/notice_list", orgParam);
                break;
            case 101:
                orgParam.setTitle(menuName);
                AppUtils.navigateWithParam("/publish/news_type_list", orgParam);
                break;
            case 114:
                LiveEventBus.get("EVENT_GO_TO_SHOP").post("");
                break;
            case 118:
                // Sharing needs index org info; without it the tap is ignored.
                if (hasIndexOrg()) {
                    EnterpriseHomeBean.IndexOrgInfoBean indexInfo = enterpriseHome.getIndexOrgInfo();
                    if (shareHelper == null) {
                        shareHelper = new ShareSession(binding.getActivity());
                    }
                    ShareData shareData = new ShareData(ShareData.ShareType.TYPE_WECHAT);
                    shareData.linkType = "22";
                    shareData.appId = AppConfig.resolveBaseUrl();
                    shareData.refId = shareData.orgId = indexInfo.getOrgId();
                    shareData.orgName = indexInfo.getCommunityName();
                    shareData.brandId = ShopParamHelper.loadShopParam().getBrandId();
                    shareData.style = 1;
                    shareData.refId = indexInfo.getOrgId();
                    shareData.title = indexInfo.getCommunityName();
                    shareData.imageUrl = indexInfo.getCommunityIcon();
                    shareData.description = com.xuexiang.xui.utils.ResUtils.getString(R.string.invite_download_yzn_app);
                    shareData.validate();
                    shareHelper.shareData = shareData;
                    shareHelper.share();
                }
                break;
            case 115:
                // The live list requires a private domain. Without one, a toast is shown and the
                // method returns before navigating.
                if (TextUtils.isEmpty(orgParam.getPrivateDomain())) {
                    ToastUtils.showShort(viewModelOwner.getString(R.string.live_private_url_empty));
                    return;
                }
                AppUtils.navigateWithParam("/live/main_list", orgParam);
                break;
        }
    }

}
