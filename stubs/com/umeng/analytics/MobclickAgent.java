// Stand-in for Umeng analytics (com.umeng.analytics), which can't be had. The app reports its
// sessions to it; nothing is recorded or sent anywhere.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
