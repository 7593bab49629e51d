package com.app.djvoot.lightphotoeditor;

/** DisplayUtils under the photo-frame editor's name; dpToPx is inherited. */
public class extraclassd extends DisplayUtils {
}
