// Stand-in for RetrofitUrlManager: keeps named base URLs and, through the interceptor that
// with(builder) adds, sends each request that carries a "Domain-Name" header to the URL registered
// under that name. The header is removed before the request goes out.
package me.jessyan.retrofiturlmanager;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class RetrofitUrlManager {

    public static final String DOMAIN_NAME = "Domain-Name";
    private static final String TAG = "RetrofitUrlManager";

    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private final Map<String, HttpUrl> domains = new ConcurrentHashMap<>();
    private final Interceptor interceptor = chain -> chain.proceed(processRequest(chain.request()));
    private volatile boolean debug;

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    /** Adds the rewriting interceptor to the builder and hands the same builder back. */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(interceptor);
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /** Registers (or replaces) the base URL for a domain name. The URL must parse as http(s). */
    public void putDomain(String domainName, String domainUrl) {
        domains.put(domainName, HttpUrl.get(domainUrl));
    }

    /** The URL registered under the name, or null. */
    public HttpUrl fetchDomain(String domainName) {
        return domains.get(domainName);
    }

    /**
     * Takes scheme, host and port from the registered URL and puts its path in front of the
     * request's own path; query and fragment stay. An unknown name leaves the URL as it is.
     */
    public Request processRequest(Request request) {
        String domainName = request.header(DOMAIN_NAME);
        if (domainName == null) {
            return request;
        }
        Request.Builder builder = request.newBuilder().removeHeader(DOMAIN_NAME);
        HttpUrl domain = domains.get(domainName);
        if (domain != null) {
            HttpUrl oldUrl = request.url();
            HttpUrl.Builder urlBuilder = oldUrl.newBuilder()
                    .scheme(domain.scheme())
                    .host(domain.host())
                    .port(domain.port())
                    .encodedPath("/");
            for (String segment : domain.encodedPathSegments()) {
                if (!segment.isEmpty()) {
                    urlBuilder.addEncodedPathSegment(segment);
                }
            }
            for (String segment : oldUrl.encodedPathSegments()) {
                if (!segment.isEmpty()) {
                    urlBuilder.addEncodedPathSegment(segment);
                }
            }
            String oldPath = oldUrl.encodedPath();
            if (oldPath.length() > 1 && oldPath.endsWith("/")) {
                urlBuilder.addEncodedPathSegment("");
            }
            HttpUrl newUrl = urlBuilder.build();
            if (debug) {
                Log.d(TAG, "The new url is { " + newUrl + " }, old url is { " + oldUrl + " }");
            }
            builder.url(newUrl);
        }
        return builder.build();
    }
}
