/*
 * Inflates the activity_video_operator layout, or takes a view tree that is already inflated, and
 * keeps typed final references to its root ConstraintLayout and nine views below it, among them a
 * DiscreteScrollView, a SeekBar and a TitleBar. Both inflate overloads end in bind. bind is the
 * only caller of the private constructor, so every instance holds all nine views. bind looks the
 * views up in a fixed order and throws on the first one that is absent, so a partly filled binding
 * is never returned.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;
import com.braravio.datafactory.view.customview.TitleBar;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public final class ActivityVideoOperatorBinding implements ViewBinding {
  /**
   * getRoot returns this top node of the tree; bind gets it by casting the view it is given, not
   * by a lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView btnCollectNext;

  @NonNull
  public final TextView btnCollectPre;

  @NonNull
  public final ImageView btnCollectTake;

  @NonNull
  public final DiscreteScrollView discreteScrollView;

  @NonNull
  public final SeekBar seekCollectProgress;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCollectOperatorTip1;

  @NonNull
  public final TextView tvCollectOperatorTipProgress;

  /**
   * The constructor is private, so only bind can build an instance, and only after every lookup
   * has succeeded; it stores the references as given with no further checks.
   */
  private ActivityVideoOperatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull TextView btnCollectNext,
      @NonNull TextView btnCollectPre, @NonNull ImageView btnCollectTake,
      @NonNull DiscreteScrollView discreteScrollView, @NonNull SeekBar seekCollectProgress,
      @NonNull TitleBar titleBar, @NonNull TextView tvCollectOperatorTip1,
      @NonNull TextView tvCollectOperatorTipProgress) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnCollectNext = btnCollectNext;
    this.btnCollectPre = btnCollectPre;
    this.btnCollectTake = btnCollectTake;
    this.discreteScrollView = discreteScrollView;
    this.seekCollectProgress = seekCollectProgress;
    this.titleBar = titleBar;
    this.tvCollectOperatorTip1 = tvCollectOperatorTip1;
    this.tvCollectOperatorTipProgress = tvCollectOperatorTipProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoOperatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the layout_ attributes on the root element are not turned into
    // LayoutParams, and the returned tree is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a non-null parent only supplies matching
    // LayoutParams for the root. If attachToParent is true, the next line attaches instead, and a
    // null parent then makes parent.addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_video_operator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoOperatorBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, whose ID is then reported.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      // findChildViewById searches the views below rootView and skips rootView itself; if a view
      // with this ID has another type than the declared one, the assignment fails with
      // ClassCastException instead of yielding null.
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
      ImageView btnCollectTake = ViewBindings.findChildViewById(rootView, id);
      if (btnCollectTake == null) {
        break missingId;
      }

      id = R.id.discrete_scroll_view;
      DiscreteScrollView discreteScrollView = ViewBindings.findChildViewById(rootView, id);
      if (discreteScrollView == null) {
        break missingId;
      }

      id = R.id.seek_collect_progress;
      SeekBar seekCollectProgress = ViewBindings.findChildViewById(rootView, id);
      if (seekCollectProgress == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_collect_operator_tip1;
      TextView tvCollectOperatorTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectOperatorTip1 == null) {
        break missingId;
      }

      id = R.id.tv_collect_operator_tip_progress;
      TextView tvCollectOperatorTipProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectOperatorTipProgress == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // all nine lookups succeeded.
      return new ActivityVideoOperatorBinding((ConstraintLayout) rootView, bottomLayout,
          btnCollectNext, btnCollectPre, btnCollectTake, discreteScrollView, seekCollectProgress,
          titleBar, tvCollectOperatorTip1, tvCollectOperatorTipProgress);
    }
    // id still holds the ID whose lookup failed; for example, if btn_collect_pre is absent, the
    // break leaves id at R.id.btn_collect_pre, and getResourceName turns it into the full
    // package:type/entry name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown, never returned as null, so callers of bind or inflate get either a
    // complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
