/*
 * Declares the shop's HTTP calls as a Retrofit service. Each method maps one endpoint and returns
 * an RxJava 2 Flowable whose item is a BaseResponse wrapping the parsed payload. Callers pass ids,
 * HashMaps or prebuilt okhttp RequestBody objects, and Retrofit turns them into query strings,
 * form fields, converter-encoded bodies or multipart parts according to each parameter annotation.
 * Almost every method sends a Domain-Name header of shop_broadcast. uploadFiles sends file_upload
 * instead, and getPublicLogoInfo and getMemberCards send none, so any client component that reads
 * that header treats those three differently. No state is kept here, and each subscription issues
 * its own request.
 */
package app.shop.api;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.HeadFootBean;
import com.garrario.module_base.entity.NearbyStoreBean;
import com.garrario.module_base.entity.PublicHeadFootBean;
import com.garrario.module_base.entity.chat.AdviserBean;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_base.entity.order.OrderListBean;
import com.garrario.module_shop.activity.order.been.PayBackBeen;
import com.garrario.module_shop.entity.BrandStoryBean;
import com.garrario.module_shop.entity.DetailProductBean;
import com.garrario.module_shop.entity.HelpListBean;
import com.garrario.module_shop.entity.ProductAttrBean;
import com.garrario.module_shop.entity.ProductDetailBean;
import com.garrario.module_shop.entity.address.AddressListBean;
import com.garrario.module_shop.entity.card.CardDetailsBean;
import com.garrario.module_shop.entity.card.CardListBean;
import com.garrario.module_shop.entity.card.CartGoodsAttrBean;
import com.garrario.module_shop.entity.card.MemberNoticeBean;
import com.garrario.module_shop.entity.cart.CartBean;
import com.garrario.module_shop.entity.footprint.FootprintCollectListBean;
import com.garrario.module_shop.entity.home.BenefitBean;
import com.garrario.module_shop.entity.home.ShopHomeIndexBean;
import com.garrario.module_shop.entity.home.TopicDetailBean;
import com.garrario.module_shop.entity.nearby.StoreTopBean;
import com.garrario.module_shop.entity.order.ExpressInfoBean;
import com.garrario.module_shop.entity.order.OrderDetailBean;
import com.garrario.module_shop.entity.order.OrderInvoicebean;
import com.garrario.module_shop.entity.order.OrderLogisticsBean;
import com.garrario.module_shop.entity.order.OrderPayBean;
import com.garrario.module_shop.entity.order.OrderReturnDetailBean;
import com.garrario.module_shop.entity.order.OrderReturnReason;
import com.garrario.module_shop.entity.order.OrderReturnRecordListBean;
import com.garrario.module_shop.entity.order.OrderSettlement;
import com.garrario.module_shop.entity.order.RiderLocationBean;
import com.garrario.module_shop.entity.param.RegiseterVipCardParam;
import com.garrario.module_shop.entity.search.GoodSearchBean;
import com.garrario.module_shop.entity.sort.SearchByCategoryResultBean;
import com.garrario.module_shop.entity.sort.SortBean;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import io.reactivex.Flowable;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit.create generates the implementation. Every path here starts with a slash, so Retrofit
 * resolves it against the host root of the base URL and drops any path segment the base URL
 * carries.
 */
public interface ShopApi {

    /**
     * The whole map is serialized as the request body by the converter configured on the Retrofit
     * instance. Besides the domain header, this call carries tag:SHOP_TAG, which only
     * getBrandLogoInfo also sends.
     */
    @POST("/yzn/mallplus/app/app/home/main")
    @Headers({"tag:SHOP_TAG", "Domain-Name: shop_broadcast"})
    Flowable<BaseResponse<ShopHomeIndexBean>> getShopHomeIndex(@Body HashMap<String, Object> map);

    /**
     * If userId is null, Retrofit omits the query parameter entirely rather than sending an empty
     * value.
     */
    @GET("/yzn/mallplus/app/receiveAddress/list")
    @Headers("Domain-Name: shop_broadcast")
    Flowable<BaseResponse<List<AddressListBean>>> getAddressList(@Query("userId") String userId);

