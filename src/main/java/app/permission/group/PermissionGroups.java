package app.permission.group;

/**
 * The same permission groups as PermissionGroup, under the name some callers use.
 */
public final class PermissionGroups {

    public static final String[] LOCATION = PermissionGroup.LOCATION;

    private PermissionGroups() {
    }
}
