/*
 * Wraps an inflated guide layout whose root is a ConstraintLayout and holds typed references to
 * two image views and two text views inside it. Callers either use an inflate overload, which
 * inflates and then hands the root to bind, or pass an existing view to bind directly. bind looks
 * up each child by id and throws if any is absent, so a returned binding always has every field
 * set.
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

public final class ViewMainGuide04Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottom;

  @NonNull
  public final TextView iKnowHome04;

  @NonNull
  public final ImageView imgGuideHome04;

  @NonNull
  public final TextView tv;

  private ViewMainGuide04Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView bottom,
      @NonNull TextView iKnowHome04, @NonNull ImageView imgGuideHome04, @NonNull TextView tv) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.iKnowHome04 = iKnowHome04;
    this.imgGuideHome04 = imgGuideHome04;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainGuide04Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false gives a detached root, so its layout params are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainGuide04Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching and adds the view afterwards by hand, so with
    // attachToParent true a null parent fails at addView.
    View root = inflater.inflate(com.braravio.datacollection.R.layout.view_main_guide_04, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainGuide04Binding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step stores the id it is about to search before the lookup. When a
    // lookup returns null and breaks out, id still names that view for the error below. Lookups
    // run in field order and stop at the first miss.
    missingId: {
      // This id comes from the imported library R class, while the other three come from the
      // datacollection R class.
      id = R.id.bottom;
      ImageView bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = com.braravio.datacollection.R.id.i_know_home_04;
      TextView iKnowHome04 = ViewBindings.findChildViewById(rootView, id);
      if (iKnowHome04 == null) {
        break missingId;
      }

      id = com.braravio.datacollection.R.id.img_guide_home_04;
      ImageView imgGuideHome04 = ViewBindings.findChildViewById(rootView, id);
      if (imgGuideHome04 == null) {
        break missingId;
      }

      id = com.braravio.datacollection.R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // rather than the missing-view error.
      return new ViewMainGuide04Binding((ConstraintLayout) rootView, bottom, iKnowHome04,
          imgGuideHome04, tv);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