    /**
     * 获取分类列表
     */
    @GET("/yzn/mallplus/app/app/home/category")
    @Headers("Domain-Name: shop_broadcast")
    Flowable<BaseResponse<List<SortBean>>> getCategories(@QueryMap HashMap<String,String> params);

    /**
     * Each map entry becomes a query parameter through its toString. A null key or value makes
     * Retrofit throw IllegalArgumentException while building the request, so callers must leave
     * absent filters out of the map instead of storing null.
     */
    @GET("/yzn/mallplus/app/v2/product/pageList")
    @Headers("Domain-Name: shop_broadcast")
    Flowable<BaseResponse<SearchByCategoryResultBean>> searchProductsByCategory(@QueryMap HashMap<String,Object> params);

    /**
     * Same QueryMap rule as searchProductsByCategory: an entry with key k and value 42 becomes
     * k=42 on the info path, and a null value throws instead of being skipped.
     */
    @GET("/yzn/mallplus/app/v2/product/info")
    @Headers("Domain-Name: shop_broadcast")
    Flowable<BaseResponse<ProductDetailBean>> getProductDetail(@QueryMap  HashMap<String,Object> params);

    /**
     * The result is a plain List rather than a PageRecordList, so no paging data comes back with
     * the related products.
     */
    @GET("/yzn/mallplus/app/v2/product/productRelationList")
    @Headers("Domain-Name: shop_broadcast")
    Flowable<BaseResponse<List<DetailProductBean>>> getRelatedProducts(@QueryMap  HashMap<String,Object> params);
    /**
     * Form-encoded POST: the map entries travel as url-encoded fields in the body, not in the URL.
     * Null keys or values are rejected as in the query maps, and the result is paged through
     * PageRecordList.
     */
    @POST("/yzn/mallplus/app/v2/cart/list")
    @FormUrlEncoded
    @Headers("Domain-Name: shop_broadcast")
    Flowable<BaseResponse<PageRecordList<CartBean>>> getCartList(@FieldMap HashMap<String,Object> params);

    /**
     * The order id goes in the query string; a null id is dropped from the URL rather than sent
     * empty.
     */
    @GET("/yzn/mallplus/app/v2/order/detail")
    @Headers("Domain-Name: shop_broadcast")
    Flowable<BaseResponse<OrderDetailBean>> getOrderDetail(@Query("orderId") String orderId);

    @FormUrlEncoded
    @POST("/yzn/mallplus/app/v2/order/deleteOrder")
    @Headers("Domain-Name: shop_broadcast")
    Flowable<BaseResponse<String>> deleteOrder(@Field("orderId") String orderId);

    /**
     * Same single-field form shape as deleteOrder, sent to the closeOrder path.
     */
    @FormUrlEncoded
    @POST("/yzn/mallplus/app/v2/order/closeOrder")
    @Headers("Domain-Name: shop_broadcast")
    Flowable<BaseResponse<String>> closeOrder(@Field("orderId") String orderId);

    /**
     * The caller builds the RequestBody, so its media type and bytes are sent as given and the
     * converter is bypassed.
     */
    @POST("/yzn/mallplus/app/receiveAddress/save")
    @Headers("Domain-Name: shop_broadcast")
    Flowable<BaseResponse<String>> saveAddress(@Body RequestBody body);

    /**
     * Same raw-body contract as saveAddress; in this interface, only the path separates an update
     * from a save.
     */
    @POST("/yzn/mallplus/app/receiveAddress/update")
    @Headers("Domain-Name: shop_broadcast")
    Flowable<BaseResponse<String>> updateAddress(@Body RequestBody body);


    //上传文件
    @POST("/api/activiti/filesUpload")
    @Multipart
    @Headers("Domain-Name: file_upload")
    Flowable<BaseResponse<List<String>>> uploadFiles(@PartMap HashMap<String, RequestBody> parts);

    /**
     * Form-encoded like the cart calls; the response payload is only a String.
     */
    @POST("/yzn/mallplus/app/v2/MemberCollection/addFavorite")
    @FormUrlEncoded
    @Headers("Domain-Name: shop_broadcast")
    Flowable<BaseResponse<String>> addFavorite(@FieldMap HashMap<String,Object> params);

