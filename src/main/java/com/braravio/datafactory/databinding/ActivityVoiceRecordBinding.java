/*
 * Turns the voice-recording screen layout into one object with a typed field for each of its named
 * views. Either inflate path builds the view tree from R.layout.activity_voice_record and hands
 * its root to bind. bind looks up every required child by id and only then calls the private
 * constructor, so a returned binding never holds a null field. The fields are final and set once,
 * so callers reach views through the binding instead of calling findViewById themselves. A layout
 * that lacks any required id fails at bind time with a NullPointerException naming that id.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.braravio.datacollection.R;
import com.braravio.datafactory.view.WaveView;

/**
 * Holds references to views already present in the inflated tree; the constructor only assigns
 * them and the class keeps no other state.
 */
public final class ActivityVoiceRecordBinding implements ViewBinding {
  /**
   * Top-level ConstraintLayout of the layout. getRoot returns it, and bind also passes it as
   * consLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WaveView audioWave;

  /**
   * Not a separate child: bind fills it with the root view itself, so consLayout and getRoot()
   * refer to one object.
   */
  @NonNull
  public final ConstraintLayout consLayout;

  @NonNull
  public final ImageView ivRecordClose;

  @NonNull
  public final ImageView ivRecordNote;

  @NonNull
  public final ImageView ivRecordStart;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final LinearLayout llBottomLeft;

  @NonNull
  public final LinearLayout llBottomRight;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvPromptTags;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvLastPage;

  @NonNull
  public final TextView tvLeadRead;

  @NonNull
  public final TextView tvLongAudioRestart;

  @NonNull
  public final TextView tvNextPage;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvRecordText;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vpAudioText;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private ActivityVoiceRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull WaveView audioWave, @NonNull ConstraintLayout consLayout,
      @NonNull ImageView ivRecordClose, @NonNull ImageView ivRecordNote,
      @NonNull ImageView ivRecordStart, @NonNull ConstraintLayout layoutBottom,
      @NonNull LinearLayout llBottomLeft, @NonNull LinearLayout llBottomRight,
      @NonNull LinearLayout llContent, @NonNull RecyclerView rvPromptTags,
      @NonNull RelativeLayout titleBar, @NonNull TextView tvLastPage,
      @NonNull TextView tvLeadRead, @NonNull TextView tvLongAudioRestart,
      @NonNull TextView tvNextPage, @NonNull TextView tvPage, @NonNull TextView tvPlay,
      @NonNull TextView tvRecordText, @NonNull TextView tvRecordTime, @NonNull TextView tvTitle,
      @NonNull ViewPager2 vpAudioText) {
    this.rootView = rootView;
    this.audioWave = audioWave;
    this.consLayout = consLayout;
    this.ivRecordClose = ivRecordClose;
    this.ivRecordNote = ivRecordNote;
    this.ivRecordStart = ivRecordStart;
    this.layoutBottom = layoutBottom;
    this.llBottomLeft = llBottomLeft;
    this.llBottomRight = llBottomRight;
    this.llContent = llContent;
    this.rvPromptTags = rvPromptTags;
    this.titleBar = titleBar;
    this.tvLastPage = tvLastPage;
    this.tvLeadRead = tvLeadRead;
    this.tvLongAudioRestart = tvLongAudioRestart;
    this.tvNextPage = tvNextPage;
    this.tvPage = tvPage;
    this.tvPlay = tvPlay;
    this.tvRecordText = tvRecordText;
    this.tvRecordTime = tvRecordTime;
    this.tvTitle = tvTitle;
    this.vpAudioText = vpAudioText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller places getRoot() itself, for example with setContentView.
   */
  @NonNull
  public static ActivityVoiceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachToRoot
    // stays false and attaching is done by hand below. The returned View is therefore always the
    // layout's own root, never the parent.
    View root = inflater.inflate(R.layout.activity_voice_record, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root that was inflated from this layout elsewhere, for example by a fragment or
   * adapter. The root must be a ConstraintLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static ActivityVoiceRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup leaves the block with break, and id keeps the id of the view that was not
    // found; only a full pass reaches the return.
    missingId: {
      // findChildViewById searches the views below rootView, so a view with this id must exist
      // somewhere in the subtree, not as the root itself.
      id = R.id.audioWave;
      WaveView audioWave = ViewBindings.findChildViewById(rootView, id);
      if (audioWave == null) {
        break missingId;
      }

      // The root needs no lookup, so this step can't fail and does not change id.
      ConstraintLayout consLayout = (ConstraintLayout) rootView;

      id = R.id.iv_record_close;
      ImageView ivRecordClose = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordClose == null) {
        break missingId;
      }

      id = R.id.iv_record_note;
      ImageView ivRecordNote = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordNote == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first absence: if both ivRecordStart and
      // titleBar were missing, only ivRecordStart would be reported.
      id = R.id.ivRecordStart;
      ImageView ivRecordStart = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordStart == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.ll_bottom_left;
      LinearLayout llBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLeft == null) {
        break missingId;
      }

      id = R.id.ll_bottom_right;
      LinearLayout llBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (llBottomRight == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rv_prompt_tags;
      RecyclerView rvPromptTags = ViewBindings.findChildViewById(rootView, id);
      if (rvPromptTags == null) {
        break missingId;
      }

      id = R.id.titleBar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvLastPage;
      TextView tvLastPage = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPage == null) {
        break missingId;
      }

      id = R.id.tvLeadRead;
      TextView tvLeadRead = ViewBindings.findChildViewById(rootView, id);
      if (tvLeadRead == null) {
        break missingId;
      }

      id = R.id.tv_longAudio_restart;
      TextView tvLongAudioRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvLongAudioRestart == null) {
        break missingId;
      }

      id = R.id.tvNextPage;
      TextView tvNextPage = ViewBindings.findChildViewById(rootView, id);
      if (tvNextPage == null) {
        break missingId;
      }

      id = R.id.tvPage;
      TextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.tvPlay;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tvRecordText;
      TextView tvRecordText = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordText == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vpAudioText;
      ViewPager2 vpAudioText = ViewBindings.findChildViewById(rootView, id);
      if (vpAudioText == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as consLayout.
      return new ActivityVoiceRecordBinding((ConstraintLayout) rootView, audioWave, consLayout,
          ivRecordClose, ivRecordNote, ivRecordStart, layoutBottom, llBottomLeft, llBottomRight,
          llContent, rvPromptTags, titleBar, tvLastPage, tvLeadRead, tvLongAudioRestart,
          tvNextPage, tvPage, tvPlay, tvRecordText, tvRecordTime, tvTitle, vpAudioText);
    }
    // id still holds the constant of the lookup that failed, and getResourceName turns it into its
    // package:type/entry name. A missing vpAudioText therefore reports a name ending in
    // id/vpAudioText.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning a partial binding keeps every public field non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
