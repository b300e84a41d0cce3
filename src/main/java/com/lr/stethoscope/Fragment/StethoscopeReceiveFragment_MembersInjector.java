/*
 * Fills StethoscopeReceiveFragment's injected fields from three providers: the base class's
 * AlertDialog.Builder through BaseFragment_MembersInjector, then myApplication and
 * bottomSheetDialog. The builder is set before the fragment's own fields, and each provider's
 * get() is called once per injectMembers call. The static inject methods each set a single field
 * and can be called on their own.
 */
package com.lr.stethoscope.Fragment;

import androidx.appcompat.app.AlertDialog;

import com.lr.stethoscope.MyApplication;
import com.lr.stethoscope.view.DBBottomSheet;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StethoscopeReceiveFragment_MembersInjector implements MembersInjector<StethoscopeReceiveFragment> {
  private final Provider<AlertDialog.Builder> builderProvider;

  private final Provider<MyApplication> myApplicationProvider;

  private final Provider<DBBottomSheet> bottomSheetDialogProvider;

  public StethoscopeReceiveFragment_MembersInjector(
      Provider<AlertDialog.Builder> builderProvider,
      Provider<MyApplication> myApplicationProvider,
      Provider<DBBottomSheet> bottomSheetDialogProvider) {
    this.builderProvider = builderProvider;
    this.myApplicationProvider = myApplicationProvider;
    this.bottomSheetDialogProvider = bottomSheetDialogProvider;
  }

  // Keeps the providers rather than their values, so get() runs at injection time, not at
  // creation.
  public static MembersInjector<StethoscopeReceiveFragment> create(
      Provider<AlertDialog.Builder> builderProvider,
      Provider<MyApplication> myApplicationProvider,
      Provider<DBBottomSheet> bottomSheetDialogProvider) {
    return new StethoscopeReceiveFragment_MembersInjector(builderProvider, myApplicationProvider, bottomSheetDialogProvider);
  }

  @Override
  public void injectMembers(StethoscopeReceiveFragment instance) {
    BaseFragment_MembersInjector.injectBuilder(instance, builderProvider.get());
    injectMyApplication(instance, myApplicationProvider.get());
    injectBottomSheetDialog(instance, bottomSheetDialogProvider.get());
  }

  // Assigns the field directly, so myApplication and bottomSheetDialog must remain package-visible
  // in the fragment.
  public static void injectMyApplication(StethoscopeReceiveFragment instance,
      MyApplication myApplication) {
    instance.myApplication = myApplication;
  }

  public static void injectBottomSheetDialog(StethoscopeReceiveFragment instance,
      DBBottomSheet bottomSheetDialog) {
    instance.bottomSheetDialog = bottomSheetDialog;
  }
}
