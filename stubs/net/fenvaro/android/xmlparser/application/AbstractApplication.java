// Stand-in for the maker's SDK application base class (net.fenvaro.android.xmlparser), which
// can't be had. It holds only what the app calls: the three settings the app overrides and
// get(int), which hands out the SDK's hidden strings. The hidden string table is not part of this
// stand-in and is not decoded, so every key answers an empty string.
package net.fenvaro.android.xmlparser.application;

import android.app.Application;

import com.google.ads.consent.DebugGeography;

public abstract class AbstractApplication extends Application {

    /** The consent debug geography the SDK should use. */
    public abstract DebugGeography a();

    /** Whether the SDK runs in debug mode. */
    public abstract boolean b();

    /** The app's ad mode; 0 lets full-screen ads and start-up dialogs show. */
    public abstract int c();

    /** A hidden string of the SDK by key; the stand-in has no table to read it from. */
    public static String get(int key) {
        return "";
    }
}
