/*
 * Tests of the detail screen for one installed app, opened by tapping its row in the list. Before
 * each test StandInServer is started and two apps are installed. Notes Plus requests three
 * permissions with two granted, and Sky Weather gets a launcher activity, so one app can be
 * launched and the other cannot. Each button's outgoing intent is read from the shadow activity.
 * The version check runs as an AsyncTask whose log lines are read after draining the executor.
 */
package privavex.updatesoftware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The detail screen of one app, opened from the list, and its actions. */
@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {
    /**
     * The flag is set per permission in requestedPermissionsFlags; 0 leaves a permission requested
     * but not granted.
     */
    private static final int GRANTED = PackageInfo.REQUESTED_PERMISSION_GRANTED;

    @Before
    public void installApps() throws Exception {
        StandInServer.start();
        // INTERNET gets 0, so only CAMERA and READ_CONTACTS count as granted.
        AppRun.install("Notes Plus", "com.example.notesplus", "2.4.0", 0,
                new String[] {"android.permission.CAMERA", "android.permission.INTERNET", "android.permission.READ_CONTACTS"},
                new int[] {GRANTED, 0, GRANTED});
        AppRun.install("Sky Weather", "com.example.skyweather", "7.0.3", 0, null, null);
        // An ACTION_MAIN and CATEGORY_LAUNCHER filter on this activity gives Sky Weather a launch
        // intent; Notes Plus has none.
        ComponentName main = new ComponentName("com.example.skyweather", "com.example.skyweather.Main");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(main, launcher);
    }

    /** From the launcher: the list, then a tap on the app's row. */
    private DetailActivity open(String name) throws Exception {
        Applications list = AppRun.openList();
        ListView listView = (ListView) list.findViewById(R.id.listView);
        int row = -1;
        // Searches ArrayAdapter.shownApps for the row with this name. The last match wins, and row
        // stays -1 when no name matches.
        for (int i = 0; i < ArrayAdapter.shownApps.size(); i++) {
            if (ArrayAdapter.shownApps.get(i).appName.equals(name)) {
                row = i;
            }
        }
        // Position and id are both the row index.
        listView.performItemClick(listView.getAdapter().getView(row, null, listView), row, row);
        return AppRun.next(list, DetailActivity.class);
    }

    /** What the VersionCheckTask of the app's detail screen logs, once it has finished. */
    private List<ShadowLog.LogItem> versionCheckLog(String name) throws Exception {
        // Drains earlier tasks and clears the log first, so the returned lines come only from this
        // screen's version check.
        AppRun.finishAsyncTasks();
        ShadowLog.clear();
        open(name);
        // This second drain lets the version check finish and log.
        AppRun.finishAsyncTasks();
        return ShadowLog.getLogsForTag("update");
    }

    @Test
    public void showsNameVersionIconAndBanner() throws Exception {
        DetailActivity detail = open("Notes Plus");
        assertEquals("Notes Plus", ((TextView) detail.findViewById(R.id.appName)).getText().toString());
        assertEquals("Version :  2.4.0", ((TextView) detail.findViewById(R.id.appVersion)).getText().toString());
        assertTrue(((ImageView) detail.findViewById(R.id.appIcon)).getDrawable() instanceof BitmapDrawable);
        assertEquals("Ad", detail.findViewById(R.id.adView).getContentDescription());
    }

    @Test
    public void launchStartsTheAppsLaunchIntent() throws Exception {
        DetailActivity detail = open("Sky Weather");
        detail.findViewById(R.id.launchAppBtn).performClick();
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals("com.example.skyweather.Main", started.getComponent().getClassName());
    }

    @Test
    public void launchWithoutLaunchIntentShowsToast() throws Exception {
        DetailActivity detail = open("Notes Plus");
        detail.findViewById(R.id.launchAppBtn).performClick();
        assertNull(shadowOf(detail).getNextStartedActivity());
        // Notes Plus has no launch intent, so nothing is started and a toast is shown instead.
        assertEquals("Sorry we can not launch Background running apps", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void appInfoOpensTheSystemAppDetails() throws Exception {
        DetailActivity detail = open("Notes Plus");
        detail.findViewById(R.id.appInfoAppBtn).performClick();
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", started.getAction());
        assertEquals("package:com.example.notesplus", started.getDataString());
    }

    @Test
    public void updateOpensTheStoreListing() throws Exception {
        DetailActivity detail = open("Notes Plus");
        detail.findViewById(R.id.updateAppBtn).performClick();
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.notesplus", started.getDataString());
    }

    @Test
    public void viewListsTheGrantedPermissionsNumbered() throws Exception {
        DetailActivity detail = open("Notes Plus");
        detail.findViewById(R.id.viewBtn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Only granted permissions are listed, numbered from 1, each ending in a newline. CAMERA
        // is 1, INTERNET is skipped and READ_CONTACTS is 2.
        assertEquals("1. android.permission.CAMERA\n2. android.permission.READ_CONTACTS\n",
                ((TextView) dialog.findViewById(R.id.permisionTextView)).getText().toString());
    }

    @Test
    public void permissionListOfAnUnknownPackageIsEmpty() throws Exception {
        // An unknown package yields an empty string rather than an error.
        assertEquals("", open("Notes Plus").getPermissionList("com.example.unknown"));
    }

    @Test
    public void uninstallAsksTheSystemForTheResult() throws Exception {
        DetailActivity detail = open("Notes Plus");
        detail.findViewById(R.id.unInstallAppBtn).performClick();
        ShadowActivity.IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_DELETE, started.intent.getAction());
        assertEquals("package:com.example.notesplus", started.intent.getDataString());
        // EXTRA_RETURN_RESULT asks the system uninstaller to report its outcome through
        // onActivityResult, here under request code 1.
        assertTrue(started.intent.getBooleanExtra(Intent.EXTRA_RETURN_RESULT, false));
        assertEquals(1, started.requestCode);
    }

    @Test
    public void versionCheckReadsTheListedVersion() throws Exception {
        // The message joins the installed version and the listed version with no separator.
        assertEquals("Current version 2.4.0playstore version 2.4.1", versionCheckLog("Notes Plus").get(0).msg);
    }

    @Test
    public void versionCheckGivesNullWhenThePageHasFewerThanEightMatches() throws Exception {
        // A listing with only three values gives fewer than the eight matches the check needs, so
        // the logged version is null.
        StandInServer.listings.put("com.example.notesplus", Arrays.asList("March 2, 2026", "4.1M", "100,000+"));
        assertEquals("Current version 2.4.0playstore version null", versionCheckLog("Notes Plus").get(0).msg);
    }
}
