/*
 * Holds the server addresses and environment labels, computed once in the static initializer. A
 * JVM system property app.baseUrl overrides everything. Otherwise the environment returned by
 * loadEnvironment selects the base and woss addresses. environmentNames maps each ENV_ constant to
 * its display label.
 */
package app.config;

import com.blankj.utilcode.util.SPUtils;

import java.util.Map;
import java.util.TreeMap;

/**
 * 应用配置数据持有者
 */
public class AppConfig {

    /**
     * 服务端API接口地址
     */
    public static final String baseUrl;
    /**
     * 完整API地址
     */
    public static final String apiUrl;
    public static final String wossUrl;
    /**
     * 环境名称
     */
    public static final Map<Integer, String> environmentNames = new TreeMap<>();
    public static String currentEnvName;
    /**
     * 当前环境
     */
    public static Integer environment = SPUtils.getInstance().getInt("environment", AppConfig.ENV_PRODUCTION);
    //本地调试
    public static final int ENV_LOCAL = -1;
    //开发环境
    public static final int ENV_DEV = 0;
    //演示环境
    public static final int ENV_PRESENT = 2;
    //测试环境
    public static final int ENV_TEST = 1;
    //外网生产环境
    public static final int ENV_PRODUCTION = 3;
    //预生产环境
    public static final int ENV_PRE_PRODUCTION = -2;
    //开发环境2
    public static final int ENV_DEV2 = -3;

    static {
        baseUrl = resolveBaseUrl();
        // Resolved by the same call as baseUrl, so both hold the same address.
        apiUrl = resolveBaseUrl();
        wossUrl = resolveWossUrl();
        currentEnvName = "";
        // TreeMap keeps its keys sorted, so iteration runs from ENV_DEV2 (-3) up to ENV_PRODUCTION
        // (3).
        environmentNames.put(ENV_DEV2, "开发2");
        environmentNames.put(ENV_PRE_PRODUCTION, "灰度\\预上线");
        environmentNames.put(ENV_LOCAL, "本地");
        environmentNames.put(ENV_DEV, "开发");
        environmentNames.put(ENV_TEST, "测试");
        environmentNames.put(ENV_PRESENT, "演示");
        environmentNames.put(ENV_PRODUCTION, "正式");
    }

    public static String resolveBaseUrl() {
        // A run on another host (the stand-in server, tests) names its server by this setting.
        if (System.getProperty("app.baseUrl") != null) return System.getProperty("app.baseUrl");
        String baseUrl = "http://store-public-dev.example";
        // ENV_DEV and unknown values keep the initial dev address, and ENV_TEST resolves to the
        // same address as ENV_PRODUCTION.
        switch (loadEnvironment()) {
            case ENV_DEV:
                break;
            case ENV_TEST:
                baseUrl = "https://pub.example";
                break;
            case ENV_PRESENT:
                baseUrl = "https://demopub.example";
                break;
            case ENV_PRODUCTION:
                baseUrl = "https://pub.example";
                break;
            case ENV_LOCAL:
                baseUrl = "http://192.168.1.40:9098";
                break;
            case ENV_PRE_PRODUCTION:
                baseUrl = "https://pub2.example";
                break;
            case ENV_DEV2:
                baseUrl = "http://dev2.example";
                break;
            default:
                break;
        }
        return baseUrl;
    }

    private static String resolveWossUrl(){
        // The override gets /woss appended, so in this branch the woss address sits under the
        // overriding base address.
        if (System.getProperty("app.baseUrl") != null) return System.getProperty("app.baseUrl") + "/woss";
        switch (loadEnvironment()){
            case ENV_PRE_PRODUCTION: return "https://pub2.example/woss";
            case ENV_DEV:return "http://store-public-dev.example/woss";
            case ENV_TEST:return "https://pub.example/woss";
            case ENV_PRESENT:return  "https://demopub.example/woss";
            case ENV_PRODUCTION:return "https://pub.example/woss";
            case ENV_LOCAL: return "http://192.168.1.40:9098/woss";
            default: return "https://store-public-dev.example/woss";
        }
    }

    public static int loadEnvironment() {
        // The environment field is set to ENV_PRODUCTION on every call, so both resolve methods
        // take the production branch unless app.baseUrl is set.
        environment = ENV_PRODUCTION;
        return environment;
    }
}
