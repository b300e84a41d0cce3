/*
 * Declares the typed view references and the view-model slot for the toolbar layout under the
 * data-binding framework. Being abstract, it leaves setViewModel to a concrete subclass. Every
 * inflate and bind overload routes to ViewDataBinding, passing R.layout.toolbar and either a given
 * binding component or the default one from DataBindingUtil.
 */
package com.lr.stethoscope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lr.stethoscope.R;
import com.lr.stethoscope.viewModel.ToolbarViewModel;

public abstract class ToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgConnect;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Returned by getViewModel; it stays null until an implementation of setViewModel stores a
   * model.
   */
  @Bindable
  protected ToolbarViewModel mViewModel;

  /**
   * _bindingComponent, _root and _localFieldCount are handed unchanged to ViewDataBinding, and the
   * three views are stored as given.
   */
  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgConnect, Toolbar toolbar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgConnect = imgConnect;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract, so storing the model into mViewModel and any refresh of the views depend on the
   * implementing subclass.
   */
  public abstract void setViewModel(@Nullable ToolbarViewModel viewModel);

  @Nullable
  public ToolbarViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is whatever was set through
    // setDefaultComponent and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, this passes attachToRoot through to the framework, which
    // then handles attaching to root itself.
    return ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, R.layout.toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root is not attached and gets no parent LayoutParams.
    return ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, R.layout.toolbar, null, false, component);
  }

  public static ToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the framework mapping R.layout.toolbar to a ToolbarBinding implementation
    // for this view.
    return (ToolbarBinding)bind(component, view, R.layout.toolbar);
  }
}
