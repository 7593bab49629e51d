/*
 * Runs a photo-frame editor in which a frame image fetched from a stored link is shown with a user
 * photo. The user can replace the photo from the camera or gallery, filter it, brighten or darken
 * it, and place stickers taken from app assets. The unfiltered photo is kept in decodeFile, and
 * every filter pass or new pick starts from it and writes the result into
 * photoframe_selected_image. Stickers are child views of Rl_Layout, and saving snapshots that
 * whole layout after hideBorders clears the selection outlines. The done button first asks for
 * camera and storage permissions, so a save only goes ahead once both are granted.
 */
package com.app.djvoot.lightphotoeditor;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.djvoot.lightphotoeditor.R;

import com.app.djvoot.lightphotoeditor.ourcommoncls.Const;
import com.data.extradatas.MultiTouchListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.alhazmy13.imagefilter.ImageFilter;

/**
 * Implements three callback interfaces. AppFiltListAdapter calls Filterget when a thumbnail is
 * tapped, and sticker and text views report touch, scale and rotate events through the empty
 * handlers at the end of the class.
 */
public class FraEditorActivity extends Activity implements AppFiltListAdapter.CallBackData, StickerView.StickerTouchListener, AutoTextRel.TouchEventListener {

    /**
     * Tool-bar buttons. The click of the one bound to R.id.brightness shows the brightness bar.
     */
    LinearLayout imagepick, imagecamera, imagefilter, imagesticker, brightness;
    /**
     * Brightness slider. setBrightness turns its progress into a colour filter on the photo view,
     * with 100 as the neutral point.
     */
    public SeekBar Brighness;
    /**
     * Progress dialog for a filter pass. applyFilterProgress replaces it on each run and
     * ApplyFilter.onPostExecute dismisses it, so the field must be set before the task finishes.
     */
    ProgressDialog dialog;
    /**
     * Filter index from the last tap. Filterget writes it just before ApplyFilter starts, and
     * doInBackground reads it; values 0 to 9 match the cases in updateFilter.
     */
    public int filterpos;
    /**
     * Last file written by shareImage or myImage; each call overwrites it. After storeImage it
     * points at the timestamped copy, because myImage runs second.
     */
    File file;
    private Context context;
    private NativeAd nativeAd;
    private NativeAd nativeAds;
    private NativeAdLayout nativeAdLayout;
    private NativeAdLayout nativeAdLayouts;
    private LinearLayout adView;
    private LinearLayout adViewss;
    /**
     * One horizontal list per sticker category. Each gets its layout manager in onCreate and its
     * adapter from the matching Bind method.
     */
    RecyclerView filtersrecycler, stickermaskrecycler, stickerpopupartrecycler, stickertravelrecycler, stickerholidayrecycler, stickerfunnyrecycler, stickerwishesrecycler, stickerloverecycler;
    /**
     * stickerlayout is the row of category buttons; the other fields are the buttons that open
     * each category's list.
     */
    LinearLayout stickerlayout, stickerfunny, stickerlove, stickerwishes, stickertravel, stickerholiday, stickermask, stickerpopupart;
    /**
     * Shows the frame bitmap that downloadSetFrameImageView fetches.
     */
    ImageView photoframeSelection;
    AppFiltListAdapter adapterfilter;
    /**
     * Request code for the camera capture, matched in onActivityResult to read the returned
     * bitmap.
     */
    private static final int CAMERA_REQUEST = 1888;
    /**
     * The close fields are bars that hide an open category list. Rl_Layout is the editing area
     * whose children are snapshotted on save.
     */
    RelativeLayout outter_relative_layout, stickerfunnyclose, stickerpopupartclose, stickertravelclose, stickerholidayclose, stickermaskclose, stickerwishesclose, stickerloveclose, Rl_Layout;
    /**
     * Frame image address read from shared preferences in onCreate and passed to
     * downloadSetFrameImageView.
     */
    String photoframes_server_link;
    /**
     * The editable photo. Filters replace its bitmap, while the brightness bar sets its colour
     * filter, so the two effects change independently of each other.
     */
    TouchImageView photoframe_selected_image;
    private static final int MY_CAMERA_PERMISSION_CODE = 100;
    /**
     * Request code for the gallery chooser. onActivityResult matches it together with a non-null
     * result Uri.
     */
    public int PICK_IMAGE_REQUEST = 1;
    /**
     * Sticker lists, one per asset folder, each filled once by its Bind method. A tapped recycler
     * position indexes directly into the matching list, so list order and adapter order must
     * agree.
     */
    ArrayList<Color_Modules> array_StickerFunny = new ArrayList<>();
    ArrayList<Color_Modules> array_StickerHoliday = new ArrayList<>();
    ArrayList<Color_Modules> array_StickerLove = new ArrayList<>();
    ArrayList<Color_Modules> array_StickerMask = new ArrayList<>();
    ArrayList<Color_Modules> array_StickerPopupArt = new ArrayList<>();
    ArrayList<Color_Modules> array_StickerTravel = new ArrayList<>();
    ArrayList<Color_Modules> array_StickerWishes = new ArrayList<>();
    /**
     * Thumbnails for AppFiltListAdapter. The ten entries line up with cases 0 to 9 of
     * updateFilter, so a new filter needs both a drawable here and a case there.
     */
    int[] filterImageArray = {
            R.drawable.f1,
            R.drawable.f2,
            R.drawable.f3,
            R.drawable.f4,
            R.drawable.f5,
            R.drawable.f6,
            R.drawable.f7,
            R.drawable.f8,
            R.drawable.f9,
            R.drawable.f10,
    };

    String intentFilePathName;

