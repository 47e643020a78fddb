/*
 * Builds placeholder beans for the shop screens: topics with product lists, a two-level category
 * tree, banners, a white title, footers, help lists, brands, stores, banner topics and one product
 * detail. Every value is fixed placeholder text, an empty string or a fixed id such as "-1", "1"
 * or 0. Some builders reuse others: generateData fills its products from generateProduct,
 * generateTopicDataList calls generateData three times, and generateCategoryList asks
 * generateChildCategoryList for a fresh child list per entry. The brand, store and banner-topic
 * builders add one instance several times, so every entry of those lists is the same object.
 */
package com.garrario.module_shop.util;

import com.garrario.module_base.constant.Constants;
import com.garrario.module_base.entity.ShopFootBean;
import com.garrario.module_shop.entity.HelpListBean;
import com.garrario.module_shop.entity.HelperBean;
import com.garrario.module_shop.entity.HomeProductBean;
import com.garrario.module_shop.entity.ProductDetailBean;
import com.garrario.module_shop.entity.home.HomeBannerBean;
import com.garrario.module_shop.entity.home.HomeBannerTopicBean;
import com.garrario.module_shop.entity.home.ShopGuideTitleBean;
import com.garrario.module_shop.entity.home.ShopTitleBean;
import com.garrario.module_shop.entity.home.TopicBean;
import com.garrario.module_shop.entity.nearby.BrandBean;
import com.garrario.module_shop.entity.nearby.NearbyStoreBean;
import com.garrario.module_shop.entity.sort.FirstSortBean;

import java.util.ArrayList;
import java.util.List;

public class DataGenerateUtil {

    /**
     * Used by generateBrandList for both the brand name and the short brand name.
     */
    public static final String BRAND_NAME = "品牌名称";

    /**
     * 生成专题数据
     */
    public static TopicBean generateData(String title, String subTitle, String cover, boolean withProduct, boolean twoLine) {
        TopicBean topicData = new TopicBean();
        topicData.setTitle(title);
        topicData.setSubTitle(subTitle);
        topicData.setCover(cover);
        // Every generated topic gets id "-1". When withProduct is false, the product list is left
        // unset.
        topicData.setId("-1");
        if (withProduct) {
            // twoLine true gives 8 products and false gives 4.
            topicData.setTopicRecProductDtoList(generateProduct(twoLine));
        }
        return topicData;
    }


    /**
     * 生成分类数据
     */
    public static List<FirstSortBean> generateCategoryList(){
        List<FirstSortBean> result=new ArrayList<>();
        // Four top-level categories are built, each with its own new list of eight children, so 32
        // child beans are created in all. The top-level beans get no id.
        for (int i=0;i<4;i++){
            FirstSortBean bean=new FirstSortBean();
            bean.setCategoryName("分类");
            bean.setList(generateChildCategoryList());
            result.add(bean);
        }
        return result;
    }

    /**
     * 二级分类
     */
    public static List<FirstSortBean> generateChildCategoryList(){
        List<FirstSortBean> result=new ArrayList<>();
        for (int i=0;i<8;i++){
            FirstSortBean bean=new FirstSortBean();
            bean.setCategoryName("二级分类");
            // Children carry id and parentId -1, so nothing ties them to a particular parent.
            bean.setId(-1L);
            bean.setParentId(-1L);
            result.add(bean);
        }
        return result;
    }

    /**
     * 生成测试数据
     */
    public static List<TopicBean> generateTopicDataList() {
        ArrayList<TopicBean> result = new ArrayList<>();
        // setGray returns the TopicBean, so it can be added directly. The result is three topics:
        // 8 products gray, 4 products not gray, and 4 products gray, all with an empty cover.
        result.add(generateData("主标题", "副标题", "", true, true).setGray(true));
        result.add(generateData("主标题", "副标题", "", true, false).setGray(false));
        result.add(generateData("主标题", "副标题", "", true, false).setGray(true));
        return result;
    }

    /**
     * 生成顶部的banner
     */
    public static List<HomeBannerBean> generateTopBanner() {
        ArrayList<HomeBannerBean> result = new ArrayList<>();
        // Two banners with no fields set.
        result.add(new HomeBannerBean());
        result.add(new HomeBannerBean());
        return result;
    }

    /**
     * 白色背景标题
     */
    public static ShopTitleBean generateWhiteTitle() {
        ShopTitleBean result = new ShopTitleBean();
        // The brand name and logo come from Constants. isTitleLogo is 0, and text type and
        // background type are both 1, with white as the background content.
        result.setIsTitleLogo(0);
        result.setTextType(1);
        result.setBrandName(Constants.brandName);
        result.setBrandLogo(Constants.brandLogo);
        result.setBackgroundType(1);
        result.setBackgroundContent("#ffffff");
        return result;
    }

