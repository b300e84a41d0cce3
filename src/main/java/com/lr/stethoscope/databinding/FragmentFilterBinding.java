/*
 * Keeps direct references to the views of the fragment_filter layout: a radio group with none,
 * low, high and custom options, min and max text fields, two text views and a done button. Callers
 * get an instance from inflate or bind. bind finds each view by id and throws if any is missing,
 * so an instance never holds a null view. Nothing is observed or pushed into the views; callers
 * read and write the public fields themselves.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lr.stethoscope.R;

public final class FragmentFilterBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot. It is the same view that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final EditText etMax;

  @NonNull
  public final EditText etMin;

  @NonNull
  public final AppCompatRadioButton radioCustom;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatRadioButton radioHigh;

  @NonNull
  public final AppCompatRadioButton radioLow;

  @NonNull
  public final AppCompatRadioButton radioNone;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvInvalid;

  /**
   * Private, so every instance comes from bind, which has already checked that all arguments are
   * non-null.
   */
  private FragmentFilterBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnDone,
      @NonNull EditText etMax, @NonNull EditText etMin, @NonNull AppCompatRadioButton radioCustom,
      @NonNull RadioGroup radioGroup, @NonNull AppCompatRadioButton radioHigh,
      @NonNull AppCompatRadioButton radioLow, @NonNull AppCompatRadioButton radioNone,
      @NonNull TextView tv, @NonNull TextView tvInvalid) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.etMax = etMax;
    this.etMin = etMin;
    this.radioCustom = radioCustom;
    this.radioGroup = radioGroup;
    this.radioHigh = radioHigh;
    this.radioLow = radioLow;
    this.radioNone = radioNone;
    this.tv = tv;
    this.tvInvalid = tvInvalid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout params and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params and the
    // addView below does the attaching. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming exactly the missing
    // view. Lookups run in field order and the first absent view is the one reported. Reaching the
    // return means all ten views were found.
    missingId: {
      id = R.id.btn_done;
      AppCompatButton btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.et_max;
      EditText etMax = rootView.findViewById(id);
      if (etMax == null) {
        break missingId;
      }

      id = R.id.et_min;
      EditText etMin = rootView.findViewById(id);
      if (etMin == null) {
        break missingId;
      }

      id = R.id.radio_custom;
      AppCompatRadioButton radioCustom = rootView.findViewById(id);
      if (radioCustom == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_high;
      AppCompatRadioButton radioHigh = rootView.findViewById(id);
      if (radioHigh == null) {
        break missingId;
      }

      id = R.id.radio_low;
      AppCompatRadioButton radioLow = rootView.findViewById(id);
      if (radioLow == null) {
        break missingId;
      }

      id = R.id.radio_none;
      AppCompatRadioButton radioNone = rootView.findViewById(id);
      if (radioNone == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_Invalid;
      TextView tvInvalid = rootView.findViewById(id);
      if (tvInvalid == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other type makes this cast throw
      // ClassCastException.
      return new FragmentFilterBinding((ConstraintLayout) rootView, btnDone, etMax, etMin,
          radioCustom, radioGroup, radioHigh, radioLow, radioNone, tv, tvInvalid);
    }
    // Turns the numeric id into a readable resource name. For example, a missing et_min gives a
    // message ending in id/et_min.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
