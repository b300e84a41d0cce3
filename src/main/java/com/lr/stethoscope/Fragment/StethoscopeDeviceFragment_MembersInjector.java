/*
 * Sets the injected fields of StethoscopeDeviceFragment from providers: the base class's
 * AlertDialog.Builder through BaseFragment_MembersInjector, then the DividerItemDecoration. Every
 * injectMembers call asks each provider for a value with get(), so the fragment receives whatever
 * instance the provider returns at that moment.
 */
package com.lr.stethoscope.Fragment;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DividerItemDecoration;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StethoscopeDeviceFragment_MembersInjector implements MembersInjector<StethoscopeDeviceFragment> {
  private final Provider<AlertDialog.Builder> builderProvider;

  private final Provider<DividerItemDecoration> itemDecorationProvider;

  public StethoscopeDeviceFragment_MembersInjector(
      Provider<AlertDialog.Builder> builderProvider,
      Provider<DividerItemDecoration> itemDecorationProvider) {
    this.builderProvider = builderProvider;
    this.itemDecorationProvider = itemDecorationProvider;
  }

  public static MembersInjector<StethoscopeDeviceFragment> create(
      Provider<AlertDialog.Builder> builderProvider,
      Provider<DividerItemDecoration> itemDecorationProvider) {
    return new StethoscopeDeviceFragment_MembersInjector(builderProvider, itemDecorationProvider);
  }

  @Override
  public void injectMembers(StethoscopeDeviceFragment instance) {
    BaseFragment_MembersInjector.injectBuilder(instance, builderProvider.get());
    injectItemDecoration(instance, itemDecorationProvider.get());
  }

  // Writes the field directly, so itemDecoration must stay non-private and in this package.
  public static void injectItemDecoration(StethoscopeDeviceFragment instance,
      DividerItemDecoration itemDecoration) {
    instance.itemDecoration = itemDecoration;
  }
}
