package app.permission.group;

import android.Manifest;

/**
 * Runtime permissions that are asked for and checked together.
 */
public final class PermissionGroup {

    /**
     * Precise and approximate location.
     */
    public static final String[] LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    private PermissionGroup() {
    }
}
