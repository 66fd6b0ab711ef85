/*
 * Wraps the views of the R.layout.activity_long_audio_record layout in one object with a typed
 * field per view. The inflate overloads inflate the layout, optionally add it to a given parent,
 * and pass the root to bind. bind finds eleven child views by id in a fixed order, among them a
 * WaveView, a SeekBar and a RecyclerView, and builds the binding through the private constructor.
 * If any view is missing, bind throws instead of returning a partial binding, and callers use the
 * fields and getRoot after that.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;
import com.braravio.datafactory.view.WaveView;
import com.braravio.datafactory.view.customview.TitleBar;

/**
 * Each field is final and assigned once, so one binding always refers to the views of a single
 * inflated tree.
 */
public final class ActivityLongAudioRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's own WaveView, so bind's lookup returns that class directly, without a
   * separate cast at the call site.
   */
  @NonNull
  public final WaveView audioWave;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView btnCollectNext;

  @NonNull
  public final TextView btnCollectPre;

  @NonNull
  public final TextView btnCollectTake;

  @NonNull
  public final RecyclerView discreteRecyclerView;

  /**
   * The lookup below is typed as SeekBar, so the layout element with this id has to be a SeekBar
   * or one of its subclasses.
   */
  @NonNull
  public final SeekBar seekAudioCollectProgress;

  @NonNull
  public final TextView timeAudioCollect;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAudioCollectOperatorTip1;

  @NonNull
  public final TextView tvAudioCollectOperatorTipProgress;

  /**
   * Reached only from bind, after all eleven lookups have produced non-null views.
   */
  private ActivityLongAudioRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull WaveView audioWave, @NonNull ConstraintLayout bottomLayout,
      @NonNull TextView btnCollectNext, @NonNull TextView btnCollectPre,
      @NonNull TextView btnCollectTake, @NonNull RecyclerView discreteRecyclerView,
      @NonNull SeekBar seekAudioCollectProgress, @NonNull TextView timeAudioCollect,
      @NonNull TitleBar titleBar, @NonNull TextView tvAudioCollectOperatorTip1,
      @NonNull TextView tvAudioCollectOperatorTipProgress) {
    this.rootView = rootView;
    this.audioWave = audioWave;
    this.bottomLayout = bottomLayout;
    this.btnCollectNext = btnCollectNext;
    this.btnCollectPre = btnCollectPre;
    this.btnCollectTake = btnCollectTake;
    this.discreteRecyclerView = discreteRecyclerView;
    this.seekAudioCollectProgress = seekAudioCollectProgress;
    this.timeAudioCollect = timeAudioCollect;
    this.titleBar = titleBar;
    this.tvAudioCollectOperatorTip1 = tvAudioCollectOperatorTip1;
    this.tvAudioCollectOperatorTipProgress = tvAudioCollectOperatorTipProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLongAudioRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLongAudioRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the root's layout params, while attaching always waits for
    // the explicit step below.
    View root = inflater.inflate(R.layout.activity_long_audio_record, parent, false);
    // A true attachToParent together with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLongAudioRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups run in the order below, and the first null result breaks out with id naming that
    // view.
    missingId: {
      id = R.id.audioWave;
      WaveView audioWave = ViewBindings.findChildViewById(rootView, id);
      if (audioWave == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_collect_next;
      TextView btnCollectNext = ViewBindings.findChildViewById(rootView, id);
      if (btnCollectNext == null) {
        break missingId;
      }

      id = R.id.btn_collect_pre;
      TextView btnCollectPre = ViewBindings.findChildViewById(rootView, id);
      if (btnCollectPre == null) {
        break missingId;
      }

      id = R.id.btn_collect_take;
      TextView btnCollectTake = ViewBindings.findChildViewById(rootView, id);
      if (btnCollectTake == null) {
        break missingId;
      }

      id = R.id.discrete_recycler_view;
      RecyclerView discreteRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (discreteRecyclerView == null) {
        break missingId;
      }

      id = R.id.seek_audio_collect_progress;
      SeekBar seekAudioCollectProgress = ViewBindings.findChildViewById(rootView, id);
      if (seekAudioCollectProgress == null) {
        break missingId;
      }

      id = R.id.time_audio_collect;
      TextView timeAudioCollect = ViewBindings.findChildViewById(rootView, id);
      if (timeAudioCollect == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_audio_collect_operator_tip1;
      TextView tvAudioCollectOperatorTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioCollectOperatorTip1 == null) {
        break missingId;
      }

      id = R.id.tv_audio_collect_operator_tip_progress;
      TextView tvAudioCollectOperatorTipProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioCollectOperatorTipProgress == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new ActivityLongAudioRecordBinding((ConstraintLayout) rootView, audioWave, bottomLayout,
          btnCollectNext, btnCollectPre, btnCollectTake, discreteRecyclerView,
          seekAudioCollectProgress, timeAudioCollect, titleBar, tvAudioCollectOperatorTip1,
          tvAudioCollectOperatorTipProgress);
    }
    // For example, if audioWave through discrete_recycler_view are found but
    // seek_audio_collect_progress is missing, the message names that id, and the last four views
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
