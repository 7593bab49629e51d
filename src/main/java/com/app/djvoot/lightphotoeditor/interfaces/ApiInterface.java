package com.app.djvoot.lightphotoeditor.interfaces;

import com.app.djvoot.lightphotoeditor.modelClass.AllCategoryResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Requests to the app's content server.
 */
public interface ApiInterface {
    /**
     * Lists the subcategories (frames) of one category, for example "photoFrames" or "dpMaker".
     */
    @GET("subcategories")
    Call<AllCategoryResponse> GetSubCategoriesList(@Query("category_name") String categoryName);
}
