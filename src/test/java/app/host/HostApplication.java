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

    /** The tables of this app's module and of arouter-api itself (root, providers, interceptors). */
    static final String[] MODULES = {"app", "arouterapi"};
    static final String[] KINDS = {"Root", "Providers", "Interceptors"};

    @Override
    public void onCreate() {
        if (System.getProperty("app.baseUrl") == null) {
            System.setProperty("app.baseUrl", Server.start());
            System.setProperty("app.rsaPublicKey", Server.publicKey());
        }
        registerRouteTables();
        // a new process: the tap guards (a second tap within their interval is dropped) forget the
        // taps of the test before, whose clock ran ahead of this one's
        for (Class<?> guard : new Class<?>[]{app.shop.web.CommonUtils.class, com.garrario.module_base.util.FastClickUtil.class,
                com.garrario.module_base.util.pure.FastClickUtil.class, com.luck.picture.lib.tools.DoubleUtils.class}) {
            org.robolectric.util.ReflectionHelpers.setStaticField(guard, "lastClickTime", 0L);
        }
        DeviceKeyStore.install();
        // On a device utilcode's file provider (from its merged manifest) starts its Utils before
        // any Application code runs; the app's pool-thread set-up relies on that.
        com.blankj.utilcode.util.Utils.init(this);
        super.onCreate();
    }

    static void registerRouteTables() {
        try {
            // Each test starts the app anew, as a new process would: ARouter's statics forget the
            // Application of the test before.
            for (String type : new String[]{"com.alibaba.android.arouter.launcher.ARouter",
                    "com.alibaba.android.arouter.launcher._ARouter"}) {
                java.lang.reflect.Field hasInit = Class.forName(type).getDeclaredField("hasInit");
                hasInit.setAccessible(true);
                hasInit.setBoolean(null, false);
            }
            Method register = Class.forName("com.alibaba.android.arouter.core.LogisticsCenter")
                    .getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String module : MODULES) {
                for (String kind : KINDS) {
                    String table = "com.alibaba.android.arouter.routes.ARouter$$" + kind + "$$" + module;
                    try {
                        Class.forName(table);
                    } catch (ClassNotFoundException absent) {
                        continue;
                    }
                    register.invoke(null, table);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
