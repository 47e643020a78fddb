/*
 * Runs the shop home screen. initData binds the activity, the chat service, a member-applied
 * reload and the location callback. loadData fetches the logo header, then either shows the
 * flagship store as empty or asks for a location, which ends in fetchHome. Each home bean rebuilds
 * the shared items list, copies store data into shopParam, applies styles to the binders and sets
 * up the footer and header. homeViewModel, shopParam, adapter and the binder fields are read but
 * never assigned here, so they must be set before loadData runs.
 */
package app.shop.cart;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.attrs.AppUtils;
import app.offline.CacheRepository;
import app.api.service.ChatServiceProvider;
import app.org.UserSession;
import app.ui.widget.DisplayUtils;
import app.ui.widget.ViewBackgroundHelper;
import app.shop.web.ShopParamHelper;
import app.shop.web.ShopParamSaver;
import app.ui.widget2.FooterView;
import app.shop.adapter.BannerAdapter;
import app.shop.adapter.HomeTopicBannerAdapter;
import shop.ui.binder.HomeBannerTopicItem;
import app.shop.home.binder.HomeBannerBinder;
import app.shop.home.binder.HomeCategoryBinder;
import app.shop.home.binder.HomeGlsProductBinder;
import app.shop.home.binder.HomeTopicBinder;
import app.shop.home.binder.HomeVipBinder;
import app.location.ImageTarget;
import app.location.LocationHelper;
import app.location.ItemHolder;
import app.shop.observer.AdviserViewModel;
import app.shop.observer.CategoryViewModel;
import app.shop.observer.HelpViewModel;
import app.shop.observer.PublicHeadFootCallback;
import app.shop.observer.ShopHomeCallback;
import app.shop.request.CacheSaverSeven;
import app.shop.request.PublicHeadFootType;
import app.shop.request.ShopHomeIndexType;
import app.shop.request.ShopRepository;
import app.nearby.shop.ShopHomeFragment;
import app.shop.sku.ShopUtils;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.database.model.CacheRecord;
import com.garrario.module_base.entity.BaseStyleBean;
import com.garrario.module_base.entity.Footer;
import com.garrario.module_base.entity.HeadFootBean;
import com.garrario.module_base.entity.Header;
import com.garrario.module_base.entity.PublicHeadFootBean;
import com.garrario.module_base.entity.ShopHomeStyleBean;
import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_base.interfaces.service.IChatService;
import com.garrario.module_shop.entity.CommonItemBean;
import com.garrario.module_shop.entity.HomeTopicProductBean;
import com.garrario.module_shop.entity.home.BinderCategoryBean;
import com.garrario.module_shop.entity.home.CategoryBean;
import com.garrario.module_shop.entity.home.HomeBannerTopicBean;
import com.garrario.module_shop.entity.home.HomeShopInfoBean;
import com.garrario.module_shop.entity.home.HomeTopicBean;
import com.garrario.module_shop.entity.home.HomeVipMemberBean;
import com.garrario.module_shop.entity.home.ShopHomeIndexBean;
import com.garrario.module_shop.entity.home.TopicDetailBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.litepal.LitePal;

public class ShopHomePresenter implements com.chad.library.adapter.base.listener.OnItemChildClickListener, com.chad.library.adapter.base.listener.OnItemClickListener, HomeVipBinder.OnVipMenuClickListener {

    public final ShopHomeFragment homeView;
    public androidx.fragment.app.FragmentActivity activity;
    public HelpViewModel homeViewModel;
    public com.chad.library.adapter.base.BaseBinderAdapter adapter;
    public LocationHelper locationHelper;
    /**
     * Cleared by loadData and by the APPLIED_MEMBER event; nothing in this class sets it to true.
     */
    public boolean needsRefresh;
    public boolean isVisible;
    /**
     * Current store and brand selection. fetchHome overwrites its fields from each response and
     * publishes it as ShopParamHelper.currentShopParam, and click handlers pass it to the screens
     * they open.
     */
    public ShopParam shopParam;
    /**
     * The same list instance is cleared and refilled on every home emission and then handed to
     * setListData2.
     */
    public final List<Object> items = new ArrayList<>();
    /**
     * Latest non-null home bean; menu filtering and the footer background read it after it is
     * assigned.
     */
    public ShopHomeIndexBean homeIndex;
    /**
     * Created on the first response that carries a footer and reused afterwards, so later loads
     * rebind the same view.
     */
    public FooterView footerView;
    public IChatService chatService;

