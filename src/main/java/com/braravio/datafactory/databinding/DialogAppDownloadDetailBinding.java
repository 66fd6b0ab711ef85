/*
 * Binds the views of the dialog_app_download_detail layout. inflate builds the view tree,
 * optionally adds it to a parent, and passes the root to bind. bind resolves a button, a text view
 * and an image view by id, in that order. The binding is built only when all three exist;
 * otherwise bind throws a NullPointerException with the resource name of the first id not found.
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

public final class DialogAppDownloadDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button detailButton;

  @NonNull
  public final TextView detailTvMessage;

  @NonNull
  public final ImageView imvClose;

  private DialogAppDownloadDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button detailButton, @NonNull TextView detailTvMessage, @NonNull ImageView imvClose) {
    this.rootView = rootView;
    this.detailButton = detailButton;
    this.detailTvMessage = detailTvMessage;
    this.imvClose = imvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppDownloadDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppDownloadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, and attaching happens below. A
    // true attachToParent with a null parent fails on addView.
    View root = inflater.inflate(R.layout.dialog_app_download_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppDownloadDetailBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.detailButton;
      // Lookup order decides which id is reported: if both detailButton and imvClose are absent,
      // the message names detailButton.
      Button detailButton = ViewBindings.findChildViewById(rootView, id);
      if (detailButton == null) {
        break missingId;
      }

      id = R.id.detailTvMessage;
      TextView detailTvMessage = ViewBindings.findChildViewById(rootView, id);
      if (detailTvMessage == null) {
        break missingId;
      }

      id = R.id.imvClose;
      ImageView imvClose = ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      return new DialogAppDownloadDetailBinding((LinearLayout) rootView, detailButton,
          detailTvMessage, imvClose);
    }
    // Reached only through a break, so id holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
