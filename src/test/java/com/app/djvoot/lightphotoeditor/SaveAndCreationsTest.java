/*
 * Robolectric tests of the save-and-creations flow: the frame editor saves a picture, the save
 * screen shows it, the creations list shows the files in the current category's folder, and a
 * tapped creation is shared through a FileProvider content Uri. category() mounts external storage
 * and stores the category name that these screens read, photo() writes a solid-colour JPEG, and
 * started() runs pending main-looper work, then takes and checks the next started intent. The
 * expected names tie categories to storage paths: "photoFrames" to "Photo Frame" and "dpMaker" to
 * "DP Maker". FraWhatsDpCreaActivity.imageFilePath is static, so it carries state between screens.
 */
package com.app.djvoot.lightphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.djvoot.lightphotoeditor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SaveAndCreationsTest {

    @Before
    public void forgetFileProviderRoots() {
        // FileProvider caches each authority's roots statically; every test has its own storage.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    }

    /**
     * Writes a 40 x 30 bitmap filled with one colour as a JPEG and returns the same file; mkdirs
     * first, so the parent folder, such as a category folder, is created as needed.
     */
    private static File photo(File file, int color) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    private static void category(String name) {
        // Storage must read as mounted before a screen checks it; the storage test later switches
        // it to unmounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // commit() writes synchronously, so the value is stored before the activity built next
        // reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("category_name", name).commit();
    }

    private static Intent started(android.app.Activity activity, Class<?> expected) {
        // Tasks posted to the main looper run first, so a start queued there is recorded before
        // the queue is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void saveScreenShowsSavedPicture() throws Exception {
        category("photoFrames");
        // Granted up front, so permission checks in the editor find both permissions granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File input = photo(new File(RuntimeEnvironment.getApplication().getCacheDir(), "in.jpg"), Color.RED);
        FraEditorActivity editor = Robolectric.buildActivity(FraEditorActivity.class,
                new Intent().putExtra("image_path", input.getAbsolutePath())).setup().get();
        editor.findViewById(R.id.done).performClick();
        // The intent the editor sent is reused to build the save screen, as the app would receive
        // it.
        Intent next = started(editor, AppsFraSaveDaataActivity.class);

        AppsFraSaveDaataActivity save = Robolectric.buildActivity(AppsFraSaveDaataActivity.class, next).setup().get();
        File saved = new File(Environment.getExternalStorageDirectory(), "Photo Frame.jpg");
        assertTrue(saved.isFile());
        Bitmap shown = ((BitmapDrawable) ((ImageView) save.findViewById(R.id.saved_image)).getDrawable()).getBitmap();
        // sameAs compares pixels, so the shown picture must equal the saved file as decoded back
        // from storage.
        assertTrue(shown.sameAs(android.graphics.BitmapFactory.decodeFile(saved.getPath())));
        save.findViewById(R.id.btnMyCreations).performClick();
        started(save, FraWhatsDpCreaActivity.class);
    }

    @Test
    public void creationsListedTappedAndShared() throws Exception {
        category("dpMaker");
        File folder = new File(Environment.getExternalStorageDirectory(), "DP Maker");
        photo(new File(folder, "Image1.jpg"), Color.GREEN);
        photo(new File(folder, "Image2.jpg"), Color.BLUE);
        FraWhatsDpCreaActivity list = Robolectric.buildActivity(FraWhatsDpCreaActivity.class).setup().get();
        RecyclerView recycler = list.findViewById(R.id.recyclerView);
        assertEquals(2, recycler.getAdapter().getItemCount());
        assertEquals(View.GONE, list.findViewById(R.id.empty).getVisibility());

        // Position 1 is the second item, so the extra and the shared path below both have to
        // follow the tapped position.
        recycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = started(list, CreationShareActivity.class);
        assertEquals(1, next.getIntExtra("ImagePOS", -1));

        CreationShareActivity one = Robolectric.buildActivity(CreationShareActivity.class, next).setup().get();
        assertTrue(((ImageView) one.findViewById(R.id.creation_image)).getDrawable() instanceof BitmapDrawable);
        one.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(one).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent in EXTRA_INTENT, and the picture's Uri travels in that
        // inner intent's EXTRA_STREAM.
        Uri shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", shared.getScheme());
        assertEquals("com.app.djvoot.lightphotoeditor.provider", shared.getAuthority());
        // Only the file name is compared, since the provider maps the file's location to its own
        // path; index 1 matches the tapped position.
        assertTrue(shared.getPath().endsWith(new File(FraWhatsDpCreaActivity.imageFilePath[1]).getName()));
    }

    @Test
    public void creationsWithoutTheirFolderOrStorageListNothing() throws Exception {
        category("photoFrames");
        Environment.getExternalStorageDirectory().mkdirs();
        // assertTrue makes sure the blocking file is new, so the list is built against exactly
        // this state.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Photo Frame").createNewFile()); // no folder can go there
        FraWhatsDpCreaActivity.imageFilePath = null; // as on the app's first start
        FraWhatsDpCreaActivity list = Robolectric.buildActivity(FraWhatsDpCreaActivity.class).setup().get();
        // The list must come out empty rather than fail when its folder cannot exist.
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // A new list built with storage unmounted must warn with a toast and still show no items.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        list = Robolectric.buildActivity(FraWhatsDpCreaActivity.class).setup().get();
        assertEquals("Error! No SDCARD Found!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void emptyFolderShowsEmptyAndBackReturnsToMenu() {
        category("photoFrames");
        // Storage is fresh in each test and nothing is written for this category, so its folder
        // holds no pictures and the empty view shows.
        FraWhatsDpCreaActivity list = Robolectric.buildActivity(FraWhatsDpCreaActivity.class).setup().get();
        assertEquals(View.VISIBLE, list.findViewById(R.id.empty).getVisibility());
        list.findViewById(R.id.back_home).performClick();
        Intent next = started(list, SecondSplashActivity.class);
        // The flags are compared for equality, so any extra flag on the back intent fails the
        // test.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, next.getFlags());
    }
}
