/*
 * Holds the inflated fragment_report root, its export button and a nested binding for the included
 * report page. bind looks up both ids in order, and only when both are found does it bind the
 * included page and build this binding. Any absent view ends in one NullPointerException that
 * names it.
 */
package com.lr.stethoscope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lr.stethoscope.R;

/**
 * View binding for fragment_report: the included report page (report_pdf) and the export button.
 */
public final class FragmentReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnExport;

  @NonNull
  public final ReportPdfBinding pdfView;

  private FragmentReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnExport, @NonNull ReportPdfBinding pdfView) {
    this.rootView = rootView;
    this.btnExport = btnExport;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding is done below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_export;
      AppCompatButton btnExport = rootView.findViewById(id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.pdf_view;
      // Looked up as a plain View, because the include's id reaches the included page's root,
      // which ReportPdfBinding then binds.
      View pdfView = rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }
      // The included page gets its own binding, which fails the same way if one of its views is
      // missing.
      ReportPdfBinding binding_pdfView = ReportPdfBinding.bind(pdfView);

      return new FragmentReportBinding((ConstraintLayout) rootView, btnExport, binding_pdfView);
    }
    // id still holds the last id tried, btn_export or pdf_view, so the message names the one that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
