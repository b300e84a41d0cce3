package com.lr.stethoscope;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.lr.stethoscope.host.MediaPlayerStandIn;
import com.lr.stethoscope.host.StethoscopeStandIn;

import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Starts the app under Robolectric as a user does from the launcher icon:
 * {@code mvn -B test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false}. Each screen it reaches
 * is printed and drawn to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // The stethoscope is on and the user allows what the app asks for.
        new StethoscopeStandIn(RuntimeEnvironment.getApplication(), "Stethoscope", "00:11:22:33:44:55", 1);
        MediaPlayerStandIn.install();
        AppHost.userAllows();
        Activity activity = AppHost.start(AppHost.launcherIntent());
        for (int screen = 1; activity != null; screen++) {
            File png = AppHost.screenshot(activity,
                    new File("target/screens", screen + "-" + activity.getClass().getSimpleName() + ".png"));
            System.out.println("Screen " + screen + ": " + activity.getClass().getSimpleName() + " -> " + png);
            activity = AppHost.next(activity, 3000);
        }
    }
}
