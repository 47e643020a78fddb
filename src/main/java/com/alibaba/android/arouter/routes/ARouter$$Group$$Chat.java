/*
 * Fills a route table for the chat group. loadInto adds five entries to the map it is handed:
 * three activity routes and two provider routes. Each entry is keyed by a mixed-case path and
 * described by a RouteMeta. The class keeps no fields, so each call builds new RouteMeta objects
 * and replaces any entries already stored under these keys.
 */
package com.alibaba.android.arouter.routes;

import cn.brimetec.chat.kit.consultant.ConsultantsListActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pribevel.yunzhiniao.service.ChatPreLoadingService;
import com.pribevel.yunzhiniao.service.RouterChatService;
import com.pribevel.yunzhiniao.third.location.ui.activity.ShowLocationActivity;
import com.pribevel.yunzhiniao.third.location.ui.activity.ShowLocationShopActivity;

import java.util.Map;

public class ARouter$$Group$$Chat implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps "/Chat" capitalised while the path argument is lowercased, so a map get with
    // "/chat/consultantslistactivity" finds nothing. The last two arguments are priority -1 and
    // extra -2147483648, which is Integer.MIN_VALUE.
    atlas.put("/Chat/ConsultantsListActivity", RouteMeta.build(RouteType.ACTIVITY, ConsultantsListActivity.class, "/chat/consultantslistactivity", "chat", new java.util.HashMap<String, Integer>(){{put("parameter", 8); }}, -1, -2147483648));
    // mLat and mLong share type code 7 and mTitle has 8, whereas the Show_Location_SHOP route
    // below passes a null map.
    atlas.put("/Chat/Show_Location", RouteMeta.build(RouteType.ACTIVITY, ShowLocationActivity.class, "/chat/show_location", "chat", new java.util.HashMap<String, Integer>(){{put("mLat", 7); put("mTitle", 8); put("mLong", 7); }}, -1, -2147483648));
    atlas.put("/Chat/Show_Location_SHOP", RouteMeta.build(RouteType.ACTIVITY, ShowLocationShopActivity.class, "/chat/show_location_shop", "chat", null, -1, -2147483648));
    atlas.put("/Chat/pre_loading_service", RouteMeta.build(RouteType.PROVIDER, ChatPreLoadingService.class, "/chat/pre_loading_service", "chat", null, -1, -2147483648));
    atlas.put("/Chat/shareService", RouteMeta.build(RouteType.PROVIDER, RouterChatService.class, "/chat/shareservice", "chat", null, -1, -2147483648));
  }
}
