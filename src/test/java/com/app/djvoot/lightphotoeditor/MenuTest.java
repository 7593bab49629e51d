/*
 * Robolectric tests that drive the menu screen, SecondSplashActivity, by clicking its buttons and
 * reading which activity it asked to start from its shadow's queue of started intents. One test
 * checks where each button leads and, for the four category buttons, the name stored under
 * "category_name" in the default shared preferences. Another follows the light-effects button
 * through a photo-pick result, first cancelled and then accepted. The last checks the page that
 * PolicyActivity's web view loads.
 */
package com.app.djvoot.lightphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.webkit.WebView;

import app.djvoot.lightphotoeditor.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * JUnit builds a new MenuTest for each test method, so each test gets its own menu, already
     * created, started and resumed by setup().
     */
    private final SecondSplashActivity menu = Robolectric.buildActivity(SecondSplashActivity.class).setup().get();
    private final ShadowActivity shadow = shadowOf(menu);

    /**
     * getNextStartedActivity removes the intent it returns, so calling this repeatedly reads each
     * new start in order; if a click starts nothing it returns null and the test fails with a
     * NullPointerException.
     */
    private String open(int button) {
        menu.findViewById(button).performClick();
        return shadow.getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void buttonsOpenTheirScreens() {
        assertEquals(CreationActivity.class.getName(), open(R.id.btnMyCreation));
        assertEquals(PolicyActivity.class.getName(), open(R.id.btnPrivacyPolicy));
        // buttons and names are parallel arrays: index i pairs a button with the category it must
        // store, e.g. i = 1 pairs btnDpMaker with "dpMaker".
        int[] buttons = {R.id.btnPhotoFrame, R.id.btnDpMaker, R.id.btnWishesCard, R.id.btnStickers};
        String[] names = {"photoFrames", "dpMaker", "wishesCards", "stickers"};
        for (int i = 0; i < buttons.length; i++) {
            assertEquals(FraWhatsDpActivity.class.getName(), open(buttons[i]));
            // Each click overwrites the same key, so this read checks the value written by the
            // click just made.
            assertEquals(names[i], PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                    .getString("category_name", null));
        }
    }

    @Test
    public void lightEffectsPicksPhoto() throws Exception {
        menu.findViewById(R.id.btnLightEffects).performClick();
        Intent pick = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // pickedPhoto is static and outlives a test, so it is cleared here and the width checked
        // below can only come from this test's result.
        SecondSplashActivity.pickedPhoto = null;
        // A cancelled pick must start nothing and must leave the menu open.
        shadow.receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivity());
        assertFalse(menu.isFinishing());

        // A real 8 x 6 PNG in the cache dir gives the result Uri a file to decode, and its width
        // of 8 is what the last assertion expects.
        File photo = new File(menu.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(DashHomeActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertEquals(8, SecondSplashActivity.pickedPhoto.getWidth());
    }

    @Test
    public void policyLoadsPage() {
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        WebView web = policy.findViewById(R.id.wvPrivacyPolicy);
        // Only the last URL the shadow recorded is compared, so the page must be loaded exactly at
        // this address.
        assertEquals("https://policy-host.example/2019/11/privacy-policy-body-font-family.html",
                shadowOf(web).getLastLoadedUrl());
    }
}
