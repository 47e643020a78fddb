/*
 * Declares the shop module's HTTP endpoints as a Retrofit service, covering membership cards,
 * shopping advisers, addresses, cart and checkout, orders and invoices, product categories and
 * detail, after-sales, reviews, favorites, topics, keyword search, stores and the home page. Every
 * method returns a Flowable of BaseResponse wrapping its payload type, so callers get the decoded
 * body through RxJava. The methods share no state and the interface fixes no call order, since
 * each describes one independent request. Most carry a Domain-Name header with a key, while
 * methods taking @Url send to an address the caller supplies.
 */
package com.garrario.module_shop;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.ShopFootBean;
import com.garrario.module_base.entity.StoreInfoBean;
import com.garrario.module_base.entity.chat.UserInfoConsultant;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_base.entity.order.OrderListBean;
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
import com.garrario.module_shop.entity.card.CardDetailsBean;
import com.garrario.module_shop.entity.card.CardListBean;
import com.garrario.module_shop.entity.card.GoodsAttr;
import com.garrario.module_shop.entity.card.MemberNoticeBean;
import com.garrario.module_shop.entity.cart.CartBean;
import com.garrario.module_shop.entity.evaluation.EvaluationAllComment;
import com.garrario.module_shop.entity.evaluation.EvaluationListBean;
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
import com.garrario.module_shop.entity.param.RegiseterVipCardParam;
import com.garrario.module_shop.entity.search.GoodSearchBean;
import com.garrario.module_shop.entity.sort.FirstSortBean;
import com.garrario.module_shop.entity.sort.SearchByCategoryResultBean;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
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

public interface ShopApi {
    /**
     * 判断是否是会员
     */
    @Headers({"Domain-Name:shop_broadcast"})
    @POST("/yzn/mallplus/app/MemberCardController/isHaveMemberCard")
    Flowable<BaseResponse<Integer>> isMember(@Body RequestBody requestBody);

    /**
     * 获取会员卡种类列表
     */
    @Headers({"Domain-Name:shop_broadcast"})
    @POST("/yzn/mallplus/app/MemberCardController/getMemberCardList")
    Flowable<BaseResponse<List<CardListBean>>> memberCardList(@Body HashMap<String,Object> map);

    /**
     * 获取会员卡种类列表
     */
    @POST
    Flowable<BaseResponse<List<CardListBean>>> memberCardList(@Url String url, @Body HashMap<String,Object> map);
    /**
     * 获取会员卡信息
     */
    @Headers({"Domain-Name:shop_broadcast"})
    @POST("/yzn/mallplus/app/MemberCardController/getMemberCardInfo")
    Flowable<BaseResponse<CardDetailsBean>> memberCardDetails(@Body RequestBody requestBody);

    /**
     * 获取会员通告信息
     */
    @Headers({"Domain-Name:shop_broadcast"})
    @POST("/yzn/mallplus/app/CmsMemberNoticeController/getMemberNoticeUrl")
    Flowable<BaseResponse<MemberNoticeBean>> memberNoticeUrl(@Body HashMap<String,Object> map);

    /**
     * 会员注册
     */
    @Headers({"Domain-Name:shop_broadcast"})
    @POST("/yzn/mallplus/app/MemberCardController/signUpMemberCard")
    Flowable<BaseResponse<String>> registerMember(@Body RegiseterVipCardParam param);

    /**
     * ----------
     * 导购
     * ----------
     */
    /**
     * 获取新导购
     *
     * @param bodyRequest
     * @return
     */
    @POST("/pd/api/im/ShopAdviserClient/findNewAdviser")
    Flowable<BaseResponse<UserInfoConsultant>> getMyNewConsultant(@Body RequestBody bodyRequest);

    /**
     * 确认选择的新导购
     *
     * @param bodyRequest
     * @return
     */
    @POST("/pd/api/im/ShopAdviserClient/chooseNewAdviser")
    Flowable<BaseResponse<String>> confirmNewConsultant(@Body RequestBody bodyRequest);

    /**
     * 删除离职的导购
     *
     * @param map
     * @return
     */
    @POST("/pd/api/im/ShopAdviserClient/removeOldAdviserInChatList")
    @FormUrlEncoded
    Flowable<BaseResponse<String>> deleteOldConsultant(@FieldMap HashMap<String, Object> map);

