/*
 * Hilt layer of WizardActivity, with BaseActivity typed on ActivityWizardBinding. Control runs
 * from the listener added in the constructor, to inject, to generatedComponent, to
 * componentManager, which builds the manager once under a lock. The injected flag makes injection
 * happen only on the first context callback, whatever the number of later calls.
 */
package com.lr.stethoscope.Activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.lr.stethoscope.databinding.ActivityWizardBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of WizardActivity: injects its fields through WizardActivity_GeneratedInjector as soon
 * as the activity has a context (before onCreate), and hands out Hilt's view-model factory.
 */
public abstract class Hilt_WizardActivity extends BaseActivity<ActivityWizardBinding> implements GeneratedComponentManagerHolder {
  /**
   * Volatile, paired with the lock below, so the double-checked creation in componentManager
   * publishes a complete manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set ahead of the injector call, so repeated context callbacks do not inject a second time.
   */
  private boolean injected = false;

  Hilt_WizardActivity() {
    super();
    // Must happen in the constructor: the context is reported before onCreate, so a later
    // registration would never see it.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Skips the lock once the manager exists. The second null check inside the lock means only one
    // thread ever creates it.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((WizardActivity_GeneratedInjector) this.generatedComponent()).injectWizardActivity(UnsafeCasts.<WizardActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory stays as the fallback for view models outside Hilt's graph.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
