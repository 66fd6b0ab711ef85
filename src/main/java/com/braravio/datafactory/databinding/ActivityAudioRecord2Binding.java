/*
 * Binds the activity_audio_record2 layout, holding typed references to its wave view, discrete
 * scroll view, seek bar, and several text views and containers. inflate builds the layout and
 * passes its root to bind. bind looks up fourteen required children by ID in a fixed order and
 * constructs the binding only when every one is found. The first missing child stops the lookups
 * and produces a NullPointerException naming that resource. Otherwise the private constructor
 * stores each view in a public final field, and getRoot returns the ConstraintLayout root.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;
import com.braravio.datafactory.view.WaveView;
import com.braravio.datafactory.view.customview.TitleBar;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public final class ActivityAudioRecord2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WaveView audioWave;

  /**
   * A nested ConstraintLayout inside the root; it is found by ID lookup like any other child and
   * is distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * Declared as TextView, so the view at this ID only needs to be a TextView or one of its
   * subclasses.
   */
  @NonNull
  public final TextView btnCollectNext;

  @NonNull
  public final TextView btnCollectPre;

  @NonNull
  public final TextView btnCollectTake;

  /**
   * A library view that is bound only by type here; no adapter or other setup happens in this
   * class.
   */
  @NonNull
  public final DiscreteScrollView discreteScrollView;

  @NonNull
  public final RelativeLayout rlSilentErrorTip;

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

  @NonNull
  public final TextView tvSilentErrorTip1;

  @NonNull
  public final TextView tvSilentErrorTip2;

  /**
   * Private, so instances come only from bind, after all fourteen views have been found non-null.
   */
  private ActivityAudioRecord2Binding(@NonNull ConstraintLayout rootView,
      @NonNull WaveView audioWave, @NonNull ConstraintLayout bottomLayout,
      @NonNull TextView btnCollectNext, @NonNull TextView btnCollectPre,
      @NonNull TextView btnCollectTake, @NonNull DiscreteScrollView discreteScrollView,
      @NonNull RelativeLayout rlSilentErrorTip, @NonNull SeekBar seekAudioCollectProgress,
      @NonNull TextView timeAudioCollect, @NonNull TitleBar titleBar,
      @NonNull TextView tvAudioCollectOperatorTip1,
      @NonNull TextView tvAudioCollectOperatorTipProgress, @NonNull TextView tvSilentErrorTip1,
      @NonNull TextView tvSilentErrorTip2) {
    this.rootView = rootView;
    this.audioWave = audioWave;
    this.bottomLayout = bottomLayout;
    this.btnCollectNext = btnCollectNext;
    this.btnCollectPre = btnCollectPre;
    this.btnCollectTake = btnCollectTake;
    this.discreteScrollView = discreteScrollView;
    this.rlSilentErrorTip = rlSilentErrorTip;
    this.seekAudioCollectProgress = seekAudioCollectProgress;
    this.timeAudioCollect = timeAudioCollect;
    this.titleBar = titleBar;
    this.tvAudioCollectOperatorTip1 = tvAudioCollectOperatorTip1;
    this.tvAudioCollectOperatorTipProgress = tvAudioCollectOperatorTipProgress;
    this.tvSilentErrorTip1 = tvSilentErrorTip1;
    this.tvSilentErrorTip2 = tvSilentErrorTip2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioRecord2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioRecord2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root rather than the parent; a
    // true attachToParent then calls addView on parent, which must be non-null.
    View root = inflater.inflate(R.layout.activity_audio_record2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioRecord2Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // A break anywhere in this block jumps past the return to the error path, with id left at the
    // ID that failed.
    missingId: {
      id = R.id.audioWave;
      WaveView audioWave = ViewBindings.findChildViewById(rootView, id);
      if (audioWave == null) {
        break missingId;
      }

      // If bottom_layout is absent, the audioWave already found is discarded, id holds
      // R.id.bottom_layout, and the remaining twelve lookups are skipped.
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

      id = R.id.discrete_scroll_view;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view of an unrelated class at this ID fails with ClassCastException rather than returning
      // null.
      DiscreteScrollView discreteScrollView = ViewBindings.findChildViewById(rootView, id);
      if (discreteScrollView == null) {
        break missingId;
      }

      id = R.id.rlSilentErrorTip;
      RelativeLayout rlSilentErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (rlSilentErrorTip == null) {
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

      id = R.id.tvSilentErrorTip1;
      TextView tvSilentErrorTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSilentErrorTip1 == null) {
        break missingId;
      }

      id = R.id.tvSilentErrorTip2;
      TextView tvSilentErrorTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSilentErrorTip2 == null) {
        break missingId;
      }

      // Reached only with all fourteen views non-null; the root must be a ConstraintLayout or the
      // cast throws.
      return new ActivityAudioRecord2Binding((ConstraintLayout) rootView, audioWave, bottomLayout,
          btnCollectNext, btnCollectPre, btnCollectTake, discreteScrollView, rlSilentErrorTip,
          seekAudioCollectProgress, timeAudioCollect, titleBar, tvAudioCollectOperatorTip1,
          tvAudioCollectOperatorTipProgress, tvSilentErrorTip1, tvSilentErrorTip2);
    }
    // getResourceName yields the package:type/name form, so the exception message identifies the
    // exact missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
