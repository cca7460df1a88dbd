/*
 * Reads and writes single values in the private "setting" preferences file, choosing the typed
 * getter or putter from the runtime type of the value passed. get returns the stored value boxed,
 * so callers cast it to the type of their default.
 */
package app;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed access to the app's "setting" preferences; the type of the default value picks the
 * getter, e.g. get(ctx, "ads_coins", 5) reads an int.
 */
public class PreferenceUtils {

    private static final String FILE_NAME = "setting";

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultValue instanceof String) {
            return sp.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        // A default of any other type, including null, is returned as is and the file is not read.
        return defaultValue;
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Values of any other type are stored as their string form, so reading them back needs
            // a String default.
            editor.putString(key, String.valueOf(value));
        }
        // apply writes to disk in the background, while the in-memory value is visible to the next
        // get at once.
        editor.apply();
    }
}
