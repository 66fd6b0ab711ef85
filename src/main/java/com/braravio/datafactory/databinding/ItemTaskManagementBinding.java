/*
 * Binds the item_task_management layout, a CardView root holding five text views and a plain View.
 * inflate creates the tree and hands the root to bind. bind takes the card from the root itself,
 * then looks up the six children by id in order, and returns a binding only if every one exists.
 * The first missing id ends the lookup and is reported in a NullPointerException.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;

public final class ItemTaskManagementBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same CardView as rootView, because bind assigns it from the root rather than
   * searching the children.
   */
  @NonNull
  public final CardView cvItemLayout;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskState;

  @NonNull
  public final TextView tvTaskStateText;

  @NonNull
  public final TextView tvTaskType;

  /**
   * Typed as a plain View, so callers get only View methods on it unless they cast.
   */
  @NonNull
  public final View viewLine1;

  private ItemTaskManagementBinding(@NonNull CardView rootView, @NonNull CardView cvItemLayout,
      @NonNull TextView tvData, @NonNull TextView tvTaskName, @NonNull TextView tvTaskState,
      @NonNull TextView tvTaskStateText, @NonNull TextView tvTaskType, @NonNull View viewLine1) {
    this.rootView = rootView;
    this.cvItemLayout = cvItemLayout;
    this.tvData = tvData;
    this.tvTaskName = tvTaskName;
    this.tvTaskState = tvTaskState;
    this.tvTaskStateText = tvTaskStateText;
    this.tvTaskType = tvTaskType;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the card's layout_ attributes produce no layout params and the
   * caller must attach it.
   */
  @NonNull
  public static ItemTaskManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the card rather than parent, and bind needs the card;
    // attaching is done below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_task_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskManagementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Taken from the root before any id is assigned; a wrong root type throws ClassCastException
      // here rather than breaking, so the error path is reached only after id has been set.
      CardView cvItemLayout = (CardView) rootView;

      id = R.id.tvData;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tvTaskName;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tvTaskState;
      TextView tvTaskState = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskState == null) {
        break missingId;
      }

      id = R.id.tvTaskStateText;
      TextView tvTaskStateText = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskStateText == null) {
        break missingId;
      }

      id = R.id.tvTaskType;
      TextView tvTaskType = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskType == null) {
        break missingId;
      }

      id = R.id.viewLine1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; rootView and cvItemLayout end up as the same
      // card.
      return new ItemTaskManagementBinding((CardView) rootView, cvItemLayout, tvData, tvTaskName,
          tvTaskState, tvTaskStateText, tvTaskType, viewLine1);
    }
    // For example, a layout without viewLine1 passes the five text-view lookups, breaks at the
    // last one, and the message names id/viewLine1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
