/*
 * Builds 16-bit WAV files from computed samples, has a paired stethoscope object stream them into
 * the launched app, and checks the receive screen, the saved WAV and the stored Record. The
 * helpers form a chain: wav writes a file, launch registers the stethoscope and waits for the
 * connection, and received streams a file and waits for it to finish. samples, downloads, stored
 * and drawn then read back what the app produced. launch must run before stream, because only
 * launch fills the stethoscope array slot. RecordListTest reuses records, and DeviceViewModelTest
 * reuses wav.
 */
package com.lr.stethoscope.Fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.lr.stethoscope.AppHost;
import com.lr.stethoscope.DataBase.AppDatabase;
import com.lr.stethoscope.R;
import com.lr.stethoscope.host.MediaPlayerStandIn;
import com.lr.stethoscope.host.StethoscopeStandIn;
import com.lr.stethoscope.model.Record;
import com.lr.stethoscope.viewModel.DeviceViewModel;
import com.lr.stethoscope.viewModel.RecordViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.function.IntToDoubleFunction;

/** The receive screen connects, draws the streamed samples and saves the recording. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReceiveTest {
    /**
     * The address the stethoscope is registered under and the app is launched with; both tests
     * that connect must use the same value.
     */
    static final String MAC = "00:11:22:33:44:55";
    /** Two seconds at 8000 Hz: half a second's wave is 1000 samples, 2π / 8000 per sample and Hz. */
    static final int SAMPLES = 16000;

    /** A 16-bit mono 8000 Hz WAV file of SAMPLES samples. */
    static File wav(String name, IntToDoubleFunction sample) throws Exception {
        // Delegates with SAMPLES, so every file made here is the 2 s that the record-length checks
        // expect.
        return wav(name, SAMPLES, sample);
    }

    /** A 16-bit mono 8000 Hz WAV file of the given samples. */
    public static File wav(String name, int samples, IntToDoubleFunction sample) throws Exception {
        // A 44-byte WAV header plus two bytes per sample, so SAMPLES gives 32044 bytes; RIFF
        // stores every field little-endian.
        ByteBuffer b = ByteBuffer.allocate(44 + 2 * samples).order(ByteOrder.LITTLE_ENDIAN);
        // RIFF fields in order: chunk size 36 + data bytes (file size less 8), a 16-byte fmt
        // chunk, format 1 (PCM), 1 channel, 8000 samples/s, byte rate 16000 = 8000 × 2, block
        // align 2, 16 bits, then the data byte count.
        b.put("RIFF".getBytes()).putInt(36 + 2 * samples).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(2 * samples);
        for (int i = 0; i < samples; i++) {
            // Rounded, then cast to short, so a value outside -32768..32767 wraps instead of
            // clipping.
            b.putShort((short) Math.round(sample.applyAsDouble(i)));
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Files.write truncates an existing file of the same name, so reusing a name replaces it.
        Files.write(file.toPath(), b.array());
        return file;
    }

    static short[] samples(File wav) throws Exception {
        ByteBuffer b = ByteBuffer.wrap(Files.readAllBytes(wav.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        // Assumes a plain 44-byte header: a 32044-byte file gives (32044 - 44) / 2 = 16000
        // samples; absolute getShort leaves the buffer position alone.
        short[] s = new short[(b.capacity() - 44) / 2];
        for (int i = 0; i < s.length; i++) {
            s[i] = b.getShort(44 + 2 * i);
        }
        return s;
    }

    static File downloads(String folder, String name) {
        // The app's save location, downloads/<folder>/<name>.wav; the tests read the "origin"
        // folder.
        return new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), folder + "/" + name + ".wav");
    }

    /** The app started with a paired stethoscope that is on; it connects to it. */
    static Activity launch(StethoscopeStandIn[] stethoscope) {
        // The stethoscope is created before launch, so the app finds it paired, and is stored in
        // the caller's slot, so the test can stream through it later.
        stethoscope[0] = new StethoscopeStandIn(RuntimeEnvironment.getApplication(), "Stethoscope", MAC, 1);
        MediaPlayerStandIn.install();
        AppHost.userAllows();
        Activity main = AppHost.launch(true, "Stethoscope", MAC);
        // 500 ms lets the connection finish before callers check the toolbar.
        AppHost.settle(500);
        return main;
    }

    /** Launches the app and lets the stethoscope stream the WAV file to the end. */
    static Activity received(File wav) throws Exception {
        StethoscopeStandIn[] stethoscope = new StethoscopeStandIn[1];
        Activity main = launch(stethoscope);
        stethoscope[0].stream(wav);
        // One second lets the whole stream arrive and the save run; the first test shows the
        // receiving view gone after the same wait.
        AppHost.settle(1000);
        return main;
    }

    static RecordViewModel records(Activity main) {
        // The provider reads the activity's ViewModelStore, so this returns the instance the
        // screens already use, not a fresh one.
        return new ViewModelProvider((ViewModelStoreOwner) main).get(RecordViewModel.class);
    }

    /** The stored records, once the writes the app queued are done. */
    static List<Record> stored() throws Exception {
        AppHost.settle(100);
        // An empty task, awaited, returns only after the tasks queued before it when the executor
        // runs one task at a time; only then does the query see the app's insert.
        AppDatabase.getExecutorService().submit(() -> { }).get();
        return AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getRecordDao().getRecords().blockingFirst();
    }

    /** Draws the visualizer as its surface shows it: pixels drawn {above, below} the middle row. */
    static int[] drawn(Activity main) {
        View visualizer = main.findViewById(R.id.visualizer);
        // Drawn offscreen at the view's laid-out size; NATIVE graphics mode makes the pixels real.
        Bitmap bitmap = Bitmap.createBitmap(visualizer.getWidth(), visualizer.getHeight(), Bitmap.Config.ARGB_8888);
        visualizer.draw(new Canvas(bitmap));
        int[] count = new int[2];
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                // Rows within 4 of the middle are ignored so a flat trace does not count: at
                // height 400 the middle is row 200, and rows 196 to 204 are skipped.
                if (bitmap.getPixel(x, y) != Color.WHITE && Math.abs(y - bitmap.getHeight() / 2) > 4) {
                    count[y < bitmap.getHeight() / 2 ? 0 : 1]++;
                }
            }
        }
        return count;
    }

    @Test
    public void receiveConnectsDrawsAndSavesTheRecordingOnce() throws Exception {
        StethoscopeStandIn[] stethoscope = new StethoscopeStandIn[1];
        Activity main = launch(stethoscope);
        View toolbar = main.findViewById(R.id.toolbar);
        assertEquals("Stethoscope", ((TextView) toolbar.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(toolbar.findViewById(R.id.img_connect).isEnabled());
        // Counts before any samples arrive, the baseline for the live check.
        int[] flat = drawn(main);

        // A 0.5 Hz wave's upper half for a second, then its lower half; frames arrive one by one.
        File wav = wav("receive.wav", i -> 1000 + 8000 * Math.sin(Math.PI * i / 8000) * (i < 8000 ? 1 : -1));
        // For i < 8000 the sine is non-negative, so the first second stays at or above 1000; i =
        // 4000 gives 1000 + 8000 × sin(π/2) = 9000.
        stethoscope[0].stream(wav);
        View receiving = main.findViewById(R.id.receiving_view);
        // Runs main-looper tasks one by one (at most 300) instead of idling, so the transfer is
        // caught midway once the receiving view shows.
        for (int task = 0; task < 300 && receiving.getVisibility() != View.VISIBLE; task++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // Thirty more tasks let a few frames draw while only early, positive samples have arrived.
        for (int frame = 0; frame < 30; frame++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(View.VISIBLE, receiving.getVisibility());
        int[] live = drawn(main);
        // The early frames must add over 100 pixels above the middle and none below; the message
        // prints both counts.
        assertTrue(Arrays.toString(flat) + Arrays.toString(live), live[0] > flat[0] + 100 && live[1] == flat[1]);
        AppHost.settle(1000);
        assertEquals(View.GONE, receiving.getVisibility());

        // The file name comes from the connection's reply packet: eight date digits, an underscore
        // and six time digits.
        String name = new ViewModelProvider((ViewModelStoreOwner) main).get(DeviceViewModel.class).getReplyPacket().getFileName();
        assertTrue(name, name.matches("\\d{8}_\\d{6}"));
        // The origin file keeps every sample: 16000 read back.
        assertEquals(SAMPLES, samples(downloads("origin", name)).length);
        List<Record> records = stored();
        assertEquals(1, records.size());
        Record record = records.get(0);
        assertEquals(name, record.getFileName());
        // Length is in whole seconds: 16000 samples at 8000 Hz give 2.
        assertEquals(2, record.getLength());
        assertTrue(record.getDate().matches("\\d{4}/\\d{2}/\\d{2}") && record.getTime().matches("\\d{2}:\\d{2}"));
        // The record keeps the sent data bytes (WAV bytes 44 to 32044) unchanged, while the origin
        // file holds centred samples, as the third test shows.
        assertArrayEquals(Arrays.copyOfRange(Files.readAllBytes(wav.toPath()), 44, 44 + 2 * SAMPLES), record.getRowData());
        assertEquals(main.getString(R.string.saved), ShadowToast.getTextOfLatestToast());
        // A single toast, so the save ran once for the transfer.
        assertEquals(1, ShadowToast.shownToastCount());

        // Bluetooth turned off on the stethoscope's side must reach the toolbar within 200 ms:
        // ble_off title, connect icon disabled.
        stethoscope[0].setBluetooth(false);
        AppHost.settle(200);
        assertEquals(main.getString(R.string.ble_off), ((TextView) toolbar.findViewById(R.id.tv_title)).getText().toString());
        assertFalse(toolbar.findViewById(R.id.img_connect).isEnabled());
    }

    @Test
    public void aPairedStethoscopeNoScanHasSeenSinceBluetoothStartedIsConnected() {
        new StethoscopeStandIn(RuntimeEnvironment.getApplication(), "Stethoscope", MAC, 1);
        ShadowBluetoothDevice device = Shadow.extract(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC));
        // An unknown device type reproduces the test's case of a paired device that no scan has
        // seen; the app must still connect by its address.
        device.setType(BluetoothDevice.DEVICE_TYPE_UNKNOWN);
        AppHost.userAllows();
        Activity main = AppHost.launch(true, "Stethoscope", MAC);
        AppHost.settle(500);
        assertTrue(main.findViewById(R.id.toolbar).findViewById(R.id.img_connect).isEnabled());
    }

    @Test
    public void finishedTransferIsCentredAndKeepsOneSampleIn16() throws Exception {
        // A 5000-amplitude sine on a 700 offset plus a 0..147 sawtooth ((i % 50) × 3), so the mean
        // is far from zero and centring shifts every sample.
        File wav = wav("centre.wav", i -> 700 + (i % 50) * 3 + 5000 * Math.sin(i / 7.0));
        Activity main = received(wav);
        short[] sent = samples(wav);

        long sum = 0;
        for (short s : sent) {
            sum += s;
        }
        // The record's file name leads to the origin file the app wrote.
        short[] saved = samples(downloads("origin", records(main).theRecord.getValue().getFileName()));
        for (int i = 0; i < SAMPLES; i++) {
            // sum / SAMPLES is long division, so the expected shift is the mean truncated toward
            // zero, for example 773.6 becomes 773.
            assertEquals(sent[i] - sum / SAMPLES, saved[i]);
        }

        // The visualizer's series: samples 0, 16, 32 ..., less their own mean.
        List<Short> shown = records(main).getModifyData();
        // Keeping one sample in 16 turns 16000 samples into 1000 points.
        assertEquals(SAMPLES / 16, shown.size());
        long kept = 0;
        for (int i = 0; i < SAMPLES; i += 16) {
            kept += sent[i];
        }
        for (int i = 0; i < shown.size(); i++) {
            // The mean of the kept samples only, not of all 16000, is truncated the same way.
            assertEquals(sent[16 * i] - kept / shown.size(), (long) shown.get(i));
        }
    }
}
