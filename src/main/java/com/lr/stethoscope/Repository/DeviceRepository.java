/*
 * Wraps a device DAO. Reads pass straight through as a Flowable list, while inserts and deletes
 * are handed to the executor from AppDatabase, so these calls return without waiting for the DAO.
 */
package com.lr.stethoscope.Repository;

import com.lr.stethoscope.DataBase.AppDatabase;
import com.lr.stethoscope.DataBase.Dao.DeviceDao;
import com.lr.stethoscope.model.Device;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DeviceRepository {
    private DeviceDao deviceDao;
    @Inject
    public DeviceRepository(DeviceDao deviceDao) {
        this.deviceDao = deviceDao;
    }

    public Flowable<List<Device>> getDevices() {
        return deviceDao.getDevices();
    }

    public void insertDevice(Device device) {
        // Fire-and-forget: nothing tells the caller when the write finishes or whether it failed.
        AppDatabase.getExecutorService().execute(()->{
        deviceDao.insertDevice(device);
        });

    }

    public void deleteDevice(Device device) {
        AppDatabase.getExecutorService().execute(()->{
            deviceDao.deleteDevice(device);
        });

    }
}
