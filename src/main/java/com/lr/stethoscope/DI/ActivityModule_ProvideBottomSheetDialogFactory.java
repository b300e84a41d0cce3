/*
 * Dagger factory that supplies DBBottomSheet. get() asks contextProvider for the activity context
 * and calls ActivityModule.provideBottomSheetDialog, so every call builds a new sheet. create
 * pairs the module with the provider. The static method passes the module's result through
 * checkNotNullFromProvides, so a null return fails at once.
 */
package com.lr.stethoscope.DI;

import android.content.Context;

import com.lr.stethoscope.view.DBBottomSheet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideBottomSheetDialogFactory implements Factory<DBBottomSheet> {
  private final ActivityModule module;

  private final Provider<Context> contextProvider;

  public ActivityModule_ProvideBottomSheetDialogFactory(ActivityModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DBBottomSheet get() {
    // The context is fetched on every call rather than captured in the constructor.
    return provideBottomSheetDialog(module, contextProvider.get());
  }

  public static ActivityModule_ProvideBottomSheetDialogFactory create(ActivityModule module,
      Provider<Context> contextProvider) {
    return new ActivityModule_ProvideBottomSheetDialogFactory(module, contextProvider);
  }

  public static DBBottomSheet provideBottomSheetDialog(ActivityModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideBottomSheetDialog(context));
  }
}
