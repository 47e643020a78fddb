/*
 * Turns each shop-module request into an RxJava Flowable: every public method gathers its
 * arguments, often adds the current user's id from getUserId, and calls the single ShopApi proxy
 * built in the constructor. Most methods compose the stream with RxSchedulers.io_main() before
 * returning it. Several read-mostly endpoints first emit a CacheUtil copy keyed by an endpoint
 * path plus the JSON of the query map, then the network response, and store successful responses
 * back under the same key. POST-style bodies come from serialising a map or parameter object to
 * JSON and wrapping it with getParamsJson, while paged lists start from gePageMap. Apart from the
 * proxy, no state is kept between calls.
 */
package com.garrario.module_shop.repository;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.garrario.module_base.base.AbsRepository;
import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.config.URL;
import com.garrario.module_base.database.CacheUtil;
import com.garrario.module_base.entity.ShopFootBean;
import com.garrario.module_base.entity.StoreInfoBean;
import com.garrario.module_base.entity.chat.UserInfoConsultant;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_base.entity.order.OrderListBean;
import com.garrario.module_base.http.rx.RxSchedulers;
import com.garrario.module_base.util.ShowLog;
import com.garrario.module_shop.ShopApi;
import com.garrario.module_shop.activity.order.been.OrderDetailApplyBillVo;
import com.garrario.module_shop.activity.order.been.PayBackBeen;
import com.garrario.module_shop.entity.BrandStoryBean;
import com.garrario.module_shop.entity.HelpListBean;
import com.garrario.module_shop.entity.HomeProductBean;
import com.garrario.module_shop.entity.ProductDetailBean;
import com.garrario.module_shop.entity.address.AddressListBean;
import com.garrario.module_shop.entity.after_sale.AfterSaleApplyInfoBean;
import com.garrario.module_shop.entity.after_sale.AfterSaleApplyListBean;
import com.garrario.module_shop.entity.after_sale.AfterSaleDetailsBean;
import com.garrario.module_shop.entity.after_sale.AfterSaleRecordListBean;
import com.garrario.module_shop.entity.after_sale.PostAfterSalesParams;
import com.garrario.module_shop.entity.card.CardDetailsBean;
import com.garrario.module_shop.entity.card.CardListBean;
import com.garrario.module_shop.entity.card.GoodsAttr;
import com.garrario.module_shop.entity.card.MemberNoticeBean;
import com.garrario.module_shop.entity.cart.CartBean;
import com.garrario.module_shop.entity.cart.PostSettlementParams;
import com.garrario.module_shop.entity.evaluation.EvaluationAllComment;
import com.garrario.module_shop.entity.evaluation.EvaluationListBean;
import com.garrario.module_shop.entity.evaluation.PostEvaluationParams;
import com.garrario.module_shop.entity.evaluation.ShopEvaluatonBean;
import com.garrario.module_shop.entity.evaluation.ShopInfoBean;
import com.garrario.module_shop.entity.footprint.FootprintCollectListBean;
import com.garrario.module_shop.entity.home.HomeIndexBean;
import com.garrario.module_shop.entity.home.ShopPicInfo;
import com.garrario.module_shop.entity.home.ShopTitleBean;
import com.garrario.module_shop.entity.home.TopicBean;
import com.garrario.module_shop.entity.nearby.NearbyStoreBean;
import com.garrario.module_shop.entity.nearby.StoreTopBean;
import com.garrario.module_shop.entity.order.ExpressInfoBean;
import com.garrario.module_shop.entity.order.OrderDetailBean;
import com.garrario.module_shop.entity.order.OrderInvoicebean;
import com.garrario.module_shop.entity.order.OrderLogisticsBean;
import com.garrario.module_shop.entity.order.OrderPayBean;
import com.garrario.module_shop.entity.order.OrderSettlement;
import com.garrario.module_shop.entity.order.PostSubmitParams;
import com.garrario.module_shop.entity.param.RegiseterVipCardParam;
import com.garrario.module_shop.entity.search.GoodSearchBean;
import com.garrario.module_shop.entity.sort.FirstSortBean;
import com.garrario.module_shop.entity.sort.SearchByCategoryResultBean;

import io.reactivex.Flowable;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

public class ShopMainRepository extends AbsRepository {

    /**
     * Built once in the constructor and used by every request method; nothing reassigns it, so all
     * calls share whatever setup createApiNet gave the proxy.
     */
    private ShopApi liveApi;

    public ShopMainRepository() {
        liveApi = createApiNet(ShopApi.class);
    }

