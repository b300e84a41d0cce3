/*
 * Dagger factory for DBBottomSheet: each get() takes a Context from the injected provider and
 * builds a new dialog through newInstance. create wraps a provider in a factory, and newInstance
 * can build a dialog directly from a given context.
 */
package com.lr.stethoscope.view;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DBBottomSheet_Factory implements Factory<DBBottomSheet> {
  private final Provider<Context> contextProvider;

  public DBBottomSheet_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DBBottomSheet get() {
    return newInstance(contextProvider.get());
  }

  public static DBBottomSheet_Factory create(Provider<Context> contextProvider) {
    return new DBBottomSheet_Factory(contextProvider);
  }

  public static DBBottomSheet newInstance(Context context) {
    return new DBBottomSheet(context);
  }
}
