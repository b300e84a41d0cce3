/*
 * Dagger factory for DeviceDao. get() first obtains AppDatabase from appDatabaseProvider, which
 * may itself build the database, and then asks SingletonModule.provideDeviceDao for the DAO,
 * rejecting null through checkNotNullFromProvides. create only wires the module and provider
 * together; no DAO is made until get() runs.
 */
package com.lr.stethoscope.DI;

import com.lr.stethoscope.DataBase.AppDatabase;
import com.lr.stethoscope.DataBase.Dao.DeviceDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SingletonModule_ProvideDeviceDaoFactory implements Factory<DeviceDao> {
  private final SingletonModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public SingletonModule_ProvideDeviceDaoFactory(SingletonModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public DeviceDao get() {
    // The database dependency is resolved lazily, here at each call.
    return provideDeviceDao(module, appDatabaseProvider.get());
  }

  public static SingletonModule_ProvideDeviceDaoFactory create(SingletonModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new SingletonModule_ProvideDeviceDaoFactory(module, appDatabaseProvider);
  }

  public static DeviceDao provideDeviceDao(SingletonModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceDao(appDatabase));
  }
}
