/*
 * Exposes the dialog_voice_acquire_upload layout as typed fields: a LinearLayout root holding two
 * ProgressBars, pbLoading and uploadProgressBar, and three TextViews. inflate builds the tree and
 * passes its root to bind, which resolves the five children in order and returns a binding only
 * when all exist; the fields are final, so a binding refers to the views of one inflated tree.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;

public final class DialogVoiceAcquireUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvProgressLeft;

  @NonNull
  public final TextView tvProgressRight;

  @NonNull
  public final ProgressBar uploadProgressBar;

  private DialogVoiceAcquireUploadBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pbLoading, @NonNull TextView tvContent,
      @NonNull TextView tvProgressLeft, @NonNull TextView tvProgressRight,
      @NonNull ProgressBar uploadProgressBar) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.tvContent = tvContent;
    this.tvProgressLeft = tvProgressLeft;
    this.tvProgressRight = tvProgressRight;
    this.uploadProgressBar = uploadProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoiceAcquireUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoiceAcquireUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from adding the view itself, so root is the layout root and not
    // parent; attachToParent is honoured by addView after inflation.
    View root = inflater.inflate(R.layout.dialog_voice_acquire_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoiceAcquireUploadBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives one exit for every missing view: any null result breaks to the
    // shared throw after id has been set to that view's id.
    missingId: {
      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvProgressLeft;
      TextView tvProgressLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressLeft == null) {
        break missingId;
      }

      id = R.id.tvProgressRight;
      TextView tvProgressRight = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressRight == null) {
        break missingId;
      }

      // Reached only when the four earlier views were found; if this one is null, the message
      // names uploadProgressBar.
      id = R.id.uploadProgressBar;
      ProgressBar uploadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgressBar == null) {
        break missingId;
      }

      return new DialogVoiceAcquireUploadBinding((LinearLayout) rootView, pbLoading, tvContent,
          tvProgressLeft, tvProgressRight, uploadProgressBar);
    }
    // A missing tv_content, for example, leaves id at R.id.tv_content and produces "Missing
    // required view with ID: " plus a name ending id/tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
