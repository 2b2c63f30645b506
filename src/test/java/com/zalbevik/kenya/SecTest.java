/*
 * Robolectric tests that run sec end to end against a local lyrics server, a Python script started
 * once for the class; its first output line gives its port. The app reaches the server because
 * pointAt sets the JVM's HTTP proxy to that port. Before each test, freshProcess resets the
 * first-run flags and the proxy, so sec starts as in a new process. open calls start, which builds
 * sec and waits out its progress dialog, then uses click to tap list items and wait again; menu
 * fires toolbar items, back sends the back key, and items reads a list's shown texts.
 */
package com.zalbevik.kenya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.widget.ListView;
import anywheresoftware.b4a.objects.ListViewWrapper;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SecTest {
    private static Process server;
    private static int port;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ProcessBuilder("python3", "stubs/lyrics_server.py", "0").redirectError(ProcessBuilder.Redirect.DISCARD).start();
        // readLine blocks until the server prints; a first line that is not a number makes
        // parseInt throw and fails every test in the class.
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
        pointAt(port);
    }

    static void pointAt(int serverPort) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(serverPort));
    }

    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Each pass sleeps 10 ms of real time for the request thread and idles the paused main
        // looper 10 ms so replies posted to it run; after 1000 passes, about 10 s, the assert
        // below fails.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(done.getAsBoolean());
    }

    /** Waits until the progress dialog that a request showed is gone. */
    static void waitForServer() throws InterruptedException {
        waitUntil(() -> {
            // The latest dialog counts even if it was dismissed earlier, so this only waits when
            // the step before it has already shown a new progress dialog.
            Dialog progress = ShadowDialog.getLatestDialog();
            return progress != null && !progress.isShowing();
        });
    }

    static sec start() throws InterruptedException {
        Robolectric.buildActivity(sec.class).setup();
        waitForServer();
        return sec.mostCurrent;
    }

    static sec open(String artist, String song) throws InterruptedException {
        sec app = start();
        click(app._art, artist);
        if (song != null) click(app._l1, song);
        return app;
    }

    /** Clicks the item as a user does, then waits for the request that it posts. */
    static void click(ListViewWrapper list, String item) throws InterruptedException {
        // The item must be in the list, since indexOf gives -1 otherwise; the tap goes through the
        // listener ListViewWrapper installs, which raises <name>_itemclick.
        shadowOf(list.getObject()).performItemClick(items(list).indexOf(item));
        waitForServer();
    }

    static Intent menu(sec app, int id) {
        // Ids map to the menu as the tests use them: 1 Refresh, 2 Favorites, 3 More Apps, 4 Share
        // App; the result is null if the action started no activity.
        app._toolbar.getObject().getMenu().performIdentifierAction(id, 0);
        return shadowOf(app).getNextStartedActivity();
    }

    static void back(sec app) {
        app.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Idling runs whatever the key handler posted before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> items(ListViewWrapper list) {
        ListView view = list.getObject();
        List<String> items = new ArrayList<>();
        // Reads the adapter's texts through toString, not the values passed to AddSingleLine2.
        for (int i = 0; i < view.getAdapter().getCount(); i++) items.add(view.getAdapter().getItem(i).toString());
        return items;
    }

    @Test
    public void startListsTheKenyanArtistsAndFillsTheMenu() throws Exception {
        sec app = start();
        assertEquals(Arrays.asList("Bahati O'Neil", "Ken wa Maria", "Nyashinski", "Sauti Sol"), items(app._art));
        Menu menu = app._toolbar.getObject().getMenu();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) titles.add(menu.getItem(i).getTitle().toString());
        assertEquals(Arrays.asList("Refresh", "Favorites", "More Apps", "Share App"), titles);
        assertFalse(app._l1.getVisible());
    }

    @Test
    public void pickingAnArtistListsTheirSongs() throws Exception {
        sec app = open("Bahati O'Neil", null);
        assertFalse(app._art.getVisible());
        assertTrue(app._l1.getVisible());
        assertEquals(Arrays.asList("Mama's Song"), items(app._l1));
        assertEquals("Bahati O'Neil", app._toolbar.getTitle().toString());
        assertFalse(app._fav.getVisible() || app._share.getVisible());
    }

    @Test
    public void pickingASongShowsItsLyrics() throws Exception {
        sec app = open("Bahati O'Neil", "Mama's Song");
        assertFalse(app._l1.getVisible());
        assertEquals(Arrays.asList("Mama sang at the door, we came home"), items(app._l2));
        assertEquals("Mama's Song", app._toolbar.getTitle().toString());
    }

    @Test
    public void backStepsFromLyricsToSongsToArtistsThenCloses() throws Exception {
        sec app = open("Sauti Sol", "Morning Rain");
        back(app);
        assertTrue(app._l1.getVisible());
        assertFalse(app._l2.getVisible());
        // Back from the lyrics returns to the song list under the title LYRICS, not the artist's
        // name shown on the way in; back from the songs shows ARTISTS, and only a third back
        // finishes the activity.
        assertEquals("LYRICS", app._toolbar.getTitle().toString());
        back(app);
        assertTrue(app._art.getVisible());
        assertFalse(app._l1.getVisible());
        assertEquals("ARTISTS", app._toolbar.getTitle().toString());
        assertFalse(app.isFinishing());
        back(app);
        assertTrue(app.isFinishing());
    }

    @Test
    public void anUnreachableOrFailingServerShowsTheOfflineView() throws Exception {
        // The socket is closed on leaving the block, so nothing listens on its port and
        // connections are refused; a server answering 500 to every path is the second failing
        // case.
        try (ServerSocket closed = new ServerSocket(0)) {
            pointAt(closed.getLocalPort());
        }
        assertOffline(start());
        com.sun.net.httpserver.HttpServer failing = com.sun.net.httpserver.HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        pointAt(failing.getAddress().getPort());
        assertOffline(start());
        failing.stop(0);
    }

    static void assertOffline(sec app) {
        assertFalse(app._l1.getVisible());
        assertFalse(app._l2.getVisible());
        assertTrue(app._label1.getVisible());
        assertTrue(app._dsfloatingactionbutton1.getVisible());
        assertEquals(0, items(app._art).size());
    }

    @Test
    public void adsAreBlankAndTheInterstitialReloadsWhenClosed() throws Exception {
        sec app = start();
        // loads counts LoadAd calls in the ad stub; because its Show raises _adclosed at once,
        // reaching 2 after one artist tap means the close handler loaded a fresh ad.
        assertEquals(1, app._iad.loads);
        click(app._art, "Sauti Sol");
        assertEquals(2, app._iad.loads);
        android.widget.FrameLayout.LayoutParams banner = (android.widget.FrameLayout.LayoutParams) app._bannerad.getObject().getLayoutParams();
        // The banner sits at 90% of the layout height across its full width: for a height of 800
        // px the top margin is 720.
        assertEquals((int) (app.layout.getHeight() * 0.9f), banner.topMargin);
        assertEquals(app.layout.getWidth(), banner.width);
    }

    @Test
    public void favSavesTheLyricsInFavvWhichANewStartKeeps() throws Exception {
        sec app = open("Sauti Sol", "Morning Rain");
        app._fav.getObject().performClick();
        assertEquals("Lyrics saved to favourites", ShadowToast.getTextOfLatestToast());
        // One stored row read column by column: a single space, the title with a trailing space,
        // then the lyrics.
        List<String> saved = Arrays.asList(" ", "Morning Rain ", "Rain on the roof at dawn, the city wakes slow");
        assertEquals(saved, favourites(app));
        // freshProcess resets the flags as for a new process; the row must still be there, so the
        // next start has to keep the existing favv.sqlite.
        freshProcess();
        assertEquals(saved, favourites(start()));
    }

    static List<String> favourites(sec app) {
        List<String> columns = new ArrayList<>();
        // Opens the file read-only, apart from any connection the app holds, so the check sees
        // what was written to the file.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(app.getFilesDir(), "favv.sqlite").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor row = db.rawQuery("SELECT * FROM song", null)) {
            while (row.moveToNext())
                for (int i = 0; i < row.getColumnCount(); i++) columns.add(row.getString(i));
        }
        db.close();
        return columns;
    }

    @Test
    public void favoritesMenuAndButtonOpenFavs() throws Exception {
        sec app = start();
        assertEquals(favs.class.getName(), menu(app, 2).getComponent().getClassName());
        app._dsfloatingactionbutton1.getObject().performClick();
        assertEquals(favs.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void favsListsTheSavedSongsAndShowsTheirLyrics() throws Exception {
        sec app = start();
        app._dsfloatingactionbutton1.getObject().performClick();
        // Nothing has been saved in this test yet, so the favourites list starts empty.
        favs empty = Robolectric.buildActivity(favs.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals(0, items(empty._l1).size());
        click(app._art, "Nyashinski");
        click(app._l1, "Hill Road");
        app._fav.getObject().performClick();
        favs screen = Robolectric.buildActivity(favs.class, menu(app, 2)).setup().get();
        assertEquals(Arrays.asList("Hill Road "), items(screen._l1));
        shadowOf(screen._l1.getObject()).performItemClick(0);
        // Tapping the row shows its lyrics, the item's value, as the dialog message.
        assertEquals("Up the hill road, step by step", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void shareSendsTheTitleAndLyrics() throws Exception {
        sec app = open("Sauti Sol", "Nairobi Lights");
        app._share.getObject().performClick();
        // The started activity is a chooser, and the ACTION_SEND it wraps is read from
        // EXTRA_INTENT.
        Intent send = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Nairobi Lights") && text.contains("Lights on the highway, we sing all night"));
    }

    @Test
    public void refreshReloadsTheArtists() throws Exception {
        sec app = open("Sauti Sol", null);
        List<String> artists = items(app._art);
        menu(app, 1);
        // Refresh starts a new request, so the test waits for its dialog before checking that the
        // songs were cleared and the same artists came back.
        waitForServer();
        assertTrue(app._art.getVisible());
        assertFalse(app._l1.getVisible() || app._label1.getVisible());
        assertEquals(0, items(app._l1).size());
        assertEquals(artists, items(app._art));
    }

    @Test
    public void moreAppsOpensTheStorePage() throws Exception {
        Intent view = menu(start(), 3);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://play.google.com/store/apps/dev?id=0000000000000000000", view.getDataString());
    }

    @Test
    public void shareAppSendsTheAppLink() throws Exception {
        Intent chooser = menu(start(), 4);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.example.adele", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
