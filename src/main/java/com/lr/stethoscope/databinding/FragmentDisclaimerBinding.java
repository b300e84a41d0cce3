/*
 * Wraps the disclaimer layout's agree button and nested scroll view for direct access. inflate
 * hands the new root to bind, which looks up both views by id. It either returns a binding over
 * the RelativeLayout root or throws naming the first missing id.
 */
package com.lr.stethoscope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.lr.stethoscope.R;

/**
 * View binding for resource: '@layout/fragment_disclaimer'
 */
public final class FragmentDisclaimerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnAgree;

  @NonNull
  public final NestedScrollView nestScrollview;

  private FragmentDisclaimerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnAgree, @NonNull NestedScrollView nestScrollview) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.nestScrollview = nestScrollview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand only when attachToParent is true. A null parent in
    // that case makes addView throw.
    View root = inflater.inflate(R.layout.fragment_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDisclaimerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // id is updated before each lookup, so a break leaves it naming the failed view. If btn_agree
    // is absent, nest_scrollview is never searched.
    missingId: {
      id = R.id.btn_agree;
      AppCompatButton btnAgree = rootView.findViewById(id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.nest_scrollview;
      NestedScrollView nestScrollview = rootView.findViewById(id);
      if (nestScrollview == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws after both children were found.
      return new FragmentDisclaimerBinding((RelativeLayout) rootView, btnAgree, nestScrollview);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
