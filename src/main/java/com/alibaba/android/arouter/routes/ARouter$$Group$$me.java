/*
 * Fills the map handed to loadInto with the me group's seventeen routes: sixteen activities and
 * one fragment, with no providers. Each RouteMeta gets its key lowercased as the path, "me" as the
 * group, priority -1 and extra Integer.MIN_VALUE. Parameter maps are null for routes that declare
 * nothing; otherwise they pair each declared name with an integer type code.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrario.module_me.activity.AppManagerActivity;
import com.garrario.module_me.activity.CollectActivity;
import com.garrario.module_me.activity.CollectActivityCopy;
import com.garrario.module_me.activity.CollectMoreActivity;
import com.garrario.module_me.activity.JoinOrgActivity;
import com.garrario.module_me.activity.MyActActivity;
import com.garrario.module_me.activity.MyBillBrandActivity;
import com.garrario.module_me.activity.MyOrderBrandActivity;
import com.garrario.module_me.activity.NoveltyTypeActivity;
import com.garrario.module_me.activity.ProtocolInfoActivity;
import com.garrario.module_me.activity.SettingActivity;
import com.garrario.module_me.activity.SettingLanguageActivity;
import com.garrario.module_me.activity.SingleOrgActActivity;
import com.garrario.module_me.activity.SysMessageActivity;
import com.garrario.module_me.activity.UserInfoActivity;
import com.garrario.module_me.activity.WebQrLoginActivity;
import com.garrario.module_me.fragment.PersonalCenterFragment;

import java.util.Map;

public class ARouter$$Group$$me implements IRouteGroup {
  /**
   * Codes split by route. Collect, CollectActivity, News and SingleOrgAct declare "parameter" as
   * 11, while Collect_more, ProtocolInfo, bill_brand and shop_order declare it as 8.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/me/Act", RouteMeta.build(RouteType.ACTIVITY, MyActActivity.class, "/me/act", "me", null, -1, -2147483648));
    // /me/Collect targets CollectActivity, while /me/CollectActivity targets CollectActivityCopy.
    // Both declare "parameter" with code 11, so the two keys take the same argument but open
    // different classes.
    atlas.put("/me/Collect", RouteMeta.build(RouteType.ACTIVITY, CollectActivity.class, "/me/collect", "me", new java.util.HashMap<String, Integer>(){{put("parameter", 11); }}, -1, -2147483648));
    atlas.put("/me/CollectActivity", RouteMeta.build(RouteType.ACTIVITY, CollectActivityCopy.class, "/me/collectactivity", "me", new java.util.HashMap<String, Integer>(){{put("parameter", 11); }}, -1, -2147483648));
    // Collect_more declares "parameter" with 8 rather than the 11 of the two Collect routes above,
    // so the same name has a different declared code here.
    atlas.put("/me/Collect_more", RouteMeta.build(RouteType.ACTIVITY, CollectMoreActivity.class, "/me/collect_more", "me", new java.util.HashMap<String, Integer>(){{put("parameter", 8); }}, -1, -2147483648));
    atlas.put("/me/Join_list_Org", RouteMeta.build(RouteType.ACTIVITY, JoinOrgActivity.class, "/me/join_list_org", "me", null, -1, -2147483648));
    // This is the group's only fragment route. Its key is a separate map entry from /news/News,
    // which lives in another group.
    atlas.put("/me/Me", RouteMeta.build(RouteType.FRAGMENT, PersonalCenterFragment.class, "/me/me", "me", null, -1, -2147483648));
    // /me/NAV_MANAGER targets AppManagerActivity, not the NavManagerActivity behind
    // /home/NAV_MANAGER.
    atlas.put("/me/NAV_MANAGER", RouteMeta.build(RouteType.ACTIVITY, AppManagerActivity.class, "/me/nav_manager", "me", null, -1, -2147483648));
    // /me/News opens NoveltyTypeActivity in this group and is separate from the fragment
    // registered at /news/News.
    atlas.put("/me/News", RouteMeta.build(RouteType.ACTIVITY, NoveltyTypeActivity.class, "/me/news", "me", new java.util.HashMap<String, Integer>(){{put("parameter", 11); }}, -1, -2147483648));
    atlas.put("/me/ProtocolInfo", RouteMeta.build(RouteType.ACTIVITY, ProtocolInfoActivity.class, "/me/protocolinfo", "me", new java.util.HashMap<String, Integer>(){{put("parameter", 8); }}, -1, -2147483648));
    atlas.put("/me/Setting", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/me/setting", "me", null, -1, -2147483648));
    atlas.put("/me/Setting_language", RouteMeta.build(RouteType.ACTIVITY, SettingLanguageActivity.class, "/me/setting_language", "me", null, -1, -2147483648));
    atlas.put("/me/SingleOrgAct", RouteMeta.build(RouteType.ACTIVITY, SingleOrgActActivity.class, "/me/singleorgact", "me", new java.util.HashMap<String, Integer>(){{put("parameter", 11); }}, -1, -2147483648));
    atlas.put("/me/UserInfo", RouteMeta.build(RouteType.ACTIVITY, UserInfoActivity.class, "/me/userinfo", "me", null, -1, -2147483648));
    atlas.put("/me/bill_brand", RouteMeta.build(RouteType.ACTIVITY, MyBillBrandActivity.class, "/me/bill_brand", "me", new java.util.HashMap<String, Integer>(){{put("parameter", 8); }}, -1, -2147483648));
    // shop_order is the only route here with two parameters: "parameter" with code 8 and
    // "shopParam" with code 11.
    atlas.put("/me/shop_order", RouteMeta.build(RouteType.ACTIVITY, MyOrderBrandActivity.class, "/me/shop_order", "me", new java.util.HashMap<String, Integer>(){{put("parameter", 8); put("shopParam", 11); }}, -1, -2147483648));
    atlas.put("/me/systemMessage", RouteMeta.build(RouteType.ACTIVITY, SysMessageActivity.class, "/me/systemmessage", "me", null, -1, -2147483648));
    // web_login is the only route in the group that declares "code", with type code 8.
    atlas.put("/me/web_login", RouteMeta.build(RouteType.ACTIVITY, WebQrLoginActivity.class, "/me/web_login", "me", new java.util.HashMap<String, Integer>(){{put("code", 8); }}, -1, -2147483648));
  }
}
