/*
 * Wraps the view tree inflated from fragment_team_detail and exposes seven descendants as final
 * fields: a clickable image, a nested container, a title bar and four text views. inflate builds
 * the tree and passes its root to bind, which finds each view by id in order and only then calls
 * the private constructor. A missing view ends bind with a NullPointerException naming the first
 * absent id, so a returned binding always has every field set.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;
import com.braravio.datafactory.view.customview.TitleBar;

public final class FragmentTeamDetailBinding implements ViewBinding {
  /**
   * Outermost view, cast to ConstraintLayout in bind; any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnExitTeam;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAdmin;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  private FragmentTeamDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnExitTeam, @NonNull ConstraintLayout layoutMain,
      @NonNull TitleBar titleBar, @NonNull TextView tvAdmin, @NonNull TextView tvArea,
      @NonNull TextView tvDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnExitTeam = btnExitTeam;
    this.layoutMain = layoutMain;
    this.titleBar = titleBar;
    this.tvAdmin = tvAdmin;
    this.tvArea = tvArea;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below with addView rather than by the inflater, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_team_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Views are searched in this order and the first null ends the block, so later views are never
    // looked up.
    missingId: {
      // The resource id is btn_exit_team while the field is btnExitTeam; error messages use the
      // resource name.
      id = R.id.btn_exit_team;
      ImageView btnExitTeam = ViewBindings.findChildViewById(rootView, id);
      if (btnExitTeam == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      // Because the search covers only descendants of rootView, layoutMain is a nested
      // ConstraintLayout, never the root itself.
      ConstraintLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAdmin;
      TextView tvAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvAdmin == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentTeamDetailBinding((ConstraintLayout) rootView, btnExitTeam, layoutMain,
          titleBar, tvAdmin, tvArea, tvDate, tvTitle);
    }
    // A missing tvDate yields a message ending in ":id/tvDate"; an id absent from the resources
    // throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
