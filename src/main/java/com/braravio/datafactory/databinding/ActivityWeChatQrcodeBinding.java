/*
 * Binds R.layout.activity_we_chat_qrcode, whose root is a LinearLayout, to typed fields for a
 * save-and-exit button, two images, a TitleBar and two text views. inflate builds the tree and
 * passes its root to bind, which finds each required child by id before constructing the binding.
 * A missing id ends bind with a NullPointerException that names it.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;
import com.braravio.datafactory.view.customview.TitleBar;

public final class ActivityWeChatQrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind sets this to the root view itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout ConstraintLayoutRoot;

  @NonNull
  public final Button btnSaveAndExit;

  @NonNull
  public final ImageView imageViewPlaceholder;

  @NonNull
  public final ImageView imvQrCode;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvExpectationFollow;

  @NonNull
  public final TextView tvSubmitSuccess;

  private ActivityWeChatQrcodeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ConstraintLayoutRoot, @NonNull Button btnSaveAndExit,
      @NonNull ImageView imageViewPlaceholder, @NonNull ImageView imvQrCode,
      @NonNull TitleBar titleBar, @NonNull TextView tvExpectationFollow,
      @NonNull TextView tvSubmitSuccess) {
    this.rootView = rootView;
    this.ConstraintLayoutRoot = ConstraintLayoutRoot;
    this.btnSaveAndExit = btnSaveAndExit;
    this.imageViewPlaceholder = imageViewPlaceholder;
    this.imvQrCode = imvQrCode;
    this.titleBar = titleBar;
    this.tvExpectationFollow = tvExpectationFollow;
    this.tvSubmitSuccess = tvSubmitSuccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeChatQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeChatQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The root is attached below by addView, and only when
    // attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_we_chat_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, because it is cast at the start of the block; any other type
   * throws ClassCastException before a lookup runs.
   */
  @NonNull
  public static ActivityWeChatQrcodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      LinearLayout ConstraintLayoutRoot = (LinearLayout) rootView;

      // Lookups follow the order below, and the first one to return null decides which id is
      // reported.
      id = R.id.btnSaveAndExit;
      Button btnSaveAndExit = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAndExit == null) {
        break missingId;
      }

      id = R.id.imageViewPlaceholder;
      ImageView imageViewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlaceholder == null) {
        break missingId;
      }

      id = R.id.imvQrCode;
      ImageView imvQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imvQrCode == null) {
        break missingId;
      }

      // A view with this id but of another class would fail with ClassCastException on this
      // assignment.
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_expectation_follow;
      TextView tvExpectationFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectationFollow == null) {
        break missingId;
      }

      id = R.id.tvSubmitSuccess;
      TextView tvSubmitSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitSuccess == null) {
        break missingId;
      }

      return new ActivityWeChatQrcodeBinding((LinearLayout) rootView, ConstraintLayoutRoot,
          btnSaveAndExit, imageViewPlaceholder, imvQrCode, titleBar, tvExpectationFollow,
          tvSubmitSuccess);
    }
    // Turns the failing id into its package:type/entry resource name for the message. With
    // tvSubmitSuccess absent, the message ends in id/tvSubmitSuccess.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