    /**
     * Adapter callback for a chosen filter. The position is stored in filterpos before the task
     * starts, because ApplyFilter reads the field and receives no arguments.
     */
    @Override
    public void Filterget(int position) {
        filterpos=position;
        new ApplyFilter().execute();
    }
    /**
     * One filter pass. onPreExecute shows the dialog, doInBackground filters decodeFile, and
     * onPostExecute shows the result in the photo view, refreshes the list and closes the dialog.
     * Every pass starts from decodeFile, so filters never stack: choosing another one replaces the
     * previous effect.
     */
    private class ApplyFilter extends AsyncTask<Object, Integer, Bitmap> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Creates the dialog before the background step runs, so onPostExecute always has a
            // dialog to dismiss.
            applyFilterProgress();

        }

        @Override
        public Bitmap doInBackground(Object... params) {
            // Exceptions are caught here, for example from reading the size of a null decodeFile
            // in cases 7 and 8 when no photo is loaded. onPostExecute therefore still runs and
            // closes the dialog.
            try {
                return updateFilter(decodeFile, filterpos);
            }
            catch (Exception e){
                e.printStackTrace();
            }
             // A null result leaves the photo view as it was.
             return null;
        }

        @Override
        public void onPostExecute(Bitmap result) {
            super.onPostExecute(result);

            // Views may only be changed on the main thread, so the result is shown here.
            if (result != null) {
                photoframe_selected_image.setImageBitmap(result);
            }

            // Rebinds every thumbnail after the pass so the adapter can redraw its rows.
            adapterfilter.notifyDataSetChanged();
            dialog.dismiss();


        }
    }


    /**
     * Builds a new dialog on each call and blocks both back-press and outside-tap dismissal. It
     * stays up until ApplyFilter dismisses it through the dialog field.
     */
    public void applyFilterProgress() {

        dialog = new ProgressDialog(FraEditorActivity.this);
        dialog.setMessage("Just Wait ! Photo Filter");
        dialog.setIndeterminate(false);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Maps a list position to one ImageFilter call on the given bitmap and returns the result.
     * Position 0, and any value outside 0 to 9, falls through and returns the input unchanged,
     * which is how the first thumbnail restores the original photo.
     */
    public Bitmap updateFilter(Bitmap resultBitmap, int pos) {

        switch (pos) {
            case 0:

                break;
            case 1:

                return ImageFilter.applyFilter(resultBitmap, ImageFilter.Filter.GRAY);


            case 2:
                return ImageFilter.applyFilter(resultBitmap, ImageFilter.Filter.NEON, 200, 50, 100);
            case 3:

                return ImageFilter.applyFilter(resultBitmap, ImageFilter.Filter.TV);


            case 4:

                return ImageFilter.applyFilter(resultBitmap, ImageFilter.Filter.INVERT);


            case 5:

                return ImageFilter.applyFilter(resultBitmap, ImageFilter.Filter.OLD);


            case 6:

                return ImageFilter.applyFilter(resultBitmap, ImageFilter.Filter.SHARPEN);


            case 7:
                // Centres the light effect on the image, with the shorter half-side as radius. For
                // example, 800×600 gives x=400, y=300 and radius min(400, 300) = 300.
                int width=resultBitmap.getWidth();
                int height = resultBitmap.getHeight();
                int x = width/2;
                int y = height/2;

                int radius = Math.min(x, y);
                return ImageFilter.applyFilter(resultBitmap, ImageFilter.Filter.LIGHT,x,y,radius);

            case 8:

                // The arithmetic is done in int before widening to double. Width 801 gives 801/2 =
                // 400, then 400*95 = 38000, then /100 = 380, so amountt is 380.0, which is 95% of
                // half the width.
                double amountt = ((resultBitmap.getWidth() / 2)*95/100);

                // Unlike the other cases, this one assigns and breaks, and the shared return below
                // hands back the filtered bitmap.
                resultBitmap = ImageFilter.applyFilter(resultBitmap, ImageFilter.Filter.LOMO, amountt);
                break;
            case 9:


                return ImageFilter.applyFilter(resultBitmap, ImageFilter.Filter.SKETCH);

        }

        return resultBitmap;

    }

    /**
     * Unfiltered source photo that every filter pass reads. It is set from the image_path extra, a
     * camera result or a gallery pick, and stays null until one of them succeeds.
     */
    Bitmap decodeFile;

    @SuppressLint("WrongConstant")

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fraeditorspart);

        context = this;
        // Starts the ad request first. The ad views are filled later, inside the listener, once
        // the ad has loaded.
        Nativebanner();

        // Reads the frame address stored under sub_categories_frame_image_path through Const.
        photoframes_server_link = new Const().sharedPreferenceReturningString(this, "sub_categories_frame_image_path");
        Rl_Layout = findViewById(R.id.Rl_Layout);
        imagepick = findViewById(R.id.imagepick);
        imagecamera = findViewById(R.id.imagecamera);
        imagefilter = findViewById(R.id.imagefilter);
        imagesticker = findViewById(R.id.imagesticker);
        brightness = findViewById(R.id.brightness);
        Brighness = findViewById(R.id.brightnessbar);
        // Starts the thumb at 125. The change listener is attached further down, so no colour
        // filter is applied until the user moves the bar.
        Brighness.setProgress(125);


        outter_relative_layout = findViewById(R.id.outter_relative_layout);
        photoframe_selected_image = findViewById(R.id.photoframe_selected_image);
        photoframeSelection = findViewById(R.id.photoframeSelection);

        // Must run after photoframeSelection is looked up, because it puts the downloaded frame
        // into that view.
        downloadSetFrameImageView(photoframes_server_link);

        try {

            Intent intent = getIntent();


            // The launching screen may pass a file path as image_path. Without it the editor opens
            // with no photo, and decodeFile stays null until the camera or gallery supplies one.
            if (intent.hasExtra("image_path")) {

                String filePathNamee = intent.getStringExtra("image_path");

                // BitmapFactory.decodeFile returns null for a missing or unreadable file instead
                // of throwing, and the check below answers that case with a toast.
                decodeFile = BitmapFactory.decodeFile(filePathNamee);

                if (decodeFile != null) {
                    photoframe_selected_image.setImageBitmap(decodeFile);
                    // The multi-touch listener is attached only on this path. Photos from the
                    // camera or gallery replace the bitmap but add no listener of their own.
                    photoframe_selected_image.setOnTouchListener(new MultiTouchListener());
                } else {
                    Toast.makeText(FraEditorActivity.this, "Unable to use image, Please select a new one.  ", Toast.LENGTH_SHORT).show();
                }
            }

        } catch (Exception exception) {

            exception.printStackTrace();

            Toast.makeText(FraEditorActivity.this, "File not found, Please try again  ", Toast.LENGTH_SHORT).show();

        }
        findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // storeImage returns false when it has just asked for permissions or could not
                // write the image. The save screen then does not open, and the user taps done
                // again after granting.
                if (storeImage()) {
                    startActivity(new Intent(getApplicationContext(), AppsFraSaveDaataActivity.class));
                }
            }
        });

        findViewById(R.id.imgback).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Horizontal thumbnail strip whose taps come back through Filterget.
        filtersrecycler = findViewById(R.id.filtersrecycler);
        adapterfilter = new AppFiltListAdapter(filterImageArray, FraEditorActivity.this);
        filtersrecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        filtersrecycler.setAdapter(adapterfilter);

        // Each sticker list gets a horizontal layout manager here. Its adapter is set later, in
        // BindStickerLove and its siblings.
        stickerloverecycler = findViewById(R.id.stickerloverecycler);
        stickerloverecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));

        stickerwishesrecycler = findViewById(R.id.stickerwishesrecycler);
        stickerwishesrecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));

        stickerfunnyrecycler = findViewById(R.id.stickerfunnyrecycler);
        stickerfunnyrecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));

        stickerholidayrecycler = findViewById(R.id.stickerholidayrecycler);
        stickerholidayrecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));

        stickermaskrecycler = findViewById(R.id.stickermaskrecycler);
        stickermaskrecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));

        stickerpopupartrecycler = findViewById(R.id.stickerpopupartrecycler);
        stickerpopupartrecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));

        stickertravelrecycler = findViewById(R.id.stickertravelrecycler);
        stickertravelrecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));

        stickerloveclose = findViewById(R.id.stickerloveclose);
        stickerfunnyclose = findViewById(R.id.stickerfunnyclose);
        stickerwishesclose = findViewById(R.id.stickerwishesclose);
        stickermaskclose = findViewById(R.id.stickermaskclose);
        stickerholidayclose = findViewById(R.id.stickerholidayclose);
        stickerpopupartclose = findViewById(R.id.stickerpopupartclose);
        stickertravelclose = findViewById(R.id.stickertravelclose);


        stickerlayout = findViewById(R.id.stickerlayout);
        stickerlove = findViewById(R.id.stickerlove);
        stickerwishes = findViewById(R.id.stickerwishes);
        stickerfunny = findViewById(R.id.stickerfunny);
        stickerholiday = findViewById(R.id.stickerholiday);
        stickermask = findViewById(R.id.stickermask);
        stickerpopupart = findViewById(R.id.stickerpopupart);
        stickertravel = findViewById(R.id.stickertravelling);

        stickerloveclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each close bar hides its own list and itself and shows the category row again,
                // returning to the state before a category was opened.
                stickerlayout.setVisibility(View.VISIBLE);
                stickerloverecycler.setVisibility(View.GONE);
                stickerloveclose.setVisibility(View.GONE);
            }
        });
        stickerfunnyclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stickerlayout.setVisibility(View.VISIBLE);
                stickerfunnyrecycler.setVisibility(View.GONE);
                stickerfunnyclose.setVisibility(View.GONE);
            }
        });
        stickerwishesclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stickerlayout.setVisibility(View.VISIBLE);
                stickerwishesrecycler.setVisibility(View.GONE);
                stickerwishesclose.setVisibility(View.GONE);
            }
        });
        stickermaskclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stickerlayout.setVisibility(View.VISIBLE);
                stickermaskrecycler.setVisibility(View.GONE);
                stickermaskclose.setVisibility(View.GONE);
            }
        });
        stickerholidayclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stickerlayout.setVisibility(View.VISIBLE);
                stickerholidayrecycler.setVisibility(View.GONE);
                stickerholidayclose.setVisibility(View.GONE);
            }
        });
        stickerpopupartclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stickerlayout.setVisibility(View.VISIBLE);
                stickerpopupartrecycler.setVisibility(View.GONE);
                stickerpopupartclose.setVisibility(View.GONE);
            }
        });

        stickertravelclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stickerlayout.setVisibility(View.VISIBLE);
                stickertravelrecycler.setVisibility(View.GONE);
                stickertravelclose.setVisibility(View.GONE);
            }
        });


        //////////////////////////Filter,Sticker,bright
        imagefilter.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // The three tool panels exclude each other: each button shows its own panel and
                // hides the other two.
                stickerlayout.setVisibility(View.GONE);
                Brighness.setVisibility(View.GONE);
                filtersrecycler.setVisibility(View.VISIBLE);
            }
        });

        imagesticker.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                filtersrecycler.setVisibility(View.GONE);
                Brighness.setVisibility(View.GONE);
                stickerlayout.setVisibility(View.VISIBLE);
            }
        });

        brightness.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                stickerlayout.setVisibility(View.GONE);
                Brighness.setVisibility(View.VISIBLE);
                filtersrecycler.setVisibility(View.GONE);
            }
        });
        Rl_Layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Any touch on the editing area clears all sticker outlines. Returning false
                // leaves the event unconsumed here.
                hideBorders();
                return false;
            }
        });
        imagecamera.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // Without EXTRA_OUTPUT the camera app returns only a small bitmap in the data
                // extra, which onActivityResult reads into decodeFile.
                Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(cameraIntent, CAMERA_REQUEST);
            }
        });
        imagepick.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {

                // Asks for any image type through a chooser. The picked content Uri comes back to
                // onActivityResult under PICK_IMAGE_REQUEST.
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(
                        Intent.createChooser(intent, "Select Picture"),
                        PICK_IMAGE_REQUEST
                );

            }
        });
        ////////////////////////////Sticker


        stickerloverecycler.addOnItemTouchListener(new RecyclerItemClickListener(this, stickerloverecycler, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Clears existing outlines first, so only the new sticker, which addSticker
                // creates with its border on, appears selected.
                hideBorders();
                // The asset path is the stored folder prefix followed by the listed name. For
                // example, love/ and a.png give love/a.png, which getBitmapFromAsset opens from
                // the app's assets.
                String filepath = array_StickerLove.get(pos).getDirName();
                String fileName = array_StickerLove.get(pos).getFileName();

                addSticker(pos - 1, getBitmapFromAsset(filepath + fileName, FraEditorActivity.this));

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));

        stickerwishesrecycler.addOnItemTouchListener(new RecyclerItemClickListener(this, stickerwishesrecycler, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                hideBorders();
                // pos is the adapter position. It is a valid list index because BindStickerWishes
                // added one entry per listed asset, in order.
                String filepath = array_StickerWishes.get(pos).getDirName();
                String fileName = array_StickerWishes.get(pos).getFileName();

                addSticker(pos - 1, getBitmapFromAsset(filepath + fileName, FraEditorActivity.this));

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));

        stickerfunnyrecycler.addOnItemTouchListener(new RecyclerItemClickListener(this, stickerfunnyrecycler, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                hideBorders();
                // Same lookup for the funny folder. A tap before the adapter is set cannot happen,
                // since the list has no rows until BindStickerFunny runs.
                String filepath = array_StickerFunny.get(pos).getDirName();
                String fileName = array_StickerFunny.get(pos).getFileName();

                addSticker(pos - 1, getBitmapFromAsset(filepath + fileName, FraEditorActivity.this));

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));

        stickerholidayrecycler.addOnItemTouchListener(new RecyclerItemClickListener(this, stickerholidayrecycler, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                hideBorders();
                // Reads the holiday list at the tapped position and places the decoded asset as a
                // new sticker view in Rl_Layout.
                String filepath = array_StickerHoliday.get(pos).getDirName();
                String fileName = array_StickerHoliday.get(pos).getFileName();

                addSticker(pos - 1, getBitmapFromAsset(filepath + fileName, FraEditorActivity.this));

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));

        stickermaskrecycler.addOnItemTouchListener(new RecyclerItemClickListener(this, stickermaskrecycler, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                hideBorders();
                // Reads the mask entry's folder and name, which are concatenated into the asset
                // path below.
                String filepath = array_StickerMask.get(pos).getDirName();
                String fileName = array_StickerMask.get(pos).getFileName();

                addSticker(pos - 1, getBitmapFromAsset(filepath + fileName, FraEditorActivity.this));

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));

        stickerpopupartrecycler.addOnItemTouchListener(new RecyclerItemClickListener(this, stickerpopupartrecycler, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                hideBorders();
                // Same flow for the popupart folder: outlines cleared, asset decoded, sticker
                // added centred in the editing area.
                String filepath = array_StickerPopupArt.get(pos).getDirName();
                String fileName = array_StickerPopupArt.get(pos).getFileName();

                addSticker(pos - 1, getBitmapFromAsset(filepath + fileName, FraEditorActivity.this));

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));

        stickertravelrecycler.addOnItemTouchListener(new RecyclerItemClickListener(this, stickertravelrecycler, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                hideBorders();
                // Reads the travel entry; the decoded bitmap becomes the content of a new sticker
                // view.
                String filepath = array_StickerTravel.get(pos).getDirName();
                String fileName = array_StickerTravel.get(pos).getFileName();

                addSticker(pos - 1, getBitmapFromAsset(filepath + fileName, FraEditorActivity.this));

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));


        // Fills each list from its asset folder and attaches the adapter. The item listeners above
        // read the lists only when tapped, so they must be filled before the first tap, not before
        // the listeners exist.
        BindStickerLove();
        BindStickerWishes();
        BindStickerFunny();
        BindStickerHoliday();
        BindStickerMask();
        BindStickerPopupArt();
        BindStickerTravel();


        stickerlove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening a category hides the category row and every other category's list, then
                // toggles its own list and close bar. A second tap on the same button hides them
                // again.
                hideBorders();
                stickerlayout.setVisibility(View.GONE);
                stickerfunnyrecycler.setVisibility(View.GONE);
                stickerfunnyclose.setVisibility(View.GONE);

                stickerwishesrecycler.setVisibility(View.GONE);
                stickerwishesclose.setVisibility(View.GONE);

                stickermaskrecycler.setVisibility(View.GONE);
                stickermaskclose.setVisibility(View.GONE);

                stickerholidayrecycler.setVisibility(View.GONE);
                stickerholidayclose.setVisibility(View.GONE);

                stickerpopupartrecycler.setVisibility(View.GONE);
                stickerpopupartclose.setVisibility(View.GONE);

                stickertravelrecycler.setVisibility(View.GONE);
                stickertravelclose.setVisibility(View.GONE);
                if (stickerloverecycler.getVisibility() == View.GONE) {
                    stickerloverecycler.setVisibility(View.VISIBLE);
                    stickerloveclose.setVisibility(View.VISIBLE);
                } else {
                    stickerloverecycler.setVisibility(View.GONE);
                    stickerloveclose.setVisibility(View.GONE);
                }
            }
        });
        stickerfunny.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same exclusive toggle for the funny category. Its own list and close bar are
                // left alone until the visibility check below.
                hideBorders();
                stickerlayout.setVisibility(View.GONE);

                stickerloverecycler.setVisibility(View.GONE);
                stickerloveclose.setVisibility(View.GONE);

                stickerwishesrecycler.setVisibility(View.GONE);
                stickerwishesclose.setVisibility(View.GONE);

                stickermaskrecycler.setVisibility(View.GONE);
                stickermaskclose.setVisibility(View.GONE);

                stickerholidayrecycler.setVisibility(View.GONE);
                stickerholidayclose.setVisibility(View.GONE);

                stickerpopupartrecycler.setVisibility(View.GONE);
                stickerpopupartclose.setVisibility(View.GONE);

                stickertravelrecycler.setVisibility(View.GONE);
                stickertravelclose.setVisibility(View.GONE);
                if (stickerfunnyrecycler.getVisibility() == View.GONE) {
                    stickerfunnyrecycler.setVisibility(View.VISIBLE);
                    stickerfunnyclose.setVisibility(View.VISIBLE);
                } else {
                    stickerfunnyrecycler.setVisibility(View.GONE);
                    stickerfunnyclose.setVisibility(View.GONE);
                }
            }
        });
        stickerwishes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same exclusive toggle for wishes, driven by the current visibility of
                // stickerwishesrecycler.
                hideBorders();
                stickerlayout.setVisibility(View.GONE);

                stickerloverecycler.setVisibility(View.GONE);
                stickerloveclose.setVisibility(View.GONE);

                stickerfunnyrecycler.setVisibility(View.GONE);
                stickerfunnyclose.setVisibility(View.GONE);

                stickermaskrecycler.setVisibility(View.GONE);
                stickermaskclose.setVisibility(View.GONE);

                stickerholidayrecycler.setVisibility(View.GONE);
                stickerholidayclose.setVisibility(View.GONE);

                stickerpopupartrecycler.setVisibility(View.GONE);
                stickerpopupartclose.setVisibility(View.GONE);

                stickertravelrecycler.setVisibility(View.GONE);
                stickertravelclose.setVisibility(View.GONE);
                if (stickerwishesrecycler.getVisibility() == View.GONE) {
                    stickerwishesrecycler.setVisibility(View.VISIBLE);
                    stickerwishesclose.setVisibility(View.VISIBLE);
                } else {
                    stickerwishesrecycler.setVisibility(View.GONE);
                    stickerwishesclose.setVisibility(View.GONE);
                }
            }
        });
        stickermask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same exclusive toggle for mask. The check below decides between opening and
                // closing the mask list.
                hideBorders();
                stickerlayout.setVisibility(View.GONE);

                stickerloverecycler.setVisibility(View.GONE);
                stickerloveclose.setVisibility(View.GONE);

                stickerfunnyrecycler.setVisibility(View.GONE);
                stickerfunnyclose.setVisibility(View.GONE);

                stickerwishesrecycler.setVisibility(View.GONE);
                stickerwishesclose.setVisibility(View.GONE);

                stickerholidayrecycler.setVisibility(View.GONE);
                stickerholidayclose.setVisibility(View.GONE);

                stickerpopupartrecycler.setVisibility(View.GONE);
                stickerpopupartclose.setVisibility(View.GONE);

                stickertravelrecycler.setVisibility(View.GONE);
                stickertravelclose.setVisibility(View.GONE);
                if (stickermaskrecycler.getVisibility() == View.GONE) {
                    stickermaskrecycler.setVisibility(View.VISIBLE);
                    stickermaskclose.setVisibility(View.VISIBLE);
                } else {
                    stickermaskrecycler.setVisibility(View.GONE);
                    stickermaskclose.setVisibility(View.GONE);
                }
            }
        });
        stickerholiday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same exclusive toggle for holiday, keyed on whether its list is currently GONE.
                hideBorders();
                stickerlayout.setVisibility(View.GONE);

                stickerloverecycler.setVisibility(View.GONE);
                stickerloveclose.setVisibility(View.GONE);

                stickerfunnyrecycler.setVisibility(View.GONE);
                stickerfunnyclose.setVisibility(View.GONE);

                stickerwishesrecycler.setVisibility(View.GONE);
                stickerwishesclose.setVisibility(View.GONE);

                stickermaskrecycler.setVisibility(View.GONE);
                stickermaskclose.setVisibility(View.GONE);

                stickerpopupartrecycler.setVisibility(View.GONE);
                stickerpopupartclose.setVisibility(View.GONE);

                stickertravelrecycler.setVisibility(View.GONE);
                stickertravelclose.setVisibility(View.GONE);
                if (stickerholidayrecycler.getVisibility() == View.GONE) {
                    stickerholidayrecycler.setVisibility(View.VISIBLE);
                    stickerholidayclose.setVisibility(View.VISIBLE);
                } else {
                    stickerholidayrecycler.setVisibility(View.GONE);
                    stickerholidayclose.setVisibility(View.GONE);
                }
            }
        });
        stickerpopupart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same exclusive toggle for popupart. All other category lists are hidden before
                // its own is flipped.
                hideBorders();
                stickerlayout.setVisibility(View.GONE);

                stickerloverecycler.setVisibility(View.GONE);
                stickerloveclose.setVisibility(View.GONE);

                stickerfunnyrecycler.setVisibility(View.GONE);
                stickerfunnyclose.setVisibility(View.GONE);

                stickerwishesrecycler.setVisibility(View.GONE);
                stickerwishesclose.setVisibility(View.GONE);

                stickermaskrecycler.setVisibility(View.GONE);
                stickermaskclose.setVisibility(View.GONE);

                stickerholidayrecycler.setVisibility(View.GONE);
                stickerholidayclose.setVisibility(View.GONE);

                stickertravelrecycler.setVisibility(View.GONE);
                stickertravelclose.setVisibility(View.GONE);
                if (stickerpopupartrecycler.getVisibility() == View.GONE) {
                    stickerpopupartrecycler.setVisibility(View.VISIBLE);
                    stickerpopupartclose.setVisibility(View.VISIBLE);
                } else {
                    stickerpopupartrecycler.setVisibility(View.GONE);
                    stickerpopupartclose.setVisibility(View.GONE);
                }
            }
        });

        stickertravel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same exclusive toggle for travel, the last category button.
                hideBorders();
                stickerlayout.setVisibility(View.GONE);

                stickerloverecycler.setVisibility(View.GONE);
                stickerloveclose.setVisibility(View.GONE);

                stickerfunnyrecycler.setVisibility(View.GONE);
                stickerfunnyclose.setVisibility(View.GONE);

                stickerwishesrecycler.setVisibility(View.GONE);
                stickerwishesclose.setVisibility(View.GONE);

                stickermaskrecycler.setVisibility(View.GONE);
                stickermaskclose.setVisibility(View.GONE);

                stickerholidayrecycler.setVisibility(View.GONE);
                stickerholidayclose.setVisibility(View.GONE);

                stickerpopupartrecycler.setVisibility(View.GONE);
                stickerpopupartclose.setVisibility(View.GONE);
                if (stickertravelrecycler.getVisibility() == View.GONE) {
                    stickertravelrecycler.setVisibility(View.VISIBLE);
                    stickertravelclose.setVisibility(View.VISIBLE);
                } else {
                    stickertravelrecycler.setVisibility(View.GONE);
                    stickertravelclose.setVisibility(View.GONE);
                }
            }
        });


        Brighness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                // The overlay is set on the view, not on decodeFile, so it survives later filter
                // passes and is captured by the save snapshot. Each call replaces the previous
                // colour filter.
                photoframe_selected_image.setColorFilter(setBrightness(i));

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    /**
     * Turns slider progress into a tint overlay. At 100 and above it paints white with rising
     * alpha; below 100 it paints black with rising alpha. The formula reaches alpha 255 at
     * progress 200 and at progress 0.
     */
    public static PorterDuffColorFilter setBrightness(int progress) {
        int progressInt;
        if (progress >= 100) {

            // Example: progress 125 gives (25*255)/100 = 63 in int division, a faint white layer.
            // SRC_OVER draws it over the whole view, transparent pixels included.
            progressInt = (progress - 100) * 255 / 100;
            return new PorterDuffColorFilter(Color.argb(progressInt, 255, 255, 255), PorterDuff.Mode.SRC_OVER);

        } else {
            // Example: progress 50 gives (50*255)/100 = 127, a half-strength black layer. SRC_ATOP
            // confines it to pixels that are already opaque, so transparent areas stay clear.
            progressInt = (100 - progress) * 255 / 100;
            return new PorterDuffColorFilter(Color.argb(progressInt, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Saves the editing area. It returns false with nothing written when permissions are missing
     * (a request is then pending) or when myImage could not write its file, and true after both
     * files have been written.
     */
    public Boolean storeImage() {

        if (!checkAndRequestPermissions()) {

            return false;
        }
        // Clears the outlines first, so the selection borders are not drawn into the saved image.
        hideBorders();
        Rl_Layout.setDrawingCacheEnabled(true);
        // Builds the output bitmap while the drawing cache is still enabled. Disabling the cache
        // on the next line discards the cache bitmap.
        Bitmap bitmap1 = Bitmap.createBitmap(Rl_Layout.getDrawingCache());
        Rl_Layout.setDrawingCacheEnabled(false);
        // Writes the same snapshot twice: shareImage writes a fixed-name file in the storage root,
        // replaced on every save, and myImage writes a new timestamped file in the app folder.
        shareImage(bitmap1, Const.photoframe_folder_name);
        return myImage(bitmap1);
    }

    @SuppressLint("WrongConstant")
    private boolean myImage(Bitmap bmpScrSh) {
        String path = Environment.getExternalStorageDirectory().toString();
        String filename = Const.photoframe_folder_name;
        File dir = new File(path + "/" + filename);
        if (!dir.exists()) {
            // mkdir creates only the last path level, which is enough here because the parent is
            // the storage root.
            dir.mkdir();
        }
        long time = System.currentTimeMillis();
        // The millisecond timestamp keeps each name distinct, so repeated saves add files instead
        // of replacing one.
        file = new File(dir, "Image" + time + ".jpg");
        boolean written = false;
        try {
            FileOutputStream out = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting. JPEG has no alpha channel, so transparent
            // areas do not survive.
            bmpScrSh.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            written = true;
            ContentValues values = new ContentValues();
            // Registers the absolute path through the DATA column and sets DATE_TAKEN from the
            // file's modification time.
            values.put(MediaStore.Images.Media.DATA, file.getPath());
            values.put(MediaStore.Images.Media.DATE_TAKEN, file.lastModified());
            getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            getApplication().getContentResolver().notifyChange(Uri.parse("file://" + file.getPath()), null);
        } catch (Exception e) {

        }
        if (!written) {
            Toast.makeText(this, "Image not saved, Please try again", Toast.LENGTH_SHORT).show();
        }
        return written;
    }

    /**
     * Writes the bitmap as NewImage plus .jpg directly in the external storage root, replacing any
     * file of that name, then registers it with the media store. storeImage passes the folder
     * constant as the name and DownloadImage passes temporaryFrame.
     */
    public void shareImage(Bitmap bitmap, String NewImage) {


        String path = Environment.getExternalStorageDirectory().toString();


        File dir = new File(path + "/");
        if (!dir.exists()) {
            dir.mkdir();
        }

        // Also replaces the file field, so whichever of shareImage or myImage ran last decides
        // what file refers to.
        file = new File(dir, NewImage + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, file.getPath());
            values.put(MediaStore.Images.Media.DATE_TAKEN, file.lastModified());
            getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            getApplication().getContentResolver().notifyChange(Uri.parse("file://" + file.getPath()), null);


        } catch (Exception e) {

        }

    }

    /**
     * Fetches the frame bitmap from the given address; DownloadImage's onPostExecute shows it in
     * photoframeSelection. A null result, whether from a failed connection or undecodable data,
     * only logs an error and leaves the view unchanged.
     */
    public void downloadSetFrameImageView(String frameImageServerPath1) {

        Log.i("Button", "Tapped");
        DownloadImage downloadImgObject = new DownloadImage();
        // The task is not waited on, so the main thread never blocks on the network.
        downloadImgObject.execute(frameImageServerPath1);
    }


    /**
     * Downloads one image over HTTP. Its onPostExecute shows the result and also stores it locally
     * through shareImage.
     */
    public class DownloadImage extends AsyncTask<String, Void, Bitmap> {

        @Override
        public Bitmap doInBackground(String... URL) {

            // Only the first argument is used; any extra addresses are ignored.
            String imageURL = URL[0];

            Bitmap bitmap = null;
            try {
                // Download Image from URL
                HttpURLConnection httpConnectionObject =
                        (HttpURLConnection) new URL(imageURL).openConnection();
                httpConnectionObject.connect();
                // BitmapFactory.decodeStream yields null when the response body is not a decodable
                // image, so a bad response ends the same way as the caught exceptions.
                InputStream inputStreamObject = httpConnectionObject.getInputStream();
                // Decode Bitmap
                bitmap = BitmapFactory.decodeStream(inputStreamObject);
                inputStreamObject.close();
                httpConnectionObject.disconnect();

            } catch (MalformedURLException e) {
                e.printStackTrace();
                bitmap = null;

            } catch (IOException e) {
                e.printStackTrace();
                bitmap = null;
            }

            return bitmap;
        }

        @Override
        public void onPostExecute(Bitmap result) {
            super.onPostExecute(result);

            if(result!=null) {
                photoframeSelection.setImageBitmap(result);
                // Saves the frame as temporaryFrame.jpg in the storage root, which also repoints
                // the file field.
                shareImage(result, "temporaryFrame");
            }
            else{
                Log.e("Developer", "Unable to fetched Image from server");
            }

        }

    }
    /**
     * Returns true only when both camera and write-storage are already granted. Otherwise it
     * requests every missing one under request code 1 and returns false, and the answer arrives in
     * onRequestPermissionsResult.
     */
    public boolean checkAndRequestPermissions(){

        int storagePermission ;
        int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        storagePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        List<String> listCamera = new ArrayList<>();

        if(cameraPermission != PackageManager.PERMISSION_GRANTED){
            listCamera.add(Manifest.permission.CAMERA);
        }
        if(storagePermission != PackageManager.PERMISSION_GRANTED) {
            listCamera.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!listCamera.isEmpty()){
            // Sizes the array from the list, so only the missing permissions are asked for, one or
            // two of them.
            ActivityCompat.requestPermissions(this,listCamera.toArray(new String[listCamera.size()]),1);
            return false;

        }
       return true;
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Under code 100, a grant launches the camera straight away and a denial only shows a
        // toast.
        if (requestCode == MY_CAMERA_PERMISSION_CODE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "camera permission granted", Toast.LENGTH_LONG).show();
                Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(cameraIntent, CAMERA_REQUEST);
            } else {
                Toast.makeText(this, "Camera Permission Denied", Toast.LENGTH_LONG).show();
            }
        }
        // Code 1 is the request sent by checkAndRequestPermissions.
        if (requestCode ==1){
            Map<String, Integer> perms = new HashMap<>();
            // Both entries start as PERMISSION_GRANTED, so a permission absent from the result
            // arrays counts as granted. Only the permissions that were asked for
            // carry real results.
            perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
            perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);

            if(grantResults.length>0){
                // Copies each returned result over its default by name, so the order of the arrays
                // does not matter.
                for (int i = 0; i<permissions.length; i++){
                    perms.put(permissions[i],grantResults[i]);
                }
                if (perms.get(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // The rationale check is true when the user declined without choosing not to
                    // be asked again. In that case a plain dialog offers to ask again; otherwise
                    // the user is pointed to the settings screen.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)
                            || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        showDialogOK("Permissions are required for this app",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        switch (which) {
                                            case DialogInterface.BUTTON_POSITIVE:
                                                // Asking again brings the user back into this
                                                // callback with the new answer.
                                                checkAndRequestPermissions();
                                                break;
                                            case DialogInterface.BUTTON_NEGATIVE:
                                                dialog.dismiss();
                                                break;
                                        }
                                    }
                                });
                    }
                    else {
                        // Shown when the system will no longer show the prompt, so the app's
                        // settings page is the only way left to grant the permissions.
                        explain("You need to give some mandatory permissions to continue. Do you want to go to app settings?");
                    }
                }
            }

        }

    }

    /**
     * Non-cancellable dialog with OK and Cancel. Both buttons share one listener, which tells them
     * apart by the which argument.
     */
    private void showDialogOK(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", okListener)
                .create()
                .show();
    }

    /**
     * Offers the app's own details page in system settings. Yes opens it with a package: Uri built
     * from getPackageName, and the user grants permissions there.
     */
    private void explain(String msg){
        final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage(msg)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                        startActivity(new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:" + getPackageName())));

                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                        dialog.setCancelable(true);
                    }
                });
        dialog.show();
    }
    /**
     * Replaces decodeFile, and with it the source for later filter passes, from whichever picker
     * returned. The brightness overlay on the view is kept, because only the bitmap changes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            // The camera returns a small bitmap under the data extra, since no output file was
            // given in the capture intent.
            decodeFile = (Bitmap) data.getExtras().get("data");
            photoframe_selected_image.setImageBitmap(decodeFile);
        }
        // The gallery path also requires a non-null Intent and Uri, because the chooser can return
        // without a selection.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {



                // Loads the full picked image through the content resolver. An IOException leaves
                // decodeFile and the view as they were.
                decodeFile = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                photoframe_selected_image.setImageBitmap(decodeFile);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Turns off the outline of every direct child of Rl_Layout that is an AutoTextRel or an
     * StickerView. Other children are left alone. It runs before a sticker is added, before a
     * save and on any touch of the editing area.
     */
    public void hideBorders() {
        int count = Rl_Layout.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = Rl_Layout.getChildAt(i);
            if (view instanceof AutoTextRel) {
                ((AutoTextRel) view).setBorderVisibility(false);
            }
            if (view instanceof StickerView) {
                ((StickerView) view).setBorderVisibility(false);
            }
        }
    }


    /**
     * Lists the love asset folder and adds one entry per file name, keeping the folder prefix
     * separately because list returns bare names. It then attaches the adapter. An IOException
     * leaves the list empty and the recycler without an adapter.
     */
    private void BindStickerLove() {
        try {
            String assetFiles[] = getApplicationContext().getResources().getAssets().list("love");
            if (assetFiles != null) {
                for (String Name : assetFiles) {

                    // The trailing slash matters: the click handler joins prefix and name with no
                    // separator.
                    array_StickerLove.add(new Color_Modules("love/", Name));
                }
                // The empty braces create an anonymous subclass that overrides nothing, so it
                // behaves like AllStickersAdapters itself.
                stickerloverecycler.setAdapter(new AllStickersAdapters(getApplicationContext(), array_StickerLove) {
                });
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }



    private void BindStickerWishes() {
        try {
            // The folder name here must match the prefix below, or the built asset paths would
            // point into a different folder.
            String assetFiles[] = getApplicationContext().getResources().getAssets().list("wishes");
            if (assetFiles != null) {
                for (String Name : assetFiles) {
                    array_StickerWishes.add(new Color_Modules("wishes/", Name));
                }
                stickerwishesrecycler.setAdapter(new AllStickersAdapters(getApplicationContext(), array_StickerWishes) {
                });
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }



    private void BindStickerFunny() {
        try {
            // Same binding for funny. Because each Bind method only appends, calling it twice
            // would list every sticker twice.
            String assetFiles[] = getApplicationContext().getResources().getAssets().list("funny");
            if (assetFiles != null) {
                for (String Name : assetFiles) {
                    array_StickerFunny.add(new Color_Modules("funny/", Name));
                }
                stickerfunnyrecycler.setAdapter(new AllStickersAdapters(getApplicationContext(), array_StickerFunny) {
                });
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    private void BindStickerHoliday() {
        try {
            // Holiday assets are listed from the holiday folder and stored under the holiday/
            // prefix.
            String assetFiles[] = getApplicationContext().getResources().getAssets().list("holiday");
            if (assetFiles != null) {
                for (String Name : assetFiles) {

                    array_StickerHoliday.add(new Color_Modules("holiday/", Name));

                }
                stickerholidayrecycler.setAdapter(new AllStickersAdapters(getApplicationContext(), array_StickerHoliday) {
                });
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    private void BindStickerMask() {
        try {
            // Mask entries keep the mask/ prefix for the asset path built on tap.
            String assetFiles[] = getApplicationContext().getResources().getAssets().list("mask");
            if (assetFiles != null) {
                for (String Name : assetFiles) {

                    array_StickerMask.add(new Color_Modules("mask/", Name));

                }
                stickermaskrecycler.setAdapter(new AllStickersAdapters(getApplicationContext(), array_StickerMask) {
                });
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void BindStickerPopupArt() {
        try {
            // Popupart entries follow the same folder-plus-name pattern, and their adapter is
            // attached only when list returned an array.
            String assetFiles[] = getApplicationContext().getResources().getAssets().list("popupart");
            if (assetFiles != null) {
                for (String Name : assetFiles) {

                    array_StickerPopupArt.add(new Color_Modules("popupart/", Name));

                }
                stickerpopupartrecycler.setAdapter(new AllStickersAdapters(getApplicationContext(), array_StickerPopupArt) {
                });
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    private void BindStickerTravel() {
        try {
            // Travel entries complete the seven categories bound in onCreate.
            String assetFiles[] = getApplicationContext().getResources().getAssets().list("travel");
            if (assetFiles != null) {
                for (String Name : assetFiles) {

                    array_StickerTravel.add(new Color_Modules("travel/", Name));

                }
                stickertravelrecycler.setAdapter(new AllStickersAdapters(getApplicationContext(), array_StickerTravel) {
                });
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }



    /**
     * Builds the component info for a sticker of the given bitmap and adds it as a new view on top
     * of the editing area with its outline showing. Earlier stickers stay in place as separate
     * children.
     */
    public void addSticker(int pos, Bitmap bitmapp) {
        StickerInfo imageInfo = new StickerInfo();

        // Centre a 140dp sticker in the editing area
        imageInfo.setX(Rl_Layout.getWidth() / 2 - DisplayUtils.dpToPx(this, 70));
        imageInfo.setY(Rl_Layout.getHeight() / 2 - DisplayUtils.dpToPx(this, 70));
        // The 140 size is twice the 70 offset used above, which is what puts the square's centre
        // at the layout's centre.
        imageInfo.setWidth(DisplayUtils.dpToPx(this, 140));
        imageInfo.setHeight(DisplayUtils.dpToPx(this, 140));
        // Starts unrotated and tags the info as a STICKER with colour type white. These values go
        // to the view through setComponentInfo.
        imageInfo.setRotation(0f);
        imageInfo.setBitmap(bitmapp);
        imageInfo.setColor("white");
        imageInfo.setText("STICKER");


        StickerView imageView = new StickerView(this);
        imageView.setComponentInfo(imageInfo);
        // Adding the view to Rl_Layout puts it in the saved snapshot and in hideBorders' reach.
        // The listener is set afterwards, so the activity receives its touch callbacks.
        Rl_Layout.addView(imageView);
        imageView.setTouchListener(this);
        imageView.setBorderVisibility(true);
    }


    /**
     * Opens the named file from the app's assets, decodes it and closes it. If opening fails the
     * stack trace is printed and a null stream is passed on to decodeStream.
     */
    public static Bitmap getBitmapFromAsset(String strName, Context paramContext) {

        AssetManager assetManager = paramContext.getAssets();
        InputStream istr = null;
        try {
            istr = assetManager.open(strName);

        } catch (IOException e) {
            e.printStackTrace();
        }
        Bitmap bitmap = BitmapFactory.decodeStream(istr);
        try {
            if (istr != null) istr.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Requests a native banner ad for the placement id in FirstScreenAct.Natives. The listener
     * builds the banner views only once the ad has loaded.
     */
    public void Nativebanner() {
        nativeAds = new NativeAd(this, FirstScreenAct.Natives);

        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Skips callbacks for any ad other than the one this activity requested, so a
                // stale or foreign ad is never shown here.
                if (nativeAds == null || nativeAds != ad) {
                    return;
                }
                // Inflate Native Ad into Container
                inflateAd(nativeAds);

            }

            @Override
            public void onAdClicked(Ad ad) {

            }
            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }

            // Clears any earlier registration, inflates the banner layout into
            // native_ad_containerbanner, adds the ad-options view, fills the text fields, and
            // registers the title and call-to-action button as clickable.
            private void inflateAd(NativeAd nativeAd) {

                // Unregister last ad
                nativeAd.unregisterView();



                // The container is looked up in the activity layout at load time, not in onCreate.
                nativeAdLayouts = (NativeAdLayout) findViewById(R.id.native_ad_containerbanner);

                // Add the Ad view into the ad container.
                LayoutInflater inflaters = LayoutInflater.from(FraEditorActivity.this);
                // Inflate the Ad view.
                adViewss = (LinearLayout) inflaters.inflate(R.layout.lightnative_banner_ads, nativeAdLayouts, false);
                nativeAdLayouts.addView(adViewss);

                // Add the AdChoices icon
                LinearLayout adChoicesContainers = findViewById(R.id.ad_choices_container);


                // The ad-options view goes into ad_choices_container after removeAllViews, so the
                // container always holds exactly one.
                AdOptionsView adOptionssView = new AdOptionsView(context, nativeAd, nativeAdLayouts);
                adChoicesContainers.removeAllViews();
                adChoicesContainers.addView(adOptionssView, 0);

                // Create native UI using the ad metadata.
                AdIconView nativeAdIconss = adViewss.findViewById(R.id.native_icon_view);
                TextView nativeAdTitles = adViewss.findViewById(R.id.native_ad_title);
                TextView nativeAdSocialContexts = adViewss.findViewById(R.id.native_ad_social_context);
                TextView sponsoreds = adViewss.findViewById(R.id.native_ad_sponsored_label);
                Button nativeAdCallToActions = adViewss.findViewById(R.id.native_ad_call_to_action);

                // Set the Text.
                nativeAdTitles.setText(nativeAd.getAdvertiserName());
                nativeAdSocialContexts.setText(nativeAd.getAdSocialContext());
                // INVISIBLE rather than GONE keeps the button's space in the layout when the ad
                // has no call to action.
                nativeAdCallToActions.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdCallToActions.setText(nativeAd.getAdCallToAction());
                sponsoreds.setText(nativeAd.getSponsoredTranslation());


                // Create a list of clickable views
                List<View> clickableViewss = new ArrayList<>();
                // Only the title and the button are registered as clickable; the other views in
                // the banner do not open the ad.
                clickableViewss.add(nativeAdTitles);
                clickableViewss.add(nativeAdCallToActions);

                // Register the Title and CTA button to listen for clicks.
                nativeAd.registerViewForInteraction(
                        adViewss,
                        nativeAdIconss,
                        clickableViewss);


            }
        };

        // The listener is attached before loadAd is called, so the load callbacks reach it.
        nativeAds.setAdListener(nativeAdListener);

        // Request an ad
        nativeAds.loadAd();
    }
    /**
     * The touch, scale, rotate, delete, double-tap and edit callbacks from sticker and text views
     * are all empty, so the activity takes no action on any of them.
     */
    @Override
    public void onRotateMove(View paramView) {

    }

    @Override
    public void onRotateUp(View paramView) {

    }

    @Override
    public void onRotateDown(View paramView) {

    }

    @Override
    public void onScaleMove(View paramView) {

    }

    @Override
    public void onScaleUp(View paramView) {

    }

    @Override
    public void onScaleDown(View paramView) {

    }

    @Override
    public void onTouchMove(View paramView) {

    }

    @Override
    public void onTouchUp(View paramView) {

    }

    @Override
    public void onTouchDown(View paramView) {

    }

    @Override
    public void onUriTouch(View paramView, Uri imageUri) {
    }

    @Override
    public void onLayoutTouch() {

    }

    @Override
    public void onDelete() {

    }

    @Override
    public void onDoubleTap() {

    }

    @Override
    public void onEdit(View paramView, Uri uri) {
    }
}
