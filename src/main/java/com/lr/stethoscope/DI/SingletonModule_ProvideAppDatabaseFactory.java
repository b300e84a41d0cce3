/*
 * Dagger factory for AppDatabase. get() pulls the application context from mContexProvider and
 * delegates to SingletonModule.provideAppDatabase, with a null result rejected by
 * checkNotNullFromProvides. The factory itself does no caching: each get() calls the module again,
 * and the @Singleton scope on the module method is what keeps one instance per component.
 */
package com.lr.stethoscope.DI;

import android.content.Context;

import com.lr.stethoscope.DataBase.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SingletonModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final SingletonModule module;

  private final Provider<Context> mContexProvider;

  public SingletonModule_ProvideAppDatabaseFactory(SingletonModule module,
      Provider<Context> mContexProvider) {
    this.module = module;
    this.mContexProvider = mContexProvider;
  }

  @Override
  public AppDatabase get() {
    // The context is resolved at each call, not at construction.
    return provideAppDatabase(module, mContexProvider.get());
  }

  public static SingletonModule_ProvideAppDatabaseFactory create(SingletonModule module,
      Provider<Context> mContexProvider) {
    return new SingletonModule_ProvideAppDatabaseFactory(module, mContexProvider);
  }

  public static AppDatabase provideAppDatabase(SingletonModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppDatabase(context));
  }
}
