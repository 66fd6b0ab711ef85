/*
 * Wraps the view tree inflated from fragment_team_create_again and exposes twelve descendants,
 * among them two action views, a text input and several text views, as final fields. Either
 * inflate overload builds the tree and passes its root to bind, which resolves every view by id in
 * a fixed order before the private constructor stores them. If any one is missing, no binding
 * exists and a NullPointerException names the first id that was not found, so callers can rely on
 * every field being non-null.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;
import com.braravio.datafactory.view.customview.TitleBar;

public final class FragmentTeamCreateAgainBinding implements ViewBinding {
  /**
   * Outermost view, returned by getRoot; bind requires the inflated root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnOk;

  @NonNull
  public final EditText editTeamName;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvResultShow;

  @NonNull
  public final TextView tvTeamArea;

  @NonNull
  public final TextView tvTeamAreaHint;

  @NonNull
  public final TextView tvUserName;

  private FragmentTeamCreateAgainBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnOk,
      @NonNull EditText editTeamName, @NonNull ConstraintLayout layoutMain,
      @NonNull TitleBar titleBar, @NonNull TextView tvNameTitle, @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvPhoneTitle, @NonNull TextView tvResultShow, @NonNull TextView tvTeamArea,
      @NonNull TextView tvTeamAreaHint, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.editTeamName = editTeamName;
    this.layoutMain = layoutMain;
    this.titleBar = titleBar;
    this.tvNameTitle = tvNameTitle;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvResultShow = tvResultShow;
    this.tvTeamArea = tvTeamArea;
    this.tvTeamAreaHint = tvTeamAreaHint;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamCreateAgainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamCreateAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; attachment happens below with
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_team_create_again, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamCreateAgainBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups stop at the first null in the order listed, so when btnOk and tvUserName are both
    // missing only btnOk is reported.
    missingId: {
      id = R.id.btnCancel;
      // The generic lookup casts to the declared field type at this assignment, so if the layout's
      // btnCancel were not an AppCompatTextView this line would throw ClassCastException rather
      // than return null.
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      AppCompatTextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // Some ids are snake_case (edit_team_name, tv_name_title, tv_phone_title) while their fields
      // are camelCase; error messages carry the resource name, so a missing editTeamName is
      // reported as edit_team_name.
      id = R.id.edit_team_name;
      EditText editTeamName = ViewBindings.findChildViewById(rootView, id);
      if (editTeamName == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      ConstraintLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      TextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      TextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tvResultShow;
      TextView tvResultShow = ViewBindings.findChildViewById(rootView, id);
      if (tvResultShow == null) {
        break missingId;
      }

      id = R.id.tvTeamArea;
      TextView tvTeamArea = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamArea == null) {
        break missingId;
      }

      id = R.id.tvTeamAreaHint;
      TextView tvTeamAreaHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAreaHint == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups succeed, so a wrong root type shows up as
      // ClassCastException, not as a missing-view error.
      return new FragmentTeamCreateAgainBinding((LinearLayout) rootView, btnCancel, btnOk,
          editTeamName, layoutMain, titleBar, tvNameTitle, tvPhoneNumber, tvPhoneTitle,
          tvResultShow, tvTeamArea, tvTeamAreaHint, tvUserName);
    }
    // For a missing tvResultShow, id still holds R.id.tvResultShow, and the message ends with
    // ":id/tvResultShow" in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
