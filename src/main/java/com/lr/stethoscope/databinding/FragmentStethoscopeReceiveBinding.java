/*
 * Declares the data-binding holder for the fragment_stethoscope_receive layout: one final field
 * per view the layout gives an ID, plus four bindable variables (a Constant and the record, device
 * and setting view models) that feed its binding expressions. Setters are abstract so the concrete
 * binding can mark itself dirty and rebind when a variable changes, while the getters just return
 * the stored field. The static inflate and bind overloads all route to ViewDataBinding, which
 * builds the concrete binding registered for this layout using either the default component or one
 * passed in.
 */
package com.lr.stethoscope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lr.stethoscope.R;
import com.lr.stethoscope.common.Constant;
import com.lr.stethoscope.view.LineBarVisualizer;
import com.lr.stethoscope.viewModel.DeviceViewModel;
import com.lr.stethoscope.viewModel.RecordViewModel;
import com.lr.stethoscope.viewModel.SettingViewModel;

public abstract class FragmentStethoscopeReceiveBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnDiscard;

  @NonNull
  public final AppCompatButton btnEdit;

  @NonNull
  public final AppCompatButton btnFilter;

  @NonNull
  public final AppCompatButton btnGain;

  @NonNull
  public final AppCompatButton btnLocation;

  @NonNull
  public final AppCompatButton btnPlay;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final AppCompatCheckBox btnSide;

  @NonNull
  public final AppCompatCheckBox btnSubject;

  @NonNull
  public final ConstraintLayout bubbleLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgConnect;

  @NonNull
  public final AppCompatCheckBox radioNormalize;

  @NonNull
  public final LinearLayout receivingView;

  @NonNull
  public final HorizontalScrollView scrollview;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvMediaTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final LineBarVisualizer visualizer;

  /**
   * Bindable variables are protected so the concrete binding's setters can store them. They stay
   * null until set, so every getter may return null.
   */
  @Bindable
  protected Constant mConstant;

  @Bindable
  protected RecordViewModel mRecordViewModel;

  @Bindable
  protected DeviceViewModel mDeviceViewModel;

  @Bindable
  protected SettingViewModel mSettingViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. Each view argument is
   * kept in the public field of the same name.
   */
  protected FragmentStethoscopeReceiveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnDiscard, AppCompatButton btnEdit,
      AppCompatButton btnFilter, AppCompatButton btnGain, AppCompatButton btnLocation,
      AppCompatButton btnPlay, AppCompatButton btnSave, AppCompatCheckBox btnSide,
      AppCompatCheckBox btnSubject, ConstraintLayout bubbleLayout, Guideline guideline,
      ImageView imgConnect, AppCompatCheckBox radioNormalize, LinearLayout receivingView,
      HorizontalScrollView scrollview, SeekBar seekbar, TextView tvDeviceName,
      TextView tvMediaTime, TextView tvName, LineBarVisualizer visualizer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDiscard = btnDiscard;
    this.btnEdit = btnEdit;
    this.btnFilter = btnFilter;
    this.btnGain = btnGain;
    this.btnLocation = btnLocation;
    this.btnPlay = btnPlay;
    this.btnSave = btnSave;
    this.btnSide = btnSide;
    this.btnSubject = btnSubject;
    this.bubbleLayout = bubbleLayout;
    this.guideline = guideline;
    this.imgConnect = imgConnect;
    this.radioNormalize = radioNormalize;
    this.receivingView = receivingView;
    this.scrollview = scrollview;
    this.seekbar = seekbar;
    this.tvDeviceName = tvDeviceName;
    this.tvMediaTime = tvMediaTime;
    this.tvName = tvName;
    this.visualizer = visualizer;
  }

  /**
   * Abstract so the implementation decides whether a new value marks the binding dirty and
   * schedules a rebind.
   */
  public abstract void setConstant(@Nullable Constant constant);

  @Nullable
  public RecordViewModel getRecordViewModel() {
    return mRecordViewModel;
  }

  public abstract void setRecordViewModel(@Nullable RecordViewModel recordViewModel);

  @Nullable
  public SettingViewModel getSettingViewModel() {
    return mSettingViewModel;
  }

  public abstract void setSettingViewModel(@Nullable SettingViewModel settingViewModel);

  @Nullable
  public DeviceViewModel getDeviceViewModel() {
    return mDeviceViewModel;
  }

  public abstract void setDeviceViewModel(@Nullable DeviceViewModel deviceViewModel);

  @Nullable
  public Constant getConstant() {
    return mConstant;
  }

  /**
   * Uses the default DataBindingComponent held by DataBindingUtil. attachToRoot has the usual
   * LayoutInflater meaning.
   */
  @NonNull
  public static FragmentStethoscopeReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStethoscopeReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_stethoscope_receive and returns the binding
    // created for that layout, cast to this type.
    return ViewDataBinding.<FragmentStethoscopeReceiveBinding>inflateInternal(inflater, R.layout.fragment_stethoscope_receive, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStethoscopeReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the deprecated two-argument form, but with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStethoscopeReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root is never attached, so the caller must add getRoot() to a view tree
    // itself.
    return ViewDataBinding.<FragmentStethoscopeReceiveBinding>inflateInternal(inflater, R.layout.fragment_stethoscope_receive, null, false, component);
  }

  @NonNull
  public static FragmentStethoscopeReceiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStethoscopeReceiveBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated. The layout ID is passed so the library can pick the
    // binding that matches this layout.
    return (FragmentStethoscopeReceiveBinding)bind(component, view, R.layout.fragment_stethoscope_receive);
  }
}
