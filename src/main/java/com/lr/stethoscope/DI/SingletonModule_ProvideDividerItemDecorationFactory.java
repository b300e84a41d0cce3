/*
 * Dagger factory for DividerItemDecoration. get() reads the application context from
 * contextProvider and calls SingletonModule.provideDividerItemDecoration, which builds a vertical
 * divider; a null result fails at once through checkNotNullFromProvides. Each get() makes a new
 * decoration, and any sharing comes from the @Singleton scope around the factory.
 */
package com.lr.stethoscope.DI;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SingletonModule_ProvideDividerItemDecorationFactory implements Factory<DividerItemDecoration> {
  private final SingletonModule module;

  private final Provider<Context> contextProvider;

  public SingletonModule_ProvideDividerItemDecorationFactory(SingletonModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DividerItemDecoration get() {
    // The context is obtained at each call rather than being kept in a field.
    return provideDividerItemDecoration(module, contextProvider.get());
  }

  public static SingletonModule_ProvideDividerItemDecorationFactory create(SingletonModule module,
      Provider<Context> contextProvider) {
    return new SingletonModule_ProvideDividerItemDecorationFactory(module, contextProvider);
  }

  public static DividerItemDecoration provideDividerItemDecoration(SingletonModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDividerItemDecoration(context));
  }
}
