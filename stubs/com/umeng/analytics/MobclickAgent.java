// Stand-in for Umeng analytics (com.umeng.analytics), which can't be had. It only counts the
// sessions the app reports; nothing is sent anywhere.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static int resumed;
    public static int paused;

    public static synchronized void onResume(Context context) {
        resumed++;
    }

    public static synchronized void onPause(Context context) {
        paused++;
    }
}
