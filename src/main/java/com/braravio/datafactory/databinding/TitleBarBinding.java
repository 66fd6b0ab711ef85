/*
 * Holds typed references to the title bar layout: a RelativeLayout root with an ImageView, two
 * more RelativeLayouts and three TextViews. The inflate overloads build the layout and pass its
 * root to bind. bind resolves each child by id in a fixed order and stops at the first one missing
 * with a NullPointerException naming it. A returned binding therefore always has all seven views
 * set.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;

public final class TitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imvRight;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlRight;

  /**
   * Same object as the root returned by getRoot, exposed under its own name.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tBtvTitle;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvSettingBack;

  private TitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imvRight,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlRight,
      @NonNull RelativeLayout rootLayout, @NonNull TextView tBtvTitle, @NonNull TextView tvRight,
      @NonNull TextView tvSettingBack) {
    this.rootView = rootView;
    this.imvRight = imvRight;
    this.rlBack = rlBack;
    this.rlRight = rlRight;
    this.rootLayout = rootLayout;
    this.tBtvTitle = tBtvTitle;
    this.tvRight = tvRight;
    this.tvSettingBack = tvSettingBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets the inflater size the root's layout params for it without attaching
    // it yet.
    View root = inflater.inflate(R.layout.title_bar, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the order written, and the first miss ends bind. When several views are
      // absent, only the earliest in this order is reported.
      id = R.id.imvRight;
      ImageView imvRight = ViewBindings.findChildViewById(rootView, id);
      if (imvRight == null) {
        break missingId;
      }

      id = R.id.rlBack;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rlRight;
      RelativeLayout rlRight = ViewBindings.findChildViewById(rootView, id);
      if (rlRight == null) {
        break missingId;
      }

      // No lookup is needed for the root itself. The cast throws ClassCastException if the bound
      // view is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tBtvTitle;
      TextView tBtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tBtvTitle == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_setting_back;
      TextView tvSettingBack = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingBack == null) {
        break missingId;
      }

      return new TitleBarBinding((RelativeLayout) rootView, imvRight, rlBack, rlRight, rootLayout,
          tBtvTitle, tvRight, tvSettingBack);
    }
    // If rlRight is absent, imvRight and rlBack were found first, the message names rlRight's
    // resource, and the three TextView lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
