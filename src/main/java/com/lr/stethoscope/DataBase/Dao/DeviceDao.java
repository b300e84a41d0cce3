/*
 * Room DAO for paired stethoscopes. insertDevice replaces a device with the same MAC address (so a
 * rename is an insert), deleteDevice matches on the MAC address only, and getDevices emits the
 * whole table again on every change. DeviceDao_Impl is its implementation.
 */
package com.lr.stethoscope.DataBase.Dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lr.stethoscope.model.Device;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

@Dao
public interface DeviceDao {
    @Query("SELECT * FROM Device")
    Flowable<List<Device>> getDevices();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertDevice(Device device);

    @Delete
    void deleteDevice(Device device);
}
