/*
 * Turns raw touches on a RecyclerView into item tap and long-press callbacks, passing the touched
 * child view and its layout position to a ClickListener. A GestureDetector classifies the touch
 * stream. Taps are detected while events are intercepted, and long presses arrive through the
 * detector's own callback.
 */
package com.app.djvoot.lightphotoeditor;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewItemClickListener implements RecyclerView.OnItemTouchListener {
    private GestureDetector gestureDetector;
    private ClickListener clickListener;

    @RequiresApi(api = 3)
    public RecyclerViewItemClickListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
        this.clickListener = clickListener;
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            // Returning true makes the detector's onTouchEvent report true on the finger-up of a
            // single tap, which is what triggers onClick below.
            public boolean onSingleTapUp(MotionEvent motionEvent) {
                return true;
            }

            public void onLongPress(MotionEvent motionEvent) {
                // Looks up the child under the press point when the long press fires; a press over
                // empty space reports nothing.
                View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (child != null && clickListener != null) {
                    clickListener.onLongClick(child, recyclerView.getChildLayoutPosition(child));
                }
            }
        });
    }

    public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {
        View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        // Short-circuits, so the detector only sees events over a child while a listener is set.
        // onClick fires only when the detector reports a completed tap; for example, tapping the
        // third visible row calls onClick with that row and its layout position.
        if (!(child == null || this.clickListener == null || !this.gestureDetector.onTouchEvent(motionEvent))) {
            this.clickListener.onClick(child, recyclerView.getChildLayoutPosition(child));
        }
        // Returning false never claims the gesture, so the RecyclerView still scrolls and its
        // children still get their touches.
        return false;
    }

    public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {
    }

    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }
}
