/*
 * Registers the news group's three routes into the given map: one fragment and two activities,
 * each with priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrario.module_news.activity.ZiXuNavManagerActivity;
import com.garrario.module_news.activity.ZinXuSearchActivity;
import com.garrario.module_news.fragment.ZinXuFragment;

import java.util.Map;

public class ARouter$$Group$$news implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // /news/News is a fragment route and passes a null parameter map.
    atlas.put("/news/News", RouteMeta.build(RouteType.FRAGMENT, ZinXuFragment.class, "/news/news", "news", null, -1, -2147483648));
    atlas.put("/news/Search", RouteMeta.build(RouteType.ACTIVITY, ZinXuSearchActivity.class, "/news/search", "news", new java.util.HashMap<String, Integer>(){{put("parameter", 8); }}, -1, -2147483648));
    // nav_manager declares "parameter" as 11, while Search declares it as 8. This key differs from
    // the home and me NAV_MANAGER keys in group and in case.
    atlas.put("/news/nav_manager", RouteMeta.build(RouteType.ACTIVITY, ZiXuNavManagerActivity.class, "/news/nav_manager", "news", new java.util.HashMap<String, Integer>(){{put("parameter", 11); }}, -1, -2147483648));
  }
}
