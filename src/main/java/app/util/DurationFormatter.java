/*
 * Reads two display settings once and keeps them in static fields that other classes read, and
 * offers stateless helpers for time text, edge-to-edge windows and popup dimming. init must run
 * before statusBarHeight or the saved swipe setting is relied on; until then the fields hold 0 and
 * true.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.Locale;

/**
 * Formats track durations and holds the display state shared by the pages: the height of the
 * status bar backdrop and whether the pager may be swiped (setting "is_swipe").
 */
public class DurationFormatter {

    public static int statusBarHeight;
    public static boolean swipeEnabled = true;

    public static void init(Context context) {
        SharedPreferences settings = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
        // A missing "is_swipe" key counts as on, which matches the field's own default.
        swipeEnabled = settings.getBoolean("is_swipe", true);
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no such dimension, so the height then
        // falls back to 0 px.
        statusBarHeight = resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /** Milliseconds as m:ss, e.g. 65000 gives "1:05". */
    public static String format(long ms) {
        long seconds = ms / 1000;
        // Minutes are not wrapped into hours: 3725000 ms gives 3725 s, so the text is "62:05".
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    /** Lets the activity draw under a transparent status bar. */
    public static void applyInsets(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // LAYOUT_FULLSCREEN lets the content extend under the status bar, and LAYOUT_STABLE
            // keeps the insets fixed while the bars change.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /** Dims the activity behind a popup; 1.0f restores it. */
    public static void setBackgroundAlpha(Activity activity, float alpha) {
        if (activity == null) {
            return;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
