/*
 * Wraps an inflated fragment_pairing layout and holds direct references to its three required
 * views, so callers reach them without repeated lookups. Both inflate overloads end in bind, and
 * bind can also take a root that was inflated elsewhere. Every view is looked up and checked in
 * bind, and the binding is built only when all three are found.
 */
package com.lr.stethoscope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lr.stethoscope.R;

/**
 * View binding for fragment_pairing: the scanned devices' list, the Bluetooth-off notice shown in
 * its place, and the loading image that turns while a scan runs.
 */
public final class FragmentPairingBinding implements ViewBinding {
  /**
   * Root handed to bind and returned by getRoot. Bind casts it, so a root that is not a
   * ConstraintLayout throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgLoading;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvBluetooth;

  private FragmentPairingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgLoading,
      @NonNull RecyclerView recyclerview, @NonNull TextView tvBluetooth) {
    this.rootView = rootView;
    this.imgLoading = imgLoading;
    this.recyclerview = recyclerview;
    this.tvBluetooth = tvBluetooth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPairingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPairingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it, and attaching is
    // done in the next step. With attachToParent true, a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.fragment_pairing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPairingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the null test, so when a break leaves the block, id holds
    // the first missing view for the message below.
    missingId: {
      id = R.id.img_loading;
      ImageView imgLoading = rootView.findViewById(id);
      if (imgLoading == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth;
      TextView tvBluetooth = rootView.findViewById(id);
      if (tvBluetooth == null) {
        break missingId;
      }

      return new FragmentPairingBinding((ConstraintLayout) rootView, imgLoading, recyclerview,
          tvBluetooth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
