/*
 * Sends each request down the chain and checks the reply's "Code" header. On 1401 it fetches a new
 * token from the bizToken endpoint, stores it in UserSession, and replays the request with that
 * token in the "auth" header. The canRetry flag is cleared before the token call and restored
 * afterwards. While it is cleared, a 1401 seen by this instance is returned as is instead of
 * starting a nested refresh.
 */
package app.http.interceptor;

import app.base.util.AppContextHolder;
import app.common.JsonUtils;

import android.text.TextUtils;

import app.config.AppConfig;
import app.http.HttpManager;
import app.org.UserSession;

import com.garrario.module_base.entity.CompleteAuthTokenBean;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class TokenRefreshInterceptor implements Interceptor {

    /**
     * The flag is shared by every call through this instance and is true except while a refresh is
     * under way.
     */
    public boolean canRetry = true;

    /**
     * Posts userId, telephone and permit as JSON through the shared HttpManager client. It returns
     * the response unread, so the caller must consume or close it.
     */
    public final Response fetchBizToken() throws IOException {
        Call call;
        OkHttpClient httpClient = HttpManager.getInstance().getHttpClient();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(AppConfig.resolveBaseUrl() + "/pd/api/v2/wauth/check/bizToken");
        Map<String,String> requestParam = new HashMap<>();
        requestParam.put("userId",UserSession.getInstance().getUserId());
        requestParam.put("telephone",UserSession.getInstance().getPhone());
        String permit = UserSession.getInstance().permit;
        // When the session has no permit, the cached "permit" value is used and written back to
        // the session; the empty default sends an empty permit.
        if (TextUtils.isEmpty(permit)){
            permit = AppContextHolder.getInstance().getCachedString("permit","");
            UserSession.getInstance().setPermit(permit);
        }
        requestParam.put("permit",permit);
        String toJson = JsonUtils.toJson(requestParam);
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(requestParam));
        requestBuilder.method("POST", requestBody);
        call = httpClient.newCall(requestBuilder.build());
        Response response = call.execute();
        // retry up to two more times; a call can run only once, so each retry uses a copy
        if (!response.isSuccessful()){
            response.close();
            response = call.clone().execute();
            if (!response.isSuccessful()){
                response.close();
                response = call.clone().execute();
            }
        }
        // The last attempt's response is returned open, whether or not it succeeded.
        return response;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // A missing or empty Code header leaves codeInt at -1, so no refresh happens. A
        // non-numeric value makes Integer.valueOf throw NumberFormatException out of intercept.
        String code = response.headers().get("Code");
        int codeInt = -1;
        if (!TextUtils.isEmpty(code)) {
            codeInt = Integer.valueOf(code);
        }
        if (1401 == codeInt && canRetry) {
            canRetry = false;
            // The 1401 response is closed before the token call, since it will not be returned.
            response.close();
            response = fetchBizToken();
            // If the token call itself fails, the caller receives that token response rather than
            // one for its own request.
            if (response.isSuccessful()) {
                // string() reads the whole body and closes it, so the token response cannot be
                // read again.
                String bizToken = response.body().string();
                String pribevelToken = "";
                CompleteAuthTokenBean bizTokenBean = null;
                try {
                    // A parse failure is only printed and leaves bizTokenBean null, which is
                    // handled the same as a reply with no token.
                    bizTokenBean = JsonUtils.fromJson(bizToken,CompleteAuthTokenBean.class);
                }catch (Exception e){
                    e.printStackTrace();
                }
                if (bizTokenBean != null) {
                    CompleteAuthTokenBean.Data data = bizTokenBean.getData();
                    if (data != null) {
                        pribevelToken = data.getPribevelToken();
                    }
                }
                if (!TextUtils.isEmpty(pribevelToken)) {
                    UserSession.getInstance().setToken(pribevelToken);
                    // header() replaces the existing "auth" value instead of adding a second one
                    // as addHeader would.
                    Request tokenRequest = request.newBuilder().header("auth", pribevelToken).build();
                    response = chain.proceed(tokenRequest);
                } else {
                    // With no token in the reply, the original request is replayed as it was, so
                    // the caller gets its own request's response.
                    response = chain.proceed(request);
                }
            }
        }
        // The flag is reset on every normal return, including when no refresh happened.
        canRetry = true;
        return response;
    }

}
