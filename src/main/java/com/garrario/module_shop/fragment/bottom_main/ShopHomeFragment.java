/*
 * Builds a store's home page as one list of mixed rows in a two-column staggered grid: a banner, a
 * guide title, a category block, topic rows and a footer. lazyLoad first fills listData with
 * generated placeholder rows. It then requests the store index, the title, an entry report
 * carrying the user's location, the consultant lookup, the membership status and a preload.
 * dealData replaces rows by fixed position, inserts the topics after the category row and keeps
 * the footer last. Categories run in one of two modes: system categories fetched through
 * sortViewModel, or store categories built from the index response. isSystemCategory decides how
 * category clicks and tab changes are handled. Store and brand ids, isMemberTag and the shared
 * ShopParam from ShopParameterUtil carry state between the requests, menu actions and navigation.
 */
package com.garrario.module_shop.fragment.bottom_main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.garrario.module_base.base.BaseListBinderFragment;
import com.garrario.module_base.base.PublishFileViewModel;
import com.garrario.module_base.config.URL;
import com.garrario.module_base.constant.Constants;
import com.garrario.module_base.entity.NavPageBean;
import com.garrario.module_base.entity.SearchItemBean;
import com.garrario.module_base.entity.SharePageBean;
import com.garrario.module_base.entity.ShopFootBean;
import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_base.entity.chat.UserInfoConsultant;
import com.garrario.module_base.entity.home.EnterpriseSearchParam;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_base.interfaces.service.IChatService;
import com.garrario.module_base.interfaces.service.ShopPreloader;
import com.garrario.module_base.interfaces.service.ChatServiceProvider;
import com.garrario.module_base.interfaces.service.OrgApplyService;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.util.ShowLog;
import com.garrario.module_base.util.bussiness.ShopParameterUtil;
import com.garrario.module_base.util.pure.DataUtil;
import com.garrario.module_base.view.AppBarStateChangeListener;
import com.garrario.module_base.view.dialog.ConfirmCancelDialog;
import com.garrario.module_base.view.dialog.DialogUtils;
import com.garrario.module_base.view.popmenu.MenuTextPopup;
import com.garrario.module_base.view.widget.BasePopupWindow;
import com.garrario.module_shop.R;
import com.garrario.module_shop.adapter.binder.ViewTypeEnum;
import com.garrario.module_shop.adapter.binder.home.BannerBinder;
import com.garrario.module_shop.adapter.binder.home.CategoryBinder;
import com.garrario.module_shop.adapter.binder.home.ShopFootBinder;
import com.garrario.module_shop.adapter.binder.home.ShopGuideTitleBinder;
import com.garrario.module_shop.adapter.binder.home.TopicBinder;
import com.garrario.module_shop.entity.HomeProductBean;
import com.garrario.module_shop.entity.ProductDetailBean;
import com.garrario.module_shop.entity.ShopShareBean;
import com.garrario.module_shop.entity.home.HomeBannerTopicBean;
import com.garrario.module_shop.entity.home.HomeCatProBean;
import com.garrario.module_shop.entity.home.HomeIndexBean;
import com.garrario.module_shop.entity.home.HomeShopInfoBean;
import com.garrario.module_shop.entity.home.ShopGuideTitleBean;
import com.garrario.module_shop.entity.home.ShopTitleBean;
import com.garrario.module_shop.entity.home.TopicBean;
import com.garrario.module_shop.entity.param.SortSearchParam;
import com.garrario.module_shop.entity.sort.FirstSortBean;
import com.garrario.module_shop.entity.sort.TypeBean;
import com.garrario.module_shop.util.DataGenerateUtil;
import com.garrario.module_shop.util.LocationUtil;
import com.garrario.module_shop.util.ShopTitleViewUtil;
import com.garrario.module_shop.view.StaggeredDividerItemDecoration;
import com.garrario.module_shop.vm.CardViewModel;
import com.garrario.module_shop.vm.ShopMainViewModel;
import com.garrario.module_shop.vm.SortViewModel;
import com.xuexiang.xui.utils.CLog;
import com.xuexiang.xui.utils.DensityUtils;

