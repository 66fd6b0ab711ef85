/*
 * Gives typed access to the LinearLayout root of the create-team layout and to its eleven required
 * child views. The inflate overloads build the layout and feed its root to bind. bind resolves
 * each child id in a fixed order and constructs the binding only after all eleven lookups succeed.
 * If any view is absent, bind throws a NullPointerException carrying the resource name of the
 * first id that failed, so a partly filled binding is never returned.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;
import com.braravio.datafactory.view.customview.TitleBar;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityCreateTeamBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as a LinearLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button againBtn;

  @NonNull
  public final LinearLayout applyLl;

  @NonNull
  public final Button btnCreateTeam;

  @NonNull
  public final Button cancleBtn;

  @NonNull
  public final TextInputEditText editTeamIntro;

  @NonNull
  public final TextInputEditText editTeamName;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextInputEditText tvMineName;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvTeamArea;

  @NonNull
  public final TextView tvTeamPicture;

  private ActivityCreateTeamBinding(@NonNull LinearLayout rootView, @NonNull Button againBtn,
      @NonNull LinearLayout applyLl, @NonNull Button btnCreateTeam, @NonNull Button cancleBtn,
      @NonNull TextInputEditText editTeamIntro, @NonNull TextInputEditText editTeamName,
      @NonNull TitleBar titleBar, @NonNull TextInputEditText tvMineName, @NonNull TextView tvMobile,
      @NonNull TextView tvTeamArea, @NonNull TextView tvTeamPicture) {
    this.rootView = rootView;
    this.againBtn = againBtn;
    this.applyLl = applyLl;
    this.btnCreateTeam = btnCreateTeam;
    this.cancleBtn = cancleBtn;
    this.editTeamIntro = editTeamIntro;
    this.editTeamName = editTeamName;
    this.titleBar = titleBar;
    this.tvMineName = tvMineName;
    this.tvMobile = tvMobile;
    this.tvTeamArea = tvTeamArea;
    this.tvTeamPicture = tvTeamPicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching, so the root gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only supplies layout params. The addView below
    // does the attaching, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_create_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateTeamBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id for the error message.
    int id;
    // Lookups run in declaration order and stop at the first null. For example, if cancle_btn is
    // missing, again_btn, apply_ll and btn_create_team have already been found, the break skips
    // the remaining seven, and id still holds cancle_btn for the message.
    missingId: {
      id = R.id.again_btn;
      // ViewBindings.findChildViewById searches the views beneath rootView at any depth but does
      // not match rootView itself.
      Button againBtn = ViewBindings.findChildViewById(rootView, id);
      if (againBtn == null) {
        break missingId;
      }

      id = R.id.apply_ll;
      LinearLayout applyLl = ViewBindings.findChildViewById(rootView, id);
      if (applyLl == null) {
        break missingId;
      }

      id = R.id.btn_create_team;
      Button btnCreateTeam = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateTeam == null) {
        break missingId;
      }

      id = R.id.cancle_btn;
      Button cancleBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancleBtn == null) {
        break missingId;
      }

      id = R.id.edit_team_intro;
      TextInputEditText editTeamIntro = ViewBindings.findChildViewById(rootView, id);
      if (editTeamIntro == null) {
        break missingId;
      }

      id = R.id.edit_team_name;
      TextInputEditText editTeamName = ViewBindings.findChildViewById(rootView, id);
      if (editTeamName == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_mine_name;
      TextInputEditText tvMineName = ViewBindings.findChildViewById(rootView, id);
      if (tvMineName == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_team_area;
      TextView tvTeamArea = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamArea == null) {
        break missingId;
      }

      id = R.id.tv_team_picture;
      TextView tvTeamPicture = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamPicture == null) {
        break missingId;
      }

      // The cast assumes the inflated layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCreateTeamBinding((LinearLayout) rootView, againBtn, applyLl,
          btnCreateTeam, cancleBtn, editTeamIntro, editTeamName, titleBar, tvMineName, tvMobile,
          tvTeamArea, tvTeamPicture);
    }
    // getResourceName returns the package:type/entry form, so the message ends with something like
    // :id/cancle_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
