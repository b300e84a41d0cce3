/*
 * Base type for the cardiac data-binding layout: four check boxes plus bindable Constant and
 * RecordViewModel variables. The static inflate and bind overloads go through ViewDataBinding with
 * the default or a given component and return an instance of this type. The setters are abstract,
 * so the concrete binding controls how a new value marks state dirty and requests a rebind, while
 * the getters return the stored fields.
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

public abstract class FragmentCardiacBinding extends ViewDataBinding {
  /**
   * Annotated nullable, yet the concrete constructor calls setTag on each box, so the layout it
   * binds has to provide all four.
   */
  @Nullable
  public final AppCompatCheckBox btnA;

  @Nullable
  public final AppCompatCheckBox btnM;

  @Nullable
  public final AppCompatCheckBox btnP;

  @Nullable
  public final AppCompatCheckBox btnT;

  /**
   * Set only through the abstract setters; read by the getters and by the concrete binding when it
   * evaluates expressions.
   */
  @Bindable
  protected Constant mConstant;

  @Bindable
  protected RecordViewModel mViewModel;

  /**
   * _localFieldCount sets how many observable slots the base class tracks; the concrete subclass
   * passes 1.
   */
  protected FragmentCardiacBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @Nullable AppCompatCheckBox btnA, @Nullable AppCompatCheckBox btnM,
      @Nullable AppCompatCheckBox btnP, @Nullable AppCompatCheckBox btnT) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnA = btnA;
    this.btnM = btnM;
    this.btnP = btnP;
    this.btnT = btnT;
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
  public static FragmentCardiacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component, then inflates fragment_cardiac under root with the
    // given attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCardiacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCardiacBinding>inflateInternal(inflater, R.layout.fragment_cardiac, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCardiacBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCardiacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must place the returned root in a hierarchy
    // itself.
    return ViewDataBinding.<FragmentCardiacBinding>inflateInternal(inflater, R.layout.fragment_cardiac, null, false, component);
  }

  @NonNull
  public static FragmentCardiacBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCardiacBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_cardiac, since that layout id selects
    // the binding class.
    return (FragmentCardiacBinding)bind(component, view, R.layout.fragment_cardiac);
  }
}
