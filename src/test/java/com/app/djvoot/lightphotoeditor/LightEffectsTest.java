/*
 * Exercises the light-effects screens: the DashHomeActivity editor fed through the static
 * SecondSplashActivity.pickedPhoto, the CreationDataShowActivity saved-image screen, the
 * CreationActivity list of saved images and the MyCreationSingleItem pager. Saved images live in
 * the Light Effects Effects folder under external storage, which savedImages fills with blank 40
 * by 40 PNGs. Sharing is checked by draining started activities to the first chooser and reading
 * the content URI in its EXTRA_STREAM. Two tests make writing fail by placing a plain file where
 * that folder should be.
 */
package com.app.djvoot.lightphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.djvoot.lightphotoeditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class LightEffectsTest {
    private static File folder() {
        // The path is rebuilt on each call because each test gets its own external storage
        // directory.
        return new File(Environment.getExternalStorageDirectory(), "Light Effects Effects");
    }

    @Before
    public void forgetFileProviderRoots() {
        // FileProvider keeps each authority's roots in a static cache, but every test has its own
        // external storage folder.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    }

    /**
     * Coordinates come as x,y pairs, one pointer each with ids from 0 upward, so four floats give
     * two pointers and an odd trailing value is dropped; for pointer-down events the caller puts
     * the pointer index into action.
     */
    private static MotionEvent ev(int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] pp = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] pc = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            pp[i] = new MotionEvent.PointerProperties();
            pp[i].id = i;
            pc[i] = new MotionEvent.PointerCoords();
            pc[i].x = xy[2 * i];
            pc[i].y = xy[2 * i + 1];
        }
        long t = SystemClock.uptimeMillis();
        return MotionEvent.obtain(t, t, action, n, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    private static void click(Activity a, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Matches any view whose text contains the words, ignoring case, and clicks the first one
        // found; with no match get(0) throws.
        a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent sharedIntent(Activity a) {
        // Drains started activities until a chooser appears and returns the intent it wraps;
        // starts before the chooser are consumed, and null comes back when there is none.
        for (Intent i = shadowOf(a).getNextStartedActivity(); i != null; i = shadowOf(a).getNextStartedActivity()) {
            if (Intent.ACTION_CHOOSER.equals(i.getAction())) {
                return i.getParcelableExtra(Intent.EXTRA_INTENT);
            }
        }
        return null;
    }

    private static void assertShares(Activity a, String authority, File file) {
        // Only scheme, authority and file name are checked, since the FileProvider path segments
        // before the name depend on its configured roots.
        Uri uri = sharedIntent(a).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals(authority, uri.getAuthority());
        assertEquals(file.getName(), uri.getLastPathSegment());
    }

    private static File[] savedImages(int n) throws Exception {
        // Writes n blank PNGs named image0.png upward, creating the folder first.
        folder().mkdirs();
        File[] files = new File[n];
        for (int i = 0; i < n; i++) {
            files[i] = new File(folder(), "image" + i + ".png");
            Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
            try (FileOutputStream out = new FileOutputStream(files[i])) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        return files;
    }

    @Test
    public void editorShowsPhotoEffectAndTextThenSavesAndShares() throws Exception {
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        // The editor is expected to take its starting photo from this static field.
        SecondSplashActivity.pickedPhoto = photo;
        DashHomeActivity a = Robolectric.buildActivity(DashHomeActivity.class).setup().get();
        ImageView bg = a.findViewById(R.id.imagefrme);
        ImageView pic = a.findViewById(R.id.imagepic);
        assertSame(photo, ((BitmapDrawable) bg.getDrawable()).getBitmap());

        // The strip shows on Effects; a tap on its third item puts that overlay over the photo.
        a.findViewById(R.id.frmeselect).performClick();
        RecyclerView strip = a.findViewById(R.id.recycler_view);
        assertEquals(View.VISIBLE, strip.getVisibility());
        // The third laid-out child equals adapter position 2 only while the strip is unscrolled.
        View item = strip.getChildAt(2);
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        strip.dispatchTouchEvent(ev(MotionEvent.ACTION_DOWN, x, y));
        strip.dispatchTouchEvent(ev(MotionEvent.ACTION_UP, x, y));
        assertEquals(View.INVISIBLE, strip.getVisibility());
        // Picking an overlay must hide the strip and show a drawable sharing its constant state
        // with imgs[2].
        assertSame(a.getDrawable(a.imgs[2]).getConstantState(), pic.getDrawable().getConstantState());

        ((SeekBar) a.findViewById(R.id.opacity)).setProgress(150);
        // Progress 150 must give the photo the same filter the static
        // DashHomeActivity.setBrightness builds; the second bar's 90 becomes the overlay's image
        // alpha unchanged.
        assertEquals(DashHomeActivity.setBrightness(150), bg.getColorFilter());
        ((SeekBar) a.findViewById(R.id.opacity1)).setProgress(90);
        assertEquals(90, pic.getImageAlpha());

        // Text with the fourth font and a colour from the picker.
        click(a, "Text");
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_view)).setText("Hello");
        ((Spinner) d.findViewById(R.id.spinner_text_style)).setSelection(3);
        d.findViewById(R.id.ibtn_color_text).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Swatches are found by position: the first child of the picker's content, then the fourth
        // child of its first group, expected to be green.
        ViewGroup swatches = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) swatches.getChildAt(0)).getChildAt(3).performClick();
        // Choosing a swatch must close the picker at once.
        assertFalse(picker.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        d.findViewById(R.id.btn_ok).performClick();
        TextView text = a.mTv_text;
        assertEquals("Hello", text.getText().toString());
        assertEquals(Color.GREEN, text.getCurrentTextColor());
        assertEquals("4.ttf", ((ShadowLegacyTypeface) Shadow.extract(text.getTypeface())).getFontDescription().getFamilyName());

        // On the picture, a drag away from the words moves the overlay; a drag on them moves the text.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup picture = a.findViewById(R.id.tosaveme);
        // The drag from (250,200) to (280,240) must translate the overlay's matrix by 30 and 40
        // and leave the text where it is; the drag starting at (2,5) must hit the words and move
        // them 40 and 30.
        picture.dispatchTouchEvent(ev(MotionEvent.ACTION_DOWN, 250, 200));
        picture.dispatchTouchEvent(ev(MotionEvent.ACTION_MOVE, 280, 240));
        picture.dispatchTouchEvent(ev(MotionEvent.ACTION_UP, 280, 240));
        float[] m = new float[9];
        pic.getImageMatrix().getValues(m);
        assertEquals(30f, m[Matrix.MTRANS_X], 0.01f);
        assertEquals(40f, m[Matrix.MTRANS_Y], 0.01f);
        assertEquals(0f, text.getTranslationX(), 0.01f);
        picture.dispatchTouchEvent(ev(MotionEvent.ACTION_DOWN, 2, 5));
        picture.dispatchTouchEvent(ev(MotionEvent.ACTION_MOVE, 42, 35));
        assertEquals(40f, text.getTranslationX(), 0.01f);
        assertEquals(30f, text.getTranslationY(), 0.01f);

        // The text pinches and twists.
        text.dispatchTouchEvent(ev(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 0, 100, 0));
        text.dispatchTouchEvent(ev(MotionEvent.ACTION_MOVE, 0, 0, 0, 200));
        assertEquals(2f, text.getScaleX(), 0.01f);
        assertEquals(90f, text.getRotation(), 0.01f);

        // Save writes the picture as a PNG and opens the saved-image screen.
        click(a, "Save");
        // Save must record the written file in the static captureImagefornextactivity.
        File saved = DashHomeActivity.captureImagefornextactivity;
        assertEquals(folder(), saved.getParentFile());
        byte[] head = new byte[4];
        try (FileInputStream in = new FileInputStream(saved)) {
            assertEquals(4, in.read(head));
        }
        // ISO-8859-1 maps each byte to one char, so byte 0x89 and the letters P, N, G form the
        // start of the PNG signature.
        assertEquals("\u0089PNG", new String(head, StandardCharsets.ISO_8859_1));
        // The saved bitmap must be as wide as the tosaveme view, so the whole picture is captured.
        assertEquals(a.findViewById(R.id.tosaveme).getWidth(), BitmapFactory.decodeFile(saved.getPath()).getWidth());
        assertEquals(CreationDataShowActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // Share saves again, hands that file to the chooser and to the saved-image screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(a, "Share");
        File shared = DashHomeActivity.captureImagefornextactivity;
        assertNotEquals(saved, shared);
        assertTrue(shared.exists());
        assertShares(a, "com.example.fallinglights_effect.shinning_lighteffects_imagemaker.provider", shared);
    }

    @Test
    public void saveOrShareThatCannotBeWrittenSaysSoAndOpensNothing() throws Exception {
        folder().getParentFile().mkdirs();
        assertTrue(folder().createNewFile()); // no folder can go there
        SecondSplashActivity.pickedPhoto = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        DashHomeActivity a = Robolectric.buildActivity(DashHomeActivity.class).setup().get();
        for (String button : new String[] {"Save", "Share"}) {
            click(a, button);
            assertEquals("Image not saved, Please try again", ShadowToast.getTextOfLatestToast());
            // Neither button may record a file or start a screen.
            assertNull(DashHomeActivity.captureImagefornextactivity);
            assertNull(shadowOf(a).getNextStartedActivity());
        }
    }

    @Test
    public void savedImageScreenShowsSharesAndGoesBackToMenu() throws Exception {
        File file = savedImages(1)[0];
        // The saved-image screen reads the file to show from this static field.
        DashHomeActivity.captureImagefornextactivity = file;
        CreationDataShowActivity a = Robolectric.buildActivity(CreationDataShowActivity.class).setup().get();
        ImageView image = a.findViewById(R.id.iv_image);
        Bitmap shown = null;
        // Polls up to 100 rounds, advancing the looper 50 ms and sleeping 20 ms each, until a
        // square bitmap shows, which rules out the placeholder.
        for (int i = 0; i < 100 && shown == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
            // The placeholder banner is twice as wide as high; the saved image is square.
            Bitmap b = image.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) image.getDrawable()).getBitmap() : null;
            shown = b != null && b.getWidth() == b.getHeight() ? b : null;
        }
        assertNotNull(shown);
        a.findViewById(R.id.shareimg).performClick();
        assertShares(a, "com.app.djvoot.lightphotoeditor.provider", file);
        a.onBackPressed();
        Intent menu = shadowOf(a).getNextStartedActivity();
        assertEquals(SecondSplashActivity.class.getName(), menu.getComponent().getClassName());
        // Back must restart the menu as a fresh task, with exactly NEW_TASK and CLEAR_TASK as
        // flags.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, menu.getFlags());
    }

    @Test
    public void myCreationListsSavedImagesAndTapOpensPager() throws Exception {
        savedImages(2);
        CreationActivity a = Robolectric.buildActivity(CreationActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.listDownload);
        assertEquals(2, list.getAdapter().getItemCount());
        // Tapping the second card must open the pager at pos 1, passing the activity's own path
        // list in the list extra.
        list.getChildAt(1).performClick();
        Intent pager = shadowOf(a).getNextStartedActivity();
        assertEquals(MyCreationSingleItem.class.getName(), pager.getComponent().getClassName());
        assertEquals(1, pager.getIntExtra("pos", -1));
        assertEquals(a.filePath, pager.getStringArrayListExtra("list"));
    }

    @Test
    public void longPressAndYesDeletesAnImageScrolledTo() throws Exception {
        savedImages(12);
        CreationActivity a = Robolectric.buildActivity(CreationActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.listDownload);
        list.scrollToPosition(11);
        shadowOf(Looper.getMainLooper()).idle();
        View card = list.findViewHolderForAdapterPosition(11).itemView;
        // With twelve images, position 11 is off screen until scrolled to, and its child index
        // then differs from 11, so a delete keyed on child index would pick another file.
        assertNotEquals(11, list.indexOfChild(card));
        File last = new File(a.filePath.get(11));
        // Only a DOWN is sent; two seconds on the looper pass the long-press timeout and bring up
        // the confirm dialog.
        list.dispatchTouchEvent(ev(MotionEvent.ACTION_DOWN, card.getLeft() + 10, card.getTop() + 10));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Delete Successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(last.exists());
        // Deletion must shrink both the adapter and the folder from 12 to 11.
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals(11, folder().list().length);
    }

    @Test
    public void emptyFolderSaysSoAndCloses() {
        // No saved-images folder exists here, so building the list must toast and finish.
        CreationActivity a = Robolectric.buildActivity(CreationActivity.class).setup().get();
        assertEquals("You do not have images.", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void pagerOpensOnTheTappedImageAndSharesIt() throws Exception {
        File[] files = savedImages(2);
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(files[0].getPath(), files[1].getPath()));
        Intent intent = new Intent().putExtra("pos", 1).putExtra("list", paths);
        MyCreationSingleItem a = Robolectric.buildActivity(MyCreationSingleItem.class, intent).setup().get();
        // The pager must open on the pos extra, 1, and its share must hand over that page's file.
        assertEquals(1, ((ViewPager) a.findViewById(R.id.downloadPager)).getCurrentItem());
        a.findViewById(R.id.shareImage).performClick();
        assertShares(a, "com.app.djvoot.lightphotoeditor.provider", files[1]);
    }
}