    /**
     * Parameters go into the query string, and the payload is a CartGoodsAttrBean for the goods
     * the map identifies.
     */
    @GET("/yzn/mallplus/app/v2/cart/getProduct/goodsAttr")
    @Headers("Domain-Name: shop_broadcast")
    Flowable<BaseResponse<CartGoodsAttrBean>> getCartGoodsAttr(@QueryMap HashMap<String, Object> params);

    /**
     * This DELETE has no body, so the ids to remove must travel as query parameters built from the
     * map.
     */
    @DELETE("/yzn/mallplus/app/v2/MemberCollection/batchDelete")
    @Headers("Domain-Name: shop_broadcast")
    Flowable<BaseResponse<String>> batchDeleteCollections(@QueryMap HashMap<String, Object> params);

    /**
     * Unlike the other cart mutations, this one posts a caller-built raw body instead of form
     * fields.
     */
    @POST("/yzn/mallplus/app/v2/cart/cartRemoveFavorites")
    @Headers("Domain-Name: shop_broadcast")
    Flowable<BaseResponse<String>> removeCartFavorites(@Body RequestBody body);

    /**
     * Form fields from the map; the result is only a String, so the caller must re-read the cart
     * to see new totals.
     */
    @POST("/yzn/mallplus/app/v2/cart/update/quantity")
    @FormUrlEncoded
    @Headers("Domain-Name: shop_broadcast")
    Flowable<BaseResponse<String>>  updateCartQuantity(@FieldMap HashMap<String,Object> params);

    /**
     * Unlike updateCartQuantity, this call returns a CartBean.Goods, which lets the caller replace
     * the changed row with the server's copy.
     */
    @POST("/yzn/mallplus/app/v2/cart/update/attr")
    @FormUrlEncoded
    @Headers("Domain-Name: shop_broadcast")
    Flowable<BaseResponse<CartBean.Goods>> updateCartAttr(@FieldMap HashMap<String,Object> params);

    /**
     * Form fields from the map name the cart items to delete; null keys or values are rejected
     * when the request is built.
     */
    @POST("/yzn/mallplus/app/v2/cart/delete")
    @FormUrlEncoded
    @Headers("Domain-Name: shop_broadcast")
    Flowable<BaseResponse<String>> deleteCartItems(@FieldMap HashMap<String,Object> params);
    /**
     * The Integer payload may be null when the response carries no data, so unboxing it directly
     * would throw NullPointerException.
     */
    @POST("/yzn/mallplus/app/v2/cart/productTotal")
    @FormUrlEncoded
    @Headers("Domain-Name: shop_broadcast")
    Flowable<BaseResponse<Integer>>  getCartProductTotal(@FieldMap HashMap<String,Object> params);

    /**
     * Posts a raw body and returns an OrderSettlement. generateOrder posts to a separate path and
     * returns an OrderPayBean instead.
     */
    @POST("/yzn/mallplus/app/v2/order/submitPreview")
    @Headers("Domain-Name: shop_broadcast")
    Flowable<BaseResponse<OrderSettlement>> submitOrderPreview(@Body RequestBody body);

    /**
     * Returns OrderPayBean, the same payload type as createPaymentOrder, so both results can go
     * through one payment-handling path.
     */
    @POST("/yzn/mallplus/app/v2/order/generateOrder")
    @Headers("Domain-Name: shop_broadcast")
    Flowable<BaseResponse<OrderPayBean>> generateOrder(@Body RequestBody body);



    /**
     * 获取公共Logo信息
     */
    @GET("/pd/api/cms/home/getLogoInfo")
    Flowable<BaseResponse<PublicHeadFootBean>> getPublicLogoInfo();

    /**
     * 获取品牌Logo信息
     */
    @GET("/yzn/mallplus/app/brand/home/getBrandLogoInfo")
    @Headers({"Domain-Name: shop_broadcast", "tag:SHOP_TAG"})
    Flowable<BaseResponse<HeadFootBean>> getBrandLogoInfo(@Query("brandId") String brandId, @Query("storeId") String storeId);

