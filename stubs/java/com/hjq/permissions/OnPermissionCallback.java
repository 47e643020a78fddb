// Stand-in for XXPermissions: the result callback of a permission request (the newer API's name).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** granted: the permissions held; all: true when every requested one is held. */
    void onGranted(List<String> granted, boolean all);

    /** denied: the permissions not held; never: true when they were refused for good. */
    void onDenied(List<String> denied, boolean never);
}
