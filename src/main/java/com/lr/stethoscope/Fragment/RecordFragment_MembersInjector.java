/*
 * Fills a RecordFragment's injected fields: the base fragment's dialog builder first, then the
 * divider decoration, each taken from its provider on every call.
 */
package com.lr.stethoscope.Fragment;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DividerItemDecoration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordFragment_MembersInjector implements MembersInjector<RecordFragment> {
  private final Provider<AlertDialog.Builder> builderProvider;

  private final Provider<DividerItemDecoration> itemDecorationProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public RecordFragment_MembersInjector(Provider<AlertDialog.Builder> builderProvider,
      Provider<DividerItemDecoration> itemDecorationProvider) {
    this.builderProvider = builderProvider;
    this.itemDecorationProvider = itemDecorationProvider;
  }

  public static MembersInjector<RecordFragment> create(
      Provider<AlertDialog.Builder> builderProvider,
      Provider<DividerItemDecoration> itemDecorationProvider) {
    return new RecordFragment_MembersInjector(builderProvider, itemDecorationProvider);
  }

  @Override
  public void injectMembers(RecordFragment instance) {
    BaseFragment_MembersInjector.injectBuilder(instance, builderProvider.get());
    injectItemDecoration(instance, itemDecorationProvider.get());
  }

  /**
   * Writes the field directly, so itemDecoration in RecordFragment must stay non-private and in
   * this package.
   */
  public static void injectItemDecoration(RecordFragment instance,
      DividerItemDecoration itemDecoration) {
    instance.itemDecoration = itemDecoration;
  }
}
