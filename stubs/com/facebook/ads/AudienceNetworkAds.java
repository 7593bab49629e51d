/*
 * Stand-in for the Facebook Audience Network SDK (com.facebook.ads). The served SDK keeps its whole
 * implementation in a .dex it loads at run time, which the JVM cannot do, and its ad servers cannot be
 * reached here. Only the members that the app calls.
 */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
        // Nothing to start: the stand-in loads no SDK.
    }
}
