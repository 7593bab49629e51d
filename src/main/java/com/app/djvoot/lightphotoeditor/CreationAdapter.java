/*
 * Binds a list of image file paths to grid cards, loading each image from disk with Picasso and
 * opening MyCreationSingleItem when a card is tapped. The list is held by reference, so changes
 * made by its owner show up once the owner notifies the adapter.
 */
package com.app.djvoot.lightphotoeditor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.djvoot.lightphotoeditor.R;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CreationAdapter extends RecyclerView.Adapter<CreationAdapter.ViewHolder> {
    public Context ctx;
    public ArrayList<String> arrayList;

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        CardView cardView;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);

            cardView = view.findViewById(R.id.card_view);
        }

    }

    CreationAdapter(Context ctx,ArrayList<String> arrayList) {
        this.arrayList = arrayList;
        this.ctx = ctx;
    }

    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.single_rowbar, viewGroup, false));
    }

    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        final String path = arrayList.get(i);

        Picasso.with(ctx).load("file://" + path).placeholder(R.drawable.loading).error(R.drawable.album).into(viewHolder.image);
        viewHolder.cardView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                @SuppressLint({"WrongConstant"}) Intent intent = new Intent(ctx, MyCreationSingleItem.class);
                // The position captured at bind time and the whole path list are passed so the
                // next screen can show the tapped image among the others.
                intent.putExtra("pos", i);
                intent.putExtra("list", arrayList);
                // Needed when the stored context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ctx.startActivity(intent);
            }
        });
    }

    public int getItemCount() {
        return arrayList.size();
    }
}
