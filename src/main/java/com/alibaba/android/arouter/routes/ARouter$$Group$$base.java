/*
 * Adds the base group's three activity routes to the given map. Each route carries a parameter map
 * that pairs every declared name with an integer type code.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrario.module_base.web.PayWebActivity;
import com.garrario.module_base.web.VideoWebActivity;
import com.garrario.module_base.web.YunWebViewActivity;

import java.util.Map;

public class ARouter$$Group$$base implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The double-brace HashMap is an anonymous subclass whose entries are filled in before
    // RouteMeta.build receives it.
    atlas.put("/base/WebView", RouteMeta.build(RouteType.ACTIVITY, YunWebViewActivity.class, "/base/webview", "base", new java.util.HashMap<String, Integer>(){{put("title", 8); put("tempParam", 8); put("url", 8); }}, -1, -2147483648));
    // payType is the only code-3 entry in this group. Every other parameter here, including all
    // three url entries, uses 8.
    atlas.put("/base/payWebView", RouteMeta.build(RouteType.ACTIVITY, PayWebActivity.class, "/base/paywebview", "base", new java.util.HashMap<String, Integer>(){{put("payType", 3); put("url", 8); }}, -1, -2147483648));
    atlas.put("/base/video", RouteMeta.build(RouteType.ACTIVITY, VideoWebActivity.class, "/base/video", "base", new java.util.HashMap<String, Integer>(){{put("tempParam", 8); put("url", 8); }}, -1, -2147483648));
  }
}
