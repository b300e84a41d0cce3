/*
 * View binding for the dialog_four_buttons layout, exposing four buttons plus title and content
 * text views as non-null final fields. inflate() builds the tree and passes its root to bind(),
 * which looks up each id and throws a NullPointerException naming the first absent one. Callers
 * therefore get either a complete binding or an exception.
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

public final class DialogFourButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields and lookups follow alphabetical order, so btnFour sits between btnFirst and btnSecond
   * rather than after btnThird.
   */
  @NonNull
  public final AppCompatButton btnFirst;

  @NonNull
  public final AppCompatButton btnFour;

  @NonNull
  public final AppCompatButton btnSecond;

  @NonNull
  public final AppCompatButton btnThird;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogFourButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnFirst, @NonNull AppCompatButton btnFour,
      @NonNull AppCompatButton btnSecond, @NonNull AppCompatButton btnThird,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnFirst = btnFirst;
    this.btnFour = btnFour;
    this.btnSecond = btnSecond;
    this.btnThird = btnThird;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFourButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFourButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind() receives the inflated root, not the parent. Attaching
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_four_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFourButtonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go first, four, second, third, so a layout missing both btn_four and btn_second
      // reports btn_four.
      id = R.id.btn_first;
      AppCompatButton btnFirst = rootView.findViewById(id);
      if (btnFirst == null) {
        break missingId;
      }

      id = R.id.btn_four;
      AppCompatButton btnFour = rootView.findViewById(id);
      if (btnFour == null) {
        break missingId;
      }

      id = R.id.btn_second;
      AppCompatButton btnSecond = rootView.findViewById(id);
      if (btnSecond == null) {
        break missingId;
      }

      id = R.id.btn_third;
      AppCompatButton btnThird = rootView.findViewById(id);
      if (btnThird == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Constructor arguments follow rootView, first, four, second, third, content, title.
      // Swapping two buttons here would still compile, since they share a type.
      return new DialogFourButtonsBinding((ConstraintLayout) rootView, btnFirst, btnFour, btnSecond,
          btnThird, tvContent, tvTitle);
    }
    // Reached only after a break. id is the lookup that failed, converted to its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
