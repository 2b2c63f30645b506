package com.zalbevik.kenya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.Menu;
import android.widget.ListView;
import anywheresoftware.b4a.objects.ListViewWrapper;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SecTest {
    private static Process server;
    private static int port;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ProcessBuilder("python3", "stubs/lyrics_server.py", "0").redirectError(ProcessBuilder.Redirect.DISCARD).start();
        port = Integer.parseInt(new BufferedReader(new InputStreamReader(server.getInputStream())).readLine());
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    @Before
    public void freshProcess() {
        sec.isFirst = true;
        main.processGlobalsRun = false;
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(done.getAsBoolean());
    }

    /** Waits until the progress dialog that a request showed is gone. */
    static void waitForServer() throws InterruptedException {
        waitUntil(() -> {
            Dialog progress = ShadowDialog.getLatestDialog();
            return progress != null && !progress.isShowing();
        });
    }

    static sec start() throws InterruptedException {
        Robolectric.buildActivity(sec.class).setup();
        waitForServer();
        return sec.mostCurrent;
    }

    static List<String> items(ListViewWrapper list) {
        ListView view = list.getObject();
        List<String> items = new ArrayList<>();
        for (int i = 0; i < view.getAdapter().getCount(); i++) items.add(view.getAdapter().getItem(i).toString());
        return items;
    }

    @Test
    public void startListsTheKenyanArtistsAndFillsTheMenu() throws Exception {
        sec app = start();
        assertEquals(Arrays.asList("Sauti Sol", "Nyashinski", "Ken wa Maria", "Bahati O'Neil"), items(app._art));
        Menu menu = app._toolbar.getObject().getMenu();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) titles.add(menu.getItem(i).getTitle().toString());
        assertEquals(Arrays.asList("Refresh", "Favorites", "More Apps", "Share App"), titles);
        assertFalse(app._l1.getVisible());
    }
}
