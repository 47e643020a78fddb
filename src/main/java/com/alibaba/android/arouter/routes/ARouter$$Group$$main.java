/*
 * Adds the main group's three activity routes to the given map. None of them declares parameters,
 * so each passes a null parameter map, priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrario.module_main.activity.GuideActivity;
import com.garrario.module_main.activity.SlideActivity;
import com.garrario.module_main.activity.WelcomeActivity;

import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // COMMUNITY_GUIDE stays uppercase in the key, while the path argument is
    // /main/community_guide.
    atlas.put("/main/COMMUNITY_GUIDE", RouteMeta.build(RouteType.ACTIVITY, GuideActivity.class, "/main/community_guide", "main", null, -1, -2147483648));
    atlas.put("/main/app_slide", RouteMeta.build(RouteType.ACTIVITY, SlideActivity.class, "/main/app_slide", "main", null, -1, -2147483648));
    atlas.put("/main/welcome", RouteMeta.build(RouteType.ACTIVITY, WelcomeActivity.class, "/main/welcome", "main", null, -1, -2147483648));
  }
}
