/*
 * Binds the task-note layout to typed fields: a text view for the note, the title bar and a
 * JZVideoPlayerStandard player. inflate turns R.layout.activity_task_note into a view tree and
 * passes it to bind. bind resolves the three children by ID before the private constructor stores
 * them, so each public field is non-null once a binding exists.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jzvd.JZVideoPlayerStandard;

import com.braravio.datacollection.R;
import com.braravio.datafactory.view.customview.TitleBar;

public final class ActivityTaskNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noteContentTv;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final JZVideoPlayerStandard videoplay;

  private ActivityTaskNoteBinding(@NonNull LinearLayout rootView, @NonNull TextView noteContentTv,
      @NonNull TitleBar titleBar, @NonNull JZVideoPlayerStandard videoplay) {
    this.rootView = rootView;
    this.noteContentTv = noteContentTv;
    this.titleBar = titleBar;
    this.videoplay = videoplay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. The view is attached afterwards, and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_task_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskNoteBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run text view, title bar, player; the first null breaks here to the error path with
    // id still naming that view.
    missingId: {
      id = R.id.note_content_tv;
      TextView noteContentTv = ViewBindings.findChildViewById(rootView, id);
      if (noteContentTv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.videoplay;
      JZVideoPlayerStandard videoplay = ViewBindings.findChildViewById(rootView, id);
      if (videoplay == null) {
        break missingId;
      }

      return new ActivityTaskNoteBinding((LinearLayout) rootView, noteContentTv, titleBar, videoplay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name of its ID,
    // in the package:type/entry form that getResourceName returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
