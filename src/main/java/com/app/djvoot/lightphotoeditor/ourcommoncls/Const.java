package com.app.djvoot.lightphotoeditor.ourcommoncls;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Shared names: the folders the two editors save into, and reads of the app's default shared
 * preferences.
 */
public class Const {
    public static final String photoframe_folder_name = "Photo Frame";
    public static final String dpMaker_folder_name = "DP Maker";

    /**
     * The string stored under key in the default shared preferences, or "" when there is none.
     */
    public static String sharedPreferenceReturningString(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }
}
