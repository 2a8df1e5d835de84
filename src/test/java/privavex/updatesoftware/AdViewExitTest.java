/*
 * Robolectric tests of the exit screen, reached the way a user reaches it: launch, then Back on
 * the start screen. Each test starts StandInServer and gives AdData an empty list first, so the
 * screen's choice between showing held ads and fetching runs from a known state. Tests that fill
 * the list beforehand cover the no-fetch path. Fetches and click reports run on the AsyncTask
 * serial executor, so tests queue latches there to hold them back or drain them before asserting.
 */
package privavex.updatesoftware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import java.net.ResponseCache;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import standin.StandInServer;

/** The exit screen, opened by Back on the start screen. */
@RunWith(RobolectricTestRunner.class)
public class AdViewExitTest {
    private Start_Activity start;

    @Before
    public void startServer() throws Exception {
        // a fetch that an earlier test left running must not replace the list set below
        AppRun.finishAsyncTasks();
        StandInServer.start();
        Start_Activity.AdData.setAdList(new ArrayList<Start_Activity.AdData>());
    }

    @After
    public void resetResponseCache() {
        // Clears the process-wide default ResponseCache after every test, so a cache set during
        // one test does not carry over into the next.
        ResponseCache.setDefault(null);
    }

    /**
     * Launch, Back, then build the AdViewExit that Back asked to start; start keeps the launched
     * screen.
     */
    private AdViewExit open() throws Exception {
        start = AppRun.launch();
        AppRun.pressBack(start);
        return AppRun.next(start, AdViewExit.class);
    }

    private static RecyclerView grid(AdViewExit exit) {
        return (RecyclerView) exit.findViewById(R.id.ad_exit_recycle_view);
    }

