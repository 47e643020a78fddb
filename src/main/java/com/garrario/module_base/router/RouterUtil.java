/*
 * Static helpers wrap ARouter navigation. Most methods build a route path, attach extras under
 * agreed keys such as "parameter", "host" and "orgId", and then either start the destination or
 * return the fragment the route produces. bannerNavActivity dispatches a banner item by its link
 * type. Types 50 and up go to dealShop, which fetches a shop domain, registers it with
 * RetrofitUrlManager under "shop_broadcast", and then opens a shop screen. Lower types open
 * detail, live, web or video screens: at once with the public host when the item has no orgId,
 * otherwise only after the organisation's domain has been looked up. The class keeps no state of
 * its own.
 */
package com.garrario.module_base.router;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.garrario.module_base.R;
import com.garrario.module_base.base.PublishFileViewModel;
import com.garrario.module_base.base.SupportFragment;
import com.garrario.module_base.config.URL;
import com.garrario.module_base.entity.NavPageBean;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.entity.PrivateDomainListBean;
import com.garrario.module_base.entity.SearchItemBean;
import com.garrario.module_base.entity.ShareBean;
import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_base.entity.home.EnterpriseSearchParam;
import com.garrario.module_base.interfaces.service.ILiveService;
import com.garrario.module_base.interfaces.service.ShopServiceLocator;
import com.garrario.module_base.util.bussiness.ShopParameterUtil;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import app.attrs.AppUtils;

public class RouterUtil {
    /**
     * Log tag used by the banner dispatch in bannerNavActivity.
     */
    public static final String TAG = "RouterUtil";

    public RouterUtil() {
    }

    public static void navMainActivity() {
        ARouter.getInstance().build("/home/Main").navigation();
    }

    /**
     * Passes the top activity as the navigation context so the fade-in and fade-out transition is
     * applied against a running activity. The OrgParam reaches the main screen under the
     * "parameter" key.
     */
    public static void navMainActivity(OrgParam param) {
        ARouter.getInstance().build("/home/Main").withTransition(R.anim.fade_in, R.anim.fade_out).withObject("parameter", param).
                navigation(ActivityUtils.getTopActivity());
    }

    public static void navMainActivityClearTask() {
        // NEW_TASK together with CLEAR_TASK clears the existing back stack, so the main screen
        // becomes the only activity left in its task.
        Postcard postcard = ARouter.getInstance().build("/home/Main");
        postcard.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        postcard.navigation();
    }

    /**
     * The fade transition is applied the same way as in navMainActivity(OrgParam), using the top
     * activity as context.
     */
    public static void navFadeActivity(String path, Object param) {
        ARouter.getInstance().build(path).withTransition(R.anim.fade_in, R.anim.fade_out).withObject("parameter", param).navigation(ActivityUtils.getTopActivity());
    }

    public static void navActivity(String path) {
        ARouter.getInstance().build(path).navigation();
    }

    /**
     * Starts the route for a result using request code req, so the reply comes back to the given
     * activity. "host" travels alongside the object parameter.
     */
    public static void navActivity(String path, Object param, String host, Activity activity, int req) {
        ARouter.getInstance().build(path).withObject("parameter", param)
                .withString("host", host).navigation(activity, req);
    }

    public static void navActivity(String path, Object param, Activity activity, int req) {
        ARouter.getInstance().build(path).withObject("parameter", param)
                .navigation(activity, req);
    }

    public static void navActivity(String path, Object param) {
        ARouter.getInstance().build(path).withObject("parameter", param)
                .navigation(ActivityUtils.getTopActivity());
    }

    /**
     * Sends the same extras as navActivity(String, String); both put a single string under
     * "parameter" and use no explicit context.
     */
    public static void navStrActivity(String path, String parameter) {
        ARouter.getInstance().build(path).withString("parameter", parameter).navigation();
    }

    public static void navActivity(String path, String parameter) {
        ARouter.getInstance().build(path).withString("parameter", parameter).navigation();
    }

    /**
     * The resource id goes under "parameter", next to the host and orgId that the detail screen
     * receives.
     */
    public static void navStrActivity(String path, String resourceId, String host, String orgId) {
        ARouter.getInstance().build(path).withString("parameter", resourceId).withString("host", host).withString("orgId", orgId).navigation();
    }

