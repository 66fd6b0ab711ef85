/*
 * Gives typed access to the LinearLayout root of the commit-status layout and to its six required
 * child views. Both inflate overloads create the layout and pass its root to bind, and a caller
 * that already holds an inflated root can call bind directly. bind looks up every child by id and
 * builds an instance only when all six are found; otherwise it throws, naming the first missing
 * id. The fields are final, so one instance always points at the views from that single bind call.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;
import com.braravio.datafactory.view.customview.SelectView;
import com.braravio.datafactory.view.customview.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCommitStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshCommitStatus;

  @NonNull
  public final RecyclerView rvTaskStatus;

  @NonNull
  public final SelectView selectView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvTaskType;

  /**
   * Private, so instances come only from bind, and only after every view has been checked for
   * null.
   */
  private ActivityCommitStatusBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshCommitStatus, @NonNull RecyclerView rvTaskStatus,
      @NonNull SelectView selectView, @NonNull TitleBar titleBar, @NonNull TextView tvSort,
      @NonNull TextView tvTaskType) {
    this.rootView = rootView;
    this.refreshCommitStatus = refreshCommitStatus;
    this.rvTaskStatus = rvTaskStatus;
    this.selectView = selectView;
    this.titleBar = titleBar;
    this.tvSort = tvSort;
    this.tvTaskType = tvTaskType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommitStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommitStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent for layout params without
    // attaching. The addView below does the attaching, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_commit_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommitStatusBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id for the error message.
    int id;
    // Each step sets id, looks up the view and breaks out of this labeled block at the first null,
    // so the code after the block runs only on failure. For example, if refreshCommitStatus is
    // found but rv_task_status is not, the error names rv_task_status and the last four ids are
    // never tried.
    missingId: {
      id = R.id.refreshCommitStatus;
      SmartRefreshLayout refreshCommitStatus = ViewBindings.findChildViewById(rootView, id);
      if (refreshCommitStatus == null) {
        break missingId;
      }

      id = R.id.rv_task_status;
      RecyclerView rvTaskStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvTaskStatus == null) {
        break missingId;
      }

      id = R.id.selectView;
      SelectView selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvSort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tvTaskType;
      TextView tvTaskType = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskType == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, not with the
      // missing-view error.
      return new ActivityCommitStatusBinding((LinearLayout) rootView, refreshCommitStatus,
          rvTaskStatus, selectView, titleBar, tvSort, tvTaskType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