    /**
     * Starts a paged query, e.g. page 3 gives {pageIndex=3, pageSize=10}. A fresh map is returned
     * on every call, so callers can add their own keys without affecting other requests; a key a
     * caller puts again replaces the value set here.
     */
    private HashMap<String, Object> gePageMap(int page) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageIndex", page);
        params.put("pageSize", 10);
        return params;
    }

    //添加商品提问
    public Flowable<BaseResponse<String>> addGoodsConsult(PostEvaluationParams addEvaluationParams) {
        // The user id is written into the caller's object before serialisation so that the JSON
        // body carries it; the passed object stays modified after the call.
        addEvaluationParams.setUserId(getUserId());
        return liveApi.addGoodsConsult(getParamsJson(GsonUtils.toJson(addEvaluationParams)))
                .compose(RxSchedulers.io_main());
    }

    //地址列表
    public Flowable<BaseResponse<List<AddressListBean>>> addressList() {
        // The address endpoints get a full URL built at call time from URL.getBaseURL() plus a
        // fixed path, so a change of base URL takes effect on the next call.
        return liveApi.addressList(URL.getBaseURL() + "/pd/api/mallplus/receiveAddress/list", getUserId())
                .compose(RxSchedulers.io_main());
    }

    //售后申请列表
    public Flowable<BaseResponse<PageRecordList<AfterSaleApplyListBean>>> afterSalesApplyList(int page) {
        // Paged like the other lists: page 1 sends pageIndex 1 and pageSize 10, plus the current
        // user's id.
        HashMap<String, Object> params = gePageMap(page);
        params.put("userId", getUserId());
        return liveApi.afterSalesApplyList(params)
                .compose(RxSchedulers.io_main());
    }

    //售后申请记录列表
    public Flowable<BaseResponse<PageRecordList<AfterSaleRecordListBean>>> afterSalesRecordList(int page) {
        // Same paging and user keys as afterSalesApplyList; only the endpoint differs.
        HashMap<String, Object> params = gePageMap(page);
        params.put("userId", getUserId());
        return liveApi.afterSalesRecordList(params)
                .compose(RxSchedulers.io_main());
    }

    //申请售后数据
    public Flowable<BaseResponse<AfterSaleApplyInfoBean>> applyAfterSalesInfo(String orderItemId) {
        return liveApi.applyAfterSalesInfo(orderItemId)
                .compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<String>> businessReviewReply(String commentId, String content) {
        return liveApi.businessReviewReply(commentId, content)
                .compose(RxSchedulers.io_main());
    }

    //订单取消
    public Flowable<BaseResponse<String>> cancelOrder(String id) {
        return liveApi.cancelOrder(id).compose(RxSchedulers.io_main());
    }

    //分类-推荐列表
    public Flowable<BaseResponse<PageRecordList<HomeProductBean>>> categoryRecommendList(String categoryId, String storeId) {
        // Always asks for the first page of five items; gePageMap is not used, so there is no page
        // argument and the size is 5, not 10.
        HashMap<String, Object> params = new HashMap<>();
        params.put("productCategoryId", categoryId);
        params.put("storeId", storeId);
        params.put("pageIndex", 1);
        params.put("pageSize", 5);
        return liveApi.categoryRecommendList(params).compose(RxSchedulers.io_main());
    }

    //改变产品属性并重新计算价格
    public Flowable<BaseResponse<CartBean.Goods>> changeGoodsAttrSku(String objId, String id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cartItemId", objId);
        // skuId is sent as a Long parsed with Long.valueOf, so a non-numeric id such as "abc"
        // throws NumberFormatException here, before any request is made; the cart item id stays a
        // string.
        params.put("skuId", Long.valueOf(id));
        params.put("userId", Long.valueOf(getUserId()));
        return liveApi.changeGoodsAttrSku(params).compose(RxSchedulers.io_main());
    }

    //单一商品收藏
    public Flowable<BaseResponse<String>> collectProduct(String storeId, String productId) {
        // All three ids go into the query as given; a null storeId is put into the map as a null
        // value rather than left out.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", getUserId());
        params.put("productId", productId);
        params.put("storeId", storeId);
        return liveApi.collectProduct(params).compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<String>> commentLike(String id, String state) {
        // state is forwarded unchanged next to the comment id and user id; this method does not
        // check its value.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("state", state);
        params.put("userId", getUserId());
        return liveApi.commentLike(params)
                .compose(RxSchedulers.io_main());
    }

    //我的换绑-确认变更
    public Flowable<BaseResponse<String>> confirmNewConsultant(Long entityId, long tobeConfirmWlRoleId, long wlRoleId) {
        // This endpoint names the user "uid" rather than "userId". The map is sent as a JSON body,
        // so entityId and both role ids stay numeric in the JSON.
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("entityId", entityId);
        params.put("tobeConfirmWlRoleId", tobeConfirmWlRoleId);
        params.put("wlRoleId", wlRoleId);
        return liveApi.confirmNewConsultant(getParamsJson(GsonUtils.toJson(params)))
                .compose(RxSchedulers.io_main());
    }

    //订单确认
    public Flowable<BaseResponse<String>> confirmOrder(String orderId) {
        return liveApi.confirmOrder(orderId)
                .compose(RxSchedulers.io_main());
    }

    //删除地址
    public Flowable<BaseResponse<String>> deleteAddress(String addressId) {
        // Same call-time base URL as addressList, with the delete path appended.
        return liveApi.deleteAddress(URL.getBaseURL() + "/pd/api/mallplus/receiveAddress/delete", addressId).compose(RxSchedulers.io_main());
    }

    /*删除足迹收藏*/
    public Flowable<BaseResponse<String>> deleteCollect(String collectIdStr) {
        // collectIdStr is sent as one collectionIds value without splitting or validation.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", getUserId());
        params.put("collectionIds", collectIdStr);
        return liveApi.deleteCollect(params)
                .compose(RxSchedulers.io_main());
    }

    //删除品牌动态页面里面的收藏
    public Flowable<BaseResponse<String>> deleteCollectInDetail(String collectId, String storeId) {
        // Like deleteCollect, but the deletion is also scoped by storeId.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", getUserId());
        params.put("collectionIds", collectId);
        params.put("storeId", storeId);
        return liveApi.deleteCollectInDetail(params)
                .compose(RxSchedulers.io_main());
    }

    //删除购物车商品
    public Flowable<BaseResponse<String>> deleteGoods(String id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cartItemIds", id);
        params.put("userId", getUserId());
        return liveApi.deleteGoods(params).compose(RxSchedulers.io_main());
    }

    //我的换绑-置废原专属顾问
    public Flowable<BaseResponse<String>> deleteOldConsultant(int entityId, long wlRoleId) {
        // Unlike confirmNewConsultant, the map is passed directly rather than as a JSON body, so
        // the ShopApi method decides how the keys are encoded.
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("entityId", entityId);
        params.put("wlRoleId", wlRoleId);
        return liveApi.deleteOldConsultant(params)
                .compose(RxSchedulers.io_main());
    }

    //删除订单
    public Flowable<BaseResponse<String>> deleteOrder(String orderId) {
        return liveApi.deleteOrder(orderId).compose(RxSchedulers.io_main());
    }

    //购物车商品移入收藏
    public Flowable<BaseResponse<String>> favoritesGoods(String id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cartItemIds", id);
        params.put("userId", getUserId());
        return liveApi.favoritesGoods(params).compose(RxSchedulers.io_main());
    }

    //售后申请数据
    public Flowable<BaseResponse<AfterSaleDetailsBean>> getAfterSalesInfo(String afterSalesId) {
        return liveApi.getAfterSalesInfo(afterSalesId)
                .compose(RxSchedulers.io_main());
    }

    //我的主页-品牌介绍
    public Flowable<BaseResponse<StoreTopBean>> getBrandInfo(String storeId) {
        // userId is part of the map that forms the cache key, so the brand header is cached
        // separately for each store and user pair.
        HashMap<String, Object> params = new HashMap<>();
        params.put("orgId", storeId);
        params.put("userId", getUserId());
        // The cache key is the fixed endpoint path followed by the JSON of params, so any change
        // in a parameter value selects a different cache entry.
        String cacheName = "/yzn/mallplus/app/StoreController/getTopInfo" + GsonUtils.toJson(params);
        // concat subscribes to the cached stream first and starts the network call only after that
        // stream completes, so a subscriber can get the stored response first and the fresh one
        // second.
        return Flowable.concat(CacheUtil.getInstance().getCache(cacheName, new TypeToken<BaseResponse<StoreTopBean>>() {
        }.getType()), liveApi.getBrandInfo(params)
                .compose(RxSchedulers.io_main())
                .map(response -> {
                    // Only successful responses replace the cached copy, so a failed request
                    // leaves the last good copy for the next call.
                    if (response.isSuccess()) {
                        CacheUtil.getInstance().putToCache(cacheName, response);
                    }
                    return response;
                }))
                .distinct(BaseResponse::toString);
    }

    //我的主页-品牌故事
    public Flowable<BaseResponse<BrandStoryBean>> getBrandStory(String storeId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("storeId", storeId);
        // Same cache-then-network pattern as getBrandInfo, but the key depends only on storeId, so
        // the entry is not split by user.
        String cacheName = "/yzn/mallplus/app/brand/getBrandStore" + GsonUtils.toJson(params);
        return Flowable.concat(CacheUtil.getInstance().getCache(cacheName, new TypeToken<BaseResponse<BrandStoryBean>>() {
        }.getType()), liveApi.getBrandStory(params)
                .compose(RxSchedulers.io_main())
                .map(response -> {
                    if (response.isSuccess()) {
                        CacheUtil.getInstance().putToCache(cacheName, response);
                    }
                    return response;
                }))
                .distinct(BaseResponse::toString);
    }

    public Flowable<BaseResponse<Integer>> getCartCnt(String objId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", getUserId());
        // A null objId leaves brandId out of the query instead of sending null; any non-null
        // string, including an empty one, is sent.
        if (objId != null) {
            params.put("brandId", objId);
        }
        return liveApi.getCartCnt(params)
                .compose(RxSchedulers.io_main());
    }

    //购物车-购物车列表查询
    public Flowable<BaseResponse<PageRecordList<CartBean>>> getCartList(String objId, int page) {
        // Standard paging plus user id; brandId is added under the same null rule as getCartCnt.
        HashMap<String, Object> params = gePageMap(page);
        params.put("userId", getUserId());
        if (objId != null) {
            params.put("brandId", objId);
        }
        return liveApi.getCartList(params).compose(RxSchedulers.io_main());
    }

    //我的换绑-换绑说明
    public Flowable<BaseResponse<String>> getConsultIntroduction() {
        return liveApi.getConsultIntroduction().compose(RxSchedulers.io_main());
    }

    //商品详情-顾问列表
    public Flowable<BaseResponse<List<UserInfoConsultant>>> getConsultantsAtStore(String storeId, String productId) {
        return liveApi.getConsultantsAtStore(storeId, productId)
                .compose(RxSchedulers.io_main());
    }

    //获取商品属性
    public Flowable<BaseResponse<GoodsAttr>> getGoodsAttr(String goodsId) {
        HashMap<String, Object> params = new HashMap<>();
        // The goods id is sent under the key cartItemId, the same key changeGoodsAttrSku uses for
        // a cart line.
        params.put("cartItemId", goodsId);
        return liveApi.getGoodsAttr(params).compose(RxSchedulers.io_main());
    }

    //获取商品参数
    public Flowable<BaseResponse<ProductDetailBean>> getGoodsParams(String productId, String storeId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("productId", productId);
        // Here, as in productDetail, the user id is sent as memberId, not userId.
        params.put("memberId", getUserId());
        params.put("storeId", storeId);
        return liveApi.getGoodsParams(params).compose(RxSchedulers.io_main());
    }

    //获取发票历史
    public Flowable<BaseResponse<List<OrderInvoicebean>>> getInvoiceHistory() {
        return liveApi.getInvoiceHistory(getUserId()).compose(RxSchedulers.io_main());
    }

    /**
     * brandId is a primitive long, so it is always included, unlike the nullable brandId in
     * getCartList.
     */
    public Flowable<BaseResponse<PageRecordList<FootprintCollectListBean>>> getMyCollectList(int page, long brandId) {
        HashMap<String, Object> params = gePageMap(page);
        params.put("userId", getUserId());
        params.put("brandId", brandId);
        return liveApi.getMyCollectList(params)
                .compose(RxSchedulers.io_main());
    }

    //已完成评价列表
    public Flowable<BaseResponse<PageRecordList<EvaluationListBean>>> getMyCompletedEvaluation(int page) {
        HashMap<String, Object> params = gePageMap(page);
        params.put("userId", getUserId());
        return liveApi.getMyCompletedEvaluation(params)
                .compose(RxSchedulers.io_main());
    }

    //我的换绑-获取新专属顾问
    public Flowable<BaseResponse<UserInfoConsultant>> getMyNewConsultant(long entityId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("entityId", entityId);
        params.put("uid", getUserId());
        // Sent as a wrapped JSON body, with the user named "uid" like the other consultant calls.
        return liveApi.getMyNewConsultant(getParamsJson(GsonUtils.toJson(params)))
                .compose(RxSchedulers.io_main());
    }

    //订单详情页加载
    public Flowable<BaseResponse<OrderDetailBean>> getOrderDetails(String orderId) {
        return liveApi.getOrderDetails(orderId).compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<OrderPayBean>> getOrderPayType(String orderId) {
        // The JSON body is built by string concatenation with orderId left unquoted, so orderId
        // "1024" gives { "orderId":1024}, a numeric JSON value.
        String payOrder = "{ \"orderId\":" + orderId + "}";
        return liveApi.getOrderPayType(getParamsJson(payOrder))
                .compose(RxSchedulers.io_main());
    }

    //物流详情
    public Flowable<BaseResponse<OrderLogisticsBean>> getOrderPositionInfo(String orderId) {
        return liveApi.getOrderPositionInfo(orderId)
                .compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<ExpressInfoBean>> getOrderPositionInfoTop(String orderId) {
        return liveApi.getOrderPositionInfoTop(orderId)
                .compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<PageRecordList<EvaluationAllComment>>> getReplySonInfo(String commentParentId, int page) {
        // Pages through the replies under one parent comment, whose id goes in as "id" next to the
        // paging keys.
        HashMap<String, Object> params = gePageMap(page);
        params.put("id", commentParentId);
        return liveApi.getReplySonInfo(params)
                .compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<List<FirstSortBean>>> getShopCategory(String storeId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("storeId", storeId);
        // Category tree cached by storeId alone, using the same concat, success-only store and
        // distinct steps as getBrandInfo.
        String cacheName = "/yzn/mallplus/app/category/getProductCategoryList" + GsonUtils.toJson(params);
        return Flowable.concat(CacheUtil.getInstance().getCache(cacheName, new TypeToken<BaseResponse<List<FirstSortBean>>>() {
        }.getType()), liveApi.getShopCategory(params)
                .compose(RxSchedulers.io_main())
                .map(response -> {
                    if (response.isSuccess()) {
                        CacheUtil.getInstance().putToCache(cacheName, response);
                    }
                    return response;
                }))
                .distinct(BaseResponse::toString);
    }

    //我的主页-帮助信息
    public Flowable<BaseResponse<List<HelpListBean>>> getShopHelp(String storeId) {
        // Help entries are cached by storeId alone with the same cache-then-network steps.
        HashMap<String, Object> params = new HashMap<>();
        params.put("storeId", storeId);
        String cacheName = "/yzn/mallplus/app/brand/getShopHelp" + GsonUtils.toJson(params);
        return Flowable.concat(CacheUtil.getInstance().getCache(cacheName, new TypeToken<BaseResponse<List<HelpListBean>>>() {
        }.getType()), liveApi.getShopHelp(params)
                .compose(RxSchedulers.io_main())
                .map(response -> {
                    if (response.isSuccess()) {
                        CacheUtil.getInstance().putToCache(cacheName, response);
                    }
                    return response;
                }))
                .distinct(BaseResponse::toString);
    }

    //获取订单下所有店铺
    public Flowable<BaseResponse<List<ShopInfoBean>>> getSingleOrderAllShop(String orderItemId) {
        // Sends the order item id together with the current user id.
        return liveApi.getSingleOrderAllShop(orderItemId, getUserId())
                .compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<SearchByCategoryResultBean>> getSortSearch(HashMap<String, Object> map) {
        // Mutates the caller's map: pageSize is forced to 10, replacing any value the caller put
        // there.
        map.put("pageSize", 10);
        return liveApi.getSortSearch(map)
                .compose(RxSchedulers.io_main());
    }

    //获取品牌门店列表
    public Flowable<BaseResponse<List<NearbyStoreBean>>> getStoreList(String objId, String location, String storeId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("brandId", objId);
        params.put("location", location);
        params.put("orgId", storeId);
        params.put("userId", getUserId());
        // location and userId are part of the key, so a new location string creates a new cache
        // entry instead of reusing the stored store list.
        String cacheName = "/yzn/mallplus/app/StoreController/getMallShopListInfo" + GsonUtils.toJson(params);
        return Flowable.concat(CacheUtil.getInstance().getCache(cacheName, new TypeToken<BaseResponse<List<NearbyStoreBean>>>() {
        }.getType()), liveApi.getStoreList(params)
                .compose(RxSchedulers.io_main())
                .map(response -> {
                    if (response.isSuccess()) {
                        CacheUtil.getInstance().putToCache(cacheName, response);
                    }
                    return response;
                }))
                .distinct(BaseResponse::toString);
    }

    //未完成评价列表
    public Flowable<BaseResponse<PageRecordList<ShopInfoBean>>> getUndoneEvaluation(int page) {
        // Standard paging plus the current user id.
        HashMap<String, Object> params = gePageMap(page);
        params.put("userId", getUserId());
        return liveApi.getUndoneEvaluation(params)
                .compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<ShopFootBean>> indexHomeFooter(String storeId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("storeId", storeId);
        // Footer settings are cached per store with the same steps as getBrandInfo.
        String cacheName = "/yzn/mallplus/app/storeHome/footer/setting/query" + GsonUtils.toJson(params);
        return Flowable.concat(CacheUtil.getInstance().getCache(cacheName, new TypeToken<BaseResponse<ShopFootBean>>() {
        }.getType()), liveApi.indexHomeFooter(params)
                .compose(RxSchedulers.io_main())
                .map(response -> {
                    if (response.isSuccess()) {
                        CacheUtil.getInstance().putToCache(cacheName, response);
                    }
                    return response;
                }))
                .distinct(BaseResponse::toString);
    }

    //获取首页
    public Flowable<BaseResponse<HomeIndexBean>> indexHomeStore(String storeId) {
        // The key is an absolute URL: the domain registered under "shop_broadcast" in
        // RetrofitUrlManager, then the storeHome path, then storeId. The same string is passed to
        // indexHomeStore as the request address, so key and request always match.
        String cacheName = RetrofitUrlManager.getInstance().fetchDomain("shop_broadcast").toString()
                + "/yzn/mallplus/app/storeHome/" + storeId;
        // cacheFirst gets the key, the network Flowable and the full generic response type, which
        // the anonymous TypeToken subclass keeps at run time despite type erasure.
        return CacheUtil.cacheFirst(cacheName, liveApi.indexHomeStore(cacheName), new TypeToken<BaseResponse<HomeIndexBean>>() {
        }.getType());
    }

    //品牌头部-标题
    public Flowable<BaseResponse<ShopTitleBean>> indexHomeTitle(String storeId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("storeId", storeId);
        // Header title settings are cached per store with the same steps as getBrandInfo.
        String cacheName = "/yzn/mallplus/app/storeHome/title/setting/query" + GsonUtils.toJson(params);
        return Flowable.concat(CacheUtil.getInstance().getCache(cacheName, new TypeToken<BaseResponse<ShopTitleBean>>() {
        }.getType()), liveApi.indexHomeTitle(params)
                .compose(RxSchedulers.io_main())
                .map(response -> {
                    if (response.isSuccess()) {
                        CacheUtil.getInstance().putToCache(cacheName, response);
                    }
                    return response;
                }))
                .distinct(BaseResponse::toString);
    }

    public Flowable<BaseResponse<Integer>> isMember(String storeId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("storeId", storeId);
        params.put("userId", getUserId());
        // storeId and userId travel as a JSON body, and the answer comes back as an Integer
        // wrapped in BaseResponse.
        return liveApi.isMember(getParamsJson(GsonUtils.toJson(params)))
                .compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<CardDetailsBean>> memberCardDetails(String storeId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", getUserId());
        params.put("storeId", storeId);
        // Same JSON-body shape as isMember, with the card details as the result.
        return liveApi.memberCardDetails(getParamsJson(GsonUtils.toJson(params)))
                .compose(RxSchedulers.io_main());
    }

    //会员卡列表
    public Flowable<BaseResponse<List<CardListBean>>> memberCardList(String pullRefresh, int page) {
        // The pullRefresh argument is sent as orgId, next to the standard paging keys and user id.
        HashMap<String, Object> params = gePageMap(page);
        params.put("userId", getUserId());
        params.put("orgId", pullRefresh);
        return liveApi.memberCardList(params)
                .compose(RxSchedulers.io_main());

    }

    /**
     * This overload appends the card-list path to the given url, so a url ending in "/" produces a
     * double slash in the request path.
     */
    public Flowable<BaseResponse<List<CardListBean>>> memberCardList(String url, String pullRefresh, int page) {
        HashMap<String, Object> params = gePageMap(page);
        params.put("userId", getUserId());
        params.put("orgId", pullRefresh);
        return liveApi.memberCardList(url + "/yzn/mallplus/app/MemberCardController/getMemberCardList", params)
                .compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<MemberNoticeBean>> memberNoticeUrl(String storeId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("storeId", storeId);
        return liveApi.memberNoticeUrl(params)
                .compose(RxSchedulers.io_main());
    }

    /**
     * The adviser fields are sent as the given strings, and the user goes under "userId", whereas
     * the other consultant calls use "uid".
     */
    public Flowable<BaseResponse<String>> newConsultantInfoUpload(long entityId, String newAdviserId, String newAdviserUserId, String newAdviserMobile, String newAdviserWlName) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", getUserId());
        params.put("entityId", entityId);
        params.put("newAdviserId", newAdviserId);
        params.put("newAdviserMobile", newAdviserMobile);
        params.put("newAdviserUserId", newAdviserUserId);
        params.put("newAdviserWlName", newAdviserWlName);
        return liveApi.newConsultantInfoUpload(getParamsJson(GsonUtils.toJson(params)))
                .compose(RxSchedulers.io_main());
    }

    //确认开票信息
    public Flowable<BaseResponse<String>> postInvoiceApply(OrderDetailApplyBillVo vo) {
        // This body is serialised with ShowLog.toJSONString rather than GsonUtils, so its field
        // naming follows that helper.
        String json = ShowLog.toJSONString(vo);
        return liveApi.postInvoiceApply(getParamsJson(json)).compose(RxSchedulers.io_main());
    }

    //支付
    public Flowable<BaseResponse<PayBackBeen>> postPayOrder(HashMap<String, Object> params) {
        // The caller's map is forwarded unchanged; no user id is added here.
        return liveApi.postPayOrder(params).compose(RxSchedulers.io_main());
    }

    //结算
    public Flowable<BaseResponse<OrderSettlement>> postSettlement(PostSettlementParams params) {
        // The user id is set on the caller's object before serialisation, as in addGoodsConsult.
        params.setUserId(getUserId());
        return liveApi.postSettlement(getParamsJson(GsonUtils.toJson(params)))
                .compose(RxSchedulers.io_main());
    }

    //提交订单
    public Flowable<BaseResponse<OrderPayBean>> postSubmitOrder(PostSubmitParams params) {
        params.setUserId(getUserId());
        return liveApi.postSubmitOrder(getParamsJson(GsonUtils.toJson(params))).compose(RxSchedulers.io_main());
    }

    //添加商品到购物车
    public Flowable<BaseResponse<String>> productAddToCart(HashMap<String, Object> map) {
        // Mutates the caller's map by adding userId before it is serialised to the JSON body.
        map.put("userId", getUserId());
        return liveApi.productAddToCart(getParamsJson(GsonUtils.toJson(map)))
                .compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<ProductDetailBean>> productDetail(String objId, String storeId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("productId", objId);
        params.put("memberId", getUserId());
        params.put("storeId", storeId);
        // The key includes memberId, so product details are cached per product, store and user.
        String cacheName = "/yzn/mallplus/app/product/info" + GsonUtils.toJson(params);
        return CacheUtil.cacheFirst(cacheName, liveApi.productDetail(params), new TypeToken<BaseResponse<ProductDetailBean>>() {
        }.getType());
    }

    public Flowable<BaseResponse<List<HomeProductBean>>> productDetailRelationList(String productId, String storeId, String productCategoryId, int pageIndex) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("productId", productId);
        params.put("storeId", storeId);
        params.put("productCategoryId", productCategoryId);
        // The pageIndex argument is sent under the key showFlag, and no pageSize is sent.
        params.put("showFlag", pageIndex);
        return liveApi.productDetailRelationList(params).compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<Boolean>> queryPayStatus(String orderId) {
        return liveApi.queryPayStatus(orderId)
                .compose(RxSchedulers.io_main());
    }

    //会员注册
    public Flowable<BaseResponse<String>> registerMember(RegiseterVipCardParam params) {
        // The user id is set first, then the object itself, not a JSON string, goes to the API.
        params.setUserId(getUserId());
        return liveApi.registerMember(params).compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<String>> remindOrder(String id) {
        return liveApi.remindOrder(id)
                .compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<String>> saveOrUpdate(AddressListBean addressListBean, boolean isCreate) {
        Flowable<BaseResponse<String>> baseResponseFlowable;
        // isCreate picks the save or the update URL; both branches send the JSON of the whole
        // address bean.
        if (isCreate) {//创建
            baseResponseFlowable = liveApi.saveAddress(URL.getBaseURL() + "/pd/api/mallplus/receiveAddress/save",
                    getParamsJson(GsonUtils.toJson(addressListBean)));
        } else {
            baseResponseFlowable = liveApi.updateAddress(URL.getBaseURL() + "/pd/api/mallplus/receiveAddress/update",
                    getParamsJson(GsonUtils.toJson(addressListBean)));
        }
        return baseResponseFlowable.compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<List<String>>> searchAssociation(String storeId, String keyword) {
        // Only keyword and storeId are sent; no user id is added.
        HashMap<String, Object> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("storeId", storeId);

        return liveApi.searchAssociation(params)
                .compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<PageRecordList<GoodSearchBean>>> searchByKeyword(String storeId, String keyword, int page) {
        // Builds the paging keys by hand with the same size of 10 that gePageMap uses.
        HashMap<String, Object> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("pageIndex", page);
        params.put("pageSize", 10);
        params.put("storeId", storeId);

        return liveApi.searchByKeyword(params).compose(RxSchedulers.io_main());
    }

    //搜索条件
    public Flowable<BaseResponse<PageRecordList<OrderListBean>>> searchList(String objId, int status, int page, String keyWord) {
        HashMap<String, Object> params = gePageMap(page);
        // status 0 to 3 filters by status; -1 adds neither status nor keyword; any other value,
        // e.g. 4 or -2, sends keyWord instead. For example, status 2 sends status=2 and status 5
        // sends keyWord. The single & evaluates both comparisons but gives the same result as &&
        // here.
        if (status < 4 & status >= 0) {
            params.put("status", status);
        } else {
            if (status != -1) {
                params.put("keyWord", keyWord);
            }
        }
        params.put("userId", getUserId());
        // brandId is added only when objId is non-null, as in getCartList.
        if (objId != null) {
            params.put("brandId", objId);
        }
        return liveApi.searchList(params)
                .compose(RxSchedulers.io_main());
    }

    //我的主页-品牌页面banner
    public Flowable<BaseResponse<List<ShopPicInfo>>> shopPagePics(String storeId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orgId", storeId);
        String cacheName = "/yzn/mallplus/app/CmsShopBannerController/getCmsShopBannerList" + GsonUtils.toJson(params);
        // Emits the cached banner list first, then the network list, and drops a network result
        // whose toString equals the cached one.
        return Flowable.concat(CacheUtil.getInstance().getCache(cacheName, new TypeToken<BaseResponse<List<ShopPicInfo>>>() {
        }.getType()), liveApi.shopPagePics(params)
                .compose(RxSchedulers.io_main()))
                .distinct(BaseResponse::toString);
    }

    //单一店铺评价列表
    public Flowable<BaseResponse<ShopEvaluatonBean>> singleShopEvaluationList(int evaluationStatus, String shopId, int page) {
        HashMap<String, Object> params = gePageMap(page);
        // evaluationStatus is sent as condition and shopId as goodsId, next to the paging keys and
        // user id.
        params.put("condition", evaluationStatus);
        params.put("goodsId", shopId);
        params.put("userId", getUserId());
        return liveApi.singleShopEvaluationList(params)
                .compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<String>> storeEnter(HashMap<String, Object> hashMap) {
        // Mutates the caller's map by adding userId.
        hashMap.put("userId", getUserId());
        return liveApi.storeEnter(hashMap)
                .compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<StoreInfoBean>> storeSearch(HashMap<String, Object> hashMap) {
        hashMap.put("userId", getUserId());
        // The key is built after userId is added, so the cached store info is per user as well as
        // per search parameters.
        String cacheName = "/yzn/mallplus/app/storeHome/getHomeFocusById" + GsonUtils.toJson(hashMap);
        return Flowable.concat(CacheUtil.getInstance().getCache(cacheName, new TypeToken<BaseResponse<StoreInfoBean>>() {
        }.getType()), liveApi.storeSearch(hashMap)
                .compose(RxSchedulers.io_main())
                .map(response -> {
                    if (response.isSuccess()) {
                        CacheUtil.getInstance().putToCache(cacheName, response);
                    }
                    return response;
                }))
                .distinct(BaseResponse::toString);
    }

    public Flowable<BaseResponse<TopicBean>> storeTopicDetail(String articleId, String storeId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("topicId", articleId);
        params.put("storeId", storeId);
        // Emits the cached topic for this topicId and storeId pair first, then the network result,
        // with duplicates removed by toString.
        String cacheName = "/yzn/mallplus/app/storeTopic/getStoreTopicById" + GsonUtils.toJson(params);
        return Flowable.concat(CacheUtil.getInstance().getCache(cacheName, new TypeToken<BaseResponse<TopicBean>>() {
        }.getType()), liveApi.storeTopicDetail(params)
                .compose(RxSchedulers.io_main()))
                .distinct(BaseResponse::toString);
    }

    public Flowable<BaseResponse<PageRecordList<TopicBean>>> storeTopicList(String storeId, int page) {
        // gePageMap already set pageIndex and pageSize 10; the two puts below write the same
        // values again.
        HashMap<String, Object> params = gePageMap(page);
        params.put("storeId", storeId);
        params.put("pageIndex", page);
        params.put("pageSize", 10);
        return liveApi.storeTopicList(params)
                .compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<PageRecordList<TopicBean>>> storeTopicRelate(String topicId, int page) {
        // Uses the storeTopicList endpoint, but keys by topic id instead of storeId and overrides
        // the page size: page 2 sends pageIndex 2 and pageSize 5.
        HashMap<String, Object> params = gePageMap(page);
        params.put("id", topicId);
        params.put("pageIndex", page);
        params.put("pageSize", 5);
        return liveApi.storeTopicList(params)
                .compose(RxSchedulers.io_main());
    }

    //确认申请
    public Flowable<BaseResponse<String>> submitAfterSales(PostAfterSalesParams params) {
        // The user id is set on the caller's object before it is serialised to the JSON body.
        params.setUserId(getUserId());
        return liveApi.submitAfterSales(getParamsJson(GsonUtils.toJson(params)))
                .compose(RxSchedulers.io_main());
    }

    //更改商品数量
    public Flowable<BaseResponse<String>> updateGoodsQuantity(String id, int pos) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cartItemId", id);
        // The pos argument is sent as the new quantity for the cart item.
        params.put("quantity", pos);
        params.put("userId", getUserId());
        return liveApi.updateGoodsQuantity(params).compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<List<String>>> uploadFiles(List<File> file) {
        // getFilesRequestBody turns the file list into request bodies, and the response carries a
        // list of strings.
        return liveApi.uploadFiles(getFilesRequestBody(file))
                .compose(RxSchedulers.io_main());
    }

    //校验发票号码
    public Flowable<BaseResponse<String>> verifyInvoice(String invoiceNo) {
        // The invoice number is forwarded as given, with no checks in this method.
        return liveApi.verifyInvoice(invoiceNo)
                .compose(RxSchedulers.io_main());
    }
}
