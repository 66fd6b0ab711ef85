/*
 * Holds references to a team card: a join-request button and five text views under a CardView
 * root. Both inflate overloads inflate item_team and end in bind. bind looks up the six children
 * in a fixed order and builds the binding only when all are found. Otherwise it throws with the
 * resource name of the first absent ID.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;

public final class ItemTeamBinding implements ViewBinding {
  /**
   * Returned by getRoot as a CardView, so callers can use card-specific methods without casting.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnReqJoinTeam;

  @NonNull
  public final TextView jianjie;

  @NonNull
  public final TextView tvAreaHint;

  @NonNull
  public final TextView tvTeamArea;

  @NonNull
  public final TextView tvTeamIntro;

  @NonNull
  public final TextView tvTeamName;

  private ItemTeamBinding(@NonNull CardView rootView, @NonNull Button btnReqJoinTeam,
      @NonNull TextView jianjie, @NonNull TextView tvAreaHint, @NonNull TextView tvTeamArea,
      @NonNull TextView tvTeamIntro, @NonNull TextView tvTeamName) {
    this.rootView = rootView;
    this.btnReqJoinTeam = btnReqJoinTeam;
    this.jianjie = jianjie;
    this.tvAreaHint = tvAreaHint;
    this.tvTeamArea = tvTeamArea;
    this.tvTeamIntro = tvTeamIntro;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the card itself; a non-null parent only
    // supplies its layout params.
    View root = inflater.inflate(R.layout.item_team, parent, false);
    // Requires a non-null parent, because the view is added here by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamBinding bind(@NonNull View rootView) {
    // Set before each search so that, after a break, it identifies the child that could not be
    // found.
    int id;
    missingId: {
      // Lookups use the snake_case IDs from the layout, not the camelCase field names, so renaming
      // a field changes nothing at runtime, while renaming an ID in the layout requires changing
      // it here too.
      id = R.id.btn_req_join_team;
      Button btnReqJoinTeam = ViewBindings.findChildViewById(rootView, id);
      if (btnReqJoinTeam == null) {
        break missingId;
      }

      id = R.id.jianjie;
      TextView jianjie = ViewBindings.findChildViewById(rootView, id);
      if (jianjie == null) {
        break missingId;
      }

      id = R.id.tv_area_hint;
      TextView tvAreaHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaHint == null) {
        break missingId;
      }

      id = R.id.tv_team_area;
      TextView tvTeamArea = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamArea == null) {
        break missingId;
      }

      id = R.id.tv_team_intro;
      TextView tvTeamIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamIntro == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      // Casting to CardView assumes the layout root is a card; any other root class throws
      // ClassCastException here.
      return new ItemTeamBinding((CardView) rootView, btnReqJoinTeam, jianjie, tvAreaHint,
          tvTeamArea, tvTeamIntro, tvTeamName);
    }
    // Reached only through a break. For example, if btn_req_join_team and jianjie resolve but
    // tv_area_hint does not, the exception names tv_area_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
