/*
 * Checks the receive screen's export sheet after a real recording. The setup has
 * StethoscopeStandIn stream a generated WAV, which enables the toolbar's export item and puts the
 * record and its file name in RecordViewModel. export taps Export and then a sheet item, returning
 * the next started activity. shared checks that this activity is a chooser wrapping an ACTION_SEND
 * of a FileProvider content URI with a read grant, and it reads the same file from the app's
 * external Downloads directory. The tests cover the WAV (original, then normalized), a PDF report
 * with pan and zoom, and an SRD zip of XML plus the raw WAV; touch builds the multi-pointer
 * MotionEvents the report view needs.
 */
package com.lr.stethoscope.Fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.lr.stethoscope.AppHost;
import com.lr.stethoscope.R;
import com.lr.stethoscope.host.StethoscopeStandIn;
import com.lr.stethoscope.model.Record;
import com.lr.stethoscope.viewModel.RecordViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.InflaterInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** A recording made from the stethoscope, exported from the receive screen's export sheet. */
@RunWith(RobolectricTestRunner.class)
public class ExportTest {
    private static final String MAC = "C0:FF:EE:00:00:16";
    /**
     * Set by the setup before each test; wav keeps the generated file's bytes for comparison with
     * what is exported, and name is the record's file name, used in every exported path.
     */
    private Activity activity;
    private Record record;
    private String name;
    private byte[] wav;

    /** Ten seconds at 8000 Hz of a 100 Hz tone whose mean is 0, so the app saves it unchanged. */
    @Before
    public void recordTenSeconds() throws Exception {
        StethoscopeStandIn stethoscope = new StethoscopeStandIn(RuntimeEnvironment.getApplication(), "Steth", MAC, 1);
        AppHost.userAllows();
        activity = AppHost.launch(true, "Steth", MAC);
        MenuItem export = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.export);
        // Nothing has been recorded yet, so Export starts disabled.
        assertFalse(export.isEnabled());

        // The period is 80 samples, so sample 20 is a quarter period and holds the peak value
        // 8000, which the normalize test reads back.
        File source = ReceiveTest.wav("heart.wav", 80000, i -> 8000 * Math.sin(2 * Math.PI * i / 80));
        wav = Files.readAllBytes(source.toPath());
        stethoscope.stream(source);
        AppHost.settle(1000);

