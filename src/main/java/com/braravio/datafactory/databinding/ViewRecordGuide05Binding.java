/*
 * Wraps the inflated view_record_guide_05 layout and holds typed references to five of its child
 * views, so callers need not look them up by ID. Both inflate overloads create the view tree and
 * hand it to bind, which resolves each child in a fixed order and builds the instance. bind can
 * also be called directly on a view inflated elsewhere. The references are final and set once in
 * the private constructor, so a binding always reflects the tree it was created from.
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

public final class ViewRecordGuide05Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottom;

  @NonNull
  public final TextView iKnowRecord05;

  @NonNull
  public final ImageView imgGuideRecord05;

  @NonNull
  public final TextView skipRecord05;

  @NonNull
  public final TextView tv;

  private ViewRecordGuide05Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView bottom,
      @NonNull TextView iKnowRecord05, @NonNull ImageView imgGuideRecord05,
      @NonNull TextView skipRecord05, @NonNull TextView tv) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.iKnowRecord05 = iKnowRecord05;
    this.imgGuideRecord05 = imgGuideRecord05;
    this.skipRecord05 = skipRecord05;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecordGuide05Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecordGuide05Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done by hand below, so bind always
    // receives the layout root rather than the parent. A true attachToParent needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(com.braravio.datacollection.R.layout.view_record_guide_05, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecordGuide05Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so on the first null the break leaves id
    // naming the missing view for the error message. For example, if bottom is found but
    // i_know_record_05 is not, the exception names i_know_record_05.
    missingId: {
      id = R.id.bottom;
      ImageView bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = com.braravio.datacollection.R.id.i_know_record_05;
      TextView iKnowRecord05 = ViewBindings.findChildViewById(rootView, id);
      if (iKnowRecord05 == null) {
        break missingId;
      }

      id = com.braravio.datacollection.R.id.img_guide_record_05;
      ImageView imgGuideRecord05 = ViewBindings.findChildViewById(rootView, id);
      if (imgGuideRecord05 == null) {
        break missingId;
      }

      id = com.braravio.datacollection.R.id.skip_record_05;
      TextView skipRecord05 = ViewBindings.findChildViewById(rootView, id);
      if (skipRecord05 == null) {
        break missingId;
      }

      id = com.braravio.datacollection.R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new ViewRecordGuide05Binding((ConstraintLayout) rootView, bottom, iKnowRecord05,
          imgGuideRecord05, skipRecord05, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
