/*
 * Gives typed access to the activity_video_record layout: the root ConstraintLayout, four
 * ImageViews, a TextView and a CameraX PreviewView. The inflate overloads create the tree and pass
 * it to bind. bind is the only caller of the private constructor; it finds the six descendants in
 * a fixed order and throws, naming the first one absent, so no instance ever holds a missing view.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;

public final class ActivityVideoRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnVideoCollectClose;

  @NonNull
  public final ImageView btnVideoCollectPrepare;

  @NonNull
  public final ImageView btnVideoCollectSwitch;

  @NonNull
  public final ImageView btnVideoCollectTaking;

  @NonNull
  public final TextView tvRecordTime;

  /**
   * This field holds the PreviewView as found; nothing here connects it to a camera.
   */
  @NonNull
  public final PreviewView viewFinder;

  /**
   * The constructor is private; it receives only references that bind has already checked to be
   * non-null.
   */
  private ActivityVideoRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnVideoCollectClose, @NonNull ImageView btnVideoCollectPrepare,
      @NonNull ImageView btnVideoCollectSwitch, @NonNull ImageView btnVideoCollectTaking,
      @NonNull TextView tvRecordTime, @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.btnVideoCollectClose = btnVideoCollectClose;
    this.btnVideoCollectPrepare = btnVideoCollectPrepare;
    this.btnVideoCollectSwitch = btnVideoCollectSwitch;
    this.btnVideoCollectTaking = btnVideoCollectTaking;
    this.tvRecordTime = tvRecordTime;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are built from the root's XML attributes, and the tree
    // stays detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. With attachToParent true, parent must be non-null, or
    // parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_video_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoRecordBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, whose ID is then reported.
    int id;
    missingId: {
      id = R.id.btn_video_collect_close;
      ImageView btnVideoCollectClose = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoCollectClose == null) {
        break missingId;
      }

      id = R.id.btn_video_collect_prepare;
      ImageView btnVideoCollectPrepare = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoCollectPrepare == null) {
        break missingId;
      }

      id = R.id.btn_video_collect_switch;
      ImageView btnVideoCollectSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoCollectSwitch == null) {
        break missingId;
      }

      id = R.id.btn_video_collect_taking;
      ImageView btnVideoCollectTaking = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoCollectTaking == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      // The declared type is PreviewView, so a view with this ID of another class fails here with
      // ClassCastException rather than giving null.
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root passed to bind is not a ConstraintLayout,
      // even after all six lookups succeeded.
      return new ActivityVideoRecordBinding((ConstraintLayout) rootView, btnVideoCollectClose,
          btnVideoCollectPrepare, btnVideoCollectSwitch, btnVideoCollectTaking, tvRecordTime,
          viewFinder);
    }
    // If tv_record_time is absent, the break leaves id at R.id.tv_record_time, and getResourceName
    // expands it to the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
