/*
 * setComponentInfo must run before the view is drawn, since onDraw reads the bitmap from its
 * StickerInfo. The gesture kind is chosen on the down event and kept in mode until the next down.
 * The start values taken on that down let each move set an absolute position, scale or angle
 * instead of adding up small steps.
 */
package com.app.djvoot.lightphotoeditor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * A sticker on the editing area: the bitmap at the place, size and rotation its StickerInfo gives.
 * While selected it draws a border with two corner handles. Dragging the body moves it, dragging
 * the bottom-right handle scales it about its centre and dragging the top-right handle turns it.
 * Each gesture is reported to the StickerTouchListener as down, move and up.
 */
public class StickerView extends View {
    private static final int TOUCH = 0, SCALE = 1, ROTATE = 2;
    private StickerInfo info;
    private StickerTouchListener listener;
    private final GradientDrawable frame = new GradientDrawable();
    private final Paint paint = new Paint();
    /**
     * Side of the square hit area of each handle: 24 dp converted to pixels.
     */
    private final int handle;
    private int mode;
    /**
     * Set on each down: the finger's offset from the sticker's x and y, and its angle and distance
     * from the centre with the current rotation and scale taken out.
     */
    private float startX, startY, startAngle, startDist;

    public StickerView(Context context) {
        super(context);
        handle = DisplayUtils.dpToPx(context, 24);
        frame.setStroke(DisplayUtils.dpToPx(context, 2), Color.WHITE);
        paint.setColor(Color.WHITE);
    }

    public void setComponentInfo(StickerInfo info) {
        this.info = info;
        setLayoutParams(new RelativeLayout.LayoutParams(info.getWidth(), info.getHeight()));
        setX(info.getX());
        setY(info.getY());
        setRotation(info.getRotation());
    }

    public void setTouchListener(StickerTouchListener listener) {
        this.listener = listener;
    }

    /** The border is the view's foreground, drawn over the bitmap; onDraw adds the handles. */
    public void setBorderVisibility(boolean visible) {
        setForeground(visible ? frame : null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        // The bitmap is stretched to the view's own box, and the view's transform then applies
        // rotation and scale on top.
        canvas.drawBitmap(info.getBitmap(), null, new Rect(0, 0, w, h), null);
        if (getForeground() != null) {
            // The handles are drawn only while the border shows, the same condition under which a
            // down event can pick them.
            canvas.drawRect(w - handle, h - handle, w, h, paint);
            canvas.drawCircle(w - handle / 2f, handle / 2f, handle / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The finger in the parent's coordinates, and relative to the sticker's centre.
        float[] finger = {event.getX(), event.getY()};
        // getMatrix holds the view's translation, rotation and scale, so the mapped point is
        // relative to the view's layout left and top. Adding those gives the finger's position in
        // the parent.
        getMatrix().mapPoints(finger);
        float px = finger[0] + getLeft(), py = finger[1] + getTop();
        // getX and getY include the translation, and the pivot stays at the centre by default, so
        // this is the visual centre at any scale or rotation.
        float dx = px - (getX() + getWidth() / 2f), dy = py - (getY() + getHeight() / 2f);
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        float dist = (float) Math.hypot(dx, dy);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The hit test uses raw local coordinates, so the handles turn with the sticker.
                // Example: the view is 300 by 300 px and a handle is 72 px. While the border
                // shows, a down at (250, 280) scales, one at (250, 30) rotates and one at (100,
                // 280) drags.
                boolean right = getForeground() != null && event.getX() > getWidth() - handle;
                mode = right && event.getY() > getHeight() - handle ? SCALE : right && event.getY() < handle ? ROTATE : TOUCH;
                setBorderVisibility(true);
                startX = px - getX();
                startY = py - getY();
                // With rotation 30 and the finger at 45 degrees, startAngle is 15. A move to 90
                // degrees then sets rotation 75, so the turn carries on without a jump.
                startAngle = angle - getRotation();
                // At scale 2 and distance 100, startDist is 50. A move to distance 150 then sets
                // scale 3.
                startDist = dist / getScaleX();
                report(MotionEvent.ACTION_DOWN);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == SCALE) {
                    setScaleX(dist / startDist);
                    setScaleY(dist / startDist);
                } else if (mode == ROTATE) {
                    setRotation(angle - startAngle);
                } else {
                    setX(px - startX);
                    setY(py - startY);
                }
                report(MotionEvent.ACTION_MOVE);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancel is reported as an up, so listeners see every gesture end.
                report(MotionEvent.ACTION_UP);
                break;
        }
        return true;
    }

    private void report(int action) {
        if (listener == null) {
            return;
        }
        if (mode == SCALE) {
            if (action == MotionEvent.ACTION_DOWN) listener.onScaleDown(this);
            else if (action == MotionEvent.ACTION_MOVE) listener.onScaleMove(this);
            else listener.onScaleUp(this);
        } else if (mode == ROTATE) {
            if (action == MotionEvent.ACTION_DOWN) listener.onRotateDown(this);
            else if (action == MotionEvent.ACTION_MOVE) listener.onRotateMove(this);
            else listener.onRotateUp(this);
        } else {
            if (action == MotionEvent.ACTION_DOWN) listener.onTouchDown(this);
            else if (action == MotionEvent.ACTION_MOVE) listener.onTouchMove(this);
            else listener.onTouchUp(this);
        }
    }

    public interface StickerTouchListener {
        void onTouchDown(View view);

        void onTouchMove(View view);

        void onTouchUp(View view);

        void onScaleDown(View view);

        void onScaleMove(View view);

        void onScaleUp(View view);

        void onRotateDown(View view);

        void onRotateMove(View view);

        void onRotateUp(View view);
    }
}
