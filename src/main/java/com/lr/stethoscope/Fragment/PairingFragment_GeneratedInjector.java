package com.lr.stethoscope.Fragment;

public interface PairingFragment_GeneratedInjector {
  void injectPairingFragment(PairingFragment pairingFragment);
}