    /**
     * Reads the name text of each attached child in layout order, so only cells that have been
     * laid out are counted.
     */
    private static List<String> cellNames(RecyclerView grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.appname)).getText().toString());
        }
        return names;
    }

    @Test
    public void fetchesAdsWhenNoneAreHeldAndShowsThemInThreeColumns() throws Exception {
        AdViewExit exit = open();
        // The adapter stays null until an answer arrives, so it is polled for before the span
        // count of 3 is checked.
        AppRun.waitFor(() -> grid(exit).getAdapter() != null);
        assertEquals(3, ((GridLayoutManager) grid(exit).getLayoutManager()).getSpanCount());
        AppRun.waitFor(() -> grid(exit).getChildCount() == 4);
        assertEquals("[Notes Plus, Sky Weather, Pixel Puzzle, Budget Book]", cellNames(grid(exit)).toString());
        assertEquals(4, Start_Activity.AdData.getAdList().size());
        // Icons load after the names are bound, so the drawable is polled for rather than checked
        // once.
        ImageView icon = (ImageView) grid(exit).getChildAt(0).findViewById(R.id.appicon);
        AppRun.waitFor(() -> icon.getDrawable() != null);
    }

    /**
     * Builds a held ad whose icon address is formed from its package name, for tests that skip the
     * fetch.
     */
    private static Start_Activity.AdData ad(String name, String packageName) {
        Start_Activity.AdData ad = new Start_Activity.AdData();
        ad.setAppName(name);
        ad.setPackageName(packageName);
        ad.setAppIcon("https://adservice.example/prank_adservice/icons/" + packageName + ".png");
        return ad;
    }

    @Test
    public void reopeningWhileTheFirstFetchIsPendingShowsEachAdOnce() throws Exception {
        // A blocking job queued first on the serial executor holds back every later task, so both
        // exit screens open before any fetch has run. Once the latch is released, all queued work
        // finishes, and the grid must list the four ads once each, not twice.
        CountDownLatch slowNetwork = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                slowNetwork.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        AdViewExit first = open();
        first.findViewById(R.id.btnno).performClick();
        Start_Activity again = AppRun.next(first, Start_Activity.class);
        AppRun.pressBack(again);
        AdViewExit second = AppRun.next(again, AdViewExit.class);
        slowNetwork.countDown();
        // Drains every queued task, both screens' work included, before the grid is read.
        AppRun.finishAsyncTasks();
        AppRun.waitFor(() -> grid(second).getChildCount() > 0);
        assertEquals("[Notes Plus, Sky Weather, Pixel Puzzle, Budget Book]", cellNames(grid(second)).toString());
        // Index 3 is the last of the four cells; its icon must load too, so the last ad is fully
        // bound.
        ImageView icon = (ImageView) grid(second).getChildAt(3).findViewById(R.id.appicon);
        AppRun.waitFor(() -> icon.getDrawable() != null);
    }

    @Test
    public void showsTheHeldAdsAtOnceWithoutAFetch() throws Exception {
        // With the list already filled, the screen shows these entries at once, so the names are
        // asserted without waiting.
        Start_Activity.AdData.getAdList().add(ad("Pixel Puzzle", "com.example.pixelpuzzle"));
        Start_Activity.AdData.getAdList().add(ad("Budget Book", "com.example.budgetbook"));
        AdViewExit exit = open();
        assertEquals("[Pixel Puzzle, Budget Book]", cellNames(grid(exit)).toString());
        ImageView icon = (ImageView) grid(exit).getChildAt(1).findViewById(R.id.appicon);
        AppRun.waitFor(() -> icon.getDrawable() != null);
        // After draining, the list still has two entries, showing that no fetch appended to it.
        AppRun.finishAsyncTasks();
        assertEquals(2, Start_Activity.AdData.getAdList().size());
    }

    @Test
    public void answerWhoseSuccessIsNotOneAddsNothing() throws Exception {
        // An answer whose success field is 0 must leave the list empty and the grid without an
        // adapter.
        StandInServer.adsSuccess = 0;
        AdViewExit exit = open();
        AppRun.finishAsyncTasks();
        assertTrue(Start_Activity.AdData.getAdList().isEmpty());
        assertNull(grid(exit).getAdapter());
    }

    @Test
    public void entryMissingAFieldEndsTheParseKeepingThoseBefore() throws Exception {
        // Removing the third entry's description stops the parse there. Entries 0 and 1 are kept,
        // while entry 2 and everything after it are lost, so 2 cells show.
        StandInServer.ads.get(2).description = null;
        AdViewExit exit = open();
        AppRun.finishAsyncTasks();
        AppRun.waitFor(() -> grid(exit).getChildCount() == 2);
        assertEquals("[Notes Plus, Sky Weather]", cellNames(grid(exit)).toString());
    }

    @Test
    public void adTapReportsTheClickAndOpensTheMarket() throws Exception {
        Start_Activity.AdData.getAdList().add(ad("Pixel Puzzle", "com.example.pixelpuzzle"));
        Start_Activity.AdData.getAdList().add(ad("Budget Book", "com.example.budgetbook"));
        AdViewExit exit = open();
        // Tapping index 1, Budget Book, starts the market view for its package at once; the click
        // report runs in the background.
        grid(exit).getChildAt(1).performClick();
        assertEquals("market://details?id=com.example.budgetbook", shadowOf(exit).getNextStartedActivity().getDataString());
        // The report reaches StandInServer only once the executor is drained. It carries this
        // app's package, the tapped package and ad type 2.
        AppRun.finishAsyncTasks();
        assertEquals(1, StandInServer.clicks.size());
        Map<String, String> click = StandInServer.clicks.get(0);
        assertEquals("privavex.updatesoftware", click.get("frompackagename"));
        assertEquals("com.example.budgetbook", click.get("clickedpackagename"));
        assertEquals("2", click.get("adtype"));
    }

    @Test
    public void adTapOpensTheWebListingWhenNoAppHandlesMarket() throws Exception {
        // A browser is registered for https only and activity checks are on, so no app resolves
        // the market intent and the screen must fall back to the web listing.
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browse");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        packages.addIntentFilterForActivity(browser, web);
        // With checks on, starting an intent that no registered activity resolves fails, which is
        // what triggers the fallback.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Start_Activity.AdData.getAdList().add(ad("Pixel Puzzle", "com.example.pixelpuzzle"));
        AdViewExit exit = open();
        grid(exit).getChildAt(0).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.pixelpuzzle",
                shadowOf(exit).getNextStartedActivity().getDataString());
    }

    @Test
    public void yesBroadcastsCloseAndFinishes() throws Exception {
        AdViewExit exit = open();
        exit.findViewById(R.id.btnyes).performClick();
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The close broadcast must be the last one sent, and the screen must be finishing.
        assertEquals("ACTION_CLOSE", broadcasts.get(broadcasts.size() - 1).getAction());
        assertTrue(exit.isFinishing());
    }

    @Test
    public void noReturnsToTheStartScreen() throws Exception {
        AdViewExit exit = open();
        exit.findViewById(R.id.btnno).performClick();
        Intent back = shadowOf(exit).getNextStartedActivity();
        assertEquals(Start_Activity.class.getName(), back.getComponent().getClassName());
        // CLEAR_TOP brings back the existing start screen and removes the exit screen above it,
        // rather than stacking a new start screen.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void backDoesNothing() throws Exception {
        AdViewExit exit = open();
        AppRun.pressBack(exit);
        // Back on the exit screen neither finishes it nor starts anything.
        assertFalse(exit.isFinishing());
        assertNull(shadowOf(exit).getNextStartedActivity());
    }
}
