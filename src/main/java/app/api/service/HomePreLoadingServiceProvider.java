/*
 * Fetches the home preloading service from ARouter by the path /home/pre_loading_service and casts
 * whatever navigation returns to IHomePreLoadingService on each call.
 */
package app.api.service;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_base.interfaces.service.IHomePreLoadingService;

public final class HomePreLoadingServiceProvider {

    public static IHomePreLoadingService getHomePreLoadingService() {
        return (IHomePreLoadingService) ARouter.getInstance().build("/home/pre_loading_service").navigation();
    }

}
