/*
 * Fills a PairedFragment's injected fields: injectMembers pulls one value from each provider and
 * assigns the base fragment's dialog builder first, then the application.
 */
package com.lr.stethoscope.Fragment;

import androidx.appcompat.app.AlertDialog;

import com.lr.stethoscope.MyApplication;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PairedFragment_MembersInjector implements MembersInjector<PairedFragment> {
  private final Provider<AlertDialog.Builder> builderProvider;

  private final Provider<MyApplication> myApplicationProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public PairedFragment_MembersInjector(Provider<AlertDialog.Builder> builderProvider,
      Provider<MyApplication> myApplicationProvider) {
    this.builderProvider = builderProvider;
    this.myApplicationProvider = myApplicationProvider;
  }

  public static MembersInjector<PairedFragment> create(
      Provider<AlertDialog.Builder> builderProvider,
      Provider<MyApplication> myApplicationProvider) {
    return new PairedFragment_MembersInjector(builderProvider, myApplicationProvider);
  }

  @Override
  public void injectMembers(PairedFragment instance) {
    // Each call fetches fresh values from the providers, with the base fragment's field set before
    // this class's own.
    BaseFragment_MembersInjector.injectBuilder(instance, builderProvider.get());
    injectMyApplication(instance, myApplicationProvider.get());
  }

  /**
   * Writes the field directly, so myApplication in PairedFragment must stay non-private and in
   * this package.
   */
  public static void injectMyApplication(PairedFragment instance, MyApplication myApplication) {
    instance.myApplication = myApplication;
  }
}
