/*
 * Wraps the inflated view_record_guide_06 layout with typed references to its five required child
 * views. inflate builds the tree and passes its root to bind, which looks up each child and
 * constructs the binding; bind also accepts a view inflated by other means. Lookup IDs come from
 * two R classes: left comes from the popup library's R, the rest from the app's R.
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

public final class ViewRecordGuide06Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView iKnowRecord06;

  @NonNull
  public final ImageView imgGuideRecord06;

  @NonNull
  public final ImageView left;

  @NonNull
  public final TextView skipRecord06;

  @NonNull
  public final TextView tv;

  private ViewRecordGuide06Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView iKnowRecord06, @NonNull ImageView imgGuideRecord06, @NonNull ImageView left,
      @NonNull TextView skipRecord06, @NonNull TextView tv) {
    this.rootView = rootView;
    this.iKnowRecord06 = iKnowRecord06;
    this.imgGuideRecord06 = imgGuideRecord06;
    this.left = left;
    this.skipRecord06 = skipRecord06;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecordGuide06Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecordGuide06Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_record_guide_06, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecordGuide06Binding bind(@NonNull View rootView) {
    // Holds the ID of the view currently being looked up, so after a break it identifies which
    // required child was absent.
    int id;
    missingId: {
      id = R.id.i_know_record_06;
      TextView iKnowRecord06 = ViewBindings.findChildViewById(rootView, id);
      if (iKnowRecord06 == null) {
        break missingId;
      }

      id = R.id.img_guide_record_06;
      ImageView imgGuideRecord06 = ViewBindings.findChildViewById(rootView, id);
      if (imgGuideRecord06 == null) {
        break missingId;
      }

      // The left ID is taken from the popup library's resources, so this lookup finds the view
      // only if the layout gives it that same ID.
      id = com.lxj.xpopup.R.id.left;
      ImageView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.skip_record_06;
      TextView skipRecord06 = ViewBindings.findChildViewById(rootView, id);
      if (skipRecord06 == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all children were found.
      return new ViewRecordGuide06Binding((ConstraintLayout) rootView, iKnowRecord06,
          imgGuideRecord06, left, skipRecord06, tv);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
