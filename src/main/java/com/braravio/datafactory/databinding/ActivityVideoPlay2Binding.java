/*
 * Gives typed access to the activity_video_play2 layout: its root ConstraintLayout and four views
 * below it, an ImageView, a ProgressBar, a TitleBar and a VideoView. Inflating and binding an
 * existing tree both go through bind. bind finds each view in a fixed order and throws, naming the
 * first one absent, so the private constructor only ever receives a complete set.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;
import com.braravio.datafactory.view.customview.TitleBar;

public final class ActivityVideoPlay2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final VideoView videoView;

  private ActivityVideoPlay2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgClose, @NonNull ProgressBar progressBar, @NonNull TitleBar titleBar,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.progressBar = progressBar;
    this.titleBar = titleBar;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlay2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout parameters are not applied, and the result stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlay2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. A true value with a null parent fails at
    // parent.addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_video_play2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlay2Binding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, whose ID is then reported.
    int id;
    missingId: {
      id = R.id.img_close;
      // findChildViewById looks only below rootView, and a view found with a different type than
      // ImageView fails here with ClassCastException.
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // This is reached only when all four lookups returned a view; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityVideoPlay2Binding((ConstraintLayout) rootView, imgClose, progressBar,
          titleBar, videoView);
    }
    // If, say, progress_bar is absent, the break leaves id at R.id.progress_bar, and the message
    // carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
