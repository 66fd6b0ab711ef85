/*
 * Binds the team-list layout: the create and join buttons, a SmartRefreshLayout, an empty-state
 * container, the RecyclerView and the title bar. inflate produces the view tree from
 * R.layout.activity_team_list and passes it to bind. bind resolves all six children in a fixed
 * order and builds the binding only if none is missing. Both rv_data and ll_empty are required
 * IDs, so the layout must contain the list and the empty-state view together.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;
import com.braravio.datafactory.view.customview.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Fields mirror layout IDs in camel case, such as btn_create_team to btnCreateTeam, and keep the
 * view type each lookup expects.
 */
public final class ActivityTeamListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnCreateTeam;

  @NonNull
  public final AppCompatTextView btnJoinTeam;

  @NonNull
  public final SmartRefreshLayout layoutRefresh;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TitleBar titleBar;

  private ActivityTeamListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnCreateTeam, @NonNull AppCompatTextView btnJoinTeam,
      @NonNull SmartRefreshLayout layoutRefresh, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView rvData, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnCreateTeam = btnCreateTeam;
    this.btnJoinTeam = btnJoinTeam;
    this.layoutRefresh = layoutRefresh;
    this.llEmpty = llEmpty;
    this.rvData = rvData;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachment happens below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_team_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Six lookups share this block, and any null breaks out at once, so later views are not
    // searched and id names the first gap. For example, with ll_empty absent the message names
    // ll_empty even if rv_data is also missing.
    missingId: {
      id = R.id.btn_create_team;
      AppCompatTextView btnCreateTeam = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateTeam == null) {
        break missingId;
      }

      id = R.id.btn_join_team;
      AppCompatTextView btnJoinTeam = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinTeam == null) {
        break missingId;
      }

      id = R.id.layout_refresh;
      SmartRefreshLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root cast needs the layout's root to be a
      // LinearLayout.
      return new ActivityTeamListBinding((LinearLayout) rootView, btnCreateTeam, btnJoinTeam,
          layoutRefresh, llEmpty, rvData, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
