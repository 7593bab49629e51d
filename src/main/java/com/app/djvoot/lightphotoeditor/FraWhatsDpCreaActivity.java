/*
 * Lists the files saved in the creation folder that matches the stored category as a one-column
 * image list, and opens CreationShareActivity for the tapped item. onCreate sets up the views and
 * starts the banner ad. onResume rescans the folder each time the screen comes back and rebuilds
 * the adapter over the public static imageFilePath array. A tapped row's index is sent as the
 * "ImagePOS" extra, so it lines up with that array. Tapping closes this screen, and pressing back
 * brings SecondSplashActivity forward.
 */
package com.app.djvoot.lightphotoeditor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.djvoot.lightphotoeditor.R;

import com.app.djvoot.lightphotoeditor.ourcommoncls.Const;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FraWhatsDpCreaActivity extends Activity
{
    ImageView back_home;
    File file;
    /**
     * Files found by the last scan, in the same order as the paths in imageFilePath.
     */
    public File[] imageListFile;
    RecyclerViewAdapter rcAdapter;
    RecyclerView imagesRecyclerView;
    private GridLayoutManager manager;
    TextView empty;
    /**
     * Static, so it outlives this activity instance; each scan replaces it with a new array rather
     * than changing the old one in place.
     */
    public static String[] imageFilePath;
    private LinearLayout adView;
    private LinearLayout adViewss;
    private NativeAdLayout nativeAdLayout,nativeAdLayouts;
    /**
     * nativeAds drives the banner that onCreate loads; nativeAd is filled only when Native runs.
     */
    private NativeAd  nativeAds;
    private Context context;
    private NativeAd nativeAd;

    /**
     * Only builds the views and starts the banner; the list itself is filled in onResume, which
     * Android always calls after onCreate.
     */
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_list);
        this.context=this;
        Nativebanner();
        this.back_home = ((ImageView)findViewById(R.id.back_home));
        this.back_home.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                FraWhatsDpCreaActivity.this.onBackPressed();
            }
        });
        this.empty = ((TextView)findViewById(R.id.empty));
        this.imagesRecyclerView = ((RecyclerView)findViewById(R.id.recyclerView));
        // A span count of 1 makes the grid a single column of images.
        this.manager = new GridLayoutManager(this, 1);
        // Tells RecyclerView that changes to the items never resize the list view itself, so some
        // layout passes can be skipped.
        this.imagesRecyclerView.setHasFixedSize(true);
        this.imagesRecyclerView.setLayoutManager(this.manager);
    }

    // Collects the absolute paths of all files in the given folder on external storage
    @SuppressLint({"WrongConstant"})
    private void getImagepath(String folderName)
    {
        // Emptied first, so a scan that finds no folder lists nothing rather than an older scan.
        imageFilePath = new String[0];
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
        {
            // mkdir's result is not checked; the isDirectory test below decides whether anything
            // is listed, whether the folder existed before or was just created.
            this.file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + folderName + "/");
            this.file.mkdir();
        }
        else
        {
            Toast.makeText(this, "Error! No SDCARD Found!", Toast.LENGTH_LONG).show();
        }
        // If storage was never mounted, file stays null and nothing is listed; on later resumes it
        // reuses the path found before.
        if (this.file != null && this.file.isDirectory())
        {
            // listFiles returns null when the folder cannot be read, which is listed as empty.
            this.imageListFile = this.file.listFiles();
            if (this.imageListFile == null) this.imageListFile = new File[0];
            // The array is sized to the file count, for example three files give three slots,
            // which the loop below fills with absolute paths in the order listFiles returned them.
            imageFilePath = new String[this.imageListFile.length];
            if (this.imageListFile.length == 0)
            {
                // A later scan that finds files hides the label again and shows the list.
                this.empty.setVisibility(View.VISIBLE);
                // INVISIBLE hides the list but keeps its place in the layout while the empty label
                // shows.
                this.imagesRecyclerView.setVisibility(View.INVISIBLE);
            }
            else
            {
                this.empty.setVisibility(View.GONE);
                this.imagesRecyclerView.setVisibility(View.VISIBLE);
            }
            // Index i of imageFilePath always matches index i of imageListFile.
            for (int i = 0; i < this.imageListFile.length; i++)
            {
                imageFilePath[i] = this.imageListFile[i].getAbsolutePath();
            }
        }
    }

    public void onResume()
    {
        super.onResume();
        // The folder is chosen again from the stored category on every resume, so a change of
        // category takes effect the next time this screen comes forward.
        getImagepath(getMyCreationFolderName(new Const().sharedPreferenceReturningString(this, "category_name")));
        // If getImagepath found no folder, imageFilePath is empty.
        this.rcAdapter = new RecyclerViewAdapter(this, imageFilePath);
        this.imagesRecyclerView.setAdapter(this.rcAdapter);
    }

    /**
     * "dpMaker", in any letter case, maps to the DP maker folder; every other name, such as
     * photoFrames or stickers, maps to the photo frame folder.
     */
    static String getMyCreationFolderName(String categoryName) {
        if (categoryName.equalsIgnoreCase("dpMaker")) { return Const.dpMaker_folder_name; }
        return Const.photoframe_folder_name;
    }

    @Override
    public void onDestroy() { super.onDestroy(); }
    @SuppressLint({"WrongConstant"})
    public void onBackPressed()
    {
        // super.onBackPressed finishes this activity first. The intent then brings
        // SecondSplashActivity forward: CLEAR_TOP removes activities stacked above an existing
        // instance, and SINGLE_TOP reuses that instance instead of creating a new one.
        super.onBackPressed();
        // Pressing back returns to the main menu.
        startActivity(new Intent(getApplicationContext(), SecondSplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
    /**
     * Loads the larger native ad into native_ad_container using the same placement id as the
     * banner; the views are built only after the ad arrives.
     */
    public void Native() {
        nativeAd = new NativeAd(this, FirstScreenAct.Natives);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Drops callbacks that belong to any ad object other than the current nativeAd.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                inflateAd(nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }
            private void inflateAd(NativeAd nativeAd) {

                nativeAd.unregisterView();
                nativeAdLayout = findViewById(R.id.native_ad_container);

                LayoutInflater inflater = LayoutInflater.from(FraWhatsDpCreaActivity.this);
                adView = (LinearLayout) inflater.inflate(R.layout.lightnativeads, nativeAdLayout, false);
                nativeAdLayout.addView(adView);

                LinearLayout adChoicesContainer = (LinearLayout) findViewById(R.id.ad_choices_container);
                AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, nativeAdLayout);
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adOptionsView, 0);


                AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);


                nativeAdTitle.setText(nativeAd.getAdvertiserName());
                nativeAdBody.setText(nativeAd.getAdBodyText());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);


                nativeAd.registerViewForInteraction(
                        adView,
                        nativeAdMedia,
                        nativeAdIcon,
                        clickableViews);

            }
        });


        nativeAd.loadAd();
    }
    /**
     * Loads the banner ad into native_ad_containerbanner using lightnative_banner_ads, a layout
     * with no media view and no body text.
     */
    public void Nativebanner() {
        nativeAds = new NativeAd(this, FirstScreenAct.Natives);
        nativeAds.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Drops callbacks that belong to any ad object other than the current nativeAds.
                if (nativeAds == null || nativeAds != ad) {
                    return;
                }
                inflateAd(nativeAds);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }
            private void inflateAd(NativeAd nativeAds) {

                nativeAds.unregisterView();
                nativeAdLayouts = findViewById(R.id.native_ad_containerbanner);

                LayoutInflater inflater = LayoutInflater.from(FraWhatsDpCreaActivity.this);
                adViewss = (LinearLayout) inflater.inflate(R.layout.lightnative_banner_ads, nativeAdLayouts, false);
                nativeAdLayouts.addView(adViewss);

                LinearLayout adChoicesContainer = (LinearLayout) findViewById(R.id.ad_choices_container);
                AdOptionsView adOptionsView = new AdOptionsView(context, nativeAds, nativeAdLayouts);
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adOptionsView, 0);


                AdIconView nativeAdIcon = adViewss.findViewById(R.id.native_icon_view);
                TextView nativeAdTitle = adViewss.findViewById(R.id.native_ad_title);
                TextView nativeAdSocialContext = adViewss.findViewById(R.id.native_ad_social_context);
                TextView sponsoredLabel = adViewss.findViewById(R.id.native_ad_sponsored_label);
                Button nativeAdCallToAction = adViewss.findViewById(R.id.native_ad_call_to_action);


                nativeAdTitle.setText(nativeAds.getAdvertiserName());
                nativeAdSocialContext.setText(nativeAds.getAdSocialContext());
                nativeAdCallToAction.setVisibility(nativeAds.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdCallToAction.setText(nativeAds.getAdCallToAction());
                sponsoredLabel.setText(nativeAds.getSponsoredTranslation());

                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);


                // Registered with the icon only, because the banner layout has no MediaView.
                nativeAds.registerViewForInteraction(
                        adViewss,
                        nativeAdIcon,
                        clickableViews);

            }
        });


        nativeAds.loadAd();
    }
    /**
     * Holds the array it is given rather than copying it; the array's length is the item count, so
     * an empty array shows no rows.
     */
    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewHolders>
    {
        private String[] imageFilepath;
        private Context context;

        public RecyclerViewAdapter(Context context, String[] imageFilepath)
        {
            this.context = context;
            this.imageFilepath = imageFilepath;
        }

        public int getItemCount()
        {
            return this.imageFilepath.length;
        }

        @SuppressLint({"WrongConstant"})
        public void onBindViewHolder(FraWhatsDpCreaActivity.RecyclerViewHolders holder, int position)
        {
            try {
                // BitmapFactory.decodeFile returns null for a file it cannot decode, which leaves
                // the row's image empty. A thrown exception shows a toast instead.
                holder.adapter_imageview.setImageBitmap(BitmapFactory.decodeFile(imageFilepath[position]));
            }catch (Exception e){
                Toast.makeText(context.getApplicationContext(), "Try Again", Toast.LENGTH_LONG).show();
            }
        }

        public RecyclerViewHolders onCreateViewHolder(ViewGroup parent, int viewType)
        {
            // Each row is the savdatalist_data layout; its image_view is looked up once in the
            // holder and reused on every bind.
            return new RecyclerViewHolders(LayoutInflater.from(parent.getContext()).inflate(R.layout.savdatalist_data, null));
        }
    }

    public class RecyclerViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener

    {
        public ImageView adapter_imageview;

        public RecyclerViewHolders(View itemView)
        {
            super(itemView);
            // The whole row is the click target, with this holder as its listener.
            itemView.setOnClickListener(this);
            this.adapter_imageview = ((ImageView)itemView.findViewById(R.id.image_view));
        }

        public void onClick(View view)
        {
            // The row index equals the file's index in the static imageFilePath, because the
            // adapter is built directly over that array. Finishing here means a fresh scan runs
            // when this screen is opened again.
            FraWhatsDpCreaActivity.this.startActivity(new Intent(view.getContext(), CreationShareActivity.class).putExtra("ImagePOS", getPosition()));
            FraWhatsDpCreaActivity.this.finish();
        }
    }
}
