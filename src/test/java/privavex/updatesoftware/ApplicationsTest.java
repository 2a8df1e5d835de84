/*
 * Tests of the installed-apps screen, reached from the launcher's start button. Four packages are
 * installed before each test so the list's rules can be checked: two user apps with versions, one
 * flagged as a system app, and one without a version name. Search is driven through the
 * SearchView, and row taps are checked with Const.enabled off and on. Since that flag is a shared
 * static, its starting value is saved and restored after each test.
 */
package privavex.updatesoftware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** The installed-apps list, its search and the two ways a row tap opens the details. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationsTest {
    /**
     * Read when the test object is built, before any test changes the flag, so restore can put the
     * original back.
     */
    private final boolean enabled = Const.enabled;
    private Applications list;
    private ListView listView;

    @Before
    public void installApps() throws Exception {
        AppRun.install("Notes Plus", "com.example.notesplus", "2.4.0", 0, null, null);
        AppRun.install("Sky Weather", "com.example.skyweather", "7.0.3", 0, null, null);
        // FLAG_SYSTEM makes this a system app, which the list must leave out.
        AppRun.install("System Clock", "com.example.clock", "1.0", ApplicationInfo.FLAG_SYSTEM, null, null);
        // A null version name must also keep the app off the list.
        AppRun.install("No Version", "com.example.noversion", null, 0, null, null);
    }

    @After
    public void restore() {
        Const.enabled = enabled;
    }

    private void open() throws Exception {
        list = AppRun.openList();
        listView = (ListView) list.findViewById(R.id.listView);
    }

    private List<String> shownNames() {
        List<String> names = new ArrayList<>();
        // Builds each row through the adapter rather than reading the ListView's children, so rows
        // off screen count too and no layout pass is needed.
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            names.add(((TextView) listView.getAdapter().getView(i, null, listView).findViewById(R.id.textView)).getText().toString());
        }
        return names;
    }

    @Test
    public void listShowsInstalledUserAppsWithAVersion() throws Exception {
        open();
        List<String> names = shownNames();
        assertTrue(names.toString(), names.contains("Notes Plus"));
        assertTrue(names.contains("Sky Weather"));
        assertFalse(names.contains("System Clock"));
        assertFalse(names.contains("No Version"));
        View row = listView.getAdapter().getView(names.indexOf("Sky Weather"), null, listView);
        // The version name is expected in size_text_view and the install time, formatted in the
        // default locale and zone, in version_text_view.
        assertEquals("7.0.3", ((TextView) row.findViewById(R.id.size_text_view)).getText().toString());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(1700000000000L)),
                ((TextView) row.findViewById(R.id.version_text_view)).getText().toString());
        assertNotNull(((ImageView) row.findViewById(R.id.imageView)).getDrawable());
        // The banner is checked only by its content description.
        assertEquals("Ad", list.findViewById(R.id.adView).getContentDescription());
    }

    @Test
    public void searchFiltersByNameIgnoringCaseAndEmptyOrNullQueryShowsAll() throws Exception {
        open();
        // Taken before filtering, so an empty or null query must bring back exactly this many
        // rows.
        final int all = listView.getAdapter().getCount();
        SearchView search = (SearchView) list.findViewById(R.id.search);
        // A mixed-case query must match Sky Weather alone; filtering finishes asynchronously, so
        // the count is waited for.
        search.setQuery("sKY wEATH", false);
        AppRun.waitFor(() -> listView.getAdapter().getCount() == 1);
        assertEquals("[Sky Weather]", shownNames().toString());
        search.setQuery("", false);
        AppRun.waitFor(() -> listView.getAdapter().getCount() == all);
        search.setQuery("zzz", false);
        AppRun.waitFor(() -> listView.getAdapter().getCount() == 0);
        ((ArrayAdapter) listView.getAdapter()).getFilter().filter(null);
        AppRun.waitFor(() -> listView.getAdapter().getCount() == all);
    }

    @Test
    @Config(qualifiers = "tr")
    public void searchIgnoresCaseInATurkishLocaleToo() throws Exception {
        AppRun.install("Pixel Puzzle", "com.example.pixelpuzzle", "3.1", 0, null, null);
        open();
        ((SearchView) list.findViewById(R.id.search)).setQuery("PIXEL", false);
        AppRun.waitFor(() -> listView.getAdapter().getCount() == 1);
        assertEquals("[Pixel Puzzle]", shownNames().toString());
    }

    /**
     * Narrows the list to one row, so the tap lands on position 0 of the filtered list. This
     * checks that the tap maps to the filtered row rather than to row 0 of the full list.
     */
    private Intent tap(String query) throws Exception {
        ((SearchView) list.findViewById(R.id.search)).setQuery(query, false);
        AppRun.waitFor(() -> listView.getAdapter().getCount() == 1);
        listView.performItemClick(listView.getAdapter().getView(0, null, listView), 0, 0);
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), details.getComponent().getClassName());
        return details;
    }

    @Test
    public void tapOnFilteredRowOpensItsDetailsDirectly() throws Exception {
        Const.enabled = false;
        open();
        // Cleared after open, so only log lines from the tap are checked.
        ShadowLog.clear();
        Intent details = tap("sky");
        assertEquals("Sky Weather", details.getStringExtra("appname"));
        assertEquals("com.example.skyweather", details.getStringExtra("pname"));
        assertEquals("7.0.3", details.getStringExtra("versionName"));
        assertEquals(7, details.getIntExtra("versionCode", 0));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(1700000000000L)), details.getStringExtra("lastDate"));
        // The icon travels as encoded bytes that must decode back into a bitmap.
        byte[] icon = details.getByteArrayExtra("icon");
        assertNotNull(BitmapFactory.decodeByteArray(icon, 0, icon.length));
        // With ads off, the tap produces no Ads log lines.
        assertTrue(ShadowLog.getLogsForTag("Ads").isEmpty());
    }

    @Test
    public void tapWithInterstitialOpensDetailsWhenItClosesThenRequestsAnother() throws Exception {
        Const.enabled = true;
        open();
        ShadowLog.clear();
        Intent details = tap("notes");
        assertEquals("com.example.notesplus", details.getStringExtra("pname"));
        // With ads on, the interstitial is shown and closed before details open, and then another
        // is loaded, giving exactly two Ads lines in that order.
        List<ShadowLog.LogItem> ads = ShadowLog.getLogsForTag("Ads");
        assertEquals(2, ads.size());
        assertEquals("interstitial shown and closed", ads.get(0).msg);
        assertEquals("interstitial loaded", ads.get(1).msg);
    }
}