    @Headers("Domain-Name: shop_broadcast")
    @GET
    Flowable<BaseResponse<AdviserBean>> getAdviserInfo(@Url String url, @Query("brandId") String paramType, @Query("storeId") String indexType);

    /**
     * A single form field orderId is posted to the getOrderTopInfo path, and the payload is parsed
     * as ExpressInfoBean.
     */
    @POST("/yzn/mallplus/app/v2/order/getOrderTopInfo")
    @FormUrlEncoded
    @Headers("Domain-Name: shop_broadcast")
    Flowable<BaseResponse<ExpressInfoBean>> getExpressInfo(@Field("orderId") String orderId);

    /**
     * Same single-field form request as getExpressInfo, but the payload is parsed as
     * OrderLogisticsBean.
     */
    @POST("/yzn/mallplus/app/v2/order/getLogisticsOrderStatus")
    @FormUrlEncoded
    @Headers("Domain-Name: shop_broadcast")
    Flowable<BaseResponse<OrderLogisticsBean>> getLogisticsStatus(@Field("orderId") String orderId);


    /**
     * The map is serialized as the body by the converter, and the payload is a list of
     * NearbyStoreBean.
     */
    @POST("/yzn/mallplus/app/v2/StoreController/getMallShopListInfo")
    @Headers("Domain-Name: shop_broadcast")
    Flowable<BaseResponse<List<NearbyStoreBean>>> getNearbyStores(@Body HashMap<String, Object> map);

    /**
     * Same map-body style as getNearbyStores, but it returns a single StoreTopBean.
     */
    @POST("/yzn/mallplus/app/v2/StoreController/getTopInfo")
    @Headers("Domain-Name: shop_broadcast")
    Flowable<BaseResponse<StoreTopBean>> getStoreTop(@Body HashMap<String, Object> map);
    /**
     * Posts one form field to the confimDelivery path segment. Any change to that spelling changes
     * the URL the request is sent to.
     */
    @POST("/yzn/mallplus/app/v2/order/confimDelivery")
    @FormUrlEncoded
    @Headers("Domain-Name: shop_broadcast")
    Flowable<BaseResponse<String>> confirmDelivery(@Field("orderId") String orderId);

    /**
     * A GET with orderId in the query string; the payload is only a String.
     */
    @GET("/yzn/mallplus/app/v2/order/remindDelivery")
    @Headers("Domain-Name: shop_broadcast")
    Flowable<BaseResponse<String>> remindDelivery(@Query("orderId") String orderId);

    /**
     * Keyed by orderNo, not orderId. The Boolean payload may be null, so callers must check it
     * before unboxing.
     */
    @GET("/yzn/mallplus/app/v2/order/queryPayStatus")
    @Headers("Domain-Name: shop_broadcast")
    Flowable<BaseResponse<Boolean>> queryPayStatus(@Query("orderNo") String orderNo);

    // 会员卡列表
    @GET
    Flowable<BaseResponse<PageRecordList<CardListBean>>> getMemberCards(@Url String url, @QueryMap HashMap<String, Object> params);

    /**
     * The RegiseterVipCardParam object is serialized as the body by the configured converter, not
     * built by hand as a RequestBody.
     */
    @POST("/yzn/mallplus/app/v2/memberCard/signUpMemberCard")
    @Headers("Domain-Name: shop_broadcast")
    Flowable<BaseResponse<String>> signUpMemberCard(@Body RegiseterVipCardParam param);


    // 会员卡详情
    @GET("/yzn/mallplus/app/v2/memberCard/getMemberCardInfo")
    @Headers("Domain-Name: shop_broadcast")
    Flowable<BaseResponse<CardDetailsBean>> getMemberCardInfo(@QueryMap HashMap<String, Object> params);

    // 收藏
    @POST("/yzn/mallplus/app/v2/MemberCollection/listCollectByType")
    @FormUrlEncoded
    @Headers("Domain-Name: shop_broadcast")
    Flowable<BaseResponse<PageRecordList<FootprintCollectListBean>>> listCollectByType(@FieldMap HashMap<String,Object> params);

