/*
 * Typed binding for the nav_header layout: it exposes the btn_next ImageButton as a final field
 * and holds the bound SettingViewModel, whose setter a subclass must supply. The
 * parameterless-component inflate and bind overloads pass DataBindingUtil's default component to
 * the overloads that take a component object. Those overloads hand R.layout.nav_header to
 * ViewDataBinding, which builds or looks up the concrete binding for that layout.
 */
package com.lr.stethoscope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lr.stethoscope.R;
import com.lr.stethoscope.viewModel.SettingViewModel;

public abstract class NavHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnNext;

  @Bindable
  protected SettingViewModel mViewModel;

  protected NavHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnNext) {
    // The superclass receives the component, the root view and the count of locally observed
    // fields before the button reference is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
  }

  /**
   * Abstract so the concrete binding can mark the view model dirty and schedule a rebind whenever
   * it is replaced.
   */
  public abstract void setViewModel(@Nullable SettingViewModel viewModel);

  @Nullable
  public SettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false and a non-null root, LayoutInflater still uses root to build layout
    // params but does not add the header to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NavHeaderBinding>inflateInternal(inflater, R.layout.nav_header, root, attachToRoot, component);
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the inflated header unattached and without parent layout params.
    return ViewDataBinding.<NavHeaderBinding>inflateInternal(inflater, R.layout.nav_header, null, false, component);
  }

  public static NavHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static NavHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from nav_header, since the lookup is keyed
    // by that layout id.
    return (NavHeaderBinding)bind(component, view, R.layout.nav_header);
  }
}
