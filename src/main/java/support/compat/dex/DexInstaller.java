package support.compat.dex;

import android.content.Context;
import android.support.multidex.MultiDex;

public final class DexInstaller {
    public static void install(Context context) {
        MultiDex.install(context);
    }
}
