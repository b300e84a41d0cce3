/*
 * Holds direct references to every view with an ID in the report_pdf layout, so callers read and
 * fill them without repeated lookups. A binding is built by inflate, which inflates
 * R.layout.report_pdf and hands the root to bind, or by calling bind on a tree that is already
 * inflated. bind looks up each required ID in a fixed order. It either passes all the results to
 * the private constructor or throws on the first one that is absent. The fields are final and set
 * once, so a binding always points at the views of the tree it was made from; inflating again
 * yields a new binding and new views.
 */
package com.lr.stethoscope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lr.stethoscope.R;
import com.lr.stethoscope.view.PdfWaveView;

/**
 * Requires the root of the tree to be a ConstraintLayout. bind casts the root, so any other root
 * type fails with ClassCastException rather than the missing-ID error, once the lookups reach that
 * cast.
 */
public final class ReportPdfBinding implements ViewBinding {
  /**
   * The tree's top view, returned by getRoot. It is the same object as pdfView, because bind uses
   * the root itself for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Four Guideline views numbered 1 to 4. bind requires each one, so removing any of them from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  /**
   * layout1 through layout6 are ConstraintLayout containers found by ID under the root. Each must
   * exist for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final ConstraintLayout layout3;

  @NonNull
  public final ConstraintLayout layout4;

  @NonNull
  public final ConstraintLayout layout5;

  @NonNull
  public final ConstraintLayout layout6;

  /**
   * Not looked up by ID. bind assigns the root view itself here, so pdfView == getRoot() and
   * changes made through either reference affect the same view.
   */
  @NonNull
  public final ConstraintLayout pdfView;

  /**
   * Three PdfWaveView instances numbered 1 to 3. A view of a different class under those IDs makes
   * the assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final PdfWaveView pdfWaveView1;

  @NonNull
  public final PdfWaveView pdfWaveView2;

  @NonNull
  public final PdfWaveView pdfWaveView3;

  /**
   * tv0 to tv29 are thirty numbered TextViews, declared in string order of their names, so tv10 to
   * tv19 come before tv2. The constructor and bind follow that same order.
   */
  @NonNull
  public final TextView tv0;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv12;

  @NonNull
  public final TextView tv13;

  @NonNull
  public final TextView tv14;

  @NonNull
  public final TextView tv15;

  @NonNull
  public final TextView tv16;

  @NonNull
  public final TextView tv17;

  @NonNull
  public final TextView tv18;

  @NonNull
  public final TextView tv19;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv20;

  @NonNull
  public final TextView tv21;

  @NonNull
  public final TextView tv22;

  @NonNull
  public final TextView tv23;

  @NonNull
  public final TextView tv24;

  @NonNull
  public final TextView tv25;

  @NonNull
  public final TextView tv26;

  @NonNull
  public final TextView tv27;

  @NonNull
  public final TextView tv28;

  @NonNull
  public final TextView tv29;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tv9;

  /**
   * The named TextViews from tvAge to tvTime are likewise sorted by name. Each corresponds to a
   * snake_case ID, such as R.id.tv_age for tvAge.
   */
  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvBirth;

  @NonNull
  public final TextView tvChestpiece;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvGain;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvReportTitle;

  @NonNull
  public final TextView tvTime;

  /**
   * view1 to view3 are typed as plain View, so the layout may use any view class for them and no
   * cast on them can fail.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * viewPatient, viewRecord and viewWave1 to viewWave3 are further ConstraintLayout containers,
   * each required by bind.
   */
  @NonNull
  public final ConstraintLayout viewPatient;

  @NonNull
  public final ConstraintLayout viewRecord;

  @NonNull
  public final ConstraintLayout viewWave1;

  @NonNull
  public final ConstraintLayout viewWave2;

  @NonNull
  public final ConstraintLayout viewWave3;

