package com.data.extradatas;

import android.view.MotionEvent;
import android.view.View;

/**
 * Lets the user drag the view it is set on with one finger, and pinch-scale and twist-rotate it
 * with two, through the view's translation, scale and rotation. Finger positions are taken into
 * the parent's coordinates first, since the view's own coordinates move with the view.
 */
public class MultiTouchListener implements View.OnTouchListener {
    private int prevCount;
    private float prevX;
    private float prevY;
    private float prevSpan;
    private float prevAngle;

    public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getActionMasked();
        // A finger going up is already out of the gesture that follows.
        int lifted = (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) ? motionEvent.getActionIndex() : -1;
        float[] points = new float[4];
        int count = 0;
        for (int i = 0; i < motionEvent.getPointerCount() && count < 2; i++) {
            if (i != lifted) {
                toParent(view, motionEvent.getX(i), motionEvent.getY(i), points, count * 2);
                count++;
            }
        }
        float x = count == 2 ? (points[0] + points[2]) / 2 : points[0];
        float y = count == 2 ? (points[1] + points[3]) / 2 : points[1];
        float span = count == 2 ? (float) Math.hypot(points[2] - points[0], points[3] - points[1]) : 0;
        float angle = count == 2 ? (float) Math.toDegrees(Math.atan2(points[3] - points[1], points[2] - points[0])) : 0;
        // Only a move with the same fingers as the last event changes the view; a finger put down
        // or lifted just starts the next step from where the fingers are.
        if (action == MotionEvent.ACTION_MOVE && count == this.prevCount) {
            view.setTranslationX(view.getTranslationX() + x - this.prevX);
            view.setTranslationY(view.getTranslationY() + y - this.prevY);
            if (count == 2 && this.prevSpan > 0) {
                float scale = view.getScaleX() * span / this.prevSpan;
                view.setScaleX(scale);
                view.setScaleY(scale);
                view.setRotation(view.getRotation() + angle - this.prevAngle);
            }
        }
        this.prevCount = count;
        this.prevX = x;
        this.prevY = y;
        this.prevSpan = span;
        this.prevAngle = angle;
        return true;
    }

    private static void toParent(View view, float x, float y, float[] out, int at) {
        double rad = Math.toRadians(view.getRotation());
        float dx = (x - view.getPivotX()) * view.getScaleX();
        float dy = (y - view.getPivotY()) * view.getScaleY();
        out[at] = view.getLeft() + view.getTranslationX() + view.getPivotX() + (float) (dx * Math.cos(rad) - dy * Math.sin(rad));
        out[at + 1] = view.getTop() + view.getTranslationY() + view.getPivotY() + (float) (dx * Math.sin(rad) + dy * Math.cos(rad));
    }
}
