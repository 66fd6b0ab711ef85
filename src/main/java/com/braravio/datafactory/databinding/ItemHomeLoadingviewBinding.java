/*
 * Binds the item_home_loadingview layout, a ConstraintLayout root with one image and one text
 * view, to typed fields. inflate builds the view tree and hands its root to bind. bind looks up
 * the image, then the text, and throws a NullPointerException naming the first id that is absent.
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

/**
 * The constructor is private, so a binding exists only after bind has found both views.
 */
public final class ItemHomeLoadingviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvLoading;

  @NonNull
  public final TextView tvLoading;

  private ItemHomeLoadingviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imvLoading, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.imvLoading = imvLoading;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeLoadingviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeLoadingviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind always gets this layout's root. When attachToParent is
    // true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_home_loadingview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With both ids absent, only imvLoading is reported, because the lookups stop at the first miss.
   */
  @NonNull
  public static ItemHomeLoadingviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      id = R.id.imvLoading;
      ImageView imvLoading = ViewBindings.findChildViewById(rootView, id);
      if (imvLoading == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs after both lookups succeed; a root of any other type
      // throws ClassCastException.
      return new ItemHomeLoadingviewBinding((ConstraintLayout) rootView, imvLoading, tvLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
