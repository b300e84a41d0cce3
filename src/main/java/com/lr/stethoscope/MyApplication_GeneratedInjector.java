/*
 * Declares one method that injects dependencies into a given MyApplication.
 */
package com.lr.stethoscope;

public interface MyApplication_GeneratedInjector {
  void injectMyApplication(MyApplication application);
}