    /**
     * 根据品牌及店铺获取导购列表
     *
     * @param brandId
     * @param entityId
     * @return
     */
    @GET("/pd/api/im/ShopAdviserClient/getAdviserByShop")
    Flowable<BaseResponse<List<UserInfoConsultant>>> getConsultantsAtStore(@Query("brandId") String brandId, @Query("entityId") String entityId);

    /**
     * 关联新导购
     *
     * @param bodyRequest
     * @return
     */
    @Headers({"Domain-Name:shop_broadcast"})
    @POST("/yzn/mallplus/app/AdviserController/changeNewAdviser")
    Flowable<BaseResponse<String>> newConsultantInfoUpload(@Body RequestBody bodyRequest);

    /**
     * 获取导购简介
     *
     * @return
     */
    @Headers({"Domain-Name:shop_broadcast"})
    @GET("/member/evaluate/getConsultIntroduction")
    Flowable<BaseResponse<String>> getConsultIntroduction();


    /**
     * -------------
     * 地址
     * --------------
     */
    /**
     * 获取地址列表
     */
    @GET
    Flowable<BaseResponse<List<AddressListBean>>> addressList(@Url String url, @Query("userId") String userId);

    /**
     * 删除地址
     */
    @POST
    @FormUrlEncoded
    Flowable<BaseResponse<String>> deleteAddress(@Url String url, @Field("addressId") String addressId);

    /**
     * 新增地址
     */
    @POST
    Flowable<BaseResponse<String>> saveAddress(@Url String url, @Body RequestBody bodyRequest);

    /**
     * 更新地址
     */
    @POST
    Flowable<BaseResponse<String>> updateAddress(@Url String url, @Body RequestBody bodyRequest);


    /**
     * -------------
     * 订单(购物车和结算页面流程)
     * ---------------
     */

    /**
     * 新增购物车+立即购买
     */
    @Headers({"Domain-Name:shop_broadcast"})
    @POST("/yzn/mallplus/app/cart/addCart")
    Flowable<BaseResponse<String>> productAddToCart(@Body RequestBody bodyRequest);

    /**
     * 查询购物车列表
     */
    @FormUrlEncoded
    @Headers({"Domain-Name:shop_broadcast"})
    @POST("/yzn/mallplus/app/cart/list")
    Flowable<BaseResponse<PageRecordList<CartBean>>> getCartList(@FieldMap HashMap<String, Object> map);

    /**
     * 查询购物车商品规格
     */
    @GET("/yzn/mallplus/app/cart/getProduct/goodsAttr")
    @Headers({"Domain-Name:shop_broadcast"})
    Flowable<BaseResponse<GoodsAttr>> getGoodsAttr(@QueryMap HashMap<String, Object> map);

    /**
     * 查询购物车商品参数信息
     */
    @GET("/yzn/mallplus/app/product/getAttributeList")
    @Headers({"Domain-Name:shop_broadcast"})
    Flowable<BaseResponse<ProductDetailBean>> getGoodsParams(@QueryMap HashMap<String, Object> map);

    /**
     * 删除购物车商品
     */
    @FormUrlEncoded
    @Headers({"Domain-Name:shop_broadcast"})
    @POST("/yzn/mallplus/app/cart/delete")
    Flowable<BaseResponse<String>> deleteGoods(@FieldMap HashMap<String, Object> map);

    /**
     * 购物车商品收藏
     */
    @FormUrlEncoded
    @Headers({"Domain-Name:shop_broadcast"})
    @POST("/yzn/mallplus/app/cart/cartRemoveFavorites")
    Flowable<BaseResponse<String>> favoritesGoods(@FieldMap HashMap<String, Object> map);

    /**
     * 修改商品购物车数量
     */
    @FormUrlEncoded
    @Headers({"Domain-Name:shop_broadcast"})
    @POST("/yzn/mallplus/app/cart/update/quantity")
    Flowable<BaseResponse<String>> updateGoodsQuantity(@FieldMap HashMap<String, Object> map);

