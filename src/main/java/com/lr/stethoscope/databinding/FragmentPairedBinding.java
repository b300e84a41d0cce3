/*
 * Declares the typed binding for the fragment_paired layout: an OK button, a device-name text
 * field and two text views, plus a nullable DeviceViewModel variable. The inflate and bind
 * overloads pass R.layout.fragment_paired to ViewDataBinding helpers, which build the concrete
 * subclass that implements setViewModel. Callers reach the views through the public fields.
 */
package com.lr.stethoscope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lr.stethoscope.R;
import com.lr.stethoscope.viewModel.DeviceViewModel;

public abstract class FragmentPairedBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final EditText etDeviceName;

  @NonNull
  public final TextView tvLess;

  @NonNull
  public final TextView tvNameStethoscope;

  /**
   * Holds the model last passed to the subclass's setViewModel; it is null until one is set.
   */
  @Bindable
  protected DeviceViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class keeps for this binding.
   */
  protected FragmentPairedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnOk, EditText etDeviceName, TextView tvLess, TextView tvNameStethoscope) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.etDeviceName = etDeviceName;
    this.tvLess = tvLess;
    this.tvNameStethoscope = tvNameStethoscope;
  }

  /**
   * Accepts null, which clears the stored model.
   */
  public abstract void setViewModel(@Nullable DeviceViewModel viewModel);

  @Nullable
  public DeviceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPairedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPairedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_paired through inflateInternal and attaches to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentPairedBinding>inflateInternal(inflater, R.layout.fragment_paired, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPairedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPairedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root to a hierarchy
    // itself.
    return ViewDataBinding.<FragmentPairedBinding>inflateInternal(inflater, R.layout.fragment_paired, null, false, component);
  }

  public static FragmentPairedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPairedBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated fragment_paired view through ViewDataBinding's static bind,
    // narrowed to this type.
    return (FragmentPairedBinding)bind(component, view, R.layout.fragment_paired);
  }
}
