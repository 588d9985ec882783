package cn.gardavio.myktv.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings and the signed-in user's data, in one SharedPreferences file. A missing int
 * or long reads as -1, a missing String as null and a missing boolean as false.
 */
public class PreferencesUtils {

    private static final String PREFERENCE_NAME = "myktv";

    private static SharedPreferences get(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        get(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return get(context).getString(key, null);
    }

    public static void putInt(Context context, String key, int value) {
        get(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        return getInt(context, key, -1);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return get(context).getInt(key, defaultValue);
    }

    public static void putLong(Context context, String key, long value) {
        get(context).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String key) {
        return get(context).getLong(key, -1);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        get(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return get(context).getBoolean(key, false);
    }

    public static void clear(Context context) {
        get(context).edit().clear().apply();
    }
}
