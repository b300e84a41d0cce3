/*
 * Checks DeviceRepository on the database that SingletonModule provides: an insert, a second
 * insert under the same MAC address, and a delete by MAC alone. Each write is followed by waiting
 * on an empty task on AppDatabase's executor before reading. Devices are found by MAC and counted
 * relative to each other, so rows already in the database do not matter.
 */
package com.lr.stethoscope.Repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;


import com.lr.stethoscope.DI.SingletonModule;
import com.lr.stethoscope.DataBase.AppDatabase;
import com.lr.stethoscope.model.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeviceRepositoryTest {

    /**
     * A linear search by MAC that returns null when absent, which the delete check relies on.
     */
    static Device find(List<Device> devices, String mac) {
        for (Device d : devices) {
            if (d.getMacAddress().equals(mac)) return d;
        }
        return null;
    }

    @Test
    public void deviceIsInsertedRenamedAndDeleted() throws Exception {
        SingletonModule module = new SingletonModule();
        AppDatabase db = module.provideAppDatabase(RuntimeEnvironment.getApplication());
        DeviceRepository repository = new DeviceRepository(module.provideDeviceDao(db));

        Device device = new Device("Steth", "AA:BB:CC:00:11:22");
        device.setFirmwareVersion("1.0.3");
        repository.insertDevice(device);
        // Without this wait, the read could run before the queued insert.
        AppDatabase.getExecutorService().submit(() -> { }).get();
        Device stored = find(repository.getDevices().blockingFirst(), "AA:BB:CC:00:11:22");
        assertEquals("Steth", stored.getName());
        assertEquals("1.0.3", stored.getFirmwareVersion());

        // a rename stores the device again under the same MAC address
        repository.insertDevice(new Device("Ward 3", "AA:BB:CC:00:11:22"));
        AppDatabase.getExecutorService().submit(() -> { }).get();
        List<Device> devices = repository.getDevices().blockingFirst();
        assertEquals("Ward 3", find(devices, "AA:BB:CC:00:11:22").getName());
        // Counted after the rename, so the delete must remove exactly one row.
        int count = devices.size();

        // A Device with only the MAC set is enough to delete it, so the MAC acts as the key.
        repository.deleteDevice(new Device(null, "AA:BB:CC:00:11:22"));
        AppDatabase.getExecutorService().submit(() -> { }).get();
        devices = repository.getDevices().blockingFirst();
        assertNull(find(devices, "AA:BB:CC:00:11:22"));
        assertEquals(count - 1, devices.size());
    }
}
