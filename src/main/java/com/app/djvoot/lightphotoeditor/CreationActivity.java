/*
 * Shows the images saved in one folder on external storage as a two-column grid, and a long press
 * deletes a file after a Yes/No dialog. onResume rescans the folder each time the screen returns,
 * builds filePath from the file paths and hands that same list to a new CreationAdapter. When the
 * folder holds no files, the screen shows a toast and closes. A delete removes the file and then
 * the list entry, tells the adapter, and calls onResume to rescan. A native ad is requested in
 * onCreate, inflated into the banner container once it loads, and destroyed in onDestroy.
 */
package com.app.djvoot.lightphotoeditor;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.djvoot.lightphotoeditor.R;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.io.File;
import java.util.ArrayList;

public class CreationActivity extends AppCompatActivity {
    ProgressDialog loading = null;
    public CreationAdapter mAdapter;
    public RecyclerView listDownload;
    /**
     * The same list object is given to mAdapter, so removals here change what the adapter shows;
     * it is replaced on every onResume.
     */
    public ArrayList<String> filePath;
    private NativeAd nativeAd;
    private NativeAdLayout nativeAdLayout;
    private NativeAdLayout nativeAdLayouts;
    private NativeAd nativeAds;
    private LinearLayout adView;
    private LinearLayout adViewss;
    private Context context;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creation);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("My Creation");
        setSupportActionBar(toolbar);
        // Kept for the AdOptionsView built later inside the ad listener, where this would refer to
        // the listener.
        context = CreationActivity.this;
        // The ad is requested before the grid is set up; its container views are looked up only
        // when the load callback runs.
        Nativebanner();
        this.listDownload = (RecyclerView) findViewById(R.id.listDownload);
        this.listDownload.setLayoutManager(new GridLayoutManager(this, 2));
        this.listDownload.setItemAnimator(new DefaultItemAnimator());
        // Plain taps do nothing here; opening an image is handled by the card click listener set
        // in CreationAdapter.
        listDownload.addOnItemTouchListener(new RecyclerViewItemClickListener(this, listDownload, new RecyclerViewItemClickListener.ClickListener() {
            public void onClick(View view, int position) {
            }

            public void onLongClick(View view, int position) {
                new AlertDialog.Builder(CreationActivity.this).setMessage("Delete Item ?").setCancelable(true).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        @SuppressLint({"WrongConstant"}) File file;
                        dialog.dismiss();

                        // position is the grid index the long press reported, which matches the
                        // index in filePath because the adapter reads that list directly.
                        file = new File(CreationActivity.this.filePath.get(position));
                        if (file.exists()) {
                            // The success toast shows only once the file is gone from disk.
                            if (!file.delete()) {
                                Toast.makeText(CreationActivity.this, "Delete Failed", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            Toast.makeText(CreationActivity.this, "Delete Successfully", Toast.LENGTH_SHORT).show();
                            // The item leaves the adapter's list before the grid is told so.
                            CreationActivity.this.filePath.remove(position);
                            CreationActivity.this.mAdapter.notifyItemRemoved(position);
                            // Rebinds the rows after the removed one so their stored positions
                            // shift down; for example, with five items, deleting index 2 leaves
                            // four, and the range 2 to 3 is rebound.
                            CreationActivity.this.mAdapter.notifyItemRangeChanged(position, CreationActivity.this.mAdapter.getItemCount() - position);
                            // Rescans the folder and sets a fresh adapter, so the grid matches the
                            // disk and the screen closes if the last image was deleted.
                            CreationActivity.this.onResume();


                            return;
                        }
                        // Reached when the path was listed earlier but the file has since gone;
                        // the list is left unchanged.
                        Toast.makeText(CreationActivity.this, "File not Exits", Toast.LENGTH_SHORT).show();
                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                }).create().show();
            }
        }));
    }

    @SuppressLint({"WrongConstant"})
    public void onResume() {
        super.onResume();

        File folder = new File(Environment.getExternalStorageDirectory() + File.separator + "/Light Effects Effects/");
        // Creates the folder when missing; if that fails, isDirectory below is false and no
        // adapter is set.
        if (!folder.exists()) {
            folder.mkdirs();
        }
        if (folder.isDirectory()) {
            // listFiles returns null when the folder cannot be read; that is shown as no images.
            File[] listOfFiles = folder.listFiles();
            if (listOfFiles == null || listOfFiles.length == 0) {
                Toast.makeText(this, "You do not have images.", Toast.LENGTH_SHORT).show();
                // Closing here means a delete that empties the folder also ends this screen
                // through the rescan in the long-press handler.
                finish();



                return;
            }
            // Built fresh on each resume, in the order listFiles returns, which is not guaranteed
            // to be sorted.
            this.filePath = new ArrayList();
            for (File file : listOfFiles) {
                this.filePath.add(file.getAbsolutePath());
            }
            this.mAdapter = new CreationAdapter(this, this.filePath);
            this.listDownload.setAdapter(this.mAdapter);
        }
    }

    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // nativeAds is set by Nativebanner during onCreate, so it is non-null by the time the
        // screen is destroyed.
        nativeAds.destroy();
    }

    /**
     * Up navigation reuses the back behaviour, which closes this screen.
     */
    public boolean onNavigateUp() {
        onBackPressed();
        return super.onNavigateUp();
    }

    public void Nativebanner() {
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
                // Ignores callbacks for any ad other than the one this screen requested last.
                if (nativeAds == null || nativeAds != ad) {
                    return;
                }
                inflateAd(nativeAds);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            private void inflateAd(NativeAd nativeAd) {

                // Clears any earlier registration before the views are bound again below.
                nativeAd.unregisterView();

                // Add the Ad view into the ad container.
                nativeAdLayouts = findViewById(R.id.native_ad_containerbanner);
                LayoutInflater inflater = LayoutInflater.from(CreationActivity.this);
                // Inflate the Ad view.
                adViewss = (LinearLayout) inflater.inflate(R.layout.lightnative_banner_ads, nativeAdLayouts, false);
                // Inflated without attaching so the returned view is the LinearLayout root that
                // the cast expects, then added to the container by hand.
                nativeAdLayouts.addView(adViewss);

                // Add the AdOptionsView
                LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
                AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, nativeAdLayouts);
                // Emptied first so a repeated load leaves a single options view at index 0.
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adOptionsView, 0);

                // Create native UI using the ad metadata.
                AdIconView nativeAdIcon = adViewss.findViewById(R.id.native_icon_view);
                TextView nativeAdTitle = adViewss.findViewById(R.id.native_ad_title);
                TextView nativeAdSocialContext = adViewss.findViewById(R.id.native_ad_social_context);
                TextView sponsoredLabel = adViewss.findViewById(R.id.native_ad_sponsored_label);
                Button nativeAdCallToAction = adViewss.findViewById(R.id.native_ad_call_to_action);






                // Set the Text.
                nativeAdTitle.setText(nativeAd.getAdvertiserName());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                // INVISIBLE keeps the button's space in the layout when the ad has no call to
                // action.
                nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                sponsoredLabel.setText(nativeAd.getSponsoredTranslation());


                // Register the Title and CTA button to listen for clicks.
                ArrayList<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                // Only the title and call-to-action button are made clickable; the icon view is
                // handed to the SDK separately.
                nativeAd.registerViewForInteraction(adViewss, nativeAdIcon, clickableViews);
            }

        });

        // Request an ad
        nativeAds.loadAd();

    }
}
