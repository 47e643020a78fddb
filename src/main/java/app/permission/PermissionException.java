package app.permission;

/**
 * Thrown when a requested permission is not registered in the manifest.
 */
public class PermissionException extends RuntimeException {

    /** The manifest registers no permission at all. */
    public PermissionException() {
        super("No permissions are registered in the manifest file");
    }

    /** The manifest does not register this permission. */
    public PermissionException(String permission) {
        super(permission + ": Permissions are not registered in the manifest file");
    }
}
