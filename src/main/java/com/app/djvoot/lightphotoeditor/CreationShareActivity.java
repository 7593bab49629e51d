/*
 * Opens one saved creation chosen by index and shows it decoded at full size. The share button
 * wraps the file in a content URI and offers it to other apps through a chooser.
 */
package com.app.djvoot.lightphotoeditor;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import app.djvoot.lightphotoeditor.R;

import java.io.File;

/**
 * Shows the creation tapped in FraWhatsDpCreaActivity (position "ImagePOS" of its imageFilePath)
 * and shares it through the app's FileProvider.
 */
public class CreationShareActivity extends AppCompatActivity {
    File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creation_share);
        // With no "ImagePOS" extra the index is 0. FraWhatsDpCreaActivity.imageFilePath must still
        // hold the list this index came from.
        file = new File(FraWhatsDpCreaActivity.imageFilePath[getIntent().getIntExtra("ImagePOS", 0)]);
        ImageView image = (ImageView) findViewById(R.id.creation_image);
        image.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
        findViewById(R.id.btnShare).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                CreationShareActivity.this.share();
            }
        });
    }

    public void share() {
        // The authority must match the provider declared for the app, and the file must lie in a
        // path that provider exposes, or getUriForFile throws.
        Uri shareUri = FileProvider.getUriForFile(this, "com.app.djvoot.lightphotoeditor.provider", file);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
        startActivity(Intent.createChooser(shareIntent, "Share image using"));
    }
}
