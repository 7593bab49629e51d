package com.app.djvoot.lightphotoeditor;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * The editable photo. One finger moves the picture inside the view, two fingers zoom it around
 * their midpoint. The first touch takes over the layout's fitted placement as the start matrix.
 */
public class TouchImageView extends ImageView {
    private final Matrix matrix = new Matrix();
    private float lastX, lastY, lastDist;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getScaleType() != ScaleType.MATRIX) {
            matrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                lastDist = spacing(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Drags on with the finger that stays down.
                int stay = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(stay);
                lastY = event.getY(stay);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    float dist = spacing(event);
                    matrix.postScale(dist / lastDist, dist / lastDist, (event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    lastDist = dist;
                } else {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                }
                setImageMatrix(matrix);
                // Falls through: this point is where the next move starts from.
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
        }
        return true;
    }

    private float spacing(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
