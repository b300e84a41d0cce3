/*
 * Injects StethoscopeSelectFragment: the base class's AlertDialog.Builder goes through
 * BaseFragment_MembersInjector first, then the DividerItemDecoration field is set. Values are
 * taken from the providers with get() on each injectMembers call, not when the injector is
 * created.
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
public final class StethoscopeSelectFragment_MembersInjector implements MembersInjector<StethoscopeSelectFragment> {
  private final Provider<AlertDialog.Builder> builderProvider;

  private final Provider<DividerItemDecoration> itemDecorationProvider;

  public StethoscopeSelectFragment_MembersInjector(
      Provider<AlertDialog.Builder> builderProvider,
      Provider<DividerItemDecoration> itemDecorationProvider) {
    this.builderProvider = builderProvider;
    this.itemDecorationProvider = itemDecorationProvider;
  }

  public static MembersInjector<StethoscopeSelectFragment> create(
      Provider<AlertDialog.Builder> builderProvider,
      Provider<DividerItemDecoration> itemDecorationProvider) {
    return new StethoscopeSelectFragment_MembersInjector(builderProvider, itemDecorationProvider);
  }

  @Override
  public void injectMembers(StethoscopeSelectFragment instance) {
    BaseFragment_MembersInjector.injectBuilder(instance, builderProvider.get());
    injectItemDecoration(instance, itemDecorationProvider.get());
  }

  // Direct field write, which requires the fragment's itemDecoration to be non-private and in this
  // package.
  public static void injectItemDecoration(StethoscopeSelectFragment instance,
      DividerItemDecoration itemDecoration) {
    instance.itemDecoration = itemDecoration;
  }
}
