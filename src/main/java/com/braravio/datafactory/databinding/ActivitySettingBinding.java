/*
 * Binds the activity_setting layout, a LinearLayout root holding a logout button, three
 * RelativeLayout rows and a TitleBar. inflate creates the view tree without attaching it and adds
 * it to parent only when asked. It always finishes through bind, which finds the five children by
 * ID and constructs the binding only when all of them exist.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;
import com.braravio.datafactory.view.customview.TitleBar;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final RelativeLayout rlAccountPrivacy;

  @NonNull
  public final RelativeLayout rlLogUpload;

  @NonNull
  public final RelativeLayout rlVersion;

  @NonNull
  public final TitleBar titleBar;

  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogout,
      @NonNull RelativeLayout rlAccountPrivacy, @NonNull RelativeLayout rlLogUpload,
      @NonNull RelativeLayout rlVersion, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.rlAccountPrivacy = rlAccountPrivacy;
    this.rlLogUpload = rlLogUpload;
    this.rlVersion = rlVersion;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root instead of parent, so bind receives the right view.
    // addView below does the attaching and fails with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // On each failed lookup the break leaves id at the ID just tried. With btnLogout and
    // rl_account_privacy found but rl_log_upload missing, the error names rl_log_upload.
    missingId: {
      id = R.id.btnLogout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.rl_account_privacy;
      RelativeLayout rlAccountPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (rlAccountPrivacy == null) {
        break missingId;
      }

      id = R.id.rl_log_upload;
      RelativeLayout rlLogUpload = ViewBindings.findChildViewById(rootView, id);
      if (rlLogUpload == null) {
        break missingId;
      }

      id = R.id.rl_version;
      RelativeLayout rlVersion = ViewBindings.findChildViewById(rootView, id);
      if (rlVersion == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivitySettingBinding((LinearLayout) rootView, btnLogout, rlAccountPrivacy,
          rlLogUpload, rlVersion, titleBar);
    }
    // Reached only through a break; the resource name turns the integer ID into readable text for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
