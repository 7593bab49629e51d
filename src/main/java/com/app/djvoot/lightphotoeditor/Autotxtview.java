package com.app.djvoot.lightphotoeditor;

import android.content.Context;
import android.widget.TextView;

/**
 * The text the user adds over the picture in the light-effects editor.
 */
public class Autotxtview extends TextView {
    public Autotxtview(Context context) {
        super(context);
    }
}
