package com.app.djvoot.lightphotoeditor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * A text item on an editing area, outlined while selected. The editors only clear its outline and
 * take its events as a TouchEventListener.
 */
public class AutoTextRel extends RelativeLayout {
    private final GradientDrawable frame = new GradientDrawable();

    public AutoTextRel(Context context) {
        super(context);
        frame.setStroke(DisplayUtils.dpToPx(context, 2), Color.WHITE);
    }

    public void setBorderVisibility(boolean visible) {
        setBackground(visible ? frame : null);
    }

    /**
     * The two editors name these events differently; each overrides its own names, and the names
     * only one of them uses do nothing by default.
     */
    public interface TouchEventListener {
        void onDelete();

        void onDoubleTap();

        void onEdit(View view, Uri uri);

        default void onUriTouch(View view, Uri uri) {
        }

        default void onLayoutTouch() {
        }

        default void onSelect(View view, Uri uri) {
        }

        default void onCancel() {
        }
    }
}
