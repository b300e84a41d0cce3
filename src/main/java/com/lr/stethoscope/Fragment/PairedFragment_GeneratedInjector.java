/*
 * Declares the single hook that injects a PairedFragment's dependencies.
 */
package com.lr.stethoscope.Fragment;

public interface PairedFragment_GeneratedInjector {
  void injectPairedFragment(PairedFragment pairedFragment);
}
