// Stand-in for the maker's SDK application base class (net.fenvaro.android.xmlparser), which
// can't be had. It holds only what the app calls: the three settings the app overrides and
// get(int), which hands out the SDK's hidden strings. The hidden string table is not part of this
// stand-in and is not decoded, so every key answers an empty string. It starts the app's
// AppOpenAdManager, which asks for an app open ad whenever the app comes to the front.
package net.fenvaro.android.xmlparser.application;

import android.app.Application;

import com.google.ads.consent.DebugGeography;

import app.ads.AppOpenAdManager;

public abstract class AbstractApplication extends Application {

    public AppOpenAdManager appOpenAdManager;

    /** The consent debug geography the SDK should use. */
    public abstract DebugGeography a();

    /** Whether the SDK runs in debug mode. */
    public abstract boolean b();

    /** The app's ad mode; 0 lets full-screen ads and start-up dialogs show. */
    public abstract int c();

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenAdManager = new AppOpenAdManager();
        registerActivityLifecycleCallbacks(appOpenAdManager);
    }

    /** A hidden string of the SDK by key; the stand-in has no table to read it from. */
    public static String get(int key) {
        return "";
    }
}
