/*
 * Wraps the view tree inflated from fragment_tab_task and exposes nine of its descendants as final
 * fields, so callers reach them without repeated findViewById calls. Either inflate overload
 * builds the tree and hands its root to bind, and bind looks each view up by id before calling the
 * private constructor; bind can also be given a tree inflated elsewhere. Construction is
 * all-or-nothing: when any listed view is absent, no binding is returned and a
 * NullPointerException names the first missing id.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;
import com.braravio.datafactory.view.customview.SelectView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentTabTaskBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot; bind casts the given root to LinearLayout,
   * so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvTaskList;

  @NonNull
  public final SelectView selectView;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTaskType;

  private FragmentTabTaskBinding(@NonNull LinearLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvTaskList, @NonNull SelectView selectView,
      @NonNull LinearLayout topBar, @NonNull TextView tvRole, @NonNull TextView tvSearch,
      @NonNull TextView tvState, @NonNull TextView tvTaskType) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.refreshLayout = refreshLayout;
    this.rvTaskList = rvTaskList;
    this.selectView = selectView;
    this.topBar = topBar;
    this.tvRole = tvRole;
    this.tvSearch = tvSearch;
    this.tvState = tvState;
    this.tvTaskType = tvTaskType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it, but
    // attaching is declined here and done below by hand; with attachToParent true the parent must
    // be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_tab_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabTaskBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups run in field order and stop at the first null, so if both tvRole and tvState are
    // missing only tvRole is reported and the views after it are never searched.
    missingId: {
      id = R.id.coordinatorLayout;
      // findChildViewById searches below rootView rather than rootView itself, so a root that is
      // not a ViewGroup finds nothing and the error names coordinatorLayout.
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvTaskList;
      RecyclerView rvTaskList = ViewBindings.findChildViewById(rootView, id);
      if (rvTaskList == null) {
        break missingId;
      }

      id = R.id.selectView;
      SelectView selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.topBar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvRole;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvTaskType;
      TextView tvTaskType = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskType == null) {
        break missingId;
      }

      return new FragmentTabTaskBinding((LinearLayout) rootView, coordinatorLayout, refreshLayout,
          rvTaskList, selectView, topBar, tvRole, tvSearch, tvState, tvTaskType);
    }
    // getResourceName returns the full package:type/entry form, so a missing tvRole gives a
    // message ending in ":id/tvRole"; an id absent from the resources makes this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
