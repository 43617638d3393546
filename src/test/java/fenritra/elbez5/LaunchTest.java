/*
 * Checks the app's entry path. It resolves the launcher activity declared in the manifest, runs
 * it, and expects it to start StartingScreenActivity and finish itself. It then builds the start
 * screen from that intent and expects one grade row per ticket.
 */
package fenritra.elbez5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's start: the launcher activity of the manifest opens the start screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    @SuppressWarnings("unchecked")
    public void launcherActivityOpensTheStartScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Takes the launcher from the package manager instead of naming a class, so a change to
        // the manifest is what this test follows.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // setup drives the activity through create, start and resume, which is when it starts the
        // next screen.
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(StartingScreenActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        StartingScreenActivity start =
                Robolectric.buildActivity(StartingScreenActivity.class, next).setup().get();
        RecyclerView tickets = start.findViewById(R.id.recycler_view);
        // Ten rows, one for each entry of the tickets array.
        assertEquals(10, tickets.getAdapter().getItemCount());
    }
}
