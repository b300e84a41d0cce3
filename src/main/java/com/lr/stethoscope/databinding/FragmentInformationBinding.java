/*
 * Declares the typed binding for the fragment_information layout: public references to its
 * buttons, labels and divider views, plus a nullable DeviceViewModel variable. Every static
 * inflate and bind overload ends in a ViewDataBinding helper given R.layout.fragment_information,
 * which builds the concrete subclass. That subclass implements setViewModel and shows the model's
 * device name, MAC address and firmware version in the three tvDevice text views.
 */
package com.lr.stethoscope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lr.stethoscope.R;
import com.lr.stethoscope.viewModel.DeviceViewModel;

public abstract class FragmentInformationBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final AppCompatButton btnRemove;

  @NonNull
  public final TextView tvDeviceFirmware;

  @NonNull
  public final TextView tvDeviceMac;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvFirmware;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * The current view model. The subclass's setViewModel writes it and also schedules a rebind;
   * assigning the field directly skips that rebind.
   */
  @Bindable
  protected DeviceViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to keep; the subclass passes
   * 1, for the device LiveData.
   */
  protected FragmentInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnNext, AppCompatButton btnRemove, TextView tvDeviceFirmware,
      TextView tvDeviceMac, TextView tvDeviceName, TextView tvFirmware, TextView tvMac,
      TextView tvName, View view, View view2, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnRemove = btnRemove;
    this.tvDeviceFirmware = tvDeviceFirmware;
    this.tvDeviceMac = tvDeviceMac;
    this.tvDeviceName = tvDeviceName;
    this.tvFirmware = tvFirmware;
    this.tvMac = tvMac;
    this.tvName = tvName;
    this.view = view;
    this.view2 = view2;
    this.view3 = view3;
  }

  /**
   * Accepts null; after the next rebind the three device text views then hold null text.
   */
  public abstract void setViewModel(@Nullable DeviceViewModel viewModel);

  @Nullable
  public DeviceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, attaching to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentInformationBinding>inflateInternal(inflater, R.layout.fragment_information, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInformationBinding>inflateInternal(inflater, R.layout.fragment_information, null, false, component);
  }

  public static FragmentInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInformationBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind for this layout; the cast narrows the result to this
    // abstract type.
    return (FragmentInformationBinding)bind(component, view, R.layout.fragment_information);
  }
}
