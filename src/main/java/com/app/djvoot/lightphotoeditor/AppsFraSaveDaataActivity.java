/*
 * Reads the current category from preferences, maps it to a creation folder name and loads
 * <storage root>/<name>.jpg into the preview. The button opens the creations list.
 */
package com.app.djvoot.lightphotoeditor;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.djvoot.lightphotoeditor.R;

import com.app.djvoot.lightphotoeditor.ourcommoncls.Const;

/**
 * Save screen after either editor: shows the fixed-name copy that storeImage writes in the storage
 * root for the current category, and opens that category's creations.
 */
public class AppsFraSaveDaataActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apps_fra_save_daata);
        // An unset category reads as an empty string.
        String folderName = FraWhatsDpCreaActivity.getMyCreationFolderName(
                new Const().sharedPreferenceReturningString(this, "category_name"));
        ImageView savedImage = (ImageView) findViewById(R.id.saved_image);
        // For a folder name N the file is <root>/N.jpg. If that file is missing or cannot be
        // decoded, decodeFile returns null and the preview stays empty.
        savedImage.setImageBitmap(BitmapFactory.decodeFile(
                Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + folderName + ".jpg"));
        findViewById(R.id.btnMyCreations).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(AppsFraSaveDaataActivity.this, FraWhatsDpCreaActivity.class));
            }
        });
    }
}