    /**
     * 修改商品购物车规格
     */
    @Headers({"Domain-Name:shop_broadcast"})
    @POST("/yzn/mallplus/app/cart/update/attr")
    Flowable<BaseResponse<CartBean.Goods>> changeGoodsAttrSku(@QueryMap HashMap<String, Object> map);

    /**
     * 提交结算数据
     */
    @Headers({"Domain-Name:shop_broadcast"})
    @POST("/yzn/mallplus/app/order/submitPreview")
    Flowable<BaseResponse<OrderSettlement>> postSettlement(@Body RequestBody bodyRequest);

    /**
     * 生成订单
     */
    @Headers({"Domain-Name:shop_broadcast"})
    @POST("/yzn/mallplus/app/order/generateOrderV1")
    Flowable<BaseResponse<OrderPayBean>> postSubmitOrder(@Body RequestBody bodyRequest);

    /**
     * 支付订单
     */
    @Headers({"Domain-Name:shop_broadcast"})
    @POST("/yzn/mallplus/app/order/paymentOrder")
    Flowable<BaseResponse<OrderPayBean>> getOrderPayType(@Body RequestBody bodyRequest);

    /**
     * 支付订单
     */
    @FormUrlEncoded
    @Headers({"Domain-Name:shop_broadcast"})
    @POST("/yzn/mallplus/app/order/payOrderForApp")
    Flowable<BaseResponse<PayBackBeen>> postPayOrder(@FieldMap HashMap<String, Object> map);

    /**
     * 查询支付订单状态
     */
    @GET("/yzn/mallplus/app/order/queryPayStatus")
    @Headers({"Domain-Name:shop_broadcast"})
    Flowable<BaseResponse<Boolean>> queryPayStatus(@Query("orderNo") String orderNo);


    /**
     * -------------
     * 订单(列表及流程)
     * ---------------
     */

    //订单搜索
    @Headers({"Domain-Name:shop_broadcast"})
    @GET("/yzn/mallplus/app/order/searchlist")
    Flowable<BaseResponse<PageRecordList<OrderListBean>>> searchList(@QueryMap HashMap<String, Object> map);

    //取消未支付订单
    @FormUrlEncoded
    @Headers({"Domain-Name:shop_broadcast"})
    @POST("/yzn/mallplus/app/order/closeOrder")
    Flowable<BaseResponse<String>> cancelOrder(@Field("orderId") String orderId);

    //删除已完成订单
    @FormUrlEncoded
    @Headers({"Domain-Name:shop_broadcast"})
    @POST("/yzn/mallplus/app/order/deleteOrder")
    Flowable<BaseResponse<String>> deleteOrder(@Field("orderId") String orderId);

    //确认收货
    @FormUrlEncoded
    @Headers({"Domain-Name:shop_broadcast"})
    @POST("/yzn/mallplus/app/order/confimDelivery")
    Flowable<BaseResponse<String>> confirmOrder(@Field("orderId") String orderId);

    //订单详情
    @GET("/yzn/mallplus/app/order/detail")
    @Headers({"Domain-Name:shop_broadcast"})
    Flowable<BaseResponse<OrderDetailBean>> getOrderDetails(@Query("orderId") String orderId);

    //查询抬头是否可开发票
    @GET("/yzn/mallplus/app/order/isApplyBill/{orderId}")
    @Headers({"Domain-Name:shop_broadcast"})
    Flowable<BaseResponse<String>> verifyInvoice(@Path("orderId") String orderId);

    //查询订单物流顶部信息
    @FormUrlEncoded
    @Headers({"Domain-Name:shop_broadcast"})
    @POST("/yzn/mallplus/app/order/getOrderTopInfo")
    Flowable<BaseResponse<ExpressInfoBean>> getOrderPositionInfoTop(@Field("orderId") String orderId);

    //查询物流信息
    @FormUrlEncoded
    @Headers({"Domain-Name:shop_broadcast"})
    @POST("/yzn/mallplus/app/order/getLogisticsOrderStatus")
    Flowable<BaseResponse<OrderLogisticsBean>> getOrderPositionInfo(@Field("orderId") String orderId);

    //催单
    @FormUrlEncoded
    @Headers({"Domain-Name:shop_broadcast"})
    @POST("/yzn/mallplus/app/order/remindDelivery")
    Flowable<BaseResponse<String>> remindOrder(@Field("orderId") String orderId);

