/*
 * Declares the method a component uses to inject a SplashActivity's fields.
 */
package com.lr.stethoscope.Activity;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
