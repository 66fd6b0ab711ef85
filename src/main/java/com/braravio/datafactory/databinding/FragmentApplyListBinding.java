/*
 * Holds the views of the fragment_apply_list layout: a FrameLayout root with a RecyclerView,
 * applyRv, and a SmartRefreshLayout, refreshLayout. inflate builds the tree and bind resolves
 * applyRv then refreshLayout, returning the binding only when both are found.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentApplyListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView applyRv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentApplyListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView applyRv,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.applyRv = applyRv;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is returned unattached, with no layout parameters taken from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only supplies layout parameters; attachment is left to addView so bind
    // gets the FrameLayout root rather than parent.
    View root = inflater.inflate(R.layout.fragment_apply_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplyListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.apply_rv;
      RecyclerView applyRv = ViewBindings.findChildViewById(rootView, id);
      if (applyRv == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentApplyListBinding((FrameLayout) rootView, applyRv, refreshLayout);
    }
    // Reached by break only; with applyRv present and refreshLayout absent, id equals
    // R.id.refresh_layout and the message ends with id/refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
