/*
 * Runs a profile-picture editor that takes a photo from an intent path, the camera or the gallery,
 * lets the user restyle it and add stickers over it, and saves the composed result. The photo sits
 * in camera_image inside Rl_Layout, a downloaded frame sits in dp_image, and each sticker becomes
 * a StickerView child of Rl_Layout. decodeFile holds the photo that every filter run starts from:
 * Filterget stores a position in filterpos, and ApplyFilter passes both to updateFilter on a
 * worker thread before showing the result on the main thread. The brightness bar adds a color
 * filter on top of whatever camera_image shows. Tapping done first has to pass
 * checkAndRequestPermissions; only then storeImage snapshots Rl_Layout to external storage, and
 * loadfbads moves on to AppsFraSaveDaataActivity whether or not the interstitial loads.
 */
package com.app.djvoot.lightphotoeditor;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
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
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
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
 * Acts as the filter adapter's callback through Filterget and as the touch listener for every
 * StickerView it creates; the sticker and text touch callbacks further down are left empty, so
 * dragging, rotating or scaling a sticker triggers nothing here.
 */
public class WhatsDpEditActivity extends Activity implements AppFiltListAdapter.CallBackData, StickerView.StickerTouchListener, AutoTextRel.TouchEventListener {

    LinearLayout imagecamera, imagepick, imagefilter, imagesticker, brightness;
    ImageView dp_image, back_home, done;
    TouchImageView camera_image;
    FrameLayout totallayout;
    RecyclerView filtersrecycler,  stickerloverecycler,stickerwishesrecycler,stickerfunnyrecycler, stickerholidayrecycler,stickermaskrecycler,stickerpopupartrecycler,
    stickertravelrecycler;
    private LinearLayout adView,adViewss;
    RelativeLayout stickerloveclose,stickerwishesclose,stickerfunnyclose,stickermaskclose,stickertravelclose,stickerholidayclose,stickerpopupartclose;
    private ProgressDialog loading;
    /**
     * The photo every filter is applied to. ApplyFilter reads it but only reassigns a local copy
     * of the reference, so picking a second filter starts again from this photo instead of
     * stacking on the first result; onCreate and onActivityResult are what replace it.
     */
    Bitmap decodeFile;
    LinearLayout stickerlayout, stickerlove,stickerwishes,stickerfunny,stickermask,stickertravel,stickerholiday,stickerpopupart;
    private NativeAd nativeAds,nativeAd;
    RelativeLayout Rl_Layout;
    /**
     * Holds the last file written; shareImage and myImage both overwrite it, so after storeImage
     * it points at the timestamped copy.
     */
    File file;
    /**
     * The progress dialog of the most recent filter run, created in applyFilterProgress and
     * dismissed in ApplyFilter.onPostExecute.
     */
    ProgressDialog dialog;
    /**
     * Set by Filterget just before ApplyFilter starts and read later inside doInBackground, so it
     * holds whichever position was tapped last when the worker thread gets to it.
     */
    public int filterpos;
    /**
     * Shares the value 1 with the permission request in checkAndRequestPermissions, but the two
     * arrive through different callbacks (onActivityResult and onRequestPermissionsResult), so
     * they do not clash.
     */
    public int PICK_IMAGE_REQUEST = 1;
    private static final int CAMERA_REQUEST = 1888;
    /**
     * onRequestPermissionsResult opens the camera when a result arrives under this code and its
     * first permission was granted.
     */
    private static final int MY_CAMERA_PERMISSION_CODE = 100;
    private NativeAdLayout nativeAdLayout;
    private InterstitialAd interstitialAd;
    private NativeAdLayout nativeAdLayouts;
    /**
     * URL of the frame image, read from shared preferences in onCreate and handed to
     * DownloadImage.
     */
    String photoframes_server_link;
    private Context context;
    /**
     * The seven sticker lists are filled once by the Bind methods from asset folders; a tapped
     * recycler position indexes straight into the matching list.
     */
    ArrayList<Color_Modules> array_StickerFunny = new ArrayList<>();
    ArrayList<Color_Modules> array_StickerHoliday = new ArrayList<>();
    ArrayList<Color_Modules> array_StickerLove = new ArrayList<>();
    ArrayList<Color_Modules> array_StickerMask = new ArrayList<>();
    ArrayList<Color_Modules> array_StickerPopupArt = new ArrayList<>();
    ArrayList<Color_Modules> array_StickerTravel = new ArrayList<>();
    ArrayList<Color_Modules> array_StickerWishes = new ArrayList<>();
    AppFiltListAdapter adapterfilter;
    /**
     * Brightness bar; progress 100 means no change, higher values whiten and lower values darken
     * (see setBrightness).
     */
    public SeekBar Brighness;
    private final String TAG = "adslog";

