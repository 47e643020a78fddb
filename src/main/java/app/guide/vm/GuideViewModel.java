/*
 * Creates a GuideApi service through HttpRequestHelper once, at construction, and exposes it in
 * the public api field.
 */
package app.guide.vm;

import app.base.HttpRequestHelper;
import app.guide.api.GuideApi;

public class GuideViewModel extends HttpRequestHelper {

    public GuideApi api;

    public GuideViewModel() {
        api = getApiService(GuideApi.class);
    }
}