    //申请发票
    @Headers({"Domain-Name:shop_broadcast"})
    @POST("/yzn/mallplus/app/order/applyBill")
    Flowable<BaseResponse<String>> postInvoiceApply(@Body RequestBody bodyRequest);

    /**
     * 查询抬头列表
     */
    @GET("/yzn/mallplus/app/billHead/list")
    @Headers({"Domain-Name:shop_broadcast"})
    Flowable<BaseResponse<List<OrderInvoicebean>>> getInvoiceHistory(@Query("userId") String userId);

    /**
     * -------------------
     * 商品分类和商品搜索
     * ------------------
     */

    /**
     * 获取商城分类数据
     */
    @GET("/yzn/mallplus/app/category/getProductCategoryList")
    @Headers({"Domain-Name:shop_broadcast"})
    Flowable<BaseResponse<List<FirstSortBean>>> getShopCategory(@QueryMap HashMap<String, Object> map);

    /**
     * 获取商城分类首页+商品搜索列表
     */
    @GET("/yzn/mallplus/app/product/pageList")
    @Headers({"Domain-Name:shop_broadcast"})
    Flowable<BaseResponse<SearchByCategoryResultBean>> getSortSearch(@QueryMap HashMap<String, Object> map);

    /**
     * 获取商品详情
     */
    @GET("/yzn/mallplus/app/product/info")
    @Headers({"Domain-Name:shop_broadcast"})
    Flowable<BaseResponse<ProductDetailBean>> productDetail(@QueryMap HashMap<String, Object> map);

    /**
     * 获取关联商品
     */
    @GET("/yzn/mallplus/app/product/productRelationList")
    @Headers({"Domain-Name:shop_broadcast"})
    Flowable<BaseResponse<List<HomeProductBean>>> productDetailRelationList(@QueryMap HashMap<String, Object> map);

    /**
     * 添加收藏
     */
    @FormUrlEncoded
    @Headers({"Domain-Name:shop_broadcast"})
    @POST("/yzn/mallplus/app/api/MemberCollection/addFavorite")
    Flowable<BaseResponse<String>> collectProduct(@FieldMap HashMap<String, Object> map);

    /**
     * 查询分类下商品推荐列表
     */
    @GET("/yzn/mallplus/app/product/recommendList")
    @Headers({"Domain-Name:shop_broadcast"})
    Flowable<BaseResponse<PageRecordList<HomeProductBean>>> categoryRecommendList(@QueryMap HashMap<String, Object> map);


    /**
     * -------------------
     * 售后
     * -------------------
     */
    @Headers({"Domain-Name:shop_broadcast"})
    @POST("/api/sales/submitAfterSales")
    Flowable<BaseResponse<String>> submitAfterSales(@Body RequestBody bodyRequest);

    /*申请售后列表*/
    @Headers({"Domain-Name:shop_broadcast"})
    @FormUrlEncoded
    @POST("/api/sales/getApplyAfterSalesList")
    Flowable<BaseResponse<PageRecordList<AfterSaleApplyListBean>>> afterSalesApplyList(@FieldMap HashMap<String, Object> map);

    /*售后列表*/
    @Headers({"Domain-Name:shop_broadcast"})
    @FormUrlEncoded
    @POST("/api/sales/getAfterSalesList")
    Flowable<BaseResponse<PageRecordList<AfterSaleRecordListBean>>> afterSalesRecordList(@FieldMap HashMap<String, Object> map);

    /*多文件上传*/
    @Headers({"Domain-Name:file_upload"})
    @POST("/api/activiti/filesUpload")
    @Multipart
    Flowable<BaseResponse<List<String>>> uploadFiles(@PartMap HashMap<String, RequestBody> map);

    /*申请售后详情*/
    @Headers({"Domain-Name:shop_broadcast"})
    @POST("/api/sales/applyAfterSalesInfo")
    @FormUrlEncoded
    Flowable<BaseResponse<AfterSaleApplyInfoBean>> applyAfterSalesInfo(@Field("id") String id);

