package com.app.djvoot.lightphotoeditor;

import android.graphics.Bitmap;

/**
 * Where and how a new StickerView is shown: left and top in the parent, size in pixels, rotation
 * in degrees and the picture. Color and text are kept with it as labels.
 */
public class StickerInfo {
    private int x, y, width, height;
    private float rotation;
    private Bitmap bitmap;
    private String color, text;

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setText(String text) {
        this.text = text;
    }
}
