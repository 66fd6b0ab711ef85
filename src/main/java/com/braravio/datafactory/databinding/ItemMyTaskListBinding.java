/*
 * Binds the item_my_task_list layout, a CardView root that also serves as cvTaskItem, holding a
 * RelativeLayout and four TextViews for a task's title, date, status and tips. Both inflate
 * overloads funnel into bind, which takes the root as cvTaskItem and then looks up the other five
 * views by id in a fixed order. The first id that cannot be found ends the lookups and becomes the
 * subject of a NullPointerException. A binding is therefore only produced when every field is
 * present.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;

public final class ItemMyTaskListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvTaskItem;

  @NonNull
  public final RelativeLayout layoutItem;

  @NonNull
  public final TextView tvTaskDate;

  @NonNull
  public final TextView tvTaskStatus;

  @NonNull
  public final TextView tvTaskTips;

  @NonNull
  public final TextView tvTaskTitle;

  private ItemMyTaskListBinding(@NonNull CardView rootView, @NonNull CardView cvTaskItem,
      @NonNull RelativeLayout layoutItem, @NonNull TextView tvTaskDate,
      @NonNull TextView tvTaskStatus, @NonNull TextView tvTaskTips,
      @NonNull TextView tvTaskTitle) {
    this.rootView = rootView;
    this.cvTaskItem = cvTaskItem;
    this.layoutItem = layoutItem;
    this.tvTaskDate = tvTaskDate;
    this.tvTaskStatus = tvTaskStatus;
    this.tvTaskTips = tvTaskTips;
    this.tvTaskTitle = tvTaskTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; a true attachToParent adds the root manually,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_my_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyTaskListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cvTaskItem is the root itself, so cvTaskItem and rootView are one object. The cast throws
      // ClassCastException if the root is not a CardView.
      CardView cvTaskItem = (CardView) rootView;

      // Lookups run layoutItem, tv_task_date, tvTaskStatus, tvTaskTips, tvTaskTitle. If the first
      // two are found but tvTaskStatus is not, id still equals R.id.tvTaskStatus when the break
      // runs, so the message names tvTaskStatus even if later views are also missing.
      id = R.id.layoutItem;
      RelativeLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      // This id uses underscores while the field is named tvTaskDate, so a failure reports
      // tv_task_date.
      id = R.id.tv_task_date;
      TextView tvTaskDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDate == null) {
        break missingId;
      }

      id = R.id.tvTaskStatus;
      TextView tvTaskStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskStatus == null) {
        break missingId;
      }

      id = R.id.tvTaskTips;
      TextView tvTaskTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTips == null) {
        break missingId;
      }

      id = R.id.tvTaskTitle;
      TextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups return views; every field of the new binding is
      // non-null.
      return new ItemMyTaskListBinding((CardView) rootView, cvTaskItem, layoutItem, tvTaskDate,
          tvTaskStatus, tvTaskTips, tvTaskTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
