/*
 * Shows a grid of sub-categories for the category name stored in shared preferences under
 * "category_name", and fills two native ad slots on the same screen. onCreate starts both ad loads
 * and sets the heading and the static SecondSplashActivity.isCheclAdLoad flag from the category.
 * Only when CheckAppStatus reports the device online does it fetch the sub-category list through
 * Retrofit and show it through SubCatRecyclerAdpter in a two-column grid. Each ad listener builds
 * its own view tree into its own container once its ad arrives, and onDestroy destroys both
 * NativeAd objects. A failed or unusable server response shows a toast and closes the screen.
 */
package com.app.djvoot.lightphotoeditor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.djvoot.lightphotoeditor.R;

import com.app.djvoot.lightphotoeditor.interfaces.ApiClient;
import com.app.djvoot.lightphotoeditor.interfaces.ApiInterface;
import com.app.djvoot.lightphotoeditor.modelClass.AllCategoriesPojo;
import com.app.djvoot.lightphotoeditor.modelClass.AllCategoryResponse;
import com.app.djvoot.lightphotoeditor.ourcommoncls.CheckAppStatus;
import com.app.djvoot.lightphotoeditor.ourcommoncls.Const;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FraWhatsDpActivity extends Activity {
    RecyclerView mRecyclerView;
    RecyclerView.Adapter mAdapter;
    RecyclerView.LayoutManager mLayoutManager;
    /**
     * Sub-categories from the last successful response; the adapter is built directly over this
     * list.
     */
    List<AllCategoriesPojo> listOfCategoriesPojos;
    /**
     * adView, nativeAdLayout and nativeAd belong to the larger slot (native_ad_container);
     * adViewss, nativeAdLayouts and nativeAds belong to the banner slot
     * (native_ad_containerbanner); each listener writes only its own set.
     */
    private LinearLayout adView;
    private LinearLayout adViewss;
    private NativeAdLayout nativeAdLayout,nativeAdLayouts;
    private NativeAd nativeAd;
    private NativeAd nativeAds;
    private Context context;
    CustTextView heading;
    ImageView back;
    private String categories_name;
    /**
     * Used here only to read the stored category name from shared preferences.
     */
    Const adClass = new Const();

    @SuppressLint({"NewApi", "WrongConstant"})
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frawhatsdp);
        // Kept for the AdOptionsView constructors inside the anonymous listeners, where this would
        // mean the listener rather than the activity.
        context = this;
        Native();
        Nativebanner();


        heading = findViewById(R.id.heading);
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // One stored string drives both the title and the query; for example "dpMaker" becomes the
        // heading "DP Maker" and is also the GetSubCategoriesList argument.
        categories_name = adClass.sharedPreferenceReturningString(this, "category_name");
        setHeadingName(categories_name);

        mRecyclerView =  findViewById(R.id.recyclerView);
        // When offline, no layout manager or adapter is set, so the grid stays empty and only the
        // toast explains why; unlike a server failure, the screen stays open.
        if (CheckAppStatus.getInstance(this).isOnline()) {
            mLayoutManager = new GridLayoutManager(this,2);
            mRecyclerView.setLayoutManager(mLayoutManager);
            ImageUI(categories_name);
        }
        else{
            Toast.makeText(this, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Requests the sub-categories asynchronously; on Android, Retrofit delivers the callbacks on
     * the main thread, so the adapter can be attached directly inside onResponse.
     */
    public void ImageUI(String categoryName) {
        ApiClient.createService(ApiInterface.class).GetSubCategoriesList(categoryName)
                .enqueue(new Callback<AllCategoryResponse>() {
                    public void onResponse(Call<AllCategoryResponse> call, Response<AllCategoryResponse> response) {
                        // A missing body (for example a non-2xx code) makes body() null; the catch
                        // then takes the failure path, with its message.
                        try {
                           listOfCategoriesPojos =  response.body().getSubCategories();
                            mAdapter = new SubCatRecyclerAdpter(FraWhatsDpActivity.this, listOfCategoriesPojos);
                            mRecyclerView.setAdapter(mAdapter);
                        } catch (Exception p) {
                            p.printStackTrace();
                            // Sends parsing errors down the same toast-and-finish path that a
                            // network failure takes.
                            onFailure(call, p);
                        }
                    }

                    @SuppressLint("WrongConstant")
                    public void onFailure(Call<AllCategoryResponse> call, Throwable throwable) {
                        Toast.makeText(FraWhatsDpActivity.this, "Server Busy ! Please Wait", Toast.LENGTH_SHORT).show();
                        // Closes the screen, since without the list there is nothing to show.
                        finish();
                    }
                });
    }

    /**
     * Compares the stored key ignoring case, so "DPMAKER" also matches. Only wishesCards sets
     * isCheclAdLoad to true, and the other three known keys set it to false. An unknown key
     * changes neither the heading text nor the flag.
     */
    private void setHeadingName(String categoryName) {
        if(categoryName.equalsIgnoreCase("photoFrames")){
            SecondSplashActivity.isCheclAdLoad = false;
            heading.setText("Photo Frame");
        }
        else  if(categoryName.equalsIgnoreCase("dpMaker")){
            SecondSplashActivity.isCheclAdLoad = false;
            heading.setText("DP Maker");
        }
        else  if(categoryName.equalsIgnoreCase("wishesCards")){
            SecondSplashActivity.isCheclAdLoad = true;
            heading.setText("Wishes Card");
        }
        else  if(categoryName.equalsIgnoreCase("stickers")){
            SecondSplashActivity.isCheclAdLoad = false;
            heading.setText("Stickers");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both NativeAd objects are created in onCreate before any view lookup, so each field
        // holds an object by the time the activity is destroyed.
        nativeAd.destroy();
        nativeAds.destroy();
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    @Override
    public void onRestart()
    {
        super.onRestart();
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    /**
     * Requests the larger native ad with the placement id in FirstScreenAct.Natives; the views are
     * built only inside onAdLoaded.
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
                // Ignores a callback for any ad object other than the one this field currently
                // holds.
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

                // Detaches the ad from any view registered before, ahead of the new registration
                // at the end of this method.
                nativeAd.unregisterView();
                nativeAdLayout = findViewById(R.id.native_ad_container);

                LayoutInflater inflater = LayoutInflater.from(FraWhatsDpActivity.this);
                // Inflated with attachToRoot false so that layout params come from the container,
                // then added explicitly on the next line.
                adView = (LinearLayout) inflater.inflate(R.layout.lightnativeads, nativeAdLayout, false);
                nativeAdLayout.addView(adView);

                LinearLayout adChoicesContainer = (LinearLayout) adView.findViewById(R.id.ad_choices_container);
                // The options view is looked up inside adView and inserted at index 0 after the
                // container is cleared, so a repeat load leaves a single options view in that
                // container.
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
                // INVISIBLE rather than GONE keeps the button's space, so the layout does not
                // shift between ads with and without a call to action.
                nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                // Only the title and the call-to-action button are registered as click targets.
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
     * Follows the same steps as Native for the banner slot, but uses lightnative_banner_ads, sets
     * no body text and registers no media view, only the icon and the clickable views.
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
                // As in Native, callbacks for any other ad object are dropped.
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

                // Clears any earlier registration of this ad before the banner view is registered
                // below.
                nativeAds.unregisterView();
                nativeAdLayouts = findViewById(R.id.native_ad_containerbanner);

                LayoutInflater inflater = LayoutInflater.from(FraWhatsDpActivity.this);
                adViewss = (LinearLayout) inflater.inflate(R.layout.lightnative_banner_ads, nativeAdLayouts, false);
                nativeAdLayouts.addView(adViewss);

                // Each ad has its own ad_choices_container, so the two options views do not
                // replace each other.
                LinearLayout adChoicesContainer = (LinearLayout) adViewss.findViewById(R.id.ad_choices_container);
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


                // This overload takes the icon view only, because the banner layout has no
                // MediaView.
                nativeAds.registerViewForInteraction(
                        adViewss,
                        nativeAdIcon,
                        clickableViews);

            }
        });


        nativeAds.loadAd();
    }
}
