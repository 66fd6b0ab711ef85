/*
 * Gives typed access to a third guide layout: a ConstraintLayout root with two ImageViews and
 * three TextViews. The inflate overloads build the layout and pass its root to bind. bind resolves
 * each child by id in order and throws a NullPointerException naming the first one missing.
 * bottom's id comes from the imported R class. The layout and the other four ids are taken from
 * the fully qualified datacollection R class.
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

import com.lxj.xpopup.R;

public final class ViewMainGuide03Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its id is the one from the imported R class, unlike the other four views.
   */
  @NonNull
  public final ImageView bottom;

  @NonNull
  public final TextView iKnowHome03;

  @NonNull
  public final ImageView imgGuideHome03;

  @NonNull
  public final TextView skipHome03;

  @NonNull
  public final TextView tv;

  private ViewMainGuide03Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView bottom,
      @NonNull TextView iKnowHome03, @NonNull ImageView imgGuideHome03,
      @NonNull TextView skipHome03, @NonNull TextView tv) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.iKnowHome03 = iKnowHome03;
    this.imgGuideHome03 = imgGuideHome03;
    this.skipHome03 = skipHome03;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainGuide03Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainGuide03Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens in the next step if
    // requested.
    View root = inflater.inflate(com.braravio.datacollection.R.layout.view_main_guide_03, parent,
        false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainGuide03Binding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // bottom is checked first, so if it is missing the error names it even when every other view
      // is also absent.
      id = R.id.bottom;
      ImageView bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = com.braravio.datacollection.R.id.i_know_home_03;
      TextView iKnowHome03 = ViewBindings.findChildViewById(rootView, id);
      if (iKnowHome03 == null) {
        break missingId;
      }

      id = com.braravio.datacollection.R.id.img_guide_home_03;
      ImageView imgGuideHome03 = ViewBindings.findChildViewById(rootView, id);
      if (imgGuideHome03 == null) {
        break missingId;
      }

      id = com.braravio.datacollection.R.id.skip_home_03;
      TextView skipHome03 = ViewBindings.findChildViewById(rootView, id);
      if (skipHome03 == null) {
        break missingId;
      }

      id = com.braravio.datacollection.R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ViewMainGuide03Binding((ConstraintLayout) rootView, bottom, iKnowHome03,
          imgGuideHome03, skipHome03, tv);
    }
    // Example: if imgGuideHome03 is missing, bottom and iKnowHome03 were found, id holds
    // img_guide_home_03, and the last two lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
