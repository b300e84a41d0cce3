/*
 * Binds the list_item_device row, which has no data variable. It looks up a next button, a check
 * image and a device label by id and keeps them alongside the root ConstraintLayout. inflate
 * creates the view tree and passes it to bind. bind checks each required view in turn and throws,
 * naming the missing resource, at the first one it cannot find.
 */
package com.lr.stethoscope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lr.stethoscope.R;

public final class ListItemDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageView imgCheck;

  /**
   * Same object as rootView: bind casts the root view itself into this field.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView tvDevice;

  private ListItemDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnNext,
      @NonNull ImageView imgCheck, @NonNull ConstraintLayout layout, @NonNull TextView tvDevice) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.imgCheck = imgCheck;
    this.layout = layout;
    this.tvDevice = tvDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested, so the parent only
    // supplies layout parameters; the view is added by hand below when needed.
    View root = inflater.inflate(R.layout.list_item_device, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_next;
      ImageButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.img_check;
      ImageView imgCheck = rootView.findViewById(id);
      if (imgCheck == null) {
        break missingId;
      }

      // The root view itself serves as layout, and the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.tv_device;
      TextView tvDevice = rootView.findViewById(id);
      if (tvDevice == null) {
        break missingId;
      }

      return new ListItemDeviceBinding((ConstraintLayout) rootView, btnNext, imgCheck, layout,
          tvDevice);
    }
    // id holds the lookup that failed, for example R.id.tv_device when only the label is missing,
    // and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
