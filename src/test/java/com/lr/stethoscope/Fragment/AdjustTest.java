/*
 * Receives a generated WAV through ReceiveTest's helpers, works the adjust controls on the receive
 * screen and decodes the rebuilt samples. gainSheet and modified are the shared steps: open the
 * gain sheet, set the bar, commit or close, then read the modify file for the current record.
 * Expected samples are computed from the origin file, so each test checks the exact arithmetic of
 * gain, normalize and the band filter. Save and Discard are checked against the stored record
 * list.
 */
package com.lr.stethoscope.Fragment;

import static com.lr.stethoscope.Fragment.ReceiveTest.downloads;
import static com.lr.stethoscope.Fragment.ReceiveTest.received;
import static com.lr.stethoscope.Fragment.ReceiveTest.records;
import static com.lr.stethoscope.Fragment.ReceiveTest.samples;
import static com.lr.stethoscope.Fragment.ReceiveTest.stored;
import static com.lr.stethoscope.Fragment.ReceiveTest.wav;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lr.stethoscope.AppHost;
import com.lr.stethoscope.R;
import com.lr.stethoscope.model.Record;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

/** Gain, normalize, filter and chestpiece rebuild the recording; Save and Discard. */
@RunWith(RobolectricTestRunner.class)
public class AdjustTest {

    /** Opens the gain sheet, moves its bar to the position and presses Done or Close. */
    static String gainSheet(Activity main, int position, int button) {
        main.findViewById(R.id.btn_gain).performClick();
        AppHost.settle(100);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The latest dialog is the gain sheet only because the click just opened it.
        assertTrue(sheet.isShowing());
        ((SeekBar) sheet.findViewById(R.id.myProgress)).setProgress(position);
        // The label is read after setProgress, so it shows the dB value for the new position: 8
        // gives 3dB and 6 gives 1dB.
        String label = ((TextView) sheet.findViewById(R.id.tv_progress)).getText().toString();
        sheet.findViewById(button).performClick();
        AppHost.settle(200);
        // Done and Close must both dismiss the sheet.
        assertFalse(sheet.isShowing());
        return label;
    }

    static short[] modified(Activity main) throws Exception {
        // Reads the modify file, which follows the adjustments; the origin file keeps the received
        // samples.
        return samples(downloads("modify", records(main).theRecord.getValue().getFileName()));
    }

    @Test
    public void adjustSaveAndDiscard() throws Exception {
        // A sine of amplitude 3000 with a period of 10π, about 31.4 samples, well inside the
        // 16-bit range.
        Activity main = received(wav("adjust.wav", i -> 3000 * Math.sin(i / 5.0)));
        TextView gain = main.findViewById(R.id.btn_gain);
        assertEquals("0", gain.getText().toString());

        // Done commits the gain: the button text and the record both become 3.
        assertEquals("3dB", gainSheet(main, 8, R.id.btn_done));
        assertEquals("3", gain.getText().toString());
        assertEquals(3, records(main).theRecord.getValue().getGain());
        short[] louder = modified(main);
        // Close shows 1dB while dragging but commits nothing: the gain stays 3 and the modified
        // samples are unchanged.
        assertEquals("1dB", gainSheet(main, 6, R.id.btn_close));
        assertEquals("3", gain.getText().toString());
        assertEquals(3, records(main).theRecord.getValue().getGain());
        assertArrayEquals(louder, modified(main));

        main.findViewById(R.id.radio_normalize).performClick();
        AppHost.settle(200);
        // Normalize disables the gain button.
        assertFalse(gain.isEnabled());
        TextView side = main.findViewById(R.id.btn_side);
        assertEquals(main.getString(R.string.diaphragm_side), side.getText().toString());
        // The side button toggles from diaphragm to bell; the saved record's chestpiece is then 1.
        side.performClick();
        AppHost.settle(200);
        assertEquals(main.getString(R.string.bell_side), side.getText().toString());

        assertTrue(main.findViewById(R.id.btn_save).isEnabled());
        main.findViewById(R.id.btn_save).performClick();
        // Save stores exactly one record carrying the normalize and chestpiece choices.
        List<Record> saved = stored();
        assertEquals(1, saved.size());
        assertTrue(saved.get(0).isNormalize());
        assertEquals(1, saved.get(0).getChestpiece());

        main.findViewById(R.id.btn_discard).performClick();
        AppHost.settle(100);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // Discard only asks first: the record stays until the dialog's positive button is pressed.
        assertEquals(1, stored().size());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(0, stored().size());
    }

