/*
 * Wraps the item_image_sample layout, a LinearLayout containing an ImageView and a description
 * TextView, in a binding with typed access to both. inflate builds the view tree and hands it to
 * bind. bind resolves the two children by id and throws a NullPointerException naming whichever
 * one is absent.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;

public final class ItemImageSampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imv;

  @NonNull
  public final TextView imvDesc;

  private ItemImageSampleBinding(@NonNull LinearLayout rootView, @NonNull ImageView imv,
      @NonNull TextView imvDesc) {
    this.rootView = rootView;
    this.imv = imv;
    this.imvDesc = imvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageSampleBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates without a parent, leaving the caller to attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from it without adding the
    // view; the explicit addView below does the adding and fails if parent is null.
    View root = inflater.inflate(R.layout.item_image_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageSampleBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the constructor to the shared error
    // path, with id naming the view that was not found.
    missingId: {
      id = R.id.imv;
      ImageView imv = ViewBindings.findChildViewById(rootView, id);
      if (imv == null) {
        break missingId;
      }

      id = R.id.imvDesc;
      TextView imvDesc = ViewBindings.findChildViewById(rootView, id);
      if (imvDesc == null) {
        break missingId;
      }

      // Both children were found; the root is cast to LinearLayout, so a layout with another root
      // type throws ClassCastException here.
      return new ItemImageSampleBinding((LinearLayout) rootView, imv, imvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
