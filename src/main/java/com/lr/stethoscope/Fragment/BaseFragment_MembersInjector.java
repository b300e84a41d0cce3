/*
 * Sets `BaseFragment`'s injected `builder` field from a `Provider` each time `injectMembers` runs
 * for a fragment instance.
 */
package com.lr.stethoscope.Fragment;

import androidx.appcompat.app.AlertDialog;
import androidx.viewbinding.ViewBinding;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BaseFragment_MembersInjector<T extends ViewBinding> implements MembersInjector<BaseFragment<T>> {
  private final Provider<AlertDialog.Builder> builderProvider;

  public BaseFragment_MembersInjector(Provider<AlertDialog.Builder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  public static <T extends ViewBinding> MembersInjector<BaseFragment<T>> create(
      Provider<AlertDialog.Builder> builderProvider) {
    return new BaseFragment_MembersInjector<T>(builderProvider);
  }

  @Override
  public void injectMembers(BaseFragment<T> instance) {
    // `Provider.get` is called on every injection, so whether fragments share one builder depends
    // on how the builder is bound.
    injectBuilder(instance, builderProvider.get());
  }

  public static <T extends ViewBinding> void injectBuilder(BaseFragment<T> instance,
      AlertDialog.Builder builder) {
    // Assigns the protected field directly, which works because this class is in the same package
    // as `BaseFragment`.
    instance.builder = builder;
  }
}
