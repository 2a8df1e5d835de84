/*
 * Test helpers that move through the app as a user does and control timing under Robolectric.
 * launch resolves the launcher activity from the manifest, and next builds whichever activity a
 * screen asked to start. pressBack sends a key pair, and install registers packages with the
 * shadow package manager. waitFor and finishAsyncTasks step the paused main looper while real
 * worker threads run the AsyncTask serial executor.
 */
package privavex.updatesoftware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.KeyEvent;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Drives the app as a user would: from the launcher, through the screens it opens. */
final class AppRun {

    private AppRun() {
    }

    /** Starts the activity that the manifest's launcher entry names. */
    static Start_Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Resolved by name so the test follows the manifest; the cast to Start_Activity fails if
        // the launcher entry names another class.
        Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start, resume and makes it visible.
        return (Start_Activity) Robolectric.buildActivity(type, launcher).setup().get();
    }

    /** From the launcher, the start button: the installed-apps list. */
    static Applications openList() throws Exception {
        Start_Activity start = launch();
        start.findViewById(R.id.btnStart).performClick();
        return next(start, Applications.class);
    }

    /** Starts the activity that `from` asked for last, which must be of the given type. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the intent off the shadow's queue, so each started intent is consumed once and the
        // next call sees a later one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Presses and releases the Back key on the activity. */
    static void pressBack(Activity activity) {
        // Both down and up are sent, because the framework calls onBackPressed on the key release
        // that follows a tracked press.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** Installs a package with a label, an 8x8 icon and the given requested permissions and grant flags. */
    static void install(String label, String packageName, String versionName, int appFlags,
                               String[] permissions, int[] permissionFlags) {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = versionName;
        // The fixed versionCode and install time let tests compare the details screen's values
        // against known ones.
        info.versionCode = 7;
        info.firstInstallTime = 1700000000000L;
        info.requestedPermissions = permissions;
        info.requestedPermissionsFlags = permissionFlags;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = appFlags;
        shadowOf(context.getPackageManager()).installPackage(info);
        // The icon is set separately, since a PackageInfo carries no drawable.
        shadowOf(context.getPackageManager()).setApplicationIcon(packageName,
                new BitmapDrawable(context.getResources(), Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
    }

    /** Lets the main looper and worker threads run until the condition holds, for 15 s at most. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // The deadline is fixed on entry. Each failed check advances the main looper clock by 100
        // ms and sleeps 20 ms of real time so worker threads progress. A result posted 300 ms of
        // looper time later is seen after about three loops.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Lets the AsyncTasks started so far finish, their onPostExecute included. */
    static void finishAsyncTasks() throws Exception {
        // The serial executor runs tasks one at a time in order, so this latch counts down only
        // after every task queued before it. The final idle then runs the onPostExecute callbacks
        // those tasks posted.
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        waitFor(() -> done.getCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
