/*
 * Binds the fragment_all_task_list layout: a ConstraintLayout root with a SmartRefreshLayout,
 * refreshHome, and a RecyclerView, rvMyTask. inflate creates the tree and calls bind, which
 * requires both views, looked up in that order, before returning the holder.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentAllTaskListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshHome;

  @NonNull
  public final RecyclerView rvMyTask;

  private FragmentAllTaskListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout refreshHome, @NonNull RecyclerView rvMyTask) {
    this.rootView = rootView;
    this.refreshHome = refreshHome;
    this.rvMyTask = rvMyTask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself; when attaching is wanted
    // it is done by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_all_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllTaskListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so the break leaves it pointing at the absent view; if
    // refreshHome is missing, rvMyTask is never searched.
    missingId: {
      id = R.id.refreshHome;
      SmartRefreshLayout refreshHome = ViewBindings.findChildViewById(rootView, id);
      if (refreshHome == null) {
        break missingId;
      }

      id = R.id.rvMyTask;
      RecyclerView rvMyTask = ViewBindings.findChildViewById(rootView, id);
      if (rvMyTask == null) {
        break missingId;
      }

      // The root is cast, so bind throws ClassCastException for a root that is not a
      // ConstraintLayout.
      return new FragmentAllTaskListBinding((ConstraintLayout) rootView, refreshHome, rvMyTask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
