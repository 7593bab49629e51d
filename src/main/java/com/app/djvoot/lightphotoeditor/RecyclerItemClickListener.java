/*
 * Adapts the base listener's ClickListener callbacks to OnItemClickListener, passing the view and
 * adapter position through unchanged.
 */
package com.app.djvoot.lightphotoeditor;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerViewItemClickListener under the editors' names: its taps and long presses are passed on
 * to an OnItemClickListener.
 */
public class RecyclerItemClickListener extends RecyclerViewItemClickListener {

    public RecyclerItemClickListener(Context context, RecyclerView recyclerView, final OnItemClickListener listener) {
        // The anonymous ClickListener only forwards. The listener must be non-null, since each tap
        // or long press calls it directly.
        super(context, recyclerView, new ClickListener() {
            @Override
            public void onClick(View view, int i) {
                listener.onItemClick(view, i);
            }

            @Override
            public void onLongClick(View view, int i) {
                listener.onItemLongClick(view, i);
            }
        });
    }

    /**
     * Both methods must be implemented, even by callers that only want taps.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
