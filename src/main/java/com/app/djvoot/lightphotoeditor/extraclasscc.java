package com.app.djvoot.lightphotoeditor;

import android.content.Context;

/** StickerView under the photo-frame editor's names. */
public class extraclasscc extends StickerView {

    public extraclasscc(Context context) {
        super(context);
    }

    public void setStickerTouchListener(StickerTouchListener listener) {
        setTouchListener(listener);
    }

    public interface StickerTouchListener extends StickerView.StickerTouchListener {
    }
}