    /*售后详情*/
    @Headers({"Domain-Name:shop_broadcast"})
    @POST("/api/sales/getAfterSalesInfo")
    @FormUrlEncoded
    Flowable<BaseResponse<AfterSaleDetailsBean>> getAfterSalesInfo(@Field("id") String id);


    /***
     * ----------------
     * 商品评论
     * ---------------
     * */

    /*添加商品评论*/
    @Headers({"Domain-Name:shop_broadcast"})
    @POST("/member/evaluate/addGoodsConsult")
    Flowable<BaseResponse<String>> addGoodsConsult(@Body RequestBody bodyRequest);

    /*后台回复*/
    @Headers({"Domain-Name:shop_broadcast"})
    @POST("/member/evaluate/businessReviewReply")
    @FormUrlEncoded
    Flowable<BaseResponse<String>> businessReviewReply(@Field("id") String id, @Field("content") String content);

    /*评论点赞*/
    @Headers({"Domain-Name:shop_broadcast"})
    @POST("/member/evaluate/commentLike")
    @FormUrlEncoded
    Flowable<BaseResponse<String>> commentLike(@FieldMap HashMap<String, Object> hashMap);

    /*已完成订单查询*/
    @Headers({"Domain-Name:shop_broadcast"})
    @POST("/member/evaluate/completedSuccesOrders")
    @FormUrlEncoded
    Flowable<BaseResponse<List<ShopInfoBean>>> getSingleOrderAllShop(@Field("orderSn") String orderSn, @Field("userId") String userId);

    /*已完成评论列表*/
    @Headers({"Domain-Name:shop_broadcast"})
    @POST("/member/evaluate/getMyCompletedEvaluation")
    @FormUrlEncoded
    Flowable<BaseResponse<PageRecordList<EvaluationListBean>>> getMyCompletedEvaluation(@FieldMap HashMap<String, Object> hashMap);

    /*未完成评论列表*/
    @Headers({"Domain-Name:shop_broadcast"})
    @POST("/member/evaluate/getUndoneEvaluation")
    @FormUrlEncoded
    Flowable<BaseResponse<PageRecordList<ShopInfoBean>>> getUndoneEvaluation(@FieldMap HashMap<String, Object> hashMap);

    /*二级评论回复*/
    @Headers({"Domain-Name:shop_broadcast"})
    @POST("/member/evaluate/getReplySonInfo")
    @FormUrlEncoded
    Flowable<BaseResponse<PageRecordList<EvaluationAllComment>>> getReplySonInfo(@FieldMap HashMap<String, Object> hashMap);


    /*批量删除收藏*/
    @Headers({"Domain-Name:shop_broadcast"})
    @POST("/yzn/mallplus/app/api/MemberCollection/batchDelete")
    @FormUrlEncoded
    Flowable<BaseResponse<String>> deleteCollect(@FieldMap HashMap<String, Object> hashMap);

    /*收藏列表*/
    @Headers({"Domain-Name:shop_broadcast"})
    @POST("/yzn/mallplus/app/api/MemberCollection/listCollectByType")
    @FormUrlEncoded
    Flowable<BaseResponse<PageRecordList<FootprintCollectListBean>>> getMyCollectList(@FieldMap HashMap<String, Object> hashMap);

    /*删除收藏*/
    @Headers({"Domain-Name:shop_broadcast"})
    @POST("/yzn/mallplus/app/api/MemberCollection/delete")
    @FormUrlEncoded
    Flowable<BaseResponse<String>> deleteCollectInDetail(@FieldMap HashMap<String, Object> hashMap);

    /*获取购物车数量*/
    @Headers({"Domain-Name:shop_broadcast"})
    @POST("/yzn/mallplus/app/cart/productTotal")
    @FormUrlEncoded
    Flowable<BaseResponse<Integer>> getCartCnt(@FieldMap HashMap<String, Object> hashMap);

    /*查询店铺评论列表*/
    @Headers({"Domain-Name:shop_broadcast"})
    @GET("/product/evaluate/consult/list")
    Flowable<BaseResponse<ShopEvaluatonBean>> singleShopEvaluationList(@QueryMap HashMap<String, Object> map);

    /***
     * ----------------
     * 商品专题及搜索
     * ---------------
     * */

