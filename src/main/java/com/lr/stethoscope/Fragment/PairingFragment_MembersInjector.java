/*
 * Fills a PairingFragment's injected fields in a fixed order: the base fragment's dialog builder,
 * then the application, then the list divider decoration, each pulled from its provider when
 * injectMembers runs.
 */
package com.lr.stethoscope.Fragment;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.lr.stethoscope.MyApplication;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PairingFragment_MembersInjector implements MembersInjector<PairingFragment> {
  private final Provider<AlertDialog.Builder> builderProvider;

  private final Provider<MyApplication> myApplicationProvider;

  private final Provider<DividerItemDecoration> itemDecorationProvider;

  /**
   * Only stores the providers; values are fetched in injectMembers, once per injected fragment.
   */
  public PairingFragment_MembersInjector(Provider<AlertDialog.Builder> builderProvider,
      Provider<MyApplication> myApplicationProvider,
      Provider<DividerItemDecoration> itemDecorationProvider) {
    this.builderProvider = builderProvider;
    this.myApplicationProvider = myApplicationProvider;
    this.itemDecorationProvider = itemDecorationProvider;
  }

  public static MembersInjector<PairingFragment> create(Provider<AlertDialog.Builder> builderProvider,
      Provider<MyApplication> myApplicationProvider,
      Provider<DividerItemDecoration> itemDecorationProvider) {
    return new PairingFragment_MembersInjector(builderProvider, myApplicationProvider, itemDecorationProvider);
  }

  @Override
  public void injectMembers(PairingFragment instance) {
    // The base fragment's field is set before this class's own fields, and each call takes fresh
    // values from the providers.
    BaseFragment_MembersInjector.injectBuilder(instance, builderProvider.get());
    injectMyApplication(instance, myApplicationProvider.get());
    injectItemDecoration(instance, itemDecorationProvider.get());
  }

  /**
   * Writes the field directly, so myApplication in PairingFragment must stay non-private and in
   * this package.
   */
  public static void injectMyApplication(PairingFragment instance, MyApplication myApplication) {
    instance.myApplication = myApplication;
  }

  /**
   * PairingFragment calls setDrawable on the instance it receives here, so if the provider hands
   * one decoration to several fragments, they all share that drawable.
   */
  public static void injectItemDecoration(PairingFragment instance,
      DividerItemDecoration itemDecoration) {
    instance.itemDecoration = itemDecoration;
  }
}
