/*
 * Declares the typed binding for the fragment_location layout: a done button, a custom tab layout,
 * a ViewPager2, a label and a divider view, plus a nullable RecordViewModel variable. The inflate
 * and bind overloads pass R.layout.fragment_location to ViewDataBinding helpers, which build the
 * concrete subclass. That subclass ties the done button's enabled state to the model's
 * locationUpdate LiveData.
 */
package com.lr.stethoscope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lr.stethoscope.R;
import com.lr.stethoscope.view.CustomTabLayout;
import com.lr.stethoscope.viewModel.RecordViewModel;

public abstract class FragmentLocationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final View view;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Written by the subclass's setViewModel together with a rebind request; setting it directly
   * does not refresh the button.
   */
  @Bindable
  protected RecordViewModel mViewModel;

  /**
   * The subclass passes 1 as _localFieldCount, for the single observed LiveData.
   */
  protected FragmentLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnDone, CustomTabLayout tabLayout, TextView tvLocation, View view,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.tabLayout = tabLayout;
    this.tvLocation = tvLocation;
    this.view = view;
    this.viewPager = viewPager;
  }

  /**
   * A null model leaves the done button disabled after the next rebind.
   */
  public abstract void setViewModel(@Nullable RecordViewModel viewModel);

  @Nullable
  public RecordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_location through inflateInternal and attaches to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentLocationBinding>inflateInternal(inflater, R.layout.fragment_location, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above, but with no parent and no attachment.
    return ViewDataBinding.<FragmentLocationBinding>inflateInternal(inflater, R.layout.fragment_location, null, false, component);
  }

  public static FragmentLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated fragment_location view and narrows the result to this type.
    return (FragmentLocationBinding)bind(component, view, R.layout.fragment_location);
  }
}
