package com.app.djvoot.lightphotoeditor;

import android.content.Context;

public class DisplayUtils {

    /** Density-independent pixels to screen pixels, rounded. */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
