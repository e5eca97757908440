package sdk.core.internal.util;

import android.util.Log;

/** Stand-in for the ad SDK's logger: prints to Logcat. */
public class LogPrinter {
    private static final LogPrinter INSTANCE = new LogPrinter();

    public static LogPrinter getInstance() {
        return INSTANCE;
    }

    public void print(String message) {
        Log.d("AdSdk", message);
    }
}
