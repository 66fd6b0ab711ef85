/*
 * Gives typed access to the activity_video_play layout: a root ConstraintLayout, also exposed as
 * lytParent, and ten views below it, including a SurfaceView, a SeekBar, a ProgressBar, two
 * TextViews and three ImageViews. Both inflate overloads finish in bind. bind checks the
 * descendants in a fixed order and throws, naming the first one absent, so the private constructor
 * is reached only when all ten were found.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;
import com.braravio.datafactory.view.customview.TitleBar;

public final class ActivityVideoPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnPlayerBack;

  @NonNull
  public final ImageView btnPlayerForward;

  @NonNull
  public final ImageView btnPlayerPlay;

  @NonNull
  public final ConstraintLayout lytBottom;

  /**
   * This holds the same object as rootView, because bind assigns it from the root instead of
   * looking it up.
   */
  @NonNull
  public final ConstraintLayout lytParent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvTimeEnd;

  @NonNull
  public final TextView tvTimeStart;

  /**
   * bind passes the root twice, so rootView and lytParent always refer to one view.
   */
  private ActivityVideoPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnPlayerBack, @NonNull ImageView btnPlayerForward,
      @NonNull ImageView btnPlayerPlay, @NonNull ConstraintLayout lytBottom,
      @NonNull ConstraintLayout lytParent, @NonNull ProgressBar progressBar,
      @NonNull SeekBar seekBar, @NonNull SurfaceView surfaceView, @NonNull TitleBar titleBar,
      @NonNull TextView tvTimeEnd, @NonNull TextView tvTimeStart) {
    this.rootView = rootView;
    this.btnPlayerBack = btnPlayerBack;
    this.btnPlayerForward = btnPlayerForward;
    this.btnPlayerPlay = btnPlayerPlay;
    this.lytBottom = lytBottom;
    this.lytParent = lytParent;
    this.progressBar = progressBar;
    this.seekBar = seekBar;
    this.surfaceView = surfaceView;
    this.titleBar = titleBar;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeStart = tvTimeStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unapplied and the tree unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand on the next line, never by the inflater; attachToParent set to
    // true with a null parent makes parent.addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, whose ID is then reported.
    int id;
    missingId: {
      id = R.id.btn_player_back;
      // findChildViewById searches only below rootView, so the root can never be found this way; a
      // found view of another type throws ClassCastException at this assignment.
      ImageView btnPlayerBack = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayerBack == null) {
        break missingId;
      }

      id = R.id.btn_player_forward;
      ImageView btnPlayerForward = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayerForward == null) {
        break missingId;
      }

      id = R.id.btn_player_play;
      ImageView btnPlayerPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayerPlay == null) {
        break missingId;
      }

      id = R.id.lyt_bottom;
      ConstraintLayout lytBottom = ViewBindings.findChildViewById(rootView, id);
      if (lytBottom == null) {
        break missingId;
      }

      // lytParent is the root itself, which findChildViewById would skip, so it is taken by a cast
      // that throws ClassCastException for a non-ConstraintLayout root. id still holds
      // R.id.lyt_bottom here, but every later break is preceded by a fresh assignment to id.
      ConstraintLayout lytParent = (ConstraintLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.surface_view;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_time_end;
      TextView tvTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeEnd == null) {
        break missingId;
      }

      id = R.id.tv_time_start;
      TextView tvTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStart == null) {
        break missingId;
      }

      // The cast here repeats the one that already succeeded for lytParent, so at this point it
      // cannot fail.
      return new ActivityVideoPlayBinding((ConstraintLayout) rootView, btnPlayerBack,
          btnPlayerForward, btnPlayerPlay, lytBottom, lytParent, progressBar, seekBar, surfaceView,
          titleBar, tvTimeEnd, tvTimeStart);
    }
    // id names the failed lookup; for example, if seekBar is absent while the earlier views exist,
    // id is R.id.seekBar, and the message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
