/*
 * Wraps the dialog_upload_item layout: a LinearLayout root holding two ImageViews, a Button and
 * two TextViews. inflate creates the view tree and forwards its root to bind, which looks up the
 * five children in a fixed order and returns a binding whose final fields point at them, or throws
 * on the first one absent.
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

public final class DialogUploadItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView audioUploadImvClose;

  @NonNull
  public final Button uploadBtn;

  @NonNull
  public final ImageView uploadIv;

  @NonNull
  public final TextView uploadTv1;

  @NonNull
  public final TextView uploadTv2;

  private DialogUploadItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView audioUploadImvClose, @NonNull Button uploadBtn,
      @NonNull ImageView uploadIv, @NonNull TextView uploadTv1, @NonNull TextView uploadTv2) {
    this.rootView = rootView;
    this.audioUploadImvClose = audioUploadImvClose;
    this.uploadBtn = uploadBtn;
    this.uploadIv = uploadIv;
    this.uploadTv1 = uploadTv1;
    this.uploadTv2 = uploadTv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is split from inflation so the value passed to bind is always the layout root;
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_upload_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so when the block is left by break, id identifies the
    // first absent view in the order audioUploadImvClose, upload_btn, upload_iv, upload_tv1,
    // upload_tv2.
    missingId: {
      id = R.id.audioUploadImvClose;
      ImageView audioUploadImvClose = ViewBindings.findChildViewById(rootView, id);
      if (audioUploadImvClose == null) {
        break missingId;
      }

      id = R.id.upload_btn;
      Button uploadBtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadBtn == null) {
        break missingId;
      }

      id = R.id.upload_iv;
      ImageView uploadIv = ViewBindings.findChildViewById(rootView, id);
      if (uploadIv == null) {
        break missingId;
      }

      id = R.id.upload_tv1;
      TextView uploadTv1 = ViewBindings.findChildViewById(rootView, id);
      if (uploadTv1 == null) {
        break missingId;
      }

      id = R.id.upload_tv2;
      TextView uploadTv2 = ViewBindings.findChildViewById(rootView, id);
      if (uploadTv2 == null) {
        break missingId;
      }

      return new DialogUploadItemBinding((LinearLayout) rootView, audioUploadImvClose, uploadBtn,
          uploadIv, uploadTv1, uploadTv2);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message; for
    // a missing upload_iv that name ends in id/upload_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
