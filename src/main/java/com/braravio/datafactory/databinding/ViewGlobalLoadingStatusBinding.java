/*
 * Unlike the other bindings, this one has no root of its own. inflate adds the layout's views
 * straight into the given parent and then binds that parent, so getRoot returns the parent and the
 * five fields are found among its descendants. There is only one inflate overload, and it needs a
 * parent. The id constants come from three different R classes.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lxj.xpopup.R;

import java.util.Objects;

public final class ViewGlobalLoadingStatusBinding implements ViewBinding {
  /**
   * Whatever view bind was given. After inflate this is the parent, typed only as View, so bind
   * needs no cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar loadview;

  @NonNull
  public final ConstraintLayout lytLoading;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvTitle;

  private ViewGlobalLoadingStatusBinding(@NonNull View rootView, @NonNull ImageView image,
      @NonNull ProgressBar loadview, @NonNull ConstraintLayout lytLoading, @NonNull TextView text,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.image = image;
    this.loadview = loadview;
    this.lytLoading = lytLoading;
    this.text = text;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGlobalLoadingStatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is "parent", before any
    // inflation.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent immediately, so the caller
    // has no attach choice.
    inflater.inflate(com.braravio.datacollection.R.layout.view_global_loading_status, parent);
    // Binds the parent, not the inflated views, so the lookups search everything under parent and
    // not only what was just added.
    return bind(parent);
  }

  @NonNull
  public static ViewGlobalLoadingStatusBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loadview;
      ProgressBar loadview = ViewBindings.findChildViewById(rootView, id);
      if (loadview == null) {
        break missingId;
      }

      id = com.braravio.datacollection.R.id.lyt_loading;
      ConstraintLayout lytLoading = ViewBindings.findChildViewById(rootView, id);
      if (lytLoading == null) {
        break missingId;
      }

      id = androidx.media.R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = com.braravio.datacollection.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is stored as given, so any View type is accepted as the root.
      return new ViewGlobalLoadingStatusBinding(rootView, image, loadview, lytLoading, text,
          tvTitle);
    }
    // If loadview is absent, image was found first and the message names loadview's resource. The
    // later three lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
