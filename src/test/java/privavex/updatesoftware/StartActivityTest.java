package privavex.updatesoftware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** The README's start command: the launcher screen and the two screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void launcherOpensListAndBackOpensExitScreen() throws Exception {
        // start() reloads the server's data files and clears recorded clicks, so it has to run
        // before launch for the app's first requests to see fresh data.
        StandInServer.start();
        Start_Activity start = AppRun.launch();

        start.findViewById(R.id.btnStart).performClick();
        Applications list = AppRun.next(start, Applications.class);
        assertTrue(((ListView) list.findViewById(R.id.listView)).getAdapter() instanceof ArrayAdapter);

        AppRun.pressBack(start);
        assertEquals(AdViewExit.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }
}