    /**
     * The route must resolve to a SupportFragment, because the result is cast to that type.
     * Nothing is started; the caller attaches the returned fragment itself.
     */
    public static SupportFragment navFragment(String path, String orgId, String privateDomain) {
        return (SupportFragment)ARouter.getInstance().build(path).withString("orgId", orgId).withString("privateDomain", privateDomain).navigation();
    }

    public static SupportFragment navFragment(String path, Object param) {
        return (SupportFragment)ARouter.getInstance().build(path).withObject("parameter", param).navigation();
    }

    public static SupportFragment navFragment(String path) {
        return (SupportFragment)ARouter.getInstance().build(path).navigation();
    }

    /**
     * Carries a string id under "parameter" and a separate object under "shopParam".
     */
    public static void navActivity(String path, String parameter, Object shopParam) {
        ARouter.getInstance().build(path).withString("parameter", parameter).withObject("shopParam", shopParam).navigation();
    }

    /**
     * Same extras as navActivity(String, Object), but no top activity is passed as context.
     */
    public static void navActivity1(String path, Object param) {
        ARouter.getInstance().build(path).withObject("parameter", param)
                .navigation();
    }

    public static void navNoveltyActivity(String noveltyId, String type, String host) {
        ARouter.getInstance().build("/publish/novelty_detail").withString("id", noveltyId).withString("type", type).withString("host", host).navigation();
    }

    /**
     * Defaults the host to the public global URL for content that has no private domain.
     */
    public static void navNoveltyActivity(String noveltyId, String type) {
        navNoveltyActivity(noveltyId, type, URL.URL_PUBLIC_GLOBAL);
    }

    public static void navArticleActivity(String id, String type, String host, String orgId) {
        ARouter.getInstance().build("/publish/article_detail").withString("id", id).withString("type", type).withString("host", host).withString("orgId", orgId).navigation();
    }

    /**
     * Uses the public host and an empty orgId, matching the public branch of bannerNavActivity.
     */
    public static void navArticleActivity(String noveltyId, String type) {
        navArticleActivity(noveltyId, type, URL.URL_PUBLIC_GLOBAL, "");
    }

    public static void toNoticeDetail(String id, String host) {
        ARouter.getInstance().build("/publish/notice_detail").withString("noticeId", id).withString("host", host).navigation();
    }

    public static void navOrdersActivity(String path, boolean needBrandId) {
        ARouter.getInstance().build(path).withBoolean("needBrandId", needBrandId).navigation();
    }

    /**
     * Hands the search item to the shop service found through ShopServiceLocator; no route is
     * built here.
     */
    public static void shopToMain(SearchItemBean bean) {
        ShopServiceLocator.getShopService().shopChangeToMain(bean);
    }


    public static void navigationVideoWebView(String url, String orgId) {
        // The orgId reaches the video screen under the key "tempParam", not "orgId".
        ARouter.getInstance().build("/base/video").withString("url", url).withString("tempParam", orgId).navigation();
    }

    public static void navigationWebView(String url) {
        LogUtils.d("navigationVideoWebView-url:" + url);
        ARouter.getInstance().build("/base/WebView").withString("url", url).navigation();
    }

    public static void navigationWebView(String url, String titleName) {
        LogUtils.d("navigationVideoWebView-url:" + url);
        ARouter.getInstance().build("/base/WebView").withString("url", url).withString("title", titleName).navigation();
    }


