/*
 * Registers the home group's fifteen routes into the map passed to loadInto: eleven activities,
 * one fragment and three providers. Keys mix upper and lower case, and no key repeats, so no put
 * overwrites another from this group. Each entry's path argument is its key lowercased, its group
 * argument is "home", its priority is -1 and its extra is Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrario.module_home.AppUpdateService;
import com.garrario.module_home.HomePreLoadingService;
import com.garrario.module_home.activity.CompanyMainActivity;
import com.garrario.module_home.activity.EmployeeingActivity;
import com.garrario.module_home.activity.InterestActivity;
import com.garrario.module_home.activity.NavManagerActivity;
import com.garrario.module_home.activity.OrgOverviewActivity;
import com.garrario.module_home.activity.enterprise.EnterpriseJoinInfoActivity;
import com.garrario.module_home.activity.enterprise.EnterpriseSearchActivity;
import com.garrario.module_home.activity.enterprise.EnterpriseSearchHomeActivity;
import com.garrario.module_home.activity.enterprise.UnderOrgActivity;
import com.garrario.module_home.activity.register_merchant.RegisterMerFinishActivity;
import com.garrario.module_home.activity.register_merchant.RegisterMerchantActivity;
import com.garrario.module_home.fragment.AppHomeFragment;
import com.garrario.module_home.fragment.service.SkipToReMerService;

import java.util.Map;

public class ARouter$$Group$$home implements IRouteGroup {
  /**
   * Each activity route here that declares arguments declares one, "parameter" with code 11,
   * except /home/Interest, whose single "type" uses code 8. Routes with nothing to pass get a null
   * map rather than an empty one.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/home/ENTERPRISE_SEARCH", RouteMeta.build(RouteType.ACTIVITY, EnterpriseSearchActivity.class, "/home/enterprise_search", "home", new java.util.HashMap<String, Integer>(){{put("parameter", 11); }}, -1, -2147483648));
    // This is the group's only fragment route. Its key and its target class name differ, so
    // callers are found by searching for the key string, not the class name.
    atlas.put("/home/EnterpriseHomeFragment", RouteMeta.build(RouteType.FRAGMENT, AppHomeFragment.class, "/home/enterprisehomefragment", "home", null, -1, -2147483648));
    atlas.put("/home/Enterprise_SearchHome", RouteMeta.build(RouteType.ACTIVITY, EnterpriseSearchHomeActivity.class, "/home/enterprise_searchhome", "home", new java.util.HashMap<String, Integer>(){{put("parameter", 11); }}, -1, -2147483648));
    atlas.put("/home/Interest", RouteMeta.build(RouteType.ACTIVITY, InterestActivity.class, "/home/interest", "home", new java.util.HashMap<String, Integer>(){{put("type", 8); }}, -1, -2147483648));
    atlas.put("/home/Main", RouteMeta.build(RouteType.ACTIVITY, CompanyMainActivity.class, "/home/main", "home", new java.util.HashMap<String, Integer>(){{put("parameter", 11); }}, -1, -2147483648));
    // /home/NAV_MANAGER, /me/NAV_MANAGER and /news/nav_manager differ only in group prefix and
    // case. Each of the three points at a different class.
    atlas.put("/home/NAV_MANAGER", RouteMeta.build(RouteType.ACTIVITY, NavManagerActivity.class, "/home/nav_manager", "home", null, -1, -2147483648));
    atlas.put("/home/UnderOrg", RouteMeta.build(RouteType.ACTIVITY, UnderOrgActivity.class, "/home/underorg", "home", new java.util.HashMap<String, Integer>(){{put("parameter", 11); }}, -1, -2147483648));
    // Provider routes take no parameter map. /home/pre_loading_service and
    // /Chat/pre_loading_service share a last segment but differ in prefix, so both keys coexist in
    // one map.
    atlas.put("/home/app_update", RouteMeta.build(RouteType.PROVIDER, AppUpdateService.class, "/home/app_update", "home", null, -1, -2147483648));
    atlas.put("/home/employee_join", RouteMeta.build(RouteType.ACTIVITY, EmployeeingActivity.class, "/home/employee_join", "home", null, -1, -2147483648));
    atlas.put("/home/enterprise_join", RouteMeta.build(RouteType.ACTIVITY, EnterpriseJoinInfoActivity.class, "/home/enterprise_join", "home", new java.util.HashMap<String, Integer>(){{put("parameter", 11); }}, -1, -2147483648));
    // The key stays /home/enterprise_manager_new while its target is RegisterMerchantActivity. Its
    // _finish sibling targets RegisterMerFinishActivity and declares no parameters.
    atlas.put("/home/enterprise_manager_new", RouteMeta.build(RouteType.ACTIVITY, RegisterMerchantActivity.class, "/home/enterprise_manager_new", "home", new java.util.HashMap<String, Integer>(){{put("parameter", 11); }}, -1, -2147483648));
    atlas.put("/home/enterprise_manager_new_finish", RouteMeta.build(RouteType.ACTIVITY, RegisterMerFinishActivity.class, "/home/enterprise_manager_new_finish", "home", null, -1, -2147483648));
    atlas.put("/home/org_introduction", RouteMeta.build(RouteType.ACTIVITY, OrgOverviewActivity.class, "/home/org_introduction", "home", new java.util.HashMap<String, Integer>(){{put("parameter", 11); }}, -1, -2147483648));
    atlas.put("/home/pre_loading_service", RouteMeta.build(RouteType.PROVIDER, HomePreLoadingService.class, "/home/pre_loading_service", "home", null, -1, -2147483648));
    atlas.put("/home/skip_to_memer", RouteMeta.build(RouteType.PROVIDER, SkipToReMerService.class, "/home/skip_to_memer", "home", null, -1, -2147483648));
  }
}