        assertTrue(export.isEnabled());
        // The record just made; tests change its fields directly before exporting, and the
        // exported report and XML reflect those changes.
        record = new ViewModelProvider((FragmentActivity) activity).get(RecordViewModel.class).theRecord.getValue();
        name = record.getFileName();
    }

    /** Taps Export in the toolbar, then the sheet's item; returns what the app started. */
    private Intent export(int item) {
        activity.findViewById(R.id.export).performClick();
        ShadowDialog.getLatestDialog().findViewById(item).performClick();
        AppHost.settle(300);
        // Returns null if nothing was started; the report export relies on this, since it shows
        // its preview in place.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The chooser's SEND of one stream the chosen app may read: the file's content. */
    private byte[] shared(Intent chooser, String type, String path) throws Exception {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The read grant is set on the chooser itself, so the app the user picks can open the
        // content URI.
        assertTrue((chooser.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(type, send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        // The part after downloads/ is the same relative path that is read below, under the app's
        // external Downloads directory.
        assertEquals("content://com.lr.stethoscope.fileprovider/downloads/" + path, uri.toString());
        return Files.readAllBytes(new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), path).toPath());
    }

    @Test
    public void exportAudioSharesTheWavAsModifiedOnceAdjusted() throws Exception {
        // With no adjustment, the audio export is the original file byte for byte, under origin/.
        assertArrayEquals(wav, shared(export(R.id.tv_export_audio), "application/wav", "origin/" + name + ".wav"));

        // Once normalized, the export changes folder from origin/ to modify/ and its samples
        // change.
        activity.findViewById(R.id.radio_normalize).performClick();
        AppHost.settle(300);
        ByteBuffer modified = ByteBuffer.wrap(shared(export(R.id.tv_export_audio), "application/wav", "modify/" + name + ".wav"))
                .order(ByteOrder.LITTLE_ENDIAN);
        // Normalized: the 8000 peak is scaled to 29490 (29489 after float rounding).
        assertEquals(wav.length, modified.capacity());
        // Reads 16-bit little-endian sample 20, past the 44-byte header; this is the position of
        // the source's peak, and a delta of 1 absorbs rounding.
        assertEquals(29489, modified.getShort(44 + 2 * 20), 1);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void exportReportWritesAndSharesThePdf() throws Exception {
        // Fields set on the record before export appear in the report's text views below.
        record.setID("P-16");
        record.setNote("Left base");
        // The report item starts no activity; the report page appears in this activity instead.
        assertEquals(null, export(R.id.tv_export_report));
        View page = activity.findViewById(R.id.pdf_view);
        assertEquals("ID: P-16", ((TextView) activity.findViewById(R.id.tv_id)).getText().toString());
        assertEquals("Gain: 0", ((TextView) activity.findViewById(R.id.tv_gain)).getText().toString());
        assertEquals("Filter: No filter", ((TextView) activity.findViewById(R.id.tv_filter)).getText().toString());
        assertEquals("Left base", ((TextView) activity.findViewById(R.id.tv_comment)).getText().toString());

        // A drag pans the page; two fingers spreading apart zoom it.
        float x = page.getX();
        touch(page, MotionEvent.ACTION_DOWN, 100, 100);
        touch(page, MotionEvent.ACTION_MOVE, 120, 110);
        // A drag of 20 px right from (100,100) moves the page's x by 20.
        assertEquals(x + 20, page.getX(), 0.5);
        // The second pointer's index 1 is shifted into the action's index bits, so the second
        // finger lands at (300,100) while the first stays at (100,100).
        touch(page, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 300, 100);
        // Each move spreads both fingers 20 px further outward, widening the gap from 200 to 360
        // px, which must scale the page past 1.2.
        for (int spread = 20; spread <= 80; spread += 20) {
            touch(page, MotionEvent.ACTION_MOVE, 100 - spread, 100, 300 + spread, 100);
        }
        assertTrue(page.getScaleX() > 1.2f);

        // The page's own export button writes the PDF and starts the share chooser.
        activity.findViewById(R.id.btn_export).performClick();
        byte[] pdf = shared(shadowOf(activity).getNextStartedActivity(), "application/pdf", "pdf/" + name + ".pdf");
        String text = new String(pdf, StandardCharsets.ISO_8859_1);
        assertTrue(text.startsWith("%PDF-"));
        // The MediaBox equals the view's measured size, so one PDF unit matches one pixel.
        assertTrue(text.contains("/MediaBox [0 0 " + page.getMeasuredWidth() + " " + page.getMeasuredHeight() + "]"));
        // The page image holds the report as drawn: something darker than the white page.
        int at = text.indexOf("stream\n", text.indexOf("/Subtype /Image")) + 7;
        byte[] rgb = new InflaterInputStream(new ByteArrayInputStream(pdf, at, pdf.length - at)).readAllBytes();
        assertEquals(3 * page.getMeasuredWidth() * page.getMeasuredHeight(), rgb.length);
        int dark = 0;
        // Counts channel bytes below 128; a blank white page would give none.
        for (byte b : rgb) {
            dark += (b & 0xff) < 128 ? 1 : 0;
        }
        assertTrue(dark > 100);
    }

    @Test
    public void exportSrdZipsTheXmlAndTheRawWav() throws Exception {
        record.setID("P-16");
        record.setName("Ann");
        record.setGender(1);
        record.setNote("Left base");
        // The .srd file is shared as application/zip.
        byte[] srd = shared(export(R.id.tv_export_srd), "application/zip", "zip/" + name + ".srd");
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(srd))) {
            ZipEntry entry = zip.getNextEntry();
            // The first entry is the XML, with the same bytes as the zip/<name>.xml file left in
            // Downloads.
            assertEquals(name + ".xml", entry.getName());
            String xml = new String(zip.readAllBytes(), StandardCharsets.UTF_8);
            assertArrayEquals(Files.readAllBytes(new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                    "zip/" + name + ".xml").toPath()), xml.getBytes(StandardCharsets.UTF_8));
            // Stripping all whitespace makes layout irrelevant, which is why "Left base" is
            // expected as Leftbase. Gender 1 is written as F, an empty birthday gives Age 0, the
            // ten-second recording gives RecordDuration 10, and the settings are left at their
            // defaults.
            String fields = xml.replaceAll("\\s+", "");
            assertTrue(fields, fields.contains("<Information><ID>P-16</ID><Name>Ann</Name><Gender>F</Gender><Birthday></Birthday>"
                    + "<Age>0</Age><MeasureTime>" + record.getCreateTime() + "</MeasureTime><RecordDuration>10</RecordDuration>"
                    + "<Setting><Normalize>off</Normalize><Filter>none</Filter><Lowpass>0</Lowpass><Highpass>0</Highpass>"
                    + "<Gain>0</Gain></Setting><RawFilename>" + name + "</RawFilename><Comment>Leftbase</Comment></Information>"));
            // The raw WAV is second, identical to the generated file, and the zip has no third
            // entry.
            assertEquals(name + ".wav", zip.getNextEntry().getName());
            assertArrayEquals(wav, zip.readAllBytes());
            assertEquals(null, zip.getNextEntry());
        }
    }

    /** One touch event on the view; xy holds each pointer's x and y. */
    private static void touch(View view, int action, float... xy) {
        // One pointer per x,y pair; an odd trailing value is ignored.
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[xy.length / 2];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[xy.length / 2];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            // Pointer ids 0..n-1 match their indices, as the pointer index shifted into
            // ACTION_POINTER_DOWN assumes.
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = xy[2 * i];
            at[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now. The rest are meta and button state 0, precision 1
        // in x and y, and device id, edge flags, source and flags 0; the event goes straight to
        // the view.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, ids.length, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
    }
}
