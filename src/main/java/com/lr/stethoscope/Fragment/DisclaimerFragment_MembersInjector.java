/*
 * Dagger members injector for DisclaimerFragment, holding one provider per injected field.
 * injectMembers pulls a value from each provider. It first assigns the AlertDialog.Builder field
 * inherited from BaseFragment, through BaseFragment's injector, and then the fragment's own
 * MyApplication field.
 */
package com.lr.stethoscope.Fragment;

import androidx.appcompat.app.AlertDialog;

import com.lr.stethoscope.MyApplication;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DisclaimerFragment_MembersInjector implements MembersInjector<DisclaimerFragment> {
  private final Provider<AlertDialog.Builder> builderProvider;

  private final Provider<MyApplication> myApplicationProvider;

  public DisclaimerFragment_MembersInjector(Provider<AlertDialog.Builder> builderProvider,
      Provider<MyApplication> myApplicationProvider) {
    this.builderProvider = builderProvider;
    this.myApplicationProvider = myApplicationProvider;
  }

  public static MembersInjector<DisclaimerFragment> create(
      Provider<AlertDialog.Builder> builderProvider,
      Provider<MyApplication> myApplicationProvider) {
    return new DisclaimerFragment_MembersInjector(builderProvider, myApplicationProvider);
  }

  @Override
  public void injectMembers(DisclaimerFragment instance) {
    // Superclass field first, then the subclass field; each call to injectMembers calls get() on
    // both providers again.
    BaseFragment_MembersInjector.injectBuilder(instance, builderProvider.get());
    injectMyApplication(instance, myApplicationProvider.get());
  }

  @InjectedFieldSignature("com.lr.stethoscope.Fragment.DisclaimerFragment.myApplication")
  public static void injectMyApplication(DisclaimerFragment instance,
      MyApplication myApplication) {
    // Direct field assignment, which requires myApplication to stay non-private and visible within
    // this package.
    instance.myApplication = myApplication;
  }
}
