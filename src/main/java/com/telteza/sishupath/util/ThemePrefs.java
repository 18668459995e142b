/*
 * Stores a theme int and a first-open flag in the default SharedPreferences; apply saves
 * asynchronously, and reads before any save return 0 and true.
 */
package com.telteza.sishupath.util;

import android.content.Context;
import android.preference.PreferenceManager;

public class ThemePrefs {
    private static String themeKey="theme";
    private static String firstTimeKey="firstTimeOpen";
    public static int getTheme(Context context)
    {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(themeKey,0);
    }

    public static void saveTheme(Context context, int theme)
    {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(themeKey,theme).apply();
    }

    public static void setFirstTimeOpen(Context context, boolean firstTimeOpen)
    {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(firstTimeKey,firstTimeOpen).apply();
    }

    public static boolean isFirstTimeOpen(Context context)
    {
        // Default true makes a fresh install count as first open until setFirstTimeOpen(context,
        // false) is saved.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(firstTimeKey,true);
    }
}
