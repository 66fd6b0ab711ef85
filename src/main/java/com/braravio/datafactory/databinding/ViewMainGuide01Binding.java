/*
 * Gives typed access to a guide layout: a ConstraintLayout root with two ImageViews and three
 * TextViews. The inflate overloads build the layout and pass its root to bind. bind finds each
 * child by id in a fixed order and throws a NullPointerException naming the first id it cannot
 * find. Most ids come from the imported R class, but top's id is taken from the fully qualified
 * xpopup R class.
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

public final class ViewMainGuide01Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView iKnowHome01;

  @NonNull
  public final ImageView imgGuideHome01;

  @NonNull
  public final TextView skipHome01;

  /**
   * Its id constant is the one from com.lxj.xpopup.R, not the imported R class.
   */
  @NonNull
  public final ImageView top;

  @NonNull
  public final TextView tv;

  private ViewMainGuide01Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView iKnowHome01, @NonNull ImageView imgGuideHome01,
      @NonNull TextView skipHome01, @NonNull ImageView top, @NonNull TextView tv) {
    this.rootView = rootView;
    this.iKnowHome01 = iKnowHome01;
    this.imgGuideHome01 = imgGuideHome01;
    this.skipHome01 = skipHome01;
    this.top = top;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainGuide01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainGuide01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is not attached yet.
    View root = inflater.inflate(R.layout.view_main_guide_01, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainGuide01Binding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, and only the first missing view is reported even if several are
      // absent.
      id = R.id.i_know_home_01;
      TextView iKnowHome01 = ViewBindings.findChildViewById(rootView, id);
      if (iKnowHome01 == null) {
        break missingId;
      }

      id = R.id.img_guide_home_01;
      ImageView imgGuideHome01 = ViewBindings.findChildViewById(rootView, id);
      if (imgGuideHome01 == null) {
        break missingId;
      }

      id = R.id.skip_home_01;
      TextView skipHome01 = ViewBindings.findChildViewById(rootView, id);
      if (skipHome01 == null) {
        break missingId;
      }

      id = com.lxj.xpopup.R.id.top;
      ImageView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ViewMainGuide01Binding((ConstraintLayout) rootView, iKnowHome01, imgGuideHome01,
          skipHome01, top, tv);
    }
    // If top is absent, the three views before it were found, so the message names top's resource
    // and tv is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
