/*
 * Wraps XXPermissions to check and request runtime permissions, and reports the outcome through
 * the nested PermissionsCallback interface. postCheckPermissionRunable runs a task at once if the
 * permissions are already held; otherwise it requests them and runs the task only after a full
 * grant. The two requestPermissions overloads differ when a denial is marked quick. The String
 * overload shows a toast and still calls failPermissions, while the group overload shows a toast,
 * opens the permission settings and does not call back. In both overloads, a partial grant shows a
 * toast and calls neither callback method.
 */
package com.garrario.module_base.util;

import android.app.Activity;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class XXPermissionsUtil {



    /**
     * 检查权限
     */
    public static boolean checkPermissions(Activity activity, String... permissions) {
        // Returns true only when every listed permission is already granted. It requests nothing
        // and shows no UI.
        return XXPermissions.isHasPermission(activity, permissions);
    }


    /**
     * If the permissions are held, the task runs synchronously. Otherwise it runs later from
     * successPermissions, and on a denial or a partial grant it never runs, so callers cannot
     * assume the task has finished when this method returns.
     */
    public static void postCheckPermissionRunable(Activity activity, Runnable runnable, String... permissions) {
        if (checkPermissions(activity, permissions)) {
            runnable.run();
        } else {
            requestPermissions(activity, new PermissionsCallback() {
                @Override
                public void successPermissions() {
                    runnable.run();
                }

                // On refusal, nothing is done here, so the only feedback is whatever toast
                // requestPermissions itself shows.
                @Override
                public void failPermissions() {

                }
            }, permissions);
        }
    }

    /**
     * 请求权限
     */
    public static void requestPermissions(Activity activity, PermissionsCallback permissionsCallback, String... permissions) {
        XXPermissions.with(activity)
                .permission(permissions)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        // isAll is false when only some permissions were granted. That case shows
                        // the toast "some permissions were not granted properly" and calls neither
                        // callback method, so the caller hears nothing.
                        if (isAll) {
                            permissionsCallback.successPermissions();
                        } else {
                            ToastUtils.showShort("部分权限未正常授予");
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        // The toast asking the user to grant manually appears only when quick is
                        // set, but this overload calls failPermissions on every denial.
                        if (quick) {
                            ToastUtils.showShort("拒绝授权后，请手动授予权限");
                        }
                        permissionsCallback.failPermissions();
                    }
                });
    }

    /**
     * 请求权限  权限组
     */
    public static void requestPermissions(Activity activity, PermissionsCallback permissionsCallback, String[]... permissions) {
        // Group overload: each array is one permission group handed to the library. Grants are
        // handled as in the String overload, but denials are handled differently.
        XXPermissions.with(activity)
                .permission(permissions)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        if (isAll) {
                            permissionsCallback.successPermissions();
                        } else {
                            ToastUtils.showShort("部分权限未正常授予");
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        if (quick) {
                            ToastUtils.showShort("拒绝授权后，请手动授予权限");
                            // A quick denial here opens the app's permission settings page instead
                            // of calling failPermissions, so only a denial without quick reaches
                            // the callback.
                            XXPermissions.gotoPermissionSettings(activity);
                        } else {
                            permissionsCallback.failPermissions();
                        }
                    }
                });
    }


    //设置权限回调
    public interface PermissionsCallback {
        /**
         * Called only when the library reports that every requested permission was granted.
         */
        void successPermissions();

        /**
         * Called from requestPermissions on a denial, except a quick denial in the group overload.
         * It is never called for a partial grant.
         */
        void failPermissions();

    }


}
