/*
 * Shows a swipeable pager of saved images whose file paths arrive in the launching intent, opens
 * it at a chosen index, and lets the user share the image on screen. The intent extras "list" and
 * "pos" feed CreationPagerAdapter and the pager's starting page. The share button reads the
 * pager's current index back through the adapter to find the file. Separately, a native banner ad
 * is requested at startup and, once loaded, inflated into a container in this activity's layout.
 */
package com.app.djvoot.lightphotoeditor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.djvoot.lightphotoeditor.R;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class MyCreationSingleItem extends AppCompatActivity implements View.OnClickListener {
    public ViewPager viewPager;
    public CreationPagerAdapter pagerAdapter;
    private NativeAdLayout nativeAdLayout;
    private NativeAd nativeAd;
    private LinearLayout adView;
    private NativeAd nativeAds;
    private LinearLayout adViewss;
    private NativeAdLayout nativeAdLayouts;
    /**
     * Holds this activity, set in onCreate and used by inflateAd when it builds the ad options
     * view.
     */
    private Context context;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_creation_item);
        // Set before the ad request so it is already available when the loaded ad is inflated
        // later.
        context=this;
        Nativebanner();

        this.viewPager = (ViewPager) findViewById(R.id.downloadPager);
        // Defaults to the first page when the intent carries no "pos".
        final int position = getIntent().getIntExtra("pos", 0);

        // The adapter keeps this list reference, so page indices in the pager match indices in the
        // list.
        final ArrayList<String> arrayList = getIntent().getStringArrayListExtra("list");
        this.pagerAdapter = new CreationPagerAdapter(MyCreationSingleItem.this, arrayList);
        this.viewPager.setAdapter(this.pagerAdapter);
        // Must follow setAdapter so the index refers to the adapter's pages; ViewPager clamps it
        // to the page range, so pos 7 with 5 paths opens page 4.
        this.viewPager.setCurrentItem(position);
        findViewById(R.id.shareImage).setOnClickListener(this);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int i, float f, int i2) {
            }

            public void onPageScrollStateChanged(int i) {
            }

            public void onPageSelected(int i) {
            }
        });

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Your Work");
        setSupportActionBar(toolbar);

    }

    public void onClick(View view) {
        if (view.getId() == R.id.shareImage) {
            // Shares the page shown through the FileProvider, as CreationDataShowActivity.share does.
            Uri shareUri = FileProvider.getUriForFile(this, "com.app.djvoot.lightphotoeditor.provider",
                    new File(this.pagerAdapter.getImagePath(this.viewPager.getCurrentItem())));
            // ACTION_SEND with EXTRA_STREAM hands the content URI to the receiving app, and the
            // chooser asks the user to pick that app each time.
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
            startActivity(Intent.createChooser(shareIntent, "Share image using"));
        }
    }

    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    // banner native ads
    public void Nativebanner() {
        // The ad loads asynchronously, so nothing is shown until onAdLoaded runs, and onError
        // leaves the banner container as it is in the layout.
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
                // Ignores callbacks for any ad object other than the one this activity currently
                // holds.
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
        });

        // Returns at once; the outcome arrives only through the listener above.
        nativeAds.loadAd();
    }


    // Banner Native Ads
    private void inflateAd(NativeAd nativeAds) {
        // Clears any views this ad was registered with earlier, before the new banner view is
        // registered at the end of this method.
        nativeAds.unregisterView();

        nativeAdLayouts = (NativeAdLayout) findViewById(R.id.native_ad_containerbanner);
        LayoutInflater inflater = LayoutInflater.from(MyCreationSingleItem.this);
        // Inflated with attachToRoot false so the layout params come from the container, then
        // added to it explicitly on the next line.
        adViewss = (LinearLayout) inflater.inflate(R.layout.lightnative_banner_ads, nativeAdLayouts, false);
        nativeAdLayouts.addView(adViewss);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAds, nativeAdLayouts);
        // Emptied first so the choices container holds only this ad's options view.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Set the Text.
        AdIconView nativeAdIcon = adViewss.findViewById(R.id.native_icon_view);
        TextView nativeAdTitle = adViewss.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext =adViewss.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adViewss.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adViewss.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAds.getAdvertiserName());
        nativeAdSocialContext.setText(nativeAds.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space, so the banner does not shift when
        // the ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAds.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAds.getAdCallToAction());
        sponsoredLabel.setText(nativeAds.getSponsoredTranslation());

        // Create a list of clickable views
        ArrayList<View> clickableViews = new ArrayList<>();
        // Only the title and call-to-action button take clicks; the icon is passed separately as
        // the ad's icon view.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAds.registerViewForInteraction(
                adViewss, nativeAdIcon, clickableViews);
    }

    /**
     * Builds one page per path in imagePaths. Each page is inflated on demand and removed again in
     * destroyItem.
     */
    public class CreationPagerAdapter extends PagerAdapter {
        private LayoutInflater layoutInflater;
        /**
         * Each index is a page position, and getImagePath uses the same index to find a page's
         * file.
         */
        private ArrayList<String> imagePaths;

        CreationPagerAdapter(Context context, ArrayList<String> imageArray) {
            this.imagePaths = imageArray;
            this.layoutInflater = LayoutInflater.from(context);
        }

        /**
         * obj is the page view returned by instantiateItem, so it can be removed from the pager
         * directly.
         */
        public void destroyItem(@NonNull ViewGroup viewGroup, int i, @NonNull Object obj) {
            viewGroup.removeView((View) obj);
        }


        @NonNull
        public Object instantiateItem(@NonNull ViewGroup viewGroup, int i) {
            // Not attached here because the pager receives the page through the addView call
            // below.
            View page = this.layoutInflater.inflate(R.layout.single_row_items, viewGroup, false);
            ImageView imageView = (ImageView) page.findViewById(R.id.imgPager);
            String imagePath = this.imagePaths.get(i);
            // Picasso loads the file asynchronously, showing the loading drawable meanwhile and
            // the album drawable if the file cannot be found or decoded.
            Picasso.with(MyCreationSingleItem.this.getApplicationContext()).load("file://" + imagePath).placeholder(R.drawable.loading).error(R.drawable.album).into(imageView);
            viewGroup.addView(page, 0);
            return page;
        }

        public boolean isViewFromObject(@NonNull View view, @NonNull Object obj) {
            // The page view itself is the key object, so a view matches only the object
            // instantiateItem returned for it.
            return view.equals(obj);
        }

        @Override
        public int getCount() {
            return this.imagePaths.size();
        }

        /**
         * Lets onClick map the pager's current index to the file to share.
         */
        public String getImagePath(int i) {
            return this.imagePaths.get(i);
        }

        @Override
        public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
        }

        @Override
        public Parcelable saveState() {
            // Returning null saves no adapter state, and restoreState above ignores what it gets,
            // so after recreation the pages come again from the intent extras read in onCreate.
            return null;
        }
    }
}
