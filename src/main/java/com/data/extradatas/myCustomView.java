/*
 * An ImageView that draws its image as usual, then strokes a rectangle over its full bounds with
 * an anti-aliased paint built once by the constructor chain; the transparent colour leaves the
 * image unchanged.
 */
package com.data.extradatas;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

public class myCustomView extends ImageView {

    private static final float STROKE_WIDTH = 0.0f;
    private static final int PADDING = 0;//边框内边距，单位px

    private Paint mBorderPaint;

    public myCustomView(Context context) {
        this(context, null);
    }

    public myCustomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        // Runs after the whole chain, so inflated and one-argument views lose XML padding; only
        // direct three-argument construction keeps it.
        setPadding(0, 0, 0, 0);
    }

    public myCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBorderPaint();
    }

    private void initBorderPaint() {
        mBorderPaint = new Paint();
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.TRANSPARENT);//边框颜色，透明色
        // Width 0 strokes in Android hairline mode, one pixel at any scale.
        mBorderPaint.setStrokeWidth(STROKE_WIDTH);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With PADDING 0 the rectangle spans 0..getWidth() by 0..getHeight(), e.g. 0..120 by 0..80
        // on a 120x80 view.
        canvas.drawRect(PADDING, PADDING, getWidth() + PADDING,
                getHeight() + PADDING, mBorderPaint);
    }
}
