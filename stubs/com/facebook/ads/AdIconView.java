/*
 * Stand-in for the Facebook Audience Network SDK (com.facebook.ads). The served SDK keeps its whole
 * implementation in a .dex it loads at run time, which the JVM cannot do, and its ad servers cannot be
 * reached here. Only the members that the app calls.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdIconView extends FrameLayout {
    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
