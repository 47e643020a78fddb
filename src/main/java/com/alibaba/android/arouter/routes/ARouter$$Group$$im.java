/*
 * Puts the im group's eight routes into the given map. All eight are activity routes, with no
 * providers or fragments. The target classes come from two separate package trees.
 */
package com.alibaba.android.arouter.routes;

import cn.brimetec.chat.kit.friend.AddFriendOrGroupActivity;
import cn.brimetec.chat.kit.friend.PhoneIndexContactActivity;
import cn.brimetec.chat.kit.moment.ReportPersonActivity;
import cn.brimetec.chat.kit.moment.publish.MomentPublishActivity;
import cn.brimetec.chat.kit.moment.report.AdviceFeedbackActivity;
import cn.brimetec.chat.kit.qrcode.ScanQRCodeActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pribevel.yunzhiniao.main.MainActivity;
import com.pribevel.yunzhiniao.main.SplashActivity;

import java.util.Map;

public class ARouter$$Group$$im implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // QR_scan keeps its uppercase letters in the key, while the path argument becomes /im/qr_scan.
    // A lookup must therefore use the key's exact case.
    atlas.put("/im/QR_scan", RouteMeta.build(RouteType.ACTIVITY, ScanQRCodeActivity.class, "/im/qr_scan", "im", null, -1, -2147483648));
    atlas.put("/im/advice", RouteMeta.build(RouteType.ACTIVITY, AdviceFeedbackActivity.class, "/im/advice", "im", null, -1, -2147483648));
    // /im/boot and /im/main lead to SplashActivity and MainActivity, the only targets here outside
    // the chat kit packages.
    atlas.put("/im/boot", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/im/boot", "im", null, -1, -2147483648));
    // circle_publish is the only route in this group that declares "parameter", with code 11.
    atlas.put("/im/circle_publish", RouteMeta.build(RouteType.ACTIVITY, MomentPublishActivity.class, "/im/circle_publish", "im", new java.util.HashMap<String, Integer>(){{put("parameter", 11); }}, -1, -2147483648));
    atlas.put("/im/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/im/main", "im", null, -1, -2147483648));
    // phone_share and share both declare "shareBean" with code 11, so the two keys take the same
    // argument name and code but open different activities.
    atlas.put("/im/phone_share", RouteMeta.build(RouteType.ACTIVITY, PhoneIndexContactActivity.class, "/im/phone_share", "im", new java.util.HashMap<String, Integer>(){{put("shareBean", 11); }}, -1, -2147483648));
    atlas.put("/im/report", RouteMeta.build(RouteType.ACTIVITY, ReportPersonActivity.class, "/im/report", "im", null, -1, -2147483648));
    atlas.put("/im/share", RouteMeta.build(RouteType.ACTIVITY, AddFriendOrGroupActivity.class, "/im/share", "im", new java.util.HashMap<String, Integer>(){{put("shareBean", 11); }}, -1, -2147483648));
  }
}
