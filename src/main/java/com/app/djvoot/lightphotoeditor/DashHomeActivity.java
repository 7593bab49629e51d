/*
 * Lets the user place an overlay image over a picked background, adjust both, add styled text and
 * export the result. The background bitmap comes from SecondSplashActivity.pickedPhoto. The
 * overlay picimge is chosen from the imgs strip and moved with touch gestures through a shared
 * Matrix. One seek bar fades the overlay and the other tints the background. The text view is
 * created in code, added to frame_txt and restyled through the addtxt dialog. Saving or sharing
 * draws the tosaveme layout to a PNG; loadfbads then loads an interstitial ad and opens
 * CreationDataShowActivity whether the ad loads or fails.
 */
package com.app.djvoot.lightphotoeditor;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.djvoot.lightphotoeditor.R;

import com.app.djvoot.lightphotoeditor.my.colorpickerround.ColorPickerDialog;
import com.data.extradatas.MultiTouchListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

public class DashHomeActivity extends AppCompatActivity {
    /**
     * Gesture modes kept in mode: NONE between gestures, DRAG after the first finger lands, and
     * ZOOM once a second finger lands more than 10 px from the first.
     */
    static final int DRAG = 1;
    static final int NONE = 0;
    static final int ZOOM = 2;
    /**
     * Static so it can be read without an instance; it holds the file written by the last save or
     * share, or null when that write failed.
     */
    public static File captureImagefornextactivity;
    private ProgressDialog loading;
    EditText et_view;
    FrameLayout frotext;
    private InterstitialAd interstitialAd;
    ImageButton mIbtn_color_text;
    Spinner mSpinner_text_style;
    Autotxtview mTv_text;
    SeekBar opacityBar;
    ImageView picimge;
    /**
     * Index into style chosen in the font spinner; it persists between dialogs, so OK applies the
     * last selection made.
     */
    int position = 0;
    public RecyclerView recyclerView;
    ImageView Frmeselect;
    ImageView bgimage;
    /**
     * Current text colour; the colour picker updates it at once, but the text view only takes it
     * when OK is pressed in the text dialog.
     */
    int color1 = Color.RED;
    float startRotation = 0.0f;
    /**
     * Drawables for the effect strip; the adapter and the strip's click handler both index this
     * array by position, so its order decides what each thumbnail applies.
     */
    public int[] imgs = {R.drawable.imgback6, R.drawable.imgback7, R.drawable.imgback8, R.drawable.imgback9, R.drawable.imgback10, R.drawable.imgback11, R.drawable.imgback12, R.drawable.imgback13, R.drawable.imgback14, R.drawable.imgback15};
    /**
     * Filled with the two pointers' coordinates when a second finger lands and cleared on every
     * lift; the move handler only checks it for null to decide whether to rotate.
     */
    float[] lastEvent = null;
    /**
     * matrix is the overlay's live transform; savedMatrix is its snapshot at the start of the
     * current gesture, and every move rebuilds matrix from that snapshot so changes do not
     * compound from event to event.
     */
    Matrix matrix = new Matrix();
    PointF midPoint = new PointF();
    int mode = NONE;
    float newRot = 0.0f;
    /**
     * Finger spacing measured when the second pointer landed, used as the base of the zoom ratio.
     */
    float oldDist = 1.0f;
    Matrix savedMatrix = new Matrix();
    PointF startPoint = new PointF();
    SeekBar seekbr;
    /**
     * Font file names loaded from assets with createFromAsset, both for the spinner rows and for
     * the text itself.
     */
    String[] style = {"1.ttf", "2.ttf", "3.ttf", "4.ttf", "5.ttf", "6.ttf", "7.ttf", "8.ttf", "font1.ttf", "font2.ttf", "font3.ttf", "font4.ttf", "font5.ttf", "font6.ttf", "font7.ttf", "font8.ttf", "font9.ttf"};
    private final String TAG = "adslog";