    /**
     * Maps bar progress to an overlay color whose alpha grows with distance from 100. Example: 125
     * gives (125 - 100) * 255 / 100 = 6375 / 100 = 63 in integer math, a faint white overlay, and
     * 100 gives alpha 0, no visible change.
     */
    public static PorterDuffColorFilter setBrightness(int progress) {

        // SRC_OVER lays the white over every pixel, while the darkening branch uses SRC_ATOP so
        // the black is drawn only where the image itself has pixels and transparent parts stay
        // clear.
        if (progress >= 100) {
            int value = (progress - 100) * 255 / 100;
            return new PorterDuffColorFilter(Color.argb(value, 255, 255, 255), PorterDuff.Mode.SRC_OVER);
        } else {
            // Example: progress 50 gives (100 - 50) * 255 / 100 = 127, about half-opaque black;
            // progress 0 gives 255, which turns every covered pixel black.
            int value = (100 - progress) * 255 / 100;
            return new PorterDuffColorFilter(Color.argb(value, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);

        }
    }

    /**
     * Called by AppFiltListAdapter when a thumbnail is tapped; the position is kept in the field
     * because ApplyFilter reads it from there rather than from its parameters.
     */
    @Override
    public void Filterget(int filterpos) {
        this.filterpos = filterpos;
        new ApplyFilter().execute();
    }

    /**
     * Runs one filter pass: dialog on the main thread, filtering on a worker thread, result back
     * on the main thread.
     */
    private class ApplyFilter extends AsyncTask<Object, Integer, Bitmap> {

        @Override
        public void onPreExecute() {
            // onPreExecute runs on the main thread before the background work, so the blocking
            // dialog is up before the filter starts.
            super.onPreExecute();
            applyFilterProgress();
        }

        @Override
        public Bitmap doInBackground(Object... params) {

            try {
                return updateFilter(decodeFile, filterpos);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            // Views may only be changed on the main thread, so the filtered photo is shown here.
            if (result != null) {
                camera_image.setImageBitmap(result);
            }
            // Redraws the filter thumbnail list once the run is over, whether or not it produced
            // an image.
            adapterfilter.notifyDataSetChanged();
            // Always dismissed, even for a null result, so the non-cancelable dialog cannot stay
            // up after a failed filter.
            dialog.dismiss();
        }
    }

    /**
     * Creates a fresh non-cancelable dialog for each run and stores it in dialog, the field
     * onPostExecute dismisses; neither the back key nor an outside touch can close it.
     */
    public void applyFilterProgress() {
        dialog = new ProgressDialog(this);
        dialog.setMessage("Just Wait ! Photo Filter");
        dialog.setIndeterminate(false);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }
    /**
     * Ten thumbnail drawables for the filter list, handed to AppFiltListAdapter in onCreate.
     */
    int[] filterImageArray = {R.drawable.f1, R.drawable.f2, R.drawable.f3, R.drawable.f4, R.drawable.f5, R.drawable.f6, R.drawable.f7, R.drawable.f8, R.drawable.f9,R.drawable.f10};

    /**
     * Picks one library filter by number. Values 1 to 9 select a filter; any other value, 0
     * included, falls to default and hands the bitmap back unchanged, so the original photo is
     * shown again.
     */
    public Bitmap updateFilter(Bitmap myBitmap, int value) {
        switch (value) {
            case 1:
                myBitmap = ImageFilter.applyFilter(myBitmap, ImageFilter.Filter.GRAY);
                break;
            case 2:
                myBitmap = ImageFilter.applyFilter(myBitmap, ImageFilter.Filter.NEON, 200, 50, 100 );
                break;
            case 3:
                myBitmap = ImageFilter.applyFilter(myBitmap, ImageFilter.Filter.TV);
                break;
            case 4:
                myBitmap = ImageFilter.applyFilter(myBitmap, ImageFilter.Filter.INVERT);
                break;
            case 5:
                myBitmap = ImageFilter.applyFilter(myBitmap, ImageFilter.Filter.OLD);
                break;
            case 6:
                myBitmap = ImageFilter.applyFilter(myBitmap, ImageFilter.Filter.SHARPEN);
                break;
            case 7:
                // The LIGHT filter is centered on the image and sized by its shorter half-side.
                // Example: an 800 x 600 bitmap gives x = 400, y = 300 and radius = min(400, 300) =
                // 300.
                final int width = myBitmap.getWidth();
                final int height = myBitmap.getHeight();

                final int x = width / 2;
                final int y = height / 2;
                final int radius;
                radius = Math.min(x, y);
                myBitmap = ImageFilter.applyFilter(myBitmap, ImageFilter.Filter.LIGHT, x, y, radius);

                break;
            case 8:
                // Computed in int arithmetic before widening to double. Example: width 801 gives
                // 801 / 2 = 400, then 400 * 95 = 38000, then 38000 / 100 = 380, so radiuss is
                // 380.0.
                double radiuss = myBitmap.getWidth()/2 * 95 / 100;
                myBitmap = ImageFilter.applyFilter(myBitmap, ImageFilter.Filter.LOMO, radiuss);
                break;
            case 9:
                myBitmap = ImageFilter.applyFilter(myBitmap, ImageFilter.Filter.SKETCH);
                break;
            default:
                break;
        }
        return myBitmap;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whatsdpedi);
        // Installs a VM policy built with no detections set, replacing any VM policy that was
        // active before.
        android.os.StrictMode.setVmPolicy(new android.os.StrictMode.VmPolicy.Builder()
                .build());
        // Kept for AdOptionsView in the native ad callback, which runs inside an anonymous
        // listener where this is not the activity.
        context = WhatsDpEditActivity.this;
        // Starts the native banner request first so it can load while the rest of the screen is
        // built.
        Nativebanner();
        back_home = (ImageView) findViewById(R.id.back_home);
        back_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        this.dp_image = (ImageView) findViewById(R.id.imageView);
        this.Rl_Layout = (RelativeLayout) findViewById(R.id.Rl_Layout);
        this.totallayout = (FrameLayout) findViewById(R.id.totallayout);
        this.camera_image = (TouchImageView) findViewById(R.id.camera_image);
        this.imagepick = (LinearLayout) findViewById(R.id.imagepick);
        this.imagecamera = (LinearLayout) findViewById(R.id.imagecamera);
        this.imagefilter = (LinearLayout) findViewById(R.id.imagefilter);
        this.imagesticker = (LinearLayout) findViewById(R.id.imagesticker);
        this.brightness = (LinearLayout) findViewById(R.id.brightness);
        done = (ImageView) findViewById(R.id.done);
        this.filtersrecycler = (RecyclerView) findViewById(R.id.filtersrecycler);

        // The activity itself is passed as the callback, which is how thumbnail taps reach
        // Filterget.
        adapterfilter = new AppFiltListAdapter(filterImageArray, this);
        filtersrecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        filtersrecycler.setAdapter(adapterfilter);

        stickerloverecycler = (RecyclerView) findViewById(R.id.stickerloverecycler);
        stickerloverecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        stickerwishesrecycler = (RecyclerView) findViewById(R.id.stickerwishesrecycler);
        stickerwishesrecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        stickerfunnyrecycler = (RecyclerView) findViewById(R.id.stickerfunnyrecycler);
        stickerfunnyrecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        stickerholidayrecycler = (RecyclerView) findViewById(R.id.stickerholidayrecycler);
        stickerholidayrecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        stickermaskrecycler = (RecyclerView) findViewById(R.id.stickermaskrecycler);
        stickermaskrecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        stickerpopupartrecycler = (RecyclerView) findViewById(R.id.stickerpopupartrecycler);
        stickerpopupartrecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        stickertravelrecycler = (RecyclerView) findViewById(R.id.stickertravelrecycler);
        stickertravelrecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));

