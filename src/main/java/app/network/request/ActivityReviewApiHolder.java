/*
 * Request helper that holds one MeApi service, obtained from getApiService when the holder is
 * constructed.
 */
package app.network.request;

import app.base.HttpRequestHelper;
import app.me.network.MeApi;

public class ActivityReviewApiHolder extends HttpRequestHelper {
    public final MeApi api = getApiService(MeApi.class);
}
