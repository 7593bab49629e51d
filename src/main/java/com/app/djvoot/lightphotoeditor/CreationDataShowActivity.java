/*
 * Shows one saved image, taken from the static File field captureImagefornextactivity on
 * DashHomeActivity, and lets the user share it through a content URI. Glide loads the file into
 * the image view, with the banner mipmap shown until it is ready. The share button builds a
 * FileProvider URI and opens the system chooser with a send intent. Back restarts the app flow at
 * SecondSplashActivity, and a native banner ad is requested on create and inflated into its
 * container when it loads.
 */
package com.app.djvoot.lightphotoeditor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import app.djvoot.lightphotoeditor.R;

import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;

public class CreationDataShowActivity extends AppCompatActivity {
    private NativeAd nativeAd;
    private NativeAdLayout nativeAdLayout;
    private NativeAdLayout nativeAdLayouts;
    private NativeAd nativeAds;
    private LinearLayout adView;
    private LinearLayout adViewss;
    private Context context;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creation_data_show);
        // Kept for the AdOptionsView made inside the ad listener, where this would be the
        // listener.
        context = CreationDataShowActivity.this;
        Nativebanner();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("My Creation");
        setSupportActionBar(toolbar);
        ImageView image = (ImageView) findViewById(R.id.iv_image);
        ImageView share = (ImageView) findViewById(R.id.shareimg);
        // Reads the shared static file each time the screen is created, so it shows whatever
        // DashHomeActivity holds at that moment.
        Glide.with(this).load(DashHomeActivity.captureImagefornextactivity).placeholder(R.mipmap.banner).into(image);
        share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                CreationDataShowActivity.this.share();
            }
        });
    }

    public void share() {
        // The authority must match a provider declared for the app, or getUriForFile throws
        // IllegalArgumentException; the file must also sit in a path that provider exposes.
        Uri shareUri = FileProvider.getUriForFile(this, "com.app.djvoot.lightphotoeditor.provider",
                DashHomeActivity.captureImagefornextactivity);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // The wildcard image type lets any app that accepts images appear in the chooser.
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
        // createChooser shows the picker each time rather than a remembered default app.
        startActivity(Intent.createChooser(shareIntent, "Share image using"));
    }

    public void onBackPressed() {
        // The task is cleared and restarted at SecondSplashActivity instead of returning to the
        // previous screen.
        startActivity(new Intent(this, SecondSplashActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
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
                // Ignores callbacks for any ad other than the one requested last.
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

                // Clears any earlier registration before binding views again.
                nativeAd.unregisterView();

                // Add the Ad view into the ad container.
                nativeAdLayouts = findViewById(R.id.native_ad_containerbanner);
                LayoutInflater inflater = LayoutInflater.from(CreationDataShowActivity.this);
                // Inflate the Ad view.
                adViewss = (LinearLayout) inflater.inflate(R.layout.lightnative_banner_ads, nativeAdLayouts, false);
                // Inflated without attaching so the returned view is the LinearLayout root, then
                // added to the container by hand.
                nativeAdLayouts.addView(adViewss);

                // Add the AdOptionsView
                LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
                AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, nativeAdLayouts);
                // Cleared first so a repeated load leaves one options view at index 0.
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
                // INVISIBLE, not GONE, keeps the button's space when the ad has no call to action.
                nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                sponsoredLabel.setText(nativeAd.getSponsoredTranslation());


                // Register the Title and CTA button to listen for clicks.
                ArrayList<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                // Only the title and button take clicks; the icon view is handed to the SDK with
                // the ad view.
                nativeAd.registerViewForInteraction(adViewss, nativeAdIcon, clickableViews);
            }

        });

        // Request an ad
        nativeAds.loadAd();

    }
}
