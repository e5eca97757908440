package com.facebook.ads;

import android.content.Context;

/** Stand-in for the ad network's SDK: it runs no ads process of its own. */
public class AudienceNetworkAds {
    public static boolean isInAdsProcess(Context context) {
        return false;
    }
}
