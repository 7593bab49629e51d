/*
 * Shows filter thumbnails from an array of drawable resource ids and hands the tapped row's index
 * back through CallBackData to the object that created the adapter. The array order and the filter
 * order must therefore agree.
 */
package com.app.djvoot.lightphotoeditor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.djvoot.lightphotoeditor.R;

/**
 * The filter strip: one thumbnail per filter. A tap reports the row's position through
 * CallBackData.Filterget.
 */
public class AppFiltListAdapter extends RecyclerView.Adapter<AppFiltListAdapter.ViewHolder> {
    private int[] thumbnails;
    private CallBackData callBackData;

    public AppFiltListAdapter(int[] thumbnails, CallBackData callBackData) {
        this.thumbnails = thumbnails;
        this.callBackData = callBackData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_appfilt, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        holder.image.setImageResource(thumbnails[position]);
        // A new listener is set at each bind and replaces the one left from the holder's previous
        // row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens rather than captured at bind, so it
                // stays right after rows shift. It is RecyclerView.NO_POSITION (-1) while the
                // holder is being removed.
                callBackData.Filterget(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return thumbnails.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.filter_thumb);
        }
    }

    public interface CallBackData {
        void Filterget(int position);
    }
}
