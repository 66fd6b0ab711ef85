/*
 * Holds references to a task list card: one button, six text views and a divider view found under
 * a CardView root, plus the root itself. Both inflate overloads inflate item_task_receive_list and
 * pass the root to bind. bind checks each child in order and either builds the binding or throws
 * with the name of the first absent ID. The card field is not looked up: it is the root view cast
 * to CardView.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;

public final class ItemTaskReceiveListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnTakeBack;

  /**
   * The same object as rootView, so getRoot() and this field can be used interchangeably.
   */
  @NonNull
  public final CardView cvItemLayout;

  @NonNull
  public final TextView tvReceivePerson;

  @NonNull
  public final TextView tvReceivePhone;

  @NonNull
  public final TextView tvReceiveTime;

  @NonNull
  public final TextView tvTaskSentenceNum;

  @NonNull
  public final TextView tvTaskState;

  @NonNull
  public final TextView tvTextNum;

  /**
   * Typed as plain View, so any view class under this ID passes the lookup without a cast failure.
   */
  @NonNull
  public final View viewLine2;

  private ItemTaskReceiveListBinding(@NonNull CardView rootView, @NonNull Button btnTakeBack,
      @NonNull CardView cvItemLayout, @NonNull TextView tvReceivePerson,
      @NonNull TextView tvReceivePhone, @NonNull TextView tvReceiveTime,
      @NonNull TextView tvTaskSentenceNum, @NonNull TextView tvTaskState,
      @NonNull TextView tvTextNum, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.btnTakeBack = btnTakeBack;
    this.cvItemLayout = cvItemLayout;
    this.tvReceivePerson = tvReceivePerson;
    this.tvReceivePhone = tvReceivePhone;
    this.tvReceiveTime = tvReceiveTime;
    this.tvTaskSentenceNum = tvTaskSentenceNum;
    this.tvTaskState = tvTaskState;
    this.tvTextNum = tvTextNum;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskReceiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskReceiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root parent-based layout params while
    // still returning the card itself.
    View root = inflater.inflate(R.layout.item_task_receive_list, parent, false);
    // A null parent together with attachToParent true makes this call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskReceiveListBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so the throw below knows which lookup failed.
    int id;
    missingId: {
      id = R.id.btnTakeBack;
      Button btnTakeBack = ViewBindings.findChildViewById(rootView, id);
      if (btnTakeBack == null) {
        break missingId;
      }

      // findChildViewById never matches the root itself, so this field is set by casting rootView
      // directly; it needs no null check because rootView is non-null.
      CardView cvItemLayout = (CardView) rootView;

      id = R.id.tvReceivePerson;
      TextView tvReceivePerson = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivePerson == null) {
        break missingId;
      }

      id = R.id.tvReceivePhone;
      TextView tvReceivePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivePhone == null) {
        break missingId;
      }

      id = R.id.tvReceiveTime;
      TextView tvReceiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveTime == null) {
        break missingId;
      }

      id = R.id.tvTaskSentenceNum;
      TextView tvTaskSentenceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskSentenceNum == null) {
        break missingId;
      }

      id = R.id.tvTaskState;
      TextView tvTaskState = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskState == null) {
        break missingId;
      }

      id = R.id.tvTextNum;
      TextView tvTextNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNum == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      return new ItemTaskReceiveListBinding((CardView) rootView, btnTakeBack, cvItemLayout,
          tvReceivePerson, tvReceivePhone, tvReceiveTime, tvTaskSentenceNum, tvTaskState,
          tvTextNum, viewLine2);
    }
    // For example, if btnTakeBack resolves but tvReceivePerson does not, the message carries
    // R.id.tvReceivePerson's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
