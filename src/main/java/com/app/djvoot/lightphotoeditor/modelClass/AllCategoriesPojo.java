package com.app.djvoot.lightphotoeditor.modelClass;

import com.google.gson.annotations.SerializedName;

/**
 * One subcategory of a category: the address of its frame image on the content server.
 */
public class AllCategoriesPojo {
    @SerializedName("frame_image")
    private String frameImage;

    public String getFrameImage() {
        return frameImage;
    }
}
