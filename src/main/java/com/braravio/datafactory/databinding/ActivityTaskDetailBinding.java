/*
 * Binds the activity_task_detail layout, whose root is a ConstraintLayout, to typed fields. These
 * include a button, a NestedScrollView, a RecyclerView, a TitleBar, three TextViews, a
 * JZVideoPlayerStandard, a LinearLayout named xxx and a nested TaskCommHeaderBinding. inflate
 * parses the layout detached, attaches it on request and passes it to bind, which resolves each
 * child by ID in order and throws for the first absent one. The comm_header child is found as a
 * plain View and then bound by TaskCommHeaderBinding, so the header's views are reached through
 * commHeader rather than through fields here.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jzvd.JZVideoPlayerStandard;

import com.braravio.datacollection.R;
import com.braravio.datafactory.view.customview.TitleBar;

public final class ActivityTaskDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnTaskNext;

  /**
   * Holds the binding built over the comm_header view, not the view itself.
   */
  @NonNull
  public final TaskCommHeaderBinding commHeader;

  @NonNull
  public final NestedScrollView nScrollView;

  @NonNull
  public final RecyclerView rvSampleAudio;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAudioTitle;

  @NonNull
  public final TextView tvTaskDescribe;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final JZVideoPlayerStandard videoplay;

  @NonNull
  public final LinearLayout xxx;

  private ActivityTaskDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnTaskNext, @NonNull TaskCommHeaderBinding commHeader,
      @NonNull NestedScrollView nScrollView, @NonNull RecyclerView rvSampleAudio,
      @NonNull TitleBar titleBar, @NonNull TextView tvAudioTitle, @NonNull TextView tvTaskDescribe,
      @NonNull TextView tvVideoTitle, @NonNull JZVideoPlayerStandard videoplay,
      @NonNull LinearLayout xxx) {
    this.rootView = rootView;
    this.btnTaskNext = btnTaskNext;
    this.commHeader = commHeader;
    this.nScrollView = nScrollView;
    this.rvSampleAudio = rvSampleAudio;
    this.titleBar = titleBar;
    this.tvAudioTitle = tvAudioTitle;
    this.tvTaskDescribe = tvTaskDescribe;
    this.tvVideoTitle = tvVideoTitle;
    this.videoplay = videoplay;
    this.xxx = xxx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root rather than parent.
    // Attaching is done next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_task_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnTaskNext;
      Button btnTaskNext = ViewBindings.findChildViewById(rootView, id);
      if (btnTaskNext == null) {
        break missingId;
      }

      id = R.id.comm_header;
      // Looked up as View because it is passed to TaskCommHeaderBinding.bind below instead of
      // being stored directly.
      View commHeader = ViewBindings.findChildViewById(rootView, id);
      if (commHeader == null) {
        break missingId;
      }
      // Runs only after the null check succeeds; any exception from it escapes before the later
      // children are checked.
      TaskCommHeaderBinding binding_commHeader = TaskCommHeaderBinding.bind(commHeader);

      id = R.id.nScrollView;
      NestedScrollView nScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nScrollView == null) {
        break missingId;
      }

      id = R.id.rvSampleAudio;
      RecyclerView rvSampleAudio = ViewBindings.findChildViewById(rootView, id);
      if (rvSampleAudio == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_audio_title;
      TextView tvAudioTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTitle == null) {
        break missingId;
      }

      id = R.id.tv_task_describe;
      TextView tvTaskDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDescribe == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.videoplay;
      // The generic lookup casts the found view to JZVideoPlayerStandard at this assignment; a
      // different view type there throws ClassCastException.
      JZVideoPlayerStandard videoplay = ViewBindings.findChildViewById(rootView, id);
      if (videoplay == null) {
        break missingId;
      }

      id = R.id.xxx;
      LinearLayout xxx = ViewBindings.findChildViewById(rootView, id);
      if (xxx == null) {
        break missingId;
      }

      return new ActivityTaskDetailBinding((ConstraintLayout) rootView, btnTaskNext,
          binding_commHeader, nScrollView, rvSampleAudio, titleBar, tvAudioTitle, tvTaskDescribe,
          tvVideoTitle, videoplay, xxx);
    }
    // Example: if every view through tv_task_describe is found but tv_video_title is not, id is
    // R.id.tv_video_title and the message carries its full package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
