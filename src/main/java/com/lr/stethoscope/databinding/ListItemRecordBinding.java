/*
 * Declares the binding for the list_item_record row. It holds the root layout and five labels for
 * date, identity, length, name and time, plus one bindable Record. Instances come from the static
 * inflate methods, which inflate R.layout.list_item_record, or from bind on an existing row view.
 * Overloads without a component fall back to DataBindingUtil's default component. The labels are
 * filled only once a Record is passed to the abstract setData.
 */
package com.lr.stethoscope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lr.stethoscope.R;
import com.lr.stethoscope.model.Record;

public abstract class ListItemRecordBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvIdentity;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Record shown in the row; it stays null until setData is called.
   */
  @Bindable
  protected Record mData;

  /**
   * The subclass passes the views in the same order as the fields above.
   */
  protected ListItemRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layout, TextView tvDate, TextView tvIdentity, TextView tvLength,
      TextView tvName, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.tvDate = tvDate;
    this.tvIdentity = tvIdentity;
    this.tvLength = tvLength;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  /**
   * Passing null leaves the row with empty text fields and a length of zero in the subclass's
   * binding pass.
   */
  public abstract void setData(@Nullable Record data);

  @Nullable
  public Record getData() {
    return mData;
  }

  @NonNull
  public static ListItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; otherwise root only shapes its layout
    // parameters.
    return ViewDataBinding.<ListItemRecordBinding>inflateInternal(inflater, R.layout.list_item_record, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemRecordBinding>inflateInternal(inflater, R.layout.list_item_record, null, false, component);
  }

  public static ListItemRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a list_item_record tree.
    return (ListItemRecordBinding)bind(component, view, R.layout.list_item_record);
  }
}
