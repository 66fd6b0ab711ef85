/*
 * Binds the team-management layout: a LinearLayout root holding leader_ll, a SlidingTabLayout, a
 * ViewPager and the title bar. inflate turns R.layout.activity_team_manage into a tree, and bind
 * resolves those four children by ID. bind then builds the binding through the private constructor
 * or throws with the first missing ID. The pager here is androidx.viewpager's ViewPager, not
 * ViewPager2 as on the task-directory screen, so adapters written for one do not fit the other.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.braravio.datacollection.R;
import com.braravio.datafactory.view.customview.TitleBar;
import com.flyco.tablayout.SlidingTabLayout;

public final class ActivityTeamManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout leaderLl;

  @NonNull
  public final SlidingTabLayout tabTask;

  @NonNull
  public final ViewPager teamViewpager;

  @NonNull
  public final TitleBar titleBar;

  private ActivityTeamManageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout leaderLl, @NonNull SlidingTabLayout tabTask,
      @NonNull ViewPager teamViewpager, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.leaderLl = leaderLl;
    this.tabTask = tabTask;
    this.teamViewpager = teamViewpager;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent's layout parameters apply; attachToParent then
    // triggers a single addView.
    View root = inflater.inflate(R.layout.activity_team_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamManageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookup order is leader_ll, tabTask, teamViewpager, titleBar; the first null breaks out with
    // id naming it.
    missingId: {
      id = R.id.leader_ll;
      LinearLayout leaderLl = ViewBindings.findChildViewById(rootView, id);
      if (leaderLl == null) {
        break missingId;
      }

      id = R.id.tabTask;
      SlidingTabLayout tabTask = ViewBindings.findChildViewById(rootView, id);
      if (tabTask == null) {
        break missingId;
      }

      id = R.id.teamViewpager;
      ViewPager teamViewpager = ViewBindings.findChildViewById(rootView, id);
      if (teamViewpager == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after all four lookups return views; the root is cast to LinearLayout.
      return new ActivityTeamManageBinding((LinearLayout) rootView, leaderLl, tabTask,
          teamViewpager, titleBar);
    }
    // getResourceName turns the int id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