    // 删除收藏
    @DELETE("/yzn/mallplus/app/v2/MemberCollection/delete")
    @Headers("Domain-Name: shop_broadcast")
    Flowable<BaseResponse<String>> deleteCollection(@QueryMap HashMap<String, Object> params);

    // 获取产品的属性
    @GET("/yzn/mallplus/app/v2/product/getAttributeList")
    @Headers("Domain-Name: shop_broadcast")
    Flowable<BaseResponse<ProductAttrBean>> getProductAttributes(@QueryMap HashMap<String, Object> params);

    // 搜索商品列表
    @POST("/yzn/mallplus/app/v2/search/search")
    @Headers("Domain-Name: shop_broadcast")
    Flowable<BaseResponse<PageRecordList<GoodSearchBean>>> searchGoods(@Body HashMap<String, Object> params);

    // 搜索的推荐词
    @POST("/yzn/mallplus/app/v2/search/searchAssociation")
    @Headers("Domain-Name: shop_broadcast")
    Flowable<BaseResponse<List<String>>> getSearchSuggestions(@Body HashMap<String, Object> params);

    // 创建支付单
    @POST("/yzn/mallplus/app/v2/order/paymentOrder")
    @Headers("Domain-Name: shop_broadcast")
    Flowable<BaseResponse<OrderPayBean>> createPaymentOrder(@Body RequestBody body);
   // 支付

    @POST("/yzn/mallplus/app/v2/order/payOrder")
    @Headers("Domain-Name: shop_broadcast")
    Flowable<BaseResponse<PayBackBeen>> payOrder(@Body RequestBody body);
    // 添加购物车

    @POST("/yzn/mallplus/app/v2/cart/addCart")
    @Headers("Domain-Name: shop_broadcast")
    Flowable<BaseResponse<String>> addToCart(@Body RequestBody body);
    // 获取店铺的帮助列表

    @GET("/yzn/mallplus/app/v2/help/storeHelpList")
    @Headers("Domain-Name: shop_broadcast")
    Flowable<BaseResponse<List<HelpListBean>>> getStoreHelpList(@QueryMap HashMap<String, Object> params);

    // 设置默认地址

    @POST("/yzn/mallplus/app/receiveAddress/addressSetDefault")
    @FormUrlEncoded
    @Headers("Domain-Name: shop_broadcast")
    Flowable<BaseResponse<String>> setDefaultAddress(@Field("addressId") String addressId);
    // 删除收货地址

    @POST("/yzn/mallplus/app/receiveAddress/delete")
    @FormUrlEncoded
    @Headers("Domain-Name: shop_broadcast")
    Flowable<BaseResponse<String>> deleteAddress(@Field("addressId") String addressId);

    // 获取品牌故事
    @GET("/yzn/mallplus/app/v2/brand/getBrandStore")
    @Headers("Domain-Name: shop_broadcast")
    Flowable<BaseResponse<BrandStoryBean>> getBrandStore(@QueryMap HashMap<String, Object> params);

    // 申请退货
    @POST("/yzn/mallplus/app/v1/returnApply/add")
    @Headers("Domain-Name: shop_broadcast")
    Flowable<BaseResponse<String>> addReturnApply(@Body RequestBody body);

    /**
     * Posts a caller-built raw body to the v1/c path and returns only a String.
     */
    @POST("/yzn/mallplus/app/v1/c")
    @Headers("Domain-Name: shop_broadcast")
    Flowable<BaseResponse<String>> postGenericRecord(@Body RequestBody body);


    /**
     * userId goes in the query string, and the payload is a list of OrderInvoicebean.
     */
    @GET("/yzn/mallplus/app/v2/billHead/list")
    @Headers("Domain-Name: shop_broadcast")
    Flowable<BaseResponse<List<OrderInvoicebean>>> getInvoiceList(@Query("userId") String userId);

    @GET("/yzn/mallplus/app/v2/order/isApplyBill/{orderId}")
    @Headers("Domain-Name: shop_broadcast")
    Flowable<BaseResponse<String>> checkApplyBill(@Path("orderId") String orderId);

