/*
 * Declares the method a component uses to inject a WizardActivity's fields.
 */
package com.lr.stethoscope.Activity;

public interface WizardActivity_GeneratedInjector {
  void injectWizardActivity(WizardActivity wizardActivity);
}
