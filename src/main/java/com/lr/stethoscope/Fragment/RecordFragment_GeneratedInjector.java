/*
 * Declares the single hook that injects a RecordFragment's dependencies.
 */
package com.lr.stethoscope.Fragment;

public interface RecordFragment_GeneratedInjector {
  void injectRecordFragment(RecordFragment recordFragment);
}
