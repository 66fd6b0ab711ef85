/*
 * Binds the activity_picture layout: a LinearLayout root holding a button, two image views, a
 * LinearLayout, a RelativeLayout and a TitleBar. inflate parses the layout, optionally attaches
 * it, then calls bind. bind looks up every required child by ID and builds the binding only if all
 * six are found; otherwise it throws, naming the first absent ID.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;
import com.braravio.datafactory.view.customview.TitleBar;

public final class ActivityPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout normalLl;

  @NonNull
  public final ImageView pictureIv;

  @NonNull
  public final RelativeLayout selectLl;

  @NonNull
  public final TitleBar titleBar;

  private ActivityPictureBinding(@NonNull LinearLayout rootView, @NonNull Button btnSure,
      @NonNull ImageView img, @NonNull LinearLayout normalLl, @NonNull ImageView pictureIv,
      @NonNull RelativeLayout selectLl, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.img = img;
    this.normalLl = normalLl;
    this.pictureIv = pictureIv;
    this.selectLl = selectLl;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent. Attaching happens
    // next, and a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, on a break out of this block, it still holds the ID
    // that was not found. Checks run in field order, so with btnSure present but img absent the
    // message names img.
    missingId: {
      id = R.id.btnSure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.normal_ll;
      LinearLayout normalLl = ViewBindings.findChildViewById(rootView, id);
      if (normalLl == null) {
        break missingId;
      }

      id = R.id.pictureIv;
      ImageView pictureIv = ViewBindings.findChildViewById(rootView, id);
      if (pictureIv == null) {
        break missingId;
      }

      id = R.id.select_ll;
      RelativeLayout selectLl = ViewBindings.findChildViewById(rootView, id);
      if (selectLl == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast unchecked to LinearLayout; a different root type throws
      // ClassCastException.
      return new ActivityPictureBinding((LinearLayout) rootView, btnSure, img, normalLl, pictureIv,
          selectLl, titleBar);
    }
    // getResourceName gives the full package:type/entry form of the ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
