/*
 * Each row loads its frame image from the address in AllCategoriesPojo with Picasso. A tap records
 * that address in default preferences and starts WhatsDpEditActivity or FraEditorActivity,
 * depending on the stored category. The list is held by reference and shown in the order given.
 */
package com.app.djvoot.lightphotoeditor;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.djvoot.lightphotoeditor.R;

import com.app.djvoot.lightphotoeditor.modelClass.AllCategoriesPojo;
import com.app.djvoot.lightphotoeditor.ourcommoncls.Const;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Binds the frames of a category to grid cards; tapping a card stores the frame's address under
 * sub_categories_frame_image_path and opens the editor of the category.
 */
public class SubCatRecyclerAdpter extends RecyclerView.Adapter<SubCatRecyclerAdpter.ViewHolder> {
    public Context ctx;
    public List<AllCategoriesPojo> list;

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        CardView cardView;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.sub_cat_image);
            cardView = view.findViewById(R.id.sub_cat_card);
        }
    }

    /**
     * Package-private, so only code in this package can create the adapter.
     */
    SubCatRecyclerAdpter(Context ctx, List<AllCategoriesPojo> list) {
        this.list = list;
        this.ctx = ctx;
    }

    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.single_subcat_item, viewGroup, false));
    }

    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // Read once per bind and kept final, so the click listener reports the frame of the row it
        // was bound for.
        final String frameImage = list.get(i).getFrameImage();

        // Picasso loads the address off the main thread and fills the view when the image arrives.
        Picasso.with(ctx).load(frameImage).into(viewHolder.image);
        viewHolder.cardView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Stored before the editor is started, so the address is already in preferences
                // when that screen opens.
                PreferenceManager.getDefaultSharedPreferences(ctx).edit().putString("sub_categories_frame_image_path", frameImage).apply();
                // Only "dpMaker" has its own editor; every other category uses the photo-frame one.
                if (Const.sharedPreferenceReturningString(ctx, "category_name").equalsIgnoreCase("dpMaker")) {
                    ctx.startActivity(new Intent(ctx, WhatsDpEditActivity.class));
                } else {
                    // An empty or unset category also lands here, since an empty string does not
                    // match.
                    ctx.startActivity(new Intent(ctx, FraEditorActivity.class));
                }
            }
        });
    }

    public int getItemCount() {
        return list.size();
    }
}
