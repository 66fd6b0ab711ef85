/*
 * Binds the item_image_upload layout, whose root is a ConstraintLayout, exposing two ImageViews
 * and a state TextView as final fields. Construction goes through bind, either directly or after
 * one of the inflate overloads has built the view tree. bind checks imageState, imv and tvState in
 * that order and throws a NullPointerException with the resource name of the first one it fails to
 * find. As a result, a returned binding always has all three views.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;

public final class ItemImageUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageState;

  @NonNull
  public final ImageView imv;

  @NonNull
  public final TextView tvState;

  private ItemImageUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageState, @NonNull ImageView imv, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.imageState = imageState;
    this.imv = imv;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute layout params; if attachToParent is true, the view is
    // added manually, and a null parent then throws.
    View root = inflater.inflate(R.layout.item_image_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageUploadBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. For example, if imageState and imv resolve but tvState
    // does not, the exception message names tvState.
    int id;
    missingId: {
      id = R.id.imageState;
      ImageView imageState = ViewBindings.findChildViewById(rootView, id);
      if (imageState == null) {
        break missingId;
      }

      id = R.id.imv;
      ImageView imv = ViewBindings.findChildViewById(rootView, id);
      if (imv == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemImageUploadBinding((ConstraintLayout) rootView, imageState, imv, tvState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
