/*
 * Binds the activity_sub_task layout: a LinearLayout root containing a button, a loading
 * LinearLayout, a RecyclerView, a SmartRefreshLayout and a TitleBar. inflate parses the layout
 * detached, optionally attaches it, and calls bind. bind looks up the five children by ID in order
 * and returns the binding only when every one is present; otherwise it throws NullPointerException
 * naming the first missing ID.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;
import com.braravio.datafactory.view.customview.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySubTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReceiveNew;

  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TitleBar titleBar;

  private ActivitySubTaskBinding(@NonNull LinearLayout rootView, @NonNull Button btnReceiveNew,
      @NonNull LinearLayout layoutLoading, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnReceiveNew = btnReceiveNew;
    this.layoutLoading = layoutLoading;
    this.rvList = rvList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the new root rather than parent. An attach request with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_sub_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubTaskBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so the code after the block knows which one failed. The
    // order below decides which ID is reported when several are absent.
    missingId: {
      id = R.id.btnReceiveNew;
      Button btnReceiveNew = ViewBindings.findChildViewById(rootView, id);
      if (btnReceiveNew == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      // Found with the same child search as the plain widgets; the generic result is cast to
      // SmartRefreshLayout at this assignment.
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivitySubTaskBinding((LinearLayout) rootView, btnReceiveNew, layoutLoading,
          rvList, smartRefreshLayout, titleBar);
    }
    // Example: btnReceiveNew and layoutLoading are found but rvList is absent, so id equals
    // R.id.rvList and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
