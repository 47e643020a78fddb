// Stand-in for XXPermissions: the result callback of a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {

    /** granted: the permissions held; isAll: true when every requested one is held. */
    void hasPermission(List<String> granted, boolean isAll);

    /** denied: the permissions not held; quick: true when they were refused for good. */
    void noPermission(List<String> denied, boolean quick);
}
