/*
 * Repository that obtains a NewsApi service from HttpRequestHelper and exposes it as api.
 */
package app.publish.remote;

import app.base.HttpRequestHelper;
import app.news.api.NewsApi;

public class ActivityRepository extends HttpRequestHelper {
    public final NewsApi api;

    public ActivityRepository() {
        this.api = this.getApiService(NewsApi.class);
    }
}
