package app.host;

import java.lang.reflect.Method;

import app.base.AppApplication;
import server.Server;

/**
 * Robolectric's host for the app: what a device and the build would give the app before its own
 * Application starts. The stand-in server runs on this machine and the app's base URL points at it
 * (the "app.baseUrl" setting), and ARouter's generated route tables are registered the way the
 * build's register plugin does on a device, since ARouter can't scan dex files here.
 */
public class HostApplication extends AppApplication {

    static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Interceptors$$app",
    };

    @Override
    public void onCreate() {
        if (System.getProperty("app.baseUrl") == null) {
            System.setProperty("app.baseUrl", Server.start());
            System.setProperty("app.rsaPublicKey", Server.publicKey());
        }
        registerRouteTables();
        super.onCreate();
    }

    static void registerRouteTables() {
        try {
            Method register = Class.forName("com.alibaba.android.arouter.core.LogisticsCenter")
                    .getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : ROUTE_TABLES) {
                register.invoke(null, table);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