        stickerloveclose = (RelativeLayout) findViewById(R.id.stickerloveclose);
        stickerfunnyclose = (RelativeLayout) findViewById(R.id.stickerfunnyclose);
        stickerwishesclose = (RelativeLayout) findViewById(R.id.stickerwishesclose);
        stickermaskclose = (RelativeLayout) findViewById(R.id.stickermaskclose);
        stickerholidayclose = (RelativeLayout) findViewById(R.id.stickerholidayclose);
        stickerpopupartclose = (RelativeLayout) findViewById(R.id.stickerpopupartclose);
        stickertravelclose = (RelativeLayout) findViewById(R.id.stickertravelclose);

        this.stickerlayout = (LinearLayout) findViewById(R.id.stickerlayout);
        this.stickerlove = (LinearLayout) findViewById(R.id.stickerlove);
        this.stickerwishes = (LinearLayout) findViewById(R.id.stickerwishes);
        this.stickerfunny = (LinearLayout) findViewById(R.id.stickerfunny);
        this.stickerholiday = (LinearLayout) findViewById(R.id.stickerholiday);
        this.stickermask = (LinearLayout) findViewById(R.id.stickermask);
        this.stickerpopupart = (LinearLayout) findViewById(R.id.stickerpopupart);
        this.stickertravel = (LinearLayout) findViewById(R.id.stickertravelling);
        Brighness = (SeekBar) findViewById(R.id.brightnessbar);
        // Set before the seek bar listener is attached further down, so no onProgressChanged runs
        // here and the photo starts with no color filter.
        Brighness.setProgress(125);
        Const dpmaker = new Const();
        // Reads the frame URL from shared preferences; whatever string comes back goes straight to
        // downloadSetFrameImageView below.
        photoframes_server_link = dpmaker.sharedPreferenceReturningString(this, "sub_categories_frame_image_path");

        try {
            Intent intent = getIntent();
            // The photo arrives as a file path extra. A path BitmapFactory cannot decode gives
            // null and a toast, and then camera_image keeps its layout image and gets no
            // MultiTouchListener.
            if (intent.hasExtra("image_path")) {
                String image_path = intent.getStringExtra("image_path");
                decodeFile = BitmapFactory.decodeFile(image_path);

                if (decodeFile != null) {

                    camera_image.setImageBitmap(decodeFile);
                    // Dragging and pinching the photo is attached only here, for a photo from the
                    // intent path; camera and gallery results in onActivityResult only swap the
                    // bitmap.
                    camera_image.setOnTouchListener(new MultiTouchListener());
                } else {
                    Toast.makeText(this, "Unable to use image, Please select a new one.  ", Toast.LENGTH_SHORT).show();
                }

            }


        } catch (Exception e) {
            // Any exception while reading the intent or decoding ends in the "File not found"
            // toast; the rest of onCreate still runs.
            e.printStackTrace();
            Toast.makeText(this, "File not found, Please try again  ", Toast.LENGTH_SHORT).show();
        }

        // The frame download runs in the background; onCreate does not wait for it.
        downloadSetFrameImageView(photoframes_server_link);

