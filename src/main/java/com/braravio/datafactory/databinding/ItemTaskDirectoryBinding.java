/*
 * Binds the item_task_directory layout, whose root is a LinearLayout wrapping a CardView, two
 * image views and two text views. inflate builds the tree and forwards the root to bind. bind
 * searches for each of the five children by id in order; if all are found, it returns a binding
 * holding them. Otherwise it throws, naming the first id that was not found.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;

/**
 * 任务目录item
 */
public final class ItemTaskDirectoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child card found by id under the LinearLayout root, so it is a different object from
   * getRoot().
   */
  @NonNull
  public final CardView cvItemLayout;

  @NonNull
  public final ImageView ivRerecord;

  @NonNull
  public final ImageView ivStrokeLine;

  @NonNull
  public final TextView tvRejectLabel;

  @NonNull
  public final TextView tvTaskText;

  private ItemTaskDirectoryBinding(@NonNull LinearLayout rootView, @NonNull CardView cvItemLayout,
      @NonNull ImageView ivRerecord, @NonNull ImageView ivStrokeLine,
      @NonNull TextView tvRejectLabel, @NonNull TextView tvTaskText) {
    this.rootView = rootView;
    this.cvItemLayout = cvItemLayout;
    this.ivRerecord = ivRerecord;
    this.ivStrokeLine = ivStrokeLine;
    this.tvRejectLabel = tvRejectLabel;
    this.tvTaskText = tvTaskText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot false keeps the returned view as the LinearLayout root; attaching is done
   * manually below and needs a non-null parent when requested.
   */
  @NonNull
  public static ItemTaskDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskDirectoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any null lookup breaks out here, leaving id set to that view's id for the error message.
    missingId: {
      id = R.id.cv_item_layout;
      CardView cvItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (cvItemLayout == null) {
        break missingId;
      }

      id = R.id.iv_rerecord;
      ImageView ivRerecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRerecord == null) {
        break missingId;
      }

      id = R.id.iv_stroke_line;
      ImageView ivStrokeLine = ViewBindings.findChildViewById(rootView, id);
      if (ivStrokeLine == null) {
        break missingId;
      }

      id = R.id.tv_reject_label;
      TextView tvRejectLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectLabel == null) {
        break missingId;
      }

      id = R.id.tv_task_text;
      TextView tvTaskText = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a LinearLayout.
      return new ItemTaskDirectoryBinding((LinearLayout) rootView, cvItemLayout, ivRerecord,
          ivStrokeLine, tvRejectLabel, tvTaskText);
    }
    // For example, a missing tv_reject_label stops the search before tv_task_text and yields a
    // message naming id/tv_reject_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
