/*
 * Adds per-request headers to each outgoing OkHttp request and passes the rebuilt request down the
 * chain. The auth, userId and clientId headers come from the UserSession singleton and are added
 * only when it holds a value. The platform and language headers are always added. The language
 * comes from a cached choice, then the system locale, and falls back to Chinese.
 */
package app.http.interceptor;

import common.activity.ActivityHolder;
import app.base.util.AppContextHolder;
import app.attrs.AppUtils;
import app.org.UserSession;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The token is read fresh on each request, so a token stored later through setToken
        // applies to the next call without rebuilding the client.
        String token = UserSession.getInstance().getToken();
        String userId = UserSession.getInstance().getUserId();
        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();
        if (!TextUtils.isEmpty(token)) {
            requestBuilder.addHeader("auth", token);
        }
        // A caller-set "tag" header is copied into the OkHttp request tag. The header itself stays
        // on the request, because the builder starts from the original.
        if (request.headers().get("tag") != null) {
            requestBuilder.tag(request.headers().get("tag"));
        }
        // clientId is sent only alongside a non-empty userId.
        if (!TextUtils.isEmpty(userId)) {
            requestBuilder.addHeader("userId", userId);
            requestBuilder.addHeader("clientId", AppUtils.getClientId());
        }
        requestBuilder.addHeader("platform", "2");
        Locale locale;
        Context context = ActivityHolder.getContext();
        // The empty default sends an unset key to the system-language case. Any unrecognised saved
        // value goes to default and gives Chinese.
        switch (AppContextHolder.getInstance().getCachedString("key_language","")) {
            case "zh":
                locale = Locale.CHINESE;
                break;
            case "en":
                locale = Locale.ENGLISH;
                break;
            case "":
                // no saved choice: follow the system language
                String language = context.getResources().getConfiguration().locale.getLanguage();
                if (TextUtils.isEmpty(language)) {
                    locale = Locale.CHINESE;
                } else if (language.contains("en")) {
                    locale = Locale.ENGLISH;
                } else if (language.startsWith("zh")) {
                    locale = Locale.CHINESE;
                } else {
                    locale = Locale.CHINESE;
                }
                break;
            default:
                locale = Locale.CHINESE;
                break;
        }
        String language;
        // Maps the Locale to the header value. A saved "en" gives Locale.ENGLISH and the header
        // "en"; every other path ends at "zh-CN".
        if (Locale.CHINESE.equals(locale)) {
            language = "zh-CN";
        } else if (Locale.ENGLISH.equals(locale)) {
            language = "en";
        } else {
            language = "zh-CN";
        }
        requestBuilder.addHeader("language", language);
        return chain.proceed(requestBuilder.build());
    }
}
