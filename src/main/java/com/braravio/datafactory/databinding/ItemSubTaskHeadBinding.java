/*
 * Holds direct references to the views of the item_sub_task_head layout, so callers can fill in
 * the sub-task header without repeated view lookups. An instance comes from inflate, which
 * inflates the layout and hands its root to bind, or from calling bind on a root that was already
 * inflated. bind looks up each of the fifteen required children by id in a fixed order. It calls
 * the private constructor only when all of them are found; the first missing id ends the search
 * with an exception naming that id. The binding keeps no state beyond these final references.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;

/**
 * 子任务header
 */
public final class ItemSubTaskHeadBinding implements ViewBinding {
  /**
   * The layout's top-level ConstraintLayout, kept private and exposed only through getRoot; that
   * is the view a caller adds to a parent or list.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout lytDemand;

  @NonNull
  public final ConstraintLayout lytHeader;

  @NonNull
  public final TextView tvChecking;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPass;

  @NonNull
  public final TextView tvTask01;

  @NonNull
  public final TextView tvTask02;

  @NonNull
  public final TextView tvTask03;

  @NonNull
  public final TextView tvTask04;

  @NonNull
  public final TextView tvTask05;

  @NonNull
  public final TextView tvTaskNum;

  @NonNull
  public final TextView tvTaskTitle;

  @NonNull
  public final TextView tvTaskType;

  @NonNull
  public final TextView tvUnCommit;

  @NonNull
  public final TextView tvUnPass;

  /**
   * Private, so instances come only from bind, which has already found every argument in the tree;
   * the constructor only stores references and checks nothing itself.
   */
  private ItemSubTaskHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout lytDemand, @NonNull ConstraintLayout lytHeader,
      @NonNull TextView tvChecking, @NonNull TextView tvDate, @NonNull TextView tvPass,
      @NonNull TextView tvTask01, @NonNull TextView tvTask02, @NonNull TextView tvTask03,
      @NonNull TextView tvTask04, @NonNull TextView tvTask05, @NonNull TextView tvTaskNum,
      @NonNull TextView tvTaskTitle, @NonNull TextView tvTaskType, @NonNull TextView tvUnCommit,
      @NonNull TextView tvUnPass) {
    this.rootView = rootView;
    this.lytDemand = lytDemand;
    this.lytHeader = lytHeader;
    this.tvChecking = tvChecking;
    this.tvDate = tvDate;
    this.tvPass = tvPass;
    this.tvTask01 = tvTask01;
    this.tvTask02 = tvTask02;
    this.tvTask03 = tvTask03;
    this.tvTask04 = tvTask04;
    this.tvTask05 = tvTask05;
    this.tvTaskNum = tvTaskNum;
    this.tvTaskTitle = tvTaskTitle;
    this.tvTaskType = tvTaskType;
    this.tvUnCommit = tvUnCommit;
    this.tvUnPass = tvUnPass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes produce no layout params and the
   * caller must attach the returned root itself.
   */
  @NonNull
  public static ItemSubTaskHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubTaskHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root rather than parent, and bind needs
    // that root; parent is still passed so the root gets layout params that match it.
    View root = inflater.inflate(R.layout.item_sub_task_head, parent, false);
    // Attaching is done here rather than by the inflater, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubTaskHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id in id before searching, so a break out of this labeled block
    // leaves id naming the view that was not found; findChildViewById returns null when no child
    // carries the id.
    missingId: {
      id = R.id.lyt_demand;
      ConstraintLayout lytDemand = ViewBindings.findChildViewById(rootView, id);
      if (lytDemand == null) {
        break missingId;
      }

      id = R.id.lyt_header;
      ConstraintLayout lytHeader = ViewBindings.findChildViewById(rootView, id);
      if (lytHeader == null) {
        break missingId;
      }

      id = R.id.tvChecking;
      TextView tvChecking = ViewBindings.findChildViewById(rootView, id);
      if (tvChecking == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvPass;
      TextView tvPass = ViewBindings.findChildViewById(rootView, id);
      if (tvPass == null) {
        break missingId;
      }

      id = R.id.tvTask_01;
      TextView tvTask01 = ViewBindings.findChildViewById(rootView, id);
      if (tvTask01 == null) {
        break missingId;
      }

      id = R.id.tvTask_02;
      TextView tvTask02 = ViewBindings.findChildViewById(rootView, id);
      if (tvTask02 == null) {
        break missingId;
      }

      id = R.id.tvTask_03;
      TextView tvTask03 = ViewBindings.findChildViewById(rootView, id);
      if (tvTask03 == null) {
        break missingId;
      }

      id = R.id.tvTask_04;
      TextView tvTask04 = ViewBindings.findChildViewById(rootView, id);
      if (tvTask04 == null) {
        break missingId;
      }

      id = R.id.tvTask_05;
      TextView tvTask05 = ViewBindings.findChildViewById(rootView, id);
      if (tvTask05 == null) {
        break missingId;
      }

      id = R.id.tvTaskNum;
      TextView tvTaskNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskNum == null) {
        break missingId;
      }

      id = R.id.tvTaskTitle;
      TextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      id = R.id.tvTaskType;
      TextView tvTaskType = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskType == null) {
        break missingId;
      }

      id = R.id.tvUnCommit;
      TextView tvUnCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnCommit == null) {
        break missingId;
      }

      id = R.id.tvUnPass;
      TextView tvUnPass = ViewBindings.findChildViewById(rootView, id);
      if (tvUnPass == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException if the
      // root passed in is not a ConstraintLayout.
      return new ItemSubTaskHeadBinding((ConstraintLayout) rootView, lytDemand, lytHeader,
          tvChecking, tvDate, tvPass, tvTask01, tvTask02, tvTask03, tvTask04, tvTask05, tvTaskNum,
          tvTaskTitle, tvTaskType, tvUnCommit, tvUnPass);
    }
    // Only the first missing view is reported: if tvTask_03 is absent, id holds R.id.tvTask_03 and
    // the message ends with a name of the form package:id/tvTask_03, and later ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
