/*
 * Runs the category browser FraWhatsDpActivity against an in-process HTTP server that serves files
 * from stubs/contentserver/data. Each test picks a category through the category_name shared
 * preference before building the activity, then polls the main looper while loading settles. The
 * cases cover a served category whose grid matches its data folder and whose first tap opens the
 * matching editor with a 96-pixel-wide frame, a device with no active network, and a URL on a port
 * where nothing listens.
 */
package com.app.djvoot.lightphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.djvoot.lightphotoeditor.R;

import com.app.djvoot.lightphotoeditor.ourcommoncls.Const;
import com.sun.net.httpserver.HttpServer;

import contentserver.ContentServer;

import java.io.File;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 8: the category browser against the content server stand-in, started in-process. */
@RunWith(RobolectricTestRunner.class)
public class CategoryBrowserTest {
    /**
     * Relative path, so the tests assume the module root as working directory; its per-category
     * subfolders also give the expected grid sizes.
     */
    private static final File DATA = new File("stubs/contentserver/data");
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the OS choose any free port; the bound port is then read back from the
        // server's address to build the base URL in the content.server.url system property.
        server = ContentServer.start(0, DATA);
        System.setProperty("content.server.url", "http://localhost:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        // Stopping without delay and clearing the property keep one test's server and URL from
        // leaking into the next.
        server.stop(0);
        System.clearProperty("content.server.url");
    }

    private FraWhatsDpActivity open(String category) {
        Context app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the category is stored before setup() runs the
        // activity's creation.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("category_name", category).commit();
        return Robolectric.buildActivity(FraWhatsDpActivity.class).setup().get();
    }

    /**
     * Polls up to 100 times at 50 ms, about five seconds, idling the main looper each round so
     * callbacks posted by background work can run; on timeout it returns quietly and leaves the
     * failure to the caller's asserts.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void categoryShowsItsFramesAndATapOpensTheEditorWithTheFrame() throws Exception {
        // Each row holds the category key, the heading it must show and the editor activity a tap
        // must start.
        Object[][] cases = {{"photoFrames", "Photo Frame", FraEditorActivity.class}, {"dpMaker", "DP Maker", WhatsDpEditActivity.class}};
        for (Object[] c : cases) {
            FraWhatsDpActivity activity = open((String) c[0]);
            assertEquals(c[1], ((TextView) activity.findViewById(R.id.heading)).getText().toString());
            RecyclerView grid = activity.findViewById(R.id.recyclerView);
            waitFor(() -> grid.getAdapter() != null && grid.findViewHolderForAdapterPosition(0) != null);
            // The grid must hold exactly one item per entry in that category's data folder.
            assertEquals(new File(DATA, (String) c[0]).list().length, grid.getAdapter().getItemCount());

            grid.findViewHolderForAdapterPosition(0).itemView.performClick();
            // Tapping position 0 must store the URL of frame1.png in that category's frames path
            // under sub_categories_frame_image_path.
            String address = Const.sharedPreferenceReturningString(activity, "sub_categories_frame_image_path");
            assertTrue(address, address.endsWith("/frames/" + c[0] + "/frame1.png"));
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) c[2]).getName(), started.getComponent().getClassName());

            Activity editor = Robolectric.buildActivity((Class<? extends Activity>) c[2], started).setup().get();
            ImageView frame = editor instanceof FraEditorActivity ? ((FraEditorActivity) editor).photoframeSelection : ((WhatsDpEditActivity) editor).dp_image;
            waitFor(() -> frame.getDrawable() instanceof BitmapDrawable);
            // 96 is the width of the served frame image, so this proves the editor fetched the URL
            // the browser stored.
            assertEquals(96, ((BitmapDrawable) frame.getDrawable()).getBitmap().getWidth());
        }
    }

    @Test
    public void offlineShowsToastAndNoGrid() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline before the activity is built.
        shadowOf(cm).setActiveNetworkInfo(null);
        FraWhatsDpActivity activity = open("photoFrames");
        assertEquals("Please Check Your Internet Connection", ShadowToast.getTextOfLatestToast());
        assertNull(((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter());
    }

    @Test
    public void serverDownShowsBusyAndCloses() throws Exception {
        // Binding port 0 and closing the socket at once yields a port that was just free, so the
        // URL points where no server listens and the request fails.
        int freePort;
        try (ServerSocket socket = new ServerSocket(0)) {
            freePort = socket.getLocalPort();
        }
        System.setProperty("content.server.url", "http://localhost:" + freePort + "/");
        FraWhatsDpActivity activity = open("photoFrames");
        // Waits until the activity calls finish after the failed request, then checks the busy
        // toast.
        waitFor(activity::isFinishing);
        assertEquals("Server Busy ! Please Wait", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
