/*
 * Exercises DeviceViewModel against an in-memory Room database and a stethoscope object registered
 * under a fixed name and MAC. The tests cover the stored-device list versus scan results, the two
 * commands sent on connect, and a streamed WAV reaching the view model's Handler as DataSet
 * messages. Each test gets a fresh database in setUp, which tearDown closes. Work is advanced by
 * idling the main looper, with polling where the database read completes on another thread.
 */
package com.lr.stethoscope.viewModel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.room.Room;

import com.lr.stethoscope.DataBase.AppDatabase;
import com.lr.stethoscope.Repository.DeviceRepository;
import com.lr.stethoscope.Fragment.ReceiveTest;
import com.lr.stethoscope.common.Constant;
import com.lr.stethoscope.host.StethoscopeStandIn;
import com.lr.stethoscope.model.DataSet;
import com.lr.stethoscope.model.Device;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeviceViewModelTest {
    private static final String MAC = "C0:FF:EE:00:00:01";
    private AppDatabase database;
    private DeviceViewModel viewModel;
    private StethoscopeStandIn stethoscope;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // allowMainThreadQueries lets the test insert through the DAO directly on the test thread.
        database = Room.inMemoryDatabaseBuilder(app, AppDatabase.class).allowMainThreadQueries().build();
        viewModel = new DeviceViewModel(app, new DeviceRepository(database.getDeviceDao()));
        // The name and MAC given here are what the scan and connect checks expect back.
        stethoscope = new StethoscopeStandIn(app, "STETH-01", MAC, 7);
    }

    @After
    public void tearDown() {
        database.close();
    }

    @Test
    public void scanListsTheStethoscopeInPlaceOfStoredDevicesUntilStopped() throws Exception {
        database.getDeviceDao().insertDevice(new Device("Stored", "AA:BB:CC:DD:EE:FF"));
        viewModel.getDevices();
        // Up to 500 rounds of 10 ms, about 5 s, because the stored devices load on another thread;
        // each round idles the main looper so a posted result is delivered.
        for (int i = 0; i < 500 && viewModel.devices.getValue() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<Device> stored = viewModel.devices.getValue();
        assertEquals("Stored", stored.get(0).getName());

        viewModel.startScanDevices();
        shadowOf(Looper.getMainLooper()).idle();
        List<Device> found = viewModel.devices.getValue();
        // Scanning replaces the list with the found stethoscope alone, dropping the stored device.
        assertEquals(1, found.size());
        assertEquals("STETH-01", found.get(0).getName());
        assertEquals(MAC, found.get(0).getMacAddress());

        viewModel.stopScanDevices();
        shadowOf(Looper.getMainLooper()).idle();
        // assertSame: stopping restores the very list instance loaded before the scan, not a fresh
        // reload.
        assertSame(stored, viewModel.devices.getValue());
    }

    @Test
    public void connectingSendsTheCommandsAndYieldsTheReply() {
        // Truncated to whole seconds because the date-time command carries no fraction; otherwise
        // a send in the same second would read as earlier.
        LocalDateTime before = LocalDateTime.now().withNano(0);
        viewModel.connectDevice(MAC);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(viewModel.isConnect.getValue());
        List<byte[]> commands = stethoscope.getCommands();
        assertEquals(2, commands.size());
        // The first command is the status request: its code, then its data-length byte.
        assertArrayEquals(new byte[]{Constant.GET_CURRENT_STATUS, Constant.GET_CURRENT_STATUS_COMMAND_DATA_LENGTH}, commands.get(0));
        byte[] setDateTime = commands.get(1);
        assertEquals(2 + Constant.SET_DATE_TIME_COMMAND_DATA_LENGTH, setDateTime.length);
        assertEquals(Constant.SET_DATE_TIME, setDateTime[0]);
        assertEquals(Constant.SET_DATE_TIME_COMMAND_DATA_LENGTH, setDateTime[1]);
        // Bytes 2 to 7 are the year less 2000, then month, day, hour, minute and second.
        LocalDateTime sent = LocalDateTime.of(2000 + setDateTime[2], setDateTime[3], setDateTime[4], setDateTime[5], setDateTime[6], setDateTime[7]);
        assertTrue(!sent.isBefore(before) && !sent.isAfter(before.plusSeconds(2)));
        // The last reply answers SET_DATE_TIME: the device's clock now runs on the phone's time.
        assertEquals(Constant.SET_DATE_TIME, viewModel.getReplyPacket().getReplayCode());
        assertEquals(MAC, viewModel.getReplyPacket().getMacAddress());
        // The reply's file name is the sent time in yyyyMMdd_HHmmss, the pattern ReceiveTest
        // checks.
        assertEquals(DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss").format(sent), viewModel.getReplyPacket().getFileName());
    }

    @Test
    public void streamedWavReachesTheHandler() throws Exception {
        short[] samples = new short[300];
        for (int i = 0; i < samples.length; i++) {
            // i = 0 gives -30000; i = 298 gives 32878, which the cast wraps to -32658, so values
            // near both ends of the 16-bit range are sent.
            samples[i] = (short) (i * 211 - 30000);
        }
        File wav = ReceiveTest.wav("heart.wav", samples.length, i -> samples[i]);

        List<DataSet> received = new ArrayList<>();
        viewModel.setHandler(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Collects each DataSet in arrival order on the main looper.
                received.add((DataSet) msg.obj);
            }
        });
        viewModel.connectDevice(MAC);
        shadowOf(Looper.getMainLooper()).idle();
        stethoscope.stream(wav);
        shadowOf(Looper.getMainLooper()).idle();

        short[] streamed = new short[0];
        for (int i = 0; i < received.size(); i++) {
            // Status is 1 only on the last DataSet and 0 on every earlier one.
            assertEquals(i == received.size() - 1 ? 1 : 0, received.get(i).getStatus());
            short[] data = received.get(i).getData();
            // Appending each chunk must rebuild the 300 samples exactly, with none lost, repeated
            // or reordered across frames.
            short[] joined = Arrays.copyOf(streamed, streamed.length + data.length);
            System.arraycopy(data, 0, joined, streamed.length, data.length);
            streamed = joined;
        }
        assertArrayEquals(samples, streamed);
        // After the stream, the last reply code is the status request's, not SET_DATE_TIME's as it
        // was right after connecting.
        assertEquals(Constant.GET_CURRENT_STATUS, viewModel.getReplyPacket().getReplayCode());
    }
}
