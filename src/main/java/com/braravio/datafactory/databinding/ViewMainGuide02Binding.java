/*
 * Gives typed access to a second guide layout: a ConstraintLayout root with two ImageViews and
 * three TextViews. The inflate overloads build the layout and pass its root to bind. bind resolves
 * each child by id in order and throws a NullPointerException naming the first one missing. Only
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

public final class ViewMainGuide02Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its id is the one from the imported R class, unlike the other four views.
   */
  @NonNull
  public final ImageView bottom;

  @NonNull
  public final TextView iKnowHome02;

  @NonNull
  public final ImageView imgGuideHome02;

  @NonNull
  public final TextView skipHome02;

  @NonNull
  public final TextView tv;

  private ViewMainGuide02Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView bottom,
      @NonNull TextView iKnowHome02, @NonNull ImageView imgGuideHome02,
      @NonNull TextView skipHome02, @NonNull TextView tv) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.iKnowHome02 = iKnowHome02;
    this.imgGuideHome02 = imgGuideHome02;
    this.skipHome02 = skipHome02;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainGuide02Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainGuide02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets layout params suited to it; it is attached below
    // if at all.
    View root = inflater.inflate(com.braravio.datacollection.R.layout.view_main_guide_02, parent,
        false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or it throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainGuide02Binding bind(@NonNull View rootView) {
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

      id = com.braravio.datacollection.R.id.i_know_home_02;
      TextView iKnowHome02 = ViewBindings.findChildViewById(rootView, id);
      if (iKnowHome02 == null) {
        break missingId;
      }

      id = com.braravio.datacollection.R.id.img_guide_home_02;
      ImageView imgGuideHome02 = ViewBindings.findChildViewById(rootView, id);
      if (imgGuideHome02 == null) {
        break missingId;
      }

      id = com.braravio.datacollection.R.id.skip_home_02;
      TextView skipHome02 = ViewBindings.findChildViewById(rootView, id);
      if (skipHome02 == null) {
        break missingId;
      }

      id = com.braravio.datacollection.R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ViewMainGuide02Binding((ConstraintLayout) rootView, bottom, iKnowHome02,
          imgGuideHome02, skipHome02, tv);
    }
    // Example: if skipHome02 is missing, bottom, iKnowHome02 and imgGuideHome02 were found, id
    // holds skip_home_02, and tv is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
