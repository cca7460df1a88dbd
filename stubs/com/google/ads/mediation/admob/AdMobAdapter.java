// Stand-in for the AdMob mediation adapter class, which can't be had here. The app only names the
// class as the key of its network extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
