/*
 * Dagger Factory for MyApplication. get and newInstance each build a new MyApplication, while
 * create returns one shared factory instance.
 */
package com.lr.stethoscope;

import dagger.internal.Factory;

public final class MyApplication_Factory implements Factory<MyApplication> {
  @Override
  public MyApplication get() {
    return newInstance();
  }

  public static MyApplication_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyApplication newInstance() {
    return new MyApplication();
  }

  /**
   * The holder class is initialised on the first call to create, which creates the single shared
   * factory.
   */
  private static final class InstanceHolder {
    private static final MyApplication_Factory INSTANCE = new MyApplication_Factory();
  }
}
