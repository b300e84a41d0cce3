/*
 * Checks two paths of RecordViewModel under Robolectric. The first saves two seconds of 8000 Hz
 * samples, reads the WAV file back from the app's Downloads folder, and checks every header field,
 * a spread of samples and the record's length in seconds. The second calls insertRecord three
 * times on the real database's DAO, waits for queued writes after each call, and checks the rows
 * that result.
 */
package com.lr.stethoscope.viewModel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Environment;

import com.lr.stethoscope.AppHost;
import com.lr.stethoscope.DI.SingletonModule;
import com.lr.stethoscope.DataBase.AppDatabase;
import com.lr.stethoscope.DataBase.Dao.RecordDao;
import com.lr.stethoscope.Repository.RecordRepository;
import com.lr.stethoscope.Wav.WavHeader_Factory;
import com.lr.stethoscope.model.Record;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecordViewModelTest {

    @Test
    public void saveWaveWritesRiffHeaderAndSamples() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SingletonModule module = new SingletonModule();
        RecordViewModel viewModel = new RecordViewModel(app,
                new RecordRepository(module.provideRecordDao(module.provideAppDatabase(app))));
        // The view model is built by hand here rather than injected, so its header field is filled
        // from the generated factory.
        viewModel.wavHeader = WavHeader_Factory.create().get();

        // two seconds at 8000 Hz
        ArrayList<Short> samples = new ArrayList<>();
        for (int i = 0; i < 16000; i++) {
            // Values start at -30000 and rise by 7. Past 32767 the cast wraps: i = 15999 gives
            // 81993, which is stored as 16457. The checks below apply the same cast.
            samples.add((short) (i * 7 - 30000));
        }
        viewModel.saveWave(samples, "take.wav", true);

        File wav = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "origin/take.wav");
        ByteBuffer b = ByteBuffer.wrap(Files.readAllBytes(wav.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        // The 44-byte header plus 16000 samples of 2 bytes each.
        assertEquals(44 + 32000, b.capacity());
        byte[] tag = new byte[4];
        StringBuilder tags = new StringBuilder();
        for (int at : new int[]{0, 8, 12, 36}) {
            b.position(at);
            b.get(tag);
            tags.append(new String(tag, "US-ASCII")).append('|');
        }
        assertEquals("RIFF|WAVE|fmt |data|", tags.toString());
        // The RIFF size counts everything after its first 8 bytes: 36 header bytes plus the 32000
        // data bytes.
        assertEquals(36 + 32000, b.getInt(4));
        assertEquals(16, b.getInt(16));
        // Format 1 (PCM), 1 channel, 8000 Hz, byte rate 8000 × 2 = 16000, block align 2, 16 bits
        // per sample, then the data chunk's size.
        assertArrayEquals(new int[]{1, 1, 8000, 16000, 2, 16, 32000},
                new int[]{b.getShort(20), b.getShort(22), b.getInt(24), b.getInt(28), b.getShort(32), b.getShort(34), b.getInt(40)});
        // Stepping by 1999 checks 9 samples, from index 0 to 15992.
        for (int i = 0; i < 16000; i += 1999) {
            assertEquals((short) (i * 7 - 30000), b.getShort(44 + 2 * i));
        }
        // 16000 samples at 8000 Hz make 2 seconds.
        assertEquals(2, viewModel.theRecord.getValue().getLength());
    }

    @Test
    public void eachTransferInsertsANewRecordAndSaveReplacesIt() throws Exception {
        AppHost.newProcess();
        Application app = RuntimeEnvironment.getApplication();
        RecordDao dao = AppDatabase.getInstance(app).getRecordDao();
        RecordViewModel viewModel = new RecordViewModel(app, new RecordRepository(dao));

        viewModel.insertRecord("first");
        written();
        viewModel.theRecord.getValue().setGain(2);
        // With no file name, the test expects the current record, now with gain 2, to be written
        // over the first row rather than added as a new one.
        viewModel.insertRecord(null);
        written();
        viewModel.insertRecord("second");
        written();

        List<Record> records = dao.getRecords().blockingFirst();
        assertEquals(2, records.size());
        assertEquals("first", records.get(0).getFileName());
        assertEquals(2, records.get(0).getGain());
        assertEquals("second", records.get(1).getFileName());
    }

    /** Waits for the queued database writes; then a millisecond passes. */
    private static void written() throws Exception {
        AppDatabase.getExecutorService().submit(() -> { }).get();
        AppHost.settle(50);
    }
}
