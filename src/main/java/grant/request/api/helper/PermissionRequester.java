/*
 * Requests runtime permissions on behalf of one Activity. If any permission needs an explanation,
 * it shows an AlertDialog first. Accepting the dialog starts the system request. Declining it
 * sends an all-denied result through PermissionHelper, so a host that implements
 * PermissionCallbacks gets onPermissionsDenied, just as after a refusal in the system dialog.
 */
package grant.request.api.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

import java.util.Arrays;

import lib.permission.core.check.runtime.helper.PermissionHelper;

public class PermissionRequester {
    public final Activity host;

    private PermissionRequester(Activity host) {
        this.host = host;
    }

    public static PermissionRequester with(Activity host) {
        return new PermissionRequester(host);
    }

    public Context getContext() {
        return host;
    }

    /** Asks the system, first through a rationale dialog when one should be shown; -1: default theme. */
    public void showRequest(String rationale, String positive, String negative, int theme,
            final int requestCode, final String... perms) {
        boolean explain = false;
        for (String perm : perms) {
            // The results are ORed together, so one permission that needs a rationale is enough to
            // show the dialog for the whole set.
            explain |= ActivityCompat.shouldShowRequestPermissionRationale(host, perm);
        }
        if (!explain) {
            // Nothing needs explaining, so the system is asked straight away and the answer goes
            // to the host's own onRequestPermissionsResult.
            ActivityCompat.requestPermissions(host, perms, requestCode);
            return;
        }
        // Every entry is set to PERMISSION_DENIED, so declining reports all requested permissions
        // as denied under the same requestCode.
        final int[] denied = new int[perms.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // 0 makes the builder take its dialog theme from the host's theme.
        new AlertDialog.Builder(host, theme == -1 ? 0 : theme)
                .setMessage(rationale)
                .setPositiveButton(positive, (dialog, which) -> ActivityCompat.requestPermissions(host, perms, requestCode))
                .setNegativeButton(negative, (dialog, which) -> PermissionHelper.onRequestPermissionsResult(requestCode, perms, denied, host))
                .show();
    }
}