    /**
     * fetchHome overwrites the style fields of these binders when a response has a style, so they
     * must be non-null by then; without a style they keep whatever an earlier response set.
     */
    public HomeBannerBinder bannerHolder;
    public HomeCategoryBinder categoryHolder;
    public HomeVipBinder memberHolder;
    public HomeTopicBinder themeHolder;
    public HomeGlsProductBinder headerHolder;

    public ShopHomePresenter(ShopHomeFragment fragment) {
        this.homeView = fragment;
    }

    public void initData() {
        // Drops the footer style left by an earlier page, so only a styled home response sets it
        // again.
        AppUtils.sSecondaryStyle = null;
        activity = homeView.getActivity();
        ViewModelProvider vmProvider = new ViewModelProvider(activity);
        CategoryViewModel orderViewModel = vmProvider.get(CategoryViewModel.class);
        chatService = ChatServiceProvider.getChatService();

        AdviserViewModel adviserViewModel = vmProvider.get(AdviserViewModel.class);
        // A member application triggers a full reload with rotate true, which makes refreshFlag 1.
        homeView.observeEvent("APPLIED_MEMBER", new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                needsRefresh = false;
                loadData(true);
            }
        });

        locationHelper = new LocationHelper(false);
        ShopLocationCallback callback = new ShopLocationCallback(this);
        // 已有定位结果时先回调给原有的监听
        AMapLocation lastLocation = LocationHelper.lastLocation;
        if (lastLocation != null) {
            LocationHelper.LocationCallback oldCallback = locationHelper.callback;
            if (oldCallback != null) {
                oldCallback.onLocated(lastLocation);
            }
        }
        // The presenter's callback is installed only after the cached location was replayed, so it
        // gets its first result from the requestLocation call in loadData.
        locationHelper.callback = callback;
    }

    public void loadData(boolean rotate) {
        needsRefresh = false;
        // 请求管理后台配置的LOGO
        HelpViewModel viewModel = this.homeViewModel;
        // A new LiveData per call, and each call attaches a new MallHeaderObserver to it.
        MutableLiveData<PublicHeadFootBean> logoData = new MutableLiveData<>();
        ShopRepository repository = viewModel.repository;
        Type type = new PublicHeadFootType(repository).getType();
        // Looks up the cached logo response for the current user and this request path; only the
        // first matching record is used.
        List<CacheRecord> records = LitePal.where("userid = ? and request = ?", UserSession.Holder.INSTANCE.userId, "/pd/api/cms/home/getLogoInfo")
                .find(CacheRecord.class);
        io.reactivex.Flowable cachedLogo;
        if (records != null && records.size() > 0) {
            CacheRecord record = records.get(0);
            // 缓存超过30天则删除
            if (app.util.AppUtils.getCurrentTimeMillis() - record.getTimestamp() > 2592000000L) {
                record.delete();
                cachedLogo = io.reactivex.Flowable.empty();
            } else {
                String response = record.getResponse();
                try {
                    Object cached = GsonUtils.fromJson(response, type);
                    Objects.requireNonNull(cached, "item is null");
                    cachedLogo = new io.reactivex.internal.operators.flowable.FlowableJust(cached);
                } catch (Exception e) {
                    e.printStackTrace();
                    cachedLogo = io.reactivex.Flowable.empty();
                }
            }
        } else {
            cachedLogo = io.reactivex.Flowable.empty();
        }
        // The cached value is emitted first and the network value after it. distinct compares
        // toString forms, so a network result equal to the cache is dropped and the header
        // observer is not called twice with the same data.
        io.reactivex.Flowable logoSource = io.reactivex.Flowable.concat(cachedLogo, app.util.AppUtils.applySchedulers(repository.shopApi.getPublicLogoInfo()).map(new CacheSaverSeven("/pd/api/cms/home/getLogoInfo")))
                .distinct(Object::toString);
        PublicHeadFootCallback logoCallback = new PublicHeadFootCallback(viewModel, false, logoData);
        logoSource.subscribe(logoCallback);
        viewModel.addDisposable(logoCallback);
        // Observed with the activity as lifecycle owner, so updates stop once the activity is
        // destroyed.
        logoData.observe(homeView.getActivity(), new MallHeaderObserver(this));

        homeView.refreshFlag = rotate ? 1 : 0;

        // 未指定门店和品牌时，直接显示总店
        boolean isHeader = TextUtils.isEmpty(shopParam.getStoreId()) || "0".equals(shopParam.getStoreId());
        if (isHeader && TextUtils.isEmpty(shopParam.getBrandId())) {
            homeView.showTitle(homeView.getString(R.string.shop_flagship_store_name));
            homeView.onEmpty();
            return;
        }

        // 请求定位
        if (AppUtils.hasAllPermissions(activity, com.hjq.permissions.Permission.Group.LOCATION)) {
            locationHelper.requestLocation(homeView.getActivity());
        } else {
            // 请求首页数据，传入空位置信息
            fetchHome("");
        }
    }

    public final void fetchHome(String location) {
        HelpViewModel viewModel = this.homeViewModel;
        String shopId = shopParam.getStoreId();
        String brandId = shopParam.getBrandId();
        MutableLiveData<ShopHomeIndexBean> homeData = new MutableLiveData<>();
        ShopRepository repository = viewModel.repository;
        HashMap<String, Object> params = new HashMap<>();
        params.put("brandId", brandId);
        params.put("storeId", shopId);
        // HashMap.clone makes a shallow copy, so adding location here leaves params untouched for
        // the cache key.
        HashMap<String, Object> requestParams = (HashMap<String, Object>) params.clone();
        requestParams.put("location", location);
        String host = RetrofitUrlManager.getInstance().fetchDomain("shop_broadcast").toString();
        // The cache key holds brand, store and the shop_broadcast host but not the location. One
        // cache entry therefore serves every position for the same shop, and a host change starts
        // a separate entry.
        HashMap<String, Object> cacheKey = (HashMap<String, Object>) params.clone();
        cacheKey.put("host", host);
        io.reactivex.Flowable homeSource = CacheRepository.load(GsonUtils.toJson(cacheKey), repository.shopApi.getShopHomeIndex(requestParams),
                new ShopHomeIndexType(repository).getType());
        ShopHomeCallback homeCallback = new ShopHomeCallback(viewModel, 0, viewModel.self, homeData);
        homeSource.subscribe(homeCallback);
        viewModel.addDisposable(homeCallback);

        // Registered on a fresh LiveData per call; the lambda runs for every value the home source
        // emits.
        homeData.observe(homeView.getActivity(), homeBean -> {
            if (homeBean == null) {

                // With no bean, the screen shows the empty state, the adapters' static caches are
                // cleared and the list is emptied, leaving only the brand name as subtitle.
                homeView.onEmpty();

                BannerAdapter.typeCache.clear();
                HomeTopicBannerAdapter.cache.clear();

                items.clear();
                homeView.setListData2(items);
                homeView.showSubtitle(shopParam.getBrandName());
                homeView.getView().postDelayed(() -> {
                }, 1500L);

            } else {
                // Cleared before the rebuild so a second emission, such as cache then network,
                // replaces the list instead of appending to it.
                items.clear();
                this.homeIndex = homeBean;

                String orgId = homeBean.getStoreInfo() != null ? homeBean.getStoreInfo().getOrgId() : null;
                if (!TextUtils.isEmpty(orgId)) {
                    homeView.postEvent("ORG_ID", orgId);
                }
                // 保存参数
                HomeShopInfoBean storeInfo = homeBean.getStoreInfo();
                // Store data from the response wins over whatever selection started the request,
                // so later clicks and requests use the store the server resolved.
                if (storeInfo != null) {
                    shopParam.setBrandId(storeInfo.getBrandId());
                    shopParam.setOrgId(storeInfo.getOrgId());
                    shopParam.setBrandName(storeInfo.getBrandName());
                    shopParam.setStoreId(storeInfo.getStoreId());
                    shopParam.setRootOrgId(storeInfo.getRootOrgId());
                    shopParam.setStoreName(storeInfo.getStoreName());
                }
                ShopParam param = ShopParamHelper.currentShopParam = shopParam;
                ShopParamSaver saver = new ShopParamSaver(param);
                // The save runs on the io scheduler so this main-thread observer does not wait for
                // it.
                new io.reactivex.internal.operators.observable.ObservableCreate<>(saver).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();

                if (homeBean.getStoreInfo() != null) {
                    HomeShopInfoBean shopInfoBean = homeBean.getStoreInfo();
                    homeView.showTitle(shopInfoBean.getStoreName());
                } else {
                    homeView.showTitle(homeView.getString(R.string.shop_flagship_store_name));
                }
                // 加载样式
                homeBean.getStyle();
                ShopHomeStyleBean shopHomeStyleBean = homeBean.getStyle();
                // Global styles go into AppUtils and per-section styles into the binders before
                // setListData2, so the rebuilt rows bind with the new styles.
                if (shopHomeStyleBean != null) {
                    AppUtils.sBaseStyle = shopHomeStyleBean.getOther();
                    AppUtils.sSecondaryStyle = shopHomeStyleBean.getFooter();

                    bannerHolder.style = shopHomeStyleBean.getBanner();
                    categoryHolder.categoryStyle = shopHomeStyleBean.getCategory();
                    memberHolder.style = shopHomeStyleBean.getMember();
                    categoryHolder.bannerStyle = shopHomeStyleBean.getSingle();
                    themeHolder.titleStyle = shopHomeStyleBean.getThemeTitle();
                    themeHolder.productStyle = shopHomeStyleBean.getTheme();

                    if (homeBean.getStyle().getHeader() != null) {
                        BaseStyleBean headerStyle = shopHomeStyleBean.getHeader();
                        // The header background image loads only when the background flag is set
                        // and a background value is present; the font color is applied either way.
                        if (headerStyle.isBackground() && !TextUtils.isEmpty(headerStyle.getBackground())) {
                            ViewBackgroundHelper.loadBackgroundImage(homeView.appBarLayout, headerStyle.getBackground());
                        }
                        homeView.headerHolder.titleView.setTextColor(ViewBackgroundHelper.parseColor(headerStyle.getFontColor()));
                        homeView.headerHolder.shopNameView.setTextColor(ViewBackgroundHelper.parseColor(headerStyle.getFontColor()));
                    }

                    homeView.postEvent("global_bg_action", null);
                }

                CommonItemBean binderBannerTopicBean = new HomeBannerTopicItem();
                // With no focus list, three placeholder entries with topicId "-1" (the same object
                // three times) keep the banner row in the list.
                if (homeBean.getFocus() == null || homeBean.getFocus().getHomeFocusList() == null || homeBean.getFocus().getHomeFocusList().size() <= 0) {
                    List<HomeBannerTopicBean> list = new ArrayList<>();
                    HomeBannerTopicBean placeholder = new HomeBannerTopicBean();
                    placeholder.setTopicId("-1");
                    list.add(placeholder);
                    list.add(placeholder);
                    list.add(placeholder);
                    binderBannerTopicBean.setListData(list);
                } else {
                    binderBannerTopicBean.setListData(homeBean.getFocus().getHomeFocusList());
                }
                items.add(binderBannerTopicBean);

                // 功能区
                HomeVipMemberBean data = homeBean.getFunctionArea();
                if (data != null) {
                    // Removes at most one menu, and the break after each removal keeps the loop
                    // from reading shifted indices. Example: isMember 0 with [PersonalData,
                    // ClubCard, StoreOrder] removes ClubCard. isMember 1 removes the first
                    // PersonalData, and any other value removes nothing. The response's own menu
                    // list is changed in place.
                    if(data.getMenus()!= null && data.getMenus().size()>0){
                        // 按会员状态移除一个不需要显示的菜单
                        for (int i = 0; i < data.getMenus().size(); i++){
                            if(homeIndex.isMember() == 0 && "ClubCard".equals(data.getMenus().get(i).getMenuType())){
                                data.getMenus().remove(i);
                                break;
                            }
                            if(homeIndex.isMember() == 1 && "PersonalData".equals(data.getMenus().get(i).getMenuType())){
                                data.getMenus().remove(i);
                                break;
                            }
                        }
                    }
                    items.add(data);
                }
                // 分类
                List<CategoryBean> categoryBeans = homeBean.getCategorys();
                // An empty category list is replaced by ShopUtils' default categories, so the
                // category row is always added.
                if (!ViewBackgroundHelper.isNotEmpty(homeBean.getCategorys())) {
                    categoryBeans = ShopUtils.createDefaultCategories();
                }
                BinderCategoryBean binderCategoryBean = new BinderCategoryBean();
                binderCategoryBean.setCategoryBeans(categoryBeans);
                items.add(binderCategoryBean);

                if (homeBean.getAuArea() != null && !homeBean.getAuArea().isEmpty()) {
                    // Each element of the extra area becomes its own list item, placed after the
                    // category row and before the topics.
                    this.items.addAll(homeBean.getAuArea());
                }

                List<HomeTopicBean> topics = homeBean.getTopics();
                if (topics == null) {
                    topics = new ArrayList<>();
                }
                if (!topics.isEmpty()) {
                    for (int i = 0; i < topics.size(); i++) {
                        // The index counts among topics only. Example: three topics get 0, 1 and 2
                        // even though banner, menu and category rows come before them.
                        topics.get(i).setIndex(i);
                        items.add(topics.get(i));
                    }
                }
                // The adapters' static caches are emptied before the new list is set, so no cached
                // entry from the previous data is reused.
                BannerAdapter.typeCache.clear();
                HomeTopicBannerAdapter.cache.clear();
                homeView.setListData2(items);

                LiveEventBus.get("shop_video_scroll").post(0);

                // The list is already set by now; only the footer and header work below is skipped
                // for a closing activity.
                if (activity.isDestroyed() || activity.isFinishing()) {
                    return;
                }
                // 页头页脚配置
                HeadFootBean headFootBean = homeBean.getHeaderAndFooter();
                if (headFootBean != null) {
                    Footer footer = headFootBean.getFooter();
                    if (footer != null) {
                        SPUtils spUtils = SPUtils.getInstance();
                        String footerJson = GsonUtils.toJson(headFootBean.getFooter());
                        // The footer is stored as JSON under shop_foot on every load that has one.
                        spUtils.put("shop_foot", footerJson);
                        if (footerView == null) {
                            footerView = new FooterView();
                        }
                        // Footer type 3 takes its background image from the home style's footer
                        // entry when that entry has its background flag set.
                        if(3 == headFootBean.getFooter().getFootType()){
                            if(homeIndex!= null && homeIndex.getStyle() != null && homeIndex.getStyle().getFooter() != null){
                                BaseStyleBean baseStyleBean = homeIndex.getStyle().getFooter();
                                if(baseStyleBean.isBackground()){
                                    ViewBackgroundHelper.loadBackgroundImage(footerView.rootView, baseStyleBean.getBackground());
                                }
                            }
                        }

                        footerView.rootView.setVisibility(View.VISIBLE);
                        footerView.bind(headFootBean.getFooter());
                        // The view was just made visible, so padding is 0 unless bind sets it to
                        // GONE, in which case it is 20 dp.
                        homeView.setBottomPadding(DisplayUtils.dpToPx(footerView.rootView.getVisibility() != View.GONE ? 0.0F : 20.0F));
                        // set, not added: the reused view already stands in the list after the first load
                        adapter.setFooterView(footerView.rootView);
                    } else {
                        //无页脚，设置默认的底部边距
                        homeView.setBottomPadding(DisplayUtils.dpToPx(20.0F));
                    }
                    Header mHeader = headFootBean.getHeader();
                    if (mHeader != null) {
                        // 保存 头部信息
                        SPUtils.getInstance().put("isTitleLogo", mHeader.getHeadType());
                        SPUtils.getInstance().put("isTitleLogoPath", mHeader.getPicturePath());
                        SPUtils.getInstance().put("text_title", mHeader.getHeadContent());
                        // Type 3 shows the head content as subtitle. Other types load the picture
                        // into the header icon through ImageTarget together with the content, and
                        // load nothing when the path is empty.
                        if (3 == mHeader.getHeadType()) {
                            homeView.showSubtitle(mHeader.getHeadContent());
                        } else {
                            String picturePath = mHeader.getPicturePath();
                            String headContent = mHeader.getHeadContent();
                            ItemHolder titleHolder = homeView.headerHolder;
                            if (!TextUtils.isEmpty(picturePath)) {
                                com.bumptech.glide.RequestBuilder<Drawable> request = com.bumptech.glide.Glide.with(titleHolder.iconView).load(picturePath);
                                request.into(new ImageTarget(titleHolder, titleHolder.iconView, headContent));
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onMemberMenuClick(HomeVipMemberBean.VipMenu menu) {
        if ("PersonalData".equals(menu.getMenuType())) {
            // 个人资料
            AppUtils.openShopCard(shopParam, 3);
        } else if ("DeliveryAddress".equals(menu.getMenuType())) {
            // 收货地址
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/shop/address_manage")
                    .withString("parameter", "-1")
                    .navigation();
        } else if ("StoreOrder".equals(menu.getMenuType())) {
            // 店铺订单
            HashMap<String, Object> params = new HashMap<>();
            // The map parameter is set on the shared shopParam, so it stays there for later
            // navigations that use it.
            params.put("type", -1);
            shopParam.setMapParam(params);
            AppUtils.navigateWithParam("/shop/order_my", shopParam);
        } else if ("StoreGuide".equals(menu.getMenuType())) {
            // 专属顾问
            ChatServiceProvider.getChatService().startChat(activity,
                    shopParam.getShopPrivateDomain(),
                    shopParam.getBrandId(),
                    shopParam.getStoreId(),
                    shopParam.getStoreName());
        } else if ("ClubCard".equals(menu.getMenuType())) {

            // 高级会员卡
            AppUtils.openShopCard(shopParam, 2);
        } else {
            ToastUtils.showShort("敬请期待");
        }
    }

    /**
     * 商品和商品主题
     */
    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The item is read from the adapter's data at the clicked position. A product opens its
        // details and a topic opens its detail page.
        Object o = adapter.getData().get(position);
        if (o instanceof HomeTopicProductBean) {
            // 商品
            HomeTopicProductBean bean = (HomeTopicProductBean) o;
            AppUtils.navigateWithShopParam("/shop/details", shopParam.setId(bean.getProductId()));
        }
        // 商品主题
        if (o instanceof HomeTopicBean) {
            HomeTopicBean topic = (HomeTopicBean) o;
            // Topics without an id, such as the placeholder-free topic rows the server sends
            // empty, are ignored.
            if (TextUtils.isEmpty(topic.getId())) {
                return;
            }
            TopicDetailBean bean = ShopUtils.toTopicDetail(topic);
            AppUtils.openTopic("/shop/topicDetail", shopParam, bean, bean.getId());
        }
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        view.getId();
    }
}
