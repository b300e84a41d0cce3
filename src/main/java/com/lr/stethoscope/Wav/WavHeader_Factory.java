/*
 * Dagger factory for WavHeader, which takes no dependencies. create() hands out one shared factory
 * held in a lazily initialised holder class, while get() builds a new WavHeader on every call.
 */
package com.lr.stethoscope.Wav;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WavHeader_Factory implements Factory<WavHeader> {
  @Override
  public WavHeader get() {
    return newInstance();
  }

  public static WavHeader_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WavHeader newInstance() {
    return new WavHeader();
  }

  private static final class InstanceHolder {
    private static final WavHeader_Factory INSTANCE = new WavHeader_Factory();
  }
}
