/*
 * Dagger factory for RecordRepository. create() wraps a RecordDao provider, get() resolves it, and
 * newInstance() calls the constructor directly.
 */
package com.lr.stethoscope.Repository;

import com.lr.stethoscope.DataBase.Dao.RecordDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RecordRepository_Factory implements Factory<RecordRepository> {
  private final Provider<RecordDao> recordDaoProvider;

  public RecordRepository_Factory(Provider<RecordDao> recordDaoProvider) {
    this.recordDaoProvider = recordDaoProvider;
  }

  @Override
  public RecordRepository get() {
    // Resolves the DAO and builds a fresh repository on every call; this factory caches nothing
    // itself.
    return newInstance(recordDaoProvider.get());
  }

  public static RecordRepository_Factory create(Provider<RecordDao> recordDaoProvider) {
    return new RecordRepository_Factory(recordDaoProvider);
  }

  public static RecordRepository newInstance(RecordDao recordDao) {
    return new RecordRepository(recordDao);
  }
}