    @Override
    @SuppressLint({"MissingPermission"})
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_editor_panel);
        this.picimge = findViewById(R.id.imagepic);
        this.bgimage = findViewById(R.id.imagefrme);
        this.Frmeselect = findViewById(R.id.frmeselect);
        this.mTv_text = new Autotxtview(getApplicationContext());
        this.frotext = findViewById(R.id.frame_txt);
        this.frotext.addView(this.mTv_text);
        this.bgimage.setImageBitmap(SecondSplashActivity.pickedPhoto);
        this.recyclerView = findViewById(R.id.recycler_view);
        // The strip starts hidden; tapping frmeselect shows it and choosing an item hides it
        // again.
        this.recyclerView.setVisibility(View.INVISIBLE);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.recyclerView.setAdapter(new ImageadapRecycler());
        this.Frmeselect.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                DashHomeActivity.this.recyclerView.setVisibility(View.VISIBLE);
            }
        });
        this.recyclerView.addOnItemTouchListener(new RecyclerViewItemClickListener(this, this.recyclerView, new RecyclerViewItemClickListener.ClickListener() {
            public void onClick(View view, int i) {
                // Position i maps straight to imgs, matching what the adapter drew at that
                // position.
                DashHomeActivity.this.picimge.setImageResource(DashHomeActivity.this.imgs[i]);
                DashHomeActivity.this.recyclerView.setVisibility(View.INVISIBLE);
            }

            public void onLongClick(View view, int i) {
            }
        }));
        this.opacityBar = findViewById(R.id.opacity);
        this.seekbr = findViewById(R.id.opacity1);
        this.opacityBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // See setBrightness for how progress maps to a white or black tint.
                DashHomeActivity.this.bgimage.setColorFilter(DashHomeActivity.setBrightness(progress));
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        this.seekbr.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                DashHomeActivity.this.picimge.setAlpha((progress * 16777216) + 16711680);
                // ImageView.setAlpha(int) reads the value as alpha from 0, transparent, to 255,
                // opaque.
                DashHomeActivity.this.picimge.setAlpha(seekBar.getProgress());
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Drag with one finger, pinch to zoom and twist to rotate with two.
        this.picimge.setOnTouchListener(new View.OnTouchListener() {
            // Midpoint of the first two pointers; it is the fixed pivot for scaling during a
            // pinch.
            private void midPoint(PointF pointF, MotionEvent motionEvent) {
                pointF.set((motionEvent.getX(0) + motionEvent.getX(1)) / 2.0f, (motionEvent.getY(0) + motionEvent.getY(1)) / 2.0f);
            }

            // Angle in degrees of the line from pointer 1 to pointer 0, taken from atan2, so it
            // lies between -180 and 180.
            private float rotation(MotionEvent motionEvent) {
                return (float) Math.toDegrees(Math.atan2(motionEvent.getY(0) - motionEvent.getY(1), motionEvent.getX(0) - motionEvent.getX(1)));
            }

            // Euclidean distance between the first two pointers; for pointers at (0,0) and (30,40)
            // it returns 50.
            @SuppressLint({"FloatMath"})
            private float spacing(MotionEvent motionEvent) {
                float x = motionEvent.getX(0) - motionEvent.getX(1);
                float y = motionEvent.getY(0) - motionEvent.getY(1);
                return (float) Math.sqrt((x * x) + (y * y));
            }

            public boolean onTouch(View view, MotionEvent motionEvent) {
                ImageView imageView = (ImageView) view;
                // The mask drops the pointer index held in the upper bits of getAction().
                switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        // Snapshot the transform and the touch point so that moves translate
                        // relative to where this finger went down.
                        DashHomeActivity.this.savedMatrix.set(DashHomeActivity.this.matrix);
                        DashHomeActivity.this.startPoint.set(motionEvent.getX(), motionEvent.getY());
                        DashHomeActivity.this.mode = DRAG;
                        DashHomeActivity.this.lastEvent = null;
                        break;
                    case MotionEvent.ACTION_UP:
                        DashHomeActivity.this.mode = NONE;
                        DashHomeActivity.this.lastEvent = null;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (DashHomeActivity.this.mode != DRAG) {
                            // Scaling and rotation need exactly two pointers; with a third finger
                            // down, moves leave the matrix as it was.
                            if (DashHomeActivity.this.mode == ZOOM && motionEvent.getPointerCount() == 2) {
                                float spacing = spacing(motionEvent);
                                // Start from the snapshot taken when the second finger landed,
                                // then apply the scale and rotation for the whole gesture so far.
                                DashHomeActivity.this.matrix.set(DashHomeActivity.this.savedMatrix);
                                // Spacings of 10 px or less are skipped, keeping the ratio away
                                // from tiny values; with oldDist 100 and spacing 150 the overlay
                                // scales 1.5x about midPoint.
                                if (spacing > 10.0f) {
                                    float f = spacing / DashHomeActivity.this.oldDist;
                                    DashHomeActivity.this.matrix.postScale(f, f, DashHomeActivity.this.midPoint.x, DashHomeActivity.this.midPoint.y);
                                }
                                if (DashHomeActivity.this.lastEvent != null) {
                                    DashHomeActivity.this.newRot = rotation(motionEvent);
                                    // Rotation is the change in finger angle since the second
                                    // finger landed, so going from 30 to 75 degrees turns the
                                    // overlay 45 degrees, pivoted on the view's centre rather than
                                    // on midPoint.
                                    DashHomeActivity.this.matrix.postRotate(DashHomeActivity.this.newRot - DashHomeActivity.this.startRotation, imageView.getMeasuredWidth() / 2, imageView.getMeasuredHeight() / 2);
                                }
                            }
                        } else {
                            // Drag translates the snapshot by the finger's offset from startPoint;
                            // moving from (100,100) to (130,90) shifts it by (30,-10).
                            DashHomeActivity.this.matrix.set(DashHomeActivity.this.savedMatrix);
                            DashHomeActivity.this.matrix.postTranslate(motionEvent.getX() - DashHomeActivity.this.startPoint.x, motionEvent.getY() - DashHomeActivity.this.startPoint.y);
                            break;
                        }
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        // Record the base spacing; if the fingers start 10 px apart or closer,
                        // mode stays DRAG and savedMatrix is not replaced.
                        DashHomeActivity.this.oldDist = spacing(motionEvent);
                        if (DashHomeActivity.this.oldDist > 10.0f) {
                            DashHomeActivity.this.savedMatrix.set(DashHomeActivity.this.matrix);
                            midPoint(DashHomeActivity.this.midPoint, motionEvent);
                            DashHomeActivity.this.mode = ZOOM;
                        }
                        DashHomeActivity.this.lastEvent = new float[4];
                        DashHomeActivity.this.lastEvent[0] = motionEvent.getX(0);
                        DashHomeActivity.this.lastEvent[1] = motionEvent.getX(1);
                        DashHomeActivity.this.lastEvent[2] = motionEvent.getY(0);
                        DashHomeActivity.this.lastEvent[3] = motionEvent.getY(1);
                        // Base angle for rotation, taken even when zoom mode was not entered.
                        DashHomeActivity.this.startRotation = rotation(motionEvent);
                        break;
                    case MotionEvent.ACTION_POINTER_UP:
                        // Lifting either finger of a pair ends the gesture, so the remaining
                        // finger does nothing until a fresh ACTION_DOWN.
                        DashHomeActivity.this.mode = NONE;
                        DashHomeActivity.this.lastEvent = null;
                        break;
                }
                // The matrix is pushed after every event, and true is returned so the view keeps
                // receiving the rest of the gesture.
                imageView.setImageMatrix(DashHomeActivity.this.matrix);
                return true;
            }
        });
    }

    /**
     * Opens the text dialog prefilled with the current text. The text view only changes when OK is
     * pressed; Cancel discards the edits, but a colour already picked stays in color1.
     */
    public void addtxt(View view) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.add_text_custom_dialog);
        dialog.setCancelable(false);
        this.et_view = dialog.findViewById(R.id.et_view);
        this.et_view.setText("" + this.mTv_text.getText().toString().trim());
        dialog.setTitle("Text Appearance");
        dialog.show();
        this.mSpinner_text_style = dialog.findViewById(R.id.spinner_text_style);
        this.mIbtn_color_text = dialog.findViewById(R.id.ibtn_color_text);
        // Each spinner row previews its own font; see MyAdapter.
        this.mSpinner_text_style.setAdapter(new MyAdapter(this, R.layout.row_data_dta, this.style));
        this.mSpinner_text_style.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                DashHomeActivity.this.position = i;
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        this.mIbtn_color_text.setBackgroundColor(this.color1);
        this.mIbtn_color_text.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                DashHomeActivity.this.showColorPickerDialog();
            }
        });
        ((Button) dialog.findViewById(R.id.btn_cancel)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        ((Button) dialog.findViewById(R.id.btn_ok)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                DashHomeActivity.this.mTv_text.setTextColor(DashHomeActivity.this.color1);
                // A new Typeface is built from the asset file on each OK.
                DashHomeActivity.this.mTv_text.setTypeface(Typeface.createFromAsset(DashHomeActivity.this.getAssets(), DashHomeActivity.this.style[DashHomeActivity.this.position]));
                DashHomeActivity.this.mTv_text.setText(DashHomeActivity.this.et_view.getText().toString().trim());
                dialog.dismiss();
            }
        });
        // The size and the drag listener are applied every time the dialog opens, not only on OK.
        this.mTv_text.setTextSize(58.0f);
        this.mTv_text.setOnTouchListener(new MultiTouchListener());
    }

    /**
     * Opens the picker at the current colour; a pick recolours the dialog's button and updates
     * color1 right away.
     */
    public void showColorPickerDialog() {
        new ColorPickerDialog(this, this.color1, new ColorPickerDialog.OnColorSelectedListener() {
            public void onColorSelected(int i) {
                DashHomeActivity.this.mIbtn_color_text.setBackgroundColor(i);
                DashHomeActivity.this.color1 = i;
            }
        }).show();
    }

    public void back(View view) {
        onBackPressed();
    }

    public void save(View view) {
        // Saving also triggers the ad step inside captureImage, which leads on to
        // CreationDataShowActivity.
        captureImagefornextactivity = captureImage();
    }

    public void share(View view) {
        File captureImage = captureImagefornextactivity = captureImage();
        // Stops here when writing failed; captureImage has already shown a toast.
        if (captureImage == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        // FileProvider turns the file into a content URI under the given authority, and the
        // chooser lets the user pick the receiving app.
        Uri uriForFile = FileProvider.getUriForFile(this, "com.example.fallinglights_effect.shinning_lighteffects_imagemaker.provider", captureImage);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uriForFile);
        startActivity(Intent.createChooser(intent, "Share image using"));
    }

    /**
     * Renders the tosaveme layout as it is drawn on screen into a PNG named from the current time
     * in milliseconds, so saves made in separate milliseconds do not overwrite each other. Returns
     * null, after a toast, when the file could not be written.
     */
    private File captureImage() {
        Calendar calendar = Calendar.getInstance();
        RelativeLayout relativeLayout = findViewById(R.id.tosaveme);
        // The bitmap takes the layout's current on-screen size, so the layout must already have
        // been laid out.
        Bitmap bitmap = Bitmap.createBitmap(relativeLayout.getWidth(), relativeLayout.getHeight(), Bitmap.Config.ARGB_8888);
        // draw paints the layout and its children onto the bitmap, including the overlay, the text
        // and the colour filters.
        relativeLayout.draw(new Canvas(bitmap));
        // Files go to a folder under the external storage root; mkdirs simply returns false when
        // the folder already exists.
        File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "Light Effects Effects" + "/");
        folder.mkdirs();
        File imageFile = new File(folder, "image" + calendar.getTimeInMillis() + ".png");

        try {
            FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Image not saved, Please try again", Toast.LENGTH_SHORT).show();
            return null;
        }
        // The media scan and the success toast run once the file is written.
        MediaScannerConnection.scanFile(this, new String[]{imageFile.getPath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
            public void onScanCompleted(String path, Uri uri) {
            }
        });
        Toast.makeText(this, "Image Saved Succesfuly", Toast.LENGTH_SHORT).show();
        // Starts the ad step, which ends by opening CreationDataShowActivity.
        loadfbads();
        return imageFile;
    }

    /**
     * Maps progress to a tint: 100 leaves the image unchanged, higher values lay white over it and
     * lower values darken it with black. At 150 the alpha is (50*255)/100 = 127 white in SRC_OVER.
     * At 40 it is (60*255)/100 = 153 black in SRC_ATOP, which only covers the image's opaque
     * pixels.
     */
    public static PorterDuffColorFilter setBrightness(int progress) {
        return progress >= 100 ? new PorterDuffColorFilter(Color.argb(((progress - 100) * 255) / 100, 255, 255, 255), PorterDuff.Mode.SRC_OVER) : new PorterDuffColorFilter(Color.argb(((100 - progress) * 255) / 100, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
    }

    public void showfbads() {
        // Shows the ad only once it has loaded; otherwise it does nothing.
        if (this.interstitialAd.isAdLoaded()) {
            this.interstitialAd.show();
        }
    }


    public void loadfbads() {
        // A new progress dialog and a new ad object are built on each call; the user can cancel
        // the dialog.
        this.loading = new ProgressDialog(this);
        this.loading.setCancelable(true);
        this.loading.setMessage("Ads Load..");
        this.loading.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.loading.show();
        // The placement id is Interstitial11, which FirstScreenAct fills from its config response.
        this.interstitialAd = new InterstitialAd(this, FirstScreenAct.Interstitial11);
        this.interstitialAd.setAdListener(new InterstitialAdListener() {
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(DashHomeActivity.this.TAG, "Interstitial ad displayed.");
            }

            public void onInterstitialDismissed(Ad ad) {
                Log.e(DashHomeActivity.this.TAG, "Interstitial ad dismissed.");
            }

            public void onError(Ad ad, AdError adError) {
                // A failed load still dismisses the dialog and moves on to
                // CreationDataShowActivity.
                DashHomeActivity.this.loading.dismiss();
                Log.e(DashHomeActivity.this.TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
                DashHomeActivity.this.startActivity(new Intent(DashHomeActivity.this, CreationDataShowActivity.class));
            }

            public void onAdLoaded(Ad ad) {
                DashHomeActivity.this.loading.dismiss();
                Log.d(DashHomeActivity.this.TAG, "Interstitial ad is loaded and ready to be displayed!");
                // The next screen is started first, and then the loaded ad is shown.
                DashHomeActivity.this.startActivity(new Intent(DashHomeActivity.this, CreationDataShowActivity.class));
                DashHomeActivity.this.showfbads();
            }

            public void onAdClicked(Ad ad) {
                Log.d(DashHomeActivity.this.TAG, "Interstitial ad clicked!");
            }

            public void onLoggingImpression(Ad ad) {
                Log.d(DashHomeActivity.this.TAG, "Interstitial ad impression logged!");
            }
        });
        this.interstitialAd.loadAd();
    }

    /**
     * The effect strip: one thumbnail per drawable in imgs.
     */
    public class ImageadapRecycler extends RecyclerView.Adapter<ImageadapRecycler.ViewHolder> {
        /**
         * Holder that caches the thumbnail view of a row_effect_strip row.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView thumb;

            ViewHolder(View view) {
                super(view);
                this.thumb = view.findViewById(R.id.strip_thumb);
            }
        }

        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new ViewHolder(DashHomeActivity.this.getLayoutInflater().inflate(R.layout.row_effect_strip, viewGroup, false));
        }

        public void onBindViewHolder(ViewHolder viewHolder, int i) {
            viewHolder.thumb.setImageResource(DashHomeActivity.this.imgs[i]);
        }

        /**
         * One item per drawable in imgs.
         */
        public int getItemCount() {
            return DashHomeActivity.this.imgs.length;
        }
    }

    /**
     * Spinner adapter whose rows preview each font listed in style.
     */
    public class MyAdapter extends ArrayAdapter<String> {
        public MyAdapter(Context context, int resource, String[] fonts) {
            super(context, resource, fonts);
        }

        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        /**
         * Inflates a new row on every call, without using convertView, and shows a fixed sample
         * text in the font at that position, so the dropdown and the closed spinner look alike.
         */
        public View getCustomView(int position, View convertView, ViewGroup parent) {
            View row = DashHomeActivity.this.getLayoutInflater().inflate(R.layout.row_data_dta, parent, false);
            TextView textView = (TextView) row.findViewById(R.id.textView1);
            textView.setText("Stars ");
            textView.setTypeface(Typeface.createFromAsset(DashHomeActivity.this.getAssets(), DashHomeActivity.this.style[position]));
            return row;
        }
    }
}
