/*
 * Wraps the third record-guide layout, whose ConstraintLayout root contains three text views and
 * two image views. Each inflate overload inflates without attaching, optionally adds the root to
 * the parent, and then delegates to bind. bind, which also accepts an existing view, looks up all
 * five children in order and throws on the first miss, so a built binding has every reference set.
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

public final class ViewRecordGuide03Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView iKnowRecord03;

  @NonNull
  public final ImageView imgGuideRecord03;

  @NonNull
  public final TextView skipRecord03;

  @NonNull
  public final ImageView top;

  @NonNull
  public final TextView tv;

  private ViewRecordGuide03Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView iKnowRecord03, @NonNull ImageView imgGuideRecord03,
      @NonNull TextView skipRecord03, @NonNull ImageView top, @NonNull TextView tv) {
    this.rootView = rootView;
    this.iKnowRecord03 = iKnowRecord03;
    this.imgGuideRecord03 = imgGuideRecord03;
    this.skipRecord03 = skipRecord03;
    this.top = top;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecordGuide03Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecordGuide03Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens manually afterwards instead of in the inflater; a null parent combined
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.view_record_guide_03, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecordGuide03Binding bind(@NonNull View rootView) {
    int id;
    // Labeled block: id is overwritten before each lookup, so the value left after a break
    // identifies the view that was not found.
    missingId: {
      id = R.id.i_know_record_03;
      TextView iKnowRecord03 = ViewBindings.findChildViewById(rootView, id);
      if (iKnowRecord03 == null) {
        break missingId;
      }

      id = R.id.img_guide_record_03;
      ImageView imgGuideRecord03 = ViewBindings.findChildViewById(rootView, id);
      if (imgGuideRecord03 == null) {
        break missingId;
      }

      id = R.id.skip_record_03;
      TextView skipRecord03 = ViewBindings.findChildViewById(rootView, id);
      if (skipRecord03 == null) {
        break missingId;
      }

      // Here the id comes from the library R class, unlike its neighbours. Lookups go i_know,
      // img_guide, skip, top, tv, and when several views are missing only the earliest is
      // reported.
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

      // The root cast requires a ConstraintLayout; another root type throws ClassCastException
      // instead of the missing-view error.
      return new ViewRecordGuide03Binding((ConstraintLayout) rootView, iKnowRecord03,
          imgGuideRecord03, skipRecord03, top, tv);
    }
    // getResourceName turns the id into package:type/name so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
