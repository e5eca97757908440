/*
 * Receives one permission request's outcome, split by PermissionHelper into the granted names and
 * the denied names.
 */
package grant.request.api;

import java.util.List;

public interface PermissionCallbacks {
    void onPermissionsGranted(int requestCode, List<String> perms);

    void onPermissionsDenied(int requestCode, List<String> perms);
}
