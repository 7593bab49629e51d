/*
 * Gson model for the subcategory list answer.
 */
package com.app.djvoot.lightphotoeditor.modelClass;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The content server's answer for one category: {"sub_categories":[{"frame_image":"http://..."}, ...]}.
 */
public class AllCategoryResponse {
    /**
     * Gson leaves this null when the key is absent.
     */
    @SerializedName("sub_categories")
    private List<AllCategoriesPojo> subCategories;

    /**
     * Returned as is, so callers may get null.
     */
    public List<AllCategoriesPojo> getSubCategories() {
        return subCategories;
    }
}
