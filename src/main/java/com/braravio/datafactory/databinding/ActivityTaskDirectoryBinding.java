/*
 * Binds the task-directory screen's layout to typed fields. inflate builds the view tree from
 * R.layout.activity_task_directory and hands it to bind, which looks up the tab strip, title bar
 * and pager by ID and passes them to the private constructor. A binding exists only when all three
 * children were found, so callers can use the fields without null checks. getRoot returns the
 * LinearLayout root, ready for setContentView or a parent container.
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
import androidx.viewpager2.widget.ViewPager2;

import com.braravio.datacollection.R;
import com.braravio.datafactory.view.customview.TitleBar;
import com.google.android.material.tabs.TabLayout;

public final class ActivityTaskDirectoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabTaskDir;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager2 vpTask;

  private ActivityTaskDirectoryBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabTaskDir, @NonNull TitleBar titleBar, @NonNull ViewPager2 vpTask) {
    this.rootView = rootView;
    this.tabTaskDir = tabTaskDir;
    this.titleBar = titleBar;
    this.vpTask = vpTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent still supplies layout parameters, then
    // attaches by hand; passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_task_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskDirectoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this block and skips the constructor, so the first missing
    // view in the order tab, title bar, pager is the one reported.
    missingId: {
      id = R.id.tabTaskDir;
      TabLayout tabTaskDir = ViewBindings.findChildViewById(rootView, id);
      if (tabTaskDir == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.vpTask;
      ViewPager2 vpTask = ViewBindings.findChildViewById(rootView, id);
      if (vpTask == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityTaskDirectoryBinding((LinearLayout) rootView, tabTaskDir, titleBar, vpTask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
