/*
 * Abstract data-binding base for the posterior lung layout. It holds the eight checkbox references
 * and the two bindable variables, and offers static factories that inflate or bind the layout
 * through the data binding library. The concrete subclass implements the two setters and decides
 * which boxes are checked, while this class only stores what it is given.
 */
package com.lr.stethoscope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lr.stethoscope.R;
import com.lr.stethoscope.common.Constant;
import com.lr.stethoscope.viewModel.RecordViewModel;

/**
 * Eight checkboxes bound to one value: the record's location, posterior lung positions 7 to 14.
 * The Impl subclass checks the box whose number matches.
 */
public abstract class FragmentPosteriorLungBinding extends ViewDataBinding {
  @Nullable
  public final AppCompatCheckBox btn1;

  @Nullable
  public final AppCompatCheckBox btn2;

  @Nullable
  public final AppCompatCheckBox btn3;

  @Nullable
  public final AppCompatCheckBox btn4;

  @Nullable
  public final AppCompatCheckBox btn5;

  @Nullable
  public final AppCompatCheckBox btn6;

  @Nullable
  public final AppCompatCheckBox btn7;

  @Nullable
  public final AppCompatCheckBox btn8;

  /**
   * Stored by the subclass's setConstant and read back through getConstant.
   */
  @Bindable
  protected Constant mConstant;

  /**
   * Stored by the subclass's setViewModel; the subclass reads its record LiveData when binding.
   */
  @Bindable
  protected RecordViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the
   * posterior subclass passes 1, for the record LiveData.
   */
  protected FragmentPosteriorLungBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @Nullable AppCompatCheckBox btn1, @Nullable AppCompatCheckBox btn2,
      @Nullable AppCompatCheckBox btn3, @Nullable AppCompatCheckBox btn4,
      @Nullable AppCompatCheckBox btn5, @Nullable AppCompatCheckBox btn6,
      @Nullable AppCompatCheckBox btn7, @Nullable AppCompatCheckBox btn8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
  }

  public abstract void setConstant(@Nullable Constant constant);

  @Nullable
  public Constant getConstant() {
    return mConstant;
  }

  public abstract void setViewModel(@Nullable RecordViewModel viewModel);

  @Nullable
  public RecordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPosteriorLungBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPosteriorLungBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_posterior_lung and returns its binding, attached to root
    // only when attachToRoot is true.
    return ViewDataBinding.<FragmentPosteriorLungBinding>inflateInternal(inflater, R.layout.fragment_posterior_lung, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPosteriorLungBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPosteriorLungBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with no parent, so the view comes back detached and without parent layout
    // params.
    return ViewDataBinding.<FragmentPosteriorLungBinding>inflateInternal(inflater, R.layout.fragment_posterior_lung, null, false, component);
  }

  @NonNull
  public static FragmentPosteriorLungBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPosteriorLungBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_posterior_lung. The layout id tells the library
    // which binding to create, and the cast narrows its result.
    return (FragmentPosteriorLungBinding)bind(component, view, R.layout.fragment_posterior_lung);
  }
}
