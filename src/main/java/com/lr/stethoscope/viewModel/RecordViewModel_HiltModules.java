/*
 * Makes RecordViewModel reachable through Hilt's view model lookup. BindsModule binds the injected
 * instance into the HiltViewModelMap map keyed by its fully qualified class name, and KeyModule
 * contributes that name to the HiltViewModelMap.KeySet set.
 */
package com.lr.stethoscope.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RecordViewModel_HiltModules {
  private RecordViewModel_HiltModules() {
  }

  /**
   * Adds RecordViewModel to the ViewModel map, keyed by its fully qualified class name.
   */
  @Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lr.stethoscope.viewModel.RecordViewModel")
    public abstract ViewModel binds(RecordViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This is kept identical to the StringKey on BindsModule.binds, so renaming or moving the
      // class means changing both strings together.
      return "com.lr.stethoscope.viewModel.RecordViewModel";
    }
  }
}
