/*
 * Thin helpers that log under one tag, show toasts for fragments, and join strings.
 */
package app.common;

import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

/** Small helpers for logging, toasts and string building. */
public class AppUtils {

    private static final String TAG = "RingtoneCutter";

    public static void logError(String message, Throwable e) {
        Log.e(TAG, message, e);
    }

    public static void showToast(Fragment fragment, int resId, int duration) {
        // A fragment detached from its activity gets no toast instead of a crash.
        if (fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(), resId, duration).show();
        }
    }

    public static StringBuilder newStringBuilder(String start) {
        return new StringBuilder(start);
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    /** Appends name and the separator to text, e.g. ("Ann、", "Bob", "、") gives "Ann、Bob、". */
    public static String appendWithSeparator(String text, String name, String separator) {
        // The separator trails, so repeated calls leave one after the last name as well.
        return text + name + separator;
    }
}
