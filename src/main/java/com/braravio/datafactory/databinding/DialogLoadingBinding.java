/*
 * Binds the dialog_loading layout, whose root is a ConstraintLayout, to a ProgressBar and a
 * TextView. inflate inflates the layout and delegates to bind. bind finds both views by id and
 * throws with the id's name if either is missing.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lxj.xpopup.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loadview;

  @NonNull
  public final TextView tvTitle;

  private DialogLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar loadview,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.loadview = loadview;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from the app's own R, written out in full because the imported R class is
    // the one from the com.lxj.xpopup package.
    View root = inflater.inflate(com.braravio.datacollection.R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // This id comes from the imported com.lxj.xpopup R class, so the view in the layout must use
      // that library's loadview id. tv_title below uses the app's R instead.
      id = R.id.loadview;
      ProgressBar loadview = ViewBindings.findChildViewById(rootView, id);
      if (loadview == null) {
        break missingId;
      }

      id = com.braravio.datacollection.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogLoadingBinding((ConstraintLayout) rootView, loadview, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
