/*
 * Binds the view_record_guide_07 layout by inflating it, finding five required children by ID and
 * exposing them through final fields plus getRoot. Control runs from either inflate overload into
 * bind. bind fails with NullPointerException on the first absent child instead of returning a
 * partly filled binding.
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

public final class ViewRecordGuide07Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView iKnowRecord07;

  @NonNull
  public final ImageView imgGuideRecord07;

  @NonNull
  public final ImageView right;

  @NonNull
  public final TextView skipRecord07;

  @NonNull
  public final TextView tv;

  private ViewRecordGuide07Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView iKnowRecord07, @NonNull ImageView imgGuideRecord07,
      @NonNull ImageView right, @NonNull TextView skipRecord07, @NonNull TextView tv) {
    this.rootView = rootView;
    this.iKnowRecord07 = iKnowRecord07;
    this.imgGuideRecord07 = imgGuideRecord07;
    this.right = right;
    this.skipRecord07 = skipRecord07;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecordGuide07Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a standalone tree: no parent supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecordGuide07Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_record_guide_07, parent, false);
    // Attaching after inflation, rather than through attachToRoot, keeps root pointing at the
    // inflated layout's own root, which is what bind and getRoot expect.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecordGuide07Binding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order i_know_record_07, img_guide_record_07, right,
    // skip_record_07, tv; this order decides which ID is reported when several are missing.
    missingId: {
      id = R.id.i_know_record_07;
      TextView iKnowRecord07 = ViewBindings.findChildViewById(rootView, id);
      if (iKnowRecord07 == null) {
        break missingId;
      }

      id = R.id.img_guide_record_07;
      ImageView imgGuideRecord07 = ViewBindings.findChildViewById(rootView, id);
      if (imgGuideRecord07 == null) {
        break missingId;
      }

      // Unlike the other IDs here, right is resolved from the popup library's R class.
      id = com.lxj.xpopup.R.id.right;
      ImageView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.skip_record_07;
      TextView skipRecord07 = ViewBindings.findChildViewById(rootView, id);
      if (skipRecord07 == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new ViewRecordGuide07Binding((ConstraintLayout) rootView, iKnowRecord07,
          imgGuideRecord07, right, skipRecord07, tv);
    }
    // On this path id still holds the last ID tried, the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