import app.attrs.AppUtils;
import app.router.ARouterHelper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ShopHomeFragment extends BaseListBinderFragment<ShopMainViewModel> implements View.OnClickListener {
    /**
     * The one category row object held in listData. Later category updates change its list in
     * place and then look up its adapter position, so it must stay the same instance that
     * getLocalData put into the list.
     */
    private ViewTypeEnum.CategoryType categoryType;
    /**
     * Row order after getLocalData: 0 banner, 1 guide title, 2 category, then topics, with the
     * footer last. dealData writes into rows 0, 1 and the last row by index.
     */
    List<Object> listData = new ArrayList<>();
    /**
     * Kept so that recommended or store-category products can be pushed into the category row
     * after it is bound.
     */
    private CategoryBinder category;
    private ShopTitleViewUtil shopTitleViewUtil;
    private BannerBinder mBannerBinder;
    /**
     * The last store index response. It stays null until the first response arrives, and share()
     * does nothing while it is null.
     */
    private HomeIndexBean mHomeIndexBean;
    /**
     * In the shown code it is only ever set to true, in onRefresh.
     */
    public static boolean isRefresh;
    /**
     * Obtained in lazyLoad, or on demand from the more menu when it is still null.
     */
    private IChatService service;

    /**
     * Starts from the fragment arguments. dealData overwrites it with the store's brand id, and it
     * then feeds the member, consultant and preload calls.
     */
    private String brandId;
    /**
     * Scoped to this fragment and created in onCreate, before any category request can run.
     */
    private SortViewModel sortViewModel;
    /**
     * 标识所有品类都是系统品类
     */
    private boolean isSystemCategory = true;
    /**
     * lazyLoad sets this to "-1" when the argument is missing, empty or "0". The more menu ignores
     * every selection while it holds "-1".
     */
    private String storeId; //门店id
    /**
     * 门店首页title实体
     */
    private ShopTitleBean titleBean;
    /**
     * 当前账户的会员状态
     * 1   ：是会员
     * 2   ：不是会员，可申请
     * 4   ：会员申请被拒绝
     * 其他 ：审核中
     */
    private int isMemberTag = 2;
    /**
     * Set in onPause from the video manager's playing state, read just before playback is paused.
     */
    private boolean isPlaying = false;
    /**
     * 非系统品类时，首页的品类及其商品数据
     */
    private List<HomeCatProBean> homeCateProBeans;

    /**
     * When isNavShop is false the method returns before building any layout params, so home_layout
     * changes only for a true argument.
     */
    private void changeHomeLayout(boolean isNavShop) {
        FrameLayout.LayoutParams lp;
        if (isNavShop) {
            // Full device width, with a height of 44 dp converted to pixels.
            lp = new FrameLayout.LayoutParams(Constants.myDeviceWith, DensityUtils.dp2px(44f));
        } else {
            if (!isNavShop) {
                return;
            }
            lp = new FrameLayout.LayoutParams(Constants.myDeviceWith, DensityUtils.dp2px(80f));
        }
        getViewById(R.id.home_layout).setLayoutParams(lp);
    }

    /**
     * Removes every TopicBean row through the iterator, so the list is not changed under a running
     * for-each. dealData calls it before inserting fresh topics, so a refresh does not duplicate
     * them.
     */
    private void cleanTopicData() {
        Iterator<Object> iterator = listData.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (next instanceof TopicBean)
                iterator.remove();
        }
    }

    private void closeShopPage() {
        getActivity().finish();
    }

    /**
     * Applies one index response to the placeholder list and rebinds the whole list once at the
     * end. Category data may still arrive later through requestCategoryList.
     */
    private void dealData(HomeIndexBean bean) {
        mHomeIndexBean = bean;
        ViewTypeEnum.BannerType bannerType = new ViewTypeEnum.BannerType();
        //设置门店名称
        if (bean.getMallShopHomeVo() != null) {
            HomeShopInfoBean mallShopHomeVo = bean.getMallShopHomeVo();
            bannerType.shopName = mallShopHomeVo.getStoreName();
            shopTitleViewUtil.setSubTitle(mallShopHomeVo.getStoreName());
            brandId = mallShopHomeVo.getBrandId();
            // The org id goes to both the shared shop param and the user manager.
            ShopParameterUtil.getShopParam().setOrgId(bean.getMallShopHomeVo().getOrgId());
            UserNManager.getUserNManager().setOrgId(bean.getMallShopHomeVo().getOrgId());
        } else {
            shopTitleViewUtil.setSubTitle("旗舰店名称");
        }
        //banner数据处理
        List<HomeBannerTopicBean> bannerTopics = null;
        if (bean.getHomeFocusSetting() != null) {
            bannerTopics = bean.getHomeFocusSetting().getHomeFocusList();
        }

        // An absent or empty focus list falls back to generated banner topics, so the banner row
        // never binds an empty list.
        if (bannerTopics == null || bannerTopics.size() <= 0) {
            bannerTopics = DataGenerateUtil.generateBannerTopicList();
        }
        bannerType.setListData(bannerTopics);
        // Replaces the banner row rather than adding one. This depends on getLocalData having
        // already placed a row at index 0.
        listData.set(0, bannerType);
        //设置新的指南标题
        if (bean.getHomeSlogan() != null)
            listData.set(1, bean.getHomeSlogan());
        //品类数据处理
        if (bean.isSystemCategory()) {
            isSystemCategory = true;
            requestCategoryList();
        } else {
            // Store categories are built straight from the response, with no further request.
            setHomeCategoryData(bean.getHomeGuideSettings().getParentList());
        }
        //活动数据处理
        List<TopicBean> topicWithLimit = bean.getTopicWithLimit();
        // On the first load this removes the generated placeholder topics. On later loads it
        // removes the previous response's topics.
        cleanTopicData();
        for (int i = 0; i < topicWithLimit.size(); i++) {
            TopicBean t = topicWithLimit.get(i);
            // Even indexes are gray, so topics 0, 2 and 4 get a gray background and 1 and 3 do
            // not.
            t.setGray(i % 2 == 0);
        }
        // Index 3 is right after the banner (0), guide title (1) and category (2) rows. The footer
        // is pushed down and stays last.
        listData.addAll(3, topicWithLimit);
        //脚部数据处理
        ShopFootBean footBean = bean.getFootBean();
        if (footBean != null) {
            // The footer is also cached as JSON under "publicFootBean" in shared preferences.
            SPUtils.getInstance().put("publicFootBean", ShowLog.toJSONString(footBean));
            // bannerType is already in row 0, so setting the logo here still reaches the banner
            // when setData runs below.
            bannerType.shopLogo = footBean.getLogo();
            // The footer row is always the last one, so size minus one addresses it however many
            // topics were inserted.
            listData.set(listData.size() - 1, bean.getFootBean());
        }
        setData(listData);
    }

    /**
     * onCreate reads both arguments back, so the fragment must be created through this method or
     * with an equivalent bundle.
     */
    public static ShopHomeFragment getInstance(String brandId, String storeId) {
        ShopHomeFragment fragment = new ShopHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("brandId", brandId);
        bundle.putString("storeId", storeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * With N generated topics the list ends with 4 + N rows: banner, guide title, category, N
     * topics and the footer. It gives dealData fixed positions to overwrite.
     */
    private void getLocalData() {
        listData.clear();
        ViewTypeEnum.BannerType bannerType = new ViewTypeEnum.BannerType();
        bannerType.setListData(DataGenerateUtil.generateBannerTopicList());
        listData.add(bannerType);
        listData.add(DataGenerateUtil.generateGuidTitleData());
        // A new category object is made on every call, including the one from setStoreId. Later
        // updates then target this new instance.
        categoryType = new ViewTypeEnum.CategoryType();
        categoryType.setListData(DataGenerateUtil.generateCategoryList());
        listData.add(categoryType);
        listData.addAll(DataGenerateUtil.generateTopicDataList());
        listData.add(DataGenerateUtil.generateFootData());
        setData(listData);
    }

    /**
     * Only product and topic rows react to clicks. Topics without an id are ignored.
     */
    private void itemClick(BaseQuickAdapter adapter, View view, int position) {
        Object object = mAdapter.getItem(position);
        if (object instanceof HomeProductBean) {
            HomeProductBean productBean = (HomeProductBean) object;
            RouterUtil.navShopDetail("/shop/details", ShopParameterUtil.getShopParam(productBean.getProductId()));
        }
        if (object instanceof TopicBean) {
            TopicBean topicBean = (TopicBean) object;
            if (TextUtils.isEmpty(topicBean.getId()))
                return;
            String topicID = topicBean.getId();
            // Writes the topic id into the shared shop param before the same param is handed to
            // the topic page.
            ShopParameterUtil.getShopParam().setId(topicID);
            AppUtils.openTopic("/shop/topicDetail", ShopParameterUtil.getShopParam(), null, topicID);
        }
    }

    /**
     * A null landing page result ends the share silently.
     */
    private void shareFromPage(SharePageBean bean) {
        if (bean == null)
            return;
        share(bean.getShareUrl());
    }

    /**
     * 注册会员
     */
    private void registerMember() {
        // Fills brand id, brand name and logo into the shared param. Name and logo are filled only
        // once the title has loaded. The card screen is then opened with mode 3, while showMember
        // uses 2.
        ShopParam param = ShopParameterUtil.getShopParam();
        param.setBrandId(brandId);
        if (titleBean != null) {
            param.setBrandName(titleBean.getBrandName());
            param.setBrandLogo(titleBean.getLogoPic());
        }
        RouterUtil.navCardActivity(param, 3);
    }

    /**
     * An absent or empty category result falls back to the generated list. Only the category row
     * is refreshed, not the whole adapter.
     */
    private void requestCategoryList() {
        sortViewModel.getShopCategory(storeId).observe(this, new Observer<List<FirstSortBean>>() {
            @Override
            public void onChanged(List<FirstSortBean> sBeans) {
                if (sBeans == null || sBeans.isEmpty()) {
                    sBeans = DataGenerateUtil.generateCategoryList();
                }
                categoryType.setListData(sBeans);
                int position = mAdapter.getItemPosition(categoryType);
                mAdapter.notifyItemChanged(position);
            }
        });
    }

    private void requestCategoryRecommandList(String rootCategoryId) {
        // A root id of "0" skips the request and leaves the current products as they are.
        if ("0".equals(rootCategoryId)) {
            return;
        }
        // The store id here comes from the shared shop param, not from the storeId field.
        sortViewModel.categoryRecommendList(rootCategoryId, ShopParameterUtil.getShopParam().getStoreId()).observe(this, new Observer<PageRecordList<HomeProductBean>>() {
            @Override
            public void onChanged(PageRecordList<HomeProductBean> productBeanPageRecordList) {
                // A null page or an empty record list shows placeholder products, so the previous
                // category's products do not remain visible.
                if (productBeanPageRecordList == null || productBeanPageRecordList.getRecordList().size() == 0) {
                    setEmptyProducts();
                } else {
                    category.setProductBannerData(productBeanPageRecordList.getRecordList());
                }
            }
        });
    }

    private void requestData() {
        // Only an empty id or "0" is rejected. The "-1" that lazyLoad assigns passes this check.
        if (TextUtils.isEmpty(storeId) || storeId.equals("0")) {
            ToastUtils.showShort("没有搜索到店铺");
            return;
        }
        mViewModel.indexHomeStore(storeId).observe(this, new Observer<HomeIndexBean>() {
            @Override
            public void onChanged(HomeIndexBean homeIndexBean) {
                dealData(homeIndexBean);
            }
        });
    }

    private void requestEnterStore(String location) {
        mViewModel.storeEnter(storeId, location);
    }

    /**
     * Applies the store title. isTitleLogo 0 shows the brand name, and any other value shows the
     * logo picture. If the chosen field is empty, the code falls through to the default brand
     * logo. For example, isTitleLogo 1 with an empty logoPic sets no logo and records
     * Constants.brandLogo.
     */
    private void requestTitle() {
        mViewModel.indexHomeTitle(storeId).observe(this, new Observer<ShopTitleBean>() {
            @Override
            public void onChanged(ShopTitleBean shopTitleBean) {
                if (shopTitleBean == null)
                    return;
                titleBean = shopTitleBean;
                shopTitleViewUtil.initView(shopTitleBean);
                int isTitleLogo = titleBean.getIsTitleLogo();
                // The title mode is cached in shared preferences under "isTitleLogo".
                SPUtils.getInstance().put("isTitleLogo", isTitleLogo);
                //存储品牌名称
                ShopParameterUtil.getShopParam().setBrandName(titleBean.getBrandName());
                //显示品牌名称/Logo
                if (isTitleLogo == 0) {
                    String brandName = titleBean.getBrandName();
                    if (!TextUtils.isEmpty(brandName)) {
                        shopTitleViewUtil.setTitle(brandName);
                        return;
                    }
                } else {
                    String logoPic = titleBean.getLogoPic();
                    if (!TextUtils.isEmpty(logoPic)) {
                        shopTitleViewUtil.setLogo(logoPic);
                        SPUtils.getInstance().put("isTitleLogoPath", logoPic);
                        return;
                    }
                }
                // Reached only when the field picked by isTitleLogo is empty.
                titleBean.setBrandLogo(Constants.brandLogo);
            }
        });
    }

    private void setBannerListener(BannerBinder bannerBinder) {
        // Banner topics carry their id in getTopicId, unlike topic rows, which use getId. Topics
        // without an id are ignored.
        bannerBinder.setOnTopicClickListener(topicBean -> {
            if (TextUtils.isEmpty(topicBean.getTopicId()))
                return;
            String topicId = topicBean.getTopicId();
            AppUtils.openTopic("/shop/topicDetail", ShopParameterUtil.getShopParam(topicId), null, topicId);
        });
    }

    /**
     * isSystemCategory is read at click time, so one listener follows whichever mode the last
     * index response set.
     */
    private void setCategoryBinderListener(CategoryBinder category) {
        category.setListener(new CategoryBinder.CategorySelectListener() {
            @Override
            public void onCategoryClick(FirstSortBean clickSort) {
                // Categories whose id is 0 do nothing when clicked.
                if (clickSort.getId() == 0)
                    return;
                if (isSystemCategory) {
                    toSortSearch(clickSort);
                } else {
                    // In store mode, the clicked id is looked up again in the fetched category
                    // tree before searching.
                    long categoryId = clickSort.getId();
                    toSingleCategoryClick(categoryId);
                }
            }

            @Override
            public void onChildCategoryClick(FirstSortBean childCategory, List<FirstSortBean> sorts) {
                // Child category clicks act only in system mode.
                if (isSystemCategory) {
                    toSortSearch(childCategory);
                }
            }

            @Override
            public void onFirstCategoryTabChange(FirstSortBean bean, int position) {
                if (isSystemCategory) {
                    // System mode requests recommendations by category id. Store mode uses the tab
                    // position, which lines up with homeCateProBeans because setHomeCategoryData
                    // builds the tabs in the same order.
                    requestCategoryRecommandList(bean.getId() + "");
                } else {
                    setCategoryTypeProduct(position);
                }
            }

            @Override
            public void onProductClick(HomeProductBean data) {
                // Adds showFlag "1" to the param for the detail page and clears the map after
                // navigating, so the flag is not carried into later navigations through this
                // param.
                ShopParam param = ShopParameterUtil.getShopParam(data.getProductId());
                HashMap<String, Object> map = new HashMap<>();
                map.put("showFlag","1");
                param.setMapParam(map);
                RouterUtil.navShopDetail("/shop/details", param);
                param.setMapParam(null);
            }
        });
    }

    private void setCategoryTypeProduct(int position) {
        // A null list or a position past the end, such as position 3 with 3 entries, shows
        // placeholder products.
        if (homeCateProBeans == null || homeCateProBeans.size() <= position) {
            setEmptyProducts();
            return;
        }
        HomeCatProBean catProBean = homeCateProBeans.get(position);
        List<ProductDetailBean> goodsList = catProBean.getGoodsList();
        if (goodsList == null || goodsList.size() == 0) {
            setEmptyProducts();
            return;
        }
        List<HomeProductBean> products = new ArrayList<>();
        HomeProductBean product;
        // Each store goods entry is copied into a HomeProductBean, the type the category binder
        // displays.
        for (ProductDetailBean productDetailBean : goodsList) {
            product = new HomeProductBean();
            product.setProductName(productDetailBean.getProductName());
            product.setPrice(productDetailBean.getPrice());
            product.setProductId(productDetailBean.getProductId());
            product.setPic(productDetailBean.getPic());
            product.setCategoryName(productDetailBean.getCategoryName());
            // The category id arrives as a string and is converted with DataUtil.stringToLong.
            product.setProductCategoryId(DataUtil.stringToLong(productDetailBean.getProductCategoryId()));
            product.isFromCategory = true;
            products.add(product);
        }
        // The products are posted through Constants.mHandler with a 10 ms delay, so they are
        // applied after this call returns rather than right away.
        Constants.mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                category.setProductBannerData(products);
            }
        }, 10);
    }

    private void setEmptyProducts() {
        // Placeholder products from DataGenerateUtil.generateProduct, called with false.
        List<HomeProductBean> datas = DataGenerateUtil.generateProduct(false);
        category.setProductBannerData(datas);
    }

    /**
     * Turns the store's parent categories into two-level FirstSortBean tabs. Each child's picture
     * serves as both its banner image and its icon.
     */
    private void setHomeCategoryData(List<HomeCatProBean> homeCateProBeans) {
        List<FirstSortBean> firstSortBeans = new ArrayList<>();
        FirstSortBean bean;
        for (HomeCatProBean homeCatProBean : homeCateProBeans) {
            bean = new FirstSortBean();
            bean.setCategoryName(homeCatProBean.getParentCategoryName());
            List<FirstSortBean> children = new ArrayList<>();
            FirstSortBean child;
            for (HomeCatProBean.CatgoryHomeBean catgoryHomeBean : homeCatProBean.getList()) {
                child = new FirstSortBean();
                child.setCategoryName(catgoryHomeBean.getCategoryName());
                child.setId(catgoryHomeBean.getId());
                child.setBannerImg(catgoryHomeBean.getPic());
                child.setIcon(catgoryHomeBean.getPic());
                children.add(child);
            }
            bean.setList(children);
            firstSortBeans.add(bean);
        }
        // With no parents, the method returns before touching categoryType, the mode flag or
        // homeCateProBeans, so the previous category state stays.
        if (firstSortBeans.size() == 0)
            return;
        categoryType.setListData(firstSortBeans);
        isSystemCategory = false;
        // Kept so that setCategoryTypeProduct can look up goods by tab position.
        this.homeCateProBeans = homeCateProBeans;
        int position = mAdapter.getItemPosition(categoryType);
        mAdapter.notifyItemChanged(position);
    }

    private void setStatue(int color) {
        // Applies the given status bar color and the fixed navigation bar color to the host
        // activity.
        ImmersionBar.with(getActivity()).titleBar(getViewById(R.id.status_view)).statusBarColor(color)
                .navigationBarDarkIcon(true).navigationBarColor(R.color.navBarColor).init();
    }

    /**
     * Requests a landing page for this store and then opens the share dialog through shareFromPage
     * and share(String). Nothing happens before the index has loaded.
     */
    private void share() {
        // Passed unchanged as the second argument of getLandingClientInfo.
        int sexPerfection = Integer.parseInt("59");
        if (mHomeIndexBean == null) {
            return;
        }
        String landingImg = mHomeIndexBean.getShopImg();
        String privateDomain = ShopParameterUtil.getShopParam().getShopPrivateDomain();
        ShopShareBean shareBean = new ShopShareBean(privateDomain,storeId,mHomeIndexBean.getShopName());
        // The nickname is added only when user info is present.
        if (UserNManager.getUserNManager().getUserInfoBean() != null){
            shareBean.setUserName(UserNManager.getUserNManager().getUserInfoBean().getUserNickName()); //userNickName
        }
        shareBean.setShopImage(landingImg);
        shareBean.setOrgId(ShopParameterUtil.getShopParam().getOrgId());
        shareBean.setBrandId(ShopParameterUtil.getShopParam().getBrandId());
        // The share bean is sent as a JSON string, with the store id as the dynamic id.
        String resourceParam = GsonUtils.toJson(shareBean);
        String dynamicId = storeId;
        PublishFileViewModel viewModel = PublishFileViewModel.getInstance(getActivity());
        viewModel.getLandingClientInfo(URL.getBaseURL(), sexPerfection, resourceParam, dynamicId, 1).observe(this, new Observer<SharePageBean>() {
            @Override
            public void onChanged(SharePageBean bean) {
                shareFromPage(bean);
            }
        });
    }

    /**
     * pageURL is the landing page returned by the request. The dialog title is the brand name
     * joined to the store name, so brand "A" and store "B" give "AB".
     */
    private void share(String pageURL) {
        String landingImg = "";
        if (mHomeIndexBean != null) {
            landingImg = mHomeIndexBean.getShopImg();
        }
        String shopName;
        // A missing store block shows a message dialog instead of sharing.
        if (mHomeIndexBean.getMallShopHomeVo() == null) {
            DialogUtils.contentDefineDialog(getActivity(), "门店信息不完整，无法分享", null);
            return;
        } else {
            shopName = ShopParameterUtil.getShopParam().getBrandName()+mHomeIndexBean.getMallShopHomeVo().getStoreName();
        }
        String content = "点击加入" + shopName + "会员,享尊贵会员权益!";
        // The target link uses the store id as both the resource id and the store id, with link
        // type "59" and type "C".
        String targetUrl = new NavPageBean().setResourcesId(storeId)
                .setLinkType("59").setStoreId(storeId)
                .setType("C").setOrgId(ShopParameterUtil.getShopParam().getOrgId()).buildShareTargetUrl();
        DialogUtils.shareDialog(getActivity(), shopName, content, landingImg, pageURL, targetUrl);
    }

    private void showMember() {
        RouterUtil.navCardActivity(ShopParameterUtil.getShopParam(), 2);
    }

    /**
     * Menu positions: 0 search, 1 membership, 2 share, 3 consultant chat, 4 brand story, 5 service
     * help. Any other position does nothing.
     */
    private void showMorePopDialog(View v) {
        DialogUtils.showTextMenuPopup(mContext, false, v, new MenuTextPopup.OnListener() {
            @Override
            public void onSelected(BasePopupWindow popupWindow, int position) {
                if ("-1".equals(storeId))
                    return;
                switch (position) {
                    case 0: //总店搜索
                        toSearch();
                        break;
                    case 1://头像进入的是会员信息
                        // This CardViewModel is scoped to the activity. It is asked with true
                        // here, while lazyLoad asks with false.
                        CardViewModel viewModel = ViewModelProviders.of(getActivity()).get(CardViewModel.class);
                        viewModel.isMember(ShopParameterUtil.getShopParam().getStoreId(), true).observe(getActivity(), new Observer<Integer>() {
                            @Override
                            public void onChanged(Integer resultCode) {
                                // A negative result keeps the last known status. A cached 1 with a
                                // result of -1 still opens the member page.
                                if (resultCode > -1)
                                    isMemberTag = resultCode;
                                if (isMemberTag == 1) {  //是会员,进到会员信息
                                    showMember();
                                } else if (isMemberTag == 2) { //可申请会员,获取联系人
                                    // Registration needs a consultant at this store. With none,
                                    // the loading dialog is dismissed and a message is shown
                                    // instead.
                                    viewModel.getConsultantsAtStore(brandId, storeId).observe(ShopHomeFragment.this, new Observer<List<UserInfoConsultant>>() {
                                        @Override
                                        public void onChanged(List<UserInfoConsultant> userInfoConsultants) {
                                            if (userInfoConsultants.size() > 0) {
                                                registerMember();
                                            } else {
                                                getMiniLoadingDialog().dismiss();
                                                DialogUtils.contentDefineDialog(getActivity(), "此门店没有专属顾问,无法注册会员", () -> {

                                                });
                                            }
                                        }
                                    });

                                } else {
                                    String tip = " ";
                                    ConfirmCancelDialog.OnListener listener = null;
                                    // Code 4 offers to re-apply through registerMember. Any code
                                    // other than 1, 2 and 4 shows the under-review message, whose
                                    // confirm only logs.
                                    if (isMemberTag == 4) {
                                        tip = "您的会员申请被拒绝,请重新申请";
                                        listener = () -> registerMember();
                                    } else {
                                        listener = () -> CLog.i("sure...");
                                        tip = "您的会员申请正在审核中";
                                    }
                                    DialogUtils.contentDefineDialog(getActivity(), tip, listener);
                                }
                            }
                        });
                        break;
                    case 2: //分享
                        share();
                        break;
                    case 3: //联系顾问
                        if (service == null) {
                            service = ChatServiceProvider.get();
                        }
                        UserInfoConsultant consultant = UserNManager.getUserNManager().getConsultantAtStore(storeId);
                        // No cached consultant, or an id of -1, starts consultant selection.
                        // Status 2 starts selection of a new consultant. Any other status opens a
                        // chat using the uid and the id narrowed to int.
                        if (consultant == null || consultant.getId() == -1) {
                            service.chooseConsultant(getActivity(), brandId, storeId);
                        } else {
                            if (consultant.getWlRelStatus() == 2) {//顾问已离职
                                service.chooseNewConsultant(getActivity(), brandId, storeId);
                            } else {
                                service.chatWith(getActivity(), consultant.getUid(), (int) consultant.getId());
                            }
                        }
                        break;
                    case 4:
                        RouterUtil.navActivity("/shop/brand_story", ShopParameterUtil.getShopParam());
                        break;
                    case 5:
                        RouterUtil.navActivity("/shop/serviceHelp", ShopParameterUtil.getShopParam());
                        break;
                }
            }
        });
    }

    private void toSearch() {
        RouterUtil.navShopSearchActivity("/shop/search", null, ShopParameterUtil.getShopParam());
    }

    /**
     * Fetches the store's full category tree, then lets SortSearchParam find the clicked id in it.
     * If nothing matches, a toast is shown.
     */
    private void toSingleCategoryClick(long categoryId) {
        sortViewModel.getShopCategory(storeId).observe(this, new Observer<List<FirstSortBean>>() {
            @Override
            public void onChanged(List<FirstSortBean> firstSortBeans) {
                SortSearchParam param = SortSearchParam.getInstance(firstSortBeans, categoryId);
                if (param == null) {
                    ToastUtils.showShort("没有该分类");
                    return;
                }
                toSortSearch(param.getSortBean());
            }
        });
    }

    /**
     * The category's goods: "/shop/sort_search" (ShopSortGoodsActivity) reads the category with its
     * children as mSortBean, as HomeCategoryBinder hands them, and this store as mShopParam (the
     * member's own shop in ShopParamHelper stays as it is).
     */
    private void toSortSearch(FirstSortBean sort) {
        // Copies only the category and its direct children. Children of children are not passed
        // on, and no child list is set when the category has none.
        TypeBean typeBean = new TypeBean();
        typeBean.setId(sort.getId());
        typeBean.setCategoryName(sort.getCategoryName());
        if (sort.getList() != null && !sort.getList().isEmpty()) {
            List<TypeBean> typeBeans = new ArrayList<>();
            for (FirstSortBean child : sort.getList()) {
                TypeBean beanByCategory = new TypeBean();
                beanByCategory.setId(child.getId());
                beanByCategory.setCategoryName(child.getCategoryName());
                typeBeans.add(beanByCategory);
            }
            typeBean.setList(typeBeans);
        }
        // Both objects travel as ARouter object extras under the keys "mSortBean" and
        // "mShopParam".
        ARouterHelper.getRouter().build("/shop/sort_search").withObject("mSortBean", typeBean)
                .withObject("mShopParam", ShopParameterUtil.getShopParam()).navigation();
    }

    @Override
    protected RecyclerView.LayoutManager LayoutManager() {
        // Two vertical columns. The decoration is given 12 and 2 as its arguments.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.addItemDecoration(new StaggeredDividerItemDecoration(getContext(), 12, 2));
        return staggeredGridLayoutManager;
    }

    @Override
    protected void addItemBinder(BaseBinderAdapter adapter) {
        // Load more is turned off, so the page only reloads by pull-to-refresh.
        mSmartRefreshLayout.setEnableLoadMore(false);
        // The banner and category binders are kept in fields so that listeners, scroll checks and
        // product updates can reach them later.
        mBannerBinder = new BannerBinder();
        setBannerListener(mBannerBinder);
        adapter.addItemBinder(ViewTypeEnum.BannerType.class, mBannerBinder);
        adapter.addItemBinder(ShopGuideTitleBean.class, new ShopGuideTitleBinder());
        category = new CategoryBinder();
        setCategoryBinderListener(category);
        adapter.addItemBinder(ViewTypeEnum.CategoryType.class, category);
        // Each row class gets its own binder. Topic rows are configured with a load-more number of
        // 4.
        adapter.addItemBinder(TopicBean.class, new TopicBinder().setShowLoadMoreNumber(4));
        adapter.addItemBinder(ShopFootBean.class, new ShopFootBinder());
        adapter.setOnItemChildClickListener(this::itemChildClick);
        adapter.setOnItemClickListener(this::itemClick);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Any Integer posted under "key_home_action" becomes the membership status. Other values
        // are ignored.
        getEventMsg("key_home_action", new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                if (o instanceof Integer)
                    isMemberTag = (Integer) o;
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.shop_fragment_home;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        ImageView logoImage = (ImageView) getViewById(R.id.main_title_img);
        logoImage.setImageResource(R.mipmap.shop_top_global_net);
        // A non-empty brand logo saved in preferences replaces Constants.brandLogo before it is
        // copied into the shared shop param.
        String logo = SPUtils.getInstance().getString("brandLogo");
        if (!logo.isEmpty()) {
            Constants.brandLogo = logo;
        }
        ShopParameterUtil.getShopParam().setBrandLogo(Constants.brandLogo);
        getViewById(R.id.iv_tab_multiple).setOnClickListener(this);
        getViewById(R.id.iv_switch).setOnClickListener(this);
        getViewById(R.id.iv_toolbar_more).setOnClickListener(this);
        getViewById(R.id.category_more).setOnClickListener(this);
        getViewById(R.id.imageView_org_apply).setOnClickListener(this);
        ((AppBarLayout) getViewById(R.id.appbar)).addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Only the fully expanded and fully collapsed states change the status bar.
                // Intermediate states keep the current color.
                if (state == State.EXPANDED) {
                    setStatue(R.color.navBarColor_e3);
                } else if (state == State.COLLAPSED) {
                    setStatue(R.color.white);
                }
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
                // Video playback pauses while scrolling once the banner is invisible or the
                // category block reports it has scrolled to the top.
                if (mBannerBinder.isInvisible() || category.isScrollToTop()) {
                    GSYVideoManager.onPause();
                }
            }
        });
    }

    @Override
    protected void initStatusBar() {
        // The title helper starts with a generated white placeholder title until requestTitle
        // replaces it.
        setStatue(R.color.navBarColor_e3);
        shopTitleViewUtil = new ShopTitleViewUtil(getViewById(R.id.home_layout));
        shopTitleViewUtil.initView(DataGenerateUtil.generateWhiteTitle());
    }

    protected void itemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        int id = view.getId();
        // The "more" button only shows a toast. The topic list button opens the topic list page
        // for this shop.
        if (id == R.id.btn_more) {
            shortToast("点击更多");
        } else if (id == R.id.tv_more_category) {
            RouterUtil.navActivity("/shop/topiclist", ShopParameterUtil.getShopParam());
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Placeholders go in first, so that dealData's index writes always find rows at 0, 1 and
        // the last position.
        getLocalData(); //load local data
        if (storeId == null || storeId.equals("") || storeId.equals("0")) {
            ToastUtils.showShort("没有搜索到店铺");
            shopTitleViewUtil.setSubTitle("旗舰店名称");
            shopTitleViewUtil.setTitle(Constants.brandName);
            // Marks the store as missing. The more menu then ignores selections.
            storeId = "-1";
        }
        requestData(); //load net data
        requestTitle();
        location();
        service = ChatServiceProvider.get();
        service.findMyConsultant(getActivity(), storeId);
        // Unlike the more menu, this observer stores any result, negative ones included.
        ViewModelProviders.of(this).get(CardViewModel.class).isMember(ShopParameterUtil.getShopParam().getStoreId(), false).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                isMemberTag = integer;
            }
        });
        // Preloads shop data for the current brand and store ids.
        ShopPreloader.get().preLoad(getActivity(), brandId, storeId);
    }

    /**
     * 定位用户所在地区,并上报进店信息
     */
    public void location() {
        // Either outcome reports entry to the store exactly once: with the located address, or
        // with an empty string when location fails.
        LocationUtil locationUtil = new LocationUtil(false)
                .setOnLocationListener(new LocationUtil.OnLocationListener() {
                    @Override
                    public void onLocationGet(AMapLocation location) {
                        requestEnterStore(location.getAddress());
                    }

                    @Override
                    public void onLocationFail() {
                        requestEnterStore("");
                    }
                });
        locationUtil.startLocationWithPermission(getActivity());
    }

    @Override
    public void onClick(View v) {
        Object param;
        String name;
        // The three branches that open other screens directly return early. The remaining ones set
        // a route name and a param for the shared navActivity call at the end.
        int id = v.getId();
        if (id == R.id.iv_tab_multiple) {
            EnterpriseSearchParam enterpriseSearchParam = new EnterpriseSearchParam();
            enterpriseSearchParam.setViewType(1);
            param = enterpriseSearchParam;
            name = "/home/ENTERPRISE_SEARCH";
        } else if (id == R.id.iv_switch) {
            SearchItemBean itemBean = new SearchItemBean();
            ShopParam shopParam = ShopParameterUtil.getShopParam();
            itemBean.setOrgId(shopParam.getOrgId());
            itemBean.setAuthStatus(0);
            // Prefers the private domain JSON when it is present, and otherwise falls back to the
            // shop private domain.
            itemBean.setPrivateDomain(TextUtils.isEmpty(shopParam.getPrivateDomainJson()) ? shopParam.getShopPrivateDomain() : shopParam.getPrivateDomainJson());
            String brandId = shopParam.getBrandId();
            // The brand id must be numeric, because Long.parseLong throws NumberFormatException
            // for any other text.
            if (brandId != null && !TextUtils.isEmpty(brandId)) {
                itemBean.setId(Long.parseLong(brandId));
            }
            RouterUtil.shopToMain(itemBean);
            return;
        } else if (id == R.id.iv_toolbar_more) {
            showMorePopDialog(v);
            return;
        } else if (id == R.id.category_more) {
            param = ShopParameterUtil.getShopParam();
            name = "/shop/sort";
        } else if (id == R.id.imageView_org_apply) {
            OrgApplyService.get().canIApplyOrg(getActivity());
            return;
        } else {
            return;
        }
        RouterUtil.navActivity(name, param);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is dereferenced without a check, so the fragment needs the arguments bundle
        // from getInstance.
        brandId = getArguments().getString("brandId");
        storeId = getArguments().getString("storeId");
        sortViewModel = ViewModelProviders.of(this).get(SortViewModel.class);
        TextUtils.isEmpty(storeId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the global GSY video display type back to its default.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            GSYVideoManager.onPause();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Read before pausing, because after the pause the manager would no longer report
        // playback.
        isPlaying = GSYVideoManager.instance().isPlaying();
        GSYVideoManager.onPause();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        GSYVideoManager.onPause();
        // A refresh reloads only the store index and re-finds the consultant. The title and
        // membership status are not requested again.
        super.onRefresh(refreshLayout);
        isRefresh = true;
        requestData();
        if (service != null) {
            service.findMyConsultant(getActivity(), storeId);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (shopTitleViewUtil != null) {
            // Reapplies the title colors to the activity each time the fragment becomes visible.
            shopTitleViewUtil.setColor(getActivity());
        }
    }

    /**
     * Points the fragment at another store. It rebuilds the title helper, reloads everything
     * through lazyLoad (which restores the placeholder rows) and scrolls back to the top. The
     * views must already exist.
     */
    public void setStoreId(String brandId, String storeId) {
        this.brandId = brandId;
        this.storeId = storeId;
        shopTitleViewUtil = new ShopTitleViewUtil(getViewById(R.id.home_layout));
        shopTitleViewUtil.initView(DataGenerateUtil.generateWhiteTitle());
        shopTitleViewUtil.setTitle(Constants.brandName);
        lazyLoad();
        mRecyclerView.scrollToPosition(0);
    }
}
