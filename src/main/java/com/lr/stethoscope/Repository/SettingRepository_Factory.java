/*
 * Dagger factory for SettingRepository. create() wraps a provider of the RxDataStore, and get()
 * resolves it and passes the store to the constructor through newInstance().
 */
package com.lr.stethoscope.Repository;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.rxjava3.RxDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SettingRepository_Factory implements Factory<SettingRepository> {
  private final Provider<RxDataStore<Preferences>> dataStoreProvider;

  public SettingRepository_Factory(Provider<RxDataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public SettingRepository get() {
    // Builds a new repository on each call; repositories built this way all use whatever store the
    // provider returns.
    return newInstance(dataStoreProvider.get());
  }

  public static SettingRepository_Factory create(
      Provider<RxDataStore<Preferences>> dataStoreProvider) {
    return new SettingRepository_Factory(dataStoreProvider);
  }

  public static SettingRepository newInstance(RxDataStore<Preferences> dataStore) {
    return new SettingRepository(dataStore);
  }
}
