/*
 * Wraps an inflated layout whose root is a LinearLayout and holds twelve children: six plain views
 * and six text views, paired by number from 1 to 6. The inflate overloads inflate the layout and
 * then pass the root to bind. bind checks all twelve children in a fixed order and builds the
 * binding only if every one is found, so no field is ever null. viewPasswordLayout is not looked
 * up as a child, because it is the root view itself.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;

public final class ViewPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View grayView1;

  @NonNull
  public final View grayView2;

  @NonNull
  public final View grayView3;

  @NonNull
  public final View grayView4;

  @NonNull
  public final View grayView5;

  @NonNull
  public final View grayView6;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  /**
   * Holds the same object as rootView and getRoot, because bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout viewPasswordLayout;

  private ViewPasswordBinding(@NonNull LinearLayout rootView, @NonNull View grayView1,
      @NonNull View grayView2, @NonNull View grayView3, @NonNull View grayView4,
      @NonNull View grayView5, @NonNull View grayView6, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5,
      @NonNull TextView tv6, @NonNull LinearLayout viewPasswordLayout) {
    this.rootView = rootView;
    this.grayView1 = grayView1;
    this.grayView2 = grayView2;
    this.grayView3 = grayView3;
    this.grayView4 = grayView4;
    this.grayView5 = grayView5;
    this.grayView6 = grayView6;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.viewPasswordLayout = viewPasswordLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the root is added by hand below, so attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: id is set before each lookup, so a break out of the block leaves id naming
    // the view that was not found.
    missingId: {
      // Lookups go grayView1 to grayView6 and then tv1 to tv6, stopping at the first miss. For
      // example, if tv3 and tv5 are both absent, id is left at R.id.tv3 and only tv3 is reported.
      id = R.id.grayView1;
      View grayView1 = ViewBindings.findChildViewById(rootView, id);
      if (grayView1 == null) {
        break missingId;
      }

      id = R.id.grayView2;
      View grayView2 = ViewBindings.findChildViewById(rootView, id);
      if (grayView2 == null) {
        break missingId;
      }

      id = R.id.grayView3;
      View grayView3 = ViewBindings.findChildViewById(rootView, id);
      if (grayView3 == null) {
        break missingId;
      }

      id = R.id.grayView4;
      View grayView4 = ViewBindings.findChildViewById(rootView, id);
      if (grayView4 == null) {
        break missingId;
      }

      id = R.id.grayView5;
      View grayView5 = ViewBindings.findChildViewById(rootView, id);
      if (grayView5 == null) {
        break missingId;
      }

      id = R.id.grayView6;
      View grayView6 = ViewBindings.findChildViewById(rootView, id);
      if (grayView6 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      // No lookup happens here: the root is reused, so this cast and the one below succeed or fail
      // together. A root that is not a LinearLayout throws ClassCastException instead of the
      // missing-view error.
      LinearLayout viewPasswordLayout = (LinearLayout) rootView;

      return new ViewPasswordBinding((LinearLayout) rootView, grayView1, grayView2, grayView3,
          grayView4, grayView5, grayView6, tv1, tv2, tv3, tv4, tv5, tv6, viewPasswordLayout);
    }
    // Converts the numeric id into its package:type/name form so the message names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
