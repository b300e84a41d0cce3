/*
 * Dagger factory for the preferences RxDataStore. get() takes the application context from
 * contextProvider and hands it to SingletonModule.provideDataStore; checkNotNullFromProvides turns
 * a null result into an immediate failure. Each get() builds a new store, so sharing one instance
 * relies on the @Singleton scope applied around this factory.
 */
package com.lr.stethoscope.DI;

import android.content.Context;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.rxjava3.RxDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SingletonModule_ProvideDataStoreFactory implements Factory<RxDataStore<Preferences>> {
  private final SingletonModule module;

  private final Provider<Context> contextProvider;

  public SingletonModule_ProvideDataStoreFactory(SingletonModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RxDataStore<Preferences> get() {
    // The provider is consulted on every call rather than when the factory is built.
    return provideDataStore(module, contextProvider.get());
  }

  public static SingletonModule_ProvideDataStoreFactory create(SingletonModule module,
      Provider<Context> contextProvider) {
    return new SingletonModule_ProvideDataStoreFactory(module, contextProvider);
  }

  public static RxDataStore<Preferences> provideDataStore(SingletonModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDataStore(context));
  }
}