        done.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // storeImage returns false while permissions are still being requested or when the
                // image could not be written. In that case no ad and no next screen follow, and
                // the user has to tap again once access is granted.
                if (storeImage()) {
                    loadfbads();
                }
            }
        });
        // Each close button returns from a sticker category to the category strip: it hides that
        // category's recycler and itself and shows stickerlayout again.
        stickerloveclose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                stickerlayout.setVisibility(View.VISIBLE);
                stickerloverecycler.setVisibility(View.GONE);
                stickerloveclose.setVisibility(View.GONE);

            }
        });
        stickerfunnyclose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                stickerlayout.setVisibility(View.VISIBLE);
                stickerfunnyrecycler.setVisibility(View.GONE);
                stickerfunnyclose.setVisibility(View.GONE);
            }
        });

        stickerwishesclose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                stickerlayout.setVisibility(View.VISIBLE);
                stickerwishesrecycler.setVisibility(View.GONE);
                stickerwishesclose.setVisibility(View.GONE);

            }
        });
        stickermaskclose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                stickerlayout.setVisibility(View.VISIBLE);
                stickermaskrecycler.setVisibility(View.GONE);
                stickermaskclose.setVisibility(View.GONE);

            }
        });
        stickerholidayclose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                stickerlayout.setVisibility(View.VISIBLE);
                stickerholidayrecycler.setVisibility(View.GONE);
                stickerholidayclose.setVisibility(View.GONE);

            }
        });
        stickerpopupartclose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                stickerlayout.setVisibility(View.VISIBLE);
                stickerpopupartrecycler.setVisibility(View.GONE);
                stickerpopupartclose.setVisibility(View.GONE);
            }
        });
        stickertravelclose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                stickerlayout.setVisibility(View.VISIBLE);
                stickertravelrecycler.setVisibility(View.GONE);
                stickertravelclose.setVisibility(View.GONE);
            }
        });

        // Shows the filter thumbnails and hides the category strip and brightness bar; any sticker
        // category recycler already open stays as it is.
        imagefilter.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            public void onClick(View v) {

                stickerlayout.setVisibility(View.GONE);
                Brighness.setVisibility(View.GONE);
                filtersrecycler.setVisibility(View.VISIBLE);

            }
        });

        // Shows the sticker category strip and hides the filter list and brightness bar.
        imagesticker.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            public void onClick(View v) {

                filtersrecycler.setVisibility(View.GONE);
                Brighness.setVisibility(View.GONE);
                stickerlayout.setVisibility(View.VISIBLE);

            }
        });

        // Unlike the filter and sticker buttons, this one also hides all seven category recyclers
        // and their close buttons, leaving only the brightness bar in the tool area.
        brightness.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            public void onClick(View v) {

                stickerlayout.setVisibility(View.GONE);
                Brighness.setVisibility(View.VISIBLE);

                filtersrecycler.setVisibility(View.GONE);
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
                stickertravelrecycler.setVisibility(View.GONE);
                stickertravelclose.setVisibility(View.GONE);

            }
        });

        // DP Maker click events
        this.Rl_Layout.setOnTouchListener(new View.OnTouchListener() {
            // Clears the selection border of every sticker on any touch of the canvas; returning
            // false leaves the touch unconsumed so the layout's own handling still runs.
            public boolean onTouch(View v, MotionEvent event) {
                hideAllBorders();
                return false;
            }
        });

        this.imagecamera.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")

            @Override
            public void onClick(View view) {

                // No output file is passed, so the camera app returns only a small bitmap in the
                // "data" extra, which onActivityResult reads.
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent, CAMERA_REQUEST);
            }
        });

        this.imagepick.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_REQUEST);
            }
        });

        // A tapped item is looked up by its adapter position and joined into an asset path, for
        // example dir "love/" and file "a.png" give "love/a.png", which is decoded and placed as a
        // new sticker; borders are cleared first so only the new sticker shows one.
        this.stickerloverecycler.addOnItemTouchListener(new RecyclerItemClickListener(WhatsDpEditActivity.this, this.stickerloverecycler, new RecyclerItemClickListener.OnItemClickListener() {
            public void onItemClick(View view, int position) {
                hideAllBorders();
                String path1 = array_StickerLove.get(position).getDirName();
                String fileName = array_StickerLove.get(position).getFileName();
                addSticker(position - 1, getBitmapFromAsset(path1 + fileName, WhatsDpEditActivity.this));
            }

            public void onItemLongClick(View view, int position) {
            }
        }));
        this.stickerwishesrecycler.addOnItemTouchListener(new RecyclerItemClickListener(WhatsDpEditActivity.this, this.stickerwishesrecycler, new RecyclerItemClickListener.OnItemClickListener() {
            public void onItemClick(View view, int position) {
                hideAllBorders();
                String path2 = array_StickerWishes.get(position).getDirName();
                String fileName = array_StickerWishes.get(position).getFileName();
                addSticker(position - 1, getBitmapFromAsset(path2 + fileName, WhatsDpEditActivity.this));
            }

            public void onItemLongClick(View view, int position) {
            }
        }));
        this.stickerfunnyrecycler.addOnItemTouchListener(new RecyclerItemClickListener(WhatsDpEditActivity.this, this.stickerfunnyrecycler, new RecyclerItemClickListener.OnItemClickListener() {
            public void onItemClick(View view, int position) {
                hideAllBorders();
                String path3 = array_StickerFunny.get(position).getDirName();
                String fileName = array_StickerFunny.get(position).getFileName();
                addSticker(position - 1, getBitmapFromAsset(path3 + fileName, WhatsDpEditActivity.this));
            }

            public void onItemLongClick(View view, int position) {
            }
        }));
        this.stickerholidayrecycler.addOnItemTouchListener(new RecyclerItemClickListener(WhatsDpEditActivity.this, this.stickerholidayrecycler, new RecyclerItemClickListener.OnItemClickListener() {
            public void onItemClick(View view, int position) {
                hideAllBorders();
                String path4 = array_StickerHoliday.get(position).getDirName();
                String fileName = array_StickerHoliday.get(position).getFileName();
                addSticker(position - 1, getBitmapFromAsset(path4 + fileName, WhatsDpEditActivity.this));
            }

            public void onItemLongClick(View view, int position) {
            }
        }));

        this.stickermaskrecycler.addOnItemTouchListener(new RecyclerItemClickListener(WhatsDpEditActivity.this, this.stickermaskrecycler, new RecyclerItemClickListener.OnItemClickListener() {
            public void onItemClick(View view, int position) {
                hideAllBorders();
                String path1 = array_StickerMask.get(position).getDirName();
                String fileName = array_StickerMask.get(position).getFileName();
                addSticker(position - 1, getBitmapFromAsset(path1 + fileName, WhatsDpEditActivity.this));
            }

            public void onItemLongClick(View view, int position) {
            }
        }));
        this.stickerpopupartrecycler.addOnItemTouchListener(new RecyclerItemClickListener(WhatsDpEditActivity.this, this.stickerpopupartrecycler, new RecyclerItemClickListener.OnItemClickListener() {
            public void onItemClick(View view, int position) {
                hideAllBorders();
                String path2 = array_StickerPopupArt.get(position).getDirName();
                String fileName = array_StickerPopupArt.get(position).getFileName();
                addSticker(position - 1, getBitmapFromAsset(path2 + fileName, WhatsDpEditActivity.this));
            }

            public void onItemLongClick(View view, int position) {
            }
        }));
        this.stickertravelrecycler.addOnItemTouchListener(new RecyclerItemClickListener(WhatsDpEditActivity.this, this.stickertravelrecycler, new RecyclerItemClickListener.OnItemClickListener() {
            public void onItemClick(View view, int position) {
                hideAllBorders();
                String path3 = array_StickerTravel.get(position).getDirName();
                String fileName = array_StickerTravel.get(position).getFileName();
                addSticker(position - 1, getBitmapFromAsset(path3 + fileName, WhatsDpEditActivity.this));
            }

            public void onItemLongClick(View view, int position) {
            }
        }));

        // Fills the seven sticker lists and attaches their adapters; the item listeners above read
        // these lists only when tapped, so attaching them earlier is harmless.
        BindStickerLove();
        BindStickerWishes();
        BindStickerFunny();
        BindStickerHoliday();
        BindStickerMask();
        BindStickerPopupArt();
        BindStickerTravel();

        // Each category button hides the strip and the other six categories, then toggles its own
        // recycler and close button together. Example: with the love recycler GONE one tap makes
        // both it and stickerloveclose VISIBLE.
        stickerlove.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                hideAllBorders();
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
            public void onClick(View v) {

                hideAllBorders();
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
            public void onClick(View v) {

                hideAllBorders();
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
            public void onClick(View v) {

                hideAllBorders();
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
            public void onClick(View v) {

                hideAllBorders();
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
            public void onClick(View v) {

                hideAllBorders();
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
            public void onClick(View v) {

                hideAllBorders();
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
        // Every change of the bar replaces the color filter on camera_image; filters do not
        // accumulate, so moving back to 100 restores the plain look.
        Brighness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                camera_image.setColorFilter(setBrightness(i));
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
     * Saves the canvas as it looks on screen. It returns false without saving when permissions are
     * still missing, and false when myImage could not write the picture.
     */
    public Boolean storeImage() {
        // Returns straight away when a permission request had to be launched; the answer arrives
        // later in onRequestPermissionsResult, not here.
        if (!checkAndRequestPermissions()) return false;
        // Borders are turned off before the snapshot so sticker selection frames do not end up in
        // the saved picture.
        hideAllBorders();
        Rl_Layout.setDrawingCacheEnabled(true);
        // The drawing cache is copied into a new bitmap before caching is switched off, since
        // switching it off can drop the cached bitmap this copy is taken from.
        Bitmap takenQuotePhoto = Bitmap.createBitmap(Rl_Layout.getDrawingCache());
        Rl_Layout.setDrawingCacheEnabled(false);
        // Also writes the same snapshot under a fixed name in the storage root; that write's
        // outcome does not affect what storeImage returns.
        shareImage(takenQuotePhoto,Const.dpMaker_folder_name);
        return myImage(takenQuotePhoto);
    }

    /**
     * Writes a JPEG at quality 100 into the app folder on external storage and registers it with
     * MediaStore. The millisecond timestamp keeps file names unique between saves. It returns
     * false, after a toast, when the file could not be written.
     */
    private boolean myImage(Bitmap bitmap) {
        /* Current Date and Time */
        Long tsLong = System.currentTimeMillis();
        // Milliseconds since the epoch as text, so a save at clock value 12345 would be named
        // Image12345.jpg.
        String timestamp = tsLong.toString();

        String store_path = Environment.getExternalStorageDirectory().toString();
        String name = Const.dpMaker_folder_name;
        File myDir = new File(store_path + "/" + name);
        if (!myDir.exists()) {
            // mkdir creates only the last folder level; it relies on the external storage root
            // already existing.
            myDir.mkdir();


        }
        file = new File(myDir, "Image" + timestamp + ".jpg");
        boolean written = false;
        try {

            FileOutputStream outputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            // written turns true as soon as the JPEG is closed, so a later failure while
            // registering with MediaStore is swallowed and still counts as a successful save.
            written = true;
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, file.getPath());
            values.put(MediaStore.MediaColumns.DATE_TAKEN, file.lastModified());
            getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // Notifies observers of the file URI so anything watching that path can refresh.
            getApplication().getContentResolver().notifyChange(Uri.parse("file://" + file.getPath()), null);

        } catch (Exception e) {

        }
        if (!written) {
            Toast.makeText(this, "Image not saved, Please try again", Toast.LENGTH_SHORT).show();
        }
        return written;
    }

    /**
     * Writes the bitmap as store_name + ".jpg" in the root of external storage, replacing an
     * earlier file of that name; for example "temporaryFrame" becomes temporaryFrame.jpg there.
     * Any failure is swallowed, and the file field is overwritten either way.
     */
    public void shareImage(Bitmap bitmap,String store_name) {


        String store_path = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(store_path+"/");
        if (!myDir.exists()) {
            myDir.mkdir();


        }
        // The same fixed name is reused on every call, so only the latest picture for a given
        // store_name is kept.
        file = new File(myDir, store_name+".jpg");
        try {

            FileOutputStream outputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, file.getPath());
            values.put(MediaStore.MediaColumns.DATE_TAKEN, file.lastModified());
            getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            getApplication().getContentResolver().notifyChange(Uri.parse("file://" + file.getPath()), null);


        } catch (Exception e) {

        }


    }

    /**
     * Gets the frame image; DownloadImage's onPostExecute shows it on dp_image, so the main thread
     * does not wait for the network. If the download fails, dp_image keeps whatever it already
     * showed.
     */
    public void downloadSetFrameImageView(String link) {
        // A new task per call, because an AsyncTask instance may only be executed once.
        DownloadImage image = new DownloadImage();
        image.execute(link);
    }

    /**
     * Fetches one image over HTTP on a worker thread and hands the decoded bitmap to the main
     * thread.
     */
    public class DownloadImage extends AsyncTask<String, Void, Bitmap> {

        @Override
        public Bitmap doInBackground(String... strings) {
            // Stays null when the URL is malformed, the connection fails, or the stream cannot be
            // decoded as an image, so callers see one null for every failure.
            Bitmap image = null;
            try {
                URL url = new URL(strings[0]);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.connect();
                InputStream is = connection.getInputStream();
                image = BitmapFactory.decodeStream(is);
                is.close();
                connection.disconnect();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return image;
        }


        @Override
        public void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);

            if (bitmap != null) {
                dp_image.setImageBitmap(bitmap);
                // Keeps a copy of the downloaded frame as temporaryFrame.jpg in the storage root.
                shareImage(bitmap,"temporaryFrame");
            }

        }
    }

    /**
     * Checks camera and storage access together. Missing ones are requested in one batch under
     * request code 1 and the method returns false at once, since the system prompt answers later;
     * it returns true only when both are already granted.
     */
    public boolean checkAndRequestPermissions() {

        int camerapermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA);
        int WriteExternalStorage = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);


        List<String> listPermissionsNeeded = new ArrayList<>();

        if (camerapermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }

        if (WriteExternalStorage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),
                    1);
            return false;
        }

        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Two request codes are handled here: MY_CAMERA_PERMISSION_CODE and 1, the code used by
        // checkAndRequestPermissions.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_CAMERA_PERMISSION_CODE) {
            // Only the first result is checked for this code.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "camera permission granted", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent, CAMERA_REQUEST);
            } else {
                Toast.makeText(this, "Camera Permission Denied", Toast.LENGTH_LONG).show();
            }
        }
        if (requestCode == 1) {
            // Both permissions start as PERMISSION_GRANTED. A permission missing from the results
            // therefore counts as granted.
            Map<String, Integer> perms = new HashMap<>();
            perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
            perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);

            // An empty result array means the request was interrupted, in which case no dialog is
            // shown.
            if (grantResults.length > 0) {
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);
                // Either permission still denied leads to one of two prompts; when both are
                // granted nothing happens here and the user taps done again.
                if (perms.get(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                        || perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // The system asks for an explanation only while the user can still be
                    // prompted; once it stops asking, the code offers the settings screen through
                    // explain instead.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)
                            || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        showDialogOK("Permissions are required for this app", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        // Asking again runs the whole check, so only the
                                        // permissions still denied are requested.
                                        checkAndRequestPermissions();
                                        break;
                                    case DialogInterface.BUTTON_NEGATIVE:
                                        dialog.dismiss();
                                        break;
                                }
                            }
                        });
                    } else {
                        explain("You need to give some mandatory permissions to continue. Do you want to go to app settings?");
                    }
                }
            }
        }
    }

    /**
     * Both buttons share one listener, which tells them apart by the which argument;
     * setCancelable(false) means the dialog can only be left through a button.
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
     * Offers to open this app's system settings page, built from a package: URI with the app's own
     * package name.
     */
    private void explain(String msg) {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage(msg).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                // ACTION_APPLICATION_DETAILS_SETTINGS with package:<name> opens the settings page
                // of exactly that app.
                startActivity(new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.parse("package:" + getPackageName())));

            }
        });
        dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                dialog.setCancelable(true);
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent d) {
        super.onActivityResult(requestCode, resultCode, d);
        // The camera result carries only the small bitmap from the "data" extra; it becomes the
        // new filter source, and the brightness color filter already set on camera_image stays in
        // place.
        if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {
            decodeFile = (Bitmap) d.getExtras().get("data");
            camera_image.setImageBitmap(decodeFile);
        }
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK
                && d != null && d.getData() != null) {

            try {
                // The assignment inside the call updates decodeFile as well, so later filters
                // start from the gallery photo; an IOException leaves both the view and decodeFile
                // as they were.
                camera_image.setImageBitmap(decodeFile = MediaStore.Images.Media.getBitmap(getContentResolver(), d.getData()));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This and the following empty methods satisfy the StickerView and AutoTextRel listener
     * interfaces; the activity takes no action on them.
     */
    @Override
    public void onTouchDown(View view) {

    }

    @Override
    public void onTouchMove(View view) {

    }

    @Override
    public void onTouchUp(View view) {

    }

    @Override
    public void onRotateDown(View view) {

    }

    @Override
    public void onRotateMove(View view) {

    }

    @Override
    public void onRotateUp(View view) {

    }

    @Override
    public void onScaleDown(View view) {

    }

    @Override
    public void onScaleMove(View view) {

    }

    @Override
    public void onScaleUp(View view) {

    }

    @Override
    public void onSelect(View view, Uri uri) {

    }

    @Override
    public void onDoubleTap() {

    }

    /**
     * Looks only at direct children of Rl_Layout and turns off the border of each AutoTextRel or
     * StickerView; other children are skipped.
     */
    public void hideAllBorders() {
        int cntChild = this.Rl_Layout.getChildCount();
        for (int i = 0; i < cntChild; i++) {
            View view2 = this.Rl_Layout.getChildAt(i);
            if (view2 instanceof AutoTextRel) {
                ((AutoTextRel) view2).setBorderVisibility(false);
            }
            if (view2 instanceof StickerView) {
                ((StickerView) view2).setBorderVisibility(false);
            }
        }
    }

    @Override
    public void onEdit(View view, Uri uri) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onDelete() {

    }


    /**
     * Lists the asset folder "love" by name only and stores each entry as its folder prefix plus
     * file name, in listed order, so list positions match adapter positions; an IOException leaves
     * the recycler without an adapter.
     */
    private void BindStickerLove() {
        try {
            String[] filePath = getApplicationContext().getResources().getAssets().list("love");
            if (filePath != null) {
                for (String strAsset : filePath) {
                    // The trailing slash matters: the click handlers join dir and file by plain
                    // concatenation.
                    String path = "love/";
                    this.array_StickerLove.add(new Color_Modules(path, strAsset));
                }
                this.stickerloverecycler.setAdapter(new AllStickersAdapters(getApplicationContext(), this.array_StickerLove) {
                });
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as BindStickerLove for the "wishes" asset folder.
     */
    private void BindStickerWishes() {
        try {
            String[] filePath = getApplicationContext().getResources().getAssets().list("wishes");
            if (filePath != null) {
                for (String strAsset : filePath) {
                    String path = "wishes/";
                    this.array_StickerWishes.add(new Color_Modules(path, strAsset));
                }
                this.stickerwishesrecycler.setAdapter(new AllStickersAdapters(getApplicationContext(), this.array_StickerWishes) {
                });
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as BindStickerLove for the "funny" asset folder.
     */
    private void BindStickerFunny() {
        try {
            String[] filePath = getApplicationContext().getResources().getAssets().list("funny");
            if (filePath != null) {
                for (String strAsset : filePath) {
                    String path = "funny/";
                    this.array_StickerFunny.add(new Color_Modules(path, strAsset));
                }
                this.stickerfunnyrecycler.setAdapter(new AllStickersAdapters(getApplicationContext(), this.array_StickerFunny) {
                });
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as BindStickerLove for the "holiday" asset folder.
     */
    private void BindStickerHoliday() {
        try {
            String[] filePath = getApplicationContext().getResources().getAssets().list("holiday");
            if (filePath != null) {
                for (String strAsset : filePath) {
                    String path = "holiday/";
                    this.array_StickerHoliday.add(new Color_Modules(path, strAsset));
                }
                this.stickerholidayrecycler.setAdapter(new AllStickersAdapters(getApplicationContext(), this.array_StickerHoliday) {
                });
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as BindStickerLove for the "mask" asset folder.
     */
    private void BindStickerMask() {
        try {
            String[] filePath = getApplicationContext().getResources().getAssets().list("mask");
            if (filePath != null) {
                for (String strAsset : filePath) {
                    String path = "mask/";
                    this.array_StickerMask.add(new Color_Modules(path, strAsset));
                }
                this.stickermaskrecycler.setAdapter(new AllStickersAdapters(getApplicationContext(), this.array_StickerMask) {
                });
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as BindStickerLove for the "popupart" asset folder.
     */
    private void BindStickerPopupArt() {
        try {
            String[] filePath = getApplicationContext().getResources().getAssets().list("popupart");
            if (filePath != null) {
                for (String strAsset : filePath) {
                    String path = "popupart/";
                    this.array_StickerPopupArt.add(new Color_Modules(path, strAsset));
                }
                this.stickerpopupartrecycler.setAdapter(new AllStickersAdapters(getApplicationContext(), this.array_StickerPopupArt) {
                });
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as BindStickerLove for the "travel" asset folder.
     */
    private void BindStickerTravel() {
        try {
            String[] filePath = getApplicationContext().getResources().getAssets().list("travel");
            if (filePath != null) {
                for (String strAsset : filePath) {
                    String path = "travel/";
                    this.array_StickerTravel.add(new Color_Modules(path, strAsset));
                }
                this.stickertravelrecycler.setAdapter(new AllStickersAdapters(getApplicationContext(), this.array_StickerTravel) {
                });
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Places a 140 dp square sticker centered on Rl_Layout. Example: with a width of 1080 px and
     * dpToPx(70) giving 210, x = 540 - 210 = 330 and the 420 px box spans 330 to 750, centered on
     * 540. If Rl_Layout has not been measured yet its width is 0 and x comes out at -210.
     */
    public void addSticker(int pos, Bitmap bmp) {
        StickerInfo stickerInfo = new StickerInfo();
        stickerInfo.setX(this.Rl_Layout.getWidth() / 2 - DisplayUtils.dpToPx(this, 70));
        stickerInfo.setY(this.Rl_Layout.getHeight() / 2 - DisplayUtils.dpToPx(this, 70));
        stickerInfo.setWidth(DisplayUtils.dpToPx(this, 140));
        stickerInfo.setHeight(DisplayUtils.dpToPx(this, 140));
        stickerInfo.setRotation(0.0f);
        stickerInfo.setBitmap(bmp);
        stickerInfo.setColor("white");
        stickerInfo.setText("STICKER");
        StickerView label = new StickerView(this);
        label.setComponentInfo(stickerInfo);
        // Added as the last child, so it is drawn above the photo and above every earlier sticker.
        this.Rl_Layout.addView(label);
        label.setTouchListener(this);
        // The new sticker starts selected; callers clear the other borders beforehand through
        // hideAllBorders.
        label.setBorderVisibility(true);
    }

    /**
     * Opens an asset by its path, decodes it and closes it, as FraEditorActivity.getBitmapFromAsset
     * does for both editors.
     */
    public static Bitmap getBitmapFromAsset(String strName, Context context) {
        return FraEditorActivity.getBitmapFromAsset(strName, context);
    }

    public void Nativebanner() {
        // The placement id comes from FirstScreenAct.Natives; the ad loads asynchronously and the
        // result arrives in the listener below.
        nativeAds = new NativeAd(this, FirstScreenAct.Natives);
        nativeAds.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignores callbacks for any ad object other than the current nativeAds.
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

            }

            private void inflateAd(NativeAd nativeAd) {
                // Detaches the ad from any view it was registered with before it is registered
                // again at the end of this method.
                nativeAd.unregisterView();

                // Add the Ad view into the ad container.

                nativeAdLayouts = findViewById(R.id.native_ad_containerbanner);
                LayoutInflater inflater = LayoutInflater.from(WhatsDpEditActivity.this);

                // Inflate the Ad view.

                adViewss = (LinearLayout) inflater.inflate(R.layout.lightnative_banner_ads, nativeAdLayouts, false);
                // The inflated banner is added to the container; nothing is removed from it first.
                nativeAdLayouts.addView(adViewss);

                // Add the AdOptionsView
                LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
                // The AdOptionsView is put first in the choices container after clearing it, so
                // only one such view is shown there.
                AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, nativeAdLayouts);
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adOptionsView, 0);

                // Create native UI using the ad metadata.
                AdIconView nativeAdIcon = adViewss.findViewById(R.id.native_icon_view);
                TextView nativeAdTitle = adViewss.findViewById(R.id.native_ad_title);
                TextView nativeAdBody = adViewss.findViewById(R.id.native_ad_social_context);
                TextView sponsoredLabel = adViewss.findViewById(R.id.native_ad_sponsored_label);
                Button nativeAdCallToAction = adViewss.findViewById(R.id.native_ad_call_to_action);

                // Set the Text.
                nativeAdTitle.setText(nativeAd.getAdvertiserName());
                nativeAdBody.setText(nativeAd.getAdSocialContext());
                nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                // The title and call-to-action button are the clickable areas.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                // Registers the whole banner for impressions, the icon as media view, and only the
                // title and button as click targets.
                nativeAd.registerViewForInteraction(
                        adViewss,
                        nativeAdIcon,
                        clickableViews);
            }

        });

        nativeAds.loadAd();
    }

    public void showfbads() {
        // Shows the ad only when it has finished loading; when called from onAdLoaded this check
        // passes.
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }

    }

    public void loadfbads() {
        // The dialog is cancelable, so the user can close it, but that does not stop the ad
        // request; the callbacks below still open the next screen when they fire.
        loading = new ProgressDialog(this);
        loading.setCancelable(true);
        loading.setMessage("Ads Load..");
        loading.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loading.show();

        // A new interstitial is created on every call, replacing the previous one in the field.
        interstitialAd = new InterstitialAd(this, FirstScreenAct.Interstitial11);
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            // On a load failure the save screen still opens, so an ad error never blocks the user.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                loading.dismiss();
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
                Intent intent = new Intent(WhatsDpEditActivity.this, AppsFraSaveDaataActivity.class);
                startActivity(intent);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                loading.dismiss();
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");

                // The save screen is started first and the interstitial shown right after, so both
                // paths reach AppsFraSaveDaataActivity.
                Intent intent = new Intent(WhatsDpEditActivity.this, AppsFraSaveDaataActivity.class);
                startActivity(intent);
                showfbads();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        };

        interstitialAd.setAdListener(interstitialAdListener);
        interstitialAd.loadAd();
    }
}
