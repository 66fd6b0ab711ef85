/*
 * Connects the fragment_team_personal layout to typed fields: an inner ConstraintLayout, a
 * TitleBar and two TextViews, tvCreateTeam and tvJoinTeam. inflate builds the tree and passes its
 * root to bind. bind checks each of the four IDs in order and either returns a holder or throws
 * for the first one missing. The holder stores references only and keeps no other state.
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
import com.braravio.datafactory.view.customview.TitleBar;

public final class FragmentTeamPersonalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCreateTeam;

  @NonNull
  public final TextView tvJoinTeam;

  /**
   * Private, so the static inflate and bind methods are the only ways to get an instance, and each
   * field is non-null once built.
   */
  private FragmentTeamPersonalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutMain, @NonNull TitleBar titleBar,
      @NonNull TextView tvCreateTeam, @NonNull TextView tvJoinTeam) {
    this.rootView = rootView;
    this.layoutMain = layoutMain;
    this.titleBar = titleBar;
    this.tvCreateTeam = tvCreateTeam;
    this.tvJoinTeam = tvJoinTeam;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout params; the separate addView call does
    // the attaching and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_team_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamPersonalBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. If titleBar is found but tvCreateTeam is not, the loop
    // breaks with id set to tvCreateTeam, and tvJoinTeam is never looked up.
    int id;
    missingId: {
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

      id = R.id.tvCreateTeam;
      TextView tvCreateTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTeam == null) {
        break missingId;
      }

      id = R.id.tvJoinTeam;
      TextView tvJoinTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinTeam == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; any other type throws
      // ClassCastException.
      return new FragmentTeamPersonalBinding((ConstraintLayout) rootView, layoutMain, titleBar,
          tvCreateTeam, tvJoinTeam);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException whose message includes the full
    // resource name of the absent ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
