package app.api;

/**
 * 请求状态回调接口
 *
 */
public interface StatusCallback {
    // 成功
    void onSuccess();
    // 失败
    void onFailure();
}
