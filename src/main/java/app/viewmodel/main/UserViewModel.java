/*
 * Request helper that obtains a UserApi service once, at construction, for user calls.
 */
package app.viewmodel.main;

import app.api.UserApi;
import app.base.HttpRequestHelper;

public class UserViewModel extends HttpRequestHelper {

    public final UserApi userApi;

    public UserViewModel() {
        userApi = getApiService(UserApi.class);
    }

}
