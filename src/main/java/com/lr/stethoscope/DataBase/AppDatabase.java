/*
 * The app's Room database: saved recordings (Record) and paired stethoscopes (Device). One
 * instance per process from getInstance; AppDatabase_Impl is the implementation Room's builder
 * loads. getExecutorService is the single background thread the repositories queue their writes
 * on, so writes run one at a time in the order they were queued.
 */
package com.lr.stethoscope.DataBase;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.lr.stethoscope.DataBase.Dao.DeviceDao;
import com.lr.stethoscope.DataBase.Dao.RecordDao;
import com.lr.stethoscope.model.Device;
import com.lr.stethoscope.model.Record;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@Database(entities = {Record.class, Device.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static final String DATABASE_NAME = "stethoscope.db";
    private static final ExecutorService executorService = Executors.newSingleThreadExecutor();
    private static volatile AppDatabase instance;

    public abstract RecordDao getRecordDao();

    public abstract DeviceDao getDeviceDao();

    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME).build();
                }
            }
        }
        return instance;
    }

    public static ExecutorService getExecutorService() {
        return executorService;
    }
}
