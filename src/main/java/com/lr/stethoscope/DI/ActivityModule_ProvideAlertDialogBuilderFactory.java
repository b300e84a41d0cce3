/*
 * Dagger factory that supplies AlertDialog.Builder. get() fetches an activity context from
 * contextProvider and passes it to ActivityModule.provideAlertDialogBuilder, so each call yields a
 * new builder. create wires the module and provider together. The static method fails with
 * checkNotNullFromProvides if the module returns null.
 */
package com.lr.stethoscope.DI;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideAlertDialogBuilderFactory implements Factory<AlertDialog.Builder> {
  private final ActivityModule module;

  private final Provider<Context> contextProvider;

  public ActivityModule_ProvideAlertDialogBuilderFactory(ActivityModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AlertDialog.Builder get() {
    // The context is looked up on every get() instead of being stored, so each call uses the
    // provider's current binding.
    return provideAlertDialogBuilder(module, contextProvider.get());
  }

  public static ActivityModule_ProvideAlertDialogBuilderFactory create(ActivityModule module,
      Provider<Context> contextProvider) {
    return new ActivityModule_ProvideAlertDialogBuilderFactory(module, contextProvider);
  }

  public static AlertDialog.Builder provideAlertDialogBuilder(ActivityModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAlertDialogBuilder(context));
  }
}