    @Test
    public void gainScalesByPowersOfTwoAndClipsAndNormalizeScalesThePeakTo29490() throws Exception {
        // An amplitude of 12000 times 4 reaches 48000, past Short.MAX_VALUE 32767, so the gain
        // must clip.
        Activity main = received(wav("gain.wav", i -> 12000 * Math.sin(i / 9.0)));
        short[] origin = samples(downloads("origin", records(main).theRecord.getValue().getFileName()));

        // Position 7 must multiply each sample by 4.
        gainSheet(main, 7, R.id.btn_done);
        short[] times4 = modified(main);
        int clipped = 0;
        for (int i = 0; i < origin.length; i++) {
            // The expected value clamps the exact product to the short range: an origin of 10000
            // gives 32767, not 40000.
            int expected = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, origin[i] * 4));
            clipped += expected != origin[i] * 4 ? 1 : 0;
            assertEquals(expected, times4[i]);
        }
        // More than 1000 clipped samples show that the clamp path was actually exercised.
        assertTrue(clipped > 1000);

        main.findViewById(R.id.radio_normalize).performClick();
        AppHost.settle(200);
        int peak = 0;
        for (short s : origin) {
            peak = Math.max(peak, Math.abs(s));
        }
        short[] normalized = modified(main);
        int normalizedPeak = 0;
        for (int i = 0; i < origin.length; i++) {
            // Normalize ignores the gain of 4: each sample is the origin times 29490/peak in
            // float, cast to short, which truncates toward zero.
            assertEquals((short) (origin[i] * (29490.0f / peak)), normalized[i]);
            normalizedPeak = Math.max(normalizedPeak, Math.abs(normalized[i]));
        }
        // Truncation may leave the largest sample one below 29490.
        assertEquals(29490, normalizedPeak, 1);
    }

    @Test
    public void filterKeepsTheChosenBandOnly() throws Exception {
        // 100 Hz lies in the 20~200 Hz band, 1000 Hz outside it.
        Activity main = received(wav("filter.wav", i -> 6000 * Math.sin(2 * Math.PI * 100 * i / 8000)
                + 6000 * Math.sin(2 * Math.PI * 1000 * i / 8000)));
        // Opens the filter sheet. radio_low picks the band and Done applies it, with 500 ms
        // allowed for the rebuild.
        main.findViewById(R.id.btn_filter).performClick();
        AppHost.settle(200);
        main.findViewById(R.id.radio_low).performClick();
        main.findViewById(R.id.btn_done).performClick();
        AppHost.settle(500);

        short[] filtered = modified(main);
        // At 8000 Hz, 100 Hz is 80 samples per cycle and must keep its 6000 amplitude within 300;
        // 1000 Hz must fall under 100.
        assertEquals(6000, amplitude(filtered, 100), 300);
        assertEquals(0, amplitude(filtered, 1000), 100);
    }

    /** The amplitude of the given frequency in the samples (8000 Hz). */
    static double amplitude(short[] samples, int hz) {
        // A single-bin DFT: correlating with cos and sin at hz picks out that frequency alone.
        double re = 0;
        double im = 0;
        for (int i = 0; i < samples.length; i++) {
            re += samples[i] * Math.cos(2 * Math.PI * hz * i / 8000);
            im += samples[i] * Math.sin(2 * Math.PI * hz * i / 8000);
        }
        // For A·sin, the sin sum is about A·N/2, so 2·|sum|/N returns A; the result is exact when
        // the length holds whole cycles.
        return 2 * Math.hypot(re, im) / samples.length;
    }
}
