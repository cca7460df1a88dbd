/*
 * Sets up process-wide state when the app starts. On Android Q and later it reads a
 * comma-separated id list stored under "modifyAllMusic" and passes it to
 * MediaStoreHelper.markModified. It then initializes the executors and duration formatter and
 * registers an AppOpenAdManager for activity lifecycle callbacks. The base-class hooks a, b and c
 * return fixed values.
 */
package com.media.music.ringtone.cutter;

import androidx.multidex.MultiDex;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.ads.AppOpenAdManager;
import app.storage.AppExecutors;
import app.util.DurationFormatter;
import app.permission.MediaStoreHelper;

import app.PreferenceUtils;

import com.google.ads.consent.DebugGeography;

import net.fenvaro.android.xmlparser.application.AbstractApplication;

public class CooApplication extends AbstractApplication {

    /**
     * Assigned at the start of onCreate and null before that.
     */
    public static CooApplication instance;

    /** Asks for an app open ad whenever the app comes to the front. */
    public AppOpenAdManager appOpenAdManager;

    @Override
    public DebugGeography a() {
        return DebugGeography.DEBUG_GEOGRAPHY_DISABLED;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files on VMs without native multidex support
        MultiDex.install(this);
    }

    @Override
    public boolean b() {
        return false;
    }

    /**
     * Ignores every trim level without calling super.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onTrimMemory(int level) {

    }

    @Override
    public int c() {
        return 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String modifiedIds = (String) PreferenceUtils.get(this, "modifyAllMusic",
                    "");
            // An empty or missing preference yields null rather than a one-element array holding
            // "", so "12,40" gives {"12","40"} and "" gives null.
            String[] ids = TextUtils.isEmpty(modifiedIds) ? null : modifiedIds.split(",");
            MediaStoreHelper.markModified(ids);
        }
        AppExecutors.init();
        DurationFormatter.init(getApplicationContext());
        appOpenAdManager = new AppOpenAdManager();
        registerActivityLifecycleCallbacks(appOpenAdManager);

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
