package app.router;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The app's entry to ARouter: builds routes, finds services and injects extras.
 */
public final class ARouterHelper {

    private static final ARouterHelper INSTANCE = new ARouterHelper();

    private ARouterHelper() {
    }

    public static ARouterHelper getInstance() {
        return INSTANCE;
    }

    public static ARouterHelper getRouter() { return getInstance(); }

    public Postcard build(String path) {
        return ARouter.getInstance().build(path);
    }

    /** The service registered for the type, or null. */
    public <T> T navigation(Class<? extends T> service) {
        return ARouter.getInstance().navigation(service);
    }

    public <T> T getService(Class<? extends T> service) { return navigation(service); }
    public <T> T findService(Class<? extends T> service) { return navigation(service); }

    /** Fills the target's @Autowired fields from its extras. */
    public void inject(Object target) {
        ARouter.getInstance().inject(target);
    }
}
