package com.lr.stethoscope.Fragment;

import static com.lr.stethoscope.Fragment.ReceiveTest.drawn;
import static com.lr.stethoscope.Fragment.ReceiveTest.received;
import static com.lr.stethoscope.Fragment.ReceiveTest.wav;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lr.stethoscope.AppHost;
import com.lr.stethoscope.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

/** The recording plays and pauses; seek bar, time and visualizer follow; the end rewinds. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlaybackTest {

    /** The button shows the drawable. */
    static boolean shows(View button, int drawable) {
        return shadowOf(button.getBackground()).getCreatedFromResId() == drawable;
    }

    /**
     * Gives the player's progress timer, a thread of its own, real time to catch up. (Robolectric's
     * clock also moves on by a frame whenever the moving seek bar is redrawn.)
     */
    static void caughtUp(SeekBar seekBar) throws InterruptedException {
        for (int wait = 0; wait < 200 && seekBar.getProgress() == 0; wait++) {
            Thread.sleep(10);
        }
        Thread.sleep(50);
        AppHost.settle(0);
    }

    @Test
    public void playPauseFollowAndRewind() throws Exception {
        // Half a second high, then a second and a half low (the mean is 0). The visualizer shows
        // two thirds of its 500-point window: 2/3 s.
        Activity main = received(wav("play.wav", i -> i < 4000 ? 9000 : -3000));
        View play = main.findViewById(R.id.btn_play);
        SeekBar seekBar = main.findViewById(R.id.seekbar);
        TextView time = main.findViewById(R.id.tv_media_time);
        assertEquals(2000, seekBar.getMax());
        assertEquals("0 s / 2 s", time.getText().toString());

        play.performClick();
        assertTrue(shows(play, R.drawable.ic_btn_pause_nor));
        caughtUp(seekBar);
        int[] start = drawn(main);
        assertTrue(Arrays.toString(start), start[0] > start[1]);

        // Plays on, in small steps, until the window has passed the high half second.
        for (int step = 0; step < 100 && seekBar.getProgress() < 1100; step++) {
            AppHost.settle(50);
        }
        play.performClick();
        assertTrue(shows(play, R.drawable.ic_btn_play_nor));
        caughtUp(seekBar);
        int paused = seekBar.getProgress();
        assertTrue(String.valueOf(paused), paused >= 1100 && paused < 2000);
        assertEquals(paused / 1000 + " s / 2 s", time.getText().toString());
        int[] later = drawn(main);
        assertTrue(Arrays.toString(later), later[1] > later[0]);
        AppHost.settle(1000);
        caughtUp(seekBar);
        assertEquals(paused, seekBar.getProgress());

        // The user drags the bar back to a tenth of a second.
        seekBar.setProgress(100);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        assertEquals("0 s / 2 s", time.getText().toString());
        int[] back = drawn(main);
        assertTrue(Arrays.toString(back), back[0] > back[1]);

        play.performClick();
        AppHost.settle(2100);
        assertEquals(0, seekBar.getProgress());
        assertTrue(shows(play, R.drawable.ic_btn_play_nor));
    }

    @Test
    public void aRecordingShorterThanTheWindowSeeksAndShowsFromItsStart() throws Exception {
        // Half a second: 250 points of the 500-point window.
        Activity main = received(wav("short.wav", 4000, i -> 9000 * Math.sin(i / 20.0)));
        SeekBar seekBar = main.findViewById(R.id.seekbar);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        int[] shown = drawn(main);
        assertTrue(Arrays.toString(shown), shown[0] > 100 && shown[1] > 100);
    }

    @Test
    public void withoutAPlayerPlayAndSeekDoNothing() throws Exception {
        // The host's player opens no file unless the WAV stand-in is installed.
        Activity main = LocationSubjectFilterTest.launch();
        LocationSubjectFilterTest.stream(8000);
        View play = main.findViewById(R.id.btn_play);
        SeekBar seekBar = main.findViewById(R.id.seekbar);
        assertTrue(play.isEnabled() && seekBar.isEnabled());
        play.performClick();
        assertTrue(shows(play, R.drawable.ic_btn_play_nor));
        seekBar.setProgress(100);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        AppHost.settle(100);
        assertTrue(shows(play, R.drawable.ic_btn_play_nor));
    }
}
