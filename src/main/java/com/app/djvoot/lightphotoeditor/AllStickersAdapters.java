/*
 * Turns a list of Color_Modules into rows of row_allstickers, decoding each row's image from the
 * app assets through FraEditorActivity.getBitmapFromAsset. The adapter keeps no bitmaps of its
 * own, so a row's image is decoded again every time the row is bound.
 */
package com.app.djvoot.lightphotoeditor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.djvoot.lightphotoeditor.R;

/**
 * A sticker strip: one thumbnail per asset, read from getDirName() + getFileName(). Taps are
 * caught by the RecyclerItemClickListener the editors put on the list.
 */
public class AllStickersAdapters extends RecyclerView.Adapter<AllStickersAdapters.ViewHolder> {
    private Context context;
    /**
     * Kept by reference, so the row count is whatever this list holds when RecyclerView asks.
     */
    private ArrayList<Color_Modules> stickers;

    public AllStickersAdapters(Context context, ArrayList<Color_Modules> stickers) {
        this.context = context;
        this.stickers = stickers;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_allstickers, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Color_Modules sticker = stickers.get(position);
        // The two names are joined as they are, with no separator put between them.
        holder.image.setImageBitmap(FraEditorActivity.getBitmapFromAsset(sticker.getDirName() + sticker.getFileName(), context));
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.sticker_thumb);
        }
    }
}
