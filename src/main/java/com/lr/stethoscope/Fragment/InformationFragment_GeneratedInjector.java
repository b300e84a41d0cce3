/*
 * Hilt entry point whose single method fills the injected fields of an InformationFragment
 * instance.
 */
package com.lr.stethoscope.Fragment;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public interface InformationFragment_GeneratedInjector {
  void injectInformationFragment(InformationFragment informationFragment);
}
