/*
 * Binds the view_record_guide_08 layout, giving typed access to four required children and the
 * ConstraintLayout root. Either inflate overload produces the view tree and passes it to bind.
 * bind resolves the children and constructs the binding through the private constructor.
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

public final class ViewRecordGuide08Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottom;

  @NonNull
  public final TextView iKnowRecord08;

  @NonNull
  public final ImageView imgGuideRecord08;

  @NonNull
  public final TextView tv;

  private ViewRecordGuide08Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView bottom,
      @NonNull TextView iKnowRecord08, @NonNull ImageView imgGuideRecord08,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.iKnowRecord08 = iKnowRecord08;
    this.imgGuideRecord08 = imgGuideRecord08;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecordGuide08Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecordGuide08Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is passed only so the inflater can build matching layout params for
    // the root; attaching is left to the check below.
    View root = inflater.inflate(com.braravio.datacollection.R.layout.view_record_guide_08, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecordGuide08Binding bind(@NonNull View rootView) {
    int id;
    // A labeled block lets every failed lookup jump to one shared error path; the normal path
    // returns from inside the block and never reaches the throw.
    missingId: {
      // bottom is resolved from the popup library's R, imported at the top, while the other IDs
      // are qualified with the app's R.
      id = R.id.bottom;
      ImageView bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = com.braravio.datacollection.R.id.i_know_record_08;
      TextView iKnowRecord08 = ViewBindings.findChildViewById(rootView, id);
      if (iKnowRecord08 == null) {
        break missingId;
      }

      id = com.braravio.datacollection.R.id.img_guide_record_08;
      ImageView imgGuideRecord08 = ViewBindings.findChildViewById(rootView, id);
      if (imgGuideRecord08 == null) {
        break missingId;
      }

      id = com.braravio.datacollection.R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // rootView must be the layout's ConstraintLayout root; the cast fails with
      // ClassCastException for a different view type.
      return new ViewRecordGuide08Binding((ConstraintLayout) rootView, bottom, iKnowRecord08,
          imgGuideRecord08, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
