/*
 * Finds the four views of fragment_tab_task2 once, under a LinearLayout root, including the
 * project's own TitleBar view. Both inflate overloads end in bind, which checks the ids in a fixed
 * order and throws with the name of the first one that is missing.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;
import com.braravio.datafactory.view.customview.TitleBar;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of fragment_tab_task2: the title bar, the two status tabs and the task list in
 * its refresh layout.
 */
public final class FragmentTabTask2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshHome;

  @NonNull
  public final RecyclerView rvMyTask;

  @NonNull
  public final TabLayout tabTaskDir;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Only bind creates an instance, after all four views are found.
   */
  private FragmentTabTask2Binding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshHome, @NonNull RecyclerView rvMyTask,
      @NonNull TabLayout tabTaskDir, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.refreshHome = refreshHome;
    this.rvMyTask = rvMyTask;
    this.tabTaskDir = tabTaskDir;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabTask2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters stay unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabTask2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind receives the root LinearLayout itself; it is added
    // to parent afterwards when asked. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_tab_task2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabTask2Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id naming the missing view. For example, a layout without
    // tabTaskDir reports tabTaskDir and never checks titleBar.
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

      id = R.id.tabTaskDir;
      TabLayout tabTaskDir = ViewBindings.findChildViewById(rootView, id);
      if (tabTaskDir == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // The view is cast to TitleBar, so a plain view carrying this id throws ClassCastException.
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast fails if the layout root is not a LinearLayout.
      return new FragmentTabTask2Binding((LinearLayout) rootView, refreshHome, rvMyTask, tabTaskDir,
          titleBar);
    }
    // The resource name of the missing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
