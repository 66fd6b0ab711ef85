/*
 * Gives typed access to a list item layout: a ConstraintLayout root holding an ImageView and a
 * TextView. The inflate overloads build the layout and pass the root to bind. bind looks up both
 * children by id and returns a binding only when both exist, otherwise it throws a
 * NullPointerException naming the first id not found.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;

public final class VideoExampleItemBinding implements ViewBinding {
  /**
   * The layout's root, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVideoExampleImage;

  @NonNull
  public final TextView tvVideoExampleTitle;

  private VideoExampleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivVideoExampleImage, @NonNull TextView tvVideoExampleTitle) {
    this.rootView = rootView;
    this.ivVideoExampleImage = ivVideoExampleImage;
    this.tvVideoExampleTitle = tvVideoExampleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoExampleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoExampleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lets the inflater build layout params for the root. The root is
    // still not attached here.
    View root = inflater.inflate(R.layout.video_example_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. Otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoExampleItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_video_example_image;
      ImageView ivVideoExampleImage = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoExampleImage == null) {
        break missingId;
      }

      id = R.id.tv_video_example_title;
      TextView tvVideoExampleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoExampleTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new VideoExampleItemBinding((ConstraintLayout) rootView, ivVideoExampleImage,
          tvVideoExampleTitle);
    }
    // Example: if the image is found but the title is absent, id was last set to
    // tv_video_example_title and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
