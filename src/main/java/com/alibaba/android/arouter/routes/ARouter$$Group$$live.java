/*
 * Registers the live group into the supplied map: seven activity routes and one provider,
 * /live/main_service. The three detail routes declare "parameter" and "host" with code 8, and two
 * of them also declare "orgId" with 8. The search and list routes declare "parameter" with code
 * 11. broadcast_type passes a null map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrario.module_live.LiveService;
import com.garrario.module_live.activity.HotVideoDetailActivity;
import com.garrario.module_live.activity.LiveBroadcastTypeActivity;
import com.garrario.module_live.activity.LiveManListActivity;
import com.garrario.module_live.activity.LiveRecordDetailActivity;
import com.garrario.module_live.activity.LiveSearchActivity;
import com.garrario.module_live.activity.LiveSooNDetailActivity;
import com.garrario.module_live.activity.LiveSoonListActivity;

import java.util.Map;

public class ARouter$$Group$$live implements IRouteGroup {
  /**
   * The same name, "parameter", carries code 11 in the list and search routes but 8 in the detail
   * routes. The code therefore belongs to each route entry, not to the name.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/live/broadcast_type", RouteMeta.build(RouteType.ACTIVITY, LiveBroadcastTypeActivity.class, "/live/broadcast_type", "live", null, -1, -2147483648));
    // main_SEARCH keeps its uppercase part in the key, while its path argument is
    // /live/main_search.
    atlas.put("/live/main_SEARCH", RouteMeta.build(RouteType.ACTIVITY, LiveSearchActivity.class, "/live/main_search", "live", new java.util.HashMap<String, Integer>(){{put("parameter", 11); }}, -1, -2147483648));
    atlas.put("/live/main_list", RouteMeta.build(RouteType.ACTIVITY, LiveManListActivity.class, "/live/main_list", "live", new java.util.HashMap<String, Integer>(){{put("parameter", 11); }}, -1, -2147483648));
    atlas.put("/live/main_service", RouteMeta.build(RouteType.PROVIDER, LiveService.class, "/live/main_service", "live", null, -1, -2147483648));
    atlas.put("/live/record_detail", RouteMeta.build(RouteType.ACTIVITY, LiveRecordDetailActivity.class, "/live/record_detail", "live", new java.util.HashMap<String, Integer>(){{put("parameter", 8); put("host", 8); put("orgId", 8); }}, -1, -2147483648));
    atlas.put("/live/soon_detail", RouteMeta.build(RouteType.ACTIVITY, LiveSooNDetailActivity.class, "/live/soon_detail", "live", new java.util.HashMap<String, Integer>(){{put("parameter", 8); put("host", 8); }}, -1, -2147483648));
    // soon_list pairs "parameter" with code 11 and "status" with code 3, the only code-3 entry in
    // this group.
    atlas.put("/live/soon_list", RouteMeta.build(RouteType.ACTIVITY, LiveSoonListActivity.class, "/live/soon_list", "live", new java.util.HashMap<String, Integer>(){{put("parameter", 11); put("status", 3); }}, -1, -2147483648));
    // video_detail declares the same three names and codes as record_detail but targets
    // HotVideoDetailActivity.
    atlas.put("/live/video_detail", RouteMeta.build(RouteType.ACTIVITY, HotVideoDetailActivity.class, "/live/video_detail", "live", new java.util.HashMap<String, Integer>(){{put("parameter", 8); put("host", 8); put("orgId", 8); }}, -1, -2147483648));
  }
}
