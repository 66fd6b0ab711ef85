/*
 * Binds the item_home_task layout, whose root is a CardView, to typed fields for one image, one
 * RelativeLayout and four text views. inflate builds the tree and passes its root to bind. The
 * root itself serves as cvTaskItem, so only the six inner views are looked up by id. The first one
 * not found ends the lookups with a NullPointerException naming its id.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;

/**
 * The constructor is private, so instances come only from bind; rootView and cvTaskItem end up
 * holding the same CardView.
 */
public final class ItemHomeTaskBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; it is public so callers can reach the card through a named field as
   * well as through getRoot.
   */
  @NonNull
  public final CardView cvTaskItem;

  @NonNull
  public final ImageView ivTaskMark;

  @NonNull
  public final RelativeLayout layoutItem;

  @NonNull
  public final TextView tvTaskDate;

  @NonNull
  public final TextView tvTaskTeamStatus;

  @NonNull
  public final TextView tvTaskTips;

  @NonNull
  public final TextView tvTaskTitle;

  private ItemHomeTaskBinding(@NonNull CardView rootView, @NonNull CardView cvTaskItem,
      @NonNull ImageView ivTaskMark, @NonNull RelativeLayout layoutItem,
      @NonNull TextView tvTaskDate, @NonNull TextView tvTaskTeamStatus,
      @NonNull TextView tvTaskTips, @NonNull TextView tvTaskTitle) {
    this.rootView = rootView;
    this.cvTaskItem = cvTaskItem;
    this.ivTaskMark = ivTaskMark;
    this.layoutItem = layoutItem;
    this.tvTaskDate = tvTaskDate;
    this.tvTaskTeamStatus = tvTaskTeamStatus;
    this.tvTaskTips = tvTaskTips;
    this.tvTaskTitle = tvTaskTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the CardView root rather than the parent.
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_home_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      // The root is taken as cvTaskItem without a lookup and cast at once. A root that is not a
      // CardView therefore throws ClassCastException before any child is searched, unlike the
      // other lookups, which throw only after every child is found.
      CardView cvTaskItem = (CardView) rootView;

      // Lookups run in field order from here: mark image, item layout, date, team status, tips,
      // title. With both the date and the title missing, the message names tv_task_date.
      id = R.id.ivTaskMark;
      ImageView ivTaskMark = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskMark == null) {
        break missingId;
      }

      id = R.id.layoutItem;
      RelativeLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.tv_task_date;
      TextView tvTaskDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDate == null) {
        break missingId;
      }

      id = R.id.tvTaskTeamStatus;
      TextView tvTaskTeamStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTeamStatus == null) {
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

      // The second cast repeats the one above on the same view, so it cannot fail once the first
      // has succeeded.
      return new ItemHomeTaskBinding((CardView) rootView, cvTaskItem, ivTaskMark, layoutItem,
          tvTaskDate, tvTaskTeamStatus, tvTaskTips, tvTaskTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
