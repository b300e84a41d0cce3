/*
 * Base type for the anterior lung data-binding layout: six check boxes plus two bindable
 * variables, a Constant and a RecordViewModel. Every inflate and bind overload goes through
 * ViewDataBinding, using either the default component or one passed in, and gets back an instance
 * of this type. The setters are abstract, so the concrete binding decides how a new value marks
 * state dirty and schedules a rebind. The getters only return whatever the setters last stored.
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

public abstract class FragmentAnteriorLungBinding extends ViewDataBinding {
  /**
   * The six boxes are annotated nullable, but the concrete constructor calls setTag on each one,
   * so the layout it binds has to supply all six.
   */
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

  /**
   * Written only through the abstract setters; read by getConstant and getViewModel, and by the
   * concrete binding when it evaluates the layout expressions.
   */
  @Bindable
  protected Constant mConstant;

  @Bindable
  protected RecordViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks for this binding; the
   * concrete subclass passes 1.
   */
  protected FragmentAnteriorLungBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @Nullable AppCompatCheckBox btn1, @Nullable AppCompatCheckBox btn2,
      @Nullable AppCompatCheckBox btn3, @Nullable AppCompatCheckBox btn4,
      @Nullable AppCompatCheckBox btn5, @Nullable AppCompatCheckBox btn6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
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
  public static FragmentAnteriorLungBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so callers without a custom component use this
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAnteriorLungBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attach flag go straight to inflateInternal, which inflates
    // fragment_anterior_lung and returns the binding built for that layout.
    return ViewDataBinding.<FragmentAnteriorLungBinding>inflateInternal(inflater, R.layout.fragment_anterior_lung, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAnteriorLungBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAnteriorLungBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachment off, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentAnteriorLungBinding>inflateInternal(inflater, R.layout.fragment_anterior_lung, null, false, component);
  }

  @NonNull
  public static FragmentAnteriorLungBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAnteriorLungBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view was inflated from fragment_anterior_lung, because the
    // layout id passed here selects the binding class.
    return (FragmentAnteriorLungBinding)bind(component, view, R.layout.fragment_anterior_lung);
  }
}
