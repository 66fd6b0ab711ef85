/*
 * Holds typed references to the task list layout's views: a ConstraintLayout root, a Button, a
 * FrameLayout and a RecyclerView. Both inflate overloads build the layout and hand its root to
 * bind. bind can also take a root inflated elsewhere. It finds each required child by id and
 * throws a NullPointerException naming the first one absent, so no field is ever left null.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;

public final class TaskListFragmentBinding implements ViewBinding {
  /**
   * Same object as clRoot, since bind takes both from the single root passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout lytCommit;

  @NonNull
  public final RecyclerView rvTask;

  private TaskListFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCommit,
      @NonNull ConstraintLayout clRoot, @NonNull FrameLayout lytCommit,
      @NonNull RecyclerView rvTask) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.clRoot = clRoot;
    this.lytCommit = lytCommit;
    this.rvTask = rvTask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params that suit it.
    // Attaching is left to the step below.
    View root = inflater.inflate(R.layout.task_list_fragment, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskListFragmentBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnCommit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      // The root is taken by cast rather than searched for, because the lookups only search below
      // it. A root of any other type throws ClassCastException here.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.lytCommit;
      FrameLayout lytCommit = ViewBindings.findChildViewById(rootView, id);
      if (lytCommit == null) {
        break missingId;
      }

      id = R.id.rvTask;
      RecyclerView rvTask = ViewBindings.findChildViewById(rootView, id);
      if (rvTask == null) {
        break missingId;
      }

      return new TaskListFragmentBinding((ConstraintLayout) rootView, btnCommit, clRoot,
          lytCommit, rvTask);
    }
    // Reached only through a break, so id holds the first lookup that failed. With rvTask missing,
    // btnCommit and lytCommit were already found and the message names rvTask's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
