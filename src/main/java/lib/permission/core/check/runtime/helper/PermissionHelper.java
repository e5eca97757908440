/*
 * Checks and dispatches runtime permissions. hasPermissions tells whether every named permission
 * is already granted. onRequestPermissionsResult sorts a result into granted and denied names and
 * passes them to the receivers that implement PermissionCallbacks. The result can come from the
 * system or be the all-denied array built by PermissionRequester.
 */
package lib.permission.core.check.runtime.helper;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import grant.request.api.PermissionCallbacks;

public final class PermissionHelper {
    public static boolean hasPermissions(Context context, String... perms) {
        // Stops at the first permission that is not granted. With no permissions given, the loop
        // never runs and the answer is true.
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Hands the granted and the denied permissions, each when any, to every PermissionCallbacks. */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
            Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        // grantResults must be at least as long as permissions. Any value other than
        // PERMISSION_GRANTED (0) counts as denied; for example, {a, b} with {0, -1} gives granted
        // [a] and denied [b].
        for (int i = 0; i < permissions.length; i++) {
            (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        for (Object receiver : receivers) {
            // Other objects are skipped without error, so callers may pass any receiver, such as
            // an Activity. Every matching receiver gets the same two list instances.
            if (receiver instanceof PermissionCallbacks) {
                PermissionCallbacks callbacks = (PermissionCallbacks) receiver;
                if (!granted.isEmpty()) {
                    callbacks.onPermissionsGranted(requestCode, granted);
                }
                if (!denied.isEmpty()) {
                    callbacks.onPermissionsDenied(requestCode, denied);
                }
            }
        }
    }
}
