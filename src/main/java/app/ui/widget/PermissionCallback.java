/*
 * The two outcomes reported for a permission request: granted or denied.
 */
package app.ui.widget;

/**
 * 权限申请回调接口
 */
public interface PermissionCallback {
    void onGranted();
    void onDenied();
}
