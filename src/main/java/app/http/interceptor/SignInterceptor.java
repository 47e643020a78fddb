/*
 * Stamps every request with appId, appVersion, a random value and a millisecond timestamp. For
 * paths without "/upload/", it also adds a SHA-1 "sign" header computed over those values plus the
 * request path and payload. The payload is the UTF-8 body for POST, or the decoded query for other
 * methods. The platform value is read from the incoming request, so HeaderInterceptor must run
 * earlier in the chain; otherwise the text "null" is signed.
 */
package app.http.interceptor;

import app.shop.cache.RandomHolder;
import app.shop.cache.RsaEncryptor;

import android.text.TextUtils;

import com.pribevel.library_util.NativeLib;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;

public class SignInterceptor implements Interceptor {
    /**
     * This is compared with equals against the body's content type, so a type carrying extra
     * parameters, such as a charset, does not match.
     */
    public static final MediaType FORM_CONTENT_TYPE = MediaType.parse("application/x-www-form-urlencoded");
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();
        final String appId = NativeLib.getInstance().getAppId();
        requestBuilder.addHeader("appId", appId);
        requestBuilder.addHeader("appVersion", "V1.8.9");
        String platform = request.headers().get("platform");
        // rand and ts appear both in the headers and in the signed string, so the same captured
        // values must be used in both places.
        String rand = RandomHolder.getRandom();
        requestBuilder.addHeader("rand", rand);
        String ts = String.valueOf(System.currentTimeMillis());
        requestBuilder.addHeader("ts", ts);
        if (!request.url().encodedPath().contains("/upload/")) {
            String method = request.method();
            String reqUrlStr = request.url().encodedPath();
            // The "/comPrivateApi" segment is removed only from the signed path; the URL actually
            // sent keeps it.
            if (reqUrlStr.contains("/comPrivateApi")){
                reqUrlStr = reqUrlStr.replace("/comPrivateApi","");
            }
            if ("POST".equalsIgnoreCase(method)) {
                String requestBody = "did not work";
                try {
                    // The body is written into an okio Buffer so its content can be read as UTF-8
                    // text for signing.
                    Request req = request.newBuilder().build();
                    Buffer buffer = new Buffer();
                    req.body().writeTo(buffer);
                    requestBody = buffer.readUtf8();
                } catch (IOException e) {
                    // the placeholder text is signed instead
                }
                // Bodies containing "=" and empty bodies are signed unchanged. Any other body gets
                // the missing braces added, so "a":1 becomes {"a":1}.
                if (requestBody.contains("=") || "".equals(requestBody)) {
                } else {
                    if (!requestBody.startsWith("{")) {
                        requestBody = "{" + requestBody;
                    }
                    if (!requestBody.endsWith("}")) {
                        requestBody = requestBody + "}";
                    }
                }
                // The body follows the path with no separator, as in /x/y{"a":1}.
                reqUrlStr = reqUrlStr + requestBody;
            } else {
                if (!TextUtils.isEmpty(request.url().query())) {
                    // A non-POST request with a query signs path?query with the query
                    // percent-decoded. Without a query, only the path is signed.
                    String query = new StringBuilder(reqUrlStr).append("?").append(getDecodedUrl(request.url().query())).toString();
                    reqUrlStr = query;
                }
            }
            NativeLib nativeLib = NativeLib.getInstance();
            // The fields are joined in fixed alphabetical order as
            // appId=..&appVersion=..&platform=..&rand=..&ts=.. Then the path-and-payload and the
            // getSecretKey value follow, with no separator between them.
            String sortStr = new StringBuffer().append("appId").append("=").append(nativeLib.getAppId()).append("&")
                    .append("appVersion").append("=").append("V1.8.9").append("&").append("platform").append("=")
                    .append(platform).append("&").append("rand").append("=").append(rand).append("&").append("ts").append("=")
                    .append(ts).append(reqUrlStr).append(nativeLib.getSecretKey()).toString();
            // For form bodies the whole signing string is URL-decoded, which turns "+" into spaces
            // and %XX escapes into characters before hashing.
            if (request.body() != null && request.body().contentType() != null && FORM_CONTENT_TYPE.equals(request.body().contentType())) {
                sortStr = getDecodedUrl(sortStr);
            }
            String sign = RsaEncryptor.sha1(sortStr);
            requestBuilder.addHeader("sign", sign);
        }
        request = requestBuilder.build();
        return chain.proceed(request);
    }

    /**
     * UTF-8 is always supported by Java, so the catch branch with the one-argument decode is not
     * expected to run.
     */
    private String getDecodedUrl(String url) {
        try {
            url = URLDecoder.decode(url,"utf-8");
        }catch (UnsupportedEncodingException e){
            e.printStackTrace();
            url = URLDecoder.decode(url);
        }
        return url;
    }
}