    /**
     * The query map is sent as URL parameters, and the payload is a MemberNoticeBean.
     */
    @GET("/yzn/mallplus/app/v2/memberNotice/getMemberNoticeUrl")
    @Headers("Domain-Name: shop_broadcast")
    Flowable<BaseResponse<MemberNoticeBean>> getMemberNoticeUrl(@QueryMap HashMap<String, Object> params);

    // 订单列表
    @GET("/yzn/mallplus/app/v2/order/searchList")
    @Headers("Domain-Name: shop_broadcast")
    Flowable<BaseResponse<PageRecordList<OrderListBean>>> getOrderList(@QueryMap HashMap<String, Object> params);



    /**
     * The query map identifies the return request, and the payload is a single
     * OrderReturnDetailBean.
     */
    @GET("/yzn/mallplus/app/v1/returnApply/detail")
    @Headers("Domain-Name: shop_broadcast")
    Flowable<BaseResponse<OrderReturnDetailBean>> getReturnDetail(@QueryMap HashMap<String, Object> params);

    /**
     * Same query-map style as getReturnDetail, but the result is paged through PageRecordList.
     */
    @GET("/yzn/mallplus/app/v1/returnApply/list")
    @Headers("Domain-Name: shop_broadcast")
    Flowable<BaseResponse<PageRecordList<OrderReturnRecordListBean>>> getReturnRecordList(@QueryMap HashMap<String, Object> params);

    /**
     * A single form field orderId; the payload is a RiderLocationBean, so repeated polling means a
     * new subscription each time.
     */
    @POST("/yzn/mallplus/app/v2/order/getRiderLocation")
    @FormUrlEncoded
    @Headers("Domain-Name: shop_broadcast")
    Flowable<BaseResponse<RiderLocationBean>> getRiderLocation(@Field("orderId") String orderId);

    /**
     * Posts a caller-built raw body to returnApply/check and returns only a String.
     */
    @POST("/yzn/mallplus/app/v1/returnApply/check")
    @Headers("Domain-Name: shop_broadcast")
    Flowable<BaseResponse<String>> checkReturnApply(@Body RequestBody body);

    /**
     * Takes no parameters, so every call sends an identical request.
     */
    @GET("/yzn/mallplus/app/v1/returnApply/reasonList")
    @Headers("Domain-Name: shop_broadcast")
    Flowable<BaseResponse<List<OrderReturnReason>>> getReturnReasons();

    /**
     * Raw body, as with addReturnApply and checkReturnApply.
     */
    @POST("/yzn/mallplus/app/v1/returnApply/cancel")
    @Headers("Domain-Name: shop_broadcast")
    Flowable<BaseResponse<String>> cancelReturnApply(@Body RequestBody body);


    /**
     * brandId goes in the query string; a null brandId is omitted.
     */
    @GET("/yzn/mallplus/app/home/preferenceConfig/getConfig")
    @Headers("Domain-Name: shop_broadcast")
    Flowable<BaseResponse<BenefitBean>> getBenefitConfig(@Query("brandId") String brandId);


    /**
     * Posts the map entries as url-encoded form fields rather than as a serialized body.
     */
    @POST("/yzn/mallplus/app/v2/storeTopic/getStoreTopicById")
    @FormUrlEncoded
    @Headers("Domain-Name: shop_broadcast")
    Flowable<BaseResponse<TopicDetailBean>> getTopicDetail(@FieldMap HashMap<String, Object> params);

    /**
     * Uses the same AddressListBean item type as getAddressList, but takes a query map instead of
     * a single userId.
     */
    @GET("/yzn/mallplus/app/receiveAddress/lateItem")
    @Headers("Domain-Name: shop_broadcast")
    Flowable<BaseResponse<List<AddressListBean>>> getAddressLateItems(@QueryMap HashMap<String, Object> params);

    // 申请发票
    @POST("/yzn/mallplus/app/v2/order/applyBill")
    @Headers("Domain-Name: shop_broadcast")
    Flowable<BaseResponse<String>> applyBill(@Body RequestBody body);

}
