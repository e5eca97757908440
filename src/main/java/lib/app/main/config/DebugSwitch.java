/*
 * Records at init whether the app is built debuggable. Until init runs, the Boolean is null and
 * isEnabled reads false.
 */
package lib.app.main.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class DebugSwitch {
    public static Boolean enabled;

    public static void init(Context context) {
        enabled = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isEnabled() {
        return Boolean.TRUE.equals(enabled);
    }
}