  /**
   * Private, so the only way to build a binding is through bind, which ensures every argument was
   * found and is non-null. The parameters follow the field order exactly, so adding a view means
   * keeping the field, parameter and call-site orders in step.
   */
  private ReportPdfBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull ConstraintLayout layout1, @NonNull ConstraintLayout layout2,
      @NonNull ConstraintLayout layout3, @NonNull ConstraintLayout layout4,
      @NonNull ConstraintLayout layout5, @NonNull ConstraintLayout layout6,
      @NonNull ConstraintLayout pdfView, @NonNull PdfWaveView pdfWaveView1,
      @NonNull PdfWaveView pdfWaveView2, @NonNull PdfWaveView pdfWaveView3, @NonNull TextView tv0,
      @NonNull TextView tv1, @NonNull TextView tv10, @NonNull TextView tv11, @NonNull TextView tv12,
      @NonNull TextView tv13, @NonNull TextView tv14, @NonNull TextView tv15,
      @NonNull TextView tv16, @NonNull TextView tv17, @NonNull TextView tv18,
      @NonNull TextView tv19, @NonNull TextView tv2, @NonNull TextView tv20,
      @NonNull TextView tv21, @NonNull TextView tv22, @NonNull TextView tv23,
      @NonNull TextView tv24, @NonNull TextView tv25, @NonNull TextView tv26,
      @NonNull TextView tv27, @NonNull TextView tv28, @NonNull TextView tv29, @NonNull TextView tv3,
      @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv6, @NonNull TextView tv7,
      @NonNull TextView tv8, @NonNull TextView tv9, @NonNull TextView tvAge,
      @NonNull TextView tvBirth, @NonNull TextView tvChestpiece, @NonNull TextView tvComment,
      @NonNull TextView tvFilter, @NonNull TextView tvGain, @NonNull TextView tvGender,
      @NonNull TextView tvId, @NonNull TextView tvLocation, @NonNull TextView tvName,
      @NonNull TextView tvNote, @NonNull TextView tvReportTitle, @NonNull TextView tvTime,
      @NonNull View view1, @NonNull View view2, @NonNull View view3,
      @NonNull ConstraintLayout viewPatient, @NonNull ConstraintLayout viewRecord,
      @NonNull ConstraintLayout viewWave1, @NonNull ConstraintLayout viewWave2,
      @NonNull ConstraintLayout viewWave3) {
    // Only stores references; it neither checks nor changes the views.
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layout6 = layout6;
    this.pdfView = pdfView;
    this.pdfWaveView1 = pdfWaveView1;
    this.pdfWaveView2 = pdfWaveView2;
    this.pdfWaveView3 = pdfWaveView3;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv10 = tv10;
    this.tv11 = tv11;
    this.tv12 = tv12;
    this.tv13 = tv13;
    this.tv14 = tv14;
    this.tv15 = tv15;
    this.tv16 = tv16;
    this.tv17 = tv17;
    this.tv18 = tv18;
    this.tv19 = tv19;
    this.tv2 = tv2;
    this.tv20 = tv20;
    this.tv21 = tv21;
    this.tv22 = tv22;
    this.tv23 = tv23;
    this.tv24 = tv24;
    this.tv25 = tv25;
    this.tv26 = tv26;
    this.tv27 = tv27;
    this.tv28 = tv28;
    this.tv29 = tv29;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.tvAge = tvAge;
    this.tvBirth = tvBirth;
    this.tvChestpiece = tvChestpiece;
    this.tvComment = tvComment;
    this.tvFilter = tvFilter;
    this.tvGain = tvGain;
    this.tvGender = tvGender;
    this.tvId = tvId;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvNote = tvNote;
    this.tvReportTitle = tvReportTitle;
    this.tvTime = tvTime;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.viewPatient = viewPatient;
    this.viewRecord = viewRecord;
    this.viewWave1 = viewWave1;
    this.viewWave2 = viewWave2;
    this.viewWave3 = viewWave3;
  }

  /**
   * Satisfies ViewBinding with the narrower ConstraintLayout return type, giving callers the root
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the XML layout parameters of the root are not turned into
   * LayoutParams and the root is left unattached. The caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static ReportPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only to build the root's LayoutParams, always with attachToRoot
   * false, then adds the view itself when asked. This keeps the returned view equal to the
   * layout's own root rather than the parent, which the cast in bind needs. If attachToParent is
   * true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static ReportPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.report_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wires a binding onto an existing tree, such as one inflated elsewhere. rootView must be a
   * ConstraintLayout that contains every listed ID. Either all views are found and a binding is
   * returned, or a NullPointerException naming the first missing ID is thrown and nothing is
   * built.
   */
  @NonNull
  public static ReportPdfBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so that on a break it still holds the ID that failed.
    int id;
    // Labeled block: any failed lookup breaks out to the error path below and skips the
    // constructor call, while success returns from inside the block.
    missingId: {
      id = R.id.guideline1;
      // findViewById checks rootView itself and its descendants. If an ID occurs more than once,
      // the first match found is used.
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = rootView.findViewById(id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.layout1;
      ConstraintLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      ConstraintLayout layout2 = rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      ConstraintLayout layout3 = rootView.findViewById(id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout4;
      ConstraintLayout layout4 = rootView.findViewById(id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.layout5;
      ConstraintLayout layout5 = rootView.findViewById(id);
      if (layout5 == null) {
        break missingId;
      }

      id = R.id.layout6;
      ConstraintLayout layout6 = rootView.findViewById(id);
      if (layout6 == null) {
        break missingId;
      }

      // No lookup here, because the root doubles as pdfView. This cast throws ClassCastException
      // if the root is not a ConstraintLayout, but only after the ten lookups above have
      // succeeded; otherwise the missing-ID error comes first.
      ConstraintLayout pdfView = (ConstraintLayout) rootView;

      // Assigning the result to a PdfWaveView variable inserts a runtime cast, so a view of
      // another class under this ID throws ClassCastException instead of taking the missing-ID
      // path.
      id = R.id.pdf_wave_view1;
      PdfWaveView pdfWaveView1 = rootView.findViewById(id);
      if (pdfWaveView1 == null) {
        break missingId;
      }

      id = R.id.pdf_wave_view2;
      PdfWaveView pdfWaveView2 = rootView.findViewById(id);
      if (pdfWaveView2 == null) {
        break missingId;
      }

      id = R.id.pdf_wave_view3;
      PdfWaveView pdfWaveView3 = rootView.findViewById(id);
      if (pdfWaveView3 == null) {
        break missingId;
      }

      id = R.id.tv0;
      TextView tv0 = rootView.findViewById(id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      // Lookups follow the sorted field order, which decides which ID is reported when several are
      // missing. For example, with both tv2 and tv10 absent, tv10 is checked first and named in
      // the error.
      id = R.id.tv10;
      TextView tv10 = rootView.findViewById(id);
      if (tv10 == null) {
        break missingId;
      }

      id = R.id.tv11;
      TextView tv11 = rootView.findViewById(id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv12;
      TextView tv12 = rootView.findViewById(id);
      if (tv12 == null) {
        break missingId;
      }

      id = R.id.tv13;
      TextView tv13 = rootView.findViewById(id);
      if (tv13 == null) {
        break missingId;
      }

      id = R.id.tv14;
      TextView tv14 = rootView.findViewById(id);
      if (tv14 == null) {
        break missingId;
      }

      id = R.id.tv15;
      TextView tv15 = rootView.findViewById(id);
      if (tv15 == null) {
        break missingId;
      }

      id = R.id.tv16;
      TextView tv16 = rootView.findViewById(id);
      if (tv16 == null) {
        break missingId;
      }

      id = R.id.tv17;
      TextView tv17 = rootView.findViewById(id);
      if (tv17 == null) {
        break missingId;
      }

      id = R.id.tv18;
      TextView tv18 = rootView.findViewById(id);
      if (tv18 == null) {
        break missingId;
      }

      id = R.id.tv19;
      TextView tv19 = rootView.findViewById(id);
      if (tv19 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv20;
      TextView tv20 = rootView.findViewById(id);
      if (tv20 == null) {
        break missingId;
      }

      id = R.id.tv21;
      TextView tv21 = rootView.findViewById(id);
      if (tv21 == null) {
        break missingId;
      }

      id = R.id.tv22;
      TextView tv22 = rootView.findViewById(id);
      if (tv22 == null) {
        break missingId;
      }

      id = R.id.tv23;
      TextView tv23 = rootView.findViewById(id);
      if (tv23 == null) {
        break missingId;
      }

      id = R.id.tv24;
      TextView tv24 = rootView.findViewById(id);
      if (tv24 == null) {
        break missingId;
      }

      id = R.id.tv25;
      TextView tv25 = rootView.findViewById(id);
      if (tv25 == null) {
        break missingId;
      }

      id = R.id.tv26;
      TextView tv26 = rootView.findViewById(id);
      if (tv26 == null) {
        break missingId;
      }

      id = R.id.tv27;
      TextView tv27 = rootView.findViewById(id);
      if (tv27 == null) {
        break missingId;
      }

      id = R.id.tv28;
      TextView tv28 = rootView.findViewById(id);
      if (tv28 == null) {
        break missingId;
      }

      id = R.id.tv29;
      TextView tv29 = rootView.findViewById(id);
      if (tv29 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = rootView.findViewById(id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = rootView.findViewById(id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv7;
      TextView tv7 = rootView.findViewById(id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv8;
      TextView tv8 = rootView.findViewById(id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv9;
      TextView tv9 = rootView.findViewById(id);
      if (tv9 == null) {
        break missingId;
      }

      // From here on, IDs are snake_case while the variables are camelCase: tv_age maps to tvAge,
      // tv_report_title to tvReportTitle, and so on.
      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_birth;
      TextView tvBirth = rootView.findViewById(id);
      if (tvBirth == null) {
        break missingId;
      }

      id = R.id.tv_chestpiece;
      TextView tvChestpiece = rootView.findViewById(id);
      if (tvChestpiece == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = rootView.findViewById(id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_gain;
      TextView tvGain = rootView.findViewById(id);
      if (tvGain == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = rootView.findViewById(id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_report_title;
      TextView tvReportTitle = rootView.findViewById(id);
      if (tvReportTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Declared as View, so any view class is accepted under these three IDs.
      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view_patient;
      ConstraintLayout viewPatient = rootView.findViewById(id);
      if (viewPatient == null) {
        break missingId;
      }

      id = R.id.view_record;
      ConstraintLayout viewRecord = rootView.findViewById(id);
      if (viewRecord == null) {
        break missingId;
      }

      id = R.id.view_wave1;
      ConstraintLayout viewWave1 = rootView.findViewById(id);
      if (viewWave1 == null) {
        break missingId;
      }

      id = R.id.view_wave2;
      ConstraintLayout viewWave2 = rootView.findViewById(id);
      if (viewWave2 == null) {
        break missingId;
      }

      id = R.id.view_wave3;
      ConstraintLayout viewWave3 = rootView.findViewById(id);
      if (viewWave3 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the rootView
      // argument, so rootView and pdfView receive the same object.
      return new ReportPdfBinding((ConstraintLayout) rootView, guideline1, guideline2, guideline3,
          guideline4, layout1, layout2, layout3, layout4, layout5, layout6, pdfView, pdfWaveView1,
          pdfWaveView2, pdfWaveView3, tv0, tv1, tv10, tv11, tv12, tv13, tv14, tv15, tv16, tv17,
          tv18, tv19, tv2, tv20, tv21, tv22, tv23, tv24, tv25, tv26, tv27, tv28, tv29, tv3, tv4,
          tv5, tv6, tv7, tv8, tv9, tvAge, tvBirth, tvChestpiece, tvComment, tvFilter, tvGain,
          tvGender, tvId, tvLocation, tvName, tvNote, tvReportTitle, tvTime, view1, view2, view3,
          viewPatient, viewRecord, viewWave1, viewWave2, viewWave3);
    }
    // getResourceName gives the full package:type/entry name of the failing ID; for tv_age the
    // result ends in :id/tv_age, so the message points at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind or inflate time, so a layout that lacks a required view is caught before any
    // field could be read as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