    /**
     * Dispatches a banner item. The bean must be non-null with a non-empty link type. Types
     * handled by dealShop stop here; all other types build or reuse an OrgParam and open the
     * matching screen. A link type that matches no case opens nothing.
     */
    public static void bannerNavActivity(final FragmentActivity activity, final NavPageBean bean, OrgParam param) {
        if (bean == null || TextUtils.isEmpty(bean.getLinkType()))
            return;

        // Runs before the OrgParam is built because dealShop works only from the bean and handles
        // types 50 and up asynchronously.
        if (dealShop(bean)) return;


        // A caller-supplied param is used as given. Only when it is null is one assembled from the
        // bean, and an empty bean orgId becomes "0".
        if (param == null) {
            param = new OrgParam();//组织param
            param.setType(bean.getType());//公/私有
            param.setOrgId(TextUtils.isEmpty(bean.getOrgId()) ? "0" : bean.getOrgId());//公/私
            String cummId = bean.getCommunityId();
            try {
                if (!TextUtils.isEmpty(cummId)) {
                    param.setCommunityId(cummId);//设置社区ID
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String resourceId = bean.getResourcesId();
        if (!TextUtils.isEmpty(bean.linkUrl)) {
            resourceId = bean.linkUrl;
            bean.setResourcesId(resourceId);
        }
        param.setId(resourceId); //资源ID
        // An empty bean orgId selects the public branch, even when a supplied param carries its
        // own orgId. Types "1" and "2" have no case here, so they do nothing for public items.
        if (bean.getOrgId() == null || TextUtils.isEmpty(bean.getOrgId())) { //公共
            switch (bean.getLinkType()) {
                case "3": //新闻
                    navStrActivity("/publishnews/details", resourceId, URL.URL_PUBLIC_GLOBAL, bean.getOrgId());
                    break;
                case "4": //文章
                    navArticleActivity(resourceId, "0");
                    break;
                case "5": //资讯
                    navStrActivity("/publishziXu/details", resourceId, URL.URL_PUBLIC_GLOBAL, bean.getOrgId());
                    break;
                case "6": //直播
                    // Fetches the live service through its ARouter service route and lets that
                    // service open the stream.
                    ILiveService iLiveService = (ILiveService) ARouter.getInstance().build("/live/main_service").navigation();
                    iLiveService.navById(param.getPrivateHost(), activity, resourceId);
                    break;
                case "7": //h5
                    navigationWebView(bean.getResourcesId());
                    break;
                case "8": //视频点播
                    navStrActivity("/live/video_detail", bean.getResourcesId(), "", bean.getOrgId());
                    break;
            }
        } else {
            // Effectively final copies, so the lambda below can capture the resource id and the
            // param.
            String finalResourceId1 = resourceId;
            OrgParam finalParam = param;
            // The switch runs inside the observer, bound to the activity's lifecycle. Navigation
            // therefore waits for the organisation's domain and happens again each time the
            // observer receives one. That domain is stored on the param and then used as the host
            // for every private route.
            PublishFileViewModel.getInstance(activity).getDomainByOrg(bean.getOrgId()).observe(activity, domain -> {
                finalParam.setPrivateDomain(domain);//设置域名
                LogUtils.dTag(TAG, "bannerNav:" + bean.getLinkType());
                switch (bean.getLinkType()) {
                    case "1": //活动
                        navActOrWonderful(finalParam, "0");
                        break;
                    case "2": //精彩回顾
                        navActOrWonderful(finalParam, "1");
                        break;
                    case "3": //新闻
                        navStrActivity("/publishnews/details", finalResourceId1, domain, bean.getOrgId());
                        break;
                    case "4": //文章
                        navArticleActivity(finalResourceId1, "0", domain, bean.getOrgId());
                        break;
                    case "5": //资讯
                        navStrActivity("/publishziXu/details", finalResourceId1, domain, bean.getOrgId());
                        break;
                    case "6": //直播
                        ILiveService iLiveService = (ILiveService) ARouter.getInstance().build("/live/main_service").navigation();
                        iLiveService.navById(domain, activity, finalResourceId1);
                        break;
                    case "7": //h5
                        navigationWebView(finalResourceId1);
                        break;
                    case "8": //视频点播
                        navStrActivity("/live/video_detail", finalResourceId1, domain, bean.getOrgId());
                        break;
                }
            });
        }
    }

    /**
     * 导航到活动或者精彩回顾界面
     *
     * @param param
     * @param type  0-活动，1-精彩回顾
     */
    public static void navActOrWonderful(OrgParam param, String type) {
        if (param == null)
            return;
        // Any type other than "0" opens the review detail. For example, "1" and "2" both lead to
        // "/publish/wonderful_review_detail".
        String path = type.equals("0") ? "/publish/ACT_DETAIL" : "/publish/wonderful_review_detail";
        ARouter.getInstance().build(path).withObject("parameter", param)
                .navigation();
    }

    /**
     * Opens path (activity or review detail) for the item id, which the detail screens read from
     * parameter.getId().
     */
    public static void navActOrWonderful(String path, OrgParam param, String id) {
        // setId changes the caller's param before the value it returns is sent under "parameter".
        ARouter.getInstance().build(path).withObject("parameter", param.setId(id)).navigation();
    }


    // 处理商城
    public static boolean dealShop(NavPageBean bean) {
        // Returns true for any link type of 50 or more, before the shop domain is known. The
        // caller therefore skips its own dispatch even if the domain turns out empty or the type
        // matches no case. The link type must be a decimal integer string, or Integer.valueOf
        // throws NumberFormatException.
        if (Integer.valueOf(bean.getLinkType()) >= 50) {//商城走
            // Requires the top activity to be a FragmentActivity, both for the view model lookup
            // and for lifecycle-bound observing.
            FragmentActivity activity = (FragmentActivity) ActivityUtils.getTopActivity();
            PublishFileViewModel.getInstance(activity)
                    .getShopDomainByOrg(bean.getOrgId()).observe(activity, s -> {
                // An empty shop domain leads to no navigation at all, though true has already been
                // returned.
                if (!TextUtils.isEmpty(s)) {
                    // The domain is registered under "shop_broadcast" before any shop screen
                    // opens, so that screen's requests go to this host.
                    RetrofitUrlManager.getInstance().putDomain("shop_broadcast", s);
                    ShopParam param = ShopParameterUtil.getShopParam();
                    String path = "";
                    switch (bean.getLinkType()) {
                        // With a resource id, that id becomes the store id; orgId is set either
                        // way. Case "59" below repeats this exact logic.
                        case "50":// 商城首页
                            path = "/shop/main";
                            if (!TextUtils.isEmpty(bean.getResourcesId())) {
                                param.setStoreId(bean.getResourcesId());
                                param.setOrgId(bean.getOrgId());
                            } else {
                                param.setOrgId(bean.getOrgId());
                            }
                            break;
                        // The product detail has its own route and returns straight away, skipping
                        // the shared navActivity call at the end.
                        case "51": // 单品详情
                            param.setOrgId(bean.getOrgId());
                            param.setStoreId(bean.getStoreId());
                            param.setId(bean.getResourcesId());
                            navShopDetail("/shop/details", param);
                            return;
                        case "52":  // 专题详情
                            param.setOrgId(bean.getOrgId());
                            param.setStoreId(bean.getStoreId());
                            param.setId(bean.getResourcesId());
                            // The topic's screen reads mShopParam and mTopicId.
                            AppUtils.openTopic("/shop/topicDetail", param, null, bean.getResourcesId());
                            return;
                        case "53":// 商品分类
                            path = "/shop/sort";
                            param.setOrgId(bean.getOrgId());
                            break;
                        case "54":// 热门专题
                            path = "/shop/topiclist";
                            break;
                        case "55": // 品牌故事
                            path = "/shop/brand_story";
                            break;
                        case "56": // 客服中心
                            path = "/shop/serviceHelp";
                            break;
                        case "57": // 品牌服务
                            // Leaves the shop flow for a chat route and sends no ShopParam.
                            RouterUtil.navActivity("/Chat/ConsultantsListActivity");
                            return;
                        case "58": // 商圈
                            path = "/shop/card";
                            break;
                        case "59": // 活动专场
                            path = "/shop/main";
                            if (!TextUtils.isEmpty(bean.getResourcesId())) {
                                param.setStoreId(bean.getResourcesId());
                                param.setOrgId(bean.getOrgId());
                            } else {
                                param.setOrgId(bean.getOrgId());
                            }
                            break;
                        // Unknown shop types return without navigating, so the empty path is never
                        // sent.
                        default:
                            return;
                    }
                    // The shared exit for the cases that only set path and param; it opens with
                    // the top activity as context.
                    RouterUtil.navActivity(path, param);
                }
            });
            return true;
        }
        return false;
    }

    // 邀请分享
    public static void navShareInviate(String title, String image, String id) {
        // Builds the share payload with a fixed invitation text and sends it to the share screen
        // under "shareBean".
        ShareBean shareBean = new ShareBean();
        shareBean.setId(id);
        shareBean.setShareTitle(title);
        shareBean.setShareDescribe("邀请您下载示例APP加入企业");
        shareBean.setShareSmallImage(image);
        ARouter.getInstance().build("/im/share").withObject("shareBean", shareBean).navigation();
    }

    /**
     * The route must resolve to a SupportFragment, which is returned to the caller without being
     * attached.
     */
    public static SupportFragment getHomeFragment() {
        return (SupportFragment) ARouter.getInstance().build("/home/HomeFragment").navigation();
    }

    // 定位调用
    public static void navShowLocationActivity(double lat, double lng, String address) {
        // Latitude, longitude and the address title travel under the keys mLat, mLong and mTitle.
        ARouter.getInstance()
                .build("/Chat/Show_Location_SHOP")
                .withDouble("mLat", lat)
                .withDouble("mLong", lng)
                .withString("mTitle", address)
                .navigation();
    }

    // 导航至入驻界面
    public static void navGuideActivity() {
        // View type 0 makes the shared enterprise search screen show its joining view.
        EnterpriseSearchParam param = new EnterpriseSearchParam();
        param.setViewType(0); // 入驻界面
        navActivity("/home/ENTERPRISE_SEARCH", param);
    }

    // 全部回复
    public static void navigationAllReply(Object val, String type, String host) {
        // The comment object goes under "commentBean" and the type string under "state".
        ARouter.getInstance().build("/publish/all_reply")
                .withObject("commentBean", val)
                .withString("state", type)
                .withString("host", host).navigation();
    }

    /**
     * The position is sent under the key "from", next to the cart type.
     */
    public static void navCartActivity(String path, ShopParam param, int type, int position) {
        ARouter.getInstance().build(path).withObject("parameter", param).withInt("type", type).withInt("from", position).navigation();
    }

    public static void navCartActivity(String path, ShopParam param, int type) {
        ARouter.getInstance().build(path).withObject("parameter", param).withInt("type", type).navigation();
    }

    /**
     * Also sends the previous ShopParam under "lastShopParam", so the destination can receive both
     * the old and the new shop parameters.
     */
    public static void navCartActivity(String path, ShopParam param, int type, int position, ShopParam lastShopParam) {
        ARouter.getInstance().build(path).withObject("parameter", param).withInt("type", type).withInt("from", position).withObject("lastShopParam", lastShopParam).navigation();
    }

    /**
     * Opens the shop card screen with tempMode under "mode".
     */
    public static void navCardActivity(ShopParam param, int tempMode) {
        ARouter.getInstance().build("/shop/card").withObject("parameter", param).withInt("mode", tempMode).navigation();
    }

    public static void toPayWeb(String url, int type) {
        // The pay type goes under "payType" together with the page URL.
        ARouter.getInstance().build("/base/payWebView").withString("url", url).withInt("payType", type).navigation();
    }

    public static void navShop(SearchItemBean bean, ShopParam param) {
        // Reads the shop domain from the item's private domain data and registers it under
        // "shop_broadcast", the same key dealShop uses, before the shop main screen opens.
        String shopHost = PrivateDomainListBean.toList(bean.getPrivateDomain()).getShopDomain();
        RetrofitUrlManager.getInstance().putDomain("shop_broadcast", shopHost);
        RouterUtil.navActivity("/shop/main", param);
    }

    /**
     * The search parameter and the shop parameter travel as two separate objects, "parameter" and
     * "shopParam".
     */
    public static void navShopSearchActivity(String path, Object param, Object shopParma) {
        ARouter.getInstance().build(path).withObject("parameter", param)
                .withObject("shopParam", shopParma)
                .navigation();
    }


    /**
     * dealShop also uses this method for product details; the ShopParam goes under "parameter".
     */
    public static void navShopDetail(String path, ShopParam param) {
        ARouter.getInstance().build(path).withObject("parameter", param).navigation();
    }

}
