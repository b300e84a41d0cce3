/*
 * Declares the binding for the list_item_bluetooth layout, which exposes its root ConstraintLayout
 * as layout and carries one bindable Device. Instances come from the static inflate or bind
 * methods. These resolve R.layout.list_item_bluetooth through ViewDataBinding, using the default
 * binding component when none is given. setData is left abstract for the subclass that applies the
 * Device to the views.
 */
package com.lr.stethoscope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lr.stethoscope.R;
import com.lr.stethoscope.model.Device;

public abstract class ListItemBluetoothBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layout;

  /**
   * Device shown in the row; getData returns null until setData stores one.
   */
  @Bindable
  protected Device mData;

  /**
   * The subclass passes the ConstraintLayout found in the inflated tree together with its count of
   * observable fields.
   */
  protected ListItemBluetoothBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
  }

  public abstract void setData(@Nullable Device data);

  @Nullable
  public Device getData() {
    return mData;
  }

  @NonNull
  public static ListItemBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemBluetoothBinding>inflateInternal(inflater, R.layout.list_item_bluetooth, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned row is detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<ListItemBluetoothBinding>inflateInternal(inflater, R.layout.list_item_bluetooth, null, false, component);
  }

  public static ListItemBluetoothBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemBluetoothBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a list_item_bluetooth tree.
    return (ListItemBluetoothBinding)bind(component, view, R.layout.list_item_bluetooth);
  }
}
