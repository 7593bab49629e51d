package com.app.djvoot.lightphotoeditor;

/** StickerInfo under the photo-frame editor's names. */
public class extraclassbb extends StickerInfo {

    public void setPosX(int x) {
        setX(x);
    }

    public void setPosY(int y) {
        setY(y);
    }

    public void setColorType(String color) {
        setColor(color);
    }

    public void setType(String type) {
        setText(type);
    }
}
