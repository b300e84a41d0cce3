/*
 * Declares the method a component uses to inject a StethoscopeActivity's fields.
 */
package com.lr.stethoscope.Activity;

public interface StethoscopeActivity_GeneratedInjector {
  void injectStethoscopeActivity(StethoscopeActivity stethoscopeActivity);
}