    /**
     * 底部数据
     */
    public static ShopFootBean generateFootData() {
        // ftype is 1; index is not set here and keeps the bean's own default.
        ShopFootBean footBean = new ShopFootBean();
        footBean.setLogo("LOUIS VUITTON");
        footBean.setContent1("@2020 某某贸易有限公司");
        footBean.setContent2("保留所有权利");
        footBean.setFtype(1);
        footBean.setContent3("帮助&服务");
        return footBean;
    }

    /**
     * 底部数据（index 为 false）
     */
    public static ShopFootBean generateFootDataNoIndex() {
        // Same content as generateFootData, except that index is explicitly false.
        ShopFootBean footBean = new ShopFootBean();
        footBean.setLogo("LOUIS VUITTON");
        footBean.setContent1("@2020 某某贸易有限公司");
        footBean.setContent2("保留所有权利");
        footBean.setContent3("帮助&服务");
        footBean.setFtype(1);
        footBean.setIndex(false);
        return footBean;
    }

    /**
     * 生成导购首页标题数据
     */
    public static ShopGuideTitleBean generateGuidTitleData() {
        ShopGuideTitleBean titleBean = new ShopGuideTitleBean();
        titleBean.setP1("匠心之作");
        titleBean.setP2("Choose you like");
        return titleBean;
    }

    /**
     * 生成帮助列表
     */
    public static List<HelpListBean> generateHelp() {
        ArrayList<HelpListBean> result = new ArrayList<>();
        // Three help categories, each with five separate question/answer beans, for 15 items in
        // total.
        for (int i = 0; i < 3; i++) {
            HelpListBean helpListBean = new HelpListBean();
            helpListBean.setName("帮助类别");
            List<HelperBean> content = new ArrayList<>();
            for (int j = 0; j < 5; j++) {
                HelperBean helperBean = new HelperBean();
                helperBean.setTitle("问题");
                helperBean.setContent("回答");
                content.add(helperBean);
            }
            helpListBean.setHelpContent(content);
            result.add(helpListBean);
        }
        return result;
    }

    /**
     * 商品列表
     *
     * @param two true 生成8个商品 false 生成4个商品
     */
    public static List<HomeProductBean> generateProduct(boolean two) {
        ArrayList<HomeProductBean> result = new ArrayList<>();
        // For example, generateProduct(true) loops 8 times and generateProduct(false) loops 4
        // times.
        int count = 4;
        if (two) {
            count = 8;
        }
        for (int i = 0; i < count; i++) {
            HomeProductBean homeProductBean = new HomeProductBean();
            // productName and name get the same placeholder. Product id is "1", category id is 0,
            // and pic and category name are empty strings.
            homeProductBean.setProductName("商品名称");
            homeProductBean.setName("商品名称");
            homeProductBean.setPrice("商品价格");
            homeProductBean.setProductId("1");
            homeProductBean.setPic("");
            homeProductBean.setCategoryName("");
            homeProductBean.setProductCategoryId(0L);
            result.add(homeProductBean);
        }
        return result;
    }


    /** 品牌列表 */
    public static List<BrandBean> generateBrandList(){
        List<BrandBean> result = new ArrayList<>();
        // The single bean is added three times, so changing one list entry changes all three.
        BrandBean brandBean = new BrandBean();
        brandBean.setBrandName(BRAND_NAME);
        brandBean.setBrandId("1");
        brandBean.setBrandSimple(BRAND_NAME);
        result.add(brandBean);
        result.add(brandBean);
        result.add(brandBean);
        return result;
    }

    /** 门店列表 */
    public static List<NearbyStoreBean> generateStoreList(){
        List<NearbyStoreBean> result = new ArrayList<>();
        // As with brands, one bean fills all four list entries.
        NearbyStoreBean storeBean = new NearbyStoreBean();
        storeBean.setStoreId("0");
        storeBean.setShopImage("");
        storeBean.setDistance("未知");
        storeBean.setTelephone("电话号码");
        storeBean.setStoreName("店铺名称");
        storeBean.setStoreAddress("店铺地址");
        result.add(storeBean);
        result.add(storeBean);
        result.add(storeBean);
        result.add(storeBean);
        return result;
    }

    /** 轮播图标识 */
    public static List<HomeBannerTopicBean> generateBannerTopicList(){
        List<HomeBannerTopicBean> result = new ArrayList<>();
        // One bean with topic id "-1" is added three times.
        HomeBannerTopicBean homeBannerTopicBean = new HomeBannerTopicBean();
        homeBannerTopicBean.setTopicId("-1");
        result.add(homeBannerTopicBean);
        result.add(homeBannerTopicBean);
        result.add(homeBannerTopicBean);
        return result;
    }

    /** 商品详情 */
    public static ProductDetailBean generateProductDetail(){
        ProductDetailBean productDetail = new ProductDetailBean();
        productDetail.setPic("empty");
        // showPic is one comma-separated string of six entries, one of which has a leading space.
        // The detail HTML is a single centred line.
        productDetail.setShowPic("empty,empty, empty,empty,empty,empty");
        productDetail.setPrice("商品价格");
        productDetail.setProductName("商品名称");
        productDetail.setDetailMobileHtml("<center>商品详情</center>");
        return productDetail;
    }
}
