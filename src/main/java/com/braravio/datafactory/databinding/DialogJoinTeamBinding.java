/*
 * Binds the dialog_join_team layout to typed references to its root LinearLayout and nine
 * descendant views: two buttons, an ImageView, a nested LinearLayout and five TextViews. Callers
 * get an instance only through inflate or bind. inflate builds the view tree and delegates to
 * bind, which resolves every view by id before the private constructor stores them. No field of a
 * returned instance is ever null, and getRoot returns the bound root.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;

public final class DialogJoinTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnApplyJoinTeam;

  @NonNull
  public final Button btnPasswordJoinTeam;

  @NonNull
  public final ImageView ivClosed;

  /**
   * Unlike the root, this LinearLayout is looked up by its own id layoutPasswordJoinTeam, so it
   * must sit below the root in the layout.
   */
  @NonNull
  public final LinearLayout layoutPasswordJoinTeam;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvAreaHint;

  @NonNull
  public final TextView tvMineName;

  @NonNull
  public final TextView tvSex;

  private DialogJoinTeamBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnApplyJoinTeam, @NonNull Button btnPasswordJoinTeam,
      @NonNull ImageView ivClosed, @NonNull LinearLayout layoutPasswordJoinTeam,
      @NonNull TextView tvAge, @NonNull TextView tvArea, @NonNull TextView tvAreaHint,
      @NonNull TextView tvMineName, @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.btnApplyJoinTeam = btnApplyJoinTeam;
    this.btnPasswordJoinTeam = btnPasswordJoinTeam;
    this.ivClosed = ivClosed;
    this.layoutPasswordJoinTeam = layoutPasswordJoinTeam;
    this.tvAge = tvAge;
    this.tvArea = tvArea;
    this.tvAreaHint = tvAreaHint;
    this.tvMineName = tvMineName;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJoinTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout_ attributes get no
    // parent to be applied against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJoinTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the call returns the inflated root, not parent. Attaching is then
    // done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_join_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJoinTeamBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // The ids mix camel case and underscores, as the constants in R do. Lookups go in field
      // order, so with btnApplyJoinTeam and tv_sex both absent, btnApplyJoinTeam is the name
      // reported.
      id = R.id.btnApplyJoinTeam;
      Button btnApplyJoinTeam = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyJoinTeam == null) {
        break missingId;
      }

      id = R.id.btnPasswordJoinTeam;
      Button btnPasswordJoinTeam = ViewBindings.findChildViewById(rootView, id);
      if (btnPasswordJoinTeam == null) {
        break missingId;
      }

      id = R.id.iv_closed;
      ImageView ivClosed = ViewBindings.findChildViewById(rootView, id);
      if (ivClosed == null) {
        break missingId;
      }

      id = R.id.layoutPasswordJoinTeam;
      LinearLayout layoutPasswordJoinTeam = ViewBindings.findChildViewById(rootView, id);
      if (layoutPasswordJoinTeam == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_area_hint;
      TextView tvAreaHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaHint == null) {
        break missingId;
      }

      id = R.id.tv_mine_name;
      TextView tvMineName = ViewBindings.findChildViewById(rootView, id);
      if (tvMineName == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new DialogJoinTeamBinding((LinearLayout) rootView, btnApplyJoinTeam,
          btnPasswordJoinTeam, ivClosed, layoutPasswordJoinTeam, tvAge, tvArea, tvAreaHint,
          tvMineName, tvSex);
    }
    // Only a break from the block reaches here, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
