package com.app.djvoot.lightphotoeditor;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The text the user adds over the picture in the light-effects editor.
 */
public class Autotxtview extends TextView {
    public Autotxtview(Context context) {
        super(context);
        // Only as big as its words, so touches elsewhere on the picture reach the effect below.
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }
}
