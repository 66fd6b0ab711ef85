/*
 * Holds typed, final references to the twenty-one child views of the item_task_receive_head layout
 * and to its ConstraintLayout root, so callers can fill the header without repeated lookups. Both
 * inflate overloads inflate that layout and hand the root to bind, and callers with an already
 * inflated view can call bind directly. bind looks up each required child by ID in a fixed order
 * and builds the binding only after every lookup succeeds. Otherwise it throws, naming the first
 * ID it could not find. One instance stays tied to one view tree because no field can be
 * reassigned.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;

public final class ItemTaskReceiveHeadBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so the whole header is attached or measured
   * through a single reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layout4;

  @NonNull
  public final LinearLayout layout5;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final LinearLayout textLayout1;

  @NonNull
  public final TextView tvClick;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvInProgress;

  @NonNull
  public final TextView tvInProgressNum;

  @NonNull
  public final TextView tvNotCommit;

  @NonNull
  public final TextView tvNotCommitNum;

  @NonNull
  public final TextView tvNotPass;

  @NonNull
  public final TextView tvNotPassNum;

  @NonNull
  public final TextView tvPass;

  @NonNull
  public final TextView tvPassNum;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTotalReceive;

  @NonNull
  public final TextView tvTotalReceiveNum;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter.
   */
  private ItemTaskReceiveHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layout1, @NonNull LinearLayout layout2, @NonNull LinearLayout layout3,
      @NonNull LinearLayout layout4, @NonNull LinearLayout layout5,
      @NonNull ConstraintLayout layoutTop, @NonNull LinearLayout textLayout1,
      @NonNull TextView tvClick, @NonNull TextView tvDesc1, @NonNull TextView tvDesc2,
      @NonNull TextView tvInProgress, @NonNull TextView tvInProgressNum,
      @NonNull TextView tvNotCommit, @NonNull TextView tvNotCommitNum, @NonNull TextView tvNotPass,
      @NonNull TextView tvNotPassNum, @NonNull TextView tvPass, @NonNull TextView tvPassNum,
      @NonNull TextView tvTaskName, @NonNull TextView tvTotalReceive,
      @NonNull TextView tvTotalReceiveNum) {
    this.rootView = rootView;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layoutTop = layoutTop;
    this.textLayout1 = textLayout1;
    this.tvClick = tvClick;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvInProgress = tvInProgress;
    this.tvInProgressNum = tvInProgressNum;
    this.tvNotCommit = tvNotCommit;
    this.tvNotCommitNum = tvNotCommitNum;
    this.tvNotPass = tvNotPass;
    this.tvNotPassNum = tvNotPassNum;
    this.tvPass = tvPass;
    this.tvPassNum = tvPassNum;
    this.tvTaskName = tvTaskName;
    this.tvTotalReceive = tvTotalReceive;
    this.tvTotalReceiveNum = tvTotalReceiveNum;
  }

  /**
   * Narrows the return type from View to ConstraintLayout through a covariant override, so callers
   * need no cast to reach the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root gets no layout params from a parent and
   * the caller must add it somewhere itself.
   */
  @NonNull
  public static ItemTaskReceiveHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskReceiveHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when a parent is given, so the inflater can build
    // layout params from the parent and still return the layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_task_receive_head, parent, false);
    // Adding the view is done explicitly, so attachToParent true needs a non-null parent; with a
    // null parent this addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskReceiveHeadBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed, which is why each step assigns id before searching.
    int id;
    // Any failed lookup breaks out of this block to the throw below, so the constructor is reached
    // only when every child was found.
    missingId: {
      id = R.id.layout1;
      // ViewBindings.findChildViewById searches below the root, not the root itself. The
      // assignment casts the result to the local's type, so a view of another class under this ID
      // throws ClassCastException rather than yielding null.
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      LinearLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout4;
      LinearLayout layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.layout5;
      LinearLayout layout5 = ViewBindings.findChildViewById(rootView, id);
      if (layout5 == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.textLayout1;
      LinearLayout textLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (textLayout1 == null) {
        break missingId;
      }

      id = R.id.tvClick;
      TextView tvClick = ViewBindings.findChildViewById(rootView, id);
      if (tvClick == null) {
        break missingId;
      }

      id = R.id.tvDesc1;
      TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tvDesc2;
      TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tvInProgress;
      TextView tvInProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvInProgress == null) {
        break missingId;
      }

      id = R.id.tvInProgressNum;
      TextView tvInProgressNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInProgressNum == null) {
        break missingId;
      }

      id = R.id.tvNotCommit;
      TextView tvNotCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvNotCommit == null) {
        break missingId;
      }

      id = R.id.tvNotCommitNum;
      TextView tvNotCommitNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNotCommitNum == null) {
        break missingId;
      }

      id = R.id.tvNotPass;
      TextView tvNotPass = ViewBindings.findChildViewById(rootView, id);
      if (tvNotPass == null) {
        break missingId;
      }

      id = R.id.tvNotPassNum;
      TextView tvNotPassNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNotPassNum == null) {
        break missingId;
      }

      id = R.id.tvPass;
      TextView tvPass = ViewBindings.findChildViewById(rootView, id);
      if (tvPass == null) {
        break missingId;
      }

      id = R.id.tvPassNum;
      TextView tvPassNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPassNum == null) {
        break missingId;
      }

      id = R.id.tvTaskName;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tvTotalReceive;
      TextView tvTotalReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalReceive == null) {
        break missingId;
      }

      id = R.id.tvTotalReceiveNum;
      TextView tvTotalReceiveNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalReceiveNum == null) {
        break missingId;
      }

      // Assumes the layout's root element is a ConstraintLayout; any other root class fails here
      // with ClassCastException even though all children were found.
      return new ItemTaskReceiveHeadBinding((ConstraintLayout) rootView, layout1, layout2, layout3,
          layout4, layout5, layoutTop, textLayout1, tvClick, tvDesc1, tvDesc2, tvInProgress,
          tvInProgressNum, tvNotCommit, tvNotCommitNum, tvNotPass, tvNotPassNum, tvPass, tvPassNum,
          tvTaskName, tvTotalReceive, tvTotalReceiveNum);
    }
    // Turns the numeric ID into its resource name for the message. For example, if layout1 through
    // textLayout1 resolve but tvClick does not, id still holds R.id.tvClick and that ID's name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in field order and stop at the first failure, so only one absent ID is reported
    // even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
