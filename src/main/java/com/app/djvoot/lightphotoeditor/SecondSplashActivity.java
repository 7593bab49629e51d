/*
 * Each button starts the gallery picker, opens a screen directly, or records a category name in
 * default preferences before opening the category list. A picked photo is decoded into the static
 * pickedPhoto before DashHomeActivity starts, so the photo reaches that screen through the field
 * rather than through the intent.
 */
package com.app.djvoot.lightphotoeditor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.djvoot.lightphotoeditor.R;

import java.io.InputStream;

/**
 * The main menu: picks the photo for the light-effects editor and opens every other feature.
 */
public class SecondSplashActivity extends AppCompatActivity {
    /**
     * Request code that ties the gallery result back to the light-effects button.
     */
    private static final int PICK_IMAGE = 1;
    /**
     * Shared with the editor screen, it keeps the last decoded photo until a new pick replaces it.
     */
    public static Bitmap pickedPhoto;
    public static boolean isCheclAdLoad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_splash);
        findViewById(R.id.btnLightEffects).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                // ACTION_PICK with an image type lets the user choose any image the gallery
                // offers. The choice comes back in onActivityResult.
                startActivityForResult(intent, PICK_IMAGE);
            }
        });
        findViewById(R.id.btnMyCreation).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(SecondSplashActivity.this, CreationActivity.class));
            }
        });
        findViewById(R.id.btnPhotoFrame).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                openCategory("photoFrames");
            }
        });
        findViewById(R.id.btnDpMaker).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                openCategory("dpMaker");
            }
        });
        findViewById(R.id.btnWishesCard).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                openCategory("wishesCards");
            }
        });
        findViewById(R.id.btnStickers).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                openCategory("stickers");
            }
        });
        findViewById(R.id.btnPrivacyPolicy).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(SecondSplashActivity.this, PolicyActivity.class));
            }
        });
    }

    /**
     * SubCatRecyclerAdpter and the save screen read the category back under "category_name". apply
     * updates the in-memory preferences at once, so the value is in place before the next screen
     * starts, even though the disk write happens later.
     */
    private void openCategory(String categoryName) {
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString("category_name", categoryName).apply();
        startActivity(new Intent(this, FraWhatsDpActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or any other request code, is ignored.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK) {
            try {
                InputStream in = getContentResolver().openInputStream(data.getData());
                pickedPhoto = BitmapFactory.decodeStream(in);
                in.close();
                startActivity(new Intent(this, DashHomeActivity.class));
            } catch (Exception e) {
                // Any failure while opening or decoding the stream only prints the stack trace,
                // and the editor is not opened.
                e.printStackTrace();
            }
        }
    }
}
