/*
 * Adds nothing to TextView.
 */
package com.app.djvoot.lightphotoeditor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The TextView used for screen headings.
 */
public class CustTextView extends TextView {
    /**
     * Layout inflation calls this two-argument constructor, so the view can be used in XML.
     */
    public CustTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
