/*
 * Copies the app's string resource id R.string.rationale_ask into a constant of this package.
 */
package grant.request.api;

import com.elsabex.editor2x.R;

public final class PermissionStrings {
    public static final int rationale_ask = R.string.rationale_ask;
}
