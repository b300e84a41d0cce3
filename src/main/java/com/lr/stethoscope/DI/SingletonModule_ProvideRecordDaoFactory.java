/*
 * Dagger factory for RecordDao. get() obtains AppDatabase from appDatabaseProvider and then asks
 * SingletonModule.provideRecordDao for the DAO. A null return is rejected by
 * checkNotNullFromProvides. Nothing is created in the constructor or in create; the database and
 * the DAO are only reached when get() runs.
 */
package com.lr.stethoscope.DI;

import com.lr.stethoscope.DataBase.AppDatabase;
import com.lr.stethoscope.DataBase.Dao.RecordDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SingletonModule_ProvideRecordDaoFactory implements Factory<RecordDao> {
  private final SingletonModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public SingletonModule_ProvideRecordDaoFactory(SingletonModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public RecordDao get() {
    // The database is requested at each call, so the provider decides whether it is shared.
    return provideRecordDao(module, appDatabaseProvider.get());
  }

  public static SingletonModule_ProvideRecordDaoFactory create(SingletonModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new SingletonModule_ProvideRecordDaoFactory(module, appDatabaseProvider);
  }

  public static RecordDao provideRecordDao(SingletonModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideRecordDao(appDatabase));
  }
}
