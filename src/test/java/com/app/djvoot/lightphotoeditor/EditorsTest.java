/*
 * Drives both image editors, FraEditorActivity and WhatsDpEditActivity, through one shared
 * scenario in edit(): the frame from an in-process server, a camera photo replacing the start
 * photo, every filter, brightness, both sticker strips, a sticker drag and a save by tapping the
 * Done text. setUp stores the frame URL in the sub_categories_frame_image_path preference and
 * writes a 40 by 30 PNG whose path reaches each editor in the image_path extra. Other tests cover
 * a frame that arrives late, a blocked save folder and Done without permissions.
 */
package com.app.djvoot.lightphotoeditor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import app.djvoot.lightphotoeditor.R;

import com.data.extradatas.myCustomView;
import com.sun.net.httpserver.HttpServer;

import contentserver.ContentServer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 9 and 10: the photo-frame and DP-maker editors, used as a user would. */
@RunWith(RobolectricTestRunner.class)
public class EditorsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private File photo;

    @Before
    public void setUp() throws Exception {
        server = ContentServer.start(0, new File("stubs/contentserver/data"));
        // editorsOpenBeforeASlowFrameArrives overwrites this key with the URL of its own slower
        // server.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("sub_categories_frame_image_path",
                "http://localhost:" + server.getAddress().getPort() + "/frames/photoFrames/frame1.png").commit();
        // The 40 by 30 size gives the photo view a known width, distinct from the 96-pixel frame
        // and the 30 by 20 camera picture.
        photo = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            pattern(40, 30).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static Bitmap pattern(int w, int h) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Each pixel is opaque with channels taken from its position, e.g. x=2, y=3 gives
                // red 12, green 24, blue 6, so a filter leaves a visible trace; red stays under
                // 256 only for x up to 42 and green for y up to 31, limits that both sizes used
                // here respect.
                b.setPixel(x, y, 0xff000000 | (x * 6 << 16) | (y * 8 << 8) | ((x * y) % 256));
            }
        }
        return b;
    }

    private static int[] pixels(Bitmap b) {
        // Pixels come back row by row with stride equal to the width, so index i is y times width
        // plus x.
        int[] p = new int[b.getWidth() * b.getHeight()];
        b.getPixels(p, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return p;
    }

    private static Bitmap shown(View imageView) {
        return ((BitmapDrawable) ((ImageView) imageView).getDrawable()).getBitmap();
    }

    private static int width(View imageView) {
        // Returns -1 while the view has no bitmap drawable yet, which lets callers poll for a
        // download without a cast failing.
        return ((ImageView) imageView).getDrawable() instanceof BitmapDrawable ? shown(imageView).getWidth() : -1;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 200 times at 20 ms, about four seconds, and unlike a silent wait fails the
        // test if the condition still does not hold.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Builds a single-pointer event whose down time and event time are both now.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    private Activity open(Class<? extends Activity> editor) {
        Intent intent = new Intent(app, editor).putExtra("image_path", photo.getPath());
        Activity activity = Robolectric.buildActivity(editor, intent).setup().get();
        // The extra idle runs anything posted during setup before the caller inspects views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void edit(Class<? extends Activity> editor, int photoId, int frameId, String folder) throws Exception {
        // Both permissions are granted up front so the camera button and the save can proceed;
        // doneWithoutPermissionsWritesNothingAndAsks covers the opposite.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity a = open(editor);
        View photoView = a.findViewById(photoId);
        assertTrue(a.findViewById(frameId) instanceof myCustomView);
        waitFor(() -> width(a.findViewById(frameId)) == 96); // the frame from the server
        // 40 is the width of the pattern PNG passed in image_path.
        assertEquals(40, shown(photoView).getWidth());

        // A camera photo replaces it; the filters then work on that photo.
        a.findViewById(R.id.imagecamera).performClick();
        // The camera button must launch ACTION_IMAGE_CAPTURE for a result, which the test answers
        // itself with a 30 by 20 bitmap in the data extra.
        ShadowActivity.IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Bitmap taken = pattern(30, 20);
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", taken));

        a.findViewById(R.id.imagefilter).performClick();
        RecyclerView filters = a.findViewById(R.id.filtersrecycler);
        assertEquals(View.VISIBLE, filters.getVisibility());
        // Positions 1 to 9 run first and 0 last, and every result is compared with taken, so each
        // filter must work from the camera photo rather than stack on the previous filter.
        for (int pos : new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 0}) {
            // Scrolling first gets a holder bound for pos, since findViewHolderForAdapterPosition
            // returns null for positions not laid out.
            filters.scrollToPosition(pos);
            shadowOf(Looper.getMainLooper()).idle();
            filters.findViewHolderForAdapterPosition(pos).itemView.performClick();
            // The latest dialog is taken as the filter's progress dialog, and its hiding marks the
            // result as ready.
            Dialog wait = ShadowDialog.getLatestDialog();
            waitFor(() -> !wait.isShowing());
            Bitmap result = shown(photoView);
            int[] p = pixels(result), in = pixels(taken);
            // Only position 0 may leave the pixels equal to the camera photo, and it must hand
            // back that very Bitmap object.
            assertEquals("filter " + pos, pos == 0, Arrays.equals(in, p));
            if (pos == 0) {
                assertSame(taken, result);
            } else {
                assertNotSame(taken, result);
            }
            for (int i = 0; i < p.length; i++) {
                if (pos == 1) { // GRAY
                    // Gray means the red, green and blue bytes are equal in every pixel.
                    assertTrue((p[i] >> 16 & 255) == (p[i] & 255) && (p[i] >> 8 & 255) == (p[i] & 255));
                } else if (pos == 4) { // INVERT
                    // Invert keeps alpha and flips the three colour bytes, e.g. 0xff0c1806 becomes
                    // 0xfff3e7f9.
                    assertEquals(in[i] ^ 0x00ffffff, p[i]);
                }
            }
        }

        a.findViewById(R.id.brightness).performClick();
        SeekBar bar = a.findViewById(R.id.brightnessbar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(200, bar.getMax());
        bar.setProgress(40);
        // Both editors are checked against the static FraEditorActivity.setBrightness, so the DP
        // maker must build the same filter for progress 40 on the 0 to 200 bar.
        assertEquals(FraEditorActivity.setBrightness(40), ((ImageView) photoView).getColorFilter());

        // Stickers: love opens its strip; funny then replaces it, love's close bar included.
        a.findViewById(R.id.imagesticker).performClick();
        a.findViewById(R.id.stickerlove).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.stickerloverecycler).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.stickerloveclose).getVisibility());
        a.findViewById(R.id.stickerfunny).performClick();
        // Opening the funny strip must also hide the close bar the love strip showed.
        assertEquals(View.GONE, a.findViewById(R.id.stickerloveclose).getVisibility());
        RecyclerView strip = a.findViewById(R.id.stickerfunnyrecycler);
        assertEquals(View.VISIBLE, strip.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        View row = strip.getChildAt(1);
        // A real down and up pair lands 5 pixels inside the second row instead of performClick, so
        // the strip's own touch handling picks the sticker.
        touch(strip, MotionEvent.ACTION_DOWN, row.getX() + 5, row.getY() + 5);
        touch(strip, MotionEvent.ACTION_UP, row.getX() + 5, row.getY() + 5);
        shadowOf(Looper.getMainLooper()).idle();
        RelativeLayout area = a.findViewById(R.id.Rl_Layout);
        // The added sticker is expected as the last child of Rl_Layout.
        StickerView sticker = (StickerView) area.getChildAt(area.getChildCount() - 1);
        // The sticker carries a foreground while editing; after Done it must be null.
        assertNotNull(sticker.getForeground());
        float x = sticker.getX(), y = sticker.getY();
        touch(sticker, MotionEvent.ACTION_DOWN, 100, 100);
        touch(sticker, MotionEvent.ACTION_MOVE, 130, 120);
        touch(sticker, MotionEvent.ACTION_UP, 130, 120);
        // Moving the finger from (100,100) to (130,120) must shift the sticker by exactly 30 and
        // 20 pixels.
        assertEquals(x + 30, sticker.getX(), 0.01);
        assertEquals(y + 20, sticker.getY(), 0.01);

        // A tap on the word Done saves.
        shadowOf(app).clearNextStartedActivities();
        ArrayList<View> words = new ArrayList<>();
        // Done is found by its text and tapped with raw touches 10 pixels in from its right and
        // top edges, rather than through an id.
        a.getWindow().getDecorView().findViewsWithText(words, "Done", View.FIND_VIEWS_WITH_TEXT);
        int[] at = new int[2];
        words.get(0).getLocationInWindow(at);
        touch(a.getWindow().getDecorView(), MotionEvent.ACTION_DOWN, at[0] + words.get(0).getWidth() - 10, at[1] + 10);
        touch(a.getWindow().getDecorView(), MotionEvent.ACTION_UP, at[0] + words.get(0).getWidth() - 10, at[1] + 10);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(sticker.getForeground());
        // Exactly one file must appear in the folder named for the editor under external storage.
        assertEquals(1, new File(Environment.getExternalStorageDirectory(), folder).list().length);
        assertEquals(AppsFraSaveDaataActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void photoFrameEditor() throws Exception {
        edit(FraEditorActivity.class, R.id.photoframe_selected_image, R.id.photoframeSelection, "Photo Frame");
    }

    @Test
    public void dpMakerEditorSavesThroughTheInterstitial() throws Exception {
        edit(WhatsDpEditActivity.class, R.id.camera_image, R.id.imageView, "DP Maker");
    }

    @Test
    public void editorsOpenBeforeASlowFrameArrives() throws Exception {
        // The gate holds each response until released, for at most 5 seconds, so the editor can be
        // checked before its frame arrives.
        Semaphore gate = new Semaphore(0);
        HttpServer slow = HttpServer.create(new InetSocketAddress(0), 0);
        slow.createContext("/", exchange -> {
            try {
                gate.tryAcquire(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            // Serves the same 96-pixel frame file the content server uses, whatever path is asked
            // for.
            byte[] png = Files.readAllBytes(new File("stubs/contentserver/data/photoFrames/frame1.png").toPath());
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        slow.start();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("sub_categories_frame_image_path",
                "http://localhost:" + slow.getAddress().getPort() + "/frame1.png").commit();
        try {
            for (Class<? extends Activity> editor : Arrays.asList(FraEditorActivity.class, WhatsDpEditActivity.class)) {
                Activity a = open(editor);
                View frame = a.findViewById(editor == FraEditorActivity.class ? R.id.photoframeSelection : R.id.imageView);
                // -1 confirms the frame view has no bitmap yet, so opening did not wait for the
                // download.
                assertEquals(-1, width(frame));
                // One release per editor frees exactly one held response.
                gate.release();
                waitFor(() -> width(frame) == 96);
            }
        } finally {
            slow.stop(0);
        }
    }

    @Test
    public void saveThatCannotBeWrittenOpensNoSaveScreen() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Environment.getExternalStorageDirectory().mkdirs();
        // The folder names match those edit() expects saved files in.
        Object[][] cases = {{FraEditorActivity.class, "Photo Frame"}, {WhatsDpEditActivity.class, "DP Maker"}};
        for (Object[] c : cases) {
            assertTrue(new File(Environment.getExternalStorageDirectory(), (String) c[1]).createNewFile()); // no folder can go there
            Activity a = open((Class<? extends Activity>) c[0]);
            shadowOf(app).clearNextStartedActivities();
            a.findViewById(R.id.done).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // A failed save must start no screen and show the retry toast.
            assertNull(shadowOf(a).getNextStartedActivity());
            assertEquals("Image not saved, Please try again", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void doneWithoutPermissionsWritesNothingAndAsks() {
        Activity a = open(FraEditorActivity.class);
        a.findViewById(R.id.done).performClick();
        // Without granted permissions the click must not create the save folder and must ask for
        // both permissions in this order.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Photo Frame").exists());
        assertArrayEquals(new String[] {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(a).getLastRequestedPermission().requestedPermissions);
    }
}
