// Stand-in for Google Mobile Ads' MobileAds, which can't be had here. It only keeps the mute
// setting the app gives it.
package com.google.android.gms.ads;

public class MobileAds {
    public static boolean appMuted;

    public static void setAppMuted(boolean muted) {
        appMuted = muted;
    }
}
