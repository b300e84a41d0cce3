/*
 * Application-wide bindings: the database, its two DAOs, a preferences DataStore and a vertical
 * list divider. Each is built from the application context or the database and marked @Singleton,
 * so it is created once per component and then shared.
 */
package com.lr.stethoscope.DI;

import android.content.Context;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.rxjava3.RxPreferenceDataStoreBuilder;
import androidx.datastore.rxjava3.RxDataStore;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.lr.stethoscope.DataBase.AppDatabase;
import com.lr.stethoscope.DataBase.Dao.DeviceDao;
import com.lr.stethoscope.DataBase.Dao.RecordDao;
import com.lr.stethoscope.common.Constant;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Singleton;

@Module
public class SingletonModule {

    @Provides
    @Singleton
    public AppDatabase provideAppDatabase(@ApplicationContext Context context) {
        return AppDatabase.getInstance(context);
    }

    @Provides
    @Singleton
    public RecordDao provideRecordDao(AppDatabase appDatabase) {
        return appDatabase.getRecordDao();
    }

    @Provides
    @Singleton
    public DeviceDao provideDeviceDao(AppDatabase appDatabase) {
        return appDatabase.getDeviceDao();
    }

    @Provides
    @Singleton
    public RxDataStore<Preferences> provideDataStore(@ApplicationContext Context context) {
        return new RxPreferenceDataStoreBuilder(context, Constant.ds_name).build();
    }

    @Provides
    @Singleton
    public DividerItemDecoration provideDividerItemDecoration(@ApplicationContext Context context) {
        return new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
    }

}
