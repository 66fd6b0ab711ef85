/*
 * Wraps an inflated record-guide layout with a ConstraintLayout root and holds three text views
 * and two image views found inside it. The inflate overloads inflate the layout without attaching,
 * attach by hand if asked, and then call bind. bind resolves every child by id in a fixed order
 * and throws on the first one missing, so a constructed binding never holds a null view.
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

public final class ViewRecordGuide01Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView iKnowRecord01;

  @NonNull
  public final ImageView imgGuideRecord01;

  @NonNull
  public final TextView skipRecord01;

  @NonNull
  public final ImageView top;

  @NonNull
  public final TextView tv;

  private ViewRecordGuide01Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView iKnowRecord01, @NonNull ImageView imgGuideRecord01,
      @NonNull TextView skipRecord01, @NonNull ImageView top, @NonNull TextView tv) {
    this.rootView = rootView;
    this.iKnowRecord01 = iKnowRecord01;
    this.imgGuideRecord01 = imgGuideRecord01;
    this.skipRecord01 = skipRecord01;
    this.top = top;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecordGuide01Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecordGuide01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than by the inflater, so a true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.view_record_guide_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecordGuide01Binding bind(@NonNull View rootView) {
    int id;
    // Labeled block: id is assigned before each lookup, so after a break it still holds the id
    // whose view was not found.
    missingId: {
      id = R.id.i_know_record_01;
      TextView iKnowRecord01 = ViewBindings.findChildViewById(rootView, id);
      if (iKnowRecord01 == null) {
        break missingId;
      }

      id = R.id.img_guide_record_01;
      ImageView imgGuideRecord01 = ViewBindings.findChildViewById(rootView, id);
      if (imgGuideRecord01 == null) {
        break missingId;
      }

      id = R.id.skip_record_01;
      TextView skipRecord01 = ViewBindings.findChildViewById(rootView, id);
      if (skipRecord01 == null) {
        break missingId;
      }

      // Unlike the other ids, this one comes from the library R class. The lookup order is i_know,
      // img_guide, skip, top, tv, and only the first missing view is reported.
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

      // The ConstraintLayout cast throws ClassCastException if the root has another type, even
      // when all children were found.
      return new ViewRecordGuide01Binding((ConstraintLayout) rootView, iKnowRecord01,
          imgGuideRecord01, skipRecord01, top, tv);
    }
    // getResourceName gives the package:type/name form of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
