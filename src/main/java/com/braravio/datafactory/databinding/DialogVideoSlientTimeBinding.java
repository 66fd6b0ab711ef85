/*
 * Binds the dialog_video_slient_time layout, a ConstraintLayout root with TextViews tvNumber and
 * tvShow. inflate makes the tree and bind verifies both children before building the holder,
 * throwing if either is absent.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;

public final class DialogVideoSlientTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvShow;

  private DialogVideoSlientTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvNumber, @NonNull TextView tvShow) {
    this.rootView = rootView;
    this.tvNumber = tvNumber;
    this.tvShow = tvShow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoSlientTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means the root is returned without layout parameters from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoSlientTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_video_slient_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoSlientTimeBinding bind(@NonNull View rootView) {
    int id;
    // Checks run tvNumber first, then tvShow; id is reassigned before each so the throw below
    // reports the one that stopped the block.
    missingId: {
      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvShow;
      TextView tvShow = ViewBindings.findChildViewById(rootView, id);
      if (tvShow == null) {
        break missingId;
      }

      // rootView is cast, not looked up; passing a view of another type to bind throws
      // ClassCastException here.
      return new DialogVideoSlientTimeBinding((ConstraintLayout) rootView, tvNumber, tvShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
