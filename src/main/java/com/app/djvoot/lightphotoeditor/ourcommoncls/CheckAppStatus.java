/*
 * One shared instance checks the active network through ConnectivityManager.
 */
package com.app.djvoot.lightphotoeditor.ourcommoncls;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network.
 */
public class CheckAppStatus {
    private static CheckAppStatus instance = new CheckAppStatus();
    private Context context;

    public static CheckAppStatus getInstance(Context ctx) {
        // Each call replaces the stored context with the application context, so isOnline must
        // follow a getInstance call.
        instance.context = ctx.getApplicationContext();
        return instance;
    }

    public boolean isOnline() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network gives null, which counts as offline.
        return networkInfo != null && networkInfo.isConnected();
    }
}
