/*
 * Declares the abstract binding for the fragment_subject layout. It holds final references to the
 * form's button, text fields, radio buttons and labels, plus a bindable RecordViewModel that a
 * subclass supplies through setViewModel. The static inflate methods create the views from
 * R.layout.fragment_subject and attach a binding in one step, while bind wraps a view tree that is
 * already inflated. The overloads without a component argument forward to the deprecated ones with
 * DataBindingUtil's default component. Callers reach the widgets through the public fields, and
 * the form shows record data only after setViewModel has been given a model.
 */
package com.lr.stethoscope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lr.stethoscope.R;
import com.lr.stethoscope.viewModel.RecordViewModel;

public abstract class FragmentSubjectBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final TextView etBirth;

  @NonNull
  public final EditText etId;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final AppCompatRadioButton radioFemale;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatRadioButton radioMale;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvBirth;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNote;

  /**
   * Bound view model; it stays null until setViewModel runs, and getViewModel returns it
   * unchanged, so callers must handle null.
   */
  @Bindable
  protected RecordViewModel mViewModel;

  /**
   * The subclass passes the widgets it located in the inflated tree, and _localFieldCount is the
   * number of observable fields it tracks, handed on to ViewDataBinding.
   */
  protected FragmentSubjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnDone, TextView etBirth, EditText etId, EditText etName, EditText etNote,
      AppCompatRadioButton radioFemale, RadioGroup radioGroup, AppCompatRadioButton radioMale,
      TextView tvAge, TextView tvBirth, TextView tvGender, TextView tvId, TextView tvName,
      TextView tvNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.etBirth = etBirth;
    this.etId = etId;
    this.etName = etName;
    this.etNote = etNote;
    this.radioFemale = radioFemale;
    this.radioGroup = radioGroup;
    this.radioMale = radioMale;
    this.tvAge = tvAge;
    this.tvBirth = tvBirth;
    this.tvGender = tvGender;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvNote = tvNote;
  }

  /**
   * Left abstract so the subclass can store the model, mark its bindings dirty and schedule a
   * rebind; passing null leaves the form without record data.
   */
  public abstract void setViewModel(@Nullable RecordViewModel viewModel);

  @Nullable
  public RecordViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root can still supply layout
   * parameters.
   */
  @NonNull
  public static FragmentSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_subject and returns the binding tied to that
    // tree.
    return ViewDataBinding.<FragmentSubjectBinding>inflateInternal(inflater, R.layout.fragment_subject, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned tree is detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentSubjectBinding>inflateInternal(inflater, R.layout.fragment_subject, null, false, component);
  }

  public static FragmentSubjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubjectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_subject tree.
    return (FragmentSubjectBinding)bind(component, view, R.layout.fragment_subject);
  }
}
