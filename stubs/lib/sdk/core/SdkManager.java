package lib.sdk.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

/** Stand-in for the ad SDK's manager: no network; banners and interstitials are "Ad" placeholders. */
public class SdkManager {
    public static boolean debug;
    private Dialog interstitial;

    public static void setDebug(boolean on) {
        debug = on;
    }

    public static SdkManager init(Context context, String key) {
        return new SdkManager();
    }

    public void showBanner(Activity activity, ViewGroup container) {
        container.addView(placeholder(activity));
    }

    public void showInterstitial(Activity activity) {
        interstitial = new Dialog(activity);
        interstitial.setContentView(placeholder(activity));
        interstitial.show();
    }

    public void destroy() {
        if (interstitial != null) {
            interstitial.dismiss();
        }
    }

    private static TextView placeholder(Context context) {
        TextView ad = new TextView(context);
        ad.setText("Ad");
        ad.setBackgroundColor(Color.LTGRAY);
        return ad;
    }
}