    /*获取专题列表*/
    @Headers({"Domain-Name:shop_broadcast"})
    @POST("/yzn/mallplus/app/storeTopic/getStoreTopicListById")
    Flowable<BaseResponse<PageRecordList<TopicBean>>> storeTopicList(@QueryMap HashMap<String, Object> map);

    /*根据id查询专题*/
    @Headers({"Domain-Name:shop_broadcast"})
    @POST("/yzn/mallplus/app/storeTopic/getStoreTopicById")
    Flowable<BaseResponse<TopicBean>> storeTopicDetail(@QueryMap HashMap<String, Object> map);

    /*根据关键字搜索*/
    @Headers({"Domain-Name:shop_broadcast"})
    @POST("/yzn/mallplus/app/search/search")
    Flowable<BaseResponse<PageRecordList<GoodSearchBean>>> searchByKeyword(@Body HashMap<String, Object> map);

    /*获取联想搜索*/
    @Headers({"Domain-Name:shop_broadcast"})
    @POST("/yzn/mallplus/app/search/searchAssociation")
    Flowable<BaseResponse<List<String>>> searchAssociation(@Body HashMap<String, Object> map);




    /*************************************************************************
     * 组织店铺相关接口
     ************************************************************************/

    /**
     * 查询组织
     */
    @Headers({"Domain-Name:shop_broadcast"})
    @POST("/yzn/mallplus/app/StoreController/searchMallShop")
    Flowable<BaseResponse<StoreInfoBean>> storeSearch(@Body HashMap<String, Object> map);

    /**
     * 进入组织
     */
    @Headers({"Domain-Name:shop_broadcast"})
    @POST("/yzn/mallplus/app/StoreController/enterStore")
    Flowable<BaseResponse<String>> storeEnter(@Body HashMap<String, Object> map);

    /**
     * 组织列表
     */
    @Headers({"Domain-Name:shop_broadcast"})
    @POST("/yzn/mallplus/app/StoreController/getMallShopListInfo")
    Flowable<BaseResponse<List<NearbyStoreBean>>> getStoreList(@Body HashMap<String,Object> map);

    /**
     * 组织：品牌组织信息
     */
    @Headers({"Domain-Name:shop_broadcast"})
    @POST("/yzn/mallplus/app/StoreController/getTopInfo")
    Flowable<BaseResponse<StoreTopBean>> getBrandInfo(@Body HashMap<String,Object> entityId);


    /**
     * 品牌故事
     */
    @Headers({"Domain-Name:shop_broadcast"})
    @POST("/yzn/mallplus/app/brand/getBrandStore")
    Flowable<BaseResponse<BrandStoryBean>> getBrandStory(@Body HashMap<String,Object> brandId);

    /**
     * 帮助中心
     */
    @Headers({"Domain-Name:shop_broadcast"})
    @POST("/yzn/mallplus/app/help/storeHelpList")
    Flowable<BaseResponse<List<HelpListBean>>> getShopHelp(@Body HashMap<String,Object> entityId);





    /*************************************************************************
     * 首页相关接口
     ************************************************************************/

    /**
     * 获取商城首页图片
     */
    @FormUrlEncoded
    @Headers({"Domain-Name:shop_broadcast"})
    @POST("/yzn/mallplus/app/CmsShopBannerController/getCmsShopBannerList")
    Flowable<BaseResponse<List<ShopPicInfo>>> shopPagePics(@FieldMap HashMap<String, Object> map);

    /**
     * 获取商城首页tab
     */
    @GET("/yzn/mallplus/app/storeHome/title/setting/query")
    @Headers({"Domain-Name:shop_broadcast"})
    Flowable<BaseResponse<ShopTitleBean>> indexHomeTitle(@QueryMap HashMap<String, Object> map);

    /**
     * 获取商城首页信息
     */
    @GET
    Flowable<BaseResponse<HomeIndexBean>> indexHomeStore(@Url String url);

    /**
     * 获取商城首页底部菜单
     */
    @GET("/yzn/mallplus/app/storeHome/footer/setting/query")
    @Headers({"Domain-Name:shop_broadcast"})
    Flowable<BaseResponse<ShopFootBean>> indexHomeFooter(@QueryMap HashMap<String, Object> map);



}
