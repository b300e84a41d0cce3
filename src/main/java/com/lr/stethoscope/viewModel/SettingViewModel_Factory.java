/*
 * Dagger factory for SettingViewModel that holds one provider per constructor argument and builds
 * a new view model each time get() is called.
 */
package com.lr.stethoscope.viewModel;

import com.lr.stethoscope.MyApplication;
import com.lr.stethoscope.Repository.SettingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingViewModel_Factory implements Factory<SettingViewModel> {
  private final Provider<MyApplication> myApplicationProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  public SettingViewModel_Factory(Provider<MyApplication> myApplicationProvider,
      Provider<SettingRepository> settingRepositoryProvider) {
    this.myApplicationProvider = myApplicationProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
  }

  @Override
  public SettingViewModel get() {
    // Both providers are asked again on every call, so whether the application and repository are
    // shared depends on their scoping; a new SettingViewModel is still created each time.
    return newInstance(myApplicationProvider.get(), settingRepositoryProvider.get());
  }

  public static SettingViewModel_Factory create(
      Provider<MyApplication> myApplicationProvider,
      Provider<SettingRepository> settingRepositoryProvider) {
    return new SettingViewModel_Factory(myApplicationProvider, settingRepositoryProvider);
  }

  /**
   * Builds the view model from ready arguments, without the providers.
   */
  public static SettingViewModel newInstance(MyApplication myApplication,
      SettingRepository settingRepository) {
    return new SettingViewModel(myApplication, settingRepository);
  }
}
