package com.app.djvoot.lightphotoeditor;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports a tap on a RecyclerView item as onItemClick with its position. The gesture itself is
 * RecyclerViewItemClickListener's, made on the first touch from the RecyclerView it arrives on.
 */
public class FreeRecItemCliLis implements RecyclerView.OnItemTouchListener {
    private Context context;
    private OnItemClickListener listener;
    private RecyclerViewItemClickListener gesture;

    public FreeRecItemCliLis(Context context, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.listener = onItemClickListener;
    }

    public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {
        if (this.gesture == null) {
            this.gesture = new RecyclerViewItemClickListener(this.context, recyclerView, new RecyclerViewItemClickListener.ClickListener() {
                public void onClick(View view, int i) {
                    FreeRecItemCliLis.this.listener.onItemClick(view, i);
                }

                public void onLongClick(View view, int i) {
                }
            });
        }
        return this.gesture.onInterceptTouchEvent(recyclerView, motionEvent);
    }

    public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {
    }

    public void onRequestDisallowInterceptTouchEvent(boolean z) {
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int i);
    }
}
