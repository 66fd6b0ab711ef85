/*
 * Finds the six views of fragment_home once and exposes them as fields under a LinearLayout root.
 * Callers either inflate the layout through inflate or wrap a view that is already inflated
 * through bind. Both routes end in bind, which checks the ids in a fixed order and fails with the
 * resource name of the first one that is missing.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;
import com.google.android.material.tabs.TabLayout;
import com.oubowu.stickyitemdecoration.StickyHeadContainer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of fragment_home: the search row, the task list in its refresh layout, and the
 * sticky container with the project-type tabs that stands in for the list's tab row once it
 * scrolls away.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvCollect;

  @NonNull
  public final SmartRefreshLayout refreshHome;

  @NonNull
  public final RecyclerView rvHomeTask;

  @NonNull
  public final StickyHeadContainer shc;

  @NonNull
  public final TabLayout stickyTabLayout;

  @NonNull
  public final TextView tvSearch;

  /**
   * Only bind calls this, and only after every view has been found, so no field is ever null.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvCollect,
      @NonNull SmartRefreshLayout refreshHome, @NonNull RecyclerView rvHomeTask,
      @NonNull StickyHeadContainer shc, @NonNull TabLayout stickyTabLayout,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.imvCollect = imvCollect;
    this.refreshHome = refreshHome;
    this.rvHomeTask = rvHomeTask;
    this.shc = shc;
    this.stickyTabLayout = stickyTabLayout;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added afterwards, so bind receives the layout
    // root itself. Inflating with attach true would return the parent instead. attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that fails breaks out of this labelled block with id still set to the view it
    // wanted. For example, if rvHomeTask is absent, the ids after it are not checked, and the
    // message names rvHomeTask.
    missingId: {
      id = R.id.imvCollect;
      // findChildViewById searches the descendants of rootView. Its result is cast to the declared
      // type, so a view with this id but another class throws ClassCastException.
      ImageView imvCollect = ViewBindings.findChildViewById(rootView, id);
      if (imvCollect == null) {
        break missingId;
      }

      id = R.id.refreshHome;
      SmartRefreshLayout refreshHome = ViewBindings.findChildViewById(rootView, id);
      if (refreshHome == null) {
        break missingId;
      }

      id = R.id.rvHomeTask;
      RecyclerView rvHomeTask = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeTask == null) {
        break missingId;
      }

      id = R.id.shc;
      StickyHeadContainer shc = ViewBindings.findChildViewById(rootView, id);
      if (shc == null) {
        break missingId;
      }

      id = R.id.stickyTabLayout;
      TabLayout stickyTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickyTabLayout == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast fails if the layout root is not a LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, imvCollect, refreshHome, rvHomeTask,
          shc, stickyTabLayout, tvSearch);
    }
    // The id is turned into its package-qualified resource name, so the exception says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
