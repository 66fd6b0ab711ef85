/*
 * Binds the activity_profile layout to typed fields under a LinearLayout root: a button, three
 * RelativeLayout rows, a TitleBar, five TextViews and a Material TextInputEditText. Callers use
 * inflate, which parses the layout detached, attaches it on request and passes the root to bind.
 * bind resolves all eleven children by ID in a fixed order and either returns the filled binding
 * or throws for the first ID it cannot find. Holders read the public final fields directly and use
 * getRoot for the content view.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;
import com.braravio.datafactory.view.customview.TitleBar;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUpdateProfile;

  @NonNull
  public final RelativeLayout rlSelectAddress;

  @NonNull
  public final RelativeLayout rlSelectAge;

  @NonNull
  public final RelativeLayout rlSelectSex;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvAreaHint;

  /**
   * Typed as TextInputEditText, unlike the other tv fields, which are TextViews, so it accepts
   * input rather than only showing text.
   */
  @NonNull
  public final TextInputEditText tvMineName;

  @NonNull
  public final TextView tvMineNameTitle;

  @NonNull
  public final TextView tvSex;

  /**
   * Private: instances come only from bind, which has already confirmed every argument was found.
   */
  private ActivityProfileBinding(@NonNull LinearLayout rootView, @NonNull Button btnUpdateProfile,
      @NonNull RelativeLayout rlSelectAddress, @NonNull RelativeLayout rlSelectAge,
      @NonNull RelativeLayout rlSelectSex, @NonNull TitleBar titleBar, @NonNull TextView tvAge,
      @NonNull TextView tvArea, @NonNull TextView tvAreaHint, @NonNull TextInputEditText tvMineName,
      @NonNull TextView tvMineNameTitle, @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.btnUpdateProfile = btnUpdateProfile;
    this.rlSelectAddress = rlSelectAddress;
    this.rlSelectAge = rlSelectAge;
    this.rlSelectSex = rlSelectSex;
    this.titleBar = titleBar;
    this.tvAge = tvAge;
    this.tvArea = tvArea;
    this.tvAreaHint = tvAreaHint;
    this.tvMineName = tvMineName;
    this.tvMineNameTitle = tvMineNameTitle;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root, which bind needs; the parent
    // still supplies layout params. With attachToParent true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each missing child breaks out with id left at that child's ID, skipping the
    // constructor call. Reaching the return means all eleven were found.
    missingId: {
      id = R.id.btnUpdateProfile;
      Button btnUpdateProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateProfile == null) {
        break missingId;
      }

      id = R.id.rl_select_address;
      RelativeLayout rlSelectAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectAddress == null) {
        break missingId;
      }

      id = R.id.rl_select_age;
      RelativeLayout rlSelectAge = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectAge == null) {
        break missingId;
      }

      id = R.id.rl_select_sex;
      RelativeLayout rlSelectSex = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectSex == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_area_hint;
      TextView tvAreaHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaHint == null) {
        break missingId;
      }

      // The generic lookup result is cast to TextInputEditText at this assignment; a view of
      // another type under this ID would throw ClassCastException.
      id = R.id.tv_mine_name;
      TextInputEditText tvMineName = ViewBindings.findChildViewById(rootView, id);
      if (tvMineName == null) {
        break missingId;
      }

      id = R.id.tv_mine_name_title;
      TextView tvMineNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMineNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      // The root cast is unchecked; a root that is not a LinearLayout throws ClassCastException.
      return new ActivityProfileBinding((LinearLayout) rootView, btnUpdateProfile, rlSelectAddress,
          rlSelectAge, rlSelectSex, titleBar, tvAge, tvArea, tvAreaHint, tvMineName, tvMineNameTitle,
          tvSex);
    }
    // Example: if all rows exist but tv_area_hint is absent, id is R.id.tv_area_hint here and the
    // message ends with that resource's full package:id/tv_area_hint name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
