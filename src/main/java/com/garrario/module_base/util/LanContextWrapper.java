package com.garrario.module_base.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.xuexiang.xui.widget.dialog.materialdialog.util.Constantss;

import java.util.Locale;

/**
 * 上下文包装类
 *
 * 提供语言切换等基础功能
 *
 */
public class LanContextWrapper extends ContextWrapper {


    public LanContextWrapper(Context base) {
        super(base);
    }

    public static final String LANG_EN = "en";
    public static final String LANG_ZH = "zh";

    private static String geLocaletLanguage(Context context) {

        Configuration config = context.getResources().getConfiguration();
        return config.locale.getLanguage();
    }

    /**
     * From Android N on, the locale must also be set as the locale list. This also changes the
     * process-wide default LocaleList.
     */
    private static Context getLanContext(Context base, Locale targetLocale) {
        Configuration configuration = (base != null ? base : Constantss.mContext).getResources().getConfiguration();
        Context context = null;

        int sdkInt = Build.VERSION.SDK_INT;
        configuration.setLocale(targetLocale);
        // Android N以上需要调用此api
        if (sdkInt >= Build.VERSION_CODES.N) {
            LocaleList localeList = new LocaleList(targetLocale);
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
        }
        context = base.createConfigurationContext(configuration);

        return context;
    }

    /**
     * A saved "key_language" takes priority. When it is empty, a system language containing "en"
     * gives English. Every other case, including an unknown saved value or a system "fr", gives
     * Chinese.
     */
    public static Locale getLocale(Context context) {

            String language = SPUtils.getInstance().getString("key_language");
            switch (language) {
                case "":
                    language = geLocaletLanguage(context);
                    if (!TextUtils.isEmpty(language)) {
                        if (language.contains(LANG_EN)) {
                            language = LANG_EN;
                        } else if (language.startsWith(LANG_ZH)) {
                            language = LANG_ZH;
                        }
                    }

                    if (LANG_EN.equals(language)) {
                        return Locale.ENGLISH;
                    }
                    break;
                case LANG_EN:
                    return Locale.ENGLISH;
                case LANG_ZH:
                    break;
                default:
                    break;
            }

        return Locale.CHINESE;
    }

    /**
     * 获取post请求时所需要的本地化参数
     *
     * @return 如:  "zh-CN"
     */
    public static String getPostLanStr() {
        // Uses the top activity's configuration, or the app context when there is none. Any
        // locale other than English is sent as "zh-CN".
        Context context = ActivityUtils.getTopActivity();
        Locale locale = getLocale(context != null ? context : Constantss.mContext);
        if (Locale.CHINESE.equals(locale)) {
            return "zh-CN";
        } else if (Locale.ENGLISH.equals(locale)) {
            return "en";
        } else {
            return "zh-CN";
        }
    }

    /**
     * Returns a wrapper whose resources use the locale from getLocale.
     */
    public static ContextWrapper wrap(Context context) {
        Locale locale = getLocale(context);
        Context lanContext = getLanContext(context, locale);
        ContextWrapper contextWrapper=new ContextWrapper(lanContext);
        return contextWrapper;
    }
}
