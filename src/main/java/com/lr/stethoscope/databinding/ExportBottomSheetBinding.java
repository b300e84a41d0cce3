/*
 * Holds direct references to the three text views of the export bottom sheet, so callers skip
 * repeated lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up each required view by id and either wraps them with the root, or throws naming the
 * first id it could not find. The root must be a ConstraintLayout, because bind casts it to one.
 */
package com.lr.stethoscope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lr.stethoscope.R;

/**
 * View binding for resource: '@layout/export_bottom_sheet'
 */
public final class ExportBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvExportAudio;

  @NonNull
  public final TextView tvExportReport;

  @NonNull
  public final TextView tvExportSrd;

  private ExportBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvExportAudio, @NonNull TextView tvExportReport,
      @NonNull TextView tvExportSrd) {
    this.rootView = rootView;
    this.tvExportAudio = tvExportAudio;
    this.tvExportReport = tvExportReport;
    this.tvExportSrd = tvExportSrd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExportBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExportBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root is added by hand below. With attachToParent true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.export_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExportBottomSheetBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.tv_export_audio;
      TextView tvExportAudio = rootView.findViewById(id);
      if (tvExportAudio == null) {
        break missingId;
      }

      id = R.id.tv_export_report;
      TextView tvExportReport = rootView.findViewById(id);
      if (tvExportReport == null) {
        break missingId;
      }

      id = R.id.tv_export_srd;
      TextView tvExportSrd = rootView.findViewById(id);
      if (tvExportSrd == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout, even when all three
      // children were found.
      return new ExportBottomSheetBinding((ConstraintLayout) rootView, tvExportAudio,
          tvExportReport, tvExportSrd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
