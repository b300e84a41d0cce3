/*
 * View binding for the bottom_sheet layout. inflate() builds the tree, and bind() resolves six
 * child views, including a MySeekBar, into final fields. The root ConstraintLayout doubles as the
 * bottomSheet field, so getRoot() and bottomSheet return the same view. bind() checks the ids in a
 * fixed order and throws on the first one not found, so a returned binding never holds a null
 * view.
 */
package com.lr.stethoscope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lr.stethoscope.R;
import com.lr.stethoscope.view.MySeekBar;

public final class BottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final MySeekBar myProgress;

  @NonNull
  public final TextView tvGain;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final View view;

  private BottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull AppCompatButton btnClose,
      @NonNull TextView btnDone, @NonNull MySeekBar myProgress, @NonNull TextView tvGain,
      @NonNull TextView tvProgress, @NonNull View view) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnClose = btnClose;
    this.btnDone = btnDone;
    this.myProgress = myProgress;
    this.tvGain = tvGain;
    this.tvProgress = tvProgress;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters. The view is attached by hand below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup happens here: the root is cast, so a layout whose root is not a ConstraintLayout
      // fails with ClassCastException before any id is checked.
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

      // Lookups run close, done, progress, gain, progress text, then view. If both btn_done and
      // tv_gain were missing, the exception would name btn_done.
      id = R.id.btn_close;
      AppCompatButton btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_done;
      TextView btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.myProgress;
      MySeekBar myProgress = rootView.findViewById(id);
      if (myProgress == null) {
        break missingId;
      }

      id = R.id.tv_gain;
      TextView tvGain = rootView.findViewById(id);
      if (tvGain == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new BottomSheetBinding((ConstraintLayout) rootView, bottomSheet, btnClose, btnDone,
          myProgress, tvGain, tvProgress, view);
    }
    // Only reached through break missingId, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
