/*
 * Fills SplashActivity's injected field: create wraps a MyApplication provider, and each
 * injectMembers call takes one instance from it and writes it through injectMyApplication, which
 * assigns the package-private field directly.
 */
package com.lr.stethoscope.Activity;

import com.lr.stethoscope.MyApplication;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<MyApplication> myApplicationProvider;

  public SplashActivity_MembersInjector(Provider<MyApplication> myApplicationProvider) {
    this.myApplicationProvider = myApplicationProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<MyApplication> myApplicationProvider) {
    return new SplashActivity_MembersInjector(myApplicationProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectMyApplication(instance, myApplicationProvider.get());
  }

  // Static so a caller that already holds a MyApplication can set the field without a provider.
  public static void injectMyApplication(SplashActivity instance, MyApplication myApplication) {
    instance.myApplication = myApplication;
  }
}
