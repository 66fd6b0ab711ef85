/*
 * Wraps the views of the R.layout.activity_join_team_by_secret_key_new layout in one object with a
 * typed field per view. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up eight child views in a set order, including a TeamPasswordView, a VirtualKeyboardView
 * and a nested ConstraintLayout, and stores them through the private constructor. A lookup that
 * finds nothing stops bind with a NullPointerException naming that id. getRoot returns the top
 * ConstraintLayout for placing the whole tree.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;
import com.braravio.datafactory.view.customview.TeamPasswordView;
import com.braravio.datafactory.view.customview.TitleBar;
import com.braravio.datafactory.view.customview.VirtualKeyboardView;

/**
 * Instances are only created once all eight views are found, so no public field is ever null.
 */
public final class ActivityJoinTeamBySecretKeyNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnJoinTeam;

  /**
   * This is the same class as the root but a separate child view, found by its own id below the
   * root.
   */
  @NonNull
  public final ConstraintLayout lytTeamInfo;

  @NonNull
  public final TeamPasswordView teamPasswordView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvTeamArea;

  @NonNull
  public final TextView tvTeamManagerName;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final VirtualKeyboardView virtualKeyboardView;

  /**
   * Private, so bind is the only way to obtain an instance, and it passes views it has already
   * checked for null.
   */
  private ActivityJoinTeamBySecretKeyNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnJoinTeam, @NonNull ConstraintLayout lytTeamInfo,
      @NonNull TeamPasswordView teamPasswordView, @NonNull TitleBar titleBar,
      @NonNull TextView tvTeamArea, @NonNull TextView tvTeamManagerName,
      @NonNull TextView tvTeamName, @NonNull VirtualKeyboardView virtualKeyboardView) {
    this.rootView = rootView;
    this.btnJoinTeam = btnJoinTeam;
    this.lytTeamInfo = lytTeamInfo;
    this.teamPasswordView = teamPasswordView;
    this.titleBar = titleBar;
    this.tvTeamArea = tvTeamArea;
    this.tvTeamManagerName = tvTeamManagerName;
    this.tvTeamName = tvTeamName;
    this.virtualKeyboardView = virtualKeyboardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinTeamBySecretKeyNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinTeamBySecretKeyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in the inflate call itself, so that when attachToParent is true
    // the view is added to the parent exactly once, by addView.
    View root = inflater.inflate(R.layout.activity_join_team_by_secret_key_new, parent, false);
    // If attachToParent is true, the parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinTeamBySecretKeyNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the error path with id still set to that lookup's resource id.
    missingId: {
      id = R.id.btn_join_team;
      TextView btnJoinTeam = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinTeam == null) {
        break missingId;
      }

      id = R.id.lyt_team_info;
      ConstraintLayout lytTeamInfo = ViewBindings.findChildViewById(rootView, id);
      if (lytTeamInfo == null) {
        break missingId;
      }

      id = R.id.teamPasswordView;
      TeamPasswordView teamPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (teamPasswordView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_team_area;
      TextView tvTeamArea = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamArea == null) {
        break missingId;
      }

      id = R.id.tv_team_manager_name;
      TextView tvTeamManagerName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamManagerName == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.virtualKeyboardView;
      VirtualKeyboardView virtualKeyboardView = ViewBindings.findChildViewById(rootView, id);
      if (virtualKeyboardView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the root view is some other
      // type.
      return new ActivityJoinTeamBySecretKeyNewBinding((ConstraintLayout) rootView, btnJoinTeam,
          lytTeamInfo, teamPasswordView, titleBar, tvTeamArea, tvTeamManagerName, tvTeamName,
          virtualKeyboardView);
    }
    // For example, if the first six views are found but tv_team_name is missing, id equals
    // R.id.tv_team_name, and the message names it while virtualKeyboardView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
